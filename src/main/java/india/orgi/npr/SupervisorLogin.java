/*
 * Signs a supervisor in and starts the OTP step. Permissions are requested through Dexter in
 * onCreate and again in every onResume. The connected flag changes only through setConnected, and
 * a press while it is false just asks for the permissions again. When the flag is set, a click
 * checks that both fields are filled, compares the typed password with the one saved under
 * USER_DATA_SUP (or the built-in default when none is saved), checks the network, and only then
 * runs LoginTask. The task blocks touches, calls verifyAccount with the trimmed user id, shows
 * failures as red snackbars, and on success passes the OTP, e-mail and user id to
 * SupervisorVerifyOTP and finishes.
 */
package india.orgi.npr;

import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.karumi.dexter.Dexter;

import app.census.CensusHelper;
import app.listeners.CancelDialogListener;
import app.listeners.CancelLoginDialogListener;
import app.listeners.PermissionErrorListener;
import app.listeners.SupervisorPermissionListener;
import app.util.UiHelper;

import india.orgi.npr.utility.ConnectivityReceiver;

/**
 * The supervisor's login, as LogIn: the password is checked on the device (the saved supervisor
 * password, else the default one), then verify_acc sends an OTP and SupervisorVerifyOTP follows.
 */
public class SupervisorLogin extends AppCompatActivity implements View.OnClickListener {
    public Button button;
    /**
     * Set only through setConnected; the network itself is checked separately when the button is
     * clicked.
     */
    public boolean connected = false;
    public CoordinatorLayout coordinatorLayout;
    public EditText userIdText;
    public EditText passwordText;
    /**
     * Used only to prefill the user id from the stored login; the password always has to be typed.
     */
    public boolean isUserLoggedIn;
    /**
     * Read once in onCreate; when it is empty, onClick expects the default password instead.
     */
    public String savedPassword = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supervisor_login);
        // Keeps the keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        SharedPreferences prefs = getSharedPreferences("USER_DATA_SUP", MODE_PRIVATE);
        isUserLoggedIn = prefs.getBoolean("IS_USER_LOGIN_SUP", false);
        String userId = prefs.getString("USER_ID_SUP", "");
        savedPassword = prefs.getString("LOGIN_PASSWORD_SUP", "");
        // Requested before the views are set up, and again in onResume, so coming back from app
        // settings runs the check again.
        requestPermissions();

        userIdText = (EditText) findViewById(R.id.editText1);
        passwordText = (EditText) findViewById(R.id.editText2);
        button = (Button) findViewById(R.id.button);
        button.setOnClickListener(this);
        // Only the id is restored; the field stays empty when no login is stored.
        if (isUserLoggedIn) {
            userIdText.setText(userId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        requestPermissions();
    }

    /**
     * onSameThread makes Dexter call the listeners on the thread that called check, here the main
     * thread, so they can touch views directly.
     */
    public final void requestPermissions() {
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.ACCESS_WIFI_STATE
                )
                .withListener(new SupervisorPermissionListener(this))
                .withErrorListener(new PermissionErrorListener(this))
                .onSameThread()
                .check();
    }

    public static void setConnected(SupervisorLogin login, boolean connected) {
        login.connected = connected;
    }

    public static void openAppSettings(SupervisorLogin login) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", login.getPackageName(), null);
        intent.setData(uri);
        login.startActivityForResult(intent, 101);
    }

    public static void showPermissionRationale(SupervisorLogin login) {
        AlertDialog.Builder builder = new AlertDialog.Builder(login);
        builder.setTitle("Need Permissions");
        // Not cancelable, so the user has to choose either Settings or Cancel.
        builder.setCancelable(false);
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", new CancelLoginDialogListener(login));
        builder.setNegativeButton("Cancel", new CancelDialogListener(login));
        builder.show();
    }

    public static void showSnackbar(SupervisorLogin login, String message, int color) {
        Snackbar snackbar = Snackbar.make(login.coordinatorLayout, message, Snackbar.LENGTH_LONG);
        ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(color);
        snackbar.show();
    }

    @Override
    public void onClick(View v) {
        if (connected) {
            // The default is used only while no supervisor password is stored.
            String password = savedPassword.equals("") ? "YOUR_DEFAULT_PASSWORD" : savedPassword;
            // Empty fields are reported before the password check, so an empty password never
            // produces Wrong Password.
            if (UiHelper.getTextLength(userIdText) <= 0 || UiHelper.getTextLength(passwordText) <= 0) {
                showSnackbar(this, "UserId and Password can not be Empty.", Color.RED);
            } else if (!passwordText.getText().toString().equals(password)) {
                showSnackbar(this, "Wrong Password", Color.RED);
            } else if (ConnectivityReceiver.isConnected()) {
                // AsyncTask.execute runs onPreExecute at once on this thread, so the window stops
                // taking touches before a second tap could start another task.
                new LoginTask().execute();
            } else {
                showSnackbar(this, "Sorry! Not connected to internet", Color.RED);
            }
        } else requestPermissions();
    }

    private class LoginTask extends AsyncTask<Void, Void, String> {
        private ProgressBar progressBar;
        /**
         * Looked up when the task is built, which is on the main thread inside onClick.
         */
        private RelativeLayout layout = (RelativeLayout) SupervisorLogin.this.findViewById(R.id.layout);

        public void onPreExecute() {
            progressBar = new ProgressBar(SupervisorLogin.this, null, android.R.attr.progressBarStyleLarge);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(100, 100);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            layout.addView(progressBar, params);
            progressBar.setVisibility(View.VISIBLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }

        public String doInBackground(Void... voidArr) {
            // The EditText is read on the background thread; the window is not touchable
            // meanwhile, so the text cannot change during the request.
            return new CensusHelper(SupervisorLogin.this).verifyAccount(SupervisorLogin.this, userIdText.getText().toString().trim());
        }

        public void onCancelled() {
            progressBar.setVisibility(View.GONE);
            showSnackbar(SupervisorLogin.this, getResources().getString(R.string.cancel_hit), Color.RED);
        }

        /**
         * Same reply codes as in ChangePassword; a reply that matches no branch leaves the screen
         * as it was, with touch restored.
         */
        public void onPostExecute(String result) {
            progressBar.setVisibility(View.GONE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            if (result.equalsIgnoreCase("UserNotExist")) {
                showSnackbar(SupervisorLogin.this, getResources().getString(R.string.user_does_not_exist), Color.RED);
            } else if (result.startsWith("Server connection Issue")) {
                showSnackbar(SupervisorLogin.this, result, Color.RED);
            } else if (result.equalsIgnoreCase("Failed")) {
                showSnackbar(SupervisorLogin.this, getResources().getString(R.string.please_check_your_internet_connection), Color.RED);
            } else if (result.startsWith("Connection failed due to - ")) {
                showSnackbar(SupervisorLogin.this, result, Color.RED);
            } else if (result.equalsIgnoreCase("WrongLoginType")) {
                showSnackbar(SupervisorLogin.this, getResources().getString(R.string.wrong_login_type), Color.RED);
            } else if (result.equalsIgnoreCase("NoImeiOrLoginTypePassed")) {
                showSnackbar(SupervisorLogin.this, getResources().getString(R.string.no_imei_or_logintype_passed), Color.RED);
            } else if (result.startsWith("FirstLogin") || result.startsWith("ImeiExist")) {
                // prefix ("FirstLogin" or "ImeiExist"), then the 6-character OTP, then the e-mail address
                int prefix = result.startsWith("FirstLogin") ? 10 : 9;
                Intent intent = new Intent(SupervisorLogin.this, SupervisorVerifyOTP.class);
                // Example: with ImeiExist the OTP is characters 9 to 14 and the e-mail starts at
                // 15; with FirstLogin both move one place to the right.
                intent.putExtra("OTP_SUP", result.substring(prefix, prefix + 6));
                intent.putExtra("EMAIL_SUP", result.substring(prefix + 6));
                intent.putExtra("USER_ID_SUP", userIdText.getText().toString().trim());
                // All the extra keys end in _SUP, matching the supervisor preference names used in
                // onCreate.
                intent.putExtra("TYPE_SUP", "1");
                startActivity(intent);
                // Finishing takes the login screen off the back stack once the OTP screen has been
                // started.
                finish();
            }
        }
    }
}
