/*
 * Runs the login screen: onCreate loads the stored user state from the "USER_DATA" preferences,
 * asks for runtime permissions and wires the views, and onClick checks the entered credentials. A
 * returning user is checked locally against the saved password, or against a fixed literal when
 * none is saved, and is sent to HomeScreen or AssignedEB depending on the EB flag. A first-time
 * user who is online starts LoginTask, which calls CensusHelper.verifyAccount off the main thread
 * and turns the returned status string into a snackbar or a move to VerifyOTP. LoadMasterDataTask
 * rebuilds the country, state, district and tehsil tables from CSV assets and records completion
 * in the "MASTER_DATA" preferences. No login is attempted until permissionsGranted has been set
 * through setPermissionsGranted.
 */
package india.orgi.npr;

import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.karumi.dexter.Dexter;

import app.census.CensusHelper;
import app.db.NprDatabaseHelper;
import app.listeners.LogInDialogCancelListener;
import app.listeners.LogInPermissionErrorListener;
import app.listeners.LogInPermissionsListener;
import app.listeners.DismissDialogListener2;
import app.listeners.OpenChangePasswordListener;
import app.listeners.OpenSupervisorLoginListener;
import app.listeners.SyncMasterDataClickListener;
import app.util.UiHelper;

import india.orgi.npr.utility.ConnectivityReceiver;
import india.orgi.npr.utility.MyApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class LogIn extends AppCompatActivity implements View.OnClickListener, ConnectivityReceiver.ConnectivityListener {
    public Button button;
    /**
     * Starts false and is changed through setPermissionsGranted; while it is false, onClick asks
     * for permissions again instead of checking the credentials.
     */
    public boolean permissionsGranted = false;
    public NprDatabaseHelper database;
    public CoordinatorLayout coordinatorLayout;
    public EditText userIdText;
    public EditText passwordText;
    public ProgressDialog progressDialog;

    public TextView textViewForgotPassword, textViewSupervisorLogin;
    /**
     * Set in onCreate when a non-empty LOGIN_PASSWORD is stored, and decides which password
     * onClick compares against for a logged-in user.
     */
    public boolean hasSavedPassword = false;
    public String savedPassword = "";
    /**
     * Both are read from preferences in onCreate; as fields they are false until then, even though
     * only isEbChosen has an initializer.
     */
    public boolean isUserLoggedIn, isEbChosen = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(getString(R.string.app_name));
        setContentView(R.layout.activity_log_in);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        textViewForgotPassword = (TextView) findViewById(R.id.textViewForgotPassword);
        textViewSupervisorLogin = (TextView) findViewById(R.id.textViewSupervisorLogin);
        database = NprDatabaseHelper.getInstance(this);
        // Missing keys fall back to false or an empty string, so a fresh install is treated as a
        // user who is not logged in and has no saved password.
        SharedPreferences prefs = getSharedPreferences("USER_DATA", MODE_PRIVATE);
        isEbChosen = prefs.getBoolean("EB_CHOOSED", false);
        isUserLoggedIn = prefs.getBoolean("IS_USER_LOGIN", false);
        String userId = prefs.getString("USER_ID", "");
        savedPassword = prefs.getString("LOGIN_PASSWORD", "");
        // Each time the screen is created with an EB already chosen, duplicate blocks and members
        // are deleted from the local database before login.
        if (isEbChosen) {
            database.deleteDuplicateBlocks();
            database.deleteDuplicateMembers();
        }

        // The forgot-password and supervisor-login links are made visible here only for a user who
        // has logged in before.
        if (isUserLoggedIn) {
            textViewForgotPassword.setVisibility(View.VISIBLE);
            textViewSupervisorLogin.setVisibility(View.VISIBLE);

        }
        if (!savedPassword.equalsIgnoreCase("")) {
            hasSavedPassword = true;
        }
        // Permissions are requested on every create, and again from onResume, so a denial is asked
        // about again each time the screen returns.
        requestPermissions();
        // coordinatorLayout must already be assigned, because every snackbar in this class is
        // anchored to it.
        showConnectionSnackbar(ConnectivityReceiver.isConnected());
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Loading data...");// Setting Message
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // This second style call replaces the horizontal style set just above, so the dialog shows
        // a spinner; it cannot be cancelled and LoadMasterDataTask closes it when it finishes.
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        ((ImageView) findViewById(R.id.imageview_refresh)).setOnClickListener(new SyncMasterDataClickListener(this));

        userIdText = (EditText) findViewById(R.id.editText1);
        passwordText = (EditText) findViewById(R.id.editText2);
        button = (Button) findViewById(R.id.button);
        button.setOnClickListener(this);
        boolean istabledelete = getSharedPreferences("TABLE_DELETE", MODE_PRIVATE).getBoolean("TABLE_ONCE", false);
        // For a returning user, the stored id is filled in and the field is locked, so only the
        // password can be changed.
        if (isUserLoggedIn) {
            userIdText.setText(userId);
            userIdText.setEnabled(false);
        }
        textViewSupervisorLogin.setOnClickListener(new OpenSupervisorLoginListener(this));
        textViewForgotPassword.setOnClickListener(new OpenChangePasswordListener(this));

    }

    /**
     * Dexter checks five permissions at once; the combined result goes to LogInPermissionsListener
     * and errors go to LogInPermissionErrorListener, with callbacks on the calling thread because
     * of onSameThread.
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
                .withListener(new LogInPermissionsListener(this))
                .withErrorListener(new LogInPermissionErrorListener(this))
                .onSameThread()
                .check();
    }

    /**
     * Static setter, so listener objects that hold a LogIn reference can record the permission
     * result.
     */
    public static void setPermissionsGranted(LogIn logIn, boolean granted) {
        logIn.permissionsGranted = granted;
    }

    /**
     * Shows a long snackbar whose text is recolored; LoginTask uses it to report every server
     * outcome in red.
     */
    public static void showSnackbar(LogIn logIn, String message, int color) {
        Snackbar snackbar = Snackbar.make(logIn.coordinatorLayout, message, Snackbar.LENGTH_LONG);
        ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(color);
        snackbar.show();
    }

    @Override
    public void onClick(View v) {
        // Checks run in order: empty fields, then the local check for a returning user, then the
        // first-login path; each success returns early, and each failure falls through to the red
        // snackbar at the end.
        if (permissionsGranted) {
            Snackbar snackbar;
            // Either field being empty is rejected before any password comparison or network call.
            if (UiHelper.getTextLength(userIdText) <= 0 || UiHelper.getTextLength(passwordText) <= 0) {
                snackbar = Snackbar.make(this.coordinatorLayout, "UserId and Password can not be Empty.", Snackbar.LENGTH_LONG);
            } else if (isUserLoggedIn) {
                if (hasSavedPassword) {
                    // A returning user with a saved password is checked only against that saved
                    // value, and the fixed literal is not accepted here.
                    if (passwordText.getText().toString().equals(savedPassword)) {
                        Intent i;
                        // The EB flag chooses the next screen: HomeScreen when an EB was chosen,
                        // otherwise AssignedEB; finish removes login from the back stack.
                        if (isEbChosen) {
                            i = new Intent(LogIn.this, HomeScreen.class);
                        } else i = new Intent(LogIn.this, AssignedEB.class);
                        startActivity(i);
                        finish();
                        return;
                    }
                } else {
                    // Without a saved password, a returning user is let in only with the fixed
                    // password literal.
                    if (passwordText.getText().toString().equals("YOUR_DEFAULT_PASSWORD")) {
                        Intent i;
                        if (isEbChosen) {
                            i = new Intent(LogIn.this, HomeScreen.class);
                        } else i = new Intent(LogIn.this, AssignedEB.class);
                        startActivity(i);
                        finish();
                        return;
                    }
                }
                // Reached only when the local comparison failed for a returning user.
                snackbar = Snackbar.make(this.coordinatorLayout, "Wrong Password", Snackbar.LENGTH_LONG);
            } else {
                // A first-time user must enter the fixed literal before the server is contacted,
                // and the server then checks only the user id.
                if (passwordText.getText().toString().equals("YOUR_DEFAULT_PASSWORD")) {
                    if (ConnectivityReceiver.isConnected()) {
                        new LoginTask().execute();
                        return;
                    } else {
                        // When offline, the red connection snackbar is shown instead of the
                        // generic wrong-password message, and nothing is sent.
                        showConnectionSnackbar(ConnectivityReceiver.isConnected());
                        return;
                    }
                }
                snackbar = Snackbar.make(this.coordinatorLayout, "Wrong Password", Snackbar.LENGTH_LONG);
            }
            ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(Color.RED);
            snackbar.show();
        } else requestPermissions();
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showConnectionSnackbar(isConnected);
    }

    /**
     * Online state gives white text and offline state red text, using the same long snackbar
     * either way.
     */
    public final void showConnectionSnackbar(boolean isConnected) {
        int color;
        String message;
        if (isConnected) {
            color = Color.WHITE;
            message = "Good! Connected to Internet";
        } else {
            color = Color.RED;
            message = "Sorry! Not connected to internet";
        }
        Snackbar snackbar = Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_LONG);
        ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(color);
        snackbar.show();
    }

    /**
     * Sends the user id to the server in the background and decides from the returned status
     * string what happens next.
     */
    private class LoginTask extends AsyncTask<Void, Void, String> {
        private ProgressBar progressBar;
        /**
         * Looked up when the task is built, which happens on the UI thread in onClick, before the
         * task is executed.
         */
        private RelativeLayout layout = (RelativeLayout) LogIn.this.findViewById(R.id.layout);

        public void onProgressUpdate( Void... voidArr ) {

        }

        /**
         * Adds a 100 by 100 pixel spinner centered in the layout, and makes the window ignore
         * touches so the user cannot click again while the request is running.
         */
        public void onPreExecute() {
            progressBar = new ProgressBar(LogIn.this, null, android.R.attr.progressBarStyleLarge);
            RelativeLayout.LayoutParams params =
                    new RelativeLayout.LayoutParams(100, 100);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            layout.addView(progressBar, params);
            progressBar.setVisibility(View.VISIBLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }

        public String doInBackground( Void... voidArr ) {
            // Only the trimmed user id is sent; the password was already checked locally against
            // the fixed literal.
            return new CensusHelper(LogIn.this).verifyAccount(LogIn.this, userIdText.getText().toString().trim());
        }

        /**
         * The spinner is hidden and a red cancel message is shown.
         */
        public void onCancelled() {
            progressBar.setVisibility(View.GONE);
            showSnackbar(LogIn.this, getResources().getString(R.string.cancel_hit), Color.RED);
        }

        public void onPostExecute( String result ) {
            progressBar.setVisibility(View.GONE);
            // Touch input is enabled again before any result is handled, so the screen responds
            // even when an error snackbar follows.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            // UserNotExist is handled first; the rest are matched in order, and a string that
            // matches none of them is ignored with no message.
            if (!result.equalsIgnoreCase("UserNotExist")) {
                if (result.startsWith("Server connection Issue")) {
                    Toast.makeText(LogIn.this, "" + result, Toast.LENGTH_SHORT).show();
                    LogIn.showSnackbar(LogIn.this, result, Color.RED);
                } else if (result.equalsIgnoreCase("Failed")) {
                    showSnackbar(LogIn.this, getResources().getString(R.string.please_check_your_internet_connection), Color.RED);
                } else if (result.startsWith("Connection failed due to - ")) {
                    showSnackbar(LogIn.this, result, Color.RED);
                } else if (result.equalsIgnoreCase("WrongLoginType")) {
                    showSnackbar(LogIn.this, getResources().getString(R.string.wrong_login_type), Color.RED);
                } else if (result.equalsIgnoreCase("NoImeiOrLoginTypePassed")) {
                    showSnackbar(LogIn.this, getResources().getString(R.string.no_imei_or_logintype_passed), Color.RED);
                } else if (result.startsWith("FirstLogin")) {
                    String prefix = result.substring(0, 10);
                    String otp = result.substring(10, 16);
                    String email = result.substring(16);
                    Log.e("fString", "--->" + prefix);
                    Log.e("email", "--->" + email);
                    // VerifyOTP receives the OTP, the email, the trimmed user id and TYPE "1";
                    // login is finished so Back does not return here.
                    Intent intent = new Intent(LogIn.this, VerifyOTP.class);
                    intent.putExtra("OTP", otp);
                    intent.putExtra("EMAIL", email);
                    intent.putExtra("USER_ID", userIdText.getText().toString().trim());
                    intent.putExtra("TYPE", "1");
                    startActivity(intent);
                    finish();
                } else if (result.startsWith("ImeiExist")) {
                    String prefix = result.substring(0, 9);
                    String otp = result.substring(9, 15);
                    String email = result.substring(15);
                    Log.e("sString", "--->" + prefix);
                    Log.e("email", "--->" + email);
                    Intent intent = new Intent(LogIn.this, VerifyOTP.class);
                    intent.putExtra("OTP", otp);
                    intent.putExtra("EMAIL", email);
                    intent.putExtra("USER_ID", userIdText.getText().toString().trim());
                    intent.putExtra("TYPE", "1");
                    startActivity(intent);
                    finish();
                }
            } else {
                showSnackbar(LogIn.this, getResources().getString(R.string.user_does_not_exist), Color.RED);
            }
        }
    }
    // Loads master data from the CSV files in assets
    public class LoadMasterDataTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // All master tables are cleared first, so a file that fails to open leaves its table
            // empty and not with the old rows.
            database.clearMasterTables(LogIn.this);
            BufferedReader reader = null;
            try
            {
                String line;
                // Country_list.csv has no header skip, so every line is inserted, with its fields
                // separated by "}".
                reader = new BufferedReader(new InputStreamReader(getAssets().open("Country_list.csv")));

                while ((line = reader.readLine()) != null) {
                    String[] RowData = {};
                    List<String> CountryList = new ArrayList<>();
                    // Pattern.quote makes the delimiter match literally; split also drops trailing
                    // empty fields, so "a}b}}" gives only [a, b].
                    RowData = line.split(Pattern.quote("}"));
                    for (int i=0; i<RowData.length;i++) {
                        CountryList.add(RowData[i]);
                    }

                    database.insertCountry(CountryList);

                }


            } catch (IOException e) {
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {}
                }
            }

            try
            {
                String line;
                int i;
                // state.csv is separated by "~", and the counter i is used only to skip its first
                // line.
                reader = new BufferedReader(new InputStreamReader(getAssets().open("state.csv")));
                i=0;
                while ((line = reader.readLine()) != null) {
                    // the first line is a header and is skipped
                    if (i == 0) {
                        i++;
                    }
                    else {
                        String[] RowData = {};
                        List<String> StateList = new ArrayList<>();
                        RowData = line.split(Pattern.quote("~"));
                        for (int j=0; j<RowData.length;j++) {
                            StateList.add(RowData[j]);
                        }

                        database.insertState(StateList);

                    }
                }


            } catch (IOException e) {
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {}
                }
            }

            try
            {
                String line;
                int i;
                reader = new BufferedReader(new InputStreamReader(getAssets().open("district.csv")));
                i=0;
                while ((line = reader.readLine()) != null) {
                    // the first line is a header and is skipped
                    if (i == 0) {
                        i++;
                    }
                    else {
                        String[] RowData = {};
                        List<String> DistrictList = new ArrayList<>();
                        RowData = line.split(Pattern.quote("~"));
                        for (int j=0; j<RowData.length;j++) {
                            // The fourth field (index 3) is left out of each district row, so
                            // "a~b~c~d~e" is inserted as [a, b, c, e].
                            if(j!=3) {
                                DistrictList.add(RowData[j]);
                            }
                        }


                        database.insertDistrict(DistrictList);

                    }
                }


            } catch (IOException e) {
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {}
                }
            }

            try
            {
                String line;
                int i;
                // tehsil.csv follows the same header skip and "~" split as state.csv, and all
                // fields are kept.
                reader = new BufferedReader(new InputStreamReader(getAssets().open("tehsil.csv")));
                i=0;
                while ((line = reader.readLine()) != null) {
                    // the first line is a header and is skipped
                    if (i == 0) {
                        i++;
                    }
                    else {
                        String[] RowData = {};
                        List<String> TehsilList = new ArrayList<>();
                        RowData = line.split(Pattern.quote("~"));
                        for (int j=0; j<RowData.length;j++) {
                            TehsilList.add(RowData[j]);
                        }


                       database.insertTehsil(TehsilList);

                    }
                }


            } catch (IOException e) {
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {}
                }
            }

            // Both flags are set after the four files are processed, whether or not each file
            // loaded.
            SharedPreferences prefs = getSharedPreferences("MASTER_DATA", MODE_PRIVATE);
            SharedPreferences.Editor ed = prefs.edit();
            ed.putBoolean("COPIED", true);
            ed.putBoolean("COPIED_NEW_MASTER_ONCE", true);
            ed.apply();

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            progressDialog.cancel();
            Intent intent;
            // The same "MASTER_DATA" preferences written in doInBackground are read here: when
            // COPIED is set, LogIn is started again, otherwise the app goes to MainActivity with a
            // restart notice.
            if (getSharedPreferences("MASTER_DATA", MODE_PRIVATE).getBoolean("COPIED", false)) {
                intent = new Intent(LogIn.this, LogIn.class);
            } else {
                Toast.makeText(LogIn.this, "Restarting the App", Toast.LENGTH_SHORT).show();
                intent = new Intent(LogIn.this, MainActivity.class);
            }
            startActivity(intent);
            finish();
            progressDialog.dismiss();
            super.onPostExecute(aVoid);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MyApplication.getInstance().setConnectivityListener(this);
        requestPermissions();
    }

    /**
     * Opens the system details page for this package with request code 101; when the user comes
     * back, onResume checks the permissions again.
     */
    public final void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }

    /**
     * The dialog cannot be dismissed by tapping outside it: the user must choose either the
     * settings listener or the dismiss listener.
     */
    public final void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Need Permissions");
        builder.setCancelable(false);
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", new LogInDialogCancelListener(this));
        builder.setNegativeButton("Cancel", new DismissDialogListener2(this));
        builder.show();
    }

}
