/*
 * Subclass of r.a whose constructor ignores its AdMobHelper argument and whose a() does nothing.
 */
package app.ui.listeners.ads;

import e.b.b.d.a.r;

public class AdMobNoopCallback extends r.a {
    public AdMobNoopCallback(AdMobHelper adMobHelper) {
    }

    @Override
    public void a() {
    }
}
