/*
 * When the watched button becomes checked, blanks the form's spouse name field and hides it with
 * View.GONE so it takes no layout room; unchecking leaves the field as it is.
 */
package app.listeners;

import android.view.View;
import android.widget.CompoundButton;

import india.orgi.npr.AddingHH_Form;

public class ClearAndHideTextListener implements CompoundButton.OnCheckedChangeListener
{
    private final AddingHH_Form form;

    public ClearAndHideTextListener(AddingHH_Form form) { this.form = form; }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
    {
        if (isChecked)
        {
            AddingHH_Form.getSpouseNameField(form).setText("");
            AddingHH_Form.getSpouseNameField(form).setVisibility(View.GONE);
        }
    }
}
