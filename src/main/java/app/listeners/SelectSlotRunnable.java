package app.listeners;

import india.orgi.npr.AddingHH_Form;

import java.util.List;

/**
 * Selects the second-address district entry whose numeric districtCode equals values[9].
 */
public class SelectSlotRunnable implements Runnable {
  public final PreviousMemberListener holder;
  public final List<String> values;

  public SelectSlotRunnable(PreviousMemberListener previousMemberListener, List<String> list) {
    this.holder = previousMemberListener;
    this.values = list;
  }

  @Override
  public void run() {
    for (int k = 0; k < AddingHH_Form.getMotherDistricts(this.holder.form).size(); k++) {
      if (Integer.parseInt(
              AddingHH_Form.getMotherDistricts(this.holder.form).get(k).districtCode)
          == Integer.parseInt(this.values.get(9))) {
        // Offset by one for the prompt entry. The loop does not stop at a match, so the last
        // matching districtCode wins.
        AddingHH_Form.getMotherDistrictSpinner(this.holder.form).setSelection(k + 1);
      }
    }
  }

}
