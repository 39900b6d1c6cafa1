/*
 * Checked-change handler that, when its button becomes checked, moves the relation spinner onto a
 * new adapter built from a female relation list. Member serial "001" gets the first-member female
 * list with row 1 preselected. Any other serial gets the female list without head and keeps the
 * spinner's default row. Unchecking does nothing, so the previous adapter stays.
 */
package app.listeners;

import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import india.orgi.npr.AddingHH_Form;

public class GenderCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final AddingHH_Form form;

    public GenderCheckListener(AddingHH_Form form) {
        this.form = form;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            Log.e("Female", "Clicked");
            // The serial check ignores case but not format, so only the text "001" matches and "1"
            // does not.
            if (AddingHH_Form.getMemberSerial(form).equalsIgnoreCase("001")) {
                AddingHH_Form.setRelationAdapter(form, new ArrayAdapter<>(form, android.R.layout.simple_spinner_item, AddingHH_Form.getFirstMemberFemaleRelations(form)));
                AddingHH_Form.getRelationAdapter(form).setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                AddingHH_Form.getRelationSpinner(form).setAdapter(AddingHH_Form.getRelationAdapter(form));
                AddingHH_Form.getRelationAdapter(form).notifyDataSetChanged();
                AddingHH_Form.getRelationSpinner(form).setSelection(1);
            } else {
                AddingHH_Form.setRelationAdapter(form, new ArrayAdapter<>(form, android.R.layout.simple_spinner_item, AddingHH_Form.getFemaleRelationsWithoutHead(form)));
                AddingHH_Form.getRelationAdapter(form).setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                AddingHH_Form.getRelationSpinner(form).setAdapter(AddingHH_Form.getRelationAdapter(form));
                AddingHH_Form.getRelationAdapter(form).notifyDataSetChanged();
            }
        }
    }

}
