package com.google.android.gms.internal.vision;

/**
 * Stand-in for the text recognizer's option set (Play services internals, absent here).
 */
public final class g_2 {
    public final Object value;

    public g_2(Object value) {
        this.value = value;
    }
}
