/*
 * Fills the permanent-address fields of AddingHH_Form when the checkbox is ticked. The source is
 * the stored address of the household, looked up by the form's block, sub-EB and household
 * numbers. Text fields are set at once, and for a non-India country only the country spinner is
 * set. Otherwise the country spinner goes to position 83 and the state names are rebuilt. Three
 * delayed runnables then pick the state, load and pick the district, and load and pick the tehsil,
 * each reading the lists the step before it filled.
 */
package app.listeners;

import android.os.Handler;
import android.util.Log;
import android.widget.CompoundButton;
import android.widget.Toast;

import app.util.UiHelper;

import india.orgi.npr.AddingHH_Form;
import india.orgi.npr.R;

import java.util.List;

/**
 * Copies the head's permanent address into the permanent-address fields when checked. The
 * permanent twin of SameAddressCheckListener.
 */
public class CopyAddressListener implements CompoundButton.OnCheckedChangeListener {
    public final AddingHH_Form form;

    public CopyAddressListener(AddingHH_Form form) {
        this.form = form;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            // Parts: 0 and 1 the address lines, 2 pincode, 3 tehsil, 4 district, 5 state and 6
            // country codes or names.
            final List<String> parts = form.dbHelper.getMemberAddress(form, form.blockNo, form.subEbNo, form.hhNo);
            // A line that is null or begins with "-" is shown empty; parts must hold at least
            // seven entries, or get throws IndexOutOfBoundsException.
            form.permanentAddress1.setText(parts.get(0) != null && !parts.get(0).startsWith("-") ? parts.get(0) : "");
            form.permanentAddress2.setText(parts.get(1) != null && !parts.get(1).startsWith("-") ? parts.get(1) : "");
            // The literal text "NULL", in any letter case, is treated like a missing pincode.
            form.permanentPincode.setText(parts.get(2) != null && !parts.get(2).equalsIgnoreCase("NULL") ? parts.get(2) : "");
            // A country other than India is selected by name; its address stays as stored.
            if (parts.get(6) != null && !parts.get(6).equalsIgnoreCase("India")) {
                // Row 0 is skipped, the name match ignores case and the first match wins; with no
                // match the country selection is left unchanged.
                for (int i = 1; i < form.countries.size(); i++) {
                    if (form.countries.get(i).equalsIgnoreCase(parts.get(6))) {
                        form.permanentCountry.setSelection(i);
                        break;
                    }
                }
                return;
            }
            form.permanentCountry.setSelection(83);
            form.permanentStateList.clear();
            form.permanentStateNames.clear();
            form.permanentStateAdapter.notifyDataSetChanged();
            // The prompt row goes in before the names, so name row i+1 belongs to state list entry
            // i; the setSelection(i + 1) calls below rely on that.
            UiHelper.addStringToList(form, R.string.choose_state, form.permanentStateNames);
            // The list field is replaced after the old list was cleared, so the delayed steps read
            // this newly loaded list.
            form.permanentStateList = form.dbHelper.getStates(form);
            for (int i = 0; i < form.permanentStateList.size(); i++) {
                form.permanentStateNames.add(form.permanentStateList.get(i).value);
            }
            form.permanentStateAdapter.notifyDataSetChanged();
            // Delays of 400, 800 and 1200 ms run the state, district and tehsil steps in that
            // order.
            if (parts.get(5) != null && parts.get(5).matches("[0-9]+")) {
                // The delayed steps run only for an all-digit state code. Otherwise a toast asks
                // for the head's permanent address first, and the district and tehsil steps are
                // skipped as well, since they sit inside this branch.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < form.permanentStateList.size(); i++) {
                            // Codes compare as numbers, so a stored "07" matches a key of "7".
                            if (Integer.parseInt(form.permanentStateList.get(i).key) == Integer.parseInt(parts.get(5))) {
                                form.permanentState.setSelection(i + 1);
                                form.permanentDistrictList.clear();
                                form.permanentDistrictNames.clear();
                                form.permanentDistrictList.addAll(form.dbHelper.getDistrictsByState(form, form.permanentStateList.get(i).key));
                                UiHelper.addStringToList(form, R.string.choose_district, form.permanentDistrictNames);
                                for (int j = 0; j < form.permanentDistrictList.size(); j++) {
                                    form.permanentDistrictNames.add(form.permanentDistrictList.get(j).detail);
                                }
                                form.permanentDistrictAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                }, 400);
                // The district step is queued only for an all-digit district code, and the tehsil
                // step below only for an all-digit tehsil code.
                if (parts.get(4) != null && parts.get(4).matches("[0-9]+")) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0; i < form.permanentDistrictList.size(); i++) {
                                if (Integer.parseInt(form.permanentDistrictList.get(i).districtCode) == Integer.parseInt(parts.get(4))) {
                                    form.permanentDistrict.setSelection(i + 1);
                                    form.permanentSubDistrictList.clear();
                                    form.permanentSubDistrictNames.clear();
                                    // The state key comes from the state spinner's current
                                    // position minus the prompt row, so it depends on the 400 ms
                                    // step having set that selection first.
                                    form.permanentSubDistrictList.addAll(form.dbHelper.getTehsils(form, form.permanentStateList.get(form.permanentState.getSelectedItemPosition() - 1).key, form.permanentDistrictList.get(i).districtCode));
                                    UiHelper.addStringToList(form, R.string.choose_tehsil, form.permanentSubDistrictNames);
                                    for (int k = 0; k < form.permanentSubDistrictList.size(); k++) {
                                        form.permanentSubDistrictNames.add(form.permanentSubDistrictList.get(k).name);
                                    }
                                    form.permanentSubDistrictAdapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                        }
                    }, 800);
                }
                if (parts.get(3) != null && parts.get(3).matches("[0-9]+")) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0; i < form.permanentSubDistrictList.size(); i++) {
                                // Matching uses the code field of the tehsil entries as the 800 ms
                                // step left them.
                                if (Integer.parseInt(form.permanentSubDistrictList.get(i).code) == Integer.parseInt(parts.get(3))) {
                                    form.permanentSubDistrict.setSelection(i + 1);
                                    break;
                                }
                            }
                        }
                    }, 1200);
                }
            } else
                Toast.makeText(form, form.getResources().getString(R.string.firstly_update_head_permanent_address_data), Toast.LENGTH_SHORT).show();
        } else {
            // Unchecking keeps the copied values.
            Log.e("p address clear", "--->");
        }
    }
}
