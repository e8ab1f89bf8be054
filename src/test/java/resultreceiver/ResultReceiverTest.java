/*
 * A ResultReceiver must survive a round trip through a Parcel, and the copy must pass incoming
 * binder transactions on to the original's onReceiveResult. The original is built from a parcel
 * holding just a null binder. It is written with writeToParcel and read back through CREATOR. The
 * copy's receiver binder is then sent two hand-built transactions with code 1.
 */
package resultreceiver;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ResultReceiverTest {

    @Test
    public void aParceledReceiverDeliversResultsSentWithCode1() throws Exception {
        final List<Object> got = new ArrayList<>();
        Parcel empty = Parcel.obtain();
        empty.writeStrongBinder(null);
        // The parcel is rewound so the constructor reads from the start.
        empty.setDataPosition(0);
        ResultReceiver receiver = new ResultReceiver(empty) {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                got.add(resultCode);
                got.add(resultData == null ? null : resultData.getString("k"));
            }
        };
        Parcel parcel = Parcel.obtain();
        receiver.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ResultReceiver readBack = ResultReceiver.CREATOR.createFromParcel(parcel);

        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        for (Bundle sent : new Bundle[]{bundle, null}) {
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken("android.support.v4.os.IResultReceiver");
            // Each transaction is laid out by hand: the interface token, the result code, then 1
            // and the Bundle, or 0 when there is none. The expected list therefore pairs 7 with
            // "v" and 8 with null.
            data.writeInt(sent == null ? 8 : 7);
            data.writeInt(sent == null ? 0 : 1);
            if (sent != null) sent.writeToParcel(data, 0);
            assertTrue(readBack.receiver.asBinder().transact(1, data, null, 0));
        }
        assertEquals(Arrays.asList(7, "v", 8, null), got);
    }
}
