/*
 * Answers the first completion prompt with a second dialog. Yes opens supervisor signature
 * capture, and No opens the EB upload screen directly. Both button listeners receive this listener
 * and reach the activity through its view field.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;

import india.orgi.npr.R;
import india.orgi.npr.Supervisor_View;

public class EbCompletionDialogListener implements DialogInterface.OnClickListener {
    public final Supervisor_View view;

    public EbCompletionDialogListener(Supervisor_View view) {
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(view);
        builder.setMessage(R.string.eb_completion_alert2)
                .setTitle(R.string.eb_completion_alert2_title);
        // Not cancelable, so back or an outside tap cannot close it; one of the two buttons must
        // be chosen.
        builder.setCancelable(false);
        builder.setPositiveButton(
                "Yes",
                new OpenSignatureOnClickListener(this));
        builder.setNegativeButton(
                "No",
                new UploadEbNoClickListener(this));
        AlertDialog alert = builder.create();
        alert.show();
    }
}
