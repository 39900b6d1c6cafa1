/*
 * Cancel button of the confirm-death prompt: it closes the dialog held by the paired
 * DeadCheckListener and unchecks the row's died radio, so the member stays unmarked.
 */
package app.household.ui;

import android.content.DialogInterface;

public class DeadCancelListener implements DialogInterface.OnClickListener
{

    public final DeadCheckListener deadCheckListener;

    public DeadCancelListener(DeadCheckListener deadCheckListener)
    {
        this.deadCheckListener = deadCheckListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        deadCheckListener.dialog.dismiss();
        deadCheckListener.dialog.cancel();
        MemberAdapter.MemberViewHolder.getDiedRadio(deadCheckListener.member).setChecked(false);
    }
}
