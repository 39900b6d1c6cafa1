/*
 * Sets the HHViewEdit search field to number input when the button becomes checked; unchecking
 * does nothing.
 */
package app.listeners;

import android.text.InputType;
import android.widget.CompoundButton;

import india.orgi.npr.HHViewEdit;

/**
 * When checked, switches the search box to digit input and empties it, with edit.searchWatcher
 * detached.
 */
public class NumericWatcherToggleListener2 implements CompoundButton.OnCheckedChangeListener {
    public final HHViewEdit edit;

    public NumericWatcherToggleListener2(HHViewEdit edit) {
        this.edit = edit;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Detached first, so clearing the field on the next line does not reach
            // edit.searchWatcher.
            HHViewEdit.getSearchInput(edit).removeTextChangedListener(edit.searchWatcher);
            HHViewEdit.getSearchInput(edit).setText("");
            HHViewEdit.getSearchInput(edit).setInputType(InputType.TYPE_CLASS_NUMBER);
            HHViewEdit.getSearchInput(edit).setCursorVisible(true);
        }
    }
}
