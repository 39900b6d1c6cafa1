package app.household.ui;

import android.content.DialogInterface;

public class MigratedSkipCancelListener implements DialogInterface.OnClickListener {

    public final SkipOptionsClickListener owner;

    public MigratedSkipCancelListener(SkipOptionsClickListener skipOptionsClickListener) {
        this.owner = skipOptionsClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        owner.dialog.dismiss();
        owner.dialog.cancel();
    }
}
