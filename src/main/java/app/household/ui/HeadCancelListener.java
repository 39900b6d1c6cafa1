/*
 * NO on the new-head prompt: besides the prompt itself, it closes the member chooser held by
 * HeadSelectListener, leaving the member records unchanged.
 */
package app.household.ui;

import android.content.DialogInterface;

public class HeadCancelListener implements DialogInterface.OnClickListener
{

    public final HeadSelectListener headSelectListener;

    public HeadCancelListener(final HeadSelectListener headSelectListener)
    {
        this.headSelectListener = headSelectListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        headSelectListener.dialog.dismiss();
        headSelectListener.dialog.cancel();
    }


}
