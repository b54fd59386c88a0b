/*
 * Checks that the package's launch intent opens SplashIntro. On create, the splash shows its title
 * and prepares three animations. After exactly 3000 ms of main-looper time it starts MainActivity
 * and finishes. Idling 2999 ms and then 1 ms more brackets the delay, so the test fails if the
 * delay shifts by even a millisecond in either direction.
 */
package com.ixsalia.atexpert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashIntroTest {

    @Test
    public void launchShowsSplashThenMainAfter3000ms() {
        // This is the intent a launcher would use, so the splash being its target confirms the
        // manifest's entry point.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.ixsalia.atexpert");
        assertEquals(SplashIntro.class.getName(), launch.getComponent().getClassName());
        // Only onCreate runs. The delayed switch must come from work scheduled on the main looper,
        // which advances only when the test idles it.
        SplashIntro splash = Robolectric.buildActivity(SplashIntro.class, launch).create().get();
        assertEquals("ATEXpert", splash.titleText.getText().toString());
        assertNotNull(splash.titleAnimation);
        assertNotNull(splash.subtitleAnimation);
        assertNotNull(splash.slideAnimation);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertFalse(splash.isFinishing());

        // This one extra millisecond brings the total to 3000 ms, and the switch to MainActivity
        // happens here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
