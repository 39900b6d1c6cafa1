package app.listeners;

import android.view.View;
import android.widget.CompoundButton;

import india.orgi.npr.AddingHH_Form;

/**
 * Keeps section 0 (personal details) as the only visible section while its button is checked.
 */
public class ToggleVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    private final AddingHH_Form form;

    public ToggleVisibilityListener(AddingHH_Form form) { this.form = form; }

    /**
     * Unchecking hides only section 0, and the other sections keep their visibility.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            AddingHH_Form.getSection0Layout(form).setVisibility(View.VISIBLE);
            AddingHH_Form.getRadioButton0(form).setChecked(true);
            AddingHH_Form.getRadioButton1(form).setChecked(false);
            AddingHH_Form.getRadioButton2(form).setChecked(false);
            AddingHH_Form.getRadioButton3(form).setChecked(false);
            AddingHH_Form.getRadioButton4(form).setChecked(false);
            AddingHH_Form.getRadioButton5(form).setChecked(false);
            AddingHH_Form.getRadioButton6(form).setChecked(false);
            AddingHH_Form.getSection1Layout(form).setVisibility(View.GONE);
            AddingHH_Form.getSection2Layout(form).setVisibility(View.GONE);
            AddingHH_Form.getSection3Layout(form).setVisibility(View.GONE);
            AddingHH_Form.getSection4Layout(form).setVisibility(View.GONE);
            AddingHH_Form.getSection5Layout(form).setVisibility(View.GONE);
            AddingHH_Form.getSection6Layout(form).setVisibility(View.GONE);
        }
        else { AddingHH_Form.getSection0Layout(form).setVisibility(View.GONE); }
    }
}
