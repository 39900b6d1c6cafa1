/*
 * Lists the members of one household, identified by block, sub-EB and household numbers that
 * arrive as intent extras. The rows come from NprDatabaseHelper into the shared members list,
 * which a MemberAdapter displays. The list and the member count are reloaded in onResume, whenever
 * the window gains focus, and through the onProgress callback. Back is blocked by a signature
 * dialog while the household status values show the household unfinished and no signature is
 * recorded. The static accessors at the end expose the household keys, database and dialog to
 * listener classes.
 */
package india.orgi.npr;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.listeners.AddHouseholdClickListener;
import app.listeners.CaptureSignatureDialogListener;
import app.listeners.MemberDetailsClickListener;
import app.listeners.MemberDetailsOpenListener;
import app.household.ui.MemberAdapter;
import app.census.ProgressListener;
import app.db.NprDatabaseHelper;
import app.household.model.CensusForm;

import java.util.ArrayList;

public class MemberDetails extends AppCompatActivity implements ProgressListener
{
    public TextView navigationView;
    public ImageView backButton,addMemberButton;
    public TextView householdNoView,ebNumberView,totalMembersView;
    public RecyclerView recyclerView;
    public String householdNo,blockNo,subEbNo,totalMembers;

    public NprDatabaseHelper database;
    public MemberAdapter adapter;
    /**
     * The adapter keeps this list, so the refreshes clear it and refill it in place instead of
     * replacing it, and the adapter sees the new rows.
     */
    public  ArrayList<CensusForm> members = new ArrayList<CensusForm>();

    @Override
    public void onProgress(int hhStatus)
    {
        Log.e("rb click","-->"+hhStatus);
        members.clear();
        // The query uses the three household keys from the intent; the label reuses the last count
        // taken, since this path does not recount.
        members.addAll(database.getMembersByBlockEbHousehold(MemberDetails.this,blockNo,subEbNo,householdNo));
        totalMembersView.setText("Total Members- "+totalMembers);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_member_details);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        addMemberButton=(ImageView)findViewById(R.id.imageview_add_member);
        navigationView=(TextView)findViewById(R.id.textview_navigation_screen);
        backButton=(ImageView)findViewById(R.id.imagviewBack);
        backButton.setOnClickListener(new MemberDetailsClickListener(this));

        Intent intent=getIntent();
        householdNo=intent.getStringExtra("HH_NO");
        // ENTRY_FROM must be present: "1" and "2" choose the navigation label, any other value
        // leaves the label as it is, and a missing extra throws NullPointerException at the next
        // line.
        String entryFrom=intent.getStringExtra("ENTRY_FROM");
        Log.e("entry_from","-->"+entryFrom);
        if(entryFrom.equalsIgnoreCase("1"))
            navigationView.setText(getResources().getString(R.string.hh_summary));
        else if(entryFrom.equalsIgnoreCase("2"))
            navigationView.setText(getResources().getString(R.string.search_edit));
        blockNo=intent.getStringExtra("BLOCK_NO");
        subEbNo=intent.getStringExtra("SUB_EB_NO");
        totalMembers=intent.getStringExtra("TOTAL_MEMBER");
        Log.e("total_member mDetails","-->"+totalMembers);

        ebNumberView=(TextView)findViewById(R.id.textview_eb_number);
        householdNoView=(TextView)findViewById(R.id.textview_hh_number);
        totalMembersView=(TextView)findViewById(R.id.textview_total_hh_member_number);
        householdNoView.setText("Household No- "+householdNo);
        ebNumberView.setText("Block No- "+blockNo);

        ImageView rb_refresh=(ImageView)findViewById(R.id.imageview_refresh);
        rb_refresh.setOnClickListener(new MemberDetailsOpenListener(this,entryFrom));
        TextView addMemberView=(TextView)findViewById(R.id.textViewAddMember);

         database=NprDatabaseHelper.getInstance(this);

         // A completed status of 3 hides both the add-member icon and its label, so no members can
         // be added from this screen.
         int completed =database.getHouseholdCompletedStatus(this,blockNo,subEbNo,householdNo);
         if(completed ==3)
         {
             addMemberButton.setVisibility(View.GONE);
             addMemberView.setVisibility(View.GONE);
         }

        // Replaced with the query result before any adapter exists, so the adapters built below
        // hold this list instance.
        members = database.getMembersByBlockEbHousehold(MemberDetails.this,blockNo,subEbNo,householdNo);

