package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.util.UiHelper;

import india.orgi.npr.AddingHH_Form;
import india.orgi.npr.R;


/**
 * Enables the block fields and loads the alternate state names, or disables and empties everything
 * below this choice.
 */
public class StateSpinnerEnableListener implements AdapterView.OnItemSelectedListener {
    private final AddingHH_Form form;

    public StateSpinnerEnableListener(AddingHH_Form form) { this.form = form; }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        // The guard reads the type spinner, and its position 0 is not a choice.
        boolean somethingSelected = AddingHH_Form.getTypeSpinner(form).getSelectedItemPosition() > 0;
        // only list position 83 enables the block fields and loads the state choices
        if (somethingSelected && position == 83) {
            AddingHH_Form.getBlockEditText1(form).setEnabled(true);
            AddingHH_Form.getBlockEditText2(form).setEnabled(true);
            AddingHH_Form.getBlockEditText3(form).setEnabled(true);
            AddingHH_Form.getStateNamesAlt(form).clear();
            AddingHH_Form.getStateListAlt(form).clear();
            // The prompt goes in first, so name row i+1 matches state entry i.
            UiHelper.addStringToList(form, R.string.choose_state, AddingHH_Form.getStateNamesAlt(form));
            AddingHH_Form.setStateListFromDb(form, AddingHH_Form.getDbHelper(form).getStates(form));
            // Names are read from getStateListAlt, which must hold the loaded states by this
            // point.
            for (int index = 0; index < AddingHH_Form.getStateListAlt(form).size(); index++) {
                AddingHH_Form.getStateNamesAlt(form).add(AddingHH_Form.getStateListAlt(form).get(index).value);
            }
            AddingHH_Form.getStateAdapterAlt(form).notifyDataSetChanged();
        }
        else {
            // The fields are disabled and also emptied, so no value is left in a field that cannot
            // be edited.
            AddingHH_Form.getBlockEditText1(form).setEnabled(false);
            AddingHH_Form.getBlockEditText2(form).setEnabled(false);
            AddingHH_Form.getBlockEditText3(form).setEnabled(false);
            AddingHH_Form.getBlockEditText1(form).setText("");
            AddingHH_Form.getBlockEditText2(form).setText("");
            AddingHH_Form.getBlockEditText3(form).setText("");
            // The state, district and tehsil data and names are reset together, and each adapter
            // is notified so its spinner drops old rows.
            AddingHH_Form.getStateListAlt(form).clear();
            AddingHH_Form.getDistrictListAlt(form).clear();
            AddingHH_Form.getTehsilList(form).clear();
            AddingHH_Form.getStateNamesAlt(form).clear();
            AddingHH_Form.getDistrictNamesAlt(form).clear();
            AddingHH_Form.getTehsilNames(form).clear();
            AddingHH_Form.getStateAdapterAlt(form).notifyDataSetChanged();
            AddingHH_Form.getDistrictAdapterAlt(form).notifyDataSetChanged();
            AddingHH_Form.getTehsilAdapter(form).notifyDataSetChanged();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) { }
}
