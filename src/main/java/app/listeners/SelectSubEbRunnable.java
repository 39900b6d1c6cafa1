/*
 * Selects the father-state entry whose numeric key equals values[3] and refills the father
 * district rows and names for that state from the database. Only the first matching state is used.
 */
package app.listeners;

import app.util.UiHelper;
import india.orgi.npr.AddingHH_Form;
import india.orgi.npr.R;

import java.util.List;

public class SelectSubEbRunnable implements Runnable {
  public final PreviousMemberListener holder;
  public final List<String> values;

  public SelectSubEbRunnable(PreviousMemberListener previousMemberListener, List<String> list) {
    this.holder = previousMemberListener;
    this.values = list;
  }

  @Override
  public void run() {
    for (int k = 0; k < AddingHH_Form.getFatherStates(this.holder.form).size(); k++) {
      // Both sides go through Integer.parseInt, so leading zeros do not matter; a non-numeric key
      // or values[3] throws NumberFormatException.
      if (Integer.parseInt(AddingHH_Form.getFatherStates(this.holder.form).get(k).key)
          == Integer.parseInt(this.values.get(3))) {
        // Plus one accounts for the prompt at spinner position 0.
        AddingHH_Form.getFatherStateSpinner(this.holder.form).setSelection(k + 1);
        AddingHH_Form.getFatherDistricts(this.holder.form).clear();
        AddingHH_Form.getFatherDistrictNames(this.holder.form).clear();
        AddingHH_Form.getFatherDistrictAdapter(this.holder.form).notifyDataSetChanged();
        // The query result is added to the emptied list; the names then follow with the prompt
        // first, so name j+1 is district j.
        AddingHH_Form.getFatherDistricts(this.holder.form).addAll(AddingHH_Form.getDatabase(this.holder.form)
            .getDistrictsByState(this.holder.form,
                AddingHH_Form.getFatherStates(this.holder.form).get(k).key));
        UiHelper.addStringToList(this.holder.form, R.string.choose_district,
                AddingHH_Form.getFatherDistrictNames(this.holder.form));
        for (int j = 0; j < AddingHH_Form.getFatherDistricts(this.holder.form).size(); j++) {
          AddingHH_Form.getFatherDistrictNames(this.holder.form)
              .add(AddingHH_Form.getFatherDistricts(this.holder.form).get(j).detail);
        }
        AddingHH_Form.getFatherDistrictAdapter(this.holder.form).notifyDataSetChanged();
        return;
      }
    }
  }
}
