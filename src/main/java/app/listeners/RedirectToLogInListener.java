/*
 * View click handler that opens LogIn from SupervisorUploadEB and finishes the upload activity, so
 * going back does not return to it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import india.orgi.npr.LogIn;
import india.orgi.npr.SupervisorUploadEB;

public class RedirectToLogInListener implements View.OnClickListener {

    public final SupervisorUploadEB activity;

    public RedirectToLogInListener(SupervisorUploadEB activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, LogIn.class);
        activity.startActivity(intent);
        activity.finish();
    }

}
