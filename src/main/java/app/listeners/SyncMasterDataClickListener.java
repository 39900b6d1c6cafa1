/*
 * When the view is clicked, this shows the login screen's progress dialog and then starts its
 * master data loading task.
 */
package app.listeners;

import android.view.View;

import india.orgi.npr.LogIn;

public class SyncMasterDataClickListener implements View.OnClickListener {
    public final LogIn activity;

    public SyncMasterDataClickListener(LogIn activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.progressDialog.show();
        activity.new LoadMasterDataTask().execute();
    }
}
