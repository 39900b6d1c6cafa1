package app.listeners;

import india.orgi.npr.AddingHH_Form;

import java.util.List;

/**
 * Selects the saved district (detail index 4) on the first district spinner.
 */
public class RestoreMemberSelection implements Runnable
{
    public final PreviousMemberListener owner;
    public final List memberDetails;

    public RestoreMemberSelection(PreviousMemberListener previousMemberListener, List memberDetails)
    {
        owner = previousMemberListener;
        this.memberDetails = memberDetails;
    }

    @Override
    public void run()
    {
        for (int k = 0; k < AddingHH_Form.getFatherDistricts(owner.form).size(); k++)
        {
            // Both sides are parsed as ints, so a non-numeric districtCode throws. There is no break,
            // so the last match wins.
            if (Integer.parseInt(AddingHH_Form.getFatherDistricts(owner.form).get(k).districtCode) == Integer.parseInt((String) memberDetails.get(4)))
            {
                // The spinner position is one past the list index.
                AddingHH_Form.getFatherDistrictSpinner(owner.form).setSelection(k + 1);
            }
        }
    }
}
