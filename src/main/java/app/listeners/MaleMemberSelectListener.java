/*
 * Fills the father fields of AddingHH_Form from a member chosen in the male member spinner. It
 * takes the serial number from the first three characters of the chosen text and loads that
 * member's birth details for the household. It sets the father name and date of birth. When the
 * country entry is "India" it reloads the father state list and, for numeric state and district
 * codes, posts StateMatchRunnable and DistrictMatchRunnable with this listener and the details.
 * Any other country shows a toast.
 */
package app.listeners;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import app.util.UiHelper;
import india.orgi.npr.AddingHH_Form;
import india.orgi.npr.R;

import java.util.ArrayList;
import java.util.List;

public class MaleMemberSelectListener implements AdapterView.OnItemSelectedListener {

    public final AddingHH_Form form;

    public MaleMemberSelectListener(AddingHH_Form form) {
        this.form = form;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, final long id) {
        // Row 0 is the prompt, so only a real member row loads details.
        if (AddingHH_Form.getMaleMemberSpinner(form).getSelectedItemPosition() > 0) {
            String mySpinnerValue = AddingHH_Form.getMaleMemberSpinner(form).getSelectedItem().toString();
            // Requires the item text to have at least three characters.
            String serialNo = mySpinnerValue.substring(0, 3);
            Log.e("SrNo Male", "--->" + serialNo);
            final List list = new ArrayList();
            // The list holds, by index: 0 name, 1 date of birth, 2 country, 3 state code, 4
            // district code.
            list.addAll(AddingHH_Form.getDbHelper(form).getMemberBirthDetails(serialNo, AddingHH_Form.getHouseholdId(form)));
            AddingHH_Form.getFatherNameField(form).setText((CharSequence) list.get(0));
            AddingHH_Form.getFatherDobField(form).setText((CharSequence) list.get(1));
            if (((String) list.get(2)).equalsIgnoreCase("India")) {
                // Country row 83 is selected in this branch.
                AddingHH_Form.getFatherCountrySpinner(form).setSelection(83);

                // Both lists are cleared and the adapter is notified before they are refilled.
                AddingHH_Form.getFatherStates(form).clear();
                AddingHH_Form.getFatherStateNames(form).clear();
                AddingHH_Form.getFatherStateAdapter(form).notifyDataSetChanged();
                AddingHH_Form.setFatherStates(form, AddingHH_Form.getDbHelper(form).getStates(form));
                UiHelper.addStringToList(form, R.string.choose_state, AddingHH_Form.getFatherStateNames(form));
                AddingHH_Form.setFatherStates(form, AddingHH_Form.getDbHelper(form).getStates(form));
                // Names start with the prompt, so a state at index i is spinner row i + 1.
                for (int i = 0; i < AddingHH_Form.getFatherStates(form).size(); i++) {
                    AddingHH_Form.getFatherStateNames(form).add(AddingHH_Form.getFatherStates(form).get(i).value);
                }
                AddingHH_Form.getFatherStateAdapter(form).notifyDataSetChanged();
                String state = (String) list.get(3);
                // The runnables get the details list only when the state code is all digits; the
                // district runnable also needs a numeric district code.
                if (state.matches("[0-9]+")) {
                    new Handler().postDelayed(new StateMatchRunnable(this, list), 500);
                    String district = (String) list.get(4);
                    if (district.matches("[0-9]+")) {
                        // Posted 1000 ms after the selection, half a second after the state
                        // runnable's 500 ms.
                        new Handler().postDelayed(new DistrictMatchRunnable(this, list), 1000);
                    }
                }
            } else {
                Toast.makeText(form, form.getResources().getString(
                        R.string.selected_memebr_details_not_complete), Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
