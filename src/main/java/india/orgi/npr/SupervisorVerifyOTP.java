/*
 * Verifies a six-digit one-time code for a supervisor login and, once it matches, completes the
 * login with the server. onCreate reads the user id, expected code, email and type from the
 * launching intent and wires up six single-digit boxes and two buttons. onClick either compares
 * the typed digits with the stored code and starts LoginTask, or starts ResendOtpTask to fetch a
 * fresh code into the same otp field. LoginTask posts to the server and, on success, saves the
 * supervisor's login flags and location ids to shared preferences; showLocationDialog later reads
 * those ids back and intersects them with the enumerator's locations. Both tasks block touches
 * while they run and report results through showSnackbar.
 */
package india.orgi.npr;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.listeners.FinishActivityListener;
import app.listeners.FinishOnClickListener;
import app.census.ui.OtpDigit1Watcher;
import app.census.ui.OtpDigit2Watcher;
import app.census.ui.OtpDigit3Watcher;
import app.census.ui.OtpDigit4Watcher;
import app.census.ui.OtpDigit5Watcher;
import app.census.ui.OtpDigit6Watcher;
import app.listeners.OtpRefreshRunnable;
import app.listeners.OtpVerifyRunnable;
import app.listeners.SupervisorOtpRedirectListener;
import app.household.ui.EbListAdapter;
import app.census.CensusHelper;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Acts as the click listener for both buttons, so onClick tells them apart by view id.
 */
public class SupervisorVerifyOTP extends AppCompatActivity implements View.OnClickListener {
    public CoordinatorLayout coordinatorLayout;
    /**
     * Set from the launching intent in onCreate; otp is overwritten by ResendOtpTask, and password
     * is read only when type is "2", otherwise it stays null.
     */
    public String userId, otp, email, type,password;
    /**
     * Each box holds one digit; onClick concatenates them in order 1 to 6 to form the typed code.
     */
    public EditText otpDigit1, otpDigit2, otpDigit3, otpDigit4, otpDigit5, otpDigit6;
    public Button resendButton, verifyButton;
    public TextView emailText;

