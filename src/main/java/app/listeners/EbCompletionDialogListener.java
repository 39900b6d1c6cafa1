package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;

import india.orgi.npr.R;
import india.orgi.npr.Supervisor_View;

/**
 * Shows a second, non-cancellable confirmation.
 */
public class EbCompletionDialogListener implements DialogInterface.OnClickListener {
    public final Supervisor_View view;

    public EbCompletionDialogListener(Supervisor_View view) {
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(view);
        builder1.setMessage(R.string.eb_completion_alert2)
                .setTitle(R.string.eb_completion_alert2_title);
        // Not cancellable, so the user must pick Yes (signature capture) or No (upload without
        // completion).
        builder1.setCancelable(false);
        builder1.setPositiveButton(
                "Yes",
                new OpenSignatureOnClickListener(this));
        builder1.setNegativeButton(
                "No",
                new UploadEbNoClickListener(this));
        AlertDialog alert2 = builder1.create();
        alert2.show();
    }
}
