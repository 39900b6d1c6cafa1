/*
 * Finishes the SupervisorVerifyOTP activity that owns the given LoginTask when a dialog button is
 * pressed. The activity is reached through the task's outer field.
 */
package app.listeners;

import android.content.DialogInterface;

import india.orgi.npr.SupervisorVerifyOTP;

public class FinishOnClickListener implements DialogInterface.OnClickListener {
    public final SupervisorVerifyOTP.LoginTask owner;

    public FinishOnClickListener(SupervisorVerifyOTP.LoginTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        owner.outer.finish();
    }
}
