/*
 * Dialog button handler that closes the dialog stored on the owning MarkHeadClickListener rather
 * than the DialogInterface passed to onClick.
 */
package app.household.ui;

import android.content.DialogInterface;

public class DismissDialogListener implements DialogInterface.OnClickListener {

    public final MarkHeadClickListener parent;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.dialog.dismiss();
        parent.dialog.cancel();
    }

    public DismissDialogListener(MarkHeadClickListener markHeadClickListener) {
        parent = markHeadClickListener;
    }
}
