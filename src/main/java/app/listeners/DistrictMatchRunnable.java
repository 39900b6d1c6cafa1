/*
 * Selects the father district spinner entry whose code equals list element 4 compared as an
 * integer. It reads the father district list as it stands when run.
 */
package app.listeners;

import india.orgi.npr.AddingHH_Form;

import java.util.List;

/**
 * Selects the district whose districtCode matches list element 4.
 */
public class DistrictMatchRunnable implements Runnable {
    public final MaleMemberSelectListener outer;
    public final List list;

    public DistrictMatchRunnable(MaleMemberSelectListener outer, List list) {
        this.outer = outer;
        this.list = list;
    }

    @Override
    public void run() {
        // There is no break, so if several codes match, the last one stays selected. Both values
        // must parse as integers, and element 4 must be a String.
        for (int i = 0; i < AddingHH_Form.getFatherDistricts(outer.form).size(); i++) {
            if (Integer.parseInt(AddingHH_Form.getFatherDistricts(outer.form).get(i).districtCode) == Integer.parseInt((String) list.get(4))) {
                AddingHH_Form.getFatherDistrictSpinner(outer.form).setSelection(i + 1);
            }
        }
    }
}
