/*
 * Collects a new password twice and, when the button is pressed, leaves the click to
 * ChangePasswordClickListener, which is given this activity. PasswordChangeTask asks the server
 * for an OTP for the stored user and blocks touches while it runs. It turns each failure reply of
 * verifyAccount into a red snackbar. On a FirstLogin or ImeiExist reply it splits out the OTP and
 * e-mail and passes them to VerifyOTP, together with the user id and the trimmed new password, and
 * then finishes this screen.
 */
package india.orgi.npr;

import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.census.CensusHelper;
import app.listeners.ChangePasswordClickListener;

/**
 * Takes the new password twice, asks the portal for an OTP (verify_acc) and passes the password on
 * to VerifyOTP (TYPE "2"), which stores it once the OTP is verified.
 */
public class ChangePassword extends AppCompatActivity {
    public CoordinatorLayout coordinatorLayout;
    public EditText editTextPassword, editTextConfirmPassword;
    public Button buttonChangePassword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        editTextPassword = (EditText) findViewById(R.id.editTextPassword);
        editTextConfirmPassword = (EditText) findViewById(R.id.editTextConfirmPassword);
        buttonChangePassword = (Button) findViewById(R.id.buttonChangePassword);
        // All button handling lives in the listener; the static getters below are how code outside
        // this class reaches the two password fields.
        buttonChangePassword.setOnClickListener(new ChangePasswordClickListener(this));
    }

    public static EditText getPasswordField(ChangePassword activity) {
        return activity.editTextPassword;
    }

    public static EditText getConfirmPasswordField(ChangePassword activity) {
        return activity.editTextConfirmPassword;
    }

    /**
     * Shows a long snackbar on the coordinator layout and recolours its text; the task passes
     * Color.RED for every failure.
     */
    public static void showSnackbar(ChangePassword activity, String message, int color) {
        Snackbar snackbar = Snackbar.make(activity.coordinatorLayout, message, Snackbar.LENGTH_LONG);
        ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(color);
        snackbar.show();
    }

    /**
     * An inner, non-static task: it uses the enclosing activity for its views, preferences and
     * resources, so it has to run while the activity is alive.
     */
    public class PasswordChangeTask extends AsyncTask<Void, Void, String> {
        private ProgressBar progressBar;
        private RelativeLayout layout = (RelativeLayout) ChangePassword.this.findViewById(R.id.layout);
        /**
         * Both fields are set when the task object is built, so the user id is whatever USER_DATA
         * holds at that moment, or an empty string when none is stored.
         */
        private String userId = getSharedPreferences("USER_DATA", MODE_PRIVATE).getString("USER_ID", "");

        public void onPreExecute() {
            // Each run adds a new 100x100 large spinner centred in the layout; afterwards it is
            // hidden, not removed.
            progressBar = new ProgressBar(ChangePassword.this, null, android.R.attr.progressBarStyleLarge);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(100, 100);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            layout.addView(progressBar, params);
            progressBar.setVisibility(View.VISIBLE);
            // FLAG_NOT_TOUCHABLE keeps taps from reaching the window while the request runs, so no
            // second task can be started from the button; onPostExecute clears it.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }

        public String doInBackground(Void... voidArr) {
            // Runs off the main thread; the reply is a plain status string whose exact values and
            // prefixes onPostExecute checks.
            return new CensusHelper(ChangePassword.this).verifyAccount(ChangePassword.this, userId);
        }

        public void onCancelled() {
            progressBar.setVisibility(View.GONE);
            showSnackbar(ChangePassword.this, getResources().getString(R.string.cancel_hit), Color.RED);
        }

        /**
         * Exact codes are compared case-insensitively, and the two error prefixes are shown with
         * the server text as it is. A reply that matches no branch only hides the spinner and
         * restores touch.
         */
        public void onPostExecute(String result) {
            progressBar.setVisibility(View.GONE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            if (result.equalsIgnoreCase("UserNotExist")) {
                showSnackbar(ChangePassword.this, getResources().getString(R.string.user_does_not_exist), Color.RED);
            } else if (result.startsWith("Server connection Issue")) {
                showSnackbar(ChangePassword.this, result, Color.RED);
            } else if (result.equalsIgnoreCase("Failed")) {
                showSnackbar(ChangePassword.this, getResources().getString(R.string.please_check_your_internet_connection), Color.RED);
            } else if (result.startsWith("Connection failed due to - ")) {
                showSnackbar(ChangePassword.this, result, Color.RED);
            } else if (result.equalsIgnoreCase("WrongLoginType")) {
                showSnackbar(ChangePassword.this, getResources().getString(R.string.wrong_login_type), Color.RED);
            } else if (result.equalsIgnoreCase("NoImeiOrLoginTypePassed")) {
                showSnackbar(ChangePassword.this, getResources().getString(R.string.no_imei_or_logintype_passed), Color.RED);
            } else if (result.startsWith("FirstLogin") || result.startsWith("ImeiExist")) {
                // prefix ("FirstLogin" or "ImeiExist"), then the 6-character OTP, then the e-mail address
                int prefix = result.startsWith("FirstLogin") ? 10 : 9;
                Intent intent = new Intent(ChangePassword.this, VerifyOTP.class);
                // Example: a reply of FirstLogin followed by 123456 and then the e-mail gives
                // prefix 10, so the OTP is substring(10, 16), which is 123456, and the e-mail
                // starts at index 16. ImeiExist is one character shorter, so its prefix is 9.
                intent.putExtra("OTP", result.substring(prefix, prefix + 6));
                intent.putExtra("EMAIL", result.substring(prefix + 6));
                intent.putExtra("USER_ID", userId);
                intent.putExtra("TYPE", "2");
                // The password sent is the first field, trimmed; the confirm field is not read
                // here.
                intent.putExtra("PASSWORD", editTextPassword.getText().toString().trim());
                startActivity(intent);
                // Finishing takes this screen off the back stack once VerifyOTP has been started.
                finish();
            }
        }
    }
}
