package app.listeners;

import india.orgi.npr.AddingHH_Form;

/**
 * Selects the last-residence district entry matching the first census form's lastResidenceDistrict code, if that
 * code is all digits.
 */
public class ResidentSpinnerSelector implements Runnable {
    public final AddingHH_Form form;

    public ResidentSpinnerSelector(AddingHH_Form form) {
        this.form = form;
    }

    @Override
    public void run() {
        if (AddingHH_Form.getCensusForms(form).get(0).lastResidenceDistrict.matches("[0-9]+")) {
            for (int i = 0; i < AddingHH_Form.getLastDistricts(form).size(); i++) {
                // Codes are compared as integers, so "07" matches "7". Every districtCode must
                // parse as an int.
                if (Integer.parseInt(AddingHH_Form.getLastDistricts(form).get(i).districtCode)
                        == Integer.parseInt(AddingHH_Form.getCensusForms(form).get(0).lastResidenceDistrict)) {
                    AddingHH_Form.getLastDistrictSpinner(form).setSelection(i + 1);
                    break;
                }
            }
        }
    }
}
