/*
 * Ties the permanent address inputs to the country choice. If the permanent country spinner is
 * past 0 and the position is 83, it enables both address line fields and the pincode field. It
 * also fills the permanent state names with the choose_state prompt and then each state's value
 * from the database helper. Otherwise it disables and blanks those three fields and empties the
 * permanent state, district and tehsil lists and their names. It then refreshes all three adapters
 * so no stale rows remain.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.util.UiHelper;

import india.orgi.npr.AddingHH_Form;
import india.orgi.npr.R;


public class StateSpinnerEnableListener implements AdapterView.OnItemSelectedListener {
    private final AddingHH_Form form;

    public StateSpinnerEnableListener(AddingHH_Form form) { this.form = form; }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        boolean somethingSelected = AddingHH_Form.getPermanentCountrySpinner(form).getSelectedItemPosition() > 0;
        // only list position 83 enables the block fields and loads the state choices
        if (somethingSelected && position == 83) {
            AddingHH_Form.getPermanentAddressLine1Field(form).setEnabled(true);
            AddingHH_Form.getPermanentAddressLine2Field(form).setEnabled(true);
            AddingHH_Form.getPermanentPincodeField(form).setEnabled(true);
            AddingHH_Form.getPermanentStateNames(form).clear();
            AddingHH_Form.getPermanentStates(form).clear();
            // The prompt takes name row 0, so the state at list index i appears at row i + 1.
            UiHelper.addStringToList(form, R.string.choose_state, AddingHH_Form.getPermanentStateNames(form));
            AddingHH_Form.setPermanentStates(form, AddingHH_Form.getDbHelper(form).getStates(form));
            // Names are read from getPermanentStates, which must hold the loaded states by this
            // point.
            for (int index = 0; index < AddingHH_Form.getPermanentStates(form).size(); index++) {
                AddingHH_Form.getPermanentStateNames(form).add(AddingHH_Form.getPermanentStates(form).get(index).value);
            }
            AddingHH_Form.getPermanentStateAdapter(form).notifyDataSetChanged();
        }
        else {
            AddingHH_Form.getPermanentAddressLine1Field(form).setEnabled(false);
            AddingHH_Form.getPermanentAddressLine2Field(form).setEnabled(false);
            AddingHH_Form.getPermanentPincodeField(form).setEnabled(false);
            // Text is cleared as well as disabled, so a value typed under an earlier choice does
            // not stay in the fields.
            AddingHH_Form.getPermanentAddressLine1Field(form).setText("");
            AddingHH_Form.getPermanentAddressLine2Field(form).setText("");
            AddingHH_Form.getPermanentPincodeField(form).setText("");
            // Districts and tehsils depend on the state, so they are emptied along with it and
            // their spinners show nothing.
            AddingHH_Form.getPermanentStates(form).clear();
            AddingHH_Form.getPermanentDistricts(form).clear();
            AddingHH_Form.getPermanentTehsils(form).clear();
            AddingHH_Form.getPermanentStateNames(form).clear();
            AddingHH_Form.getPermanentDistrictNames(form).clear();
            AddingHH_Form.getPermanentTehsilNames(form).clear();
            AddingHH_Form.getPermanentStateAdapter(form).notifyDataSetChanged();
            AddingHH_Form.getPermanentDistrictAdapter(form).notifyDataSetChanged();
            AddingHH_Form.getPermanentTehsilAdapter(form).notifyDataSetChanged();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) { }
}
