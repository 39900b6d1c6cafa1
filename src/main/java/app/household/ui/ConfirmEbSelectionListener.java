package app.household.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;

import india.orgi.npr.HomeScreen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Listener to confirm selection before beginning EB.
 */
public class ConfirmEbSelectionListener implements View.OnClickListener {
    public final EbListAdapter2.EbViewHolder owner;
    public final AlertDialog dialog;

    public ConfirmEbSelectionListener(EbListAdapter2.EbViewHolder ebViewHolder, AlertDialog dialog) {
        this.owner = ebViewHolder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        dialog.dismiss();
        dialog.cancel();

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

        owner.adapter.database.setActiveEb(owner.adapter.ebNumbers.get(owner.getAdapterPosition()));

        SharedPreferences.Editor editor = owner.adapter.activity.getSharedPreferences("NEW_EB", Context.MODE_PRIVATE).edit();
        editor.putBoolean("STARTED", false);
        editor.apply();
         /*
          Mark the eb as chosen
         */

        editor = owner.adapter.activity.getSharedPreferences("USER_DATA", Context.MODE_PRIVATE).edit();
        editor.putBoolean("EB_CHOOSED", true);
        editor.putString("USER_ID_LOCATION_PARTICULAR", owner.adapter.ebNumbers.get(owner.getAdapterPosition()));


        editor.apply();

        Intent intent = new Intent(owner.adapter.activity, HomeScreen.class);
        owner.adapter.activity.startActivity(intent);
        owner.adapter.activity.finish();

    }


}
