/*
 * Finishes the UploadEB activity when the attached view is clicked, which closes the upload
 * screen.
 */
package app.listeners;

import android.view.View;

import india.orgi.npr.UploadEB;

public class UploadCloseListener implements View.OnClickListener {
    public final UploadEB eb;

    public UploadCloseListener(UploadEB eb) {
        this.eb = eb;
    }

    @Override
    public void onClick(View v) {
        eb.finish();
    }
}
