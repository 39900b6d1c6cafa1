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
        int intValue;
        if (position != -1) {
            adapter.selectedHhNo = adapter.households.get(position).householdNo;
            intValue = Integer.valueOf(adapter.households.get(position).status);
        } else
            intValue = 0;
        AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
        LayoutInflater factory = LayoutInflater.from(v.getContext());
        View skipView = factory.inflate(R.layout.skip_layout, null);
        RadioGroup radio_skip_hh = skipView.findViewById(R.id.radiogroup_skip);
        RadioButton locked_tem = skipView.findViewById(R.id.radiobuttonLocked);
        RadioButton not_found_tem = skipView.findViewById(R.id.radiobuttonnotFound);
        RadioButton family_migrated = skipView.findViewById(R.id.radiobuttonfamily_migrated);
        // Preselect the reason already stored for this household
        if (intValue == 2)
            locked_tem.setChecked(true);
        else if (intValue == 3)
            family_migrated.setChecked(true);
        else if (intValue == 4)
            not_found_tem.setChecked(true);
        Button buttonCancel = skipView.findViewById(R.id.buttonCancel);
        Button buttonOK = skipView.findViewById(R.id.buttonOK);
        builder.setView(skipView);
        AlertDialog skipDialog = builder.create();
        buttonCancel.setOnClickListener(new AlertDismissListener(this, skipDialog));
        buttonOK.setOnClickListener(new SkipConfirmClickListener(this,
                locked_tem, skipDialog, not_found_tem, family_migrated));

        skipDialog.setCancelable(false);
        skipDialog.show();
    }

    public SkipDialogOpener(HouseholdAdapter householdAdapter, int position) {
        adapter = householdAdapter;
        this.position = position;
    }
}
