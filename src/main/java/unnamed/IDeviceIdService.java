/*
 * Binder interface for a device-identifier service offering OAID, VAID and a tracking-limited
 * flag, each either for the caller or for a named package. Stub is the service side: onTransact
 * matches the transaction code, checks the interface token, calls the matching method and writes a
 * no-exception marker before the result. Proxy is the client side: each method writes the token
 * and any package name into a Parcel, transacts with the matching code, rethrows a remote
 * exception and reads the result. asInterface chooses between the local object and a new Proxy,
 * and both sides must agree on descriptor, codes and argument order.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDeviceIdService extends IInterface {

    String getOaid() throws RemoteException;

    String getVaid() throws RemoteException;

    boolean isTrackingLimited() throws RemoteException;

    String getOaidForPackage(String pkg) throws RemoteException;

    String getVaidForPackage(String pkg) throws RemoteException;

    boolean isTrackingLimitedForPackage(String pkg) throws RemoteException;

    abstract class Stub extends Binder implements IDeviceIdService {
        /**
         * Token written first by every Proxy call and checked by enforceInterface in onTransact;
         * if the two ends use different strings the service rejects the call.
         */
        private static final String DESCRIPTOR = "org.repackage.com.zui.deviceidservice.IDeviceidInterface";
        /**
         * Codes run consecutively from FIRST_CALL_TRANSACTION, so getOaid is that value and
         * isTrackingLimitedForPackage is that value plus 5; the remote service must use the same
         * numbering, so reordering these breaks calls to it.
         */
        public static final int TRANSACTION_getOaid = IBinder.FIRST_CALL_TRANSACTION;
        public static final int TRANSACTION_getVaid = IBinder.FIRST_CALL_TRANSACTION + 1;
        public static final int TRANSACTION_isTrackingLimited = IBinder.FIRST_CALL_TRANSACTION + 2;
        public static final int TRANSACTION_getOaidForPackage = IBinder.FIRST_CALL_TRANSACTION + 3;
        public static final int TRANSACTION_getVaidForPackage = IBinder.FIRST_CALL_TRANSACTION + 4;
        public static final int TRANSACTION_isTrackingLimitedForPackage = IBinder.FIRST_CALL_TRANSACTION + 5;

        /**
         * Registers this object under the descriptor, which is what lets queryLocalInterface in
         * asInterface find it within the same process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the object itself when the binder lives in this process
         * so no parceling happens, and otherwise a Proxy that marshals each call.
         */
        public static IDeviceIdService asInterface(IBinder obj) {
            if (obj == null)
                return null;
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IDeviceIdService)
                return (IDeviceIdService) iin;
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers a descriptor query without a token check, since such a request carries
                // no token.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getOaid: {
                    data.enforceInterface(DESCRIPTOR);
                    String _reply = getOaid();
                    reply.writeNoException();
                    reply.writeString(_reply);
                    return true;
                }
                case TRANSACTION_getVaid: {
                    data.enforceInterface(DESCRIPTOR);
                    String _reply = getVaid();
                    reply.writeNoException();
                    reply.writeString(_reply);
                    return true;
                }
                case TRANSACTION_isTrackingLimited: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _reply = isTrackingLimited();
                    reply.writeNoException();
                    reply.writeInt(_reply ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getOaidForPackage: {
                    data.enforceInterface(DESCRIPTOR);
                    // The single String argument is read right after the token, matching the
                    // writeString that follows writeInterfaceToken in the Proxy.
                    String _arg0 = data.readString();
                    String _reply = getOaidForPackage(_arg0);
                    reply.writeNoException();
                    reply.writeString(_reply);
                    return true;
                }
                case TRANSACTION_getVaidForPackage: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    String _reply = getVaidForPackage(_arg0);
                    reply.writeNoException();
                    reply.writeString(_reply);
                    return true;
                }
                case TRANSACTION_isTrackingLimitedForPackage: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    boolean _reply = isTrackingLimitedForPackage(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_reply ? 1 : 0);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client-side wrapper whose only state is the remote binder; every call blocks until the
         * service replies, since transact is made with flags 0.
         */
        public static class Proxy implements IDeviceIdService {
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public String getOaid() throws RemoteException {
                // Both Parcels come from a pool and are recycled in finally, so they are returned
                // even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getOaid, data, reply, 0);
                    // Rethrows an exception the service wrote in place of the no-exception marker,
                    // before any result is read.
                    reply.readException();
                    _result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public String getVaid() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getVaid, data, reply, 0);
                    reply.readException();
                    _result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isTrackingLimited() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_isTrackingLimited, data, reply, 0);
                    reply.readException();
                    // Any non-zero int reads as true, matching the 1 or 0 written by onTransact.
                    _result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public String getOaidForPackage(String pkg) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The package name follows the token, the order in which the service case
                    // reads it.
                    data.writeString(pkg);
                    mRemote.transact(TRANSACTION_getOaidForPackage, data, reply, 0);
                    reply.readException();
                    _result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public String getVaidForPackage(String pkg) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(pkg);
                    mRemote.transact(TRANSACTION_getVaidForPackage, data, reply, 0);
                    reply.readException();
                    _result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isTrackingLimitedForPackage(String pkg) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(pkg);
                    mRemote.transact(TRANSACTION_isTrackingLimitedForPackage, data, reply, 0);
                    reply.readException();
                    // Same int-to-boolean decoding as isTrackingLimited, for the named package.
                    _result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }
        }
    }
}
