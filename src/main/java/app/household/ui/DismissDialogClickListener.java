package app.household.ui;

import android.app.AlertDialog;
import android.view.View;

/**
 * Listener to dismiss dialog
 */
public class DismissDialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissDialogClickListener(EbListAdapter2.EbViewHolder ebViewHolder, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        dialog.cancel();
    }

}
