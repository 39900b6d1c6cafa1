/*
 * Selects a state in the mother state spinner and reloads that state's mother districts from the
 * database, with a "choose district" prompt first.
 */
package app.listeners;

import app.util.UiHelper;
import india.orgi.npr.AddingHH_Form;
import india.orgi.npr.R;

public class DistrictLoaderByState implements Runnable {
    public final AddingHH_Form form;
    public final int position;

    public DistrictLoaderByState(AddingHH_Form form, int position) {
        this.form = form;
        this.position = position;
    }

    @Override
    public void run() {
        // position indexes the mother states list; the spinner holds a prompt at 0, so state 2 is
        // spinner entry 3.
        AddingHH_Form.getMotherStateSpinner(form).setSelection(position + 1);
        // Cleared and notified before the database call, so the spinner stops showing the previous
        // state's districts.
        AddingHH_Form.getMotherDistricts(form).clear();
        AddingHH_Form.getMotherDistrictNames(form).clear();
        AddingHH_Form.getMotherDistrictAdapter(form).notifyDataSetChanged();
        AddingHH_Form.setMotherDistricts(form, AddingHH_Form.getDatabaseHelper(form).getDistrictsByState(form, AddingHH_Form.getMotherStates(form).get(position).key));
        // The prompt goes in before the districts, so district i appears as name i + 1.
        UiHelper.addStringToList(form, R.string.choose_district, AddingHH_Form.getMotherDistrictNames(form));
        for (int i = 0; i < AddingHH_Form.getMotherDistricts(form).size(); i++) {
            AddingHH_Form.getMotherDistrictNames(form).add(AddingHH_Form.getMotherDistricts(form).get(i).detail);
        }
        AddingHH_Form.getMotherDistrictAdapter(form).notifyDataSetChanged();
    }
}
