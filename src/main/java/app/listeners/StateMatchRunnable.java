/*
 * Restores the father state from list element 3 and reloads that state's districts into the father
 * district list. DistrictMatchRunnable reads the same list for element 4, and both reach the form
 * through MaleMemberSelectListener.
 */
package app.listeners;

import app.util.UiHelper;
import india.orgi.npr.AddingHH_Form;
import india.orgi.npr.R;

import java.util.List;

public class StateMatchRunnable implements Runnable {
    public final MaleMemberSelectListener outer;
    public final List list;

    public StateMatchRunnable(MaleMemberSelectListener outer, List list) {
        this.outer = outer;
        this.list = list;
    }

    @Override
    public void run() {
        for (int i = 0; i < AddingHH_Form.getFatherStates(outer.form).size(); i++) {
            // Codes are compared as integers, so list element 3 must be a String of digits.
            if (Integer.parseInt(AddingHH_Form.getFatherStates(outer.form).get(i).key) == Integer.parseInt((String) list.get(3))) {
                AddingHH_Form.getFatherStateSpinner(outer.form).setSelection(i + 1);
                AddingHH_Form.getFatherDistricts(outer.form).clear();
                AddingHH_Form.getFatherDistrictNames(outer.form).clear();
                AddingHH_Form.getFatherDistrictAdapter(outer.form).notifyDataSetChanged();
                // addAll refills the existing district list rather than replacing it, so every
                // holder of that list sees the new districts.
                AddingHH_Form.getFatherDistricts(outer.form).addAll(AddingHH_Form.getDatabaseHelper(outer.form).getDistrictsByState(outer.form, AddingHH_Form.getFatherStates(outer.form).get(i).key));
                UiHelper.addStringToList(outer.form, R.string.choose_district, AddingHH_Form.getFatherDistrictNames(outer.form));
                for (int j = 0; j < AddingHH_Form.getFatherDistricts(outer.form).size(); j++) {
                    AddingHH_Form.getFatherDistrictNames(outer.form).add(AddingHH_Form.getFatherDistricts(outer.form).get(j).detail);
                }
                AddingHH_Form.getFatherDistrictAdapter(outer.form).notifyDataSetChanged();
                // Stops at the first match, so duplicate state keys load only the first state's
                // districts.
                break;
            }
        }
    }
}
