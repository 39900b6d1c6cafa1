/*
 * Cancels whichever dialog its button belongs to; the SupervisorLogin passed to the constructor is
 * ignored.
 */
package app.listeners;

import android.content.DialogInterface;

import india.orgi.npr.SupervisorLogin;

public class CancelDialogListener implements DialogInterface.OnClickListener {

    public CancelDialogListener(SupervisorLogin supervisorLogin) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
