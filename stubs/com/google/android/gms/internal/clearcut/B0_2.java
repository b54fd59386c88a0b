package com.google.android.gms.internal.clearcut;

import com.google.android.gms.common.api.Status;

import ipc.CallbackStub;

/**
 * Stand-in for the clearcut logger's callback binder (Play services internals that no served
 * package has under these names): a version-2 ipc.CallbackStub whose b takes the Status of code 1.
 */
public class B0_2 extends CallbackStub {

    public final StatusReceiver b;

    public B0_2(StatusReceiver b) {
        super();
        this.b = b;
    }

    public interface StatusReceiver {
        void n(Status status);
    }
}
