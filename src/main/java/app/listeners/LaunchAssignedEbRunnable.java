/*
 * Runnable that starts AssignedEB from the UploadEB activity held in the task's outer field, then
 * finishes that activity.
 */
package app.listeners;

import android.content.Intent;

import india.orgi.npr.AssignedEB;
import india.orgi.npr.UploadEB;

/**
 * Opens the assigned EB screen after the re-login, then finishes the upload screen so that back
 * navigation does not return to it.
 */
public class LaunchAssignedEbRunnable implements Runnable {
    public final UploadEB.LocationLoadTask task;

    public LaunchAssignedEbRunnable(UploadEB.LocationLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // The task serves only to reach its outer activity, which is both the intent's context and
        // the screen that is finished.
        Intent intent = new Intent(task.outer, AssignedEB.class);
        task.outer.startActivity(intent);
        task.outer.finish();
    }
}
