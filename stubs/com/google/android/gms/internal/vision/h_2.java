package com.google.android.gms.internal.vision;

import android.content.Context;

/**
 * Stand-in for the text recognizer's options (Play services internals, absent here).
 */
public final class h_2 {
    public final Context context;
    public final g_2 options;

    public h_2(Context context, g_2 options) {
        this.context = context;
        this.options = options;
    }
}
