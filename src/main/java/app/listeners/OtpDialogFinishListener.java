/*
 * A click on any dialog button ends the VerifyOTP activity that the given task points to through
 * outer.
 */
package app.listeners;

import android.content.DialogInterface;

import india.orgi.npr.VerifyOTP;

public class OtpDialogFinishListener implements DialogInterface.OnClickListener
{
    private final VerifyOTP.VerifyOtpTask task;

    public OtpDialogFinishListener(VerifyOTP.VerifyOtpTask task) {this.task = task;}

    @Override
    public void onClick(DialogInterface dialog, int which) {task.outer.finish();}
}
