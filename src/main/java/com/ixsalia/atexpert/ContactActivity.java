/*
 * Shows the contact page full-screen in light mode. Its only wired control is a back image, which
 * is given a CloseClickListener.
 */
package com.ixsalia.atexpert;

import click.CloseClickListener;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

public class ContactActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            // The full-screen flag is set on the window before setContentView, so the layout is
            // inflated without the status bar.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setContentView(R.layout.activity_contact);
        }
        {
            ImageView backImage = findViewById(R.id._IMG_Contact_Back);
            backImage.setOnClickListener(new CloseClickListener(1, this));
        }
    }
}
