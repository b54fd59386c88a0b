/*
 * Checks two things. SdkFlagsLoader.call yields the context's private "google_sdk_flags"
 * preferences. PrefsValueCallable reads a key according to a numeric type code, and returns its
 * given default when the key is absent.
 */
package prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsTest {

    @Test
    public void flagsLoaderGivesTheSdkFlagsPreferences() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences flags = (SharedPreferences) new SdkFlagsLoader(context).call();
        flags.edit().putInt("n", 3).commit();
        // A value written through the loaded preferences is visible when the preferences are
        // looked up by that name, so both are the same store.
        assertEquals(3, context.getSharedPreferences("google_sdk_flags", Context.MODE_PRIVATE).getInt("n", 0));
    }

    @Test
    public void valueIsReadByItsTypeCodeWithItsDefault() {
        SharedPreferences flags = (SharedPreferences) new SdkFlagsLoader(RuntimeEnvironment.getApplication()).call();
        // 1L << 40 is beyond the int range, so this value is stored and read only as a long.
        flags.edit().putBoolean("b", true).putInt("i", 7).putLong("l", 1L << 40).putString("s", "on").commit();
        // As used here, code 0 reads a boolean, 1 an int, 2 a long and 5 a string.
        assertEquals(true, new PrefsValueCallable(flags, "b", false, 0).call());
        assertEquals(7, new PrefsValueCallable(flags, "i", 0, 1).call());
        assertEquals(1L << 40, new PrefsValueCallable(flags, "l", 0L, 2).call());
        assertEquals("on", new PrefsValueCallable(flags, "s", null, 5).call());
        // A key that is not set returns the default unchanged. For example, "none" with code 1 and
        // default -1 gives -1, and code 3 with a null default gives null.
        assertEquals(false, new PrefsValueCallable(flags, "none", false, 0).call());
        assertEquals(-1, new PrefsValueCallable(flags, "none", -1, 1).call());
        assertEquals(9L, new PrefsValueCallable(flags, "none", 9L, 2).call());
        assertNull(new PrefsValueCallable(flags, "none", null, 3).call());
    }
}
