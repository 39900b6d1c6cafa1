package app.listeners;

import android.content.DialogInterface;

import india.orgi.npr.UploadEB;

/**
 * Handles Yes in the second completion dialog. It marks the pending locations completed through
 * the data manager, sets the completed flag to true, then posts a timeout runnable and runs a
 * CompletionUploadTask.
 */
public class UploadYesListener implements DialogInterface.OnClickListener {
    public final UploadCompletionDialogListener owner;

    public UploadYesListener(UploadCompletionDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // Marked before the upload task is created, so the locations are already completed when it
        // runs.
        UploadEB.getDataManager(owner.eb).markEbCompleted(UploadEB.getPendingLocations(owner.eb));

        UploadEB.setEbCompleted(owner.eb, true);

        final UploadEB.CompletionUploadTask task = owner.eb.new CompletionUploadTask();
        UploadEB.setTimeoutTask(owner.eb, owner.eb.new TimeoutRunnable(task));
        // Timeout in milliseconds: timeoutSeconds times 1000.
        UploadEB.getHandler(owner.eb).postDelayed(UploadEB.getTimeoutTask(owner.eb),
                UploadEB.getTimeoutSeconds(owner.eb) * 1000);
        task.execute();
    }
}
