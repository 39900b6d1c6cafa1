package app.listeners;

import android.content.Intent;

import india.orgi.npr.AssignedEB;
import india.orgi.npr.VerifyOTP;

/**
 * Opens the assigned EB screen, then finishes the OTP screen so that back navigation does not
 * return to it.
 */
public class OpenAssignedEbRunnable implements Runnable {
  public final VerifyOTP.VerifyOtpTask verifyTask;

  public OpenAssignedEbRunnable(VerifyOTP.VerifyOtpTask verifyOtpTask) {
    this.verifyTask = verifyOtpTask;
  }

  @Override
  public void run() {
    Intent intent = new Intent(verifyTask.verifyOtp, AssignedEB.class);
    verifyTask.verifyOtp.startActivity(intent);
    verifyTask.verifyOtp.finish();
  }
}
