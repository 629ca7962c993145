/*
 * Declares a Binder interface with five string or boolean calls and its Stub, which plays both
 * sides of the call. asInterface hands back the local object when the binder lives in this
 * process, and otherwise wraps the binder in Proxy2. Proxy2 turns each call into a Parcel
 * transaction tagged with a transaction code. onTransact dispatches on the same codes to the
 * implementing subclass's methods and writes the result back.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteService extends IInterface {

    String getCode() throws RemoteException;

    String getLabel() throws RemoteException;

    String getKey() throws RemoteException;

    boolean isEnabled() throws RemoteException;

    String getVersion() throws RemoteException;

    /**
     * Subclasses supply the five methods. Stub receives transactions for them and creates proxies
     * for remote binders.
     */
    abstract class Stub extends Binder implements RemoteService {
        // Decodes a hex string whose bytes are XOR-chained with a key derived from the given value.
        private static String decodeString(String input, int key) {
            // Any exception, such as input shorter than two characters leaving decoded[0] out of
            // range, is printed and turns into an empty string.
            try {
                // Each output byte takes two input characters, so an odd trailing character is
                // ignored.
                int length = input.length() / 2;
                char[] chars = input.toCharArray();
                byte[] decoded = new byte[length];

                for(int i = 0; i < length; i++) {
                    // The first character of each pair gives the high nibble and the second gives
                    // the low nibble, each by its position in the lookup alphabet.
                    decoded[i] = (byte)("".indexOf(chars[i << 1]) << 4 | "".indexOf(chars[(i << 1) + 1]));
                }

                // For the static block's key 39, k = 39 ^ 61 = 26.
                byte k = (byte)(key ^ 61);
                decoded[0] ^= 10;
                byte prev = decoded[0];
                // Each byte is XORed with the previously decoded byte and k, so the bytes must be
                // processed left to right, and a change in one input byte alters every byte after
                // it.
                for(int i = 1; i < length; i++) {
                    decoded[i] = (byte)(decoded[i] ^ prev ^ k);
                    prev = decoded[i];
                }

                return new String(decoded, "");
            } catch(Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        // Runs the decoder once at class load; the result is not kept.
        static {
            decodeString("", 39);
        }

        /**
         * Client side of the interface: each call blocks on remote.transact and reads the reply.
         */
        public static final class Proxy2 implements RemoteService {

            /**
             * The binder that receives every transaction; it is also what asBinder returns.
             */
            private IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            /**
             * Uses the same pair-to-byte and chaining scheme as Stub.decodeString, but with the
             * constants 44 and 117; for getCode's key 45, k = 45 ^ 44 = 1.
             */
            private static String decodeString(String input, int key) {
                try {
                    int length = input.length() / 2;
                    char[] chars = input.toCharArray();
                    byte[] decoded = new byte[length];

                    for(int i = 0; i < length; i++) {
                        decoded[i] = (byte)("".indexOf(chars[i << 1]) << 4 | "".indexOf(chars[(i << 1) + 1]));
                    }

                    byte k = (byte)(key ^ 44);
                    decoded[0] ^= 117;
                    byte prev = decoded[0];
                    for(int i = 1; i < length; i++) {
                        decoded[i] = (byte)(decoded[i] ^ prev ^ k);
                        prev = decoded[i];
                    }

                    return new String(decoded, "");
                } catch(Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public final String getCode() throws RemoteException {
                // The token is written first so that the receiver's enforceInterface can check it.
                // Flags 0 make the call two-way, and the finally block recycles both parcels on
                // return or on exception.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(decodeString("", 45));
                    final boolean _status = remote.transact(Stub.TRANSACTION_getCode, _data, _reply, 0);

                    // getDefaultImpl here returns null, so a false status continues to
                    // readException.
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getCode();
                    }
                    // readException rethrows any exception the remote side wrote in place of
                    // writeNoException, so the string is read only after a normal reply.
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final String getLabel() throws RemoteException {
                // Follows the same obtain, token, transact, read and recycle sequence as getCode,
                // under TRANSACTION_getLabel.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(decodeString("", 119));
                    final boolean _status = remote.transact(Stub.TRANSACTION_getLabel, _data, _reply, 0);

                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getLabel();
                    }
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final String getKey() throws RemoteException {
                // Follows the same sequence as getCode, under TRANSACTION_getKey.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(decodeString("", 64));
                    final boolean _status = remote.transact(Stub.TRANSACTION_getKey, _data, _reply, 0);

                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getKey();
                    }
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final boolean isEnabled() throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(decodeString("", 24));
                    final boolean _status = remote.transact(Stub.TRANSACTION_isEnabled, _data, _reply, 0);

                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().isEnabled();
                    }
                    _reply.readException();
                    // The receiving side writes 1 or 0, and any nonzero int is read as true.
                    _result = 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final String getVersion() throws RemoteException {
                // Follows the same sequence as getCode, under TRANSACTION_getVersion.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(decodeString("", 81));
                    final boolean _status = remote.transact(Stub.TRANSACTION_getVersion, _data, _reply, 0);

                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getVersion();
                    }
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
        /**
         * The fallback used by the proxies when transact returns false; with null, no fallback
         * call is made.
         */
        public static RemoteService getDefaultImpl() {
            return null;
        }

        /**
         * A null binder gives null rather than a proxy.
         */
        public static RemoteService asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            // queryLocalInterface returns the local object only when the binder lives in this
            // process and was registered under a matching descriptor; the instanceof check guards
            // the cast.
            final android.os.IInterface iin = obj.queryLocalInterface(decodeString("", 100));
            if (iin != null && iin instanceof RemoteService) {
                return (RemoteService) iin;
            }

            // Any other binder, including one in another process, is wrapped so that calls go
            // through transactions.
            return new Proxy2(obj);
        }

        /**
         * Proxy2 and onTransact must agree on these codes, and a peer built with different offsets
         * would reach the wrong method.
         */
        static final int TRANSACTION_isEnabled = FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_getVersion = FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_getLabel = FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_getKey = FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_getCode = FIRST_CALL_TRANSACTION + 4;

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            // The descriptor is rebuilt on every incoming transaction.
            String descriptor = decodeString("", 62);
            switch (code) {
                // Answers a query for the interface name without calling any method.
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;
                case TRANSACTION_isEnabled:
                    // enforceInterface throws when the caller's token does not match the
                    // descriptor, so a mismatched caller never reaches isEnabled.
                    data.enforceInterface(descriptor);
                    final boolean _status = this.isEnabled();
                    // The no-exception marker must come before the result, because the proxy calls
                    // readException before reading the value.
                    reply.writeNoException();
                    reply.writeInt(_status ? 1 : 0);
                    return true;

                case TRANSACTION_getVersion:
                    data.enforceInterface(descriptor);
                    java.lang.String _status2 = this.getVersion();
                    reply.writeNoException();
                    reply.writeString(_status2);
                    return true;

                case TRANSACTION_getLabel:
                    data.enforceInterface(descriptor);
                    java.lang.String _status3 = this.getLabel();
                    reply.writeNoException();
                    reply.writeString(_status3);
                    return true;

                case TRANSACTION_getKey:
                    data.enforceInterface(descriptor);
                    java.lang.String _status4 = this.getKey();
                    reply.writeNoException();
                    reply.writeString(_status4);
                    return true;

                case TRANSACTION_getCode:
                    data.enforceInterface(descriptor);
                    java.lang.String _status5 = this.getCode();
                    reply.writeNoException();
                    reply.writeString(_status5);
                    return true;

                default:
                    // Unknown codes go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

    }
}
