/*
 * Runnable that FemaleMemberSelectListener posts after a delay. It selects the mother district row
 * whose numeric district code equals the code at index 4 of the member details list.
 */
package app.listeners;

import india.orgi.npr.AddingHH_Form;

import java.util.List;

public class DistrictRestoreTask implements Runnable {
    public final FemaleMemberSelectListener owner;
    public final List list;

    public DistrictRestoreTask(FemaleMemberSelectListener owner, List list) {
        this.owner = owner;
        this.list = list;
    }

    @Override
    public void run() {
        for (int i = 0; i < AddingHH_Form.getMotherDistricts(owner.form).size(); i++) {
            // The row is i + 1 because StateRestoreTask puts a prompt row before the district
            // names.
            if (Integer.parseInt(AddingHH_Form.getMotherDistricts(owner.form).get(i).districtCode) == Integer.parseInt((String) this.list.get(4)))
                AddingHH_Form.getMotherDistrictSpinner(owner.form).setSelection(i + 1);
        }
    }
}
