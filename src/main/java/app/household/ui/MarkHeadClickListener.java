/*
 * Handles the button that picks a new head for a household after a member migrates. It requires a
 * choice recorded in the static MemberAdapter.selectedPosition, then shows a YES/NO confirmation
 * whose YES runs MigrateMemberConfirmListener and whose NO runs DismissDialogListener, both
 * reading this listener's dialog and member list.
 */
package app.household.ui;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.util.List;

import app.household.model.MemberRecord;
import app.util.UiHelper;

public class MarkHeadClickListener implements View.OnClickListener {
    public final MigrateClickListener holder;
    /**
     * Raw list of MemberRecord, indexed by MemberAdapter.selectedPosition.
     */
    public final List members;
    /**
     * The head-choice dialog that both confirmation buttons close.
     */
    public final AlertDialog dialog;

    @Override
    public void onClick(View v) {
        // -1 means no member was chosen; the toast ends the click without a confirmation.
        if (MemberAdapter.selectedPosition == -1) {
            Toast.makeText(holder.migrateCheck.member.adapter.context, "Choose any member to mark them as HEAD", Toast.LENGTH_SHORT).show();
        } else {
            StringBuilder sb = UiHelper.getStringBuilder("-->");
            String memberName = ((MemberRecord) members.get(MemberAdapter.selectedPosition)).name;
            Log.e("Click member", sb.append(memberName).toString());
            // The context for the dialog is reached through the MigrateClickListener, then its
            // migrate check, then the member holder and that holder's adapter.
            AlertDialog.Builder confirmMigrationDialog = new AlertDialog.Builder(holder.migrateCheck.member.adapter.context);
            confirmMigrationDialog.setTitle("Are you sure ?")
                    .setMessage("To mark as a Head to selected member,click on YES to continue else click on NO")
                    .setPositiveButton("YES", new MigrateMemberConfirmListener(this))
                    .setNegativeButton("NO", new DismissDialogListener(this))
                    .create().show();
        }

    }

    public MarkHeadClickListener(MigrateClickListener migrateClickListener, List list, AlertDialog alertDialog) {
        holder = migrateClickListener;
        members = list;
        dialog = alertDialog;
    }
}
