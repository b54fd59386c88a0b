package com.ixsalia.atexpert;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A static screen about the app, opened from the drawer.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
