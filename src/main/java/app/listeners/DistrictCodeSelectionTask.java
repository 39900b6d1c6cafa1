/*
 * Runnable that sets the address district for a SameAddressCheckListener owner and then reloads
 * that district's tehsils. It picks each district whose numeric code equals element 3 of the
 * form's address values, selects it in the address district spinner, and clears and refills the
 * address tehsil lists from the database. The district and tehsil lists are state held on the form
 * and reached through its static accessors. The address state spinner must already be on a real
 * state, because the state key is read from its position minus 1.
 */
package app.listeners;

import android.util.Log;

import india.orgi.npr.AddingHH_Form;
import india.orgi.npr.R;

import app.util.UiHelper;

public class DistrictCodeSelectionTask implements Runnable {

    public final SameAddressCheckListener owner;

    public DistrictCodeSelectionTask(SameAddressCheckListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Log.e("dist code", "-->" + AddingHH_Form.getAddressValues(owner.form).get(3));
        for (int i = 0; i < AddingHH_Form.getAddressDistricts(owner.form).size(); i++) {
            if (Integer.parseInt(AddingHH_Form.getAddressDistricts(owner.form).get(i).districtCode) == Integer.parseInt(AddingHH_Form.getAddressValues(owner.form).get(3))) {
                // District i is on spinner row i + 1 because the names list starts with the
                // choose-district prompt, so district index 2 selects row 3.
                AddingHH_Form.getAddressDistrictSpinner(owner.form).setSelection(i + 1);
                AddingHH_Form.getAddressTehsils(owner.form).clear();
                AddingHH_Form.getAddressTehsilNames(owner.form).clear();
                AddingHH_Form.getAddressTehsilAdapter(owner.form).notifyDataSetChanged();
                AddingHH_Form.setAddressTehsils(owner.form, AddingHH_Form.getDbHelper(owner.form).getTehsils(
                        owner.form,
                        AddingHH_Form.getAddressStates(owner.form).get(AddingHH_Form.getAddressStateSpinner(owner.form)
                                .getSelectedItemPosition() - 1).key,
                        AddingHH_Form.getAddressDistricts(owner.form).get(i).districtCode
                ));
                // The tehsil names are rebuilt as the choose-tehsil prompt followed by one name
                // per tehsil, which keeps them aligned with the spinner rows.
                UiHelper.addStringToList(owner.form, R.string.choose_tehsil, AddingHH_Form.getAddressTehsilNames(owner.form));
                for (int k = 0; k < AddingHH_Form.getAddressTehsils(owner.form).size(); k++) {
                    AddingHH_Form.getAddressTehsilNames(owner.form).add(AddingHH_Form.getAddressTehsils(owner.form).get(k).name);
                }
                AddingHH_Form.getAddressTehsilAdapter(owner.form).notifyDataSetChanged();
            }
        }
    }
}
