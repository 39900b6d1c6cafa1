/*
 * Runnable that FemaleMemberSelectListener posts after a delay. It scans the mother states for the
 * first one whose numeric key equals the state code at index 4... no, at index 3 of the member
 * details list, and selects that state's spinner row. It then reloads the mother district list for
 * that state, with the choose-district prompt first. If no state matches, nothing changes.
 */
package app.listeners;

import india.orgi.npr.AddingHH_Form;
import india.orgi.npr.R;
import app.util.UiHelper;

import java.util.List;

public class StateRestoreTask implements Runnable {
    public final FemaleMemberSelectListener owner;
    public final List list;

    public StateRestoreTask(FemaleMemberSelectListener owner, List list) {
        this.owner = owner;
        this.list = list;
    }

    @Override
    public void run() {
        // Only the matching state's district loop uses this counter, so starting at 0 once is
        // enough.
        int districtIndex = 0;
        int stateIndex = 0;
        while (true) {
            if (stateIndex < AddingHH_Form.getMotherStates(owner.form).size()) {
                // Both sides go through Integer.parseInt. The listener posts this task only when
                // the list value is all digits.
                if (Integer.parseInt(AddingHH_Form.getMotherStates(owner.form).get(stateIndex).key) == Integer.parseInt((String) this.list.get(3))) {
                    // The row is stateIndex + 1 because the state names start with a prompt row.
                    AddingHH_Form.getMotherStateSpinner(owner.form).setSelection(stateIndex + 1);
                    AddingHH_Form.getMotherDistricts(owner.form).clear();
                    AddingHH_Form.getMotherDistrictNames(owner.form).clear();
                    // The adapter is notified once the lists are empty and again after they are
                    // refilled.
                    AddingHH_Form.getMotherDistrictAdapter(owner.form).notifyDataSetChanged();
                    AddingHH_Form.getMotherDistricts(owner.form).addAll(AddingHH_Form.getDbHelper(owner.form).getDistrictsByState(owner.form, AddingHH_Form.getMotherStates(owner.form).get(stateIndex).key));
                    UiHelper.addStringToList(owner.form, R.string.choose_district, AddingHH_Form.getMotherDistrictNames(owner.form));
                    while (true) {
                        if (districtIndex >= AddingHH_Form.getMotherDistricts(owner.form).size()) {
                            break;
                        }
                        // Names follow the prompt in district order, so district i is row i + 1,
                        // the row DistrictRestoreTask selects.
                        AddingHH_Form.getMotherDistrictNames(owner.form).add(AddingHH_Form.getMotherDistricts(owner.form).get(districtIndex).detail);
                        districtIndex++;
                    }
                    AddingHH_Form.getMotherDistrictAdapter(owner.form).notifyDataSetChanged();
                    // Stops at the first matching state.
                    break;
                }
                stateIndex++;
            } else {
                break;
            }
        }
    }
}
