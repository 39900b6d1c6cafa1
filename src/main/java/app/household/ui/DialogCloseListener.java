package app.household.ui;

import android.content.DialogInterface;

/**
 * Closes holder's dialog with no data change. The button index i is ignored.
 */
public class DialogCloseListener implements DialogInterface.OnClickListener {
    public final SkipConfirmClickListener holder;

    public DialogCloseListener(SkipConfirmClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        holder.dialog.dismiss();
        holder.dialog.cancel();
    }
}
