/*
 * Checked-change handler that sets the form's spouse name field to VISIBLE when its button turns
 * checked and ignores the change back to unchecked, which leaves the field shown.
 */
package app.listeners;

import android.view.View;
import android.widget.CompoundButton;

import india.orgi.npr.AddingHH_Form;

public class ShowRemarksOnCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final AddingHH_Form form;

    public ShowRemarksOnCheckListener(AddingHH_Form form) {
        this.form = form;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            AddingHH_Form.getSpouseNameField(form).setVisibility(View.VISIBLE);
        }
    }

}
