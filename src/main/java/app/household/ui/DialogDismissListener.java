/*
 * Cancel button of the head chooser: it dismisses and cancels the chooser dialog without changing
 * any member record.
 */
package app.household.ui;

import android.app.AlertDialog;
import android.view.View;

public class DialogDismissListener implements View.OnClickListener
{

    public final AlertDialog dialog;

    public DialogDismissListener(final DeadClickListener deadClickListener, final AlertDialog
            dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
        dialog.cancel();
    }
}
