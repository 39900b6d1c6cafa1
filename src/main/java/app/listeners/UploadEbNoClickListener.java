package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import india.orgi.npr.SupervisorUploadEB;
import india.orgi.npr.Supervisor_View;

/**
 * "No" choice: opens EB upload without marking completion.
 */
public class UploadEbNoClickListener implements DialogInterface.OnClickListener {
    public final EbCompletionDialogListener owner;

    public UploadEbNoClickListener(EbCompletionDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // The dialog is cancelled before the next screen starts.
        dialog.cancel();
        Intent i2 = new Intent(owner.view, SupervisorUploadEB.class);
        i2.putExtra("SUP_EB_TABLE_CHOOSER", Supervisor_View.getEbTableChooser(owner.view));
        i2.putExtra("choosedEb", Supervisor_View.getChosenEb(owner.view));
        // Same extras as UploadEbDialogListener.
        i2.putExtra("ebCompletion", false);
        i2.putExtra("ENTRY", "3");
        owner.view.startActivity(i2);
    }
}
