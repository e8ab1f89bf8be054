/*
 * Declares a three-method binder interface and a client Proxy that calls its implementation
 * through an IBinder, possibly in another process. Each Proxy method writes the interface token
 * and then its arguments into a pooled Parcel, sends a fixed transaction code, rethrows any remote
 * exception through readException, and reads the reply int as a boolean, where non-zero means
 * true. The codes are 2 for warmUp, 3 for newSession and 4 for mayLaunchUrl, and the order in
 * which arguments are written must match the order the receiving side reads them.
 */
package customtabs.service;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface CustomTabsService extends IInterface {

    boolean warmUp(long flags) throws RemoteException;

    boolean mayLaunchUrl(Callback callback, Uri uri,
                         Bundle extras, List<Bundle> bundles) throws RemoteException;

    boolean newSession(Callback callback) throws RemoteException;

    abstract class Stub extends Binder implements CustomTabsService {

        /**
         * Used as the transact flags and the writeToParcel flags; zero makes each transact a
         * blocking two-way call.
         */
        public static final int NO_FLAGS=0;

        public static class Proxy implements CustomTabsService {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean warmUp(long flag) throws RemoteException {
                Parcel _data =Parcel.obtain();
                Parcel _reply =Parcel.obtain();
                // The finally block returns both parcels to the pool, even when transact or
                // readException throws.
                try {
                    _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    _data.writeLong(flag);
                    remote.transact(2, _data, _reply, NO_FLAGS);
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean mayLaunchUrl(Callback callback, Uri uri,
                                        Bundle extras, List<Bundle> bundles) throws RemoteException {
                Parcel _data =Parcel.obtain();
                Parcel _reply =Parcel.obtain();
                try {
                    _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // A null callback is written as a null binder; any other callback is cast to
                    // Callback.Stub, so it must be an instance of that class.
                    _data.writeStrongBinder(callback!=null?(Callback.Stub)callback:null);
                    // Each nullable parcelable is preceded by 1 or 0 so the reader knows whether
                    // an object follows: a null uri with non-null extras writes 0, then 1 and the
                    // bundle.
                    if (uri != null) {
                        _data.writeInt(1);
                        uri.writeToParcel(_data, NO_FLAGS);
                    } else {
                        _data.writeInt(0);
                    }
                    if (extras != null) {
                        _data.writeInt(1);
                        extras.writeToParcel(_data, NO_FLAGS);
                    } else {
                        _data.writeInt(0);
                    }
                    // writeTypedList records a null list itself, so bundles may be null.
                    _data.writeTypedList(bundles);
                    remote.transact(4, _data, _reply, NO_FLAGS);
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        return true;
                    } else {
                        return false;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();

                }
            }

            @Override
            public boolean newSession(Callback callback) throws RemoteException {
                Parcel _data =Parcel.obtain();
                Parcel _reply =Parcel.obtain();
                try {
                    _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // Unlike in mayLaunchUrl there is no null branch, but casting null still gives
                    // null, which is written as a null binder.
                    _data.writeStrongBinder((Callback.Stub)callback);
                    remote.transact(3, _data, _reply, NO_FLAGS);
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
