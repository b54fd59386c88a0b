/*
 * Returns the private SharedPreferences file named google_sdk_flags from the held context each
 * time it is called, so the load runs wherever the Callable is executed.
 */
package prefs;

import android.content.Context;

import java.util.concurrent.Callable;

public final class SdkFlagsLoader implements Callable {
    public final Context context;

    public SdkFlagsLoader(Context context) {
        this.context = context;
    }

    @Override
    public final Object call() {
        // A new loader is needed for each context.
        return context.getSharedPreferences("google_sdk_flags", Context.MODE_PRIVATE);
    }
}
