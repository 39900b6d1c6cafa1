/*
 * Selects the birth district spinner entry whose numeric code equals the first form record's
 * birthDistrict, stopping at the first match.
 */
package app.listeners;

import india.orgi.npr.AddingHH_Form;

public class HouseSpinnerTask implements Runnable {
    public final AddingHH_Form form;

    public HouseSpinnerTask(AddingHH_Form form) {
        this.form = form;
    }

    @Override
    public void run() {
        if (AddingHH_Form.getFormDataList(form).get(0).birthDistrict.matches("[0-9]+")) {
            for (int i = 0; i < AddingHH_Form.getBirthDistricts(form).size(); i++) {
                if (Integer.parseInt(AddingHH_Form.getBirthDistricts(form).get(i).districtCode) == Integer.parseInt(AddingHH_Form.getFormDataList(form).get(0).birthDistrict)) {
                    // The position is i + 1 because the birth district name list starts with a
                    // choose-district prompt.
                    AddingHH_Form.getBirthDistrictSpinner(form).setSelection(i + 1);
                    return;
                }
            }
        }
    }
}
