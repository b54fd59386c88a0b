/*
 * Receives incoming Binder transactions and routes them by a version fixed by the constructor. The
 * descriptor constructor registers this object as the local interface for that descriptor; the
 * no-argument one does not. Both routes let Binder.onTransact take system codes and check the
 * interface token on call codes before their own dispatch. Subclasses override handleTransaction
 * for the first route, while the second route requires the object to be a B0_2.
 */
package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.internal.clearcut.B0_2;
import com.google.android.gms.internal.clearcut.t_2;

import z0.d_2;
import z0.e_2;

/**
 * Binder stub; version 1 hands transactions to handleTransaction, version 2 handles the clearcut callbacks.
 */
public abstract class CallbackStub extends Binder implements IInterface
{
    /**
     * Set to 1 by the descriptor constructor and 2 by the no-argument one; being final, it never
     * changes for an instance.
     */
    public final int version;

	public CallbackStub()
	{
		super();
        this.version = 2;
    }

    public CallbackStub(final String descriptor)
	{
        super();
        this.version = 1;
        // After this, queryLocalInterface with the same descriptor returns this object, so
        // in-process callers reach it without marshalling.
        attachInterface(this,descriptor);
    }


    @Override
    public IBinder asBinder() {
        // The stub is itself the Binder, so it is its own binder.
        return this;
    }

    /**
     * Returning false reports the code as unhandled; subclasses override this to serve their call
     * codes.
     */
    public boolean handleTransaction(int code, Parcel parcel, Parcel replyParcel) {
        return false;
    }

    @Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flag) throws RemoteException {
        switch (this.version){
            default:{
                // Any version other than 1 or 2 leaves every code to Binder's own handling.
                return super.onTransact(code, data, reply, flag);
            }
            case 1:{
                boolean superHandled;
                // codes above LAST_CALL_TRANSACTION are system transactions
                if (code > IBinder.LAST_CALL_TRANSACTION) {
                    superHandled = super.onTransact(code, data, reply, flag);
                } else {
                    // enforceInterface throws SecurityException when the caller's interface token
                    // differs from this descriptor, so mismatched calls never reach
                    // handleTransaction.
                    data.enforceInterface(this.getInterfaceDescriptor());
                    superHandled = false;
                }

                // System codes that Binder did not handle also fall through to handleTransaction,
                // not only call codes.
                return superHandled ?true : handleTransaction(code, data, reply);
            }
            case 2:{
                boolean ret = true;
                boolean superHandled;
                if (code > IBinder.LAST_CALL_TRANSACTION) {
                    superHandled = super.onTransact(code, data, reply, flag);
                } else {
                    data.enforceInterface(this.getInterfaceDescriptor());
                    superHandled = false;
                }

                if (!superHandled) {
                    ret = true;
                    // Throws ClassCastException if a stub built with the no-argument constructor
                    // is not a B0_2.
                    B0_2 stub = (B0_2)this;
                    switch (code) {
                        case 1:{
                            // The Status comes from t_2.a applied to the incoming parcel and is
                            // passed on to stub.b.n; ret stays true, marking the call as handled.
                            Status status = t_2.a(data, Status.CREATOR);
                            stub.b.n(status);
                            break;
                        }
                        case 2:{
                            Status status = t_2.a(data, Status.CREATOR);
                            throw new UnsupportedOperationException();
                        }
                        case 3:{
                            Status status = t_2.a(data, Status.CREATOR);
                            long value = data.readLong();
                            throw new UnsupportedOperationException();
                        }
                        case 4:{
                            Status status = t_2.a(data, Status.CREATOR);
                            throw new UnsupportedOperationException();
                        }
                        case 5:{
                            Status status = t_2.a(data, Status.CREATOR);
                            long value = data.readLong();
                            throw new UnsupportedOperationException();
                        }
                        case 6:{
                            Status status = t_2.a(data, Status.CREATOR);
                            e_2[] entries = data.createTypedArray(e_2.CREATOR);
                            throw new UnsupportedOperationException();
                        }
                        case 7:{
                            DataHolder dataHolder = t_2.a(data,DataHolder.CREATOR);
                            throw new UnsupportedOperationException();
                        }
                        case 8:{
                            Status status = t_2.a(data, Status.CREATOR);
                            d_2 d = t_2.a(data, d_2.CREATOR);
                            throw new UnsupportedOperationException();
                        }
                        case 9:{
                            Status status = t_2.a(data, Status.CREATOR);
                            d_2 value = t_2.a(data, d_2.CREATOR);
                            throw new UnsupportedOperationException();
                        }
                        default:
                            // Unknown call codes make onTransact return false, so Binder reports
                            // the transaction as not handled.
                            ret = false;
                    }

                }
                return ret;
            }
        }
    }
  }
