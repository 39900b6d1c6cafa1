package app.listeners;

import android.text.InputType;
import android.widget.CompoundButton;

import india.orgi.npr.HHViewEdit;

/**
 * Unlike the other toggles, this one attaches edit.searchWatcher, so numeric text in the search box
 * passes through it.
 */
public class NumericWatcherToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final HHViewEdit edit;

    public NumericWatcherToggleListener(HHViewEdit edit) {
        this.edit = edit;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // The watcher is attached before setText(""), so the clearing itself also reaches it.
            HHViewEdit.getSearchInput(edit).addTextChangedListener(edit.searchWatcher);
            HHViewEdit.getSearchInput(edit).setText("");
            HHViewEdit.getSearchInput(edit).setInputType(InputType.TYPE_CLASS_NUMBER);
            HHViewEdit.getSearchInput(edit).setCursorVisible(true);
        }
    }
}
