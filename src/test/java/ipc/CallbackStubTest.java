/*
 * Tests CallbackStub as used in two ways, plus CallbackHandler. Recorder uses the constructor that
 * takes a descriptor. Its transact checks the interface token and passes the code to
 * handleTransaction; with a wrong token it writes a SecurityException into the reply and never
 * calls handleTransaction. B0_2 uses the no-argument constructor. For code 1 it reads a marker and
 * a Status and passes the Status to its receiver. Codes 2 to 6, 8 and 9 answer with
 * UnsupportedOperationException, and code 10 makes transact return false. The handler test shows
 * that queued messages reach the callback first, and reach handleMessage only when the callback
 * returns false.
 */
package ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.clearcut.B0_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CallbackStubTest {

    private static final String DESCRIPTOR = "test.ICallbacks";

    /** A version-1 stub that records the codes handed to it. */
    private static final class Recorder extends CallbackStub {
        final List<Integer> codes = new ArrayList<>();

        Recorder() {
            super(DESCRIPTOR);
        }

        @Override
        public boolean handleTransaction(int code, Parcel parcel, Parcel replyParcel) {
            codes.add(code);
            return true;
        }
    }

    /**
     * Writes the token first in the parcel, where the stub's token check reads it.
     */
    private static Parcel call(String token) {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(token);
        return data;
    }

    @Test
    public void versionOneChecksTheTokenAndHandsTheCodeOn() throws Exception {
        Recorder stub = new Recorder();
        // queryLocalInterface returns the stub itself for its own descriptor.
        assertSame(stub, stub.queryLocalInterface(DESCRIPTOR));
        assertTrue(stub.transact(5, call(DESCRIPTOR), Parcel.obtain(), 0));
        assertEquals(List.of(5), stub.codes);
        Parcel reply = Parcel.obtain();
        // The reply holds an exception written by the stub. The recorded codes stay at the one
        // accepted call.
        stub.transact(6, call("other.Token"), reply, 0);
        assertThrows(SecurityException.class, reply::readException);
        assertEquals(List.of(5), stub.codes);
    }

    @Test
    public void versionTwoHandsTheStatusOfCodeOneToItsReceiver() throws Exception {
        List<Status> received = new ArrayList<>();
        B0_2 stub = new B0_2(received::add);
        Parcel data = call(stub.getInterfaceDescriptor());
        // A non-zero marker comes before the Status, in a marker-then-parcelable layout. A zero
        // marker would stand for no Status.
        data.writeInt(1);
        new Status(7).writeToParcel(data, 0);
        assertTrue(stub.transact(1, data, Parcel.obtain(), 0));
        assertEquals(7, received.get(0).getStatusCode());

        // Code 7 reads a DataHolder, whose constructor the JVM's verifier rejects (ART takes it).
        for (int code : new int[] {2, 3, 4, 5, 6, 8, 9}) {
            Parcel unsupported = call(stub.getInterfaceDescriptor());
            // Every code in the loop gets the same small payload: an int, a long and an int. Each
            // of these codes must answer with UnsupportedOperationException in the reply.
            unsupported.writeInt(0);
            unsupported.writeLong(0);
            unsupported.writeInt(0);
            Parcel reply = Parcel.obtain();
            stub.transact(code, unsupported, reply, 0);
            assertThrows(UnsupportedOperationException.class, reply::readException);
        }
        // Code 10 is not handled, so transact reports false. Only the Status from code 1 ever
        // reached the receiver.
        assertFalse(stub.transact(10, call(stub.getInterfaceDescriptor()), Parcel.obtain(), 0));
        assertEquals(1, received.size());
    }

    @Test
    public void handlerRunsMessagesOnItsLooperCallbackFirst() {
        List<String> seen = new ArrayList<>();
        Handler.Callback callback = message -> {
            seen.add("callback " + message.what);
            // The callback consumes only message 1. Message 2 returns false, so it goes on to
            // handleMessage.
            return message.what == 1;
        };
        CallbackHandler handler = new CallbackHandler(Looper.getMainLooper(), callback) {
            @Override
            public void handleMessage(Message message) {
                seen.add("handler " + message.what);
            }
        };
        handler.sendEmptyMessage(1);
        handler.sendEmptyMessage(2);
        // Sending only queues the messages. Nothing runs until the looper is idled.
        assertTrue(seen.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("callback 1", "callback 2", "handler 2"), seen);
    }
}
