/*
 * View click handler on the supervisor OTP screen that opens LogIn and finishes
 * SupervisorVerifyOTP, which removes the OTP screen from the back stack.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import india.orgi.npr.LogIn;
import india.orgi.npr.SupervisorVerifyOTP;

public class SupervisorOtpRedirectListener implements View.OnClickListener {

    public final SupervisorVerifyOTP otpActivity;

    public SupervisorOtpRedirectListener(SupervisorVerifyOTP otpActivity) {
        this.otpActivity = otpActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(otpActivity, LogIn.class);
        otpActivity.startActivity(intent);
        otpActivity.finish();
    }

}
