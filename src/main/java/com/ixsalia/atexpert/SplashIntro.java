/*
 * Full-screen splash that runs three loaded animations on the title, subtitle, logo and bottom
 * text, then moves those views off screen after 2200 ms over 800 ms. A Handler post due at 3000
 * ms, the moment those exit moves end, opens MainActivity and finishes this activity; onDestroy
 * clears the pending post.
 */
package com.ixsalia.atexpert;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

public class SplashIntro extends AppCompatActivity {

    public TextView titleText , subtitleText ,bottomText , bottomTextTwo;
    public ImageView logoImage;
    public Animation titleAnimation, subtitleAnimation , slideAnimation ;
    public Handler handler;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        // Hides the status bar while the splash is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash_intro);

        titleText =findViewById(R.id.title);
        subtitleText =findViewById(R.id.subtitle);
        TextView secondTitleText = findViewById(2131296778);
        bottomText =findViewById(R.id.bottom_text);
        bottomTextTwo =findViewById(R.id.bottom_text_two);

        logoImage=findViewById(R.id.hrz_logo_image);

        titleAnimation = AnimationUtils.loadAnimation(this ,R.anim.edge_slide);
        subtitleAnimation = AnimationUtils.loadAnimation(this ,R.anim.bottom_slide);
        slideAnimation =AnimationUtils.loadAnimation(this ,R.anim.right_slide);

        titleText.setAnimation(titleAnimation);
        subtitleText.setAnimation(subtitleAnimation);
        logoImage.setAnimation(slideAnimation);
        // The logo and bottom text share one Animation instance, so they run in step.
        bottomText.setAnimation(slideAnimation);

        // Each exit starts 2200 ms after the call and lasts 800 ms, so it ends at 3000 ms, the
        // same delay as the handler below; the title, subtitle and logo move 1400 px right, and
        // the two bottom texts 1400 px down.
        titleText.animate().translationX(1400).setDuration(800).setStartDelay(2200);
        subtitleText.animate().translationX(1400).setDuration(800).setStartDelay(2200);
        logoImage.animate().translationX(1400).setDuration(800).setStartDelay(2200);
        bottomText.animate().translationY(1400).setDuration(800).setStartDelay(2200);
        bottomTextTwo.animate().translationY(1400).setDuration(800).setStartDelay(2200);

        // The no-argument Handler uses the calling thread's looper, here the main thread, so the
        // posted code runs on the UI thread.
        handler = new Handler();
        handler.postDelayed( () ->{

                Intent intent =new Intent( SplashIntro.this , MainActivity.class );
                startActivity( intent );
                // Finishing removes the splash from the back stack, so Back from MainActivity does
                // not return here.
                finish();

        } , 3000);

    }

    @Override
    public final void onDestroy() {
        // Leaving the splash before 3000 ms drops the pending switch to MainActivity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
