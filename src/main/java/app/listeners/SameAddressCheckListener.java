/*
 * Copies the household head's address into the current-address fields when the box is checked. The
 * head address is read from the database into a shared parts list, which fills the two address
 * lines and the pincode. The state list is then reloaded, and state, district and tehsil selection
 * are scheduled on a Handler at rising delays. Index 4 holds the state code, 3 the district code
 * and 2 the tehsil code.
 */
package app.listeners;

import android.os.Handler;
import android.util.Log;
import android.widget.CompoundButton;
import android.widget.Toast;

import app.util.UiHelper;
import india.orgi.npr.AddingHH_Form;
import india.orgi.npr.R;

public class SameAddressCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final AddingHH_Form form;

    public SameAddressCheckListener(AddingHH_Form form) {
        this.form = form;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            // Emptied first, so a second check reads the current head address at indices 0 to 5.
            AddingHH_Form.getHeadAddressParts(form).clear();
            AddingHH_Form.getHeadAddressParts(form).addAll(
                    AddingHH_Form.getDatabaseHelper(form).getHeadAddress(form, AddingHH_Form.getEnumerationBlock(form), AddingHH_Form.getSubEbNo(form), AddingHH_Form.getHouseholdNo(form))
            );
            // A leading "-" marks an empty line, so "-" or "-abc" leaves the field blank. The
            // parts list must hold at least six entries, or get throws.
            AddingHH_Form.getAddressLine1Field(form).setText(AddingHH_Form.getHeadAddressParts(form).get(0) != null && !AddingHH_Form.getHeadAddressParts(form).get(0).startsWith("-") ? AddingHH_Form.getHeadAddressParts(form).get(0) : "");
            AddingHH_Form.getAddressLine2Field(form).setText(AddingHH_Form.getHeadAddressParts(form).get(1) != null && !AddingHH_Form.getHeadAddressParts(form).get(1).startsWith("-") ? AddingHH_Form.getHeadAddressParts(form).get(1) : "");
            // The pincode instead treats the text "NULL", in any case, as empty.
            AddingHH_Form.getAddressPincodeField(form).setText(AddingHH_Form.getHeadAddressParts(form).get(5) != null && !AddingHH_Form.getHeadAddressParts(form).get(5).equalsIgnoreCase("NULL") ? AddingHH_Form.getHeadAddressParts(form).get(5) : "");
            AddingHH_Form.getCurrentStateList(form).clear();
            AddingHH_Form.getCurrentStateNames(form).clear();
            AddingHH_Form.getCurrentStateAdapter(form).notifyDataSetChanged();
            // The prompt goes in first, so state list index i appears at spinner position i + 1.
            UiHelper.addStringToList(form, R.string.choose_state, AddingHH_Form.getCurrentStateNames(form));

            AddingHH_Form.setCurrentStateList(form, AddingHH_Form.getDatabaseHelper(form).getStates(form));
            for (int i = 0; i < AddingHH_Form.getCurrentStateList(form).size(); i++) {
                AddingHH_Form.getCurrentStateNames(form).add(AddingHH_Form.getCurrentStateList(form).get(i).value);
            }
            AddingHH_Form.getCurrentStateAdapter(form).notifyDataSetChanged();
            // A state code that is not all digits shows a toast asking to update the head address,
            // and no district or tehsil step is scheduled.
            if (AddingHH_Form.getHeadAddressParts(form).get(4).matches("[0-9]+")) {
                for (int i = 0; i < AddingHH_Form.getCurrentStateList(form).size(); i++) {
                    Log.e("state code", "-->" + AddingHH_Form.getHeadAddressParts(form).get(4));
                    if (Integer.parseInt(AddingHH_Form.getCurrentStateList(form).get(i).key) == Integer.parseInt(AddingHH_Form.getHeadAddressParts(form).get(4))) {
                        // Every matching state posts its own runnable 400 ms later, carrying the
                        // list index i.
                        new Handler().postDelayed(
                                new DistrictSelectionRunnable(this, i),
                                400
                        );
                    }
                }
                if (AddingHH_Form.getHeadAddressParts(form).get(3).matches("[0-9]+")) {
                    // District at 800 ms and tehsil at 1200 ms run after the state step, in that
                    // order. Each is scheduled only when its own code is all digits.
                    new Handler().postDelayed(
                            new DistrictCodeSelectionTask(this),
                            800
                    );
                }
                if (AddingHH_Form.getHeadAddressParts(form).get(2).matches("[0-9]+")) {
                    new Handler().postDelayed(
                            new TehsilSpinnerSelector(this),
                            1200
                    );
                }
            } else
                Toast.makeText(form, form.getResources().getString(R.string.firstly_update_head_present_address_data), Toast.LENGTH_SHORT).show();

        } else {
            // Unchecking only logs; fields already filled keep their text.
            Log.e("c address clear", "--->");
        }
    }
}
