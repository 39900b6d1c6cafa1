/*
 * Dialog button handler that either closes the household form or first asks for a signature. On
 * status "5" it reads the household's completed status, signature flag and household status from
 * the database. It shows the signature dialog only when all three conditions hold; in every other
 * case it finishes the form.
 */
package app.listeners;

import android.content.DialogInterface;

import india.orgi.npr.AddingHH_Form;

public class NextStepListener implements DialogInterface.OnClickListener {

    public final AddingHH_Form form;

    public NextStepListener(AddingHH_Form form) {
        this.form = form;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Step "5" may still need the signature; on any other step the form closes.
        if (AddingHH_Form.getHhStatus(form).equalsIgnoreCase("5")) {
            int completedStatus = AddingHH_Form.getDbHelper(form).getHouseholdCompletedStatus(
                    form,
                    AddingHH_Form.getBlockNo(form),
                    AddingHH_Form.getSubEbNo(form),
                    AddingHH_Form.getHouseholdNo(form)
            );
            String signatureUpdated = AddingHH_Form.getDbHelper(form).getSignatureUpdated(form, AddingHH_Form.getHouseholdNo(form));
            int householdStatus = AddingHH_Form.getDbHelper(form).getHouseholdStatus(
                    form,
                    AddingHH_Form.getBlockNo(form),
                    AddingHH_Form.getSubEbNo(form),
                    AddingHH_Form.getHouseholdNo(form)
            );
            // The dialog opens when householdStatus is not 2, 3 or 4, completedStatus is 1 or 2,
            // and the flag is "0". For example, household 1, completed 2 and flag "0" opens it,
            // while household 3 or flag "1" finishes the form.
            if (!(householdStatus == 4 || householdStatus == 3 || householdStatus == 2) && (completedStatus == 1 || completedStatus == 2) && signatureUpdated.equalsIgnoreCase("0")) {
                AddingHH_Form.showSignatureDialog(form, AddingHH_Form.getHouseholdNo(form), AddingHH_Form.getBlockNo(form), AddingHH_Form.getSubEbNo(form));
            } else {
                form.finish();
            }
        } else {
            form.finish();
        }
    }

}
