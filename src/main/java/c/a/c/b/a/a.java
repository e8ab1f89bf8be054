/*
 * Declares an empty interface that extends IInterface and adds no methods.
 */
package c.a.c.b.a;

import android.os.IInterface;

public interface a extends IInterface {
}
