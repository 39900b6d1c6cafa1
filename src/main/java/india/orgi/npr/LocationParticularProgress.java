/*
 * Shows survey progress as a screen of numbers. onCreate first removes duplicate block rows, then
 * runs one query on the shared database helper per figure and writes each result as text into its
 * own label. The title comes from an int TYPE extra. The figures are computed only in onCreate, so
 * they reflect the database as it was when the screen was created and are not refreshed while it
 * stays open.
 */
package india.orgi.npr;

import android.support.v7.app.AppCompatActivity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.listeners.CloseButtonListener;
import app.db.NprDatabaseHelper;

public class LocationParticularProgress extends AppCompatActivity {
    public TextView textView1, textView2, textView3, textView4, textView5;
    public TextView textView6, textView7, textView8, textView8_1, textView8_2, textView9, textView10;
    public TextView textView11, textView12, textView13, textView14, textView15, textView16;
    public TextView textView18, textView19, textView20, textView21, textView22, textView23, textView24;
    public TextView navigationTitleView;
    public ImageView backButton;
    public NprDatabaseHelper database;
    public TextView textView16_1, textView13_1, textView13_2, textView15_1;
    public TextView withPassportView, newMemberWithPassportView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs a theme with an action bar, since the call is made on its result. The layout
        // carries its own title view and back button.
        getSupportActionBar().hide();

        setContentView(R.layout.activity_location_particular_progress);
        database = NprDatabaseHelper.getInstance( this );
        // Runs before any of the counts below, so every figure is read after duplicate blocks are
        // removed.
        database.deleteDuplicateBlocks();
        navigationTitleView = (TextView) findViewById(R.id.textview_navigation_screen);
        // Defaults to -1 when TYPE is missing; that matches neither branch and keeps the layout's
        // title text.
        int type = getIntent().getIntExtra("TYPE", -1);
        if(type == 0){
            navigationTitleView.setText(getResources().getString(R.string.location_particular));
        }else if(type == 1){
            navigationTitleView.setText(getResources().getString(R.string.hh_summary));
        }

        withPassportView = (TextView) findViewById(R.id.textview_withPassport);
        newMemberWithPassportView = (TextView) findViewById(R.id.textview_NewMemberWithPassport);

        textView1 = (TextView) findViewById(R.id.textview_1);
        textView2 = (TextView) findViewById(R.id.textview_2);
        textView3 = (TextView) findViewById(R.id.textview_3);
        textView4 = (TextView) findViewById(R.id.textview_4);
        textView5 = (TextView) findViewById(R.id.textview_5);
        textView6 = (TextView) findViewById(R.id.textview_6);
        textView7 = (TextView) findViewById(R.id.textview_7);
        textView8 = (TextView) findViewById(R.id.textview_8);
        textView8_1 = (TextView) findViewById(R.id.textview_8_1);
        textView8_2 = (TextView) findViewById(R.id.textview_8_2);
        textView9 = (TextView) findViewById(R.id.textview_9);
        textView10 = (TextView) findViewById(R.id.textview_10);
        textView11 = (TextView) findViewById(R.id.textview_11);
        textView12 = (TextView) findViewById(R.id.textview_12);
        textView13 = (TextView) findViewById(R.id.textview_13);
        textView13_1 = (TextView) findViewById(R.id.textview_13_1);
        textView13_2 = (TextView) findViewById(R.id.textview_13_2);
        textView14 = (TextView) findViewById(R.id.textview_14);
        textView15 = (TextView) findViewById(R.id.textview_15);
        textView15_1 = (TextView) findViewById(R.id.textview_15_1);
        textView16 = (TextView) findViewById(R.id.textview_16);
        textView16_1 = (TextView) findViewById(R.id.textview_16_1);
        textView18 = (TextView) findViewById(R.id.textview_18);
        textView19 = (TextView) findViewById(R.id.textview_19);
        textView20 = (TextView) findViewById(R.id.textview_20);
        textView21 = (TextView) findViewById(R.id.textview_21);
        textView22 = (TextView) findViewById(R.id.textview_22);
        textView23 = (TextView) findViewById(R.id.textview_23);
        textView24 = (TextView) findViewById(R.id.textview_24);
        backButton = (ImageView) findViewById(R.id.imagviewBack);
        // Each label is looked up once here and only written below.
        backButton.setOnClickListener(new CloseButtonListener(this));

        // Prefixing "" turns each number into text. A bare int passed to setText would be taken as
        // a string resource id instead.
        textView1.setText(""+database.getEbCount());
        textView2.setText(""+database.getCompletedEbCount());
        textView3.setText(""+database.getIncompleteEbCount());
        textView4.setText(""+database.getFirstBlockNo(this));
        textView5.setText(""+database.countHouseholds(this));
        textView6.setText(""+database.countHouseholdsNotStatus5(this));
        textView7.setText(""+database.countHouseholdsWithStatus5(this));
        textView8.setText(""+database.countMigratedHouseholds(this));
        textView8_1.setText(""+database.countHouseholdsWithStatus2(this));
        textView8_2.setText(""+database.countHouseholdsWithStatus4(this));
        textView9.setText(""+database.countMembers(this));
        textView10.setText(""+database.countCompletedMembers(this));
        withPassportView.setText(""+database.countMembersWithPassport(this));
        textView11.setText(""+database.countAadhaarHolders(this));
        textView12.setText(""+database.countPanHolders(this));
        textView13.setText(""+database.countMigratedMembers(this));
        textView13_2.setText(""+database.countMembersWithStatus6(this));
        // The 13_2 label is filled before 13_1 (and 23 before 22 below). Each call writes a
        // different label, so the order does not change what is shown.
        textView13_1.setText(""+database.countMemberStatusFive(this));
        textView14.setText(""+database.countDeadMembers(this));
        textView15.setText(""+database.countVoterIds(this));
        textView15_1.setText(""+database.countDrivingLicences(this));
        textView16.setText(""+database.countMembersNotStatus4(this));
        textView16_1.setText(""+database.countFoundOldMembers(this));
        textView18.setText(""+database.countNewMembers(this));
        // Passport figures go to the two labels with descriptive ids, not the numbered ones.
        newMemberWithPassportView.setText(""+database.countNewMembersWithPassportNumber(this));
        textView19.setText(""+database.countNewMembersWithAadhaar(this));
        textView20.setText(""+database.countNewMembersWithVoterId(this));
        textView21.setText(""+database.countNewMembersWithPancard(this));
        textView23.setText(""+database.countIncompleteMembers(this));
        textView22.setText(""+database.countNewMembersWithDrivingLicence(this));
        // Total of found old members and new members
        textView24.setText(""+(database.countFoundOldMembers(this)+database.countNewMembers(this)));
    }
}
