/*
 * Fills the permanent district list when a permanent state is chosen. If the permanent state
 * spinner is past 0 and the position differs from the stored permanent state position, it adds
 * districts for the state at position - 1, fetched from the database helper. It rebuilds the names
 * as a prompt plus each district's detail, notifies the adapter and stores the position.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.util.UiHelper;

import india.orgi.npr.AddingHH_Form;
import india.orgi.npr.R;


public class DistrictSpinnerListener2 implements AdapterView.OnItemSelectedListener {
    private final AddingHH_Form form;

    public DistrictSpinnerListener2(AddingHH_Form form) { this.form = form; }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        boolean somethingSelected = AddingHH_Form.getPermanentStateSpinner(form).getSelectedItemPosition() > 0;
        int currIndex = AddingHH_Form.getPermanentStatePosition(form);
        if (somethingSelected && currIndex != position)
        {
            AddingHH_Form.getPermanentDistricts(form).clear();
            AddingHH_Form.getPermanentDistrictNames(form).clear();
            // Districts are added into the form's existing list instead of replacing it, which is
            // why it was emptied just above; for position 2 the state key comes from states entry
            // 1.
            AddingHH_Form.getPermanentDistricts(form).addAll(AddingHH_Form.getDbHelper(form).getDistrictsByState(form, AddingHH_Form.getPermanentStates(form).get(position - 1).key));
            UiHelper.addStringToList(form, R.string.choose_district, AddingHH_Form.getPermanentDistrictNames(form));
            for (int index = 0; index < AddingHH_Form.getPermanentDistricts(form).size(); index++) {
                AddingHH_Form.getPermanentDistrictNames(form).add(AddingHH_Form.getPermanentDistricts(form).get(index).detail);
            }
            AddingHH_Form.getPermanentDistrictAdapter(form).notifyDataSetChanged();
            // Updated after a load, and cleared with the lists.
            AddingHH_Form.setPermanentStatePosition(form, position);
        }
        else {
            // Tehsils hang off a district, so they are emptied together with the districts.
            // Storing -1 lets the next call with a state chosen reload, since no position equals
            // -1.
            AddingHH_Form.getPermanentDistricts(form).clear();
            AddingHH_Form.getPermanentTehsils(form).clear();
            AddingHH_Form.getPermanentDistrictNames(form).clear();
            AddingHH_Form.getPermanentTehsilNames(form).clear();
            AddingHH_Form.getPermanentDistrictAdapter(form).notifyDataSetChanged();
            AddingHH_Form.getPermanentTehsilAdapter(form).notifyDataSetChanged();
            AddingHH_Form.setPermanentStatePosition(form, -1);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) { }
}
