package app.household.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import india.orgi.npr.R;

/**
 * Records the household as locked, closes the dialog, then passes the owner's row position to
 * onProgress, which reloads the list. The toast names the skipped household number.
 */
public class HouseholdLockedListener implements DialogInterface.OnClickListener {
    public HouseholdLockedListener(SkipConfirmClickListener holder) {
        this.holder = holder;
    }

    public final SkipConfirmClickListener holder;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The lock is written first, so it is stored before any later step runs.
        holder.owner.adapter.dbHelper.lockHousehold(holder.owner.adapter.context,holder.owner.adapter.selectedHhNo );
        holder.dialog.dismiss();
        holder.dialog.cancel();
        holder.owner.adapter.callback.onProgress(holder.owner.position);
        Toast.makeText(holder.owner.adapter.context, holder.owner.adapter.context.getResources().getString(R.string.hh_skipped) +
                holder.owner.adapter.selectedHhNo+" due to household locked", Toast.LENGTH_SHORT).show();
    }
}
