package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.util.UiHelper;

import india.orgi.npr.AddingHH_Form;
import india.orgi.npr.R;


/**
 * Reloads the alternate district names for the chosen state, or empties the districts and tehsils.
 */
public class DistrictSpinnerListener2 implements AdapterView.OnItemSelectedListener {
    private final AddingHH_Form form;

    public DistrictSpinnerListener2(AddingHH_Form form) { this.form = form; }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        boolean somethingSelected = AddingHH_Form.getStateSpinnerAlt(form).getSelectedItemPosition() > 0;
        int currIndex = AddingHH_Form.getStateIndex(form);
        // Compared with the stored state index, so reselecting the same row does not query the
        // database again.
        if (somethingSelected && currIndex != position)
        {
            AddingHH_Form.getDistrictListAlt(form).clear();
            AddingHH_Form.getDistrictNamesAlt(form).clear();
            // Fills the existing list in place. position - 1 skips the prompt row, so position
            // must be at least 1.
            AddingHH_Form.getDistrictListAlt(form).addAll(AddingHH_Form.getDbHelper(form).getDistrictsByState(form, AddingHH_Form.getStateListAlt(form).get(position - 1).key));
            UiHelper.addStringToList(form, R.string.choose_district, AddingHH_Form.getDistrictNamesAlt(form));
            for (int index = 0; index < AddingHH_Form.getDistrictListAlt(form).size(); index++) {
                AddingHH_Form.getDistrictNamesAlt(form).add(AddingHH_Form.getDistrictListAlt(form).get(index).detail);
            }
            AddingHH_Form.getDistrictAdapterAlt(form).notifyDataSetChanged();
            // Updated after a load, and cleared with the lists.
            AddingHH_Form.setStateIndex(form, position);
        }
        else {
            // Tehsils depend on the district, so they are emptied as well.
            AddingHH_Form.getDistrictListAlt(form).clear();
            AddingHH_Form.getTehsilList(form).clear();
            AddingHH_Form.getDistrictNamesAlt(form).clear();
            AddingHH_Form.getTehsilNames(form).clear();
            AddingHH_Form.getDistrictAdapterAlt(form).notifyDataSetChanged();
            AddingHH_Form.getTehsilAdapter(form).notifyDataSetChanged();
            AddingHH_Form.setStateIndex(form, -1);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) { }
}
