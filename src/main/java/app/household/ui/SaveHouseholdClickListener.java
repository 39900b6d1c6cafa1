package app.household.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import india.orgi.npr.HomeScreen;
import india.orgi.npr.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.UiHelper;

/**
 * Listener to start the selected EB with the entered household total.
 */
public class SaveHouseholdClickListener implements View.OnClickListener {

    public final EbListAdapter2.EbFetchTask owner;
    public final EditText houseInput;


    /**
     * To start the eb
     *
     * @param ebFetchTask owning task
     * @param houseInput  input holding the expected household total
     */
    public SaveHouseholdClickListener(EbListAdapter2.EbFetchTask ebFetchTask, EditText houseInput) {
        super();
        this.owner = ebFetchTask;

        this.houseInput = houseInput;
    }

    @Override
    public void onClick(View v) {


        if (UiHelper.checkTrimEqual(houseInput, "") || UiHelper.checkTrimEqual(houseInput, "0")) {

            Toast.makeText(owner.adapter.activity,
                    owner.adapter.activity.getResources().getString(R.string.expected_hh_can_not_be_zero)
                    , Toast.LENGTH_SHORT).show();

            return;

        }


        /*
         Register every stored EB in the database
         */

        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(owner.adapter.activity);
        String block = prefs.getString("LOCATION_PARTICULAR", "");

        List<String> blockList = new ArrayList<>();
        blockList.addAll(new ArrayList<>(Arrays.asList(TextUtils.split(block, "‚‗‚"))));

        for (int i = 0; i < blockList.size(); i++) {

            String blockId = blockList.get(i);

            try {
                owner.adapter.database.insertEb(blockId);
            } catch (Exception e) {

            }
        }

         /*
         Save total house hold from edit text.
          */
        SharedPreferences.Editor editor = owner.adapter.activity.getSharedPreferences("NEW_EB", Context.MODE_PRIVATE).edit();
        editor.putBoolean("STARTED", true);
        editor.putString("TOTAL_HOUSEHOLD", houseInput.getText().toString().trim());
        editor.putString("USER_ID_LOCATION_PARTICULAR", owner.adapter.ebNumbers.get(owner.adapter.selectedPosition));
        editor.apply();

       /*
       Set selected eb in db
        */
        owner.adapter.database.setActiveEb(owner.adapter.ebNumbers.get(owner.adapter.selectedPosition));

       /*
       Mark the eb as chosen
        */
        editor = owner.adapter.activity.getSharedPreferences("USER_DATA", Context.MODE_PRIVATE).edit();
        editor.putBoolean("EB_CHOOSED", true);
        editor.putString("USER_ID_LOCATION_PARTICULAR", owner.adapter.ebNumbers.get(owner.adapter.selectedPosition));
        editor.apply();

        Intent intent = new Intent(owner.adapter.activity, HomeScreen.class);
        owner.adapter.activity.startActivity(intent);
        owner.adapter.activity.finish();

    }
}
