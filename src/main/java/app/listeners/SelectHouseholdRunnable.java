package app.listeners;

import india.orgi.npr.AddingHH_Form;

import java.util.List;

/**
 * Selects the first-address district entry whose numeric districtCode equals values[4].
 */
public class SelectHouseholdRunnable implements Runnable {
  public final PreviousMemberListener holder;
  public final List<String> values;

  public SelectHouseholdRunnable(PreviousMemberListener previousMemberListener, List<String> list) {
    this.holder = previousMemberListener;
    this.values = list;
  }

  @Override
  public void run() {
    for (int i = 0; i < AddingHH_Form.getFatherDistricts(this.holder.form).size(); i++) {
      if (Integer.parseInt(
              AddingHH_Form.getFatherDistricts(this.holder.form).get(i).districtCode)
          == Integer.parseInt(this.values.get(4))) {
        // Offset by one for the prompt entry. The loop does not stop at a match, so the last
        // matching districtCode wins.
        AddingHH_Form.getFatherDistrictSpinner(this.holder.form).setSelection(i + 1);
      }
    }
  }

}
