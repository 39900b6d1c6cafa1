/*
 * Delayed step that selects the mother's district whose code equals memberDetails[9], comparing
 * both as integers, so "07" matches 7. It needs the mother's district list already refilled for
 * the chosen state, which RestoreStateSelection does half a second earlier; with no match the
 * selection is left as it was.
 */
package app.listeners;

import india.orgi.npr.AddingHH_Form;

import java.util.List;

public class RestoreDistrictSelection implements Runnable
{
    public final PreviousMemberListener owner;
    public final List memberDetails;

    public RestoreDistrictSelection(PreviousMemberListener previousMemberListener, List memberDetails)
    {
        owner = previousMemberListener;
        this.memberDetails = memberDetails;
    }

    @Override
    public void run()
    {
        for (int m = 0; m < AddingHH_Form.getMotherDistricts(owner.form).size(); m++)
        {
            // There is no break, so the last match wins. A non-numeric districtCode throws.
            if (Integer.parseInt(AddingHH_Form.getMotherDistricts(owner.form).get(m).districtCode) == Integer.parseInt((String) memberDetails.get(9)))
            {
                // Position m + 1 skips the choose-district entry that heads the district names.
                AddingHH_Form.getMotherDistrictSpinner(owner.form).setSelection(m + 1);
            }
        }
    }
}
