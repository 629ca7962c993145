/*
 * Binder interface with five remote calls, four returning strings and one returning a boolean.
 * Stub runs on the service side and dispatches incoming transaction codes 1 to 5 to the matching
 * abstract method. Proxy2 runs on the client side: it writes an interface token and arguments into
 * a Parcel, transacts with the same code and reads the reply. asInterface chooses between the
 * local object and a Proxy2, and both sides must agree on codes and on the descriptor string that
 * decodeText and decodeInterfaceToken produce.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteStringService extends IInterface {
    String getLabel() throws RemoteException;

    String getVersion() throws RemoteException;

    boolean isReady() throws RemoteException;

    String lookupValue(String key) throws RemoteException;

    String queryByKey(String key) throws RemoteException;

    public static abstract class Stub extends Binder implements RemoteStringService {
        static {
            decodeText("", 88);
        }

        public static RemoteStringService asInterface(IBinder iBinder) {
            // A null binder yields a null service instead of a proxy.
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(decodeText("", 15));
            // Within the same process the binder returns the local object itself, so calls skip
            // parceling; otherwise every call goes through Proxy2.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof RemoteStringService)) {
                return new Proxy2(iBinder);
            }
            return (RemoteStringService) queryLocalInterface;
        }

        // Decodes a string stored as pairs of hex digits whose bytes are XOR-chained.
        private static String decodeText(String encoded, int key) {
            try {
                // Two characters make one byte, so an odd trailing character is ignored.
                int length = encoded.length() / 2;
                char[] chars = encoded.toCharArray();
                byte[] bytes = new byte[length];
                for (int index = 0; index < length; index++) {
                    int pos = index << 1;
                    // The position of each character in the lookup alphabet gives a 4-bit value;
                    // the first character becomes the high nibble and the second the low one.
                    int high = "".indexOf(chars[pos]) << 4;
                    bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
                }
                // The mask depends on the key; for example, key 88 (0x58) gives a mask of 0x58 ^
                // 0x65 = 0x3D.
                byte mask = (byte) (key ^ 0x65);
                bytes[0] ^= 0x5c;
                byte previous = bytes[0];
                for (int index = 1; index < length; index++) {
                    // Each byte is unmasked using the already decoded byte before it, so the bytes
                    // must be decoded in order from the first one.
                    bytes[index] = (byte) (previous ^ bytes[index] ^ mask);
                    previous = bytes[index];
                }
                return new String(bytes, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        public static RemoteStringService getDefaultImpl() {
            return null;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = decodeText("", 87);
            String result;
            // Codes 1 to 5 map to isReady, lookupValue, getLabel, getVersion and queryByKey;
            // Proxy2 must send these same numbers.
            if (code != 1) {
                if (code != 2) {
                    if (code != 3) {
                        if (code != 4) {
                            if (code != 5) {
                                // This is the value of IBinder.INTERFACE_TRANSACTION, the query
                                // that asks a binder for its descriptor, so it is answered with no
                                // interface check.
                                if (code == 1598968902) {
                                    reply.writeString(descriptor);
                                    return true;
                                }
                                return super.onTransact(code, data, reply, flags);
                            }
                            // enforceInterface throws if the caller's token differs from this
                            // descriptor, so the decoded descriptor must match the token Proxy2
                            // writes.
                            data.enforceInterface(descriptor);
                            String queryByKey = queryByKey(data.readString());
                            reply.writeNoException();
                            reply.writeString(queryByKey);
                            return true;
                        }
                        data.enforceInterface(descriptor);
                        result = getVersion();
                    } else {
                        data.enforceInterface(descriptor);
                        result = getLabel();
                    }
                } else {
                    data.enforceInterface(descriptor);
                    result = lookupValue(data.readString());
                }
                // Codes 2, 3 and 4 share this tail, which writes their string result after marking
                // that no exception occurred.
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            data.enforceInterface(descriptor);
            boolean isReady = isReady();
            reply.writeNoException();
            // The boolean is sent as the int 1 or 0; Proxy2.isReady treats any nonzero value as
            // true.
            reply.writeInt(isReady ? 1 : 0);
            return true;
        }

        public static final class Proxy2 implements RemoteStringService {
            private IBinder remote;

            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            // Decodes a string stored as pairs of hex digits whose bytes are XOR-chained.
            private static String decodeInterfaceToken(String encoded, int key) {
                try {
                    int length = encoded.length() / 2;
                    char[] chars = encoded.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int index = 0; index < length; index++) {
                        int pos = index << 1;
                        int high = "".indexOf(chars[pos]) << 4;
                        bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
                    }
                    // Uses different constants from Stub.decodeText, so each call's key and input
                    // must still decode to the descriptor the stub enforces.
                    byte mask = (byte) (key ^ 0x43);
                    bytes[0] ^= 0x7e;
                    byte previous = bytes[0];
                    for (int index = 1; index < length; index++) {
                        bytes[index] = (byte) (previous ^ bytes[index] ^ mask);
                        previous = bytes[index];
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final String queryByKey(String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeInterfaceToken("", 0));
                    data.writeString(key);
                    // The fallback is used only when transact returns false and a default
                    // implementation exists; getDefaultImpl always returns null, so the reply is
                    // read instead.
                    if (!this.remote.transact(5, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().queryByKey(key);
                    }
                    // Rethrows any exception the service wrote into the reply before the result is
                    // read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // The finally block returns both parcels to the pool on every path, including
                    // when an exception is thrown.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String lookupValue(String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeInterfaceToken("", 90));
                    data.writeString(key);
                    if (!this.remote.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().lookupValue(key);
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String getLabel() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeInterfaceToken("", 91));
                    if (!this.remote.transact(3, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getLabel();
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String getVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeInterfaceToken("", 112));
                    if (!this.remote.transact(4, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getVersion();
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean isReady() throws RemoteException {
                boolean ready = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeInterfaceToken("", 69));
                    if (!this.remote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isReady();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        ready = true;
                    }
                    return ready;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
