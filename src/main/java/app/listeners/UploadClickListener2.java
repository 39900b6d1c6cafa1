/*
 * On click, starts a new UploadTask on the UploadEB activity when ConnectivityReceiver reports a
 * connection; otherwise it calls refreshConnection on the activity.
 */
package app.listeners;

import android.view.View;

import india.orgi.npr.UploadEB;
import india.orgi.npr.utility.ConnectivityReceiver;

public class UploadClickListener2 implements View.OnClickListener {
    public final UploadEB eb;

    public UploadClickListener2(UploadEB eb) {
        this.eb = eb;
    }

    @Override
    public void onClick(View v) {
        if (ConnectivityReceiver.isConnected())
            eb.new UploadTask().execute();
        else
            UploadEB.refreshConnection(eb);
    }
}
