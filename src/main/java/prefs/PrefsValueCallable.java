package prefs;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

/**
 * Reads one value from the preferences; the type selects how it is read.
 */
public final class PrefsValueCallable implements Callable {
    public final int type;
    public final Object defaultValue;
    public final String key;
    public final SharedPreferences preferences;

    /**
     * @param preferences  preference
     * @param key          key
     * @param defaultValue default value
     * @param type         0 boolean, 1 int, 2 long, any other string
     */
    public PrefsValueCallable(SharedPreferences preferences,
                              String key,
                              Object defaultValue, int type) {
        this.type = type;
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object call() {
        // defaultValue must be the boxed type matching the type code, or the cast throws
        // ClassCastException. For example, type 2 with Integer 0 fails and needs 0L.
        switch (type) {
            case 0: {
                // A null default throws NullPointerException on unboxing for types 0 to 2. The
                // string branch accepts null.
                return this.preferences.getBoolean(this.key,
                        (Boolean) this.defaultValue);
            }
            case 1: {
                return this.preferences.getInt(this.key,
                        (Integer) this.defaultValue);
            }
            case 2: {
                return this.preferences.getLong(this.key,
                        (Long) this.defaultValue);
            }
            default: {
                return this.preferences.getString(this.key, (String) this.defaultValue);
            }
        }
    }
}
