/*
 * Watches the third OTP box and moves focus by its length after each edit: forward to box 4 on one
 * character, back to box 2 when emptied. The two other callbacks do nothing.
 */
package app.census.ui;

import android.text.Editable;
import android.text.TextWatcher;

import india.orgi.npr.SupervisorVerifyOTP;

/**
 * Moves the focus to the next OTP digit once digit 3 is typed, back to the previous digit when it is cleared.
 */
public class OtpDigit3Watcher implements TextWatcher {
    private final SupervisorVerifyOTP activity;

    public OtpDigit3Watcher(SupervisorVerifyOTP activity) {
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
        // A length above 1 matches neither branch, so focus stays in this box.
        if (s.length() == 1) {
            activity.otpDigit4.requestFocus();
        } else if (s.length() == 0) {
            // Length 0 is reached when the digit is deleted, so deleting steps the cursor back to
            // box 2.
            activity.otpDigit2.requestFocus();
        }
    }
}
