/*
 * Defines a six-call binder interface for querying and stopping a process, together with the Stub
 * that the serving side extends and the Proxy2 that callers use across processes. asInterface
 * picks between an object registered in this process and a new Proxy2. Each Proxy2 method writes
 * an interface token, sends a fixed transaction code and reads back the reply. Stub.onTransact
 * checks that token, runs the matching method and writes the reply in the order the proxy reads
 * it. Both sides derive the descriptor through their own decryptString, so those derivations have
 * to produce the same text.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IProcessService extends IInterface {

    String getProcessName() throws RemoteException;

    String getVersion() throws RemoteException;

    String getProcessTag() throws RemoteException;

    boolean isRunning() throws RemoteException;

    boolean isForeground() throws RemoteException;

    void shutdown() throws RemoteException;

    abstract class Stub extends Binder implements IProcessService {
        /**
         * These codes tie each method to a number shared by Proxy2 and onTransact; both processes
         * must use the same table, or calls reach the wrong method.
         */
        static final int TRANSACTION_getProcessName = 5;
        static final int TRANSACTION_getVersion = 3;
        static final int TRANSACTION_getProcessTag = 4;
        static final int TRANSACTION_isRunning = 1;
        static final int TRANSACTION_isForeground = 2;
        static final int TRANSACTION_shutdown = 6;

        static {
            decryptString("", 0);
        }

        public static IProcessService getDefaultImpl() {
            return null;
        }

        /**
         * A null binder gives null. Otherwise an object attached to the binder under the
         * descriptor is returned directly, and the binder is wrapped in a Proxy2 only when no such
         * object implements this interface.
         */
        public static IProcessService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(decryptString("", 19));
            if (iin != null && iin instanceof IProcessService) {
                return (IProcessService) iin;
            }
            return new Proxy2(obj);
        }

        /**
         * Turns each pair of characters of content into one byte, taking the high four bits from
         * the first character and the low four from the second by their positions in a lookup
         * string. It then undoes a chained XOR: the first byte is XORed with 13, and each later
         * byte with the previous output byte and with key XOR 27.
         */
        private static String decryptString(String content, int key) {
            try {
                int length = content.length() / 2;
                char[] charArray = content.toCharArray();
                byte[] bytes = new byte[length];
                for (int i = 0; i < length; i++) {
                    int pos = i << 1;
                    bytes[i] = (byte) ("".indexOf(charArray[pos]) << 4 | "".indexOf(charArray[pos + 1]));
                }
                byte keyByte = (byte) (key ^ 27);
                byte pre = (byte) (bytes[0] ^ 13);

                bytes[0] = pre;
                // The loop must run left to right because each byte needs the already-decoded byte
                // before it.
                for (int i = 1; i < length; i++) {
                    bytes[i] = (byte) (pre ^ bytes[i] ^ keyByte);
                    pre = bytes[i];
                }
                // Any exception in parsing, indexing or charset lookup is printed and an empty
                // string is returned.
                return new String(bytes, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The descriptor is derived again on every transaction; INTERFACE_TRANSACTION answers
            // with it, and every known method code checks the caller's token against it first.
            String descriptor = decryptString("", 28);
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_isRunning: {
                    // enforceInterface throws SecurityException when the caller's token differs
                    // from the descriptor, so the method never runs for a mismatched token.
                    data.enforceInterface(descriptor);
                    boolean _result = this.isRunning();
                    // The no-exception header is written before the result because Proxy2 calls
                    // readException before reading the value.
                    reply.writeNoException();
                    // Booleans are sent as ints, 1 for true and 0 for false, and the proxy reads
                    // any non-zero int as true.
                    reply.writeInt((_result ? 1 : 0));
                    return true;
                }
                case TRANSACTION_isForeground: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.isForeground();
                    reply.writeNoException();
                    reply.writeInt((_result ? 1 : 0));
                    return true;
                }
                case TRANSACTION_getVersion: {
                    data.enforceInterface(descriptor);
                    String _result = this.getVersion();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getProcessTag: {
                    data.enforceInterface(descriptor);
                    String _result = this.getProcessTag();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getProcessName: {
                    data.enforceInterface(descriptor);
                    String _result = this.getProcessName();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_shutdown: {
                    data.enforceInterface(descriptor);
                    // shutdown has no result but still writes the header, so the caller's
                    // readException has something to consume.
                    this.shutdown();
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Unknown codes go to Binder's own handling, which covers the framework's
                    // codes and returns false for the rest.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client side that marshals each call into a Parcel and sends it through the wrapped
         * binder.
         */
        public static final class Proxy2 implements IProcessService {
            private IBinder mRemote;

            public Proxy2(IBinder remote) {
                mRemote = remote;
            }

            /**
             * Uses the same scheme as the stub's decryptString but with its own constants (key XOR
             * 54, first byte XOR 47) and a different key in each method. Its result is written as
             * the interface token, so it has to equal the stub's descriptor or enforceInterface
             * rejects the call.
             */
            private static String decryptString(String content, int key) {
                try {
                    int length = content.length() / 2;
                    char[] charArray = content.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int i = 0; i < length; i++) {
                        int pos = i << 1;
                        bytes[i] = (byte) ("".indexOf(charArray[pos]) << 4 | "".indexOf(charArray[pos + 1]));
                    }
                    byte keyByte = (byte) (key ^ 54);
                    byte pre = (byte) (bytes[0] ^ 47);

                    bytes[0] = pre;
                    for (int i = 1; i < length; i++) {
                        bytes[i] = (byte) (pre ^ bytes[i] ^ keyByte);
                        pre = bytes[i];
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public final IBinder asBinder() {
                return mRemote;
            }

            @Override
            public final String getProcessName() throws RemoteException {
                // Both parcels come from a pool and are recycled in finally on every path,
                // including when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(decryptString("", 64));
                    // Flag 0 makes a two-way call, so transact returns only after the remote
                    // onTransact has filled the reply.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getProcessName, _data, _reply, 0);
                    // transact returns false when the remote side did not handle the code, and the
                    // call then goes to a default implementation only if one is set.
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getProcessName();
                    }
                    // Rethrows an exception the remote side wrote into the reply, and must come
                    // before readString to match the stub's write order.
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final String getVersion() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(decryptString("", 50));
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getVersion, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getVersion();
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
            public final String getProcessTag() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(decryptString("", 103));
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getProcessTag, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getProcessTag();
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
            public final boolean isRunning() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(decryptString("", 4));
                    boolean _status = mRemote.transact(Stub.TRANSACTION_isRunning, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isRunning();
                    }
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final boolean isForeground() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(decryptString("", 66));
                    boolean _status = mRemote.transact(Stub.TRANSACTION_isForeground, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isForeground();
                    }
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final void shutdown() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token key differs in each proxy method, while the stub checks every call
                    // against one descriptor.
                    _data.writeInterfaceToken(decryptString("", 118));
                    boolean _status = mRemote.transact(Stub.TRANSACTION_shutdown, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().shutdown();
                        return;
                    }
                    // There is no result to read, but readException still surfaces an exception
                    // thrown by the remote shutdown.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
