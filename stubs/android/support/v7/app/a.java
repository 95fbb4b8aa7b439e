package android.support.v7.app;

import android.app.ActionBar;

/** Stand-in for the support action bar: hands on to the framework one. */
public final class a {
    private final ActionBar actionBar;

    a(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Sets the title. */
    public void a(CharSequence title) {
        actionBar.setTitle(title);
    }

    /** Shows the up arrow, which goes to the parent screen that the manifest names. */
    public void a(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