    /**
     * Shows a long snackbar anchored to coordinatorLayout and recolours only its message text,
     * found through the support library's snackbar_text view; coordinatorLayout must already be
     * set by onCreate.
     */
    public final void showSnackbar(String message, int color) {
        Snackbar snack = Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_LONG);
        View view = snack.getView();
        TextView itemTV = view.findViewById(R.id.snackbar_text);
        itemTV.setTextColor(color);
        snack.show();
    }


    /**
     * Builds the list of locations held by both the enumerator and the supervisor and shows it in
     * a full-screen, non-cancellable dialog. Both lists come from default shared preferences as
     * strings joined with the same separator that LoginTask uses when saving.
     */
    public final void showLocationDialog() {
        ArrayList<String> tempListsup = new ArrayList<>();
        ArrayList<String> list1 = new ArrayList<>();
        ArrayList<String> commonString = new ArrayList<>();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(SupervisorVerifyOTP.this);
        // TextUtils.split returns an empty array for an empty string, so a missing preference
        // gives an empty list rather than one blank entry.
        list1.addAll(new ArrayList(Arrays.asList(TextUtils.split(preferences.getString("LOCATION_PARTICULAR", ""), "\u201a\u2017\u201a"))));
        tempListsup.addAll(new ArrayList(Arrays.asList(TextUtils.split(preferences.getString("LOCATION_PARTICULAR_SUP", ""), "\u201a\u2017\u201a"))));

        // Collect the locations present in both the enumerator and supervisor lists
        if (list1.size() > tempListsup.size()) {

            // Every branch does the same pairwise, case-insensitive comparison and keeps the
            // supervisor's spelling; they differ only in which list drives the outer loop, and so
            // in the order of the result. Duplicates are not removed: if "A" is once in one list
            // and twice in the other, commonString gets it twice.
            for (int i = 0; i < tempListsup.size(); i++) {
                for (int j = 0; j < list1.size(); j++) {
                    if (tempListsup.get(i).equalsIgnoreCase(list1.get(j))) {
                        commonString.add(tempListsup.get(i));
                    }

                }
            }
        } else if (tempListsup.size() > list1.size()) {
            // Here the outer loop follows the enumerator list, so results come out in enumerator
            // order, as in the equal-size branch below.
            for (int i = 0; i < list1.size(); i++) {
                for (int j = 0; j < tempListsup.size(); j++) {
                    if (tempListsup.get(j).equalsIgnoreCase(list1.get(i))) {
                        commonString.add(tempListsup.get(j));
                    }

                }
            }
        } else {
            for (int i = 0; i < list1.size(); i++) {
                for (int j = 0; j < tempListsup.size(); j++) {
                    if (tempListsup.get(j).equalsIgnoreCase(list1.get(i))) {
                        commonString.add(tempListsup.get(j));
                    }

                }
            }
        }


        Log.e("list size", "-->" + commonString.size());

        AlertDialog.Builder builder = new AlertDialog.Builder(SupervisorVerifyOTP.this);
        // Replaces the builder from the line above with one that uses a full-screen light Material
        // theme, so the list covers the whole screen.
        builder = new AlertDialog.Builder(SupervisorVerifyOTP.this, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
        LayoutInflater inflater = LayoutInflater.from(SupervisorVerifyOTP.this);
        View dialogView = inflater.inflate(R.layout.sup_eb_list, null);
        RecyclerView recyclerView = dialogView.findViewById(R.id.recycler_view1);
        TextView notext = dialogView.findViewById(R.id.nomember);
        Button exitButton = dialogView.findViewById(R.id.buttonExit);
        // setCancelable(false) below stops back presses and outside taps from dismissing the
        // dialog, so this button's listener is what acts on leaving it.
        exitButton.setOnClickListener(new SupervisorOtpRedirectListener(SupervisorVerifyOTP.this));

        // An empty intersection hides the list and shows the no-member text; the adapter is still
        // attached below, just with zero rows.
        if (commonString.size() == 0) {
            notext.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        EbListAdapter eblistadapter = new EbListAdapter(SupervisorVerifyOTP.this, commonString);
        // Orientation 1 is LinearLayoutManager.VERTICAL, and the list is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(SupervisorVerifyOTP.this, 1, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setAdapter(eblistadapter);
        eblistadapter.notifyDataSetChanged();


        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();

    }


    /**
     * Static wrapper that forwards to the instance method for callers that hold the activity.
     */
    public static void showLocationDialog(SupervisorVerifyOTP activity) {
        activity.showLocationDialog();
    }


    /**
     * Sends the verified login to the server off the main thread and, on a success reply, saves
     * the supervisor's session and location ids. It must be created after setContentView, since
     * the constructor looks up layout1 to host the spinner.
     */
    public class LoginTask extends AsyncTask<Void, Void, String> {
        public final SupervisorVerifyOTP owner = SupervisorVerifyOTP.this;
        public final SupervisorVerifyOTP outer = SupervisorVerifyOTP.this;
        public ProgressBar progressBar;
        public RelativeLayout layout;

        private LoginTask() {
            layout = findViewById(R.id.layout1);
        }

        /**
         * Adds a 100 by 100 pixel spinner centred in layout1 and sets FLAG_NOT_TOUCHABLE on the
         * window, so no input reaches the screen until onPostExecute clears it.
         */
        public void onPreExecute() {
            progressBar = new ProgressBar(SupervisorVerifyOTP.this, null, android.R.attr.progressBarStyleLarge);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(100, 100);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            layout.addView(progressBar, params);
            progressBar.setVisibility(View.VISIBLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }

        @Override
        public String doInBackground(Void... params) {
            // CensusHelper supplies the base URL, the device IMEI and the IP address sent along
            // with the user id.
            CensusHelper helper = new CensusHelper(SupervisorVerifyOTP.this);
            Log.e("ip","-->"+helper.ipAddress);
            final FormBody.Builder formbody = new FormBody.Builder();
            formbody.add("user_id", userId);
            formbody.add("imei", helper.imei);
            formbody.add("login_type", "NPR");
            formbody.add("ip_address", helper.ipAddress);
            FormBody body = formbody.build();
            final Request.Builder builder = new Request.Builder();
            builder.url(helper.baseUrl + "login_app_sup2");
            builder.method("POST", body);
            OkHttpClient serviceClient = new OkHttpClient();
            Call call = serviceClient.newCall(builder.build());
            String resultStr = "";
            try {
                Response response = call.execute();
                // Only HTTP 200 passes the body through. Any other status, and any IOException,
                // becomes text with a fixed prefix that onPostExecute matches; for example a 500
                // reply returns "Server connection Issue - 500".
                if (response.code() == 200)
                    resultStr = response.body().string();
                else
                    resultStr = "Server connection Issue - " + response.code();
            } catch (IOException e) {
                e.printStackTrace();
                resultStr = "Connection failed due to - " + e.getMessage();
            }
            return resultStr;
        }

        public void onProgressUpdate(Void... values) {
        }

        @Override
        public void onPostExecute(String result) {
            // Runs on the main thread; the window flag is cleared before any branch, so touches
            // work again whatever the reply.
            progressBar.setVisibility(View.GONE);
            AlertDialog alertDialog;
            alertDialog = new AlertDialog.Builder(SupervisorVerifyOTP.this).create();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            // Success1 and Success2 replies are handled the same way up to the last step: they
            // differ only in the listener used for the type "2" dialog and the runnable posted
            // otherwise.
            if (result.startsWith("Success1")) {
                // Strips the eight-character prefix. The rest is entries separated by '$', each a
                // comma list whose first field is a location id: "Success1L1,x$L2,y" gives payload
                // "L1,x$L2,y" and ids L1 and L2. An empty payload still yields one entry, stored
                // as an empty id.
                String payload = result.substring(8);
                Log.e("test", "--->" + payload);
                // The dollar sign is escaped because split takes a regular expression, where a
                // bare $ means end of input.
                String entries[] = payload.split("\\$");
                Log.e("str size", "---->" + entries.length);
                String locId = "";
                final ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < entries.length; i++) {
                    String entry = entries[i].substring(0);
                    // split always returns at least one element, so fields[0] exists even when an
                    // entry has no comma; it is then the whole entry.
                    String[] fields = entry.split(",");
                    locId = fields[0];
                    Log.e("locId", "--->" + locId);
                    list.add(locId);
                }

                Log.e("list size", "-->" + list.size());

                // Login flags go to the private USER_DATA_SUP file, while location ids go to
                // default preferences, where showLocationDialog reads them back.
                SharedPreferences preferences = getSharedPreferences("USER_DATA_SUP", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("USER_ID_SUP", userId);

                SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(SupervisorVerifyOTP.this);
                final SharedPreferences.Editor locationEditor = preference.edit();
                String[] locationIds = new String[list.size()];
                locationIds = list.toArray(locationIds);
                // Joined with the same separator that showLocationDialog splits on, so the two
                // must stay identical for the list to round-trip; apply() writes in the
                // background.
                locationEditor.putString("LOCATION_PARTICULAR_SUP", TextUtils.join("\u201a\u2017\u201a", locationIds)).apply();

                // The user id, login flag and password are saved together by the single apply()
                // below.
                editor.putBoolean("IS_USER_LOGIN_SUP", true);
                editor.putString("LOGIN_PASSWORD_SUP", password);
                editor.apply();


                // type "2" comes from the intent; that path shows a non-cancellable dialog asking
                // the user to log in again instead of continuing.
                if (type.equalsIgnoreCase("2")) {
                    alertDialog = new AlertDialog.Builder(SupervisorVerifyOTP.this)
                            .setIcon(getResources().getDrawable(R.drawable.ic_done_24dp))
                            .setTitle(getResources().getString(R.string.password_chnaged))
                            .setCancelable(false)
                            .setMessage(getResources().getString(R.string.please_login_again))
                            .setPositiveButton(R.string.ok, new FinishActivityListener(this))
                            .show();
                } else {
                    showSnackbar(getResources().getString(R.string.signin_sucess), Color.GREEN);

                    // onPostExecute runs on the main thread, so this Handler posts there; the 1000
                    // ms delay lets the success snackbar appear before OtpVerifyRunnable runs.
                    new Handler().postDelayed(new OtpVerifyRunnable(this), 1000);

                }
            } else if (result.startsWith("Success2")) {
                // Same parsing and saving as the Success1 branch; see the worked example there.
                String payload = result.substring(8);
                Log.e("test", "--->" + payload);
                String entries[] = payload.split("\\$");
                Log.e("str size", "---->" + entries.length);
                String locId ;
                final ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < entries.length; i++) {
                    String entry = entries[i].substring(0);
                    String[] fields = entry.split(",");
                    locId = fields[0];
                    Log.e("locId", "--->" + locId);
                    list.add(locId);
                }

                Log.e("list size", "-->" + list.size());

                SharedPreferences preferences = getSharedPreferences("USER_DATA_SUP", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("USER_ID_SUP", userId);

                SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(SupervisorVerifyOTP.this);
                final SharedPreferences.Editor locationEditor = preference.edit();
                String[] locationIds = new String[list.size()];
                locationIds = list.toArray(locationIds);
                locationEditor.putString("LOCATION_PARTICULAR_SUP", TextUtils.join("\u201a\u2017\u201a", locationIds)).apply();


                editor.putString("LOGIN_PASSWORD_SUP", password);
                editor.putBoolean("IS_USER_LOGIN_SUP", true);
                editor.apply();
                if (type.equalsIgnoreCase("2")) {
                    alertDialog = new AlertDialog.Builder(SupervisorVerifyOTP.this)
                            .setIcon(getResources().getDrawable(R.drawable.ic_done_24dp))
                            .setTitle(getResources().getString(R.string.password_chnaged))
                            .setCancelable(false)
                            .setMessage(getResources().getString(R.string.please_login_again))
                            .setPositiveButton(R.string.ok, new FinishOnClickListener(this))
                            .show();
                } else {
                    showSnackbar(getResources().getString(R.string.signin_sucess), Color.GREEN);

                    // Same one-second delay as the Success1 branch, but control passes to
                    // OtpRefreshRunnable.
                    new Handler().postDelayed(new OtpRefreshRunnable(this), 1000);

                }
            } else if (result.startsWith("Server connection Issue")) {
                // Non-200 replies show both a toast and a red snackbar carrying the status code.
                Toast.makeText(SupervisorVerifyOTP.this, "" + result, Toast.LENGTH_SHORT).show();
                showSnackbar(result, Color.RED);
            } else if (result.equalsIgnoreCase("Failed")) {
                // The remaining branches map fixed server tokens, compared ignoring case, to
                // localized messages; a reply that matches none of them shows nothing.
                showSnackbar(getResources().getString(R.string.please_check_your_internet_connection), Color.RED);
            } else if (result.startsWith("Connection failed due to - ")) {
                showSnackbar(result, Color.RED);
            } else if (result.equalsIgnoreCase("EbNotAlloted")) {
                showSnackbar(getResources().getString(R.string.eb_not_alloted), Color.RED);
            } else if (result.equalsIgnoreCase("UserNotExist")) {
                showSnackbar(getResources().getString(R.string.user_does_not_exist), Color.RED);
            } else if (result.equalsIgnoreCase("WrongLoginType")) {
                showSnackbar(getResources().getString(R.string.wrong_login_type), Color.RED);
            } else if (result.equalsIgnoreCase("NoImeiOrLoginTypePassed")) {
                showSnackbar(getResources().getString(R.string.no_imei_or_logintype_passed), Color.RED);
            }
        }

        @Override
        public void onCancelled() {
            progressBar.setVisibility(View.GONE);
            Toast.makeText(SupervisorVerifyOTP.this, "Connected network is slow,Please try again later...", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Asks the server for a new code through CensusHelper.verifyAccount and, on success, replaces
     * otp, so the next verify click compares against the new code. It uses the same spinner and
     * touch-blocking setup as LoginTask.
     */
    private class ResendOtpTask extends AsyncTask<Void, Void, String> {
        public ProgressBar progressBar;
        public RelativeLayout layout;

        private ResendOtpTask() {
            layout = findViewById(R.id.layout1);
        }


        public void onPreExecute() {
            progressBar = new ProgressBar(SupervisorVerifyOTP.this, null, android.R.attr.progressBarStyleLarge);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(100, 100);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            layout.addView(progressBar, params);

            progressBar.setVisibility(View.VISIBLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }


        @Override
        public String doInBackground(Void... params) {
            CensusHelper censusHelper = new CensusHelper(SupervisorVerifyOTP.this);

            // The returned string is matched against the same error tokens and prefixes as
            // LoginTask, plus the FirstLogin and ImeiExist success forms.
            return censusHelper.verifyAccount(SupervisorVerifyOTP.this,userId);
        }

        public void onProgressUpdate(Void... values) {
        }

        @Override
        public void onPostExecute(String result) {
            progressBar.setVisibility(View.GONE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            if (result.equalsIgnoreCase("UserNotExist")) {
                showSnackbar(getResources().getString(R.string.user_does_not_exist), Color.RED);
            } else if (result.startsWith("Server connection Issue")) {
                showSnackbar(result, Color.RED);
            } else if (result.equalsIgnoreCase("Failed")) {
                showSnackbar(getResources().getString(R.string.please_check_your_internet_connection), Color.RED);
            } else if (result.startsWith("Connection failed due to - ")) {
                showSnackbar(result, Color.RED);
            } else if (result.equalsIgnoreCase("WrongLoginType")) {
                showSnackbar(getResources().getString(R.string.wrong_login_type), Color.RED);
            } else if (result.equalsIgnoreCase("NoImeiOrLoginTypePassed")) {
                showSnackbar(getResources().getString(R.string.no_imei_or_logintype_passed), Color.RED);
            } else if (result.startsWith("FirstLogin")) {
                // The reply is a ten-character FirstLogin tag, then six OTP characters, then the
                // email: "FirstLogin123456rest" gives otp "123456" and email "rest".
                String fString = result.substring(0, 10);
                otp = result.substring(10, 16);
                // This local variable shadows the email field, so the address shown in emailText
                // is not updated by a resend.
                String email = result.substring(16);
                Log.e("fString", "--->" + fString);
                Log.e("otp", "--->" + otp);
                Log.e("email", "--->" + email);
                showSnackbar(getResources().getString(R.string.resend_otp_success), Color.GREEN);
            } else if (result.startsWith("ImeiExist")) {
                // Same layout with the nine-character ImeiExist tag, so the six OTP characters sit
                // at indexes 9 to 14: "ImeiExist654321rest" gives otp "654321".
                String sString = result.substring(0, 9);
                otp = result.substring(9, 15);
                String email = result.substring(15);

                Log.e("sString", "--->" + sString);
                Log.e("otp", "--->" + otp);
                Log.e("email", "--->" + email);
                showSnackbar(getResources().getString(R.string.resend_otp_success), Color.GREEN);
            }
        }

        @Override
        public void onCancelled() {
            progressBar.setVisibility(View.GONE);
            showSnackbar(getResources().getString(R.string.cancel_hit), Color.RED);
        }

    }

    /**
     * The intent must carry TYPE_SUP, because equalsIgnoreCase is called on it directly; the
     * password extra is read only for type "2".
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_supervisor_verify_otp);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        Intent intent = getIntent();
        userId = intent.getStringExtra("USER_ID_SUP");
        otp = intent.getStringExtra("OTP_SUP");
        email = intent.getStringExtra("EMAIL_SUP");
        type = intent.getStringExtra("TYPE_SUP");
        if(type.equalsIgnoreCase("2")) {
            password = intent.getStringExtra("PASSWORD");
        }

        otpDigit1 = (EditText) findViewById(R.id.edittext1);
        otpDigit2 = (EditText) findViewById(R.id.edittext2);
        otpDigit3 = (EditText) findViewById(R.id.edittext3);
        otpDigit4 = (EditText) findViewById(R.id.edittext4);
        otpDigit5 = (EditText) findViewById(R.id.edittext5);
        otpDigit6 = (EditText) findViewById(R.id.edittext6);

        resendButton = (Button) findViewById(R.id.buttonResend);
        verifyButton = (Button) findViewById(R.id.buttonVerify);
        resendButton.setOnClickListener(this);
        verifyButton.setOnClickListener(this);

        emailText = (TextView) findViewById(R.id.textviewEmail);
        // The email shown comes from the intent and is appended to the localized prefix.
        emailText.setText(getResources().getString(R.string.otp_send_on) + email);

        otpDigit1.addTextChangedListener(new OtpDigit1Watcher(SupervisorVerifyOTP.this));
        otpDigit2.addTextChangedListener(new OtpDigit2Watcher(SupervisorVerifyOTP.this));
        otpDigit3.addTextChangedListener(new OtpDigit3Watcher(SupervisorVerifyOTP.this));
        otpDigit4.addTextChangedListener(new OtpDigit4Watcher(SupervisorVerifyOTP.this));
        otpDigit5.addTextChangedListener(new OtpDigit5Watcher(SupervisorVerifyOTP.this));
        otpDigit6.addTextChangedListener(new OtpDigit6Watcher(SupervisorVerifyOTP.this));

    }

    /**
     * A new task is created on each click because an AsyncTask instance can execute only once. A
     * verify click with a wrong code shows an error and sends nothing. The comparison ignores
     * case, and empty boxes just shorten the typed string, so it cannot match a six-character
     * code.
     */
    @Override
    public void onClick(View v) {
        AsyncTask<Void, Void, String> asyncTask = null;

        if (v.getId() == verifyButton.getId()) {
            String userOtp = otpDigit1.getText().toString() + otpDigit2.getText().toString() + otpDigit3.getText().toString()
                    + otpDigit4.getText().toString() + otpDigit5.getText().toString() + otpDigit6.getText().toString();

            if (!otp.equalsIgnoreCase(userOtp))
                showSnackbar(getResources().getString(R.string.please_enter_correct_otp), Color.RED);
            else asyncTask = new LoginTask();
        } else if (v.getId() == resendButton.getId()) {
            asyncTask = new ResendOtpTask();
        }

        if (asyncTask != null)
            asyncTask.execute();
    }
}
