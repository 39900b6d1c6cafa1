/*
 * Rebuilds the father's district list behind fatherDistrictAdapter from
 * dbHelper.getDistrictsByState, keyed by the chosen entry of fatherStateList. The loaded position
 * is recorded in form.fatherStatePosition, which decides whether the next event reloads or empties
 * the list.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.util.UiHelper;

import india.orgi.npr.AddingHH_Form;
import india.orgi.npr.R;

/**
 * Father's birth state: reloads his districts when a different state is picked, and empties them
 * otherwise.
 */
public class DistrictSpinnerListener implements AdapterView.OnItemSelectedListener {
    private final AddingHH_Form form;

    public DistrictSpinnerListener(AddingHH_Form form) { this.form = form; }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
        // Example: picking position 3 loads districts and stores 3; a second event for 3 falls to
        // the else branch, empties the districts and stores -1; a third event for 3 loads them
        // again.
        if (form.fatherState.getSelectedItemPosition() > 0 && form.fatherStatePosition != pos) {
            form.fatherDistrictList.clear();
            form.fatherDistrictNames.clear();
            // pos - 1 skips the prompt row of the state names.
            form.fatherDistrictList = form.dbHelper.getDistrictsByState(form, form.fatherStateList.get(pos - 1).key);
            UiHelper.addStringToList(form, R.string.choose_district, form.fatherDistrictNames);
            for (int k = 0; k < form.fatherDistrictList.size(); k++) {
                form.fatherDistrictNames.add(form.fatherDistrictList.get(k).detail);
            }
            form.fatherDistrictAdapter.notifyDataSetChanged();
            form.fatherStatePosition = pos;
        } else {
            form.fatherDistrictList.clear();
            form.fatherDistrictNames.clear();
            form.fatherDistrictAdapter.notifyDataSetChanged();
            // -1 marks that no districts are loaded, so the next pick of any real state reloads
            // them.
            form.fatherStatePosition = -1;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) { }
}
