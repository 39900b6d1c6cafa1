/*
 * Checks the two password fields on click. It starts a PasswordChangeTask on the activity only
 * when both are non-blank, equal and the device is connected; otherwise a red snackbar names the
 * problem.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;

import india.orgi.npr.ChangePassword;
import india.orgi.npr.R;
import india.orgi.npr.utility.ConnectivityReceiver;

public class ChangePasswordClickListener implements View.OnClickListener {
    public final ChangePassword activity;

    public ChangePasswordClickListener(ChangePassword activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String pass = ChangePassword.getPasswordField(activity).getText().toString().trim();
        String conPass = ChangePassword.getConfirmPasswordField(activity).getText().toString().trim();
        // Both values were trimmed, so input of only spaces counts as blank and gets the blank
        // message.
        if (!pass.equalsIgnoreCase("") && !conPass.equalsIgnoreCase("")) {
            // Unlike the blank check, this comparison is case-sensitive, so "Abc" and "abc"
            // differ.
            if (pass.equals(conPass)) {
                // With no connection the click ends with no snackbar or other message.
                if (ConnectivityReceiver.isConnected()) {
                    activity.new PasswordChangeTask().execute();
                }
            } else {
                ChangePassword.showSnackbar(activity, activity.getResources().getString(R.string.both_password_should_be_same), Color.RED);
            }
        } else {
            ChangePassword.showSnackbar(activity, activity.getResources().getString(R.string.password_field_can_not_be_blank), Color.RED);
        }
    }
}
