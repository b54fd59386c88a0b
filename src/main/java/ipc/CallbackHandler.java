/*
 * Handler bound to a given Looper, optionally with a Callback; both constructors pass straight
 * through to Handler.
 */
package ipc;

import android.os.Handler;
import android.os.Looper;

public class CallbackHandler extends Handler {

    public CallbackHandler(final Looper looper) { super(looper); }
    public CallbackHandler(final Looper looper,
                    final Callback callback) {
        super(looper,
                callback); } }
