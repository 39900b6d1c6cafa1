/*
 * Dialog button handler that takes no action of its own; the dialog's own handling decides whether
 * it closes.
 */
package app.listeners;

import android.content.DialogInterface;

import india.orgi.npr.AddingHH_Form;

public class IgnoreDialogClickListener implements DialogInterface.OnClickListener
{

    public IgnoreDialogClickListener(AddingHH_Form form)
    {
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {

    }
}
