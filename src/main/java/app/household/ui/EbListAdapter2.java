/*
 * Shows a RecyclerView of enumeration block numbers, colours each row from the block's completed
 * and active status in the local database, and lets the user download one block or confirm a block
 * that is already downloaded. A download click clears local records and starts a chain of three
 * tasks. EbFetchTask asks CensusHelper for the block and gets back JSON whose "response" is a file
 * URL. FileDownloadTask saves that file into public Downloads. CsvImportTask loads
 * "<userLocationId>.csv" into the household tables and then records the block in the
 * "MASTER_DATA_DOWNLOADED" preferences. onClick sets selectedPosition, userLocationId and
 * apiClient, and the tasks read them later, so each task must run after the click that set them.
 */
package app.household.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.census.CensusHelper;
import app.db.NprDatabaseHelper;
import app.household.model.Attachment;
import app.util.UiHelper;

import india.orgi.npr.R;
import india.orgi.npr.UploadEB;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class EbListAdapter2 extends RecyclerView.Adapter<EbListAdapter2.EbViewHolder> {

    public Activity activity;
    /**
     * Block ids backing the rows, one row per entry; the constructor replaces this default list
     * with the caller's list.
     */
    public ArrayList<String> ebNumbers = new ArrayList<>();
    /**
     * Last holder passed to onBindViewHolder; CsvImportTask recolours this holder, which is
     * whichever row was bound most recently, before notifyDataSetChanged redraws every row.
     */
    public EbViewHolder holder;
    public ProgressDialog progressDialog;
    public NprDatabaseHelper database;
    /**
     * Removed from handler when EbFetchTask finishes or is cancelled, if a caller has set it.
     */
    public UploadEB.TimeoutRunnable refreshRunnable;
    public CensusHelper apiClient = null;
    public Handler handler = new Handler();
    /**
     * Kept as a field so the finally block in CsvImportTask can close it after a read error.
     */
    public BufferedReader reader = null;
    /**
     * Starts from the stored USER_ID_LOCATION_PARTICULAR and is overwritten on each row click; it
     * also names the CSV file that is imported and deleted.
     */
    public String userLocationId = "";
    public File csvFile = null;
    /**
     * -1 means no row is selected; the selected row is always drawn green with only the next
     * button.
     */
    public int selectedPosition = -1;


    @Override
    public EbViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = UiHelper.getInflater(parent, R.layout.assignedeb_list, parent, false);
        return new EbViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EbViewHolder holder, int position) {
        this.holder = holder;
        SharedPreferences sharedPreferences = activity.getSharedPreferences("MASTER_DATA_DOWNLOADED", Context.MODE_PRIVATE);
        boolean ebdownload = sharedPreferences.getBoolean("DOWNLOADED1", false);
        holder.titleView.setText(ebNumbers.get(position));
        if (selectedPosition != position) {
            int completed = database.getEbCompletedStatus(activity, ebNumbers.get(position));
            int active = database.getEbActive(activity, ebNumbers.get(position));

            if ((completed == 0 && active == 0) || (completed == -1 && active == -1)) {
                if (selectedPosition != position) {
                    UiHelper.setImageDrawable(activity, R.drawable.ic_chevron_right_red_24dp, holder.nextButton);
                    UiHelper.setImageDrawable(activity, R.drawable.ic_file_download_red_24dp, holder.downloadButton);

                    holder.titleView.setTextColor(activity.getResources().getColor(R.color.red));
                    holder.nextButton.setVisibility(View.INVISIBLE);
                    holder.downloadButton.setVisibility(View.VISIBLE);
                }

            } else if ((completed == 1 && active == 0) || (completed == 1 && active == 1)) {
                holder.titleView.setTextColor(activity.getResources().getColor(R.color.deep_purple_900));

                holder.nextButton.setVisibility(View.INVISIBLE);
                holder.downloadButton.setVisibility(View.INVISIBLE);
            } else if (completed == 0 && active == 1) {

                UiHelper.setImageDrawable(activity, R.drawable.ic_chevron_right_green_24dp, holder.nextButton);
                holder.downloadButton.setVisibility(View.INVISIBLE);
                holder.titleView.setTextColor(activity.getResources().getColor(R.color.green));

                holder.nextButton.setVisibility(View.VISIBLE);

            }
        } else {
            UiHelper.setImageDrawable(activity, R.drawable.ic_chevron_right_green_24dp, holder.nextButton);
            UiHelper.setImageDrawable(activity, R.drawable.ic_file_download_green_24dp, holder.downloadButton);
            holder.titleView.setTextColor(activity.getResources().getColor(R.color.green));
            holder.downloadButton.setVisibility(View.INVISIBLE);
            holder.nextButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return ebNumbers.size();
    }

    /**
     * Builds the spinner dialog that CsvImportTask shows, and seeds userLocationId from the
     * USER_DATA preferences.
     */
    public EbListAdapter2(Activity activity, ArrayList<String> ebNumbers) {

        this.ebNumbers = ebNumbers;
        this.activity = activity;
        database = NprDatabaseHelper.getInstance(activity);
        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle("Downloading Data");
        progressDialog.setMessage("Processing. Please wait...");
        progressDialog.setIndeterminate(true);
        progressDialog.setCanceledOnTouchOutside(false);

        SharedPreferences sharedPreferences = activity.getSharedPreferences("USER_DATA", Context.MODE_PRIVATE);
        userLocationId = sharedPreferences.getString("USER_ID_LOCATION_PARTICULAR", "");
    }

    /**
     * Both icons share this listener; onClick tells them apart by view id.
     */
    public class EbViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final EbListAdapter2 adapter = EbListAdapter2.this;
        public TextView titleView;
        public ImageView downloadButton;
        public ImageView nextButton;

        public EbViewHolder(View view) {
            super(view);

            titleView = (TextView) view.findViewById(R.id.textview1);
            downloadButton = (ImageView) view.findViewById(R.id.imageviewDownload);
            nextButton = (ImageView) view.findViewById(R.id.imageviewNext);
            downloadButton.setOnClickListener(this);
            nextButton.setOnClickListener(this);

        }

        @Override
        public void onClick(final View v) {
            SharedPreferences sharedPreferences = activity.getSharedPreferences("MASTER_DATA_DOWNLOADED", Context.MODE_PRIVATE);
            boolean ebdownload = sharedPreferences.getBoolean("DOWNLOADED1", false);

            String previousDownloadedEb = sharedPreferences.getString("EB", "");

            SharedPreferences userData = activity.getSharedPreferences("USER_DATA", Context.MODE_PRIVATE);
            SharedPreferences.Editor edituserData = userData.edit();
            edituserData.putBoolean("EB_CHOOSED", false);
            edituserData.putString("USER_ID_LOCATION_PARTICULAR", ebNumbers.get(getAdapterPosition()));
            edituserData.apply();
            userLocationId = ebNumbers.get(getAdapterPosition());
            Log.e("list", "---->" + ebNumbers.get(getAdapterPosition()));

            // A fresh CensusHelper is created on every click; EbFetchTask uses whichever instance
            // the last click made.
            apiClient = new CensusHelper(activity);


            selectedPosition = getAdapterPosition();

            if (v.getId() == downloadButton.getId()) {
                Log.e("previousDownloadedEb", "-->" + previousDownloadedEb);
                Log.e("list.get(getAd", "-->" + ebNumbers.get(getAdapterPosition()));
                // Only a block other than the last downloaded "EB" is fetched again; the match
                // ignores case, so "eb01" and "EB01" count as the same block.
                if (!previousDownloadedEb.equalsIgnoreCase(ebNumbers.get(getAdapterPosition()))) {
                    SharedPreferences downloadedPrefs = activity.getSharedPreferences("MASTER_DATA_DOWNLOADED", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = downloadedPrefs.edit();
                    edit.putBoolean("DOWNLOADED1", false);
                    edit.apply();

                    // sharedPreferences and downloadedPrefs are the same preferences file, and
                    // apply() updates the in-memory values at once, so this reads the false just
                    // written and the branch is always taken.
                    if (!sharedPreferences.getBoolean("DOWNLOADED1", false)) {
                        // All local records are wiped before the fetch starts, so data from the
                        // previous block is gone even if the download then fails.
                        database.deleteAllRecords();
                        UiHelper.setImageDrawable(activity, R.drawable.ic_chevron_right_red_24dp, nextButton);
                        UiHelper.setImageDrawable(activity, R.drawable.ic_file_download_red_24dp, downloadButton);
                        titleView.setTextColor(activity.getResources().getColor(R.color.red));
                        notifyDataSetChanged();
                        new EbFetchTask().execute();
                        return;
                    }
                }

                // Reached only when the clicked block equals the last downloaded one; nothing is
                // fetched.
                UiHelper.setImageDrawable(activity, R.drawable.ic_chevron_right_red_24dp, nextButton);
                UiHelper.setImageDrawable(activity, R.drawable.ic_file_download_red_24dp, downloadButton);
                titleView.setTextColor(activity.getResources().getColor(R.color.red));
                notifyDataSetChanged();
                Toast.makeText(v.getContext(), "EB already DOWNLOADED", Toast.LENGTH_SHORT).show();


            } else if (v.getId() == nextButton.getId()) {

                // The confirmation dialog needs both the matching stored "EB" and DOWNLOADED1 set
                // to true, and CsvImportTask sets both only after a successful import.
                if (previousDownloadedEb.equalsIgnoreCase(ebNumbers.get(getAdapterPosition())) && ebdownload) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                    LayoutInflater layoutInflater = LayoutInflater.from(v.getContext());
                    View promptView = layoutInflater.inflate(R.layout.eb_deatils_comfirmation_dialog, null);


                    TextView stateTextView = (TextView) promptView.findViewById(R.id.textviewState);
                    TextView districtTextView = (TextView) promptView.findViewById(R.id.textviewdistrict);
                    TextView subdistrictTextView = (TextView) promptView.findViewById(R.id.textviewsubdistrict);
                    TextView givenareaTextView = (TextView) promptView.findViewById(R.id.textviewtown_village);
                    TextView wardTextView = (TextView) promptView.findViewById(R.id.textviewward);
                    TextView blockTextView = (TextView) promptView.findViewById(R.id.textviewblock);
                    TextView pincodeTextView = (TextView) promptView.findViewById(R.id.textviewPincode);


                    String stateCode = database.getStateCode(activity);
                    String stateName = "";
                    // Lookup with the raw code first; if the name is empty, retry with the code
                    // parsed to an int and back, which drops leading zeros ("09" becomes "9").
                    // Integer.parseInt throws NumberFormatException on a code that is not numeric.
                    if (database.getStateName(activity, stateCode).equalsIgnoreCase("")) {
                        int stateCodeInt = Integer.parseInt(stateCode);
                        stateName = database.getStateName(activity, String.valueOf(stateCodeInt));
                    } else {
                        stateName = database.getStateName(activity, stateCode);
                    }
                    stateTextView.setText(stateName);


                    String districtCode = database.getDistrictCode(activity);

                    String districtName = "";
                    // Same two-step lookup as the state, with both state and district codes
                    // stripped of leading zeros on the retry.
                    if (database.getDistrictName(activity, stateCode, districtCode).equalsIgnoreCase("")) {

                        int stateCodeInt = Integer.parseInt(stateCode);
                        int districtCodeInt = Integer.parseInt(districtCode);

                        districtName = database.getDistrictName(activity, String.valueOf(stateCodeInt), String.valueOf(districtCodeInt));
                    } else {
                        districtName = database.getDistrictName(activity, stateCode, districtCode);
                    }

                    districtTextView.setText(districtName);

                    String tehsilCode = database.getTehsilCode(activity);

                    String tehsilName = "";
                    // Same two-step lookup, but when both attempts return an empty name the raw
                    // tehsil code is shown instead.
                    if (database.getTehsilName(activity, stateCode, districtCode, tehsilCode).equalsIgnoreCase("")) {

                        int stateCodeInt = Integer.parseInt(stateCode);
                        int districtCodeInt = Integer.parseInt(districtCode);
                        int tehsilCodeInt = Integer.parseInt(tehsilCode);


                        if (database.getTehsilName(activity, String.valueOf(stateCodeInt), String.valueOf(districtCodeInt), String.valueOf(tehsilCodeInt)).equalsIgnoreCase("")) {
                            subdistrictTextView.setText(tehsilCode);

                        } else {
                            tehsilName = database.getTehsilName(activity, String.valueOf(stateCodeInt), String.valueOf(districtCodeInt), String.valueOf(tehsilCodeInt));
                            subdistrictTextView.setText(tehsilName);
                        }


                    } else {
                        tehsilName = database.getTehsilName(activity, stateCode, districtCode, tehsilCode);
                        subdistrictTextView.setText(tehsilName);
                    }


                    // Town, ward and block are shown as stored codes with no name lookup; the ""
                    // prefix turns a null into the text "null".
                    String village = database.getTownCode(activity);
                    givenareaTextView.setText("" + village);

                    String ward = database.getWardId(activity);
                    wardTextView.setText("" + ward);


                    String block = database.getDistinctBlockNo(activity);
                    blockTextView.setText("" + block);


                    Button cancelButton = (Button) promptView.findViewById(R.id.button1);
                    Button confirmButton = (Button) promptView.findViewById(R.id.button2);

                    builder.setView(promptView);
                    final AlertDialog alertDialog = builder.create();
                    cancelButton.setOnClickListener(new DismissDialogClickListener(this, alertDialog));
                    confirmButton.setOnClickListener(new ConfirmEbSelectionListener(this, alertDialog));
                    // Not cancelable, so the dialog closes only through its two buttons.
                    alertDialog.setCancelable(false);
                    alertDialog.show();


                } else {

                    Toast.makeText(v.getContext(), "Kindly download EB to continue", Toast.LENGTH_SHORT).show();
                }


            }
        }
    }


    /**
     * First step of the download chain: a background call for the selected block, then a check of
     * the reply. A good reply starts FileDownloadTask; a "file not found" reply opens the
     * expected-households dialog.
     */
    class EbFetchTask extends AsyncTask<Void, Void, String> {

        public final EbListAdapter2 adapter = EbListAdapter2.this;

        public ProgressBar progressBar;
        /**
         * Looked up when the task is constructed, so the activity layout must contain R.id.layout
         * at that point.
         */
        public LinearLayout container = (LinearLayout) activity.findViewById(R.id.layout);

        @Override
        protected String doInBackground(Void... params) {
            // selectedPosition is read on the background thread; onClick sets it before execute().
            String userIdLocationParticular = ebNumbers.get(selectedPosition);
            return apiClient.downloadDatabase(userIdLocationParticular);

        }

        @Override
        protected void onPreExecute() {
            progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleLarge);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(100, 100);    // initial image size 100 x 100 pixels
            params.addRule(RelativeLayout.CENTER_IN_PARENT);              // center icon in parent

            container.addView(progressBar, params);
            progressBar.setVisibility(View.VISIBLE);
            // FLAG_NOT_TOUCHABLE makes the window ignore all touches until onPostExecute clears
            // it, which blocks further clicks during the fetch.
            activity.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            );
        }

        @Override
        protected void onProgressUpdate(Void... values) {

        }

        @Override
        protected void onCancelled() {
            progressBar.setVisibility(View.GONE);
            if (refreshRunnable != null && handler != null) {
                handler.removeCallbacks(refreshRunnable);
            }
            Toast.makeText(activity, "Connected network is slow,Please try again later...", Toast.LENGTH_SHORT).show();
        }

        /**
         * The result is classified in this order. Exactly "Failed", ignoring case, shows the
         * connectivity message. Any other text starting with "Failed" is shown after the fixed
         * text. Everything else is parsed as JSON.
         */
        @Override
        protected void onPostExecute(String result) {
            progressBar.setVisibility(View.GONE);
            if (refreshRunnable != null && handler != null) {
                handler.removeCallbacks(refreshRunnable);
            }
            activity.getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            );
            String status = "";
            String response = "";
            String message = "";
            if (result.equalsIgnoreCase("Failed")) {
                Toast.makeText(activity, "Failed to download File,Please check your internet connection.", Toast.LENGTH_SHORT).show();

            } else if (result.startsWith("Failed")) {
                Toast.makeText(activity, "Failed to download File. " + result, Toast.LENGTH_SHORT).show();
            } else {
                JSONObject jsonObj = null;

                try {

                    jsonObj = new JSONObject(result);
                    // The value is unused, but getString throws when "cmd" is missing, which skips
                    // the remaining reads and leaves status empty, so the reply is treated as a
                    // failure.
                    jsonObj.getString("cmd");
                    status = jsonObj.getString("status");
                    response = jsonObj.getString("response");
                    message = jsonObj.getString("response_messege");


                } catch (JSONException e) {
                    e.printStackTrace();
                }


                if (status != null && status.equalsIgnoreCase("1")) {
                    Log.e("response", "--->" + response);

                    // the response holds the URL of the file to download
                    new FileDownloadTask().execute(new String[]{response});

                } else {
                    Toast.makeText(activity, "Failed to download File- " + message, Toast.LENGTH_SHORT).show();

                    // Only the exact message "file not found", ignoring case, opens the
                    // expected-households dialog; other failures only show the toast.
                    if (message.equalsIgnoreCase("file not found")) {


                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setCancelable(false);
                        builder.setTitle(activity.getResources().getString(R.string.expected_hh));


                        LayoutInflater inflater = LayoutInflater.from(activity);
                        final View dialogview = inflater.inflate(R.layout.expected_hh_, null);

                        final EditText hhtext = (EditText) dialogview.findViewById(R.id.editText_expected_hh);

                        builder.setView(dialogview);
                        Button save = (Button) dialogview.findViewById(R.id.buttonCancel);


                        save.setOnClickListener(new SaveHouseholdClickListener(this, hhtext));
                        builder.setNegativeButton(android.R.string.cancel, new CancelDialogListener(this));
                        builder.show();


                    }
                }

            }


        }


    }


    /**
     * Last step of the chain: replaces the household tables with the rows of csvFile, then
     * renumbers members, deletes the file and records the block as downloaded.
     */
    class CsvImportTask extends AsyncTask<Integer, Void, Integer> {
        public boolean success = false;

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            progressDialog.show();
        }

        @Override
        protected Integer doInBackground(Integer... param) {
            int pos = param[0];

            String nextLine = null;
            try {
                // Tables are cleared before the file is opened, so a missing file still leaves
                // them empty.
                database.clearHouseholdTables();

                reader = new BufferedReader(new FileReader(csvFile));
                int line = 0;

                while ((nextLine = reader.readLine()) != null) {
                    // skip the header line
                    if (line == 0) {
                        line++;
                        continue;
                    }
                    final List<String> memberDetails = new ArrayList<>();

                    // Pattern.quote makes "~" a literal separator. String.split drops trailing
                    // empty fields, so a row whose last fields are blank can fall below nine
                    // fields and be skipped.
                    String fields[] = nextLine.split(Pattern.quote("~"));
                    Log.e("str length", "-->" + fields.length);
                    for (int k = 0; k < fields.length; k++) {

                        Log.e("str ", "-->" + fields[k]);

                    }


                    // Rows with fewer than nine fields are skipped silently and do not set
                    // success.
                    if (fields.length < 9) {
                        continue;
                    }

                    // With a row a~b~c~d~e~f~g~h~i~j, the household gets c through i (fields 2 to
                    // 8) and the member gets b, i, j. Field 8 goes to both, and field 0 is never
                    // used.
                    List<String> householdDetails = new ArrayList<>();
                    for (int k = 2; k < 9; k++) {
                        householdDetails.add(fields[k]);
                    }

                    memberDetails.add(fields[1]);
                    for (int i = 8; i < fields.length; i++) {
                        memberDetails.add(fields[i]);
                    }

                    database.insertHousehold(householdDetails);
                    database.insertMember(memberDetails, householdDetails);
                    // Set once any row is inserted, so a file with only a header, or only short
                    // rows, reports failure.
                    success = true;

                }


            } catch (IOException e) {
                // rows imported before the error are kept
            } finally {
                // Runs after both a normal end and an IOException, so rows inserted before the
                // error are renumbered and the CSV is deleted either way.
                saveAllRecords();
                deleteCsvFile();
                if (reader != null) {
                    try {
                        reader.close();
                        progressDialog.dismiss();
                    } catch (IOException e) {
                    }
                }
            }

            // The position is passed through so onPostExecute can store that row's block id.
            return pos;
        }

        @Override
        protected void onPostExecute(Integer position) {

            super.onPostExecute(position);
            progressDialog.dismiss();

            // DOWNLOADED1 true together with "EB" set to the block are the two values that
            // onClick's next branch checks before it opens the confirmation dialog.
            if (success) {
                UiHelper.setImageDrawable(activity, R.drawable.ic_chevron_right_green_24dp, holder.nextButton);
                UiHelper.setImageDrawable(activity, R.drawable.ic_file_download_green_24dp, holder.downloadButton);
                holder.titleView.setTextColor(activity.getResources().getColor(R.color.green));
                Toast.makeText(activity, "EB DOWNLOADED Successfully ", Toast.LENGTH_SHORT).show();
                SharedPreferences settingsPreferences = activity.getSharedPreferences("MASTER_DATA_DOWNLOADED", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = settingsPreferences.edit();
                edit.putBoolean("DOWNLOADED1", true);
                edit.putString("EB",ebNumbers.get(position));
                edit.apply();
                selectedPosition = position;
                notifyDataSetChanged();
            } else {
                Toast.makeText(activity, "EB can't be download ,Try again... ", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Renumbers the members of each household in the order getMembersOfHousehold returns them,
     * counting from 1 and zero-padding to three digits. Index j=0 gives "001", j=11 gives "012"
     * and j=99 gives "100"; a 1000th member gets "1000" with no padding.
     */
    public final void saveAllRecords() {
        List<String> households = new ArrayList<>();
        households.addAll(database.getHouseholdNumbers(activity));
        for (int i = 0; i < households.size(); i++) {
            List<Attachment> members = new ArrayList<>();

            members.addAll(database.getMembersOfHousehold(activity, households.get(i)));

            for (int j = 0; j < members.size(); j++) {
                StringBuilder serial = new StringBuilder();
                String trackHhsSerial = String.valueOf(j + 1);
                int sizeSerial = String.valueOf(trackHhsSerial).length();
                // zero-pad the member serial to three digits
                serial.append(sizeSerial == 1 ? "00" : sizeSerial == 2 ? "0" : "").append(trackHhsSerial);
                database.updateMemberSerial(activity, households.get(i), serial.toString(), members.get(j).memberId);

            }

        }
    }

    /**
     * Deletes "<userLocationId>.csv" from public Downloads and does nothing if the folder or file
     * is missing; the name follows userLocationId as it stands at the time of the call.
     */
    public void deleteCsvFile() {

        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator);
        if (folder.exists()) {
            if (folder.exists()) {
                StringBuilder stringBuilder = new StringBuilder();
                File file = new File(folder, stringBuilder.append(userLocationId).append(".csv").toString());
                if (file.exists()) {
                    file.delete();
                }
            }

        }
    }


    /**
     * Middle step of the chain: streams the file at the given URL into public Downloads, showing
     * percent progress, then starts CsvImportTask if the save succeeded.
     */
    private class FileDownloadTask extends AsyncTask<String, String, String> {

        // own dialog for the download progress, separate from the adapter's import dialog
        public ProgressDialog progressDialog;
        public String fileName, downloadDir;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(activity);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }


        @Override
        protected String doInBackground(String... f_url) {

            String downloadResult;
            try {
                int bytesRead;
                URL url = new URL(f_url[0]);
                // This connection is used only to read the content length; url.openStream below
                // opens a second connection for the body.
                URLConnection urlConnection = url.openConnection();
                urlConnection.connect();
                // downlod the file


                int lenghtOfFile = urlConnection.getContentLength();

                BufferedInputStream inputStream = new BufferedInputStream(url.openStream(), 8192);


                fileName = f_url[0].substring(f_url[0].lastIndexOf('/') + 1, f_url[0].length());  //filename.extn
                downloadDir = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS) + File.separator;


                File directory = new File(downloadDir);
                if (!directory.exists()) {
                    directory.mkdirs();
                }
                // An existing file with the same name is overwritten.
                FileOutputStream outputStream = new FileOutputStream(downloadDir + fileName);
                byte data[] = new byte[1024];
                long total = 0;

                while ((bytesRead = inputStream.read(data)) != -1) {
                    total += bytesRead;
                    // Percent is total*100/length computed in long, so the product cannot overflow
                    // int; 51200 of 204800 bytes gives 25.
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    Log.d("Constraints", "Progress: " + (int) ((total * 100) / lenghtOfFile));
                    outputStream.write(data, 0, bytesRead);
                }
                outputStream.flush();
                outputStream.close();
                inputStream.close();

                downloadResult = "Downloaded at: " + downloadDir + fileName;

            } catch (Exception e) {
                Log.e("Error: ", e.getMessage());
                downloadResult = "Something went wrong";
            }

            return downloadResult;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            progressDialog.setProgress(Integer.parseInt(progress[0]));
        }


        @Override
        protected void onPostExecute(String result) {

            progressDialog.dismiss();


            File folder = new File(Environment.getExternalStorageDirectory() + "");

            folder = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS) + File.separator);
            // Import starts only when the download returned its success text.
            if (folder.exists() && result.startsWith("Downloaded at: ")) {
                StringBuilder stringBuilder = new StringBuilder();

                // The import opens the file named after userLocationId, not the name saved from
                // the URL, so the URL must end in that block id plus ".csv" for the rows to be
                // found.
                csvFile = new File(folder, stringBuilder.append(userLocationId).append(".csv").toString());
                CsvImportTask task = new CsvImportTask();
                // selectedPosition is passed on so CsvImportTask records the block that was
                // clicked.
                task.execute(selectedPosition);

            } else {
                Toast.makeText(activity, "EB can't be download ,Try again... ", Toast.LENGTH_SHORT).show();
            }


        }

    }


}
