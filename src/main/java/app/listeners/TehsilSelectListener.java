/*
 * Loads the permanent tehsils for a chosen district. If the permanent district spinner is past 0
 * and the position differs from the stored district position, it asks the database helper for
 * tehsils. The lookup uses the selected state's key and the chosen district's districtCode. It
 * lists the choose_tehsil prompt plus each tehsil, then stores the position. Otherwise it empties
 * the tehsil lists and stores -1, so the next chosen district reloads.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.util.UiHelper;

import india.orgi.npr.AddingHH_Form;
import india.orgi.npr.R;


public class TehsilSelectListener implements AdapterView.OnItemSelectedListener {
    private final AddingHH_Form form;

    public TehsilSelectListener(AddingHH_Form form) { this.form = form; }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l)
    {
        int currIndex = AddingHH_Form.getPermanentDistrictPosition(form);
        boolean somethingSelected = AddingHH_Form.getPermanentDistrictSpinner(form).getSelectedItemPosition() > 0;
        if (somethingSelected && currIndex != position)
        {
            AddingHH_Form.getPermanentTehsilNames(form).clear();
            AddingHH_Form.getPermanentTehsils(form).clear();
            // Both lookups subtract one for the prompt row. For example, with the state spinner at
            // 2 and position 4, the key comes from states entry 1 and the code from districts
            // entry 3.
            AddingHH_Form.setPermanentTehsils(form, AddingHH_Form.getDbHelper(form).getTehsils(form, AddingHH_Form.getPermanentStates(form).get(AddingHH_Form.getPermanentStateSpinner(form).getSelectedItemPosition() - 1).key, AddingHH_Form.getPermanentDistricts(form).get(position - 1).districtCode));
            UiHelper.addStringToList(form, R.string.choose_tehsil, AddingHH_Form.getPermanentTehsilNames(form));
            for (int i = 0; i < AddingHH_Form.getPermanentTehsils(form).size(); i++)
            {
                // Spinner rows show each tehsil's name field.
                AddingHH_Form.getPermanentTehsilNames(form).add(AddingHH_Form.getPermanentTehsils(form).get(i).name);
            }
            AddingHH_Form.getPermanentTehsilAdapter(form).notifyDataSetChanged();
            AddingHH_Form.setPermanentDistrictPosition(form, position);
        }
        else {
            AddingHH_Form.getPermanentTehsils(form).clear();
            AddingHH_Form.getPermanentTehsilNames(form).clear();
            AddingHH_Form.getPermanentTehsilAdapter(form).notifyDataSetChanged();
            AddingHH_Form.setPermanentDistrictPosition(form, -1);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) { }
}
