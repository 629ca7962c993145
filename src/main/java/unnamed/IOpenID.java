/*
 * Binder interface with one remote call, getIdentifier, which takes a package name, an app key and
 * a signature and returns a string. asInterface returns the local implementation when the binder
 * is in the same process. Otherwise it wraps the binder in Proxy, which marshals the call into a
 * Parcel transaction.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOpenID extends IInterface {

    abstract class Stub extends Binder implements IOpenID {
        public static IOpenID asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iInterface  = obj.queryLocalInterface("com.heytap.openid.IOpenID");
            if (iInterface  != null && iInterface  instanceof IOpenID) {
                return (IOpenID) iInterface ;
            }
            return new Proxy(obj);
        }

        public static class Proxy implements IOpenID {
            public IBinder iBinder;

            public Proxy(IBinder iBinder) {
                this.iBinder = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return iBinder;
            }

            public String getIdentifier(String packageName, String appKey, String sign) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    // The interface token and the order in which the three strings are written
                    // must match what the remote side reads.
                    _data.writeInterfaceToken("com.heytap.openid.IOpenID");
                    _data.writeString(packageName);
                    _data.writeString(appKey);
                    _data.writeString(sign);
                    // Transaction code 1 with flags 0 is a synchronous call; readException
                    // rethrows any exception the remote side reported before the result is read.
                    this.iBinder.transact(0x1, _data, _reply, 0x0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }



    }
}
