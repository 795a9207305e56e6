/*
 * Binder interface for reading an OAID and its tracking-limit flag, built on the usual AIDL stub
 * and proxy pattern. Stub.asInterface returns the local implementation when the binder is in this
 * process and otherwise wraps it in Proxy. Proxy marshals each call into a Parcel transaction.
 * Transaction code 1 carries getOaid and code 2 carries isOaidTrackLimited, and each request
 * starts with the same descriptor token. The codes and the token must therefore match between
 * Proxy, Stub and the service on the other end.
 */
package com.baidu.liantian.opendevice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OpenDeviceIdentifierService extends IInterface {

    public abstract String getOaid() throws RemoteException;

    public abstract boolean isOaidTrackLimited() throws RemoteException;

    public static abstract class Stub extends Binder implements OpenDeviceIdentifierService {

        public Stub() {
        }

        public static OpenDeviceIdentifierService asInterface(IBinder ibinder) {
            if (ibinder == null)
                return null;
            // queryLocalInterface returns non-null only for a binder in this process, and then no
            // proxy or parceling is needed.
            IInterface iinterface = ibinder.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            if (iinterface != null && (iinterface instanceof OpenDeviceIdentifierService))
                return (OpenDeviceIdentifierService) iinterface;
            else
                return new Proxy(ibinder);
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel1, int j) throws RemoteException {
            switch (i) {
                default:
                    return super.onTransact(i, parcel, parcel1, j);

                case 1:
                    // Rejects the call when the caller's token differs from this descriptor, which
                    // pairs with writeInterfaceToken in Proxy.
                    parcel.enforceInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                    String s1 = getOaid();
                    parcel1.writeNoException();
                    parcel1.writeString(s1);
                    return true;

                case 2:
                    parcel.enforceInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                    boolean flag = isOaidTrackLimited();
                    parcel1.writeNoException();
                    // A boolean travels as an int, 1 for true and 0 for false; Proxy treats any
                    // nonzero value as true.
                    parcel1.writeInt(flag ? 1 : 0);
                    return true;

                // INTERFACE_TRANSACTION: reply with the interface descriptor
                case 1598968902:
                    parcel1.writeString("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                    break;
            }
            // Reached only from the descriptor case, because cases 1 and 2 return earlier.
            return true;
        }


        static final class Proxy implements OpenDeviceIdentifierService {

            @Override
            public final String getOaid() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                    mRemote.transact(1, parcel, parcel1, 0);
                    // Rethrows an exception the remote side reported, so the string is read only
                    // from a clean reply.
                    parcel1.readException();
                    return parcel1.readString();
                } finally {
                    // Both parcels are recycled even when transact or readException throws.
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public final IBinder asBinder() {
                return mRemote;
            }

            @Override
            public final boolean isOaidTrackLimited() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                    mRemote.transact(2, parcel, parcel1, 0);
                    parcel1.readException();
                    return parcel1.readInt() != 0;
                } finally {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            private IBinder mRemote;

            Proxy(IBinder ibinder) {
                mRemote = ibinder;
            }
        }
    }
}
