/*
 * When this button becomes checked, rebuilds the relationship spinner's adapter from the form's
 * male relationship list. Member "001" gets the full list with position 1 preselected. Unchecking
 * does nothing, so the list stays as it was.
 */
package app.listeners;

import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import india.orgi.npr.AddingHH_Form;

public class GenderCheckListener2 implements CompoundButton.OnCheckedChangeListener
{
    public final AddingHH_Form form;

    public GenderCheckListener2(AddingHH_Form form)
    {
        this.form = form;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
    {
        if (isChecked)
        {
            Log.e("male", "Clicked");
            // Case-insensitive match against the three-digit string; a member number written as
            // "1" takes the other branch.
            if (AddingHH_Form.getMemberNumber(form).equalsIgnoreCase("001"))
            {
                // The new adapter is stored in the form first and read back for every later step,
                // so the form and the spinner share one adapter.
                AddingHH_Form.setRelationAdapter(form, new ArrayAdapter(form, android.R.layout.simple_spinner_item, AddingHH_Form.getMaleRelationships(form))); //selected item will look like a spinner set from XML
                AddingHH_Form.getRelationAdapter(form).setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                AddingHH_Form.getRelationSpinner(form).setAdapter(AddingHH_Form.getRelationAdapter(form));
                AddingHH_Form.getRelationAdapter(form).notifyDataSetChanged();
                AddingHH_Form.getRelationSpinner(form).setSelection(1);
            }
            else
            {
                // Every member other than "001" gets the male relationship list without Head.
                AddingHH_Form.setRelationAdapter(form, new ArrayAdapter(form, android.R.layout.simple_spinner_item, AddingHH_Form.getMaleRelationsWithoutHead(form))); //selected item will look like a spinner set from XML
                AddingHH_Form.getRelationAdapter(form).setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                AddingHH_Form.getRelationSpinner(form).setAdapter(AddingHH_Form.getRelationAdapter(form));
                // No setSelection call here, unlike the "001" branch.
                AddingHH_Form.getRelationAdapter(form).notifyDataSetChanged();
            }
        }
    }
}
