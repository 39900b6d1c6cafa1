/*
 * Opens the skip-reason dialog for one household row. It records the household number on the
 * adapter, inflates skip_layout and preselects a radio from the household's stored status. Cancel
 * is wired to AlertDismissListener and OK to SkipConfirmClickListener, both holding the same
 * dialog.
 */
package app.household.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import india.orgi.npr.R;

public class SkipDialogOpener implements View.OnClickListener {

    public final HouseholdAdapter adapter;
    public final int position;

    @Override
    public void onClick(View v) {
        int skipReason;
        // When position is -1 no household is read, the reason stays 0 and no radio is
        // preselected.
        if (position != -1) {
            adapter.selectedHhNo = adapter.households.get(position).householdNo;
            // Status must be a numeric string, since Integer.valueOf throws NumberFormatException
            // otherwise; for example "3" preselects the family-migrated radio, and "5" preselects
            // nothing.
            skipReason = Integer.valueOf(adapter.households.get(position).status);
        } else
            skipReason = 0;
        AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
        LayoutInflater factory = LayoutInflater.from(v.getContext());
        View skipView = factory.inflate(R.layout.skip_layout, null);
        RadioGroup radio_skip_hh = skipView.findViewById(R.id.radiogroup_skip);
        RadioButton lockedRadio = skipView.findViewById(R.id.radiobuttonLocked);
        RadioButton notFoundRadio = skipView.findViewById(R.id.radiobuttonnotFound);
        RadioButton migratedRadio = skipView.findViewById(R.id.radiobuttonfamily_migrated);
        // Preselect the reason already stored for this household
        if (skipReason == 2)
            lockedRadio.setChecked(true);
        else if (skipReason == 3)
            migratedRadio.setChecked(true);
        else if (skipReason == 4)
            notFoundRadio.setChecked(true);
        Button buttonCancel = skipView.findViewById(R.id.buttonCancel);
        Button buttonOK = skipView.findViewById(R.id.buttonOK);
        builder.setView(skipView);
        // The dialog is created before the button listeners so that they can hold it and close it.
        AlertDialog skipDialog = builder.create();
        buttonCancel.setOnClickListener(new AlertDismissListener(this, skipDialog));
        buttonOK.setOnClickListener(new SkipConfirmClickListener(this,
                lockedRadio, skipDialog, notFoundRadio, migratedRadio));

        // Non-cancelable, so only the layout's own buttons close the dialog.
        skipDialog.setCancelable(false);
        skipDialog.show();
    }

    public SkipDialogOpener(HouseholdAdapter householdAdapter, int position) {
        adapter = householdAdapter;
        this.position = position;
    }
}
