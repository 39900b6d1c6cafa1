package app.listeners;

import android.util.Log;

import app.util.UiHelper;

import india.orgi.npr.AddingHH_Form;
import india.orgi.npr.R;

public class DistrictSelectTask implements Runnable {
    public final AddingHH_Form form;

    public DistrictSelectTask(AddingHH_Form form) {
        this.form = form;
    }

    @Override
    public void run() {
        // The district code is read from the presentAddressDistrict field of the first form record, so
        // that list must not be empty.
        Log.e("dist code", UiHelper.getStringBuilder("-->").append(AddingHH_Form.getFormDataList(form).get(0).presentAddressDistrict).toString());
        for (int i = 0; i < AddingHH_Form.getDistricts(form).size(); i++) {
        // parseInt throws on a non-numeric label or presentAddressDistrict. There is no break, so every
        // matching district is processed.
        if (Integer.parseInt(AddingHH_Form.getDistricts(form).get(i).districtCode) == Integer.parseInt(AddingHH_Form.getFormDataList(form).get(0).presentAddressDistrict)) {
           // Spinner positions are one ahead of list indexes because position 0 holds the prompt
           // entry.
           AddingHH_Form.getAddressDistrictSpinner(form).setSelection(i + 1);
            AddingHH_Form.getTehsils(form).clear();
            AddingHH_Form.getAddressTehsilNames(form).clear();
            AddingHH_Form.getAddressTehsilAdapter(form).notifyDataSetChanged();
           // The state spinner position is reduced by one for the prompt entry. At position 0 this
           // index would be -1.
           AddingHH_Form.setTehsils(form,AddingHH_Form.getDbHelper(form).getTehsils(form, AddingHH_Form.getStates(form).get(AddingHH_Form.getAddressStateSpinner(form).getSelectedItemPosition() - 1).key, AddingHH_Form.getDistricts(form).get(i).districtCode));

           // The prompt goes in first, so tehsil index k appears at name position k+1.
           UiHelper.addStringToList(form, R.string.choose_tehsil,AddingHH_Form.getAddressTehsilNames(form));
            for (int k = 0; k < AddingHH_Form.getTehsils(form).size(); k++) {
               AddingHH_Form.getAddressTehsilNames(form).add(AddingHH_Form.getTehsils(form).get(k).name);
            }
           AddingHH_Form.getAddressTehsilAdapter(form).notifyDataSetChanged();
        }
    }
    }
}
