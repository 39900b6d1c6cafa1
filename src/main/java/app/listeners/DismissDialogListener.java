/*
 * Cancels the dialog whose button was pressed.
 */
package app.listeners;

import android.content.DialogInterface;

import india.orgi.npr.Supervisor_View;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    /**
     * The view argument is not stored; onClick uses only the dialog it receives.
     */
    public DismissDialogListener(Supervisor_View view) {
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
