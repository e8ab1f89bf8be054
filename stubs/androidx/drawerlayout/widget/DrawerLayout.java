/*
 * Open state here is plain visibility, while androidx tracks a slide offset.
 */
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

// Stand-in for androidx's DrawerLayout: children with a horizontal layout_gravity are drawers,
// hidden until opened over the content; no sliding.
public class DrawerLayout extends FrameLayout {

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (side(getChildAt(i)) != 0) {
                getChildAt(i).setVisibility(GONE);
            }
        }
    }

    public int side(View child) {
        // -1: no layout_gravity given, the content
        int gravity = Math.max(0, ((LayoutParams) child.getLayoutParams()).gravity);
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    // findDrawerWithGravity
    public View e(int gravity) {
        int wanted = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            if (side(getChildAt(i)) == wanted) {
                return getChildAt(i);
            }
        }
        return null;
    }

    // isDrawerOpen
    public boolean m(View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }

    // openDrawer
    public void p(View drawer, boolean animate) {
        // The animate argument is ignored; androidx's DrawerLayout slides the drawer in when it is
        // true.
        drawer.setVisibility(VISIBLE);
        drawer.bringToFront();
    }

    // closeDrawer
    public void b(int gravity) {
        View drawer = e(gravity);
        if (drawer == null) {
            throw new IllegalArgumentException("No drawer view found with gravity " + j(gravity));
        }
        drawer.setVisibility(GONE);
    }

    // gravityToString
    public static String j(int gravity) {
        if ((gravity & Gravity.LEFT) == Gravity.LEFT) {
            return "LEFT";
        }
        if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) {
            return "RIGHT";
        }
        return Integer.toHexString(gravity);
    }
}
