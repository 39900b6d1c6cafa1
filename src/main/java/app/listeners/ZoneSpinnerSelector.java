/*
 * Restores the mother district spinner from the first census form's motherDistrict code, but only
 * when that code is all digits.
 */
package app.listeners;

import india.orgi.npr.AddingHH_Form;

/**
 * Picks the second district spinner entry whose districtCode equals motherDistrict as an integer.
 */
public class ZoneSpinnerSelector implements Runnable {
    public final AddingHH_Form form;

    public ZoneSpinnerSelector(AddingHH_Form form) {
        this.form = form;
    }

    @Override
    public void run() {
        if (AddingHH_Form.getCensusForms(form).get(0).motherDistrict.matches("[0-9]+")) {
            for (int i = 0; i < AddingHH_Form.getMotherDistricts(form).size(); i++) {
                // Both values must parse as integers, so "07" matches "7". The first match is
                // selected at i + 1, and the search stops.
                if (Integer.parseInt(AddingHH_Form.getMotherDistricts(form).get(i).districtCode)
                        == Integer.parseInt(AddingHH_Form.getCensusForms(form).get(0).motherDistrict)) {
                    AddingHH_Form.getMotherDistrictSpinner(form).setSelection(i + 1);
                    break;
                }
            }
        }
    }
}
