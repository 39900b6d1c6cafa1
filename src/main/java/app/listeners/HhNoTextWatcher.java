/*
 * Checks after each edit whether the household number typed on the form already exists. The text
 * is zero-padded to three digits and compared, ignoring case, with the form's existing numbers.
 * The result goes into the form's uniqueness flag, and a false flag is shown as an error on the
 * field, which also takes focus.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import app.util.UiHelper;
import india.orgi.npr.AddingHH_Form;
import india.orgi.npr.R;

public class HhNoTextWatcher implements TextWatcher {
  public final AddingHH_Form form;

  public HhNoTextWatcher(AddingHH_Form form) {
    this.form = form;
  }

  @Override
  public void afterTextChanged(Editable editable) {
    String inputString = editable.toString().trim();
    String hh = inputString;
    // Pad the household number to three digits
    if (inputString.length() == 2) {
      hh = UiHelper.appendString(new StringBuilder(), "0", hh);
    }
    if (hh.length() == 1) {
      hh = UiHelper.appendString(new StringBuilder(), "00", hh);
    }

    if (hh.length() == 3) {
      Log.e("hh no", "-->" + hh);
      // The flag is set true after each non-matching entry, and set false with a stop at a match.
      // With an empty list, or a length other than three, it keeps its previous value.
      for (int k = 0; k < AddingHH_Form.getHouseholdNumbers(this.form).size(); k++) {
        Log.e("list hh no", UiHelper.getStringBuilder("-->").append(AddingHH_Form.getHouseholdNumbers(this.form).get(k)).toString());
        Log.e("new hh no", "-->" + hh);
        Log.e("new hh no search", "-->" + AddingHH_Form.getHouseholdNumbers(this.form).get(k)
                .equalsIgnoreCase(hh));
        if (AddingHH_Form.getHouseholdNumbers(this.form).get(k).equalsIgnoreCase(hh)) {
          AddingHH_Form.setHouseholdNoUnique(this.form, false);
          break;
        }
        AddingHH_Form.setHouseholdNoUnique(this.form, true);
      }
    }
    if (!AddingHH_Form.isHouseholdNoUnique(this.form)) {
      UiHelper.setEditTextError(this.form, R.string.validation_newchh_no_already_exist, AddingHH_Form.getHouseholdNoField(this.form));
      AddingHH_Form.getHouseholdNoField(this.form).requestFocus();
    }
  }

  @Override
  public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
      int arg3) {

  }

  @Override
  public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

  }

}
