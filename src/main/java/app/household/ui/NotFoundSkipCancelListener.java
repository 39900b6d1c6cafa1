package app.household.ui;

import android.content.DialogInterface;

/**
 * set cancel button functionality
 */
public class NotFoundSkipCancelListener implements DialogInterface.OnClickListener {


    public final SkipOptionsClickListener owner;

    public NotFoundSkipCancelListener(SkipOptionsClickListener skipOptionsClickListener) {
        this.owner = skipOptionsClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.dialog.dismiss();
        owner.dialog.cancel();
    }
}
