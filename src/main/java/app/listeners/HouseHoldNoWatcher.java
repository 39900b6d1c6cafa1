/*
 * Watches the household number field of AddNewHouseHold and reports a number that is already in
 * use. After each edit it pads the text to three digits, compares it with every entry in the
 * household list and records the result in the activity's exists flag. A match puts an error on
 * the field and gives it focus.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import app.util.UiHelper;
import india.orgi.npr.AddNewHouseHold;
import india.orgi.npr.R;

public class HouseHoldNoWatcher implements TextWatcher {
    public final AddNewHouseHold household;

    public HouseHoldNoWatcher(AddNewHouseHold household) {
        this.household = household;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        String enteredHhNo = s.toString().trim();
        // Padding: "42" becomes "042" here, and "7" becomes "007" in the next step.
        enteredHhNo = UiHelper.appendString(new StringBuilder(), enteredHhNo.length() == 2 ? "0" : "", enteredHhNo);
        enteredHhNo = UiHelper.appendString(new StringBuilder(), enteredHhNo.length() == 1 ? "00" : "", enteredHhNo);

        // Empty text and text longer than three characters skip the check.
        if (enteredHhNo.length() == 3) {
            Log.e("hh no", "-->" + enteredHhNo);
            // A mismatch sets the flag false and a match sets it true and stops. An empty list
            // leaves the flag as it was.
            for (int i = 0; i < AddNewHouseHold.getHhList(household).size(); i++) {
                Log.e("list hh no", UiHelper.getStringBuilder("-->").append(AddNewHouseHold.getHhList(household).get(i)).toString());

                if (AddNewHouseHold.getHhList(household).get(i).equalsIgnoreCase(enteredHhNo)) {
                    AddNewHouseHold.setHhNoExists(household, true);
                    break;
                } else {
                    AddNewHouseHold.setHhNoExists(household, false);
                    continue;
                }

            }

            // The flag is read after the loop, so the error reflects the last comparison made.
            if (AddNewHouseHold.isHhNoExists(household)) {
                UiHelper.setEditTextError(household, R.string.validation_hh_no_already_exist, AddNewHouseHold.getHouseHoldNoField(household));
                AddNewHouseHold.getHouseHoldNoField(household).requestFocus();
            }
        }
    }
}
