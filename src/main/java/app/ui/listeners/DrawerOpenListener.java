/*
 * Click listener whose onClick passes the view that drawer.e returns for GravityCompat.START to
 * drawer.p with true, and throws instead when that call returns null.
 */
package app.ui.listeners;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerOpenListener implements View.OnClickListener {
    public final DrawerLayout drawer;

    public DrawerOpenListener(DrawerLayout drawerLayout) {
        drawer = drawerLayout;
    }

    @Override
    public final void onClick(View view) {
        View drawerView = drawer.e(GravityCompat.START);
        // A null result becomes an IllegalArgumentException, so the failure surfaces on the first
        // click; the message ends with the text DrawerLayout.j gives for the same gravity.
        if (drawerView != null) {
            drawer.p(drawerView, true);
        } else {
            StringBuilder message = new StringBuilder("No drawer view found with gravity ");
            message.append(DrawerLayout.j(GravityCompat.START));
            throw new IllegalArgumentException(message.toString());
        }
    }
}
