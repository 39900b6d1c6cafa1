/*
 * Selects the birth state at a given index and reloads the birth district spinner from the
 * database for that state. The choose-district prompt is placed before the district names.
 */
package app.listeners;

import app.util.UiHelper;

import india.orgi.npr.AddingHH_Form;
import india.orgi.npr.R;

public class StateSelectTask implements Runnable {
    public final AddingHH_Form form;
    public final int position;

    public StateSelectTask(AddingHH_Form form, int position) {
        this.form = form;
        this.position = position;
    }

    @Override
    public void run() {
        // The spinner is set to position + 1 while the states list is read at position. So
        // position counts states without the leading spinner entry, and position 0 selects spinner
        // item 1.
        AddingHH_Form.getBirthStateSpinner(form).setSelection(position + 1);
        AddingHH_Form.getBirthDistricts(form).clear();
        AddingHH_Form.getBirthDistrictNames(form).clear();
        AddingHH_Form.getBirthDistrictAdapter(form).notifyDataSetChanged();
        AddingHH_Form.setBirthDistricts(form,AddingHH_Form.getDbHelper(form).getDistrictsByState(form, AddingHH_Form.getBirthStates(form).get(position).key));
        UiHelper.addStringToList( form, R.string.choose_district, AddingHH_Form.getBirthDistrictNames(form));
        for (int r = 0; r < AddingHH_Form.getBirthDistricts(form).size(); r++) {
            AddingHH_Form.getBirthDistrictNames(form).add(AddingHH_Form.getBirthDistricts(form).get(r).detail);
        }
        AddingHH_Form.getBirthDistrictAdapter(form).notifyDataSetChanged();
    }
}
