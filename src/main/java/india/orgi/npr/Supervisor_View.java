/*
 * Shows a supervisor a list of household records, with the area names for the user's stored
 * location, and sends them on to the SupervisorUploadEB screen. The SUP_EB_TABLE_CHOOSER intent
 * flag decides whether records come from the tables for the chosen EB or from the
 * uncompleted-household query, and onCreate, onResume and onClick each repeat that choice, so they
 * must stay in step. onCreate fills the records list and hands it to the adapter, and onResume
 * refills that same list. Uploads start from the button or from a successful result for request
 * code 1, each passing the flag, the EB and an ebCompletion flag.
 */
package india.orgi.npr;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import app.household.model.HouseholdRecord;
import app.household.ui.HouseholdAdapter2;
import app.db.NprDatabaseHelper;
import app.census.ProgressListener;
import app.listeners.EbCompletionDialogListener;
import app.listeners.UploadEbDialogListener;
import app.listeners.EbRetryDialogListener;
import app.listeners.DismissDialogListener;
import app.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

public class Supervisor_View extends AppCompatActivity implements
        View.OnClickListener, ProgressListener {

    public NprDatabaseHelper dataStore;
    public HouseholdAdapter2 recordAdapter;
    /**
     * The adapter keeps a reference to this exact list object, so after onCreate it must be
     * changed in place and never reassigned.
     */
    public List<HouseholdRecord> records = new ArrayList();
    public Button uploadButton;
    public TextView textViewTotalRecords;
    public TextView textViewState;
    public TextView textViewDistrict, textViewTehsil, textViewTown, textViewWard, textViewBlock;
    /**
     * Replaced in onCreate by the CHOOSED_EB extra, which makes it null if the launching intent
     * did not supply that extra.
     */
    public String choosedEb = "";
    public RecyclerView recyclerView;
    public boolean isEbTableChooser = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hide the action bar
        getSupportActionBar().hide();
        setContentView(R.layout.activity_supervisor__view);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dataStore = NprDatabaseHelper.getInstance(this);

        Intent intent = getIntent();
        // Defaults to false, so a plain launch lists uncompleted households instead of one EB's
        // tables.
        isEbTableChooser = intent.getBooleanExtra("SUP_EB_TABLE_CHOOSER", false);
        choosedEb = intent.getStringExtra("CHOOSED_EB");
        if(isEbTableChooser){
            // Both table names are built from "NPR", the chosen EB and a suffix, one for household
            // rows and one for member rows.
            records = dataStore.getViewEditRecords(this,UiHelper.appendString(UiHelper.getStringBuilder("NPR"), choosedEb, "HH"),UiHelper.appendString(UiHelper.getStringBuilder("NPR"), choosedEb, "MEMBER"));
        }else{
            records = dataStore.getUncompletedHouseholds(this);
        }

        textViewState = (TextView) findViewById(R.id.textViewState);
        textViewDistrict = (TextView) findViewById(R.id.textViewDistrict);
        textViewTehsil = (TextView) findViewById(R.id.textViewTehsil);
        textViewTown = (TextView) findViewById(R.id.textViewTown);
        textViewWard = (TextView) findViewById(R.id.textViewWard);
        textViewBlock = (TextView) findViewById(R.id.textViewBlock);

        SharedPreferences pref = getSharedPreferences(
                "USER_DATA", 0);
        // The stored code must be at least 19 characters long, because the substrings below read
        // up to index 19, and the default "" would throw StringIndexOutOfBoundsException.
        String userIdLocation = pref.getString(
                "USER_ID_LOCATION_PARTICULAR", "");

        // The location code is a fixed-width concatenation of the area codes
        String state = userIdLocation.substring(0, 2);
        // The field widths are 2, 2, 3, 4, 4 and 4, which is 19 characters in total, with each
        // slice starting where the previous one ends.
        String district = userIdLocation.substring(2, 4);
        String tehsil = userIdLocation.substring(4, 7);
        String town = userIdLocation.substring(7, 11);
        String ward = userIdLocation.substring(11, 15);
        String block = userIdLocation.substring(15, 19);

        // If no name is found for the zero-padded code, retry without leading zeros
        if (dataStore.getStateName(this, state).equalsIgnoreCase("")) {
            // For example, state "07" parses to 7 and is looked up again as "7". Integer.parseInt
            // throws NumberFormatException if the slice holds non-digits.
            int stateNo = Integer.parseInt(state);
            textViewState.setText(getResources().getString(
                    R.string.state)
                    + " - " + dataStore.getStateName(this, String.valueOf(stateNo)));
        } else {
            textViewState.setText(getResources().getString(
                    R.string.state)
                    + " - " + dataStore.getStateName(this, state));
        }

        if (dataStore.getDistrictName(this, state, district)
                .equalsIgnoreCase("")) {
            // The fallback strips the zeros from both the state and the district, so it only
            // matches names keyed by unpadded codes at both levels.
            int stateNo = Integer.parseInt(state);
            int districtNo = Integer.parseInt(district);
            textViewDistrict.setText(getResources().getString(
                    R.string.district)
                    + " - "
                    + dataStore.getDistrictName(this, String.valueOf(stateNo),
                    String.valueOf(districtNo)));
        } else {
            textViewDistrict.setText(getResources().getString(
                    R.string.district)
                    + " - " + dataStore.getDistrictName(this, state, district));
        }

        if (dataStore.getTehsilName(this, state, district, tehsil)
                .equalsIgnoreCase("")) {
            // A three-digit tehsil such as "045" becomes "45", and its parent codes are unpadded
            // the same way.
            int stateNo = Integer.parseInt(state);
            int districtNo = Integer.parseInt(district);
            int tehsilNo = Integer.parseInt(tehsil);

            textViewTehsil.setText(getResources().getString(
                    R.string.sub_district)
                    + " - "
                    + dataStore.getTehsilName(this, String.valueOf(stateNo),
                    String.valueOf(districtNo), String.valueOf(tehsilNo)));
        } else {
            textViewTehsil.setText(getResources().getString(
                    R.string.sub_district)
                    + " - "
                    + dataStore.getTehsilName(this, state, district, tehsil));
        }

        // Town, ward and block are shown as raw codes with no name lookup.
        textViewTown.setText(getResources().getString(R.string.town_village)
                + " - " + town);
        textViewWard.setText(getResources().getString(R.string.ward) + " - "
                + ward);
        textViewBlock.setText(getResources().getString(R.string.block) + " - "
                + block);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_head);
        // The adapter receives the shared list together with the view, the chooser flag and the
        // EB, so its rows can act in the same mode as this screen.
        recordAdapter = new HouseholdAdapter2(this, records, recyclerView, isEbTableChooser, choosedEb);
        Log.e("test", "16");
        recyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(recordAdapter);
        uploadButton = (Button) findViewById(R.id.button_upload_data);
        uploadButton.setOnClickListener(this);
        textViewTotalRecords = (TextView) findViewById(R.id.textviewTotalRecords);
        // The count is taken from the list loaded in onCreate.
        textViewTotalRecords.setText(UiHelper.getStringBuilder("Total Records - ").append(records.size()).toString());
    }

    @Override
    public void onResume() {
        // Refilled in place: the adapter holds this list object.
        records.clear();
        if(isEbTableChooser){
            records.addAll(dataStore.getViewEditRecords(this,UiHelper.appendString(UiHelper.getStringBuilder("NPR"), choosedEb, "HH"),UiHelper.appendString(UiHelper.getStringBuilder("NPR"), choosedEb, "MEMBER")));
        }else{
            records.addAll(dataStore.getUncompletedHouseholds(this));
        }
        // This must follow the refill, because the adapter reads the list when it rebinds.
        recordAdapter.notifyDataSetChanged();
        super.onResume();
    }

    /**
     * This and the next two static helpers let other classes read this screen's mode and EB, and
     * reach the private back handler.
     */
    public static boolean getEbTableChooser(Supervisor_View view) {
        return view.isEbTableChooser;
    }

    public static String getChosenEb(Supervisor_View view) {
        return view.choosedEb;
    }

    public static void callSuperOnBackPressed(Supervisor_View view) {
        view.superOnBackPressed();
    }

    @Override
    public void onProgress(final int progressLevel) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Toasts in both branches treat request code 1 as a signature capture, and any other
        // request code is ignored.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                String status = bundle.getString("status");
                // Only the status "done" goes on to the upload screen; any other status leaves the
                // user here with no message.
                if (status.equalsIgnoreCase("done")) {
                    Intent ebCompleteIntent;
                    if(isEbTableChooser){
                        Toast.makeText(this, "Signature capture successful!", Toast.LENGTH_SHORT).show();
                        ebCompleteIntent = new Intent(this, SupervisorUploadEB.class);
                    }else{
                        Toast.makeText(this, "Signature capture successful!", Toast.LENGTH_SHORT).show();
                        ebCompleteIntent = new Intent(this, SupervisorUploadEB.class);
                    }
                    ebCompleteIntent.putExtra("SUP_EB_TABLE_CHOOSER", isEbTableChooser);
                    ebCompleteIntent.putExtra("choosedEb", choosedEb);
                    // true marks this launch as EB completion, whereas the upload button's direct
                    // path sends false.
                    ebCompleteIntent.putExtra("ebCompletion", true);
                    ebCompleteIntent.putExtra("ENTRY", "3");
                    startActivity(ebCompleteIntent);
                }
            } else {
                Toast.makeText(this, "Signature capturing Cancelled !", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Back never leaves the screen directly; the exit happens only through the listener on the
        // Yes button.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        // Setting Dialog Title
        alertDialog.setTitle(getResources().getString(R.string.are_you_sure));

        // Setting Dialog Message
        alertDialog.setMessage(getResources().getString(R.string.to_exit_from_app));

        // Setting Positive "Yes" Button
        alertDialog.setPositiveButton(
                getResources().getString(R.string.yes),
                new EbRetryDialogListener(this));

        // Setting Negative "NO" Button
        alertDialog.setNegativeButton(getResources().getString(R.string.no),
                new DismissDialogListener(this));

        // Showing Alert Message
        alertDialog.show();
    }

    @Override
    public void onClick(View v) {
        Boolean isEnableUploadBtn = false;
        // The completion flag is read for the chosen EB in both modes, but the pending count
        // depends on the mode.
        int completed = dataStore
                .getEbCompletedStatus(this, choosedEb);
        // In chooser mode, pending rows are counted in that EB's member table; otherwise a global
        // pending household count is used.
        int pendingCount = isEbTableChooser? dataStore
                .countPendingRows(UiHelper.getStringBuilder("NPR")
                        .append(choosedEb).append("MEMBER").toString()):dataStore
                .getPendingHouseholdCount();
        // The completion prompt appears only when pendingCount is 0 and completed is 1. For
        // example, 3 pending rows, or completed 0, skips to the direct upload below.
        if (pendingCount == 0 && completed == 1) {
            isEnableUploadBtn = true;
        }

        if (isEnableUploadBtn) {

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                    this);
            // set dialog message
            alertDialogBuilder
                    .setMessage(R.string.eb_completion_alert1)
                    .setTitle(R.string.alert);
            // Without a cancel option, the user must choose Yes or No, so one of the two listeners
            // always handles the choice.
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setPositiveButton("Yes",
                    new EbCompletionDialogListener(
                            this));
            alertDialogBuilder.setNegativeButton("No",
                    new UploadEbDialogListener(this));

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        } else {
            // Sends the same extras as the completion path, but with ebCompletion set to false.
            Intent synchIntent = new Intent(this, SupervisorUploadEB.class);
            synchIntent.putExtra("SUP_EB_TABLE_CHOOSER", isEbTableChooser);
            synchIntent.putExtra("choosedEb", choosedEb);
            synchIntent.putExtra("ebCompletion", false);
            synchIntent.putExtra("ENTRY", "3");
            startActivity(synchIntent);
        }
    }

    /**
     * Calling super here skips this class's own onBackPressed, so the activity closes without
     * showing the confirmation dialog again.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
