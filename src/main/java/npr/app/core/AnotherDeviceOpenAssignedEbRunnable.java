package npr.app.core;

import android.content.Intent;

import india.orgi.npr.AssignedEB;
import india.orgi.npr.VerifyOTP;

/**
 * After a sign-in that moved the user from another device, opens the assigned EB screen and
 * finishes the OTP screen.
 */
public class AnotherDeviceOpenAssignedEbRunnable implements Runnable {
    private final VerifyOTP.VerifyOtpTask otpScreen;

    public AnotherDeviceOpenAssignedEbRunnable(VerifyOTP.VerifyOtpTask otpScreen) {
        this.otpScreen = otpScreen;
    }

    @Override
    public void run() {
        Intent intent = new Intent(otpScreen.outer, AssignedEB.class);
        otpScreen.outer.startActivity(intent);
        otpScreen.outer.finish();
    }
}
