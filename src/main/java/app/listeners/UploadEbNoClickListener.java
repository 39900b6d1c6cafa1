/*
 * Handles No on the completion-signature prompt by closing it and opening SupervisorUploadEB
 * without a signature.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import india.orgi.npr.SupervisorUploadEB;
import india.orgi.npr.Supervisor_View;

public class UploadEbNoClickListener implements DialogInterface.OnClickListener {
    public final EbCompletionDialogListener owner;

    public UploadEbNoClickListener(EbCompletionDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        Intent intent = new Intent(owner.view, SupervisorUploadEB.class);
        // The activity comes from the owning listener's view. The extras match those
        // UploadEbDialogListener sends, including ebCompletion false and ENTRY "3".
        intent.putExtra("SUP_EB_TABLE_CHOOSER", Supervisor_View.getEbTableChooser(owner.view));
        intent.putExtra("choosedEb", Supervisor_View.getChosenEb(owner.view));
        intent.putExtra("ebCompletion", false);
        intent.putExtra("ENTRY", "3");
        owner.view.startActivity(intent);
    }
}
