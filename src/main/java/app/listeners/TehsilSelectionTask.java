/*
 * Runnable that restores the permanent district from the first member record's district code and
 * then reloads that district's tehsils. On the first match it stores the district index on the
 * form, selects spinner row index + 1, and clears the tehsil lists and notifies their adapter. It
 * then fetches tehsils from the database for the selected state and that district, and rebuilds
 * the tehsil names with the choose-tehsil prompt first. A state must already be selected, because
 * its key is read from the state spinner position minus 1.
 */
package app.listeners;

import android.util.Log;

import india.orgi.npr.AddingHH_Form;
import india.orgi.npr.R;

import app.util.UiHelper;

public class TehsilSelectionTask implements Runnable {

    public final AddingHH_Form form;

    public TehsilSelectionTask(AddingHH_Form form) {
        this.form = form;
    }

    @Override
    public void run() {
        for (int i = 0; i < AddingHH_Form.getPermanentDistricts(form).size(); i++) {
            // Codes are compared as integers, so "05" matches "5"; a non-numeric districtCode or
            // serial number throws NumberFormatException.
            if (Integer.parseInt(AddingHH_Form.getPermanentDistricts(form).get(i).districtCode) == Integer.parseInt(AddingHH_Form.getMemberRecords(form).get(0).permanentDistrict)) {
                AddingHH_Form.setPermanentDistrictIndex(form, i);
                AddingHH_Form.getPermanentDistrictSpinner(form).setSelection(AddingHH_Form.getPermanentDistrictIndex(form) + 1);
                AddingHH_Form.getPermanentTehsils(form).clear();
                AddingHH_Form.getPermanentTehsilNames(form).clear();
                AddingHH_Form.getPermanentTehsilAdapter(form).notifyDataSetChanged();
                // State spinner row 1 maps to state index 0. A spinner still on its prompt row 0
                // gives index -1, which makes the list get throw.
                AddingHH_Form.setPermanentTehsils(form, AddingHH_Form.getDbHelper(form).getTehsils(
                        form,
                        AddingHH_Form.getPermanentStates(form).get(AddingHH_Form.getPermanentStateSpinner(form)
                                .getSelectedItemPosition() - 1).key,
                        AddingHH_Form.getPermanentDistricts(form).get(AddingHH_Form.getPermanentDistrictIndex(form)).districtCode
                ));
                UiHelper.addStringToList(form, R.string.choose_tehsil, AddingHH_Form.getPermanentTehsilNames(form));
                for (int k = 0; k < AddingHH_Form.getPermanentTehsils(form).size(); k++) {
                    AddingHH_Form.getPermanentTehsilNames(form).add(AddingHH_Form.getPermanentTehsils(form).get(k).name);
                }
                AddingHH_Form.getPermanentTehsilAdapter(form).notifyDataSetChanged();
                Log.e("1 tehsil list", "size-->" + AddingHH_Form.getPermanentTehsilNames(form).size());
                break;
            }
        }
    }

}
