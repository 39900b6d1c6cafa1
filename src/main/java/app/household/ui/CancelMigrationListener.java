/*
 * Undoes a member-migration choice when the user backs out: it closes the dialog stored on the
 * owning MigrateCheckListener and unchecks that member's migrated radio button.
 */
package app.household.ui;

import android.content.DialogInterface;

public class CancelMigrationListener implements DialogInterface.OnClickListener {

    public final MigrateCheckListener dialogHolder;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialogHolder.dialog.dismiss();
        dialogHolder.dialog.cancel();
        MemberAdapter.MemberViewHolder.getMigratedRadio(dialogHolder.member).setChecked(false);

    }

    public CancelMigrationListener(MigrateCheckListener migrateCheckListener) {
        dialogHolder = migrateCheckListener;
    }
}
