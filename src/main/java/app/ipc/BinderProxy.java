/*
 * Wraps an IBinder so a parcel can be sent with a transaction code and the reply returned after
 * remote exceptions are checked.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class BinderProxy implements RemoteService, IInterface
{
    public final IBinder binder;

    public BinderProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    public final Parcel transact(Parcel data, int code) throws RemoteException {
        final Parcel reply = Parcel.obtain();
        try {
            // Flag 0 makes a blocking call that waits for the reply.
            this.binder.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        }
        catch (final RuntimeException | RemoteException ex) {
            // On failure the reply is recycled before rethrowing; on success the caller owns the
            // returned reply and must recycle it.
            reply.recycle();
            throw ex;
        }
        finally {
            // The request parcel is recycled on every path, so callers must not reuse it.
            data.recycle();
        }
    }
}
