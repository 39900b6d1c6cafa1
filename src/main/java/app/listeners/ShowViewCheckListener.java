package app.listeners;

import android.view.View;
import android.widget.CompoundButton;

import india.orgi.npr.AddingHH_Form;

/**
 * Shows the dependent view when checked. Unchecking leaves its visibility unchanged.
 */
public class ShowViewCheckListener implements
		android.widget.CompoundButton.OnCheckedChangeListener {
	public final AddingHH_Form form;
	
	public ShowViewCheckListener(AddingHH_Form addingHH_Form) {
		this.form = addingHH_Form;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton arg0, boolean checked) {
		if (checked){
			AddingHH_Form.getSinceBirthLayout(this.form).setVisibility(View.VISIBLE);
		}
	}
}
