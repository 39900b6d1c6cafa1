/*
 * Runnable that selects address state index position for a SameAddressCheckListener owner, on
 * spinner row position + 1. It then reloads the address districts from the database using that
 * state's key.
 */
package app.listeners;

import india.orgi.npr.AddingHH_Form;
import india.orgi.npr.R;

import app.util.UiHelper;

public class DistrictSelectionRunnable implements Runnable {

    public final SameAddressCheckListener owner;
    public final int position;

    public DistrictSelectionRunnable(SameAddressCheckListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void run() {
        AddingHH_Form.getAddressStateSpinner(owner.form).setSelection(position + 1);
        AddingHH_Form.getAddressDistricts(owner.form).clear();
        AddingHH_Form.getAddressDistrictNames(owner.form).clear();
        AddingHH_Form.getAddressDistrictAdapter(owner.form).notifyDataSetChanged();
        AddingHH_Form.setAddressDistricts(owner.form, AddingHH_Form.getDbHelper(owner.form).getDistrictsByState(owner.form, AddingHH_Form.getAddressStates(owner.form).get(position).key));
        // The names become the choose-district prompt followed by one detail string per district,
        // so name row n + 1 matches district n; for example, 3 districts give 4 rows. The adapter
        // is notified after clearing and after refilling.
        UiHelper.addStringToList(owner.form, R.string.choose_district, AddingHH_Form.getAddressDistrictNames(owner.form));
        for (int i = 0; i < AddingHH_Form.getAddressDistricts(owner.form).size(); i++) {
            AddingHH_Form.getAddressDistrictNames(owner.form).add(AddingHH_Form.getAddressDistricts(owner.form).get(i).detail);
        }
        AddingHH_Form.getAddressDistrictAdapter(owner.form).notifyDataSetChanged();
    }
}
