package android.support.v7.app;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;

/**
 * Stand-in for the support library's base activity: the screen's Toolbar becomes the framework
 * action bar.
 */
public class e extends Activity {

    /** Sets the toolbar as this screen's action bar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The delegate that holds the action bar; here the activity itself. */
    public e f() {
        return this;
    }

    /** The action bar that a(Toolbar) set. */
    public a a() {
        // A new wrapper on each call, whereas AppCompat keeps one and returns it.
        return new a(getActionBar());
    }

    /** The up arrow goes back to the parent screen that the manifest names, as the support library does. */
    @Override
    public boolean onNavigateUp() {
        Intent parent = getParentActivityIntent();
        if (parent == null) {
            return false;
        }
        startActivity(parent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
        return true;
    }
}
