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

        int status =AddingHH_Form.getDbHelper(form).getHouseholdCompletedStatus(form, AddingHH_Form.getBlockNo(form), AddingHH_Form.getSubEbNo(form), AddingHH_Form.getHhNo(form));
        String updated = AddingHH_Form.getDbHelper(form).getSignatureUpdated(form, AddingHH_Form.getHhNo(form));
        int ismarked = AddingHH_Form.getDbHelper(form).getHouseholdStatus(form, AddingHH_Form.getBlockNo(form), AddingHH_Form.getSubEbNo(form), AddingHH_Form.getHhNo(form));
        // Marked states 2, 3 and 4 close the form whatever the household status.
        if (ismarked == 4 || ismarked == 3 || ismarked == 2) {
            form.finish();
        } else if (status == 1 || status == 2) {
            // updated must be non-null. Only a "0" flag with status 1 or 2 keeps the form open and
            // reports it as incomplete.
            if (updated.equalsIgnoreCase("0")) {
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
