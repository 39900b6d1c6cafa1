/*
 * The match ignores case and starts at row 1, so the leading row is never chosen. The search stops
 * at the first match, and when nothing matches the spinner keeps its current row.
 */
package app.listeners;

import india.orgi.npr.AddingHH_Form;

/**
 * Selects the birth district spinner row that matches the first member record's birthDistrict.
 */
public class DistrictSelectionTask implements Runnable {

    public final AddingHH_Form form;

    public DistrictSelectionTask(AddingHH_Form form) {
        this.form = form;
    }

    @Override
    public void run() {
        for (int i = 1; i < AddingHH_Form.getBirthDistrictNames(form).size(); i++) {
            if (AddingHH_Form.getBirthDistrictNames(form).get(i).toLowerCase().equalsIgnoreCase(AddingHH_Form.getMemberRecords(form).get(0).birthDistrict.toLowerCase())) {
                AddingHH_Form.getBirthDistrictSpinner(form).setSelection(i);
                break;
            }
        }
    }
}
