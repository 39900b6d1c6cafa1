package app.listeners;

import android.content.DialogInterface;

import india.orgi.npr.VerifyOTP;

public class OtpDialogFinishListener implements DialogInterface.OnClickListener
{
    private final VerifyOTP.VerifyOtpTask otpScreen;

    public OtpDialogFinishListener(VerifyOTP.VerifyOtpTask otpScreen) {this.otpScreen = otpScreen;}

    /**
     * Any button finishes the OTP task's outer activity, not just the dialog.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {otpScreen.outer.finish();}
}
