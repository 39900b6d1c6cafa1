/*
 * Adds nothing to its parent; run starts AssignedEB and finishes the task's UploadEB activity
 * exactly as LaunchAssignedEbRunnable does.
 */
package app.listeners;

import india.orgi.npr.UploadEB;

/**
 * Opens the assigned EB screen after a re-login from another device, then finishes the upload
 * screen, as LaunchAssignedEbRunnable does.
 */
public class LaunchAssignedEbTask extends LaunchAssignedEbRunnable {

    public LaunchAssignedEbTask(UploadEB.LocationLoadTask task) {
        super(task);
    }
}
