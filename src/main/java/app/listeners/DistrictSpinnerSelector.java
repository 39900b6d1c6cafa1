/*
 * Restores the father district spinner from the first census form's fatherDistrict code, using the
 * father district list as it stands when run.
 */
package app.listeners;

import india.orgi.npr.AddingHH_Form;

/**
 * Picks the district spinner entry whose districtCode equals fatherDistrict as an integer.
 */
public class DistrictSpinnerSelector implements Runnable {
    public final AddingHH_Form form;

    public DistrictSpinnerSelector(AddingHH_Form form) {
        this.form = form;
    }

    @Override
    public void run() {

        // Values that are not all digits, blank text included, skip the search, so parseInt is
        // reached only for digit strings.
        if (AddingHH_Form.getCensusForms(form).get(0).fatherDistrict.matches("[0-9]+")) {
            for (int i = 0; i < AddingHH_Form.getFatherDistricts(form).size(); i++) {
                if (Integer.parseInt(AddingHH_Form.getFatherDistricts(form).get(i).districtCode)
                        == Integer.parseInt(AddingHH_Form.getCensusForms(form).get(0).fatherDistrict)) {
                    // i + 1 skips the spinner's position 0, so a match at list index 0 selects
                    // entry 1; the search stops at the first match.
                    AddingHH_Form.getFatherDistrictSpinner(form).setSelection(i + 1);
                    break;
                }
            }
        }
    }
}
