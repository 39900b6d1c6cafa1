/*
 * Runnable that restores the permanent state by name from the first member record and reloads its
 * districts. It scans state names from row 1, compares them ignoring case and selects the matching
 * row. It then fetches that state's districts from the database and rebuilds the district names
 * with the choose-district prompt first. Only the first match is used; with no match nothing
 * changes.
 */
package app.listeners;

import android.util.Log;

import india.orgi.npr.AddingHH_Form;
import india.orgi.npr.R;

import app.util.UiHelper;

public class StateSelectionTask implements Runnable {

    public final AddingHH_Form form;

    public StateSelectionTask(AddingHH_Form form) {
        this.form = form;
    }

    @Override
    public void run() {
        Log.e("p birth State", "-->" + AddingHH_Form.getMemberRecords(form).get(0).permanentState + " list size " + AddingHH_Form.getPermanentStateNames(form).size());
        for (int i = 1; i < AddingHH_Form.getPermanentStateNames(form).size(); i++) {
            Log.e("p birth State list", "-->" + AddingHH_Form.getPermanentStateNames(form).get(i) + " && i = " + i);
            if (AddingHH_Form.getPermanentStateNames(form).get(i).equalsIgnoreCase(AddingHH_Form.getMemberRecords(form).get(0).permanentState)) {
                AddingHH_Form.getPermanentStateSpinner(form).setSelection(i);
                AddingHH_Form.getPermanentDistricts(form).clear();
                AddingHH_Form.getPermanentDistrictNames(form).clear();
                AddingHH_Form.getPermanentDistrictAdapter(form).notifyDataSetChanged();
                // --i turns the name row into the state list index, because the names carry a
                // leading prompt row; for example, name row 3 is state 2. The loop breaks right
                // after, so the changed i is not reused.
                AddingHH_Form.setPermanentDistricts(form, AddingHH_Form.getDbHelper(form).getDistrictsByState(form, AddingHH_Form.getPermanentStates(form).get(--i).key));
                UiHelper.addStringToList(form, R.string.choose_district, AddingHH_Form.getPermanentDistrictNames(form));
                for (int j = 0; j < AddingHH_Form.getPermanentDistricts(form).size(); j++) {
                    AddingHH_Form.getPermanentDistrictNames(form).add(AddingHH_Form.getPermanentDistricts(form).get(j).detail);
                }
                AddingHH_Form.getPermanentDistrictAdapter(form).notifyDataSetChanged();
                break;
            }
        }
    }

}
