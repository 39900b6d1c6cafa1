/*
 * Cancels the clicked dialog, then calls the LogIn screen's openAppSettings, so settings open with
 * the dialog already closed.
 */
package app.listeners;

import android.content.DialogInterface;

import india.orgi.npr.LogIn;

public class LogInDialogCancelListener implements DialogInterface.OnClickListener {
    private final LogIn logIn;

    public LogInDialogCancelListener(LogIn logIn) { this.logIn = logIn; }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        logIn.openAppSettings();
    }
}
