/*
 * Selects a state in the father state spinner and reloads that state's father districts from the
 * database, with a "choose district" prompt first.
 */
package app.listeners;

import app.util.UiHelper;
import india.orgi.npr.AddingHH_Form;
import india.orgi.npr.R;

public class StateChangeDistrictLoader implements Runnable {
    public final AddingHH_Form form;
    public final int position;

    public StateChangeDistrictLoader(AddingHH_Form form, int position) {
        this.form = form;
        this.position = position;
    }

    @Override
    public void run() {
        // position indexes the father states list; + 1 skips the spinner's prompt, so state 0 is
        // spinner entry 1.
        AddingHH_Form.getFatherStateSpinner(form).setSelection(position + 1);
        AddingHH_Form.getFatherDistricts(form).clear();
        AddingHH_Form.getFatherDistrictNames(form).clear();
        AddingHH_Form.getFatherDistrictAdapter(form).notifyDataSetChanged();
        // setFatherDistricts stores the returned list. The names list is cleared and refilled in
        // place before the adapter is notified.
        AddingHH_Form.setFatherDistricts(form, AddingHH_Form.getDatabaseHelper(form).getDistrictsByState(form, AddingHH_Form.getFatherStates(form).get(position).key));
        UiHelper.addStringToList(form, R.string.choose_district, AddingHH_Form.getFatherDistrictNames(form));
        for (int i = 0; i < AddingHH_Form.getFatherDistricts(form).size(); i++) {
            AddingHH_Form.getFatherDistrictNames(form).add(AddingHH_Form.getFatherDistricts(form).get(i).detail);
        }
        AddingHH_Form.getFatherDistrictAdapter(form).notifyDataSetChanged();
    }
}
