/*
 * Rebuilds the birth-district list behind birthDistrictAdapter from dbHelper.getDistrictsByState,
 * keyed by the chosen entry of birthStateList. The loaded position is recorded in
 * form.birthStatePosition, which decides whether the next event reloads or empties the list.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.util.UiHelper;

import india.orgi.npr.AddingHH_Form;
import india.orgi.npr.R;

/**
 * Birth state: reloads the birth districts for the chosen state, and empties them for the prompt
 * row or a repeated position.
 */
public class DistrictSelectListener implements AdapterView.OnItemSelectedListener {
    private final AddingHH_Form form;

    public DistrictSelectListener(AddingHH_Form form) { this.form = form; }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Example: picking position 5 loads districts and stores 5; a second event for 5 takes the
        // else branch, empties the districts and stores -1; a third event for 5 loads them again.
        if (form.birthState.getSelectedItemPosition() > 0 && form.birthStatePosition != position) {
            form.birthDistrictList.clear();
            form.birthDistricts.clear();
            // position - 1 skips the prompt row of the state names.
            form.birthDistrictList = form.dbHelper.getDistrictsByState(form, form.birthStateList.get(position - 1).key);
            UiHelper.addStringToList(form, R.string.choose_district, form.birthDistricts);
            for (int index = 0; index < form.birthDistrictList.size(); index++) {
                form.birthDistricts.add(form.birthDistrictList.get(index).detail);
            }
            form.birthDistrictAdapter.notifyDataSetChanged();
            form.birthStatePosition = position;
        }
        else {
            form.birthDistrictList.clear();
            form.birthDistricts.clear();
            form.birthDistrictAdapter.notifyDataSetChanged();
            // -1 marks that no districts are loaded, so the next pick of any real state reloads
            // them.
            form.birthStatePosition = -1;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) { }
}
