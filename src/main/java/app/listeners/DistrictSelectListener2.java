/*
 * Reloads the mother district list when a state is picked. If the mother state spinner is past 0
 * and the position differs from the one stored on the form, it fetches districts for the state at
 * position - 1 from the database helper. The names are rebuilt as the choose_district prompt
 * followed by each district's detail, and the position is stored. That stored position is state
 * shared with the form, and it stops a second load for the same position.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.util.UiHelper;

import india.orgi.npr.AddingHH_Form;
import india.orgi.npr.R;


public class DistrictSelectListener2 implements AdapterView.OnItemSelectedListener {

    private final AddingHH_Form form;

    public DistrictSelectListener2 (AddingHH_Form form) { this.form = form; }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        boolean somethingSelected = AddingHH_Form.getMotherStateSpinner(form).getSelectedItemPosition() > 0;
        int currIndex = AddingHH_Form.getMotherStatePosition(form);
        if (somethingSelected && currIndex != position)
        {
            AddingHH_Form.getMotherDistricts(form).clear();
            AddingHH_Form.getMotherDistrictNames(form).clear();
            // Name rows start with a prompt, so position - 1 is the state list index and
            // position must be at least 1 here.
            AddingHH_Form.setMotherDistricts(form, AddingHH_Form.getDbHelper(form).getDistrictsByState(form, AddingHH_Form.getMotherStates(form).get(position-1).key));
            UiHelper.addStringToList(form, R.string.choose_district, AddingHH_Form.getMotherDistrictNames(form));
            for (int index = 0; index < AddingHH_Form.getMotherDistricts(form).size(); index++) {
                AddingHH_Form.getMotherDistrictNames(form).add(AddingHH_Form.getMotherDistricts(form).get(index).detail);
            }
            AddingHH_Form.getMotherDistrictAdapter(form).notifyDataSetChanged();
            // Stored after a load, so later calls compare against the last loaded position.
            AddingHH_Form.setMotherStatePosition(form, position);
        }
        else {
            // Reached when no state is chosen, and also when the position equals the stored one.
            // In both cases the lists are emptied and -1 is stored; no position equals -1, so the
            // next call with a state chosen loads again.
            AddingHH_Form.getMotherDistricts(form).clear();
            AddingHH_Form.getMotherDistrictNames(form).clear();
            AddingHH_Form.getMotherDistrictAdapter(form).notifyDataSetChanged();
            AddingHH_Form.setMotherStatePosition(form, -1);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) { }
}