        // Overwrites the TOTAL_MEMBER extra with a fresh database count, so the label always shows
        // the stored rows.
        totalMembers = database.countMembers(this, blockNo, subEbNo, householdNo);
        totalMembersView.setText("Total Members- "+totalMembers);
        recyclerView=(RecyclerView)findViewById(R.id.member_recylerView);
        adapter=new MemberAdapter(this,members,this);
        RecyclerView.LayoutManager mLayoutManager =  new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        addMemberButton.setOnClickListener(new AddHouseholdClickListener(this));

        // The field now refers to this second adapter, so the notifyDataSetChanged calls in the
        // refresh methods act on the one attached to the RecyclerView.
        adapter=new MemberAdapter(this,members,MemberDetails.this);
        RecyclerView.LayoutManager mLayoutManager2 =  new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager2);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        Log.e("MemberDetails","-->onResume");
        // Reloads after any return to this screen, for example after adding or editing a member in
        // another activity.
        members.clear();
        members.addAll(database.getMembersByBlockEbHousehold(MemberDetails.this,blockNo,subEbNo,householdNo));
        totalMembers = database.countMembers(this, blockNo, subEbNo, householdNo);
        totalMembersView.setText("Total Members- "+totalMembers);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        Log.e("MemberDetails","-->onWindowFocusChanged && "+hasFocus);
        // Refreshes only on gaining focus, for example after a dialog closes.
        if(hasFocus)
        {
            members.clear();
            members.addAll(database.getMembersByBlockEbHousehold(MemberDetails.this,blockNo,subEbNo,householdNo));
            totalMembers = database.countMembers(this, blockNo, subEbNo, householdNo);
            totalMembersView.setText("Total Members- "+totalMembers);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed()
    {
        // Three readings decide whether Back is allowed. For example, a final status of 1, a
        // completed status of 2 and a signature flag of "0" show the dialog. Any final status of
        // 2, 3 or 4, or a signature flag other than "0", lets Back proceed normally.
        int hhStatus=database.getHouseholdCompletedStatus(this, blockNo, subEbNo, householdNo);
        String sworn=database.getSignatureUpdated(MemberDetails.this, householdNo);
        int finalHHstatus=database.getHouseholdStatus(this, blockNo, subEbNo, householdNo);
        if((finalHHstatus!=4) && (finalHHstatus!=3) && (finalHHstatus!=2) && ( (hhStatus==1 || hhStatus==2) && sworn.equalsIgnoreCase("0") ))
        {
            showSignatureDialog();
        }
        else
            super.onBackPressed();
    }

    /**
     * The dialog cannot be cancelled, so only its OK button, handled by
     * CaptureSignatureDialogListener, closes it.
     */
    public final void showSignatureDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.press_ok_to_take_signature)
                .setTitle(R.string.signature_required);
        builder.setCancelable(false)
                .setPositiveButton("OK", new CaptureSignatureDialogListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only request code 1 is handled. RESULT_OK with status "done" shows a success message,
        // RESULT_OK with any other status shows nothing, and any other result code shows the
        // cancelled message.
        if(requestCode== 1)
        {
            String result ;
            if(resultCode == RESULT_OK)
            {
                String signatureStatus=data.getExtras().getString("status");
                if(signatureStatus.equalsIgnoreCase("done"))
                    result = "Signature capture successful!";
                else
                    return;
            }
            else
            {
                result = "Signature capturing Cancelled !";
            }
            Toast.makeText(this, result,Toast.LENGTH_SHORT ).show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("MemberDetails","-->onPause");
    }

    /**
     * Static accessors like this one let listener classes given the activity read the household
     * keys it was opened with.
     */
    public static String getBlockNo(MemberDetails memberDetails) {
        return memberDetails.blockNo;
    }

    public static String getSubEbNo(MemberDetails memberDetails) {
        return memberDetails.subEbNo;
    }

    public static String getHouseholdNo(MemberDetails memberDetails) {
        return memberDetails.householdNo;
    }

    public static NprDatabaseHelper getDatabase(MemberDetails memberDetails) {
        return memberDetails.database;
    }

    /**
     * Lets a listener class show the same signature dialog that Back triggers.
     */
    public static void promptSignature(MemberDetails memberDetails) {
        memberDetails.showSignatureDialog();
    }

    /**
     * Returns the last stored count, which onCreate, onResume and focus gain update from the
     * database.
     */
    public static String getTotalMembers(MemberDetails memberDetails) {
        return memberDetails.totalMembers;
    }
}
