/*
 * Finds the birth state whose name matches the first form record's birthState, ignoring case, and
 * selects it. It then reloads that state's birth districts with a choose-district prompt first.
 * Only the first match is used.
 */
package app.listeners;

import app.util.UiHelper;

import india.orgi.npr.AddingHH_Form;
import india.orgi.npr.R;

public class NameMatchTask implements Runnable {
				public final AddingHH_Form form;

				public NameMatchTask(AddingHH_Form form) {
								this.form = form;
				}

				@Override
				public void run() {
								// Index 0 of the names list is never compared. The name at
								// state_spin maps to the state at state_spin - 1, so name 3 loads
								// districts for state 2.
								for (int state_spin = 1; state_spin < AddingHH_Form.getBirthStateNames(form).size(); state_spin++) {
																// State names are matched against the birthState
																// field while ignoring case.
																if (AddingHH_Form.getBirthStateNames(form).get(state_spin).equalsIgnoreCase(AddingHH_Form.getFormDataList(form).get(0).birthState)) {
																								AddingHH_Form.getBirthStateSpinner(form).setSelection(state_spin);
																								AddingHH_Form.getBirthDistricts(form).clear();
																								AddingHH_Form.getBirthDistrictNames(form).clear();
																								AddingHH_Form.getBirthDistrictAdapter(form).notifyDataSetChanged();
																								AddingHH_Form.setBirthDistricts(form,AddingHH_Form.getDbHelper(form).getDistrictsByState(form, (AddingHH_Form.getBirthStates(form).get(state_spin - 1).key)));
																								UiHelper.addStringToList(form, R.string.choose_district, AddingHH_Form.getBirthDistrictNames(form));
																								for (int r = 0; r < AddingHH_Form.getBirthDistricts(form).size(); r++) {
																																AddingHH_Form.getBirthDistrictNames(form).add(AddingHH_Form.getBirthDistricts(form).get(r).detail);
																								}
																								AddingHH_Form.getBirthDistrictAdapter(form).notifyDataSetChanged();

																								break;
																}
												}
				}
}
