package com.google.android.gms.internal.clearcut;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the clearcut parcel helper (Play services internals that no served package has
 * under this name).
 */
public final class t_2 {

    private t_2() {
    }

    /** Reads a parcelable written behind a non-zero marker int; a zero marker gives null. */
    public static <T extends Parcelable> T a(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
