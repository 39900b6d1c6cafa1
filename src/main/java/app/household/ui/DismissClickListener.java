/*
 * Closes the given AlertDialog when a view is clicked; the MigrateClickListener passed to the
 * constructor is accepted, but only the dialog is stored.
 */
package app.household.ui;

import android.app.AlertDialog;
import android.view.View;

public class DismissClickListener implements View.OnClickListener {

    public final AlertDialog dialog;

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        dialog.cancel();
    }

    public DismissClickListener(MigrateClickListener migrateClickListener, AlertDialog alertDialog) {
        dialog = alertDialog;
    }
}
