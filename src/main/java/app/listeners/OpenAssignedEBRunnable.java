/*
 * Starts the AssignedEB activity from the VerifyOTP screen held by the task, then finishes that
 * screen so Back does not return to it.
 */
package app.listeners;

import android.content.Intent;

import india.orgi.npr.AssignedEB;
import india.orgi.npr.VerifyOTP;

public class OpenAssignedEBRunnable implements Runnable
{
    private final VerifyOTP.VerifyOtpTask task;

    public OpenAssignedEBRunnable(VerifyOTP.VerifyOtpTask task) {this.task = task;}

    @Override
    public void run()
    {
        Intent intent = new Intent(task.outer, AssignedEB.class);
        task.outer.startActivity(intent);
        task.outer.finish();
    }
}
