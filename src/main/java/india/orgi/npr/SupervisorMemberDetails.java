/*
 * Shows one household's members to a supervisor and lets the supervisor either accept the
 * household or record a remark for it. onCreate reads the household, block, sub-EB and EB choice
 * from the launching intent. It then loads members, a member total and a count either from tables
 * whose names are built from "NPR", the chosen EB and "HH" or "MEMBER", or from the helper's
 * default queries. A zero count shows the OK and Remark buttons, while any other count hides them
 * and shows a stored remark instead. Both buttons act through the shared NprDatabaseHelper
 * instance and the supervisor id kept in "USER_DATA_SUP" preferences.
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
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.listeners.BackClickListener;
import app.listeners.CancelListener;
import app.listeners.RemarkDialogListener;
import app.household.ui.MemberDetailsAdapter;
import app.household.model.CensusForm;
import app.census.ProgressListener;
import app.db.NprDatabaseHelper;
import app.util.UiHelper;

import java.util.ArrayList;

/**
 * Serves as the click listener for both buttons. It implements ProgressListener only with an empty
 * callback.
 */
public class SupervisorMemberDetails extends AppCompatActivity implements View.OnClickListener,ProgressListener {
    /**
     * Replaced in onCreate by the query result and handed to the adapter, so it is empty only
     * until the query runs.
     */
    public ArrayList<CensusForm> members = new ArrayList<>();
    public TextView householdNoText, totalMembersText, ebNumberText, remarkText;
    public NprDatabaseHelper dbHelper;
    public MemberDetailsAdapter adapter;
    public RecyclerView memberRecyclerView;
    public ImageView backImage;
    public Button okButton, remarkButton;
    /**
     * Chooses between the EB-specific tables and the default queries, both on load and on OK. It
     * is false when the intent carries no such extra.
     */
    public boolean supEbTableChooser = false;
    public String householdNo;
    public String blockNo;
    public String totalMember;
    public String subEbNo;
    /**
     * Set from the count query in onCreate: true when the count is zero, which is the case that
     * shows the action buttons.
     */
    public boolean noMembers = false;
    /**
     * Overwritten by the intent extra and spliced between "NPR" and "HH" or "MEMBER" to form table
     * names.
     */
    public String choosedEb = "";

