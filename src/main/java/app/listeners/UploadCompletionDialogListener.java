package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;

import india.orgi.npr.R;
import india.orgi.npr.UploadEB;

/**
 * Reacts to a click in the first completion dialog by showing a second completion dialog. Yes goes
 * to UploadYesListener and No to UploadNoListener; each gets this listener so it can reach eb.
 */
public class UploadCompletionDialogListener implements DialogInterface.OnClickListener {
    public final UploadEB eb;

    public UploadCompletionDialogListener(UploadEB eb) {
        this.eb = eb;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AlertDialog.Builder builder = new AlertDialog.Builder(eb);
        builder.setMessage(R.string.eb_completion_alert2)
                .setTitle(R.string.eb_completion_alert2_title);
        // Not cancelable, so Back or a touch outside cannot dismiss the dialog without an answer.
        builder.setCancelable(false).setPositiveButton("Yes",
                new UploadYesListener(this))
                .setNegativeButton("No",
                        new UploadNoListener(this));

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
