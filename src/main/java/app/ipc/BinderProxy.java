package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Wraps a binder so typed calls can send a request parcel and get back a reply parcel.
 */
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

    /**
     * The caller gives up the request parcel and owns the returned reply, which it must recycle.
     */
    public final Parcel transact(Parcel parcel, int code) throws RemoteException {
        final Parcel obtain = Parcel.obtain();
        try {
            this.binder.transact(code, parcel, obtain, 0);
            obtain.readException();
            return obtain;
        }
        catch (final RuntimeException | RemoteException ex) {
            obtain.recycle();
            throw ex;
        }
        finally {
            parcel.recycle();
        }
    }
}
