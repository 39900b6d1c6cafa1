package app.household.ui;

import android.content.DialogInterface;

/**
 * Closes holder's dialog without changing any data. The button index is ignored.
 */
public class DialogDismissListener2 implements DialogInterface.OnClickListener {
    public final SkipConfirmClickListener holder;

    public DialogDismissListener2(SkipConfirmClickListener holder) {
        this.holder = holder;
    }


    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        holder.dialog.dismiss();
        holder.dialog.cancel();
    }
}
