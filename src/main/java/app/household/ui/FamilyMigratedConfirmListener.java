/*
 * Runs when the user confirms skipping a household because the family migrated. It records the
 * migration in the database for the adapter's selected household number, closes the skip-reason
 * dialog, reports the row position to the progress callback and shows a toast.
 */
package app.household.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.widget.Toast;

import india.orgi.npr.R;

import app.census.ProgressListener;
import app.db.NprDatabaseHelper;

public class FamilyMigratedConfirmListener implements DialogInterface.OnClickListener {

    public final SkipConfirmClickListener parent;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        HouseholdAdapter adapter=parent.owner.adapter;
        NprDatabaseHelper dbHelper=adapter.dbHelper;
        Context context=adapter.context;
        // selectedHhNo is shared adapter state, written both when a skip dialog opens and on every
        // row bind, so it holds the most recent of those writes.
        dbHelper.markHouseholdMigrated(context,adapter.selectedHhNo);
        parent.dialog.dismiss();
        parent.dialog.cancel();
        SkipDialogOpener owner=parent.owner;
        ProgressListener progressListener= owner.adapter.callback;
        // The position comes from the SkipDialogOpener that opened the dialog, so the callback is
        // told which row was skipped.
        progressListener.onProgress(owner.position);
        HouseholdAdapter householdAdapter=parent.owner.adapter;
        Context context1=householdAdapter.context;
        Resources resources=householdAdapter.context.getResources();
        String skippedText=resources.getString(R.string.hh_skipped);
        String selectedHhNo=parent.owner.adapter.selectedHhNo;
        // The hh_skipped text is followed directly by the household number and a fixed English
        // suffix.
        String text=skippedText+selectedHhNo+" due to family migrated";
        Toast.makeText(context1, text, Toast.LENGTH_SHORT).show();

    }

    public FamilyMigratedConfirmListener(SkipConfirmClickListener skipConfirmClickListener) {
        parent = skipConfirmClickListener;
    }
}
