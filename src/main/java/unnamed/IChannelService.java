/*
 * Defines a three-method Binder interface for fetching channel strings across processes, with a
 * Stub and proxy pair. Stub.asInterface returns the local implementation when the binder is in the
 * same process and otherwise wraps it in Proxy2. Proxy2's methods write an interface token and
 * optional string into a Parcel, call transact with code 1, 2 or 3, and read back a string. On the
 * service side, Stub.onTransact maps the same codes to getChannelName, getChannelValue and
 * getChannelByKey. Both sides build their interface descriptor at run time with a small
 * hex-and-XOR decoder, and enforceInterface accepts a call only when the tokens match.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IChannelService extends IInterface {
    String getChannelByKey(String str) throws RemoteException;

    String getChannelValue(String str) throws RemoteException;

    String getChannelName() throws RemoteException;

    public static abstract class Stub extends Binder implements IChannelService {
        static {
            decode("",
                    116);
        }

        /**
         * This always returns null, so a proxy whose transact returns false still goes on to
         * reply.readException.
         */
        public static IChannelService getDefaultImpl() {
            return null;
        }

        public static IChannelService asInterface(IBinder iBinder) {
            // A null binder yields null rather than a proxy.
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface(decode("",
                    104));
            // A local match is returned directly, so same-process calls skip Parcel marshalling
            // entirely.
            if (localInterface != null && (localInterface instanceof IChannelService)) {
                return (IChannelService) localInterface;
            }
            return new Proxy2(iBinder);
        }

        // Decodes a hex string, chaining each byte with the previous one.
        private static String decode(String encoded, int key) {
            try {
                int length = encoded.length() / 2;
                char[] chars = encoded.toCharArray();
                byte[] bytes = new byte[length];
                for (int index = 0; index < length; index++) {
                    // Each pair of characters becomes one byte. The first character's index in the
                    // lookup string gives the high four bits and the second character's index
                    // gives the low four.
                    int pos = index << 1;
                    int high = "".indexOf(chars[pos]) << 4;
                    bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
                }
                // For key 116 (0x74) the mask is 0x74 ^ 0x71 = 0x05. Because prev holds the
                // already decoded byte, each output byte depends on every byte before it.
                byte mask = (byte) (key ^ 0x71);
                bytes[0] ^= 0x7a;
                byte prev = bytes[0];
                for (int index = 1; index < length; index++) {
                    bytes[index] = (byte) (prev ^ bytes[index] ^ mask);
                    prev = bytes[index];
                }
                return new String(bytes, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        @Override // android.os.Binder, android.os.IBinder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = decode("",
                    30);
            // The codes match what Proxy2 sends: 1 is getChannelName, 2 is getChannelValue and 3
            // is getChannelByKey. 1598968902 is Binder's INTERFACE_TRANSACTION and is answered
            // with the descriptor alone, without enforceInterface. Any other code falls through to
            // Binder's default handling.
            if (code != 1) {
                if (code != 2) {
                    if (code == 3) {
                        // enforceInterface rejects a Parcel whose leading token differs from this
                        // descriptor, so it must run before readString consumes the argument.
                        data.enforceInterface(descriptor);
                        String channelByKey = getChannelByKey(data.readString());
                        // writeNoException precedes the result so that the proxy's readException
                        // finds a success header before it calls readString.
                        reply.writeNoException();
                        reply.writeString(channelByKey);
                        return true;
                    } else if (code == 1598968902) {
                        reply.writeString(descriptor);
                        return true;
                    } else {
                        return super.onTransact(code, data, reply, flags);
                    }
                }
                data.enforceInterface(descriptor);
                String channelValue = getChannelValue(data.readString());
                reply.writeNoException();
                reply.writeString(channelValue);
                return true;
            }
            data.enforceInterface(descriptor);
            String channelName = getChannelName();
            reply.writeNoException();
            reply.writeString(channelName);
            return true;
        }

        public static final class Proxy2 implements IChannelService {
            private IBinder remote;

            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            // Decodes a hex string, chaining each byte with the previous one.
            private static String decodeToken(String encoded, int key) {
                try {
                    int length = encoded.length() / 2;
                    char[] chars = encoded.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int index = 0; index < length; index++) {
                        int pos = index << 1;
                        int high = "".indexOf(chars[pos]) << 4;
                        bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
                    }
                    // This uses the same chained decoding as Stub.decode, but with first-byte
                    // constant 0x11 and mask key ^ 0x26. For key 100 (0x64) that mask is 0x42.
                    byte mask = (byte) (key ^ 0x26);
                    bytes[0] ^= 0x11;
                    byte prev = bytes[0];
                    for (int index = 1; index < length; index++) {
                        bytes[index] = (byte) (prev ^ bytes[index] ^ mask);
                        prev = bytes[index];
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override // unnamed.IChannelService
            public final String getChannelName() throws RemoteException {
                // Both Parcels come from the shared pool and are recycled in finally, including
                // when an exception is thrown or the fallback path returns early.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeToken("",
                            100));
                    // transact returns false when the remote did not handle the code. The fallback
                    // is taken only if a default implementation exists.
                    if (!this.remote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getChannelName();
                    }
                    // readException rethrows any exception the service side wrote into the reply,
                    // before the result string is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // unnamed.IChannelService
            public final String getChannelValue(String str) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeToken("",
                            54));
                    // The argument follows the interface token, the same order in which
                    // Stub.onTransact reads it.
                    data.writeString(str);
                    if (!this.remote.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getChannelValue(str);
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // unnamed.IChannelService
            public final String getChannelByKey(String str) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeToken("",
                            45));
                    // Code 3 selects getChannelByKey on the service side. As with getChannelValue,
                    // the string argument follows the token.
                    data.writeString(str);
                    if (!this.remote.transact(3, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getChannelByKey(str);
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
