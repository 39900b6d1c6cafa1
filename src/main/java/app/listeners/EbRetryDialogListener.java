/*
 * Closes the dialog, then runs the activity's default back behavior through
 * Supervisor_View.callSuperOnBackPressed.
 */
package app.listeners;

import android.content.DialogInterface;

import india.orgi.npr.Supervisor_View;

public class EbRetryDialogListener implements DialogInterface.OnClickListener {
    public final Supervisor_View view;

    public EbRetryDialogListener(Supervisor_View view) {
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // Cancelled first, so the dialog is gone before back is handled.
        dialog.cancel();
        Supervisor_View.callSuperOnBackPressed(view);
    }
}
