/*
 * Keeps the address district spinner of AddingHH_Form in step with the address state spinner. A
 * real state row that differs from the remembered position replaces the district list with that
 * state's districts, rebuilds the names with a prompt first and records the position. Any other
 * callback empties the district and sub-district lists and resets the remembered position to -1.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.util.UiHelper;
import india.orgi.npr.AddingHH_Form;
import india.orgi.npr.R;

public class StateSelectionListener implements AdapterView.OnItemSelectedListener {
    public final AddingHH_Form form;

    public StateSelectionListener(AddingHH_Form form) {
        this.form = form;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
        // Example: with -1 remembered, choosing row 3 loads the districts for state index 2 and
        // remembers 3.
        if (AddingHH_Form.getAddressStateSpinner(form).getSelectedItemPosition() > 0 && AddingHH_Form.getPresentStatePosition(form) != position) {
            // Sub-districts depend on the district, so they are emptied with it. Both adapters are
            // notified so neither spinner shows stale rows.
            AddingHH_Form.getSubDistricts(form).clear();
            AddingHH_Form.getAddressDistrictNames(form).clear();
            AddingHH_Form.getSubDistrictNames(form).clear();
            AddingHH_Form.getAddressDistrictNames(form).clear();
            AddingHH_Form.getAddressDistrictAdapter(form).notifyDataSetChanged();
            AddingHH_Form.getSubDistrictAdapter(form).notifyDataSetChanged();
            // position - 1 maps the spinner position to the state list, because the names list starts
            // with a prompt row.
            AddingHH_Form.setDistricts(form, AddingHH_Form.getDbHelper(form).getDistrictsByState(form, AddingHH_Form.getAddressStates(form).get(position - 1).key));
            UiHelper.addStringToList(form, R.string.choose_district, AddingHH_Form.getAddressDistrictNames(form));
            // Names are added in district order after the prompt, so district j is row j + 1.
            for (int j = 0; j < AddingHH_Form.getDistricts(form).size(); j++) {
                AddingHH_Form.getAddressDistrictNames(form).add(AddingHH_Form.getDistricts(form).get(j).detail);
            }
            AddingHH_Form.getAddressDistrictAdapter(form).notifyDataSetChanged();
            // Remembering the row makes a repeated callback for the same row fail the check above.
            AddingHH_Form.setPresentStatePosition(form, position);
            return;
        }
        // Reached for the prompt row or an unchanged position. Both lists are emptied and both
        // adapters are notified, and the next real state loads again.
        AddingHH_Form.getDistricts(form).clear();
        AddingHH_Form.getSubDistricts(form).clear();
        AddingHH_Form.getAddressDistrictNames(form).clear();
        AddingHH_Form.getSubDistrictNames(form).clear();
        AddingHH_Form.getAddressDistrictAdapter(form).notifyDataSetChanged();
        AddingHH_Form.getSubDistrictAdapter(form).notifyDataSetChanged();
        // -1 is not a spinner position, so any later real row passes the check.
        AddingHH_Form.setPresentStatePosition(form, -1);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }


}
