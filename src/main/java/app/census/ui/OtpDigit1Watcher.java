/*
 * Advances focus from the first OTP box to the second once that box holds exactly one character;
 * the two other callbacks do nothing.
 */
package app.census.ui;

import android.text.Editable;
import android.text.TextWatcher;

import india.orgi.npr.SupervisorVerifyOTP;

/**
 * Moves the focus to the next OTP digit once digit 1 is typed.
 */
public class OtpDigit1Watcher implements TextWatcher {
    private final SupervisorVerifyOTP activity;

    public OtpDigit1Watcher(SupervisorVerifyOTP activity) {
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
        // A length of 0 or of more than 1 leaves focus where it is, since there is no earlier box
        // to return to.
        if (s.length() == 1) {
            activity.otpDigit2.requestFocus();
        }
    }
}
