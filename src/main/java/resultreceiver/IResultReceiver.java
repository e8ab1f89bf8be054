/*
 * Receives results over binder: Stub unpacks incoming transactions and passes them to the
 * ResultReceiver that owns it, while Proxy only wraps a remote binder. Stub's constructor
 * registers the descriptor, which is what lets ResultReceiver get back the local object instead of
 * a proxy inside one process.
 */
package resultreceiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {

    abstract class Stub extends Binder implements IResultReceiver {

        public static final int NO_FLAGS=0;

        @Override
        public boolean onTransact(final int code,Parcel data, final Parcel reply, final int flags) throws RemoteException {
            switch (code) {
                // Code 1 reads the result code, then a presence flag and, when that flag is
                // non-zero, a Bundle, and passes both to send; the cast means only a LocalReceiver
                // may receive this code.
                case 1:
                    Bundle resultData;
                    data.enforceInterface("android.support.v4.os.IResultReceiver");
                    int resultCode = data.readInt();
                    resultData = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    ((ResultReceiver.LocalReceiver)this).send(resultCode, resultData);
                    return true;
                // Answers the standard descriptor query with the same string the constructor
                // registers.
                case INTERFACE_TRANSACTION:
                    reply.writeString("android.support.v4.os.IResultReceiver");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

                public static class Proxy implements IResultReceiver {
                    public IBinder remote;

                     public Proxy(IBinder remote) {
                                this.remote = remote;
                        }

                        @Override
                        public IBinder asBinder() {
                                return this.remote;
                        }
                }

                 public Stub() {
                         attachInterface(this, "android.support.v4.os.IResultReceiver");
                        }

                        @Override
                        public IBinder asBinder() {
                                return this;
                        }


        }
}
