/*
 * Prepares the HHViewEdit search field for free text when the button becomes checked and ignores
 * unchecking.
 */
package app.listeners;

import android.text.InputType;
import android.widget.CompoundButton;

import india.orgi.npr.HHViewEdit;

/**
 * When checked, turns the search box into plain text input and empties it, with edit.searchWatcher
 * detached.
 */
public class PlainWatcherToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final HHViewEdit edit;

    public PlainWatcherToggleListener(HHViewEdit edit) {
        this.edit = edit;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // The watcher comes off before setText(""), so the cleared field does not trigger it.
            HHViewEdit.getSearchInput(edit).removeTextChangedListener(edit.searchWatcher);
            HHViewEdit.getSearchInput(edit).setText("");
            HHViewEdit.getSearchInput(edit).setInputType(InputType.TYPE_CLASS_TEXT);
            HHViewEdit.getSearchInput(edit).setCursorVisible(true);
        }
    }
}
