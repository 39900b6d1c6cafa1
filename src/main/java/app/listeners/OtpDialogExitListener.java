package app.listeners;

import android.content.DialogInterface;

import india.orgi.npr.VerifyOTP;

public class OtpDialogExitListener implements DialogInterface.OnClickListener
{
    private final VerifyOTP.VerifyOtpTask otpScreen;

    public OtpDialogExitListener(VerifyOTP.VerifyOtpTask otpScreen) {this.otpScreen = otpScreen;}

    /**
     * The clicked button is ignored, and any click finishes the OTP task's outer activity.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {otpScreen.outer.finish();}
}
