/*
 * Dialog button handler that finishes the activity owning the given SupervisorVerifyOTP.LoginTask,
 * whichever button is pressed.
 */
package app.listeners;

import android.content.DialogInterface;

import india.orgi.npr.SupervisorVerifyOTP;

public class FinishActivityListener implements DialogInterface.OnClickListener {

    public final SupervisorVerifyOTP.LoginTask task;

    public FinishActivityListener(SupervisorVerifyOTP.LoginTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        task.owner.finish();
    }

}
