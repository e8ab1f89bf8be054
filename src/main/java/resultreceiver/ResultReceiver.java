/*
 * Carries a result callback across a Parcel: writing stores the binder of a LocalReceiver created
 * on first use, and reading turns that binder back into an IResultReceiver. Results that arrive on
 * a LocalReceiver reach onReceiveResult, which does nothing unless a subclass overrides it.
 */
package resultreceiver;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public class ResultReceiver implements Parcelable {

    public IResultReceiver receiver;

    public static final Creator<ResultReceiver> CREATOR
            = new Creator<ResultReceiver>() {
        @Override
        public ResultReceiver createFromParcel(Parcel in) {
            return new ResultReceiver(in);
        }

        @Override
        public ResultReceiver[] newArray(int size) {
            return new ResultReceiver[size];
        }
    };


    public void onReceiveResult(int resultCode, Bundle resultData){}


    public ResultReceiver(Parcel in) {
        IResultReceiver iResultReceiver;
        // A null binder leaves receiver null, and writeToParcel later fills that in with a
        // LocalReceiver.
        IBinder binder = in.readStrongBinder();
        if (binder == null) {
            iResultReceiver = null;
        } else {
            IInterface queryLocalInterface = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
            // queryLocalInterface finds the Stub registered under this descriptor when the binder
            // lives in this process; any other binder is wrapped in a Proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IResultReceiver)) {
                iResultReceiver =new IResultReceiver.Stub.Proxy(binder);
            } else {
                iResultReceiver = (IResultReceiver) queryLocalInterface;
            }
        }
        this.receiver = iResultReceiver;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Synchronized so that concurrent writes create only one LocalReceiver and all of them
        // write the same binder.
        synchronized (this) {
            if (this.receiver == null) {
                this.receiver = new LocalReceiver();
            }
            out.writeStrongBinder(this.receiver.asBinder());
        }
    }


    public class LocalReceiver extends IResultReceiver.Stub {

        public LocalReceiver() {
        }

        // Hands a result arriving over the binder to the enclosing receiver.
        void send(int resultCode, Bundle resultData) {
            ResultReceiver.this.onReceiveResult(resultCode, resultData);
        }
    }
}
