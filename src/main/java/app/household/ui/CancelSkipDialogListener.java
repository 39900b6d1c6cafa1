package app.household.ui;

import android.app.AlertDialog;
import android.view.View;

public class CancelSkipDialogListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public CancelSkipDialogListener(SkipHouseholdClickListener skipHouseholdClickListener, AlertDialog dialog) {
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        dialog.cancel();
    }


}
