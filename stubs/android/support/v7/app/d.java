package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** Stand-in for the support alert dialog: its builder hands on to the framework's. */
public final class d {

    /** What the builder holds: message, positive and negative buttons. */
    public static final class AlertParams {
        public CharSequence h;
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        public CharSequence k;
        public DialogInterface.OnClickListener l;
    }

    public static final class a {
        public final AlertParams a = new AlertParams();
        private final Context context;
        private CharSequence title;

        public a(Context context) {
            this.context = context;
        }

        /** Sets the title. */
        public a a(CharSequence title) {
            this.title = title;
            return this;
        }

        /** Builds the dialog and shows it. */
        public AlertDialog b() {
            // Returns the framework AlertDialog, not the support one that the support builder's
            // show() gives.
            return new AlertDialog.Builder(context).setTitle(title).setMessage(a.h)
                    .setPositiveButton(a.i, a.j).setNegativeButton(a.k, a.l).show();
        }
    }
}
