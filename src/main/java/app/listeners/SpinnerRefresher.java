/*
 * Runnable that points the form's state spinner at one state and rebuilds the district spinner's
 * choices from the database districts for that state. It reads and writes the form's state and
 * district lists through AddingHH_Form's static accessors.
 */
package app.listeners;

import india.orgi.npr.AddingHH_Form;
import india.orgi.npr.R;

import app.util.UiHelper;


public class SpinnerRefresher implements Runnable {

    public final int position;
    public final AddingHH_Form form;

    @Override
    public void run() {
        // Spinner item position + 1 maps to states.get(position); for example, position 0 selects
        // item 1 and loads districts for the first state.
        AddingHH_Form.getAddressStateSpinner(form).setSelection(position + 1);
        // Both district lists are cleared and the adapter is notified before the new districts
        // load, so the old state's names are not shown.
        AddingHH_Form.getDistricts(form).clear();
        AddingHH_Form.getAddressDistrictNames(form).clear();
        AddingHH_Form.getAddressDistrictAdapter(form).notifyDataSetChanged();
        AddingHH_Form.setDistricts(form, AddingHH_Form.getDbHelper(form).getDistrictsByState(form,
                AddingHH_Form.getStates(form).get(position).key));
        // The choose_district prompt goes in first, so district i ends up at spinner index i + 1.
        UiHelper.addStringToList(form,R.string.choose_district,AddingHH_Form.getAddressDistrictNames(form));

        for (int i = 0; i < AddingHH_Form.getDistricts(form).size(); i++) {
            AddingHH_Form.getAddressDistrictNames(form).add(AddingHH_Form.getDistricts(form).get(i).detail);
        }
        AddingHH_Form.getAddressDistrictAdapter(form).notifyDataSetChanged();
    }

    public SpinnerRefresher(AddingHH_Form adding_hh_form, int position) {
        form = adding_hh_form;
        this.position = position;
    }
}
