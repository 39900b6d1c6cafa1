/*
 * Finishes the VerifyOTP screen that the task reaches through its outer field, whichever dialog
 * button was pressed.
 */
package app.listeners;

import android.content.DialogInterface;

import india.orgi.npr.VerifyOTP;

public class OtpDialogExitListener implements DialogInterface.OnClickListener
{
    private final VerifyOTP.VerifyOtpTask task;

    public OtpDialogExitListener(VerifyOTP.VerifyOtpTask task) {this.task = task;}

    @Override
    public void onClick(DialogInterface dialog, int which) {task.outer.finish();}
}
