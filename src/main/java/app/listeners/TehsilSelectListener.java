package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.util.UiHelper;

import india.orgi.npr.AddingHH_Form;
import india.orgi.npr.R;

import java.util.List;

/**
 * Reloads the tehsil names for the chosen state and district, tracked by the district position.
 */
public class TehsilSelectListener implements AdapterView.OnItemSelectedListener {
    private final AddingHH_Form form;

    public TehsilSelectListener(AddingHH_Form form) { this.form = form; }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l)
    {
        int currIndex = AddingHH_Form.getTehsilIndex(form);
        boolean somethingSelected = AddingHH_Form.getDistrictSpinnerAlt(form).getSelectedItemPosition() > 0;
        // Reselecting the last loaded position skips the database call.
        if (somethingSelected && currIndex != position)
        {
            AddingHH_Form.getTehsilNames(form).clear();
            AddingHH_Form.getTehsilList(form).clear();
            // Both indexes subtract one for the prompt row. The state comes from the alternate
            // state spinner, and the district comes from this position.
            AddingHH_Form.setTehsilList(form, AddingHH_Form.getDbHelper(form).getTehsils(form, AddingHH_Form.getStateListAlt(form).get(AddingHH_Form.getStateSpinnerAlt(form).getSelectedItemPosition() - 1).key, AddingHH_Form.getDistrictListAlt(form).get(position - 1).districtCode));
            List<String> names = AddingHH_Form.getTehsilNames(form);
            UiHelper.addStringToList(form, R.string.choose_tehsil, names);
            for (int i = 0; i < AddingHH_Form.getTehsilList(form).size(); i++)
            {
                // Spinner rows show each tehsil's code field.
                AddingHH_Form.getTehsilNames(form).add(AddingHH_Form.getTehsilList(form).get(i).name);
            }
            AddingHH_Form.getTehsilAdapter(form).notifyDataSetChanged();
            AddingHH_Form.setTehsilIndex(form, position);
        }
        else {
            AddingHH_Form.getTehsilList(form).clear();
            AddingHH_Form.getTehsilNames(form).clear();
            AddingHH_Form.getTehsilAdapter(form).notifyDataSetChanged();
            AddingHH_Form.setTehsilIndex(form, -1);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) { }
}
