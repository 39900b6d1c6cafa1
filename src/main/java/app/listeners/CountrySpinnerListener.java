/*
 * Reacts to selections on the father's country spinner by rewriting the lists behind
 * fatherStateAdapter and fatherDistrictAdapter, then notifying each adapter so the dependent
 * spinners redraw. DistrictSpinnerListener later reads fatherStateList from the form to load
 * districts for the chosen state.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.util.UiHelper;

import india.orgi.npr.AddingHH_Form;
import india.orgi.npr.R;

/**
 * Father's birth country: list position 83 (India) loads the father's states, any other choice
 * empties his states and districts.
 */
public class CountrySpinnerListener implements AdapterView.OnItemSelectedListener {
    private final AddingHH_Form form;

    public CountrySpinnerListener(AddingHH_Form form) { this.form = form; }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        // Both tests hold only when the newly selected row is 83, so the prompt row 0 and every
        // other row take the else branch.
        if (form.fatherCountry.getSelectedItemPosition() > 0 && position == 83) {
            form.fatherStateNames.clear();
            form.fatherStateList.clear();
            // The prompt goes in first, so name row i+1 matches state list entry i.
            UiHelper.addStringToList(form, R.string.choose_state, form.fatherStateNames);
            // The old list object was cleared above and the field now points at the fresh list
            // from getStates.
            form.fatherStateList = form.dbHelper.getStates(form);
            for (int index = 0; index < form.fatherStateList.size(); index++) {
                form.fatherStateNames.add(form.fatherStateList.get(index).value);
            }
            form.fatherStateAdapter.notifyDataSetChanged();
        }
        else {
            // Districts are emptied as well, because they belong to a state of the earlier country
            // choice.
            form.fatherStateNames.clear();
            form.fatherStateList.clear();
            form.fatherStateAdapter.notifyDataSetChanged();
            form.fatherDistrictList.clear();
            form.fatherDistrictNames.clear();
            form.fatherDistrictAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) { }
}
