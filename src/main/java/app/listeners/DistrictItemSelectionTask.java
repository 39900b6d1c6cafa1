/*
 * Runnable that selects the permanent tehsil spinner row whose name matches the first member
 * record's permanentSubDistrict, ignoring case. The search starts at row 1, stops at the first
 * match, and leaves the selection unchanged when nothing matches.
 */
package app.listeners;

import india.orgi.npr.AddingHH_Form;

public class DistrictItemSelectionTask implements Runnable {

    public final AddingHH_Form form;

    public DistrictItemSelectionTask(AddingHH_Form form) {
        this.form = form;
    }

    @Override
    public void run() {
        for (int i = 1; i < AddingHH_Form.getPermanentTehsilNames(form).size(); i++) {
            if (AddingHH_Form.getPermanentTehsilNames(form).get(i).toLowerCase().equalsIgnoreCase(AddingHH_Form.getMemberRecords(form).get(0).permanentSubDistrict.toLowerCase())) {
                AddingHH_Form.getPermanentTehsilSpinner(form).setSelection(i);
                break;
            }
        }
    }

}
