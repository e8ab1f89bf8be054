package app.ui.listeners;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * A layout without a start drawer makes the click throw IllegalArgumentException rather than do
 * nothing.
 */
public final class DrawerOpenListener implements View.OnClickListener {
    public final DrawerLayout drawer;

    public DrawerOpenListener(DrawerLayout drawerLayout) {
        drawer = drawerLayout;
    }

    @Override
    public final void onClick(View view) {
        DrawerLayout drawpr = this.drawer;
        // 8388611 is Gravity.START: open the start drawer
        View drawerView = drawpr.e(8388611);
        if (drawerView != null) {
            drawpr.p(drawerView, true);
        } else {
            StringBuilder message = new StringBuilder("No drawer view found with gravity ");
            message.append(DrawerLayout.j(8388611));
            throw new IllegalArgumentException(message.toString());
        }
    }
}
