package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** Stand-in for the support drawer: its last child is the drawer, hidden until it is opened. */
public class DrawerLayout extends FrameLayout {

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private View drawer() {
        // The last child is the drawer here, whereas the support DrawerLayout finds drawers by
        // their layout_gravity.
        return getChildAt(getChildCount() - 1);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        a();
    }

    /** The toggle listens here to animate its icon; the stand-in's icon stays, so none is told. */
    public void setDrawerListener(Object listener) {
    }

    /** Closes the drawer. */
    public void a() {
        drawer().setVisibility(GONE);
    }

    /** Whether the drawer is open. */
    public boolean b() {
        return drawer().getVisibility() == VISIBLE;
    }

    /** Opens the drawer. */
    public void c() {
        drawer().setVisibility(VISIBLE);
    }
}
