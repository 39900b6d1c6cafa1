/*
 * Rebuilds the "last" state choices when a spinner selection arrives. If the last country spinner
 * is past position 0 and the chosen position is 83, it refills the last state names with the
 * choose_state prompt and then each state's value from the database helper. Any other case empties
 * the last state and district lists and their names. The lists and adapters belong to the form and
 * are reached through its static accessors, so each change is followed by notifyDataSetChanged.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.util.UiHelper;

import india.orgi.npr.AddingHH_Form;
import india.orgi.npr.R;


public class BlockStateSelectListener implements AdapterView.OnItemSelectedListener {
    private final AddingHH_Form form;

    public BlockStateSelectListener(AddingHH_Form form) { this.form = form; }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

        // Only a country position above 0 counts as a selection; position 0 always falls through
        // to the clearing branch.
        boolean somethingSelected = AddingHH_Form.getLastCountrySpinner(form).getSelectedItemPosition() > 0;
        // only list position 83 loads the state choices
        if (somethingSelected && position == 83) {
            AddingHH_Form.getLastStateNames(form).clear();
            AddingHH_Form.getLastStates(form).clear();
            UiHelper.addStringToList(form, R.string.choose_state, AddingHH_Form.getLastStateNames(form));
            AddingHH_Form.setLastStates(form, AddingHH_Form.getDbHelper(form).getStates(form));
            for (int index = 0; index < AddingHH_Form.getLastStates(form).size(); index++) {
                AddingHH_Form.getLastStateNames(form).add(AddingHH_Form.getLastStates(form).get(index).value);
            }
            AddingHH_Form.getLastStateAdapter(form).notifyDataSetChanged();

        }
        else {
            AddingHH_Form.getLastStateNames(form).clear();
            AddingHH_Form.getLastDistrictNames(form).clear();
            AddingHH_Form.getLastStates(form).clear();
            AddingHH_Form.getLastDistricts(form).clear();
            AddingHH_Form.getLastStateAdapter(form).notifyDataSetChanged();
            AddingHH_Form.getLastDistrictAdapter(form).notifyDataSetChanged();

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) { }
}
