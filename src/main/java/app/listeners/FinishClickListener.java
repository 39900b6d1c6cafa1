/*
 * Closes the HHViewEdit activity when the view is clicked; no result is set here.
 */
package app.listeners;

import android.view.View;

import india.orgi.npr.HHViewEdit;

public class FinishClickListener implements View.OnClickListener {
    public final HHViewEdit edit;

    public FinishClickListener(HHViewEdit edit) {
        this.edit = edit;
    }

    @Override
    public void onClick(View view) {
        edit.finish();
    }
}
