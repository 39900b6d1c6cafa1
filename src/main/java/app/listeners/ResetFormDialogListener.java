/*
 * Dialog button handler that calls AddingHH_Form.resetForm on the form it was built with; the
 * dialog and the button pressed are not consulted.
 */
package app.listeners;

import android.content.DialogInterface;

import india.orgi.npr.AddingHH_Form;

public class ResetFormDialogListener implements DialogInterface.OnClickListener
{
    public final AddingHH_Form form;

    public ResetFormDialogListener(AddingHH_Form form)
    {
        this.form = form;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        AddingHH_Form.resetForm(form);
    }
}
