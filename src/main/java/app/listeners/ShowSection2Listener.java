/*
 * Opens the education section alone. On check, it shows the education layout and ticks the
 * occupation box. It then unticks the personal, parents, identification, permanent address,
 * respondent and current address boxes and hides their layouts. On uncheck, it hides only the
 * education layout.
 */
package app.listeners;

import android.view.View;
import android.widget.CompoundButton;

import india.orgi.npr.AddingHH_Form;

public class ShowSection2Listener implements CompoundButton.OnCheckedChangeListener {
    private final AddingHH_Form form;

    public ShowSection2Listener(AddingHH_Form form) { this.form = form; }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
    {
        if (isChecked) {
            AddingHH_Form.getEducationLayout(form).setVisibility(View.VISIBLE);
            // Here the occupation box is the one paired with the education layout. Ticking it
            // fires its change listener only if it was unticked before.
            AddingHH_Form.getOccupationCheck(form).setChecked(true);
            AddingHH_Form.getPersonalCheck(form).setChecked(false);
            AddingHH_Form.getParentsCheck(form).setChecked(false);
            AddingHH_Form.getIdentificationCheck(form).setChecked(false);
            AddingHH_Form.getPermanentAddressCheck(form).setChecked(false);
            AddingHH_Form.getRespondentCheck(form).setChecked(false);
            AddingHH_Form.getPersonalLayout(form).setVisibility(View.GONE);
            AddingHH_Form.getParentsLayout(form).setVisibility(View.GONE);
            AddingHH_Form.getIdentificationLayout(form).setVisibility(View.GONE);
            AddingHH_Form.getPermanentLayout(form).setVisibility(View.GONE);
            AddingHH_Form.getRespondentLayout(form).setVisibility(View.GONE);
            AddingHH_Form.getCurrentAddressLayout(form).setVisibility(View.GONE);
            AddingHH_Form.getCurrentAddressCheck(form).setChecked(false);
        }
        else { AddingHH_Form.getEducationLayout(form).setVisibility(View.GONE); }
    }
}
