package app.household.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import india.orgi.npr.R;

/**
 * Marks the household as not available, closes the dialog, then passes the owner's row position to
 * onProgress, which reloads the list. The toast shows the skipped household number.
 */
public class HouseholdUnavailableListener implements DialogInterface.OnClickListener {
    public HouseholdUnavailableListener(SkipConfirmClickListener holder) {
        this.holder = holder;
    }

    public final SkipConfirmClickListener holder;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // This database write comes before the dialog closes and before onProgress runs.
        holder.owner.adapter.dbHelper.markHouseholdNotAvailable(holder.owner.adapter.context,holder.owner.adapter.selectedHhNo );
        holder.dialog.dismiss();
        holder.dialog.cancel();
        holder.owner.adapter.callback.onProgress(holder.owner.position);
        Toast.makeText(holder.owner.adapter.context, holder.owner.adapter.context.getResources().getString(R.string.hh_skipped) +
                holder.owner.adapter.selectedHhNo+" due to household not available", Toast.LENGTH_SHORT).show();
    }
}
