/*
 * Checks a one-time code typed into six single boxes against the code the activity holds, then
 * completes sign-in through a background request. The launching intent supplies the user id, the
 * expected code, an e-mail shown on screen and a login type; type "2" also carries a password. The
 * verify button joins the six boxes and compares them locally, and only on a match runs
 * VerifyOtpTask, which calls CensusHelper.login and turns its reply into stored preferences and a
 * dialog or delayed navigation. ResendOtpTask calls CensusHelper.verifyAccount and replaces the
 * held code from its reply, so later checks compare against the new one. Static accessors hand
 * fields to the listener classes that are built with the activity.
 */
package india.orgi.npr;

import android.support.v7.app.AppCompatActivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.listeners.FifthOtpWatcher;
import app.listeners.FirstOtpWatcher;
import app.listeners.FourthOtpWatcher;
import app.listeners.OpenAssignedEBRunnable;
import app.listeners.OtpDialogExitListener;
import app.listeners.OtpDialogFinishListener;
import app.listeners.SecondOtpWatcher;
import app.listeners.SixthOtpWatcher;
import app.listeners.ThirdOtpWatcher;
import app.census.CensusHelper;

import java.util.ArrayList;

/**
 * Serves as its own click listener for both buttons, so onClick tells them apart by view id.
 */
public class VerifyOTP extends AppCompatActivity implements View.OnClickListener {
    public EditText otpBox1, otpBox2, otpBox3, otpBox4, otpBox5, otpBox6;
    public Button resendButton, verifyButton;
    public TextView emailTextView;
    /**
     * otp is the code the typed boxes must match; it starts as the intent extra and is overwritten
     * by a successful resend. password stays null unless loginType is "2".
     */
    public String userId, otp, email, loginType, password;
    /**
     * Snackbars are anchored to this layout, so it must be found before showSnackbar is first
     * called.
     */
    public CoordinatorLayout coordinatorLayout;

    /**
     * Recolours only the message text by finding the snackbar's internal text view through the
     * support library id R.id.snackbar_text.
     */
    public final void showSnackbar(String message, int color) {
        Snackbar snackbar = Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(color);
        snackbar.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_verify_otp);

        coordinatorLayout = findViewById(R.id.coordinatorLayout);

        // All extras are read once here; every later check uses these copies, not the intent.
        Intent intent = getIntent();
        userId = intent.getStringExtra("USER_ID");
        otp = intent.getStringExtra("OTP");
        email = intent.getStringExtra("EMAIL");
        loginType = intent.getStringExtra("TYPE");
        // loginType is dereferenced directly, so the launching intent must always put a "TYPE"
        // extra.
        if (loginType.equalsIgnoreCase("2")) {
            password = intent.getStringExtra("PASSWORD");
        }

        otpBox1 = findViewById(R.id.edittext1);
        otpBox2 = findViewById(R.id.edittext2);
        otpBox3 = findViewById(R.id.edittext3);
        otpBox4 = findViewById(R.id.edittext4);
        otpBox5 = findViewById(R.id.edittext5);
        otpBox6 = findViewById(R.id.edittext6);
        resendButton = findViewById(R.id.buttonResend);
        verifyButton = findViewById(R.id.buttonVerify);

        resendButton.setOnClickListener(this);
        verifyButton.setOnClickListener(this);

        emailTextView = findViewById(R.id.textviewEmail);
        // The address is appended straight after the localized prefix, with no separator added
        // here.
        emailTextView.setText(getResources().getString(R.string.otp_send_on) + email);

