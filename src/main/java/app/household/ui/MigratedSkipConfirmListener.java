package app.household.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import india.orgi.npr.R;

public class MigratedSkipConfirmListener implements DialogInterface.OnClickListener {

    public final SkipOptionsClickListener owner;

    public MigratedSkipConfirmListener(SkipOptionsClickListener skipOptionsClickListener) {
        this.owner = skipOptionsClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {


        owner.owner.adapter.store.markHouseholdMigrated(owner.owner.adapter.context, owner.owner.adapter.selectedHhNo);

        owner.dialog.dismiss();
        owner.dialog.cancel();
        owner.owner.adapter.selectionListener.onProgress(owner.owner.position);

        Toast.makeText(owner.owner.adapter.context,
                owner.owner.adapter.context.getResources().getString(R.string.hh_skipped)
                        + owner.owner.adapter.selectedHhNo + " due to family migrated", Toast.LENGTH_SHORT)
                .show();

    }
}
