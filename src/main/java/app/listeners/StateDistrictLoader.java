/*
 * Runnable that restores the permanent state from the first member record when that value is all
 * digits, and then loads that state's districts. It finds the state whose numeric key equals the
 * record's value, stores that index on the form and selects spinner row index + 1. It then
 * rebuilds the permanent district and district-name lists from the database. An empty or
 * non-numeric value skips the whole step.
 */
package app.listeners;

import android.util.Log;

import india.orgi.npr.AddingHH_Form;
import india.orgi.npr.R;

import app.util.UiHelper;

public class StateDistrictLoader implements Runnable {

    public final AddingHH_Form form;

    public StateDistrictLoader(AddingHH_Form form) {
        this.form = form;
    }

    @Override
    public void run() {
        //fill the state
        if (AddingHH_Form.getMemberRecords(form).get(0).permanentState.matches("[0-9]+")) {
            // This loop runs only after permanentState matched one or more digits, so an empty
            // value or a state name never reaches parseInt. Keys are compared as integers, so "09"
            // matches "9".
            for (int i = 0; i < AddingHH_Form.getPermanentStates(form).size(); i++) {
                if (Integer.parseInt(AddingHH_Form.getPermanentStates(form).get(i).key) == Integer.parseInt(AddingHH_Form.getMemberRecords(form).get(0).permanentState)) {
                    AddingHH_Form.setPermanentStateIndex(form, i);
                    AddingHH_Form.getPermanentStateSpinner(form).setSelection(AddingHH_Form.getPermanentStateIndex(form) + 1);
                    AddingHH_Form.getPermanentDistricts(form).clear();
                    AddingHH_Form.getPermanentDistrictNames(form).clear();
                    AddingHH_Form.getPermanentDistrictAdapter(form).notifyDataSetChanged();
                    // The districts are added into the just-cleared list with addAll, so the list
                    // object itself is kept rather than replaced.
                    AddingHH_Form.getPermanentDistricts(form).addAll(AddingHH_Form.getDbHelper(form).getDistrictsByState(form, AddingHH_Form.getPermanentStates(form).get(AddingHH_Form.getPermanentStateIndex(form)).key));
                    UiHelper.addStringToList(form, R.string.choose_district, AddingHH_Form.getPermanentDistrictNames(form));
                    for (int j = 0; j < AddingHH_Form.getPermanentDistricts(form).size(); j++) {
                        AddingHH_Form.getPermanentDistrictNames(form).add(AddingHH_Form.getPermanentDistricts(form).get(j).detail);
                    }
                    AddingHH_Form.getPermanentDistrictAdapter(form).notifyDataSetChanged();
                    Log.e("1 dist list", "size-->" + AddingHH_Form.getPermanentDistrictNames(form).size());
                    break;
                }
            }
        }
    }

}
