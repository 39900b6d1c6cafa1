/*
 * Refills AddingHH_Form's present sub-district names from the database whenever a new district
 * position is selected, using the state and district chosen on the form. presentDistrictPosition
 * records which district the list was built for, or -1 once the list has been emptied.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.util.UiHelper;

import india.orgi.npr.AddingHH_Form;
import india.orgi.npr.R;

/**
 * Present district: reloads the present sub-districts for the chosen state and district, tracked
 * by the district position.
 */
public class PresentStateListener implements AdapterView.OnItemSelectedListener {
    private final AddingHH_Form form;

    public PresentStateListener(AddingHH_Form form) { this.form = form; }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        // Loads only when the district spinner has a real choice, position 0 being the prompt, and
        // the position differs from the one loaded last; any other case, the same position
        // included, takes the emptying branch.
        if (form.presentDistrict.getSelectedItemPosition() > 0 && form.presentDistrictPosition != position) {
            form.presentSubDistrictNames.clear();
            form.presentSubDistrictList.clear();
            // Both indexes subtract one for the prompt row.
            form.presentSubDistrictList = form.dbHelper.getTehsils(form, form.presentStateList.get(form.presentState.getSelectedItemPosition() - 1).key, form.presentDistrictList.get(position - 1).districtCode);
            // Row 0 of the names is the choose_tehsil prompt, so name i+1 matches sub-district i;
            // with state position 3 and district position 2 the lookup uses state entry 2 and
            // district entry 1.
            UiHelper.addStringToList(form, R.string.choose_tehsil, form.presentSubDistrictNames);
            for (int i = 0; i < form.presentSubDistrictList.size(); i++) {
                form.presentSubDistrictNames.add(form.presentSubDistrictList.get(i).name);
            }
            form.presentSubDistrictAdapter.notifyDataSetChanged();
            form.presentDistrictPosition = position;
        }
        else {
            form.presentSubDistrictList.clear();
            form.presentSubDistrictNames.clear();
            form.presentSubDistrictAdapter.notifyDataSetChanged();
            // -1 matches no spinner position, so the next real choice always reloads the list.
            form.presentDistrictPosition = -1;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) { }
}
