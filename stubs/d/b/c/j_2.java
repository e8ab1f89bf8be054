package d.b.c;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

// Stand-in for AppCompat's AppCompatActivity (shrunk name j_2): a plain Activity whose action bar
// is the platform one, or the given Toolbar.
public class j_2 extends Activity {

    // getSupportActionBar: null when the theme has no action bar and no Toolbar was set.
    public a u() {
        return getActionBar() == null ? null : new a(getActionBar());
    }

    // setSupportActionBar
    public void y(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
