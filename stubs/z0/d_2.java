package z0;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for a clearcut parcelable that ipc.CallbackStub reads (Play services internals that no
 * served package has under this name); it carries no fields.
 */
public final class d_2 implements Parcelable {

    public static final Creator<d_2> CREATOR = new Creator<d_2>() {
        @Override
        public d_2 createFromParcel(Parcel source) {
            return new d_2();
        }

        @Override
        public d_2[] newArray(int size) {
            return new d_2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
