/*
 * Checked-change handler that makes the form's spouse name field visible when its button becomes
 * checked; unchecking does not hide the field again.
 */
package app.listeners;

import android.view.View;
import android.widget.CompoundButton;

import india.orgi.npr.AddingHH_Form;

public class ShowDetailsOnCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final AddingHH_Form form;

    public ShowDetailsOnCheckListener(AddingHH_Form form) {
        this.form = form;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            AddingHH_Form.getSpouseNameField(form).setVisibility(View.VISIBLE);
        }
    }

}
