/*
 * Both screens are started the same way. start reads the class name from an intent's component,
 * checks that it is an Activity, and runs it through setup, so the same method opens the splash
 * and whichever screen the splash starts. print walks the window's views depth-first. Views that
 * are not shown are skipped together with their children. A TextView prints its text if it has
 * any; any other view prints its content description in brackets, when it has one.
 */
package com.ixsalia.atexpert;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app under Robolectric as Android's launcher does, lets the splash's 3000 ms pass and
 * prints the screen then in front with the words that its visible views show. Run it with the
 * README's start command; the test suite leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.ixsalia.atexpert");
        Activity splash = start(launch);
        print(splash);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        // The splash is expected to have started its next screen by now. That intent's component
        // decides which screen start opens next.
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("splash finished: " + splash.isFinishing());
        print(start(next));
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void print(Activity activity) {
        System.out.println("in front: " + activity.getClass().getSimpleName());
        words(activity.getWindow().getDecorView());
    }

    private static void words(View view) {
        if (!view.isShown()) {
            return;
        }
        // A TextView with empty text falls through to the content description check, so an
        // icon-only TextView can still print a label.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view.getContentDescription() != null) {
            System.out.println("  [" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                words(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
