/*
 * When run, calls SupervisorVerifyOTP.showLocationDialog on the activity held by the LoginTask's
 * outer field.
 */
package app.listeners;

import india.orgi.npr.SupervisorVerifyOTP;

public class OtpVerifyRunnable implements Runnable {
    public final SupervisorVerifyOTP.LoginTask owner;

    public OtpVerifyRunnable(SupervisorVerifyOTP.LoginTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        SupervisorVerifyOTP.showLocationDialog(owner.outer);
    }
}