        // Each box gets its own watcher class constructed with this activity, which reaches the
        // boxes and buttons through the static accessors below.
        otpBox1.addTextChangedListener(new FirstOtpWatcher(this));
        otpBox2.addTextChangedListener(new SecondOtpWatcher(this));
        otpBox3.addTextChangedListener(new ThirdOtpWatcher(this));
        otpBox4.addTextChangedListener(new FourthOtpWatcher(this));
        otpBox5.addTextChangedListener(new FifthOtpWatcher(this));
        otpBox6.addTextChangedListener(new SixthOtpWatcher(this));
    }

    /**
     * These static helpers expose the public fields to code that holds only a VerifyOTP reference,
     * such as the watcher and listener classes.
     */
    public static EditText getOtpBox1(VerifyOTP activity) {
        return activity.otpBox1;
    }

    /**
     * Returns the value it stored, so a caller can assign and use the new code in one expression.
     */
    public static String setOtp(VerifyOTP activity, String otp) {
        activity.otp = otp;
        return otp;
    }

    public static void showMessage(VerifyOTP activity, String message, int color) {
        activity.showSnackbar(message, color);
    }

    public static EditText getOtpBox2(VerifyOTP activity) {
        return activity.otpBox2;
    }

    public static String getOtp(VerifyOTP activity) {
        return activity.otp;
    }

    public static String getPassword(VerifyOTP activity) {
        return activity.password;
    }

    public static String getLoginType(VerifyOTP activity) {
        return activity.loginType;
    }

    public static EditText getOtpBox3(VerifyOTP activity) {
        return activity.otpBox3;
    }

    public static EditText getOtpBox4(VerifyOTP activity) {
        return activity.otpBox4;
    }

    public static EditText getOtpBox5(VerifyOTP activity) {
        return activity.otpBox5;
    }

    public static EditText getOtpBox6(VerifyOTP activity) {
        return activity.otpBox6;
    }

    public static Button getVerifyButton(VerifyOTP activity) {
        return activity.verifyButton;
    }

    public static String getUserId(VerifyOTP activity) {
        return activity.userId;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == verifyButton.getId()) {
            // The six boxes are joined in order, so an empty box just shortens the string and the
            // match fails; the comparison ignores case. Example: boxes 1,2,3,4,5,6 give "123456",
            // which must equal otp.
            if (!otp.equalsIgnoreCase(otpBox1.getText().toString() + otpBox2.getText().toString() + otpBox3.getText().toString()
                    + otpBox4.getText().toString() + otpBox5.getText().toString() + otpBox6.getText().toString())) {
                showSnackbar(getResources().getString(R.string.please_enter_correct_otp), Color.RED);
            } else {
                // The server login only starts after the local match; a wrong code never reaches
                // the network.
                new VerifyOtpTask().execute();
            }
        } else if (v.getId() == resendButton.getId()) {
            // Resend needs no typed input; it works from userId alone.
            new ResendOtpTask().execute();
        }
    }

    /**
     * Fetches a fresh code for userId and stores it in the outer otp field on success.
     */
    private class ResendOtpTask extends AsyncTask<Void, Void, Object> {
        /**
         * Initialized when the task is constructed, so tasks may only be created after
         * setContentView has run.
         */
        public RelativeLayout layout = findViewById(R.id.layout1);
        public ProgressBar progressBar;

        @Override
        public void onPreExecute() {
            // A new 100 by 100 pixel spinner is centred in layout1 for each run.
            progressBar = new ProgressBar(VerifyOTP.this, null, android.R.attr.progressBarStyleLarge);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(100, 100);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            layout.addView(progressBar, params);
            progressBar.setVisibility(View.VISIBLE);
            // Blocks touches on the whole window while the request runs; onPostExecute clears the
            // flag again.
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }

        @Override
        public Object doInBackground(Void... params) {
            // Runs off the main thread; the helper's String result is handed to onPostExecute.
            CensusHelper censusHelper = new CensusHelper(VerifyOTP.this);
            return censusHelper.verifyAccount(VerifyOTP.this, userId);
        }

        @Override
        public void onCancelled() {
            // Hides the spinner and reports the cancellation in red.
            progressBar.setVisibility(View.GONE);
            showSnackbar(getResources().getString(R.string.cancel_hit), Color.RED);
        }

        @Override
        public void onProgressUpdate(Void... values) {
            // Nothing to update
        }

        @Override
        public void onPostExecute(Object result) {
            // The background result is cast to String, so the helper must return a String.
            String data = (String) result;
            progressBar.setVisibility(View.GONE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            // Replies are matched in this order, some by exact text ignoring case and some by
            // prefix; a reply matching none of them only hides the spinner and restores touch.
            if (data.equalsIgnoreCase("UserNotExist")) {
                showSnackbar(getResources().getString(R.string.user_does_not_exist), Color.RED);
            } else if (data.startsWith("Server connection Issue")) {
                showSnackbar(data, Color.RED);
            } else if (data.equalsIgnoreCase("Failed")) {
                showSnackbar(getResources().getString(R.string.please_check_your_internet_connection), Color.RED);
            } else if (data.startsWith("Connection failed due to - ")) {
                showSnackbar(data, Color.RED);
            } else if (data.equalsIgnoreCase("WrongLoginType")) {
                showSnackbar(getResources().getString(R.string.wrong_login_type), Color.RED);
            } else if (data.equalsIgnoreCase("NoImeiOrLoginTypePassed")) {
                showSnackbar(getResources().getString(R.string.no_imei_or_logintype_passed), Color.RED);
            } else if (data.startsWith("FirstLogin")) {
                // The response carries a prefix, the new OTP and the e-mail address
                String fString = data.substring(0, 10);
                // The prefix "FirstLogin" is 10 characters, the code the next 6, the rest the
                // address. Example: "FirstLogin654321" followed by the address gives otp "654321".
                otp = data.substring(10, 16);
                String email = data.substring(16);
                Log.e("fString", "--->" + fString);
                Log.e("email", "--->" + email);
                showSnackbar(getResources().getString(R.string.resend_otp_success), Color.GREEN);
            } else if (data.startsWith("ImeiExist")) {
                // The prefix "ImeiExist" is 9 characters, so the 6-character code sits at 9 to 15
                // and the address follows from 15.
                String sString = data.substring(0, 9);
                otp = data.substring(9, 15);
                String email = data.substring(15);
                Log.e("sString", "--->" + sString);
                Log.e("email", "--->" + email);
                showSnackbar(getResources().getString(R.string.resend_otp_success), Color.GREEN);
            }
        }
    }

    /**
     * Performs the server login once the typed code has matched and records the session on
     * success.
     */
    public class VerifyOtpTask extends AsyncTask<Void, Void, Object> {
        public final VerifyOTP outer = VerifyOTP.this;
        public RelativeLayout layout = findViewById(R.id.layout1);
        public ProgressBar progressBar;

        @Override
        public void onPreExecute() {
            progressBar = new ProgressBar(VerifyOTP.this, null, android.R.attr.progressBarStyleLarge);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(100, 100);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            layout.addView(progressBar, params);
            progressBar.setVisibility(View.VISIBLE);
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }

        @Override
        public Object doInBackground(Void... params) {
            CensusHelper censusHelper = new CensusHelper(VerifyOTP.this);
            // login receives only userId; the typed code is never sent from here.
            return censusHelper.login(VerifyOTP.this, userId);
        }

        @Override
        public void onCancelled() {
            progressBar.setVisibility(View.GONE);
            // Cancellation is reported with a toast, unlike ResendOtpTask, which uses a snackbar.
            Toast.makeText(VerifyOTP.this, "Connected network is slow,Please try again later...", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onProgressUpdate(Void... values) {
            // Nothing to update
        }

        @Override
        public void onPostExecute(Object result) {
            // Success1 and Success2 are tested before the error replies, and each is an
            // 8-character prefix stripped by substring(8).
            String data = (String) result;
            progressBar.setVisibility(View.GONE);
            AlertDialog alertDialog = new AlertDialog.Builder(VerifyOTP.this).create();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            // Example: "Success1L7,a,b$L9,c" leaves payload "L7,a,b$L9,c", which becomes the list
            // [L7, L9].
            if (data.startsWith("Success1")) {
                String payload = data.substring(8);
                Log.e("test", "--->" + payload);
                // Each "$"-separated entry starts with the location id
                String[] entries = payload.split("\\$");
                Log.e("str size", "---->" + entries.length);
                ArrayList<String> arrayList = new ArrayList<>();
                for (int j = 0; j < entries.length; j++) {
                    // Only the first comma field is kept; an entry without a comma is kept whole.
                    // An empty payload still yields one empty entry, since split returns the
                    // original string when nothing matches.
                    String[] fields = entries[j].substring(0).split(",");
                    String locId = fields[0];
                    Log.e("locId", "--->" + locId);
                    arrayList.add(locId);
                }
                Log.e("list size", "-->" + arrayList.size());
                // Session values go to the private "USER_DATA" file while the location list goes
                // to the default preferences, and each editor is applied on its own.
                SharedPreferences.Editor editor = getSharedPreferences("USER_DATA", MODE_PRIVATE).edit();
                editor.putString("USER_ID", userId);
                // The ids are joined with a fixed multi-character separator, so whatever reads
                // LOCATION_PARTICULAR must split on the same string.
                PreferenceManager.getDefaultSharedPreferences(VerifyOTP.this)
                        .edit()
                        .putString("LOCATION_PARTICULAR", TextUtils.join("\u201a\u2017\u201a", arrayList.toArray(new String[arrayList.size()])))
                        .apply();
                editor.putBoolean("IS_USER_LOGIN", true);
                editor.putString("LOGIN_PASSWORD", password);
                editor.apply();
                // For type "2" the user must confirm a non-cancellable dialog instead of moving on
                // automatically.
                if (loginType.equalsIgnoreCase("2")) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(VerifyOTP.this)
                            .setIcon(getResources().getDrawable(R.drawable.ic_done_24dp))
                            .setTitle(getResources().getString(R.string.password_chnaged))
                            .setCancelable(false)
                            .setMessage(getResources().getString(R.string.please_login_again));
                    // The listener receives this task rather than the activity, and acts only when
                    // OK is pressed.
                    dialog.setPositiveButton(R.string.ok, new OtpDialogFinishListener(this)).show();
                } else {
                    showSnackbar(getResources().getString(R.string.signin_sucess), Color.GREEN);
                    // The delay gives the success snackbar one second on screen before the
                    // runnable, built with this task, runs.
                    new Handler().postDelayed(new OpenAssignedEBRunnable(this), 1000);
                }
            } else if (data.startsWith("Success2")) {
                String payload = data.substring(8);
                Log.e("test", "--->" + payload);
                String[] entries = payload.split("\\$");
                Log.e("str size", "---->" + entries.length);
                ArrayList<String> arrayList = new ArrayList<>();
                for (int j = 0; j < entries.length; j++) {
                    String[] fields = entries[j].substring(0).split(",");
                    String locId = fields[0];
                    Log.e("locId", "--->" + locId);
                    arrayList.add(locId);
                }
                Log.e("list size", "-->" + arrayList.size());
                SharedPreferences.Editor editor = getSharedPreferences("USER_DATA", MODE_PRIVATE).edit();
                editor.putString("USER_ID", userId);
                PreferenceManager.getDefaultSharedPreferences(VerifyOTP.this)
                        .edit()
                        .putString("LOCATION_PARTICULAR", TextUtils.join("\u201a\u2017\u201a", arrayList.toArray(new String[arrayList.size()])))
                        .apply();
                editor.putString("LOGIN_PASSWORD", password);
                editor.putBoolean("IS_USER_LOGIN", true);
                editor.apply();
                if (loginType.equalsIgnoreCase("2")) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(VerifyOTP.this)
                            .setIcon(getResources().getDrawable(R.drawable.ic_done_24dp))
                            .setTitle(getResources().getString(R.string.password_chnaged))
                            .setCancelable(false)
                            .setMessage(getResources().getString(R.string.please_login_again));
                    // Unlike Success1, the OK button here uses OtpDialogExitListener.
                    dialog.setPositiveButton(R.string.ok, new OtpDialogExitListener(this)).show();
                } else {
                    showSnackbar(getResources().getString(R.string.signin_sucess_in_another_device), Color.GREEN);
                    // Waits two seconds, twice the Success1 delay, before the same runnable runs.
                    new Handler().postDelayed(new OpenAssignedEBRunnable(this), 2000);
                }
            } else if (data.startsWith("Server connection Issue")) {
                // A server connection issue is shown twice, once as a short toast and once as a
                // red snackbar with the raw reply.
                Toast.makeText(VerifyOTP.this, "" + data, Toast.LENGTH_SHORT).show();
                showSnackbar(data, Color.RED);
            } else if (data.equalsIgnoreCase("Failed")) {
                showSnackbar(getResources().getString(R.string.please_check_your_internet_connection), Color.RED);
            } else if (data.startsWith("Connection failed due to - ")) {
                showSnackbar(data, Color.RED);
            } else if (data.equalsIgnoreCase("EbNotAlloted")) {
                showSnackbar(getResources().getString(R.string.eb_not_alloted), Color.RED);
            } else if (data.equalsIgnoreCase("UserNotExist")) {
                showSnackbar(getResources().getString(R.string.user_does_not_exist), Color.RED);
            } else if (data.equalsIgnoreCase("WrongLoginType")) {
                showSnackbar(getResources().getString(R.string.wrong_login_type), Color.RED);
            } else if (data.equalsIgnoreCase("NoImeiOrLoginTypePassed")) {
                showSnackbar(getResources().getString(R.string.no_imei_or_logintype_passed), Color.RED);
            }
        }
    }
}
