/*
 * Checks that BinderProxy.transact sends a request parcel under a code and returns the reply
 * parcel, or rethrows an exception the binder wrote into the reply.
 */
package app.ipc;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BinderProxyTest {
    @Test
    public void transactReturnsReplyOrThrows() throws Exception {
        BinderProxy proxy = new BinderProxy(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // The fake binder reads the caller's int; for code 2 it writes an exception, and
                // for other codes it writes no exception followed by ten times the input.
                int v = data.readInt();
                if (code == 2) {
                    reply.writeException(new IllegalStateException("bad " + v));
                } else {
                    reply.writeNoException();
                    reply.writeInt(v * 10);
                }
                return true;
            }
        });
        Parcel req = Parcel.obtain();
        req.writeInt(7);
        Parcel out = proxy.transact(req, 1);
        assertEquals(70, out.readInt());
        out.recycle();
        Parcel bad = Parcel.obtain();
        bad.writeInt(3);
        // Code 2 with input 3 comes back to the caller as IllegalStateException "bad 3".
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> proxy.transact(bad, 2));
        assertEquals("bad 3", e.getMessage());
    }
}
