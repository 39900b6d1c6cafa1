/*
 * Handles NO on the head-marking confirmation by dismissing and then cancelling the dialog stored
 * in the owning HeadMarkClickListener.
 */
package app.listeners;

import android.content.DialogInterface;

public class CancelHeadListener implements DialogInterface.OnClickListener {
    public final HeadMarkClickListener holder;

    public CancelHeadListener(HeadMarkClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        holder.mAlertDialog.dismiss();
        holder.mAlertDialog.cancel();
    }
}
