/*
 * Finishes the supervisor EB upload activity when the attached view is clicked.
 */
package app.listeners;

import android.view.View;

import india.orgi.npr.SupervisorUploadEB;

public class UploadBackListener implements View.OnClickListener {
    public final SupervisorUploadEB upload;

    public UploadBackListener(SupervisorUploadEB upload) {
        this.upload = upload;
    }

    @Override
    public void onClick(View view) {
        upload.finish();
    }
}
