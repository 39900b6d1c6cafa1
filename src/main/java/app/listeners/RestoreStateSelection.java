/*
 * Delayed step that finds the mother's state whose key equals memberDetails[8], selects it, and
 * reloads the mother's district list for that state with a choose-district entry first. Keys are
 * compared as integers, so "07" matches 7 and a non-numeric key throws.
 */
package app.listeners;

import app.util.UiHelper;
import india.orgi.npr.AddingHH_Form;
import india.orgi.npr.R;

import java.util.List;

public class RestoreStateSelection implements Runnable
{
    public final PreviousMemberListener owner;
    public final List memberDetails;

    public RestoreStateSelection(PreviousMemberListener previousMemberListener, List memberDetails)
    {
        owner = previousMemberListener;
        this.memberDetails = memberDetails;
    }

    @Override
    public void run()
    {
        for (int k = 0; k < AddingHH_Form.getMotherStates(owner.form).size(); k++)
        {
            if (Integer.parseInt(AddingHH_Form.getMotherStates(owner.form).get(k).key) == Integer.parseInt((String) memberDetails.get(8)))
            {
                // Position k + 1, because the state names start with the choose-state entry.
                AddingHH_Form.getMotherStateSpinner(owner.form).setSelection(k + 1);
                // Districts and names are cleared and the adapter notified, then both are refilled
                // from the database for this state key, so RestoreDistrictSelection finds only
                // this state's districts.
                AddingHH_Form.getMotherDistricts(owner.form).clear();
                AddingHH_Form.getMotherDistrictNames(owner.form).clear();
                AddingHH_Form.getMotherDistrictAdapter(owner.form).notifyDataSetChanged();
                AddingHH_Form.getMotherDistricts(owner.form).addAll(AddingHH_Form.getDbHelper(owner.form).getDistrictsByState(owner.form, AddingHH_Form.getMotherStates(owner.form).get(k).key));
                UiHelper.addStringToList(owner.form, R.string.choose_district, AddingHH_Form.getMotherDistrictNames(owner.form));
                for (int l = 0; l < AddingHH_Form.getMotherDistricts(owner.form).size(); l++)
                {
                    AddingHH_Form.getMotherDistrictNames(owner.form).add(AddingHH_Form.getMotherDistricts(owner.form).get(l).detail);
                }
                AddingHH_Form.getMotherDistrictAdapter(owner.form).notifyDataSetChanged();
                // Stops at the first match; with no match nothing is selected and the district
                // list is left as it was.
                break;
            }

        }
    }
}
