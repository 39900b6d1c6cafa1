/*
 * Runnable that selects state index position in the form's last-state spinner and reloads that
 * spinner's districts from the database. The spinner rows are one ahead of the state list, so
 * position 0 selects row 1. The district names are rebuilt as the choose-district prompt followed
 * by each district's detail text. The adapter is notified once after clearing and again after
 * refilling.
 */
package app.listeners;

import android.util.Log;

import india.orgi.npr.AddingHH_Form;
import india.orgi.npr.R;

import app.util.UiHelper;

public class DistrictSelectionByIndex implements Runnable {

    public final AddingHH_Form form;
    public final int position;

    public DistrictSelectionByIndex(AddingHH_Form form, int position) {
        this.form = form;
        this.position = position;
    }

    @Override
    public void run() {
        AddingHH_Form.getLastStateSpinner(form).setSelection(position + 1);
        AddingHH_Form.getLastDistricts(form).clear();
        AddingHH_Form.getLastDistrictNames(form).clear();
        AddingHH_Form.getLastDistrictAdapter(form).notifyDataSetChanged();
        AddingHH_Form.setLastDistricts(form, AddingHH_Form.getDbHelper(form).getDistrictsByState(form, AddingHH_Form.getLastStates(form).get(position).key));
        UiHelper.addStringToList(form, R.string.choose_district, AddingHH_Form.getLastDistrictNames(form));
        for (int j = 0; j < AddingHH_Form.getLastDistricts(form).size(); j++) {
            AddingHH_Form.getLastDistrictNames(form).add(AddingHH_Form.getLastDistricts(form).get(j).detail);
        }
        AddingHH_Form.getLastDistrictAdapter(form).notifyDataSetChanged();
        Log.e("1 L dist list", "size-->" + AddingHH_Form.getLastDistrictNames(form).size());
    }

}
