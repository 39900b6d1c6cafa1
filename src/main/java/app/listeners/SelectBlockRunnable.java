/*
 * Selects the mother-state entry on the household form whose numeric key equals values[8]. It then
 * reloads that state's districts from the database into the mother district rows and names.
 */
package app.listeners;

import app.util.UiHelper;
import india.orgi.npr.AddingHH_Form;
import india.orgi.npr.R;

import java.util.List;

public class SelectBlockRunnable implements Runnable {
  public final PreviousMemberListener holder;
  public final List<String> values;

  public SelectBlockRunnable(PreviousMemberListener previousMemberListener, List<String> list) {
    this.holder = previousMemberListener;
    this.values = list;
  }

  @Override
  public void run() {
    for (int k = 0; k < AddingHH_Form.getMotherStates(this.holder.form).size(); k++) {
      // Keys and values[8] are compared as ints, so "07" matches "7"; a non-numeric one throws
      // NumberFormatException.
      if (Integer.parseInt(
              AddingHH_Form.getMotherStates(this.holder.form).get(k).key)
          == Integer.parseInt(this.values.get(8))) {
        // Plus one skips the prompt at spinner index 0; the district names get the same layout,
        // with the prompt first.
        AddingHH_Form.getMotherStateSpinner(this.holder.form).setSelection(k + 1);
        AddingHH_Form.getMotherDistricts(this.holder.form).clear();
        AddingHH_Form.getMotherDistrictNames(this.holder.form).clear();
        AddingHH_Form.getMotherDistrictAdapter(this.holder.form).notifyDataSetChanged();
        AddingHH_Form.getMotherDistricts(this.holder.form).addAll(AddingHH_Form.getDatabase(this.holder.form)
            .getDistrictsByState(this.holder.form,
                AddingHH_Form.getMotherStates(this.holder.form).get(k).key));
        UiHelper.addStringToList(this.holder.form, R.string.choose_district,
                AddingHH_Form.getMotherDistrictNames(this.holder.form));
        for (int j = 0; j < AddingHH_Form.getMotherDistricts(this.holder.form).size(); j++) {
          AddingHH_Form.getMotherDistrictNames(this.holder.form)
              .add(AddingHH_Form.getMotherDistricts(this.holder.form).get(j).detail);
        }
        AddingHH_Form.getMotherDistrictAdapter(this.holder.form).notifyDataSetChanged();
        // Stops at the first matching state.
        return;
      }
    }
  }

}
