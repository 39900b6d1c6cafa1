package app.listeners;

import android.content.DialogInterface;

import india.orgi.npr.SupervisorVerifyOTP;

public class FinishActivityListener implements DialogInterface.OnClickListener {

    public final SupervisorVerifyOTP.LoginTask dialogListener;

    public FinishActivityListener(SupervisorVerifyOTP.LoginTask dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Closes the activity that owns the login task, not just this dialog.
        dialogListener.owner.finish();
    }

}
