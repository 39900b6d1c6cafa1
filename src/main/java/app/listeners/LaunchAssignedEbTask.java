package app.listeners;

import android.content.Intent;

import india.orgi.npr.AssignedEB;
import india.orgi.npr.UploadEB;

/**
 * Opens the assigned EB screen after a re-login from another device, then finishes the upload
 * screen.
 */
public class LaunchAssignedEbTask implements Runnable {
    public final UploadEB.LocationLoadTask task;

    public LaunchAssignedEbTask(UploadEB.LocationLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Intent intent = new Intent(task.outer, AssignedEB.class);
        task.outer.startActivity(intent);
        task.outer.finish();
    }
}
