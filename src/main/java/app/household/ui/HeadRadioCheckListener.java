package app.household.ui;

import android.widget.CompoundButton;
import android.widget.RadioButton;

/**
 * Listener for radio checks.
 * Each button will have own private instance for tracking the current position
 */
public class HeadRadioCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ChangeHeadAdapter adapter;
    public final int position;

    public HeadRadioCheckListener(ChangeHeadAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        RadioButton selectedRadio = (RadioButton) buttonView;
        if (adapter.selectedButton != null)
            adapter.selectedButton.setChecked(false);
        if (isChecked) {
            if (adapter.selectionListener == null)
                MemberAdapter.selectedPosition = position;
            else {
                adapter.selectionListener.onProgress(position);
            }
        }
        adapter.selectedButton = selectedRadio;
    }

}
