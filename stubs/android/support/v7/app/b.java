package android.support.v7.app;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;

/** Stand-in for the drawer toggle: a navigation button on the toolbar that opens and closes the drawer. */
public class b {
    private final DrawerLayout drawer;
    private final Toolbar toolbar;

    public b(Activity activity, DrawerLayout drawer, Toolbar toolbar) {
        this.drawer = drawer;
        this.toolbar = toolbar;
    }

    /** Puts the toggle on the toolbar. */
    public void c() {
        // A fixed framework icon, whereas the support toggle draws an animated arrow.
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
        toolbar.setNavigationOnClickListener(view -> {
            if (drawer.b()) {
                drawer.a();
            } else {
                drawer.c();
            }
        });
    }
}
