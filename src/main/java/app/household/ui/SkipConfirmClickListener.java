/*
 * Handles OK on the skip-reason dialog. It checks which of three radio buttons is selected and
 * builds a second, non-cancelable confirmation dialog. That dialog's message names the adapter's
 * selected household, and its OK and Cancel buttons go to listeners specific to that reason. Those
 * listeners reach back through this object for the skip dialog and the SkipDialogOpener owner.
 */
package app.household.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import india.orgi.npr.R;

public class SkipConfirmClickListener implements View.OnClickListener {

    public final RadioButton notFoundRadio;
    /**
     * The skip-reason dialog itself, which the follow-up listeners close.
     */
    public final AlertDialog dialog;
    /**
     * Gives the follow-up listeners the adapter and the row position.
     */
    public final SkipDialogOpener owner;
    public final RadioButton migratedRadio;
    public final RadioButton lockedRadio;

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder;

        // The radios are tested in the order locked, not found, migrated, and the first checked
        // one decides the path.
        if (lockedRadio.isChecked()) {
            // setCancelable(false) means back and outside touches do nothing; only OK or Cancel
            // close the dialog.
            builder = new AlertDialog.Builder(v.getContext())
                    .setIcon(owner.adapter.context.getResources().getDrawable(R.drawable.ic_done_all_24dp))
                    .setTitle(owner.adapter.context.getResources().getString(R.string.are_you_sure))
                    .setCancelable(false)
                    .setMessage(owner.adapter.context.getResources().getString(R.string.to_skip_hh) + owner.adapter.selectedHhNo + owner.adapter.context.getResources().getString(R.string.due_to_locked))
                    .setPositiveButton(R.string.ok, new HouseholdLockedListener(this))
                    .setNegativeButton(R.string.cancel, new DialogDismissListener2(this));
        }
        else if (notFoundRadio.isChecked()) {
            // Unlike the locked path, this message ends with a fixed English suffix instead of a
            // string resource.
            builder = new AlertDialog.Builder(v.getContext())
                    .setIcon(owner.adapter.context.getResources().getDrawable(R.drawable.ic_done_all_24dp))
                    .setTitle(owner.adapter.context.getResources().getString(R.string.are_you_sure))
                    .setCancelable(false)
                    .setMessage(owner.adapter.context.getResources().getString(R.string.to_skip_hh) + owner.adapter.selectedHhNo +" due to household not available?")
                    .setPositiveButton(R.string.ok, new HouseholdUnavailableListener(this))
                    .setNegativeButton(R.string.cancel, new DialogCancelListener(this));
        }
        else if (migratedRadio.isChecked()) {
            // OK here leads to FamilyMigratedConfirmListener, which marks the household migrated
            // in the database.
            builder = new AlertDialog.Builder(v.getContext())
                    .setIcon(owner.adapter.context.getResources().getDrawable(R.drawable.ic_done_all_24dp))
                    .setTitle(owner.adapter.context.getResources().getString(R.string.are_you_sure))
                    .setCancelable(false)
                    .setMessage(owner.adapter.context.getResources().getString(R.string.to_skip_hh) + owner.adapter.selectedHhNo +" due to family migrated?")
                    .setPositiveButton(R.string.ok, new FamilyMigratedConfirmListener(this))
                    .setNegativeButton(R.string.cancel,new DialogCloseListener(this));
        }
        else {
            // With no radio checked, a toast is shown and no confirmation is built.
            Toast.makeText(v.getContext(), "Select any option to skip", Toast.LENGTH_SHORT).show();
            // The return is required because builder has no value on this path.
            return;
        }

        builder.show();

    }

    /**
     * The constructor takes its radios in a different order from the fields: locked, then dialog,
     * then not found, then migrated.
     */
    public SkipConfirmClickListener(SkipDialogOpener skipDialogOpener, RadioButton lockedButton, AlertDialog alertDialog, RadioButton notFoundButton, RadioButton migratedButton) {
        owner = skipDialogOpener;
        lockedRadio = lockedButton;
        dialog = alertDialog;
        notFoundRadio = notFoundButton;
        migratedRadio = migratedButton;
    }
}
