/*
 * Rebuilds the relation spinner's adapter when the switch turns on. Member serial "001" gets the
 * head option list, and every other serial gets the member option list. Turning the switch off
 * changes nothing.
 */
package app.listeners;

import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import india.orgi.npr.AddingHH_Form;

public class AdapterSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final AddingHH_Form form;

    public AdapterSwitchListener(AddingHH_Form form) {
        this.form = form;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked == true) {
            // The serial is compared as text ignoring case, so only "001" counts here; "1" falls
            // through to the member list.
            if (AddingHH_Form.getMemberSerial(form).equalsIgnoreCase("001")) {
                // A new adapter replaces the stored one each time, so later reads through
                // getRelationAdapter return this list.
                AddingHH_Form.setRelationAdapter(form, new ArrayAdapter(form, android.R.layout.simple_spinner_item, AddingHH_Form.getHeadOptions(form)));
                AddingHH_Form.getRelationAdapter(form).setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                AddingHH_Form.getRelationSpinner(form).setAdapter(AddingHH_Form.getRelationAdapter(form));
                AddingHH_Form.getRelationAdapter(form).notifyDataSetChanged();
                // Selects position 1, the second entry of the head options, right after the
                // adapter is attached.
                AddingHH_Form.getRelationSpinner(form).setSelection(1);
            } else {
                AddingHH_Form.setRelationAdapter(form, new ArrayAdapter(form, android.R.layout.simple_spinner_item, AddingHH_Form.getMemberOptions(form)));
                AddingHH_Form.getRelationAdapter(form).setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                AddingHH_Form.getRelationSpinner(form).setAdapter(AddingHH_Form.getRelationAdapter(form));
                AddingHH_Form.getRelationAdapter(form).notifyDataSetChanged();
            }
        }
    }
}
