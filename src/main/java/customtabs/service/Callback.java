package customtabs.service;

import android.os.Binder;
import android.os.IInterface;

/**
 * Callback interface a custom tabs client hands to the service. Proxy sends it as its Stub, which
 * is itself the Binder.
 */
public interface Callback extends IInterface {

    abstract class Stub extends Binder implements Callback {
    }
}
