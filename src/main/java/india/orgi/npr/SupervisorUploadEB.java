/*
 * Lets a supervisor upload the local census database and then records the outcome locally.
 * onCreate shows a connectivity snackbar, sets the header from the ENTRY extra and hands the
 * upload button to UploadClickListener. UploadTask runs CensusHelper.uploadDatabase off the main
 * thread, blocks touches while it runs, and then reads the server's JSON reply. On a status of "1"
 * it either opens a dialog of shared EB locations or marks households locally, depending on the
 * intent flags. TaskCanceler cancels a still-running task, and both completion callbacks remove it
 * from the handler. Static accessors give listener classes the fields they need.
 */
package india.orgi.npr;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;

import android.annotation.SuppressLint;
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.listeners.UploadBackListener;
import app.listeners.UploadClickListener;
import app.listeners.RedirectToLogInListener;
import app.household.ui.EbListAdapter;
import app.census.CensusHelper;
import app.db.NprDatabaseHelper;
import app.util.UiHelper;

import india.orgi.npr.utility.ConnectivityReceiver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SupervisorUploadEB extends AppCompatActivity {
    public ImageView backImage;
    /**
     * Created in onCreate and used by UploadTask both to upload and to delete the database.
     */
    public CensusHelper uploader = null;
    /**
     * Created with the activity on the main thread, so it posts to the main looper. The task
     * callbacks remove the TaskCanceler from it.
     */
    public Handler handler = new Handler();
    /**
     * Default 20, available to other classes through getTimeoutSeconds.
     */
    public int timeoutSeconds = 20;
    /**
     * Null until setTask stores one, which is why both task callbacks check it before removing
     * callbacks.
     */
    public TaskCanceler task;
    public TextView headerTitle;
    public LinearLayout uploadButton;
    public NprDatabaseHelper dbHelper;
    public CoordinatorLayout coordinatorLayout;
    public boolean supEbTableChooser = false;
    public String choosedEb = "";
    /**
     * When true, a successful upload opens the EB list dialog instead of marking households.
     */
    public boolean ebCompletion = false;

    @SuppressWarnings("NullableProblems")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_supervisor_upload_eb);
        dbHelper = NprDatabaseHelper.getInstance(this);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        showConnectivitySnackbar();
        backImage = (ImageView) findViewById(R.id.imagviewBack);
        backImage.setOnClickListener(new UploadBackListener(this));
        headerTitle = (TextView) findViewById(R.id.textview_navigation_screen);
        Intent intent = getIntent();
        // The ENTRY extra picks the header: "1" and "2" select specific titles, and any other
        // value selects the supervisor view title.
        if (null != intent) {
            String entry = intent.getStringExtra("ENTRY");
            supEbTableChooser = intent.getBooleanExtra("SUP_EB_TABLE_CHOOSER", false);
            choosedEb = intent.getStringExtra("choosedEb");
            ebCompletion = intent.getBooleanExtra("ebCompletion",false);


            if (entry.equalsIgnoreCase("1")) {
                headerTitle.setText(getResources().getString(R.string.location_particular));
            } else if (entry.equalsIgnoreCase("2")) {
                headerTitle.setText(getResources().getString(R.string.hh_summary));
            } else {
                headerTitle.setText(getResources().getString(R.string.sup_view));
            }
        }
        uploader = new CensusHelper(this);
        uploadButton = (LinearLayout) findViewById(R.id.uploadEB);
        uploadButton.setOnClickListener(new UploadClickListener(this));
    }

    //upload task, and a Runnable that cancels it if it is still running

    public class UploadTask extends AsyncTask<Void, Void, String> {
        /**
         * Built in onPreExecute and hidden again in onPostExecute or onCancelled.
         */
        public ProgressBar progressBar;

        /**
         * Looked up when the task object is constructed, so the task must be created after
         * setContentView has run.
         */
        public RelativeLayout layout = (RelativeLayout) findViewById(R.id.layout);

        @Override
        public String doInBackground(Void... voids) {
            // Runs on a worker thread. The returned string is "Failed", another string starting
            // with "Failed", or a JSON reply, and onPostExecute branches on these.
            return getUploader(SupervisorUploadEB.this).uploadDatabase(SupervisorUploadEB.this);
        }

        @Override
        public void onPreExecute() {
            // A large spinner, 100 by 100 pixels, centred in the layout.
            progressBar = new ProgressBar(SupervisorUploadEB.this, null, android.R.attr.progressBarStyleLarge);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(100,
                    100);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            layout.addView(progressBar, params);
            progressBar.setVisibility(View.VISIBLE); //To show ProgressBar
            // Touches on the window are blocked while the upload runs. onPostExecute or
            // onCancelled clears the flag.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }

        @Override
        public void onProgressUpdate(Void... values) {
        }

        @Override
        public void onCancelled() {
            progressBar.setVisibility(View.GONE);
            // Both values are checked because the canceler may never have been stored.
            if (getTask(SupervisorUploadEB.this) != null && getHandler(SupervisorUploadEB.this) != null) {
                getHandler(SupervisorUploadEB.this).removeCallbacks(getTask(SupervisorUploadEB.this));
            }
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            Toast.makeText(SupervisorUploadEB.this, "Connected network is slow,Please try again later...", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onPostExecute(String status) {

            //Update the UI when the upload is complete
            int success = 1;
            progressBar.setVisibility(View.GONE);       //To disable progress bar visibility
            //stop the timer if it is still running
            if (getTask(SupervisorUploadEB.this) != null && getHandler(SupervisorUploadEB.this) != null) {
                getHandler(SupervisorUploadEB.this).removeCallbacks(getTask(SupervisorUploadEB.this));
            }
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            // Runs before the status is examined, so it happens for failed uploads as well as
            // successful ones.
            getUploader(SupervisorUploadEB.this).deleteDatabase(SupervisorUploadEB.this);
            // Report a failed upload
            if (status.equalsIgnoreCase("Failed")) {
                Toast.makeText(SupervisorUploadEB.this, "Failed to upload File,Please check your internet connection.", Toast.LENGTH_SHORT).show();
            } else if (status.startsWith("Failed")) {
                Toast.makeText(SupervisorUploadEB.this, "Failed to upload File. " + status, Toast.LENGTH_SHORT).show();
            } else {
                // Handle the response data when success
                String status_message = "", response = "";
                // getString throws when a key is missing. If "cmd" is absent, status_message stays
                // "" and the failure branch runs. If only "response" is absent, status is already
                // read but response stays "".
                try {
                    JSONObject json = new JSONObject(status);
                    json.getString("cmd");
                    status_message = json.getString("status");
                    json.getString("response");
                    response = json.getString("response_messege");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // success + "" is "1", so only a status of "1" counts as success.
                if (status_message.equalsIgnoreCase(success + "")) {
                    if (isEbCompletion(SupervisorUploadEB.this)) {
                        Toast.makeText(SupervisorUploadEB.this, getResources().getString(R.string.eb_mark_as_completed), Toast.LENGTH_SHORT).show();
                        showEbListDialog(SupervisorUploadEB.this);
                    } else {
                        // Marks extra34 for each household number found in the chosen EB's member
                        // table. Otherwise it marks each completed household through the default
                        // queries.
                        if (isSupEbTableChooser(SupervisorUploadEB.this)){
                            List<String> list = new ArrayList<>();
                            list.addAll(getDbHelper(SupervisorUploadEB.this).getHouseholdNumbersFromTable(UiHelper.getStringBuilder("NPR").append(getChoosedEb(SupervisorUploadEB.this)).append("MEMBER").toString()));
                            for (int i=0;i<list.size();i++){
                                getDbHelper(SupervisorUploadEB.this).markExtra34Set(UiHelper.getStringBuilder("NPR").append(getChoosedEb(SupervisorUploadEB.this)).append("MEMBER").toString(),list.get(i));
                            }
                        }else{
                            List<String> list = new ArrayList<>();
                            list.addAll(getDbHelper(SupervisorUploadEB.this).getCompletedHouseholdNumbers());
                            for (int i=0;i<list.size();i++){
                                getDbHelper(SupervisorUploadEB.this).setMemberExtra34(list.get(i));
                            }
                        }
                        Toast.makeText(SupervisorUploadEB.this, "File uploaded Successfully.", Toast.LENGTH_SHORT).show();
                    }
                    // On success the database is deleted a second time, after the local marks are
                    // written.
                    getUploader(SupervisorUploadEB.this).deleteDatabase(SupervisorUploadEB.this);
                }
                else {
                    // The server's response_messege is appended, or nothing when parsing stopped
                    // before it was read.
                    if (isEbCompletion(SupervisorUploadEB.this)){
                        Toast.makeText(SupervisorUploadEB.this, UiHelper.appendString(new StringBuilder(), "EB doesn't completed,try again upload to Complete EB - ", response), Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(SupervisorUploadEB.this, UiHelper.appendString(new StringBuilder(), "Failed to upload File- ", response), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    public class TaskCanceler implements Runnable {
        /**
         * Held as a raw AsyncTask, so any task type can be cancelled.
         */
        public AsyncTask task;

        public TaskCanceler(AsyncTask task) {
            this.task = task;
        }

        @Override
        public void run() {
            // Only a RUNNING task is cancelled, and cancel(true) also interrupts its worker
            // thread. A finished task is left alone, so a late run does nothing.
            if (task.getStatus() == AsyncTask.Status.RUNNING) {
                task.cancel(true);
            }
        }
    }

    /**
     * Intersects the two location lists stored in default preferences and shows the result in a
     * full-screen dialog. Its close button is handled by RedirectToLogInListener.
     */
    public final void buildEbListDialog() {

        ArrayList<String> supervisorLocations = new ArrayList<>();
        ArrayList<String> locations = new ArrayList<>();
        ArrayList<String> commonLocations = new ArrayList<>();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // TextUtils.split returns an empty array for an empty string, so a missing preference
        // gives an empty list.
        locations.addAll(new ArrayList<>(Arrays.asList(TextUtils.split(prefs.getString("LOCATION_PARTICULAR", ""), "\u201a\u2017\u201a"))));
        supervisorLocations.addAll(new ArrayList<>(Arrays.asList(TextUtils.split(prefs.getString("LOCATION_PARTICULAR_SUP", ""), "\u201a\u2017\u201a"))));

        // All three branches add each supervisor entry that matches a location entry, ignoring
        // case, once per match and with the supervisor's casing. For example, supervisor [A, B]
        // and locations [a, c] give [A]. Only the loop order, and so the result order, differs
        // between branches.
        if (locations.size()>supervisorLocations.size()){
            for(int i=0;i<supervisorLocations.size();i++){
                for (int j=0;j<locations.size();j++){
                    if(supervisorLocations.get(i).equalsIgnoreCase(locations.get(j))){
                        commonLocations.add(supervisorLocations.get(i));
                    }
                }
            }
        }else if (supervisorLocations.size()>locations.size()){
            for(int i=0;i<locations.size();i++){
                for (int j=0;j<supervisorLocations.size();j++){
                    if(supervisorLocations.get(j).equalsIgnoreCase(locations.get(i))){
                        commonLocations.add(supervisorLocations.get(j));
                    }
                }
            }
        }else{
            for(int i=0;i<locations.size();i++){
                for (int j=0;j<supervisorLocations.size();j++){
                    if(supervisorLocations.get(j).equalsIgnoreCase(locations.get(i))){
                        commonLocations.add(supervisorLocations.get(j));
                    }
                }
            }
        }

        Log.e("list size",UiHelper.getStringBuilder("-->").append(commonLocations.size()).toString());

        new AlertDialog.Builder(SupervisorUploadEB.this);
        // A full-screen light Material theme makes the dialog cover the whole screen.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);

        LayoutInflater inflater = LayoutInflater.from(this);
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.sup_eb_list, null);

        RecyclerView memberRecyclerView = (RecyclerView) dialogView.findViewById(R.id.recycler_view1);
        TextView nomembers = (TextView) dialogView.findViewById(R.id.nomember);
        Button close = (Button) dialogView.findViewById(R.id.buttonExit);

        close.setOnClickListener(new RedirectToLogInListener(this));

        // An empty intersection shows the "no member" text and hides the list, but the adapter is
        // still attached.
        if (commonLocations.size() == 0) {
            nomembers.setVisibility(View.VISIBLE);
            memberRecyclerView.setVisibility(View.GONE);
        }
        RecyclerView.Adapter adapter;
        adapter = new EbListAdapter(this, commonLocations);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(SupervisorUploadEB.this, LinearLayoutManager.VERTICAL, false);
        memberRecyclerView.setLayoutManager(mLayoutManager);
        memberRecyclerView.setItemAnimator(new DefaultItemAnimator());
        memberRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        dialogBuilder.setView(dialogView);
        AlertDialog alertDialog1 = dialogBuilder.create();
        // Back cannot dismiss the dialog, so the close button is the only way out.
        alertDialog1.setCancelable(false);
        alertDialog1.show();
    }

    public final void showConnectivitySnackbar() {
        // Connectivity is checked once, when the screen is created.
        boolean check = ConnectivityReceiver.isConnected();
        String message;
        int color;
        if (check) {
            message = "Good! Connected to Internet";
            color = Color.WHITE;
        } else {
            message = "Sorry! Not connected to internet";
            color = Color.RED;
        }

        Snackbar snackbar = Snackbar
                .make(coordinatorLayout, message, Snackbar.LENGTH_LONG);

        View sbView = snackbar.getView();
        // snackbar_text is the message view inside the support library's snackbar, recoloured
        // white when online and red when offline.
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(color);
        snackbar.show();
    }

    /**
     * Stores the canceler on the activity and returns the same instance, so it can be passed
     * straight to a handler.
     */
    public static TaskCanceler setTask(SupervisorUploadEB eb, TaskCanceler task) {
        eb.task = task;
        return task;
    }

    public static boolean isEbCompletion(SupervisorUploadEB eb) {
        return eb.ebCompletion;
    }

    public static String getChoosedEb(SupervisorUploadEB eb) {
        return eb.choosedEb;
    }

    public static void showEbListDialog(SupervisorUploadEB eb) {
        eb.buildEbListDialog();
    }

    public static NprDatabaseHelper getDbHelper(SupervisorUploadEB eb) {
        return eb.dbHelper;
    }

    public static boolean isSupEbTableChooser(SupervisorUploadEB eb) {
        return eb.supEbTableChooser;
    }

    public static TaskCanceler getTask(SupervisorUploadEB eb) {
        return eb.task;
    }

    public static int getTimeoutSeconds(SupervisorUploadEB eb) {
        return eb.timeoutSeconds;
    }

    public static Handler getHandler(SupervisorUploadEB eb) {
        return eb.handler;
    }

    public static void showSnackbar(SupervisorUploadEB eb) {
        eb.showConnectivitySnackbar();
    }

    public static CensusHelper getUploader(SupervisorUploadEB eb) {
        return eb.uploader;
    }
}