    @SuppressWarnings("NullableProblems")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_supervisor_member_details);
        // Keeps the soft keyboard closed when the screen opens, since it has no text field of its
        // own.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        TextView textView_navigation_screen = (TextView) findViewById(R.id.textview_navigation_screen);
        backImage = (ImageView) findViewById(R.id.imagviewBack);
        remarkText = (TextView) findViewById(R.id.sup_remark);
        backImage.setOnClickListener(new BackClickListener(this));
        dbHelper = NprDatabaseHelper.getInstance(this);
        okButton = (Button)findViewById(R.id.button_ok);
        remarkButton = (Button)findViewById(R.id.button_remark);
        okButton.setOnClickListener(this);
        remarkButton.setOnClickListener(this);
        Intent intent = getIntent();
        householdNo = intent.getStringExtra("HH_NO");
        blockNo = intent.getStringExtra("BLOCK_NO");
        subEbNo = intent.getStringExtra("SUB_EB_NO");
        totalMember = intent.getStringExtra("TOTAL_MEMBER");
        choosedEb = intent.getStringExtra("choosedEb");
        supEbTableChooser = intent.getBooleanExtra("SUP_EB_TABLE_CHOOSER", false);
        // Logs the intent's member total, which is replaced a few lines later by a database count.
        Log.e("total_member mDetails", UiHelper.getStringBuilder("-->").append(totalMember).toString());
        ebNumberText = (TextView) findViewById(R.id.textview_eb_number);
        householdNoText = (TextView) findViewById(R.id.textview_hh_number);
        totalMembersText = (TextView) findViewById(R.id.textview_total_hh_member_number);
        householdNoText.setText(UiHelper.getStringBuilder("Household No- ").append(householdNo).toString());
        ebNumberText.setText(UiHelper.getStringBuilder("Block No- ").append(blockNo).toString());
        if(supEbTableChooser){
            members = dbHelper.queryCensusRecords(this,blockNo, subEbNo, householdNo,UiHelper.appendString(UiHelper.getStringBuilder("NPR"),choosedEb,"HH"),UiHelper.appendString(UiHelper.getStringBuilder("NPR"),choosedEb,"MEMBER"));
            totalMember = dbHelper.countRows(this, blockNo, subEbNo, householdNo,UiHelper.appendString(UiHelper.getStringBuilder("NPR"),choosedEb,"HH"),UiHelper.appendString(UiHelper.getStringBuilder("NPR"),choosedEb,"MEMBER"));
            // The member table name is "NPR" + choosedEb + "MEMBER", so a choosedEb of "07"
            // queries "NPR07MEMBER".
            int count = dbHelper.countExtra35Members(householdNo,UiHelper.getStringBuilder("NPR").append(choosedEb).append("MEMBER").toString());
            if(count==0){
                noMembers=true;
            }
            else{
                noMembers=false;
            }
            // Only one of the two states is visible: the buttons with no remark, or the remark
            // with no buttons, so a household with a nonzero count offers no action here.
            if(noMembers){
                remarkText.setVisibility(View.GONE);
                okButton.setVisibility(View.VISIBLE);
                remarkButton.setVisibility(View.VISIBLE);
            }else{
                String remark = dbHelper.getExtra37FromTable(householdNo,UiHelper.getStringBuilder("NPR").append(choosedEb).append("MEMBER").toString());
                // An empty extra37 value, and only an empty one, falls back to the extra38 value
                // for the same household and table.
                if(remark.equalsIgnoreCase("")){
                    remark = dbHelper.getExtra38FromTable(householdNo,UiHelper.getStringBuilder("NPR").append(choosedEb).append("MEMBER").toString());
                }
                remarkText.setText(new StringBuilder().append(remark).append("").toString());
                okButton.setVisibility(View.GONE);
                remarkButton.setVisibility(View.GONE);
                remarkText.setVisibility(View.VISIBLE);
            }
        }else{
            // Default branch: the same three lookups, made without table names.
            members = dbHelper.getMembersByBlockEbHousehold(this, blockNo, subEbNo, householdNo);
            totalMember = dbHelper.countMembers(this, blockNo, subEbNo, householdNo);
            int count = dbHelper.getCompletedMemberCount(householdNo);
            if(count==0){
                noMembers=true;
            }
            else{
                noMembers=false;
            }
            if(noMembers){
                remarkText.setVisibility(View.GONE);
                okButton.setVisibility(View.VISIBLE);
                remarkButton.setVisibility(View.VISIBLE);
            }else{
                String remark = dbHelper.getExtra37ForHousehold(householdNo);
                if(remark.equalsIgnoreCase("")){
                    remark = dbHelper.getExtra38(householdNo);
                }
                remarkText.setText(new StringBuilder().append(remark).append("").toString());
                okButton.setVisibility(View.GONE);
                remarkButton.setVisibility(View.GONE);
                remarkText.setVisibility(View.VISIBLE);
            }
        }
        // Shows the database count from the chosen branch, not the TOTAL_MEMBER extra.
        totalMembersText.setText(UiHelper.getStringBuilder("Total Members- ").append(totalMember).toString());
        memberRecyclerView = (RecyclerView) findViewById(R.id.member_recylerView);
        adapter = new MemberDetailsAdapter(this, members,SupervisorMemberDetails.this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        memberRecyclerView.setLayoutManager(mLayoutManager);
        memberRecyclerView.setItemAnimator(new DefaultItemAnimator());
        memberRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The recycler ends up bound to this second adapter and layout manager, and the adapter
        // field refers to it.
        adapter = new MemberDetailsAdapter(this, members,SupervisorMemberDetails.this);
        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(getApplicationContext());
        memberRecyclerView.setLayoutManager(mLayoutManager1);
        memberRecyclerView.setItemAnimator(new DefaultItemAnimator());
        memberRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Static accessors let other classes read this screen's state from an instance.
     */
    public static boolean isSupEbTableChooser(SupervisorMemberDetails details) {
        return details.supEbTableChooser;
    }

    public static String getHouseholdNo(SupervisorMemberDetails details) {
        return details.householdNo;
    }

    public static String getChoosedEb(SupervisorMemberDetails details) {
        return details.choosedEb;
    }

    public static NprDatabaseHelper getDbHelper(SupervisorMemberDetails details) {
        return details.dbHelper;
    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onClick(View view) {
        // The supervisor's user id, or "" when none is stored, is passed to both the OK update and
        // the remark listener.
        SharedPreferences sup_user_prefs = getSharedPreferences("USER_DATA_SUP", MODE_PRIVATE);
        String enumerator_id = sup_user_prefs.getString("USER_ID_SUP", "");
        if(view.getId()==R.id.button_ok){
            if(supEbTableChooser) {
                // Updates the household in the chosen EB's member table. finish() then returns to
                // the previous screen in either branch.
                dbHelper.updateHouseholdExtras(householdNo,enumerator_id,UiHelper.appendString(UiHelper.getStringBuilder("NPR"),choosedEb,"MEMBER"));
            }else{
                dbHelper.markHouseholdDone(householdNo,enumerator_id);
            }
            finish();

        }
        else if(view.getId()==R.id.button_remark){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Enter Remark");
            builder.setCancelable(false);
            final EditText input = new EditText(this);
            // Limits the remark to 60 characters and turns off keyboard suggestions.
            input.setFilters(new InputFilter[] { new InputFilter.LengthFilter(60) });
            input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            builder.setView(input);
            // Saving the remark is left to RemarkDialogListener, which gets the input field and
            // the supervisor id. Because the dialog is not cancelable, only its two buttons close
            // it.
            builder.setPositiveButton(getResources().getString(R.string.submit), new RemarkDialogListener(this,input,enumerator_id));
            builder.setNegativeButton(getResources().getString(R.string.no),new CancelListener(this));
            builder.show();
        }
    }
}
