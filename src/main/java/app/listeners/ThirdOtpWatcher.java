/*
 * Steers focus along VerifyOTP's six OTP boxes as box 3 changes: forward to box 4 when it gets a
 * digit, back to box 2 when it is emptied.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import india.orgi.npr.VerifyOTP;

/**
 * Moves the focus to the next OTP box once box 3 holds its digit, back to the previous box when it is cleared.
 */
public class ThirdOtpWatcher implements TextWatcher {
    private final VerifyOTP activity;

    public ThirdOtpWatcher(VerifyOTP activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // afterTextChanged sees the final text, so typing a digit or replacing it with another
        // both give length 1; longer text leaves the focus where it is.
        if (s.length() == 1) {
            VerifyOTP.getOtpBox4(activity).requestFocus();
        } else if (s.length() == 0) {
            VerifyOTP.getOtpBox2(activity).requestFocus();
        }
    }
}
