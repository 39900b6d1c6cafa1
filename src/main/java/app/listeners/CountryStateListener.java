/*
 * Reacts to selections on the birth-country spinner by rewriting the lists behind
 * birthStateAdapter and birthDistrictAdapter, then notifying each adapter so the dependent
 * spinners redraw. DistrictSelectListener later reads birthStateList from the form to load
 * districts for the chosen state.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.util.UiHelper;

import india.orgi.npr.AddingHH_Form;
import india.orgi.npr.R;

/**
 * Birth country: list position 83 (India) loads the birth states, any other choice empties the
 * birth states and districts.
 */
public class CountryStateListener implements AdapterView.OnItemSelectedListener {
    private final AddingHH_Form form;

    public CountryStateListener(AddingHH_Form form) { this.form = form; }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        // Both tests hold only when the newly selected row is 83, so the prompt row 0 and every
        // other row take the else branch.
        if (form.birthCountry.getSelectedItemPosition() > 0 && position == 83) {
            form.birthStates.clear();
            form.birthStateList.clear();
            // The prompt goes in first, so name row i+1 matches state list entry i.
            UiHelper.addStringToList(form, R.string.choose_state, form.birthStates);
            // The old list object was cleared above and the field now points at the fresh list
            // from getStates.
            form.birthStateList = form.dbHelper.getStates(form);
            for (int index = 0; index < form.birthStateList.size(); index++) {
                form.birthStates.add(form.birthStateList.get(index).value);
            }
            form.birthStateAdapter.notifyDataSetChanged();
        }
        else {
            // Districts are emptied as well, because they belong to a state of the earlier country
            // choice.
            form.birthStates.clear();
            form.birthStateList.clear();
            form.birthStateAdapter.notifyDataSetChanged();
            form.birthDistrictList.clear();
            form.birthDistricts.clear();
            form.birthDistrictAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) { }
}
