package app.household.ui;

import android.app.AlertDialog;
import android.view.View;

/**
 * View click handler that closes the dialog passed in.
 */
public class AlertDismissListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public AlertDismissListener(SkipDialogOpener skipDialogOpener, AlertDialog dialog) {
        this.dialog=dialog;
    }

    @Override
    public void onClick(View view) {
        // Calling cancel after dismiss still notifies any cancel listener.
        dialog.dismiss();
        dialog.cancel();
    }
}
