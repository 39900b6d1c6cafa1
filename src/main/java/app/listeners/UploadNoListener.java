package app.listeners;

import android.content.DialogInterface;

import india.orgi.npr.UploadEB;

/**
 * Handles No in the second completion dialog. It closes the dialog, sets the completed flag to
 * false and starts a CompletionUploadTask with a timeout runnable posted on the activity's
 * handler.
 */
public class UploadNoListener implements DialogInterface.OnClickListener {
    public final UploadCompletionDialogListener owner;

    public UploadNoListener(UploadCompletionDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        UploadEB.setEbCompleted(owner.eb, false);

        // The task is stored inside the timeout runnable before it starts, so the timeout can
        // refer to the running task.
        final UploadEB.CompletionUploadTask task = owner.eb.new CompletionUploadTask();
        UploadEB.setTimeoutTask(owner.eb, owner.eb.new TimeoutRunnable(task));
        UploadEB.getHandler(owner.eb).postDelayed(UploadEB.getTimeoutTask(owner.eb),
                UploadEB.getTimeoutSeconds(owner.eb) * 1000);
        task.execute();
    }
}
