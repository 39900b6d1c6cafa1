package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.util.UiHelper;

import india.orgi.npr.AddingHH_Form;
import india.orgi.npr.R;


/**
 * Loads the state names into the block list, and clears both block lists when the guard fails.
 */
public class BlockStateSelectListener implements AdapterView.OnItemSelectedListener {
    private final AddingHH_Form form;

    public BlockStateSelectListener(AddingHH_Form form) { this.form = form; }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

        // Position 0 of the block spinner is not a choice.
        boolean somethingSelected = AddingHH_Form.getBlockSpinner(form).getSelectedItemPosition() > 0;
        // only list position 83 loads the state choices
        if (somethingSelected && position == 83) {
            AddingHH_Form.getBlockNames(form).clear();
            AddingHH_Form.getBlockList(form).clear();
            // The prompt goes in first, so name row i+1 matches block list entry i.
            UiHelper.addStringToList(form, R.string.choose_state, AddingHH_Form.getBlockNames(form));
            AddingHH_Form.setBlockList(form, AddingHH_Form.getDbHelper(form).getStates(form));
            for (int index = 0; index < AddingHH_Form.getBlockList(form).size(); index++) {
                AddingHH_Form.getBlockNames(form).add(AddingHH_Form.getBlockList(form).get(index).value);
            }
            AddingHH_Form.getBlockAdapter(form).notifyDataSetChanged();

        }
        else {
            // The alternate block lists are emptied here too, though this listener never fills
            // them.
            AddingHH_Form.getBlockNames(form).clear();
            AddingHH_Form.getBlockNamesAlt(form).clear();
            AddingHH_Form.getBlockList(form).clear();
            AddingHH_Form.getBlockListAlt(form).clear();
            AddingHH_Form.getBlockAdapter(form).notifyDataSetChanged();
            AddingHH_Form.getBlockAdapterAlt(form).notifyDataSetChanged();

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) { }
}
