/*
 * The Binder proxy of the custom-tabs service is tested against a plain Binder that plays the
 * service end. Each proxy call reaches onTransact, which checks the interface token and unpacks
 * the arguments in the order the proxy wrote them. It appends the code and arguments to seen, then
 * replies with no exception followed by the int in answer. The test sets answer before each call,
 * so each boolean result shows how the proxy turns the reply int into a value. At the end, seen is
 * compared with the full record of all four calls.
 */
package customtabs.service;

import static org.junit.Assert.*;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomTabsServiceTest {
    final List<Object> seen = new ArrayList<>();
    int answer;

    // Plays the service: records what each transaction carries, in order, and replies answer.
    final Binder service = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface("android.support.customtabs.ICustomTabsService");
            seen.add(code);
            // Code 2 carries a long (warmUp's 7 here); codes 3 and 4 start with the callback
            // binder.
            if (code == 2) {
                seen.add(data.readLong());
            } else {
                seen.add(data.readStrongBinder());
            }
            if (code == 4) {
                // In code 4, a flag int of 1 comes before each non-null Uri and Bundle, and 0
                // stands in for null. The Bundle list is a count followed by typed Bundles, and a
                // null list arrives as count -1, so the loop does not run.
                if (record(data.readInt())) seen.add(Uri.CREATOR.createFromParcel(data));
                if (record(data.readInt())) seen.add(Bundle.CREATOR.createFromParcel(data).getString("k"));
                int size = data.readInt();
                seen.add(size);
                for (int i = 0; i < size; i++) seen.add(data.readTypedObject(Bundle.CREATOR).getString("k"));
            }
            reply.writeNoException();
            reply.writeInt(answer);
            return true;
        }

        boolean record(int present) {
            seen.add(present);
            return present == 1;
        }
    };

    static Bundle bundle(String value) {
        Bundle b = new Bundle();
        b.putString("k", value);
        return b;
    }

    @Test
    public void proxySendsEachCallWithItsCodeAndArgumentsAndReturnsTheReply() throws Exception {
        CustomTabsService proxy = new CustomTabsService.Stub.Proxy(service);
        Callback.Stub callback = new Callback.Stub() {
            @Override
            public IBinder asBinder() {
                // asBinder returns the stub itself, so the proxy writes this object, which
                // readStrongBinder gives back as the same instance in-process, letting the final
                // equality match.
                return this;
            }
        };
        Uri uri = Uri.parse("https://example.com/a");

        answer = 1;
        assertTrue(proxy.warmUp(7));
        answer = 0;
        assertFalse(proxy.newSession(callback));
        answer = 2;
        // A reply of 2 also comes back true, not just 1.
        assertTrue(proxy.mayLaunchUrl(callback, uri, bundle("x"), Arrays.asList(bundle("y"), bundle("z"))));
        answer = 0;
        // All-null arguments record a null binder, flags 0 and 0, and list size -1.
        assertFalse(proxy.mayLaunchUrl(null, null, null, null));

        assertEquals(Arrays.asList(2, 7L, 3, callback, 4, callback, 1, uri, 1, "x", 2, "y", "z",
                4, null, 0, 0, -1), seen);
    }
}
