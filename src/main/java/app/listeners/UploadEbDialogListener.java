/*
 * Closes the dialog and opens SupervisorUploadEB, passing the table chooser and the chosen EB from
 * Supervisor_View.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import india.orgi.npr.SupervisorUploadEB;
import india.orgi.npr.Supervisor_View;

public class UploadEbDialogListener implements DialogInterface.OnClickListener {
    public final Supervisor_View view;

    public UploadEbDialogListener(Supervisor_View view) {
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        Intent intent = new Intent(view, SupervisorUploadEB.class);
        intent.putExtra("SUP_EB_TABLE_CHOOSER", Supervisor_View.getEbTableChooser(view));
        intent.putExtra("choosedEb", Supervisor_View.getChosenEb(view));
        // ebCompletion is false and ENTRY is the string "3", the same extras that
        // UploadEbNoClickListener sends.
        intent.putExtra("ebCompletion", false);
        intent.putExtra("ENTRY", "3");
        view.startActivity(intent);
    }
}
