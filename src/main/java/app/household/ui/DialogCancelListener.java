package app.household.ui;

import android.content.DialogInterface;

/**
 * Closes holder's dialog and writes nothing. Any button index behaves the same.
 */
public class DialogCancelListener implements DialogInterface.OnClickListener {
    public final SkipConfirmClickListener holder;

    public DialogCancelListener(SkipConfirmClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        holder.dialog.dismiss();
        holder.dialog.cancel();
    }
}
