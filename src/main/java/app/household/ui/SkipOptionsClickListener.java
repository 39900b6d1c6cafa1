package app.household.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import india.orgi.npr.R;

/**
 * Listener to view skip options.
 */
public class SkipOptionsClickListener implements View.OnClickListener {

    public final RadioButton lockedRadio;
    public final AlertDialog dialog;
    public final RadioButton notFoundRadio;
    public final RadioButton migratedRadio;
    public final SkipHouseholdClickListener owner;

    public SkipOptionsClickListener(SkipHouseholdClickListener skipHouseholdClickListener,
                                    RadioButton radioButtonlocked,
                                    AlertDialog dialog,
                                    RadioButton notFoundRadio,
                                    RadioButton migratedRadio) {
        this.owner = skipHouseholdClickListener;
        this.lockedRadio = radioButtonlocked;
        this.dialog = dialog;
        this.notFoundRadio = notFoundRadio;
        this.migratedRadio = migratedRadio;
    }

    @Override
    public void onClick(View v) {
        if (lockedRadio.isChecked()) {


            new AlertDialog.Builder(v.getContext())
                    .setIcon(owner.adapter.context.getResources().getDrawable(R.drawable.ic_done_all_24dp))
                    .setTitle(owner.adapter.context.getResources().getString(R.string.are_you_sure))
                    .setCancelable(false)
                    .setMessage(owner.adapter.context.getResources().getString(R.string.to_skip_hh)
                            + owner.adapter.selectedHhNo + owner.adapter.context.getResources().getString(R.string.due_to_locked))
                    .setPositiveButton(R.string.ok, new LockedSkipConfirmListener(this))

                    .setNegativeButton(R.string.cancel, new LockedSkipCancelListener(this))
                    .show();

        } else if (notFoundRadio.isChecked()) {

            new AlertDialog.Builder(v.getContext())
                    .setIcon(owner.adapter.context.getResources().getDrawable(R.drawable.ic_done_all_24dp))
                    .setTitle(owner.adapter.context.getResources().getString(R.string.are_you_sure))
                    .setCancelable(false)
                    .setMessage(owner.adapter.context.getResources().getString(R.string.to_skip_hh)
                            + owner.adapter.selectedHhNo + " due to household not available?")

                    .setPositiveButton(R.string.ok, new NotFoundSkipConfirmListener(this))

                    .setNegativeButton(R.string.cancel, new NotFoundSkipCancelListener(this))
                    .show();

        } else if (migratedRadio.isChecked()) {


            new AlertDialog.Builder(v.getContext())
                    .setIcon(owner.adapter.context.getResources().getDrawable(R.drawable.ic_done_all_24dp))
                    .setTitle(owner.adapter.context.getResources().getString(R.string.are_you_sure))
                    .setCancelable(false)
                    .setMessage(owner.adapter.context.getResources().getString(R.string.to_skip_hh)
                            + owner.adapter.selectedHhNo + " due to family migrated?")

                    .setPositiveButton(R.string.ok, new MigratedSkipConfirmListener(this))


                    .setNegativeButton(R.string.cancel, new MigratedSkipCancelListener(this))
                    .show();

        } else {
            Toast.makeText(v.getContext(), "Select any option to skip", Toast.LENGTH_SHORT).show();
        }

    }
}
