package app.household.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import india.orgi.npr.R;

/**
 * Listener to initiate skipping.
 */
public class SkipHouseholdClickListener implements View.OnClickListener {

    public final HouseholdListAdapter adapter;
    public final int position;

    public SkipHouseholdClickListener(HouseholdListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {


        if (position != -1) {
            adapter.selectedHhNo = adapter.households.get(position).householdNo;

        }

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(v.getContext());
        LayoutInflater inflater = LayoutInflater.from(v.getContext());
        View skipView = inflater.inflate(R.layout.skip_layout, null);


        RadioGroup radioGroup = (RadioGroup) skipView.findViewById(R.id.radiogroup_skip);

        RadioButton radioButtonlocked = (RadioButton) skipView.findViewById(R.id.radiobuttonLocked);

        RadioButton notFoundRadio = (RadioButton) skipView.findViewById(R.id.radiobuttonnotFound);

        RadioButton migratedRadio = (RadioButton) skipView.findViewById(R.id.radiobuttonfamily_migrated);

        Button cancelSkipButton = (Button) skipView.findViewById(R.id.buttonCancel);
        Button confirmSskipButton = (Button) skipView.findViewById(R.id.buttonOK);

        dialogBuilder.setView(skipView);

        final AlertDialog dialog = dialogBuilder.create();


        /**
         * Cancel dialog if cancelled
         */
        cancelSkipButton.setOnClickListener(new CancelSkipDialogListener(this, dialog));

        /**
         * Confirm skip Dialog
         */
        confirmSskipButton.setOnClickListener(new SkipOptionsClickListener(this, radioButtonlocked, dialog, notFoundRadio, migratedRadio));

        dialog.setCancelable(false);
        dialog.show();
    }

}
