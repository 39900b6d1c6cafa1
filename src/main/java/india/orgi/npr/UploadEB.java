/*
 * An activity that uploads an enumeration block's survey database to a server, with a connectivity
 * snackbar on screen. UploadTask first posts the user id, device IMEI and login type to the
 * check_imei endpoint. If the answer is "CorrectImei", it marks households as uploaded and then
 * chooses between two paths: it opens signature capture (request code 1) to complete the block, or
 * it runs CompletionUploadTask for a plain upload. CompletionUploadTask runs under a
 * TimeoutRunnable posted on the shared handler, and it reads ebCompleted to decide whether a
 * successful upload also resets the stored block flags. After that reset it starts
 * LocationLoadTask, which logs in again, stores the returned location ids and creates backup
 * tables for the block saved in pendingLocations. Each task blocks touch input on the window while
 * it runs.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.listeners.LaunchAssignedEbRunnable;
import app.listeners.LaunchAssignedEbTask;
import app.listeners.UploadClickListener2;
import app.listeners.UploadCloseListener;
import app.listeners.UploadCompletionDialogListener;
import app.listeners.UploadConfirmListener;
import app.census.CensusHelper;
import app.db.NprDatabaseHelper;
import app.household.model.HouseholdRecord;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import india.orgi.npr.utility.ConnectivityReceiver;
import india.orgi.npr.utility.MyApplication;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the connectivity listener so the application-wide receiver can report network changes
 * once onResume has registered this instance.
 */
public class UploadEB extends AppCompatActivity implements   ConnectivityReceiver.ConnectivityListener{

    LinearLayout uploadLayout;
    ImageView backImage;
    TextView navigationTitle;
    /**
     * Snackbars are anchored to this view, so it must be looked up before checkConnectivity first
     * runs in onCreate.
     */
    CoordinatorLayout coordinatorLayout;
    // Handler to manage the task timeout
    private Handler handler = new Handler();
    //Task timeout time in seconds
    private final int timeoutSeconds = 20;

    /**
     * Created in onCreate and used by CompletionUploadTask to upload and delete the database, so
     * that task cannot run before onCreate.
     */
    private CensusHelper apiHelper = null;
    /**
     * Holds the block number read just before signature capture; LocationLoadTask later passes it
     * to getEbNoByBlock to create backup tables. It stays empty until UploadTask sets it.
     */
    private String pendingLocations = "";
    /**
     * Chooses between the completion path and the plain-upload path when CompletionUploadTask
     * succeeds; in this file it is written only through setEbCompleted.
     */
    private boolean ebCompleted = false;
    /**
     * The timeout runnable currently posted on handler; CompletionUploadTask removes it when it
     * finishes or is cancelled.
     */
    UploadEB.TimeoutRunnable timeoutTask;
    // Database helper
    private NprDatabaseHelper dataManager;
    // Class provides timeout on a AsyncTask,Based on the constant timeoutSeconds
    // if the task didn't completed within timeoutSeconds then it will be cancelled.
    public class TimeoutRunnable implements Runnable {
        /**
         * The task this runnable watches; it is fixed at construction, so each upload needs its
         * own TimeoutRunnable.
         */
        private AsyncTask mTask;

        public TimeoutRunnable(AsyncTask task)
        {
            mTask = task;
        }

        @Override
        public void run()
        {
            // Cancels only a task that is still running, so a late run after the task has finished
            // does nothing. cancel(true) interrupts the background thread, and AsyncTask then
            // calls onCancelled instead of onPostExecute.
            if(mTask.getStatus() == AsyncTask.Status.RUNNING)
            {
                mTask.cancel(true);
            }
        }
    }

    /**
     * Shows the current state for LENGTH_LONG: white text when connected, red text otherwise.
     */
    private void showConnectionSnackbar(boolean isConnected){
        String message="";
        int color;
        if(isConnected){
            message="Good! Connected to Internet";
            color= Color.WHITE;
        }else{
            message="Sorry! Not connected to internet";
            color=Color.RED;
        }
        Snackbar snackbar=Snackbar.make(coordinatorLayout,message,Snackbar.LENGTH_LONG);
        View snackBarView = snackbar.getView();
        // snackbar_text is the design library's id for the snackbar's message view, which is
        // fetched here so its color can be changed.
        TextView textView = (TextView) snackBarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(color);
        snackbar.show();
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Called by the receiver after registration in onResume, and shows the same snackbar used
        // at startup.
        showConnectionSnackbar(isConnected);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration is repeated on every resume so the application-wide listener points at this
        // live instance.
        MyApplication.getInstance().setConnectivityListener(this);
    }

