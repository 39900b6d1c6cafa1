/*
 * Lists household records from the local database in a RecyclerView and lets the user search them
 * by one of five criteria or go back to the full list. onCreate loads the records, builds the
 * adapter over that list object and wires the search, refresh, back and radio-button listeners.
 * Later reloads in onResume, onProgress, search and refresh all clear and refill that same list in
 * place, rewrite the "Total Records" label and notify the adapter. The records, searchInput and
 * year fields are public, and the activity passes itself to the adapter and listeners, so those
 * objects can share its state.
 */
package india.orgi.npr;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.listeners.FinishClickListener;
import app.listeners.PlainTextToggleListener;
import app.listeners.NumericTextToggleListener;
import app.listeners.NumericWatcherToggleListener;
import app.listeners.PlainWatcherToggleListener;
import app.listeners.NumericWatcherToggleListener2;
import app.listeners.DateTextWatcher;
import app.household.ui.HouseholdAdapter;
import app.household.model.HouseholdRecord;
import app.db.NprDatabaseHelper;
import app.util.UiHelper;
import app.census.ProgressListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class HHViewEdit extends AppCompatActivity implements View.OnClickListener, ProgressListener {
    /**
     * Calendar year in the default time zone, set in onCreate and read through getYear; it stays 0
     * until onCreate runs.
     */
    public int year;
    public ImageView backButton, searchButton, refreshButton;
    public RadioGroup searchTypeGroup;
    public RadioButton nameRadio, aadhaarRadio, dobRadio, headRadio, mobileRadio;
    public TextView totalRecordsView;
    /**
     * Built by newAdapter over the records list, and notified after every change to that list.
     */
    public RecyclerView.Adapter adapter;
    public RecyclerView recyclerView;
    public NprDatabaseHelper database;
    /**
     * The empty list is replaced in onCreate by the result of households() before the adapter is
     * built. After that it is only cleared and refilled, never reassigned, because the adapter was
     * handed this list object.
     */
    public List<HouseholdRecord> records = new ArrayList<HouseholdRecord>();
    public EditText searchInput;
    /**
     * Created when the activity object is constructed, before onCreate. Refresh detaches it from
     * searchInput.
     */
    public TextWatcher searchWatcher = new DateTextWatcher( this );

    @Override
    public void onProgress(int value) {
        records.clear();
        records.addAll(households());
        adapter.notifyDataSetChanged();
        totalRecordsView.setText("Total Records - " + records.size());
    }

    @Override
    public void onClick(View v) {
        // Blank input and an unchecked search type each end with a toast and an early return,
        // leaving the current list untouched.
        if (v.getId() == searchButton.getId()) {
            if (UiHelper.checkTrimEqual(searchInput, "")) {
                Toast.makeText(this, "Enter search value", Toast.LENGTH_SHORT).show();
                return;
            }
            // Only one branch runs, chosen by the checked radio button. The trimmed input goes to
            // that type's database query and the results replace the list; for example, "  4521 "
            // is searched as "4521".
            if (nameRadio.isChecked()) {
                records.clear();
                adapter.notifyDataSetChanged();
                records.addAll(database.searchCompletedMembersByName(this, searchInput.getText().toString().trim()));
                totalRecordsView.setText("Total Records - " + records.size());
            } else if (mobileRadio.isChecked()) {
                records.clear();
                adapter.notifyDataSetChanged();
                records.addAll(database.searchMembersByMobile(this, searchInput.getText().toString().trim()));
                totalRecordsView.setText("Total Records - " + records.size());
            } else if (dobRadio.isChecked()) {
                records.clear();
                adapter.notifyDataSetChanged();
                records.addAll(database.getCompletedMembersByDob(this, searchInput.getText().toString().trim()));
                totalRecordsView.setText("Total Records - " + records.size());
            } else if (headRadio.isChecked()) {
                records.clear();
                adapter.notifyDataSetChanged();
                records.addAll(database.searchMembersByName(this, searchInput.getText().toString().trim()));
                totalRecordsView.setText("Total Records - " + records.size());
            } else if (aadhaarRadio.isChecked()) {
                records.clear();
                adapter.notifyDataSetChanged();
                records.addAll(database.getCompletedMembersByAadhaar(this, searchInput.getText().toString().trim()));
                totalRecordsView.setText("Total Records - " + records.size());
            } else {
                Toast.makeText(this, "Select any searh type", Toast.LENGTH_SHORT).show();
                return;
            }
            // One notify after whichever branch filled the list, so the adapter redraws with the
            // new results.
            adapter.notifyDataSetChanged();
            return;
        }
        if (v.getId() == this.refreshButton.getId()) {
            this.searchInput.clearFocus();
            // The watcher is detached before setText("") so that clearing the field does not pass
            // through it, and this method does not reattach it.
            this.searchInput.removeTextChangedListener(this.searchWatcher);
            this.searchInput.setText("");
            this.searchInput.clearFocus();
            this.searchInput.setCursorVisible(false);
            // Unchecks every search type, so a later search shows the select-type toast until one
            // is chosen again.
            this.searchTypeGroup.clearCheck();
            this.records.clear();
            this.adapter.notifyDataSetChanged();
            // Refresh always returns to the full list, whatever search was active.
            this.records.addAll(households());
            this.totalRecordsView.setText("Total Records - " + records.size());
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs a theme with an action bar, since the call is made on its result; the layout
        // supplies its own title view and back button.
        getSupportActionBar().hide();

        setContentView(R.layout.activity_hhview_edit);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        year = Calendar.getInstance(TimeZone.getDefault()).get(Calendar.YEAR);
        // TYPE must be present as a String extra. "0" or "1", in any letter case, picks the title,
        // and any other value keeps the layout's text.
        String typeStr = getIntent().getStringExtra("TYPE");
        Log.e("test", "11");
        TextView navigationTitleView = (TextView) findViewById(R.id.textview_navigation_screen);
        if(typeStr.equalsIgnoreCase("0")){
            navigationTitleView.setText(getResources().getString(R.string.location_particular));
        }else if(typeStr.equalsIgnoreCase("1")){
            navigationTitleView.setText(getResources().getString(R.string.hh_summary));
        }
        Log.e("test", "12");
        searchButton = (ImageView) findViewById(R.id.imageview_search);
        refreshButton = (ImageView) findViewById(R.id.imageview_refersh);
        refreshButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        backButton = (ImageView) findViewById(R.id.imagviewBack);
        backButton.setOnClickListener(new FinishClickListener(this));
        // Must be assigned before households() on the next step, because that method queries this
        // helper.
        database = NprDatabaseHelper.getInstance(this);
        Log.e("test", "13");
        records = households();
        Log.e("test", "14");

        searchTypeGroup = (RadioGroup) findViewById(R.id.radiogroup);
        nameRadio = (RadioButton) findViewById(R.id.radiobutton_name);
        aadhaarRadio = (RadioButton) findViewById(R.id.radiobutton_aadhaar);
        dobRadio = (RadioButton) findViewById(R.id.radiobutton_dob);
        headRadio = (RadioButton) findViewById(R.id.radiobutton_head);
        mobileRadio = (RadioButton) findViewById(R.id.radiobutton_mobile);

        Log.e("test", "15");
        totalRecordsView = (TextView) findViewById(R.id.textviewTotalRecords);
        totalRecordsView.setText("Total Records - " + records.size());
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_head);
        // newAdapter reads both recyclerView and records, so both must be assigned before this
        // call.
        adapter = newAdapter();
        Log.e("test", "16");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        searchInput = (EditText) findViewById(R.id.editText1);
        // Starts unfocused with the cursor hidden, in line with the soft keyboard being kept
        // hidden above.
        searchInput.clearFocus();
        searchInput.setCursorVisible(false);
        Log.e("test", "17");

        // Each search type gets its own change listener, and each is built with this activity.
        nameRadio.setOnCheckedChangeListener(new PlainTextToggleListener(this));
        mobileRadio.setOnCheckedChangeListener(new NumericTextToggleListener(this));
        dobRadio.setOnCheckedChangeListener(new NumericWatcherToggleListener(this));
        headRadio.setOnCheckedChangeListener(new PlainWatcherToggleListener(this));
        aadhaarRadio.setOnCheckedChangeListener(new NumericWatcherToggleListener2(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs right after onCreate, so the first load happens twice. It keeps the list and
        // count current each time the screen returns to the foreground.
        records.clear();
        records.addAll(households());
        totalRecordsView.setText("Total Records - " + records.size());
        adapter.notifyDataSetChanged();
    }

    /** The households this screen lists: those completed or skipped (state '2' or '3'). */
    public List<HouseholdRecord> households() {
        return database.getCompletedHouseholds(this);
    }

    /**
     * The adapter gets the live records list plus this activity as first and last argument, so
     * reloads must refill that list rather than assign a new one.
     */
    public RecyclerView.Adapter newAdapter() {
        return new HouseholdAdapter(this, records, recyclerView, this);
    }

    /**
     * Static accessors for a given instance's search field and year; before its onCreate they
     * return null and 0.
     */
    public static EditText getSearchInput(HHViewEdit hHViewEdit) {
        return hHViewEdit.searchInput;
    }

    public static int getYear(HHViewEdit hHViewEdit) {
        return hHViewEdit.year;
    }
}
