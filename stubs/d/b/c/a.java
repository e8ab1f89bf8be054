package d.b.c;

import android.app.ActionBar;

// Stand-in for AppCompat's ActionBar (shrunk name a), wrapping the platform action bar.
public class a {
    public final ActionBar bar;

    public a(ActionBar bar) {
        this.bar = bar;
    }

    // hide
    public void g() {
        bar.hide();
    }

    // setDisplayHomeAsUpEnabled
    public void p(boolean enabled) {
        bar.setDisplayHomeAsUpEnabled(enabled);
    }

    // setHomeButtonEnabled
    public void r(boolean enabled) {
        bar.setHomeButtonEnabled(enabled);
    }
}
