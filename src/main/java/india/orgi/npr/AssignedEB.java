/*
 * Lists the EBs allotted to the user vertically. The allotment is stored as one string in the
 * default shared preferences under LOCATION_PARTICULAR; it is split into EB numbers and handed,
 * together with this activity, to EbListAdapter2.
 */
package india.orgi.npr;

import android.support.v7.app.AppCompatActivity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import app.household.ui.EbListAdapter2;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the EBs allotted to the user (LOCATION_PARTICULAR) to download and choose one.
 */
public class AssignedEB extends AppCompatActivity {
    public RecyclerView recyclerView;
    public EbListAdapter2 adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assigned_eb);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(AssignedEB.this);
        // A missing preference gives an empty string, which TextUtils.split turns into an empty
        // array and so an empty list; the copy into an ArrayList makes the list resizable, unlike
        // the fixed-size Arrays.asList view.
        ArrayList<String> ebNumbers = new ArrayList<>(Arrays.asList(TextUtils.split(preferences.getString("LOCATION_PARTICULAR", ""), "\u201a\u2017\u201a")));

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(AssignedEB.this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new EbListAdapter2(AssignedEB.this, ebNumbers);
        recyclerView.setAdapter(adapter);
    }
}
