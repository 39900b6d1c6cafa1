package app.listeners;

import india.orgi.npr.AddingHH_Form;
import india.orgi.npr.R;

import app.util.UiHelper;

public class DistrictSelectionRunnable implements Runnable {

    public final SameAddressCheckListener pageHolder;
    public final int position;

    public DistrictSelectionRunnable(SameAddressCheckListener pageHolder, int position) {
        this.pageHolder = pageHolder;
        this.position = position;
    }

    @Override
    public void run() {
        // position indexes the address states; the spinner row is one higher because of its
        // leading prompt row.
        AddingHH_Form.getAddressStateSpinner(pageHolder.form).setSelection(position + 1);
        AddingHH_Form.getAddressDistricts(pageHolder.form).clear();
        AddingHH_Form.getAddressDistrictNames(pageHolder.form).clear();
        AddingHH_Form.getAddressDistrictAdapter(pageHolder.form).notifyDataSetChanged();
        // Districts are loaded for the state at position, not read back from the spinner, so both
        // must refer to the same state.
        AddingHH_Form.setAddressDistricts(pageHolder.form, AddingHH_Form.getDbHelper(pageHolder.form).getDistrictsByState(pageHolder.form, AddingHH_Form.getAddressStates(pageHolder.form).get(position).key));
        // Prompt first, so district i ends up at spinner row i + 1.
        UiHelper.addStringToList(pageHolder.form, R.string.choose_district, AddingHH_Form.getAddressDistrictNames(pageHolder.form));
        for (int i = 0; i < AddingHH_Form.getAddressDistricts(pageHolder.form).size(); i++) {
            AddingHH_Form.getAddressDistrictNames(pageHolder.form).add(AddingHH_Form.getAddressDistricts(pageHolder.form).get(i).detail);
        }
        AddingHH_Form.getAddressDistrictAdapter(pageHolder.form).notifyDataSetChanged();
    }
}
