/*
 * Keeps the household form's district spinner in step with its state spinner. Each state selection
 * either reloads the district rows and names from the database for the new state or empties them.
 * It records the chosen position in the form so a later event can tell whether the state changed.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.util.UiHelper;
import india.orgi.npr.AddingHH_Form;
import india.orgi.npr.R;

public class BlockSelectedListener implements
		android.widget.AdapterView.OnItemSelectedListener {
	public final AddingHH_Form form;
	public BlockSelectedListener(AddingHH_Form addingHH_Form) {
		this.form = addingHH_Form;
	}

	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long arg3) {
		// Entry 0 is the prompt, so the state list index is pos - 1. The else branch empties the
		// districts and forgets the state, so choosing it again reloads them.
		if (AddingHH_Form.getLastStateSpinner(this.form).getSelectedItemPosition() > 0 && AddingHH_Form.getLastStatePosition(this.form) != pos) {
			AddingHH_Form.getLastDistricts(this.form).clear();
			AddingHH_Form.getLastDistrictNames(this.form).clear();
			// setLastDistricts swaps in the query result, while the names list is refilled in
			// place with the prompt first and then one name per district, so name index 3 pairs
			// with district index 2.
			AddingHH_Form.setLastDistricts(this.form, AddingHH_Form.getDatabase(this.form).getDistrictsByState(this.form, AddingHH_Form.getLastStates(this.form).get(pos - 1).key));
			UiHelper.addStringToList(this.form, R.string.choose_district, AddingHH_Form.getLastDistrictNames(this.form));
			for (int k = 0; k < AddingHH_Form.getLastDistricts(this.form).size(); k++) {
                AddingHH_Form.getLastDistrictNames(this.form).add(AddingHH_Form.getLastDistricts(this.form).get(k).detail);
            }
			AddingHH_Form.getLastDistrictAdapter(this.form).notifyDataSetChanged();
			AddingHH_Form.setLastStatePosition(this.form, pos);
		} else{
			AddingHH_Form.getLastDistricts(this.form).clear();
			AddingHH_Form.getLastDistrictNames(this.form).clear();
			AddingHH_Form.getLastDistrictAdapter(this.form).notifyDataSetChanged();
			AddingHH_Form.setLastStatePosition(this.form, -1);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}
}
