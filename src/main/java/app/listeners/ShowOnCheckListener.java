/*
 * Shows the spouse name field when the box becomes checked. Unchecking does not hide it again, so
 * once shown it stays visible until other code changes it.
 */
package app.listeners;

import android.view.View;
import android.widget.CompoundButton;

import india.orgi.npr.AddingHH_Form;

public class ShowOnCheckListener implements CompoundButton.OnCheckedChangeListener
{
    public final AddingHH_Form form;

    public ShowOnCheckListener(AddingHH_Form form)
    {
        this.form = form;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
    {
        if (isChecked)
        {
            AddingHH_Form.getSpouseNameField(form).setVisibility(View.VISIBLE);
        }
    }
}
