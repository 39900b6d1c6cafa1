package app.listeners;

import android.content.DialogInterface;

import india.orgi.npr.UploadEB;

/**
 * Closes the dialog, sets the completed flag to false and starts a CompletionUploadTask. A timeout
 * runnable wrapping the task is posted first.
 */
public class UploadConfirmListener implements DialogInterface.OnClickListener {
    public final UploadEB eb;

    public UploadConfirmListener(UploadEB eb) {
        this.eb = eb;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();

        UploadEB.setEbCompleted(eb, false);

        final UploadEB.CompletionUploadTask task = eb.new CompletionUploadTask();
        UploadEB.setTimeoutTask(eb, eb.new TimeoutRunnable(task));
        // Seconds are converted to the handler's milliseconds: a value of 30 gives 30000. The
        // timeout is posted before execute, so it counts from the start of the upload.
        UploadEB.getHandler(eb).postDelayed(UploadEB.getTimeoutTask(eb),
                UploadEB.getTimeoutSeconds(eb) * 1000);
        task.execute();
    }
}
