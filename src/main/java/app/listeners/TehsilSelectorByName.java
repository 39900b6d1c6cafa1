/*
 * Runnable that restores the permanent district by name from the first member record and reloads
 * its tehsils. It scans district names from row 1, matching them ignoring case, and selects the
 * matching row. It then clears and refills the tehsil lists from the database for the selected
 * state and that district, with the choose-tehsil prompt first. Only the first match is used.
 */
package app.listeners;

import india.orgi.npr.AddingHH_Form;
import india.orgi.npr.R;

import app.util.UiHelper;

public class TehsilSelectorByName implements Runnable {

    public final AddingHH_Form form;

    public TehsilSelectorByName(AddingHH_Form form) {
        this.form = form;
    }

    @Override
    public void run() {
        for (int j = 1; j < AddingHH_Form.getPermanentDistrictNames(form).size(); j++) {
            if (AddingHH_Form.getPermanentDistrictNames(form).get(j).toLowerCase().equalsIgnoreCase(AddingHH_Form.getMemberRecords(form).get(0).permanentDistrict.toLowerCase())) {
                // Name row j is district j - 1 because row 0 of the names is the prompt, so row 4
                // uses district 3 in the tehsil lookup below.
                AddingHH_Form.getPermanentDistrictSpinner(form).setSelection(j);
                AddingHH_Form.getPermanentTehsils(form).clear();
                AddingHH_Form.getPermanentTehsilNames(form).clear();
                AddingHH_Form.getPermanentTehsilAdapter(form).notifyDataSetChanged();
                //Tehsil spinner
                AddingHH_Form.setPermanentTehsils(form, AddingHH_Form.getDbHelper(form).getTehsils(
                        form,
                        AddingHH_Form.getPermanentStates(form).get(AddingHH_Form.getPermanentStateSpinner(form)
                                .getSelectedItemPosition() - 1).key,
                        AddingHH_Form.getPermanentDistricts(form).get(j - 1).districtCode
                ));
                UiHelper.addStringToList(form, R.string.choose_tehsil, AddingHH_Form.getPermanentTehsilNames(form));
                for (int k = 0; k < AddingHH_Form.getPermanentTehsils(form).size(); k++) {
                    AddingHH_Form.getPermanentTehsilNames(form).add(AddingHH_Form.getPermanentTehsils(form).get(k).name);
                }
                AddingHH_Form.getPermanentTehsilAdapter(form).notifyDataSetChanged();
                break;
            }
        }
    }

}
