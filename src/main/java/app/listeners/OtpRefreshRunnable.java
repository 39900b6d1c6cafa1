/*
 * Shows the location dialog on the LoginTask's outer SupervisorVerifyOTP activity; run does the
 * same as OtpVerifyRunnable.run.
 */
package app.listeners;

import india.orgi.npr.SupervisorVerifyOTP;

public class OtpRefreshRunnable implements Runnable {
    public final SupervisorVerifyOTP.LoginTask owner;

    public OtpRefreshRunnable(SupervisorVerifyOTP.LoginTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        SupervisorVerifyOTP.showLocationDialog(owner.outer);
    }
}
