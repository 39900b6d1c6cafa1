package app.household.ui;

import android.content.DialogInterface;

/**
 * Listener to remove and cancel the dialog
 */
public class LockedSkipCancelListener implements DialogInterface.OnClickListener {
    public final SkipOptionsClickListener owner;

    public LockedSkipCancelListener(SkipOptionsClickListener skipOptionsClickListener) {
        this.owner = skipOptionsClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.dialog.dismiss();
        owner.dialog.cancel();
    }
}
