/*
 * Loads the mother state choices. If the mother country spinner is past 0 and the chosen position
 * is 83, it empties the mother state lists and adds the choose_state prompt. It then adds the
 * value of each state from the database helper and notifies the state adapter. Any other case
 * empties both the mother state and mother district lists and refreshes both adapters, so no
 * districts stay listed without states.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.util.UiHelper;

import india.orgi.npr.AddingHH_Form;
import india.orgi.npr.R;


public class StateSelectListener implements AdapterView.OnItemSelectedListener {
    private final AddingHH_Form form;

    public StateSelectListener(AddingHH_Form form) { this.form = form; }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        boolean somethingSelected = AddingHH_Form.getMotherCountrySpinner(form).getSelectedItemPosition() > 0;
        // only list position 83 loads the state choices
        if (somethingSelected && position == 83)
        {
            AddingHH_Form.getMotherStateNames(form).clear();
            AddingHH_Form.getMotherStates(form).clear();
            UiHelper.addStringToList(form, R.string.choose_state, AddingHH_Form.getMotherStateNames(form));
            // The fetched list replaces the form's mother states, so the loop below reads the new
            // entries, not the list cleared above.
            AddingHH_Form.setMotherStates(form, AddingHH_Form.getDbHelper(form).getStates(form));
            for (int index = 0; index < AddingHH_Form.getMotherStates(form).size(); index++) {
                AddingHH_Form.getMotherStateNames(form).add(AddingHH_Form.getMotherStates(form).get(index).value);
            }
            AddingHH_Form.getMotherStateAdapter(form).notifyDataSetChanged();
        }
        else {
            AddingHH_Form.getMotherStateNames(form).clear();
            AddingHH_Form.getMotherStates(form).clear();
            AddingHH_Form.getMotherStateAdapter(form).notifyDataSetChanged();
            AddingHH_Form.getMotherDistricts(form).clear();
            AddingHH_Form.getMotherDistrictNames(form).clear();
            AddingHH_Form.getMotherDistrictAdapter(form).notifyDataSetChanged();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) { }
}