    //Check connection
    private void checkConnectivity() {
        // Reads the current state once and shows it at once, without waiting for a change event.
        boolean isConnected = ConnectivityReceiver.isConnected();
        showConnectionSnackbar(isConnected);
    }

    /**
     * This and the static methods below give code outside the activity access to its private
     * fields and methods, so that code can reach the activity's state.
     */
    public static void refreshConnection(UploadEB eb) {
        eb.checkConnectivity();
    }

    public static void setEbCompleted(UploadEB eb, boolean ebCompleted) {
        eb.ebCompleted = ebCompleted;
    }

    public static void setTimeoutTask(UploadEB eb, UploadEB.TimeoutRunnable timeoutTask) {
        eb.timeoutTask = timeoutTask;
    }

    public static UploadEB.TimeoutRunnable getTimeoutTask(UploadEB eb) {
        return eb.timeoutTask;
    }

    public static Handler getHandler(UploadEB eb) {
        return eb.handler;
    }

    public static int getTimeoutSeconds(UploadEB eb) {
        return eb.timeoutSeconds;
    }

    public static NprDatabaseHelper getDataManager(UploadEB eb) {
        return eb.dataManager;
    }

    public static String getPendingLocations(UploadEB eb) {
        return eb.pendingLocations;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch(requestCode)
        {
            case 1:
                //If activity result is success then complete EB
                if(resultCode==RESULT_OK)
                {
                    Bundle extras=data.getExtras();
                    if(extras.getString("status").equalsIgnoreCase("done")) {
                        Toast.makeText(UploadEB.this, "Signature capture successful!", Toast.LENGTH_SHORT).show();
                        AlertDialog.Builder alert = new AlertDialog.Builder(UploadEB.this);
                        alert.setMessage(R.string.eb_completion_alert1).setTitle(R.string.alert);
                        alert.setCancelable(false).setPositiveButton("Yes", new UploadCompletionDialogListener(UploadEB.this))
                                .setNegativeButton("No", new UploadConfirmListener(UploadEB.this));
                        AlertDialog dialog = alert.create();
                        dialog.show();
                    }
                }
                else
                {
                    //If the signature was not captured then show message and take the signature again
                    Toast.makeText(UploadEB.this, "Signature capturing Cancelled !", Toast.LENGTH_SHORT).show();
                    // Any result other than RESULT_OK reopens the signature screen with the same
                    // request code, so the user stays in this loop until a signature is captured.
                    Intent intent=new Intent(UploadEB.this, CaptureSignature.class);
                    intent.putExtra("ENUMERATOR_SIGN",true);
                    startActivityForResult(intent,1);
                }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action bar is hidden; navigation uses the back image and title view from the layout.
        getSupportActionBar().hide();

        setContentView(R.layout.activity_upload_eb);

        // The database helper is fetched first because the static accessors and the tasks read
        // dataManager.
        dataManager = NprDatabaseHelper.getInstance(UploadEB.this);

        coordinatorLayout=(CoordinatorLayout)findViewById(R.id.coordinatorLayout);
        // The connectivity state is shown once on open. Later changes arrive through
        // onNetworkConnectionChanged.
        checkConnectivity();

        backImage = (ImageView) findViewById(R.id.imagviewBack);

        //Go back
        backImage.setOnClickListener(new UploadCloseListener(UploadEB.this));

        navigationTitle=(TextView)findViewById(R.id.textview_navigation_screen);

        Intent intent=getIntent();

        //Change title
        if(intent!=null)
        {
            // The ENTRY extra selects the title: "1" gives location particulars, "2" gives
            // household summary, and any other value gives the supervisor view.
            String screen=intent.getStringExtra("ENTRY");

            if(screen.equalsIgnoreCase("1"))
            {
                navigationTitle.setText(getResources().getString(R.string.location_particular));
            }
            else if(screen.equalsIgnoreCase("2"))
            {
                navigationTitle.setText(getResources().getString(R.string.hh_summary));
            }
            else
            {
                navigationTitle.setText(getResources().getString(R.string.sup_view));
            }
        }

        //Initialize api helper
        apiHelper = new CensusHelper(UploadEB.this);

        uploadLayout =(LinearLayout) findViewById(R.id.uploadEB);

        // The upload area's click handling is given to UploadClickListener2, which receives this
        // activity.
        uploadLayout.setOnClickListener(new UploadClickListener2(this));
    }

    /**
     * Class for fetching the user's location particulars
     */
    public class LocationLoadTask extends AsyncTask<Void,Void, String> {
        /**
         * Public reference to the enclosing activity; the launch runnable and launch task built in
         * onPostExecute receive this task instance.
         */
        public final UploadEB outer = UploadEB.this;

        //Relative layout
        RelativeLayout layout = (RelativeLayout)findViewById(R.id.layout);
        //Progress bar
        ProgressBar progressBar;

        @Override
        protected void onPreExecute() {
            // A new progress bar is created and centered in the layout on each run, sized 100 by
            // 100 pixels.
            progressBar = new ProgressBar(UploadEB.this,null,android.R.attr.progressBarStyleLarge);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(100,100);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            layout.addView(progressBar,params);
            progressBar.setVisibility(View.VISIBLE);
            // Block touch events while the task runs
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }

        @Override
        protected String doInBackground(Void... param) {
            //Call login to fetch the user's location particulars
            SharedPreferences sharedToken = getSharedPreferences("USER_DATA", MODE_PRIVATE);
            // The user id comes from the USER_DATA preferences and is an empty string when none is
            // stored.
            String userId  = sharedToken.getString("USER_ID","");
            // The login uses a new CensusHelper instead of apiHelper, and its string result drives
            // the branches in onPostExecute.
            String response = new CensusHelper(UploadEB.this).login(UploadEB.this,userId);
            return response;
        }

        @Override
        protected void onPostExecute(String result) {

            progressBar.setVisibility(View.GONE);
            android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(
                    UploadEB.this).create();

            // To regain touch event
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            // Both success prefixes are 8 characters long, so substring(8) keeps only the payload.
            // Example: "Success1A,x$B,y" gives payload "A,x$B,y", entries "A,x" and "B,y", and
            // location ids A and B.
            if (result.startsWith("Success1"))
            {
                String payload=result.substring(8);
                Log.e("test","--->"+payload);
                String[] entries = payload.split("\\$");
                Log.e("str size", "---->" + entries.length);
                ArrayList<String> locationList = new ArrayList<String>();

                for(int i=0;i<entries.length;i++) {


                    String[] strLocation;


                    // substring(0) returns the same string; only the first comma-separated field
                    // of each entry, the location id, is kept.
                    strLocation = entries[i].substring(0).split(",");

                    String locId=strLocation[0];
                    Log.e("locId","--->" +""+locId);
                    locationList.add(locId);

                }

                Log.e("list size", "-->" + locationList.size());
                SharedPreferences.Editor editor = getSharedPreferences("USER_DATA", MODE_PRIVATE).edit();
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(UploadEB.this);
                String[] arrLocId = locationList.toArray(new String[locationList.size()]);
                // The ids are joined with a fixed separator string into one default-preferences
                // value, and any reader must split on the same separator. IS_USER_LOGIN is set in
                // USER_DATA, which is a different store.
                sharedPreferences.edit().putString("LOCATION_PARTICULAR", TextUtils.join("\u201a\u2017\u201a", arrLocId)).apply();
                editor.putBoolean("IS_USER_LOGIN",true);
                editor.apply();
                //Create locations in database
                dataManager.createBackupTables(dataManager.getEbNoByBlock(pendingLocations));
                // Post the launch runnable after a delay
                android.os.Handler handler = new android.os.Handler();
                // onPostExecute runs on the main thread, so this new Handler posts to the main
                // looper. The runnable receives this task so it can reach the activity through
                // outer.
                LaunchAssignedEbRunnable launchMenu = new LaunchAssignedEbRunnable(this);
                //Execute after 1 sec
                handler.postDelayed(launchMenu, 1000);
            }

            else if (result.startsWith("Success2"))
            {
                // Same parsing and storage as the Success1 branch; the two branches differ only in
                // what is launched afterwards and in the delay.
                String payload=result.substring(8);
                Log.e("test","--->"+payload);
                String[] entries = payload.split("\\$");
                Log.e("str size", "---->" + entries.length);
                ArrayList<String> locationList = new ArrayList<String>();

                for(int i=0;i<entries.length;i++) {


                    String[] strLocation;


                    strLocation = entries[i].substring(0).split(",");

                    String locId=strLocation[0];
                    Log.e("locId","--->" +""+locId);
                    locationList.add(locId);

                }

                Log.e("list size", "-->" + locationList.size());
                SharedPreferences.Editor editor = getSharedPreferences("USER_DATA", MODE_PRIVATE).edit();
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(UploadEB.this);
                String[] arrLocId = locationList.toArray(new String[locationList.size()]);
                sharedPreferences.edit().putString("LOCATION_PARTICULAR", TextUtils.join("\u201a\u2017\u201a", arrLocId)).apply();
                editor.putBoolean("IS_USER_LOGIN",true);
                editor.apply();
                //Create locations in database
                dataManager.createBackupTables(dataManager.getEbNoByBlock(pendingLocations));
                // Post the launch task after a delay
                android.os.Handler handler = new android.os.Handler();
                // Uses LaunchAssignedEbTask with a 2000 ms delay, where the Success1 branch uses
                // the runnable with 1000 ms.
                LaunchAssignedEbTask launchMenu = new LaunchAssignedEbTask(this);
                //Execute after 2 sec
                handler.postDelayed(launchMenu, 2000);
            }

            else if (result.startsWith("Server connection Issue"))
            {
                // The remaining branches only show a toast. A result that matches none of them,
                // including any other prefix, leaves the screen unchanged apart from the restored
                // touch input.
                Toast.makeText(UploadEB.this, ""+result, Toast.LENGTH_SHORT).show();
            }

            else if (result.equalsIgnoreCase("Failed")) {
                Toast.makeText(UploadEB.this, getResources().getString(R.string.please_check_your_internet_connection), Toast.LENGTH_SHORT).show();
            }
            else if(result.startsWith("Connection failed due to - "))
                Toast.makeText(UploadEB.this,result,Toast.LENGTH_SHORT).show();
            else if(result.equalsIgnoreCase("EbNotAlloted"))
            {
                Toast.makeText(UploadEB.this,getResources().getString(R.string.eb_not_alloted),Toast.LENGTH_SHORT).show();
            }
            else if(result.equalsIgnoreCase("UserNotExist"))
            {
                Toast.makeText(UploadEB.this,getResources().getString(R.string.user_does_not_exist),Toast.LENGTH_SHORT).show();
            }

            else if(result.equalsIgnoreCase("WrongLoginType"))
            {
                Toast.makeText(UploadEB.this,getResources().getString(R.string.wrong_login_type),Toast.LENGTH_SHORT).show();
            }
            else if(result.equalsIgnoreCase("NoImeiOrLoginTypePassed"))
            {
                Toast.makeText(UploadEB.this,getResources().getString(R.string.no_imei_or_logintype_passed),Toast.LENGTH_SHORT).show();
            }
        }


        @Override
        protected void onProgressUpdate(Void... values) {
        }

        @Override
        protected void onCancelled() {
            // Runs instead of onPostExecute when the task is cancelled and only hides the progress
            // bar and shows the slow-network message.
            progressBar.setVisibility(View.GONE);

            Toast.makeText(UploadEB.this,"Connected network is slow,Please try again later...",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Class for checking the device IMEI before upload
     */
    public class UploadTask extends AsyncTask<Void,Void, String> {

        //Relative layout
        RelativeLayout layout = (RelativeLayout)findViewById(R.id.layout);
        //Progress bar
        ProgressBar progressBar;

        @Override
        protected void onPreExecute() {
            // Same progress and touch-blocking setup as LocationLoadTask, with its own progress
            // bar instance.
            progressBar = new ProgressBar(UploadEB.this,null,android.R.attr.progressBarStyleLarge);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(100,100);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            layout.addView(progressBar,params);
            progressBar.setVisibility(View.VISIBLE);
            // Block touch events while the task runs
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }

        @Override
        protected String doInBackground(Void... param) {
            //Call this method for checking imei whether it is correct or wrong
            CensusHelper helper = new CensusHelper(UploadEB.this);
            SharedPreferences sharedToken = getSharedPreferences("USER_DATA", MODE_PRIVATE);
            // The form carries user_id (empty when no id is stored), the helper's imei and the
            // fixed login_type "NPR".
            String userId  = sharedToken.getString("USER_ID","");
            FormBody.Builder formBuilder = new FormBody.Builder();
            formBuilder.add("user_id", userId);
            formBuilder.add("imei", helper.imei);
            formBuilder.add("login_type", "NPR");
            FormBody formBody = formBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            // The endpoint is the helper's baseUrl with "check_imei" appended, sent as a POST.
            requestBuilder.url(helper.baseUrl + "check_imei");
            requestBuilder.method("POST", formBody);
            Request request = requestBuilder.build();
            // A new OkHttpClient is built for each check; execute() blocks, which is acceptable on
            // the background thread.
            OkHttpClient client = new OkHttpClient();
            String response;
            try {
                Response httpResponse = client.newCall(request).execute();
                // A 200 response returns the body text; any other status returns "Server
                // connection Issue - " plus the code, e.g. a 503 gives "Server connection Issue -
                // 503". onPostExecute matches this prefix.
                response = httpResponse.code() == 200 ? httpResponse.body().string() : "Server connection Issue - " + httpResponse.code();
            } catch (IOException e) {
                e.printStackTrace();
                // I/O errors become the "Connection failed due to - " prefix plus the exception
                // message, which onPostExecute shows as is.
                response = "Connection failed due to - " + e.getMessage();
            }
            return response;
        }

        @Override
        protected void onPostExecute(String result) {

            progressBar.setVisibility(View.GONE);

            // To regain touch event
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            // Exact answers are compared case-insensitively; the two error prefixes built in
            // doInBackground are matched with startsWith.
            if (result.equalsIgnoreCase("UserNotExist")) {
                Toast.makeText(UploadEB.this, "User doesn't Exist", Toast.LENGTH_SHORT).show();
            }
            else if (result.startsWith("Server connection Issue"))
            {
                Toast.makeText(UploadEB.this, ""+result, Toast.LENGTH_SHORT).show();
            }

            else if (result.equalsIgnoreCase("Failed")) {
                Toast.makeText(UploadEB.this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
            }
            else if(result.startsWith("Connection failed due to - "))
                Toast.makeText(UploadEB.this,result,Toast.LENGTH_SHORT).show();
            //when correct IMEI passed
            else if (result.equalsIgnoreCase("CorrectImei"))
            {
                // Households are marked uploaded first. Then each slno in the completed list gets
                // setHHMemberUpload, one call per household.
                dataManager.markHouseholdsUploaded(UploadEB.this);

                List<String> completedHouseholdsAtStart = new ArrayList<>();
                // The completed slnos are copied into a new list before the loop runs.
                completedHouseholdsAtStart.addAll(dataManager.listCompletedHouseholdSlnos(UploadEB.this));

                for(int i = 0; i < completedHouseholdsAtStart.size(); i++)
                {
                    dataManager.setHHMemberUpload(UploadEB.this, completedHouseholdsAtStart.get(i));
                }

                SharedPreferences sharedPref = getSharedPreferences("NEW_EB", MODE_PRIVATE);
                // STARTED in NEW_EB chooses the rule. When it is false, completion depends on no
                // pending members being left; when it is true, it depends on a 90% household
                // count.
                boolean isStarted = sharedPref.getBoolean("STARTED", false);
                String SH_USER_ID_LOCATION_PARTICULAR = sharedPref.getString("USER_ID_LOCATION_PARTICULAR", "");
                if(!isStarted)
                {
                    List<HouseholdRecord> pendingMembers = new ArrayList<>();

                    pendingMembers.addAll(dataManager.getPendingMembers(UploadEB.this));

                    // With no pending members the block can be completed, so signature capture
                    // starts; otherwise the data is uploaded without completing the block.
                    if(pendingMembers.size()==0) {
                        //Remember the active block for creating its locations later
                        pendingLocations = dataManager.getActiveBlockNo(UploadEB.this);
                        // pendingLocations was set just before this, so LocationLoadTask can build
                        // backup tables for this block after a completed upload.
                        Intent intent=new Intent(UploadEB.this, CaptureSignature.class);
                        intent.putExtra("ENUMERATOR_SIGN",true);
                        startActivityForResult(intent,1);
                    }
                    else
                    {
                        //Upload eb into server
                        //Create the async task instance, set timeout handler with the task instance
                        UploadEB.CompletionUploadTask uploadTask = new UploadEB.CompletionUploadTask();
                        // The timeout is posted before execute, so the 20000 ms window (20 seconds
                        // times 1000) starts with the task; CompletionUploadTask removes it on
                        // finish or cancel.
                        timeoutTask = new UploadEB.TimeoutRunnable(uploadTask);

                        //Launch timeout runnable after post
                        handler.postDelayed(timeoutTask, timeoutSeconds * 1000);

                        //Now start the task
                        uploadTask.execute();

                    }
                }
                else
                {
                    // TOTAL_HOUSEHOLD is stored as text and parsed here. The threshold uses
                    // integer division: 47 households gives 47*90 = 4230, then 4230/100 = 42.
                    int totalHouseHolds = Integer.parseInt(sharedPref.getString("TOTAL_HOUSEHOLD",""));
                    int max = (totalHouseHolds * 90) / 100;

                    Log.e("perCentage", "-->" + max);

                    //check maximum HH to upload or not
                    boolean canUploadEb = (dataManager.countCompletedHouseholds() >= max)?true:false;

                    // When at least max households are completed (42 or more in the example), the
                    // signature path is taken; with fewer, only a plain upload runs.
                    if(canUploadEb)
                    {
                        //Remember the active block for creating its locations later
                        pendingLocations = dataManager.getActiveBlockNo(UploadEB.this);
                        Intent intent=new Intent(UploadEB.this, CaptureSignature.class);
                        intent.putExtra("ENUMERATOR_SIGN",true);
                        startActivityForResult(intent,1);
                    }
                    else
                    {
                        //Upload without completing EB
                        //Create the async task instance, set timeout handler with the task instance
                        UploadEB.CompletionUploadTask uploadTask = new UploadEB.CompletionUploadTask();
                        // Same timeout pairing as the no-pending-members upload: one new runnable
                        // tied to this new task instance.
                        timeoutTask = new UploadEB.TimeoutRunnable(uploadTask);

                        //Launch timeout runnable after post
                        handler.postDelayed(timeoutTask, timeoutSeconds * 1000);

                        //Now start the task
                        uploadTask.execute();
                    }
                }

            }
            //wrong IMEI is passed
            else if(result.equalsIgnoreCase("WrongImei"))
            {
                // Reported when the server does not accept this device for the user; nothing is
                // uploaded.
                Toast.makeText(UploadEB.this, getResources().getString(R.string.device_is_de_registered_so_not_allowed_yo_upload), Toast.LENGTH_SHORT).show();
            }

            //When wrong log type passed to server
            else if(result.equalsIgnoreCase("WrongLoginType"))
            {
                Toast.makeText(UploadEB.this,"Wrong Logintype Passed",Toast.LENGTH_SHORT).show();
            }

            //when No IMEI or Logintype passed to server
            else if(result.equalsIgnoreCase("NoIMEIOrLoginTypePassed"))
            {
                // Compared case-insensitively, so the server's exact capitalization of this answer
                // does not matter.
                Toast.makeText(UploadEB.this,"No IMEI Passed",Toast.LENGTH_SHORT).show();
            }
        }


        @Override
        protected void onProgressUpdate(Void... values) {
        }

        @Override
        protected void onCancelled() {
            progressBar.setVisibility(View.GONE);
            Toast.makeText(UploadEB.this,"Connected network is slow,Please try again later...",Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Class for uploading EB into server
     */
    public class CompletionUploadTask extends AsyncTask<Void,Void,String> {

        //Relative layout
        RelativeLayout layout = (RelativeLayout)findViewById(R.id.layout);
        //Progress bar
        ProgressBar progressBar;

        @Override
        protected void onPreExecute() {
            // Blocks touch input for the whole upload. Both onPostExecute and onCancelled clear
            // the flag, so the window is usable again whether the upload finishes or times out.
            progressBar = new ProgressBar(UploadEB.this,null,android.R.attr.progressBarStyleLarge);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(100,100);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            layout.addView(progressBar,params);
            progressBar.setVisibility(View.VISIBLE);

            // Block touch events while the task runs
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);


        }

        @Override
        protected String doInBackground(Void... param) {

            //Call this method for upload Eb Database


            String response = "";
            // The upload runs synchronously on the background thread; TimeoutRunnable can
            // interrupt it after timeoutSeconds.
            response = apiHelper.uploadDatabase(UploadEB.this);

            return response;
        }

        @Override
        protected void onPostExecute(String result) {

            // The pending timeout is removed first so it is not left queued on the handler after
            // the task has ended.
            progressBar.setVisibility(View.GONE);

            if(timeoutTask!=null&&handler!=null)
            {
                handler.removeCallbacks(timeoutTask);
            }

            // To regain touch event
            UploadEB.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            //Clears database
            apiHelper.deleteDatabase(UploadEB.this);

            // The database is cleared before the result is checked, whatever the outcome. The
            // exact "Failed" means a network problem, any other "Failed" prefix carries details,
            // and everything else is parsed as JSON.
            if (result.equalsIgnoreCase("Failed"))
            {
                Toast.makeText(UploadEB.this, "Failed to upload File,Please check your internet connection.", Toast.LENGTH_SHORT).show();
            }
            else if(result.startsWith("Failed"))
            {
                Toast.makeText(UploadEB.this,"Failed to upload File. "+result,Toast.LENGTH_SHORT).show();
            }
            else
            {
                JSONObject jsonObject;
                String cmd = "";
                String status = "";
                String response = "";
                String response_messege = "";
                // Keys are read in order, and the first missing key or parse error stops the
                // reads, leaving the later fields empty. An empty status then falls into the
                // failure branch below.
                try {
                    jsonObject = new JSONObject(result);
                    cmd = jsonObject.getString("cmd");
                    status = jsonObject.getString("status");
                    response = jsonObject.getString("response");
                    response_messege = jsonObject.getString("response_messege");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // A status of "1" means success. With ebCompleted set, the master-data flags are
                // reset so a new block can be chosen and downloaded, and the location particulars
                // are reloaded.
                if(status.equalsIgnoreCase("1")) {

                    if(ebCompleted){

                        Toast.makeText(UploadEB.this,getResources().getString(R.string.eb_mark_as_completed),Toast.LENGTH_SHORT).show();
                        //Remove the database download flag
                        SharedPreferences sharedToken_master_downloaded = getSharedPreferences("MASTER_DATA_DOWNLOADED", MODE_PRIVATE);
                        sharedToken_master_downloaded.edit().putBoolean("DOWNLOADED1", false).apply();
                        // DOWNLOADED1 and EB are cleared with two separate apply calls on the same
                        // preferences file.
                        sharedToken_master_downloaded.edit().putString("EB","").apply();

                        getSharedPreferences("NEW_EB", MODE_PRIVATE).edit().putBoolean("STARTED", false).apply();
                        SharedPreferences sharedToken_existing_EB = getSharedPreferences("USER_DATA", MODE_PRIVATE);
                        sharedToken_existing_EB.edit().putBoolean("EB_CHOOSED", false).apply();

                        //Reload the user's location particulars
                        UploadEB.LocationLoadTask locationLoadTask = new UploadEB.LocationLoadTask();
                        // The reload runs only after the flag resets above, and its success branch
                        // then creates backup tables for pendingLocations.
                        locationLoadTask.execute();

                    }


                    else
                    {
                        Toast.makeText(UploadEB.this,"File uploaded Successfully.",Toast.LENGTH_SHORT).show();

                    }

                    // On success the database is cleared a second time, after the completion or
                    // plain-upload message.
                    apiHelper.deleteDatabase(UploadEB.this);
                }
                else
                if(ebCompleted){
                    // A non-"1" status shows the server's response_messege, worded for a
                    // completion attempt or a plain upload as ebCompleted selects.
                    Toast.makeText(UploadEB.this, "EB doesn't completed,try again " + "upload to Complete EB - " + response_messege, Toast.LENGTH_SHORT).show();
                }
                else {
                    Toast.makeText(UploadEB.this, "Failed to upload File- " + response_messege, Toast.LENGTH_SHORT).show();
                }
            }
        }


        @Override
        protected void onProgressUpdate(Void... values) {
        }

        @Override
        protected void onCancelled() {
            // Reached when TimeoutRunnable cancels the upload: it removes the runnable, restores
            // touch input and asks the user to retry. The database is not cleared on this path.
            progressBar.setVisibility(View.GONE);

            if(timeoutTask!=null&&handler!=null)
            {
                handler.removeCallbacks(timeoutTask);
            }
            // To regain touch event
            UploadEB.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            Toast.makeText(UploadEB.this,"Connected network is slow,Please try again later...",Toast.LENGTH_SHORT).show();

        }
    }
}
