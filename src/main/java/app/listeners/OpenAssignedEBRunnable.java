package app.listeners;

import android.content.Intent;

import india.orgi.npr.AssignedEB;
import india.orgi.npr.VerifyOTP;

public class OpenAssignedEBRunnable implements Runnable
{
    private final VerifyOTP.VerifyOtpTask otpScreen;

    public OpenAssignedEBRunnable(VerifyOTP.VerifyOtpTask otpScreen) {this.otpScreen = otpScreen;}

    @Override
    public void run()
    {
        // The task's outer activity is finished after the start, so back navigation does not
        // return to it.
        Intent intent = new Intent(otpScreen.outer, AssignedEB.class);
        otpScreen.outer.startActivity(intent);
        otpScreen.outer.finish();
    }
}
