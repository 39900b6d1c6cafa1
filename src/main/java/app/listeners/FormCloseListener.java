package app.listeners;

import android.content.DialogInterface;

import india.orgi.npr.AddingHH_Form;

public class FormCloseListener implements DialogInterface.OnClickListener {
    public final AddingHH_Form form;

    public FormCloseListener(AddingHH_Form form) {
        this.form = form;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        int completedStatus =AddingHH_Form.getDbHelper(form).getHouseholdCompletedStatus(form, AddingHH_Form.getBlockNo(form), AddingHH_Form.getSubEbNo(form), AddingHH_Form.getHhNo(form));
        String signatureUpdated = AddingHH_Form.getDbHelper(form).getSignatureUpdated(form, AddingHH_Form.getHhNo(form));
        int householdStatus = AddingHH_Form.getDbHelper(form).getHouseholdStatus(form, AddingHH_Form.getBlockNo(form), AddingHH_Form.getSubEbNo(form), AddingHH_Form.getHhNo(form));
        // Marked states 2, 3 and 4 close the form whatever the completed status.
        if (householdStatus == 4 || householdStatus == 3 || householdStatus == 2) {
            form.finish();
        } else if (completedStatus == 1 || completedStatus == 2) {
            // signatureUpdated must be non-null. Only a "0" flag with completed status 1 or 2 keeps the form open and
            // reports it as incomplete.
            if (signatureUpdated.equalsIgnoreCase("0")) {
                {
                    AddingHH_Form.onIncompleteHousehold(form,AddingHH_Form.getHhNo(form), AddingHH_Form.getBlockNo(form), AddingHH_Form.getSubEbNo(form));
                }
            } else {
                form.finish();
            }
        } else
            form.finish();
    }
}
