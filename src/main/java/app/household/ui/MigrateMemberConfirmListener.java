/*
 * Carries out the head change after YES: it closes the head-choice dialog, then makes three
 * database calls keyed by the migrating member's block, sub-EB and household numbers. In order,
 * these mark that member migrated, record the chosen member as head, and update serial numbers for
 * the chosen serial. It then unchecks the migrated radio and shows a success toast.
 */
package app.household.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import india.orgi.npr.R;

import app.db.NprDatabaseHelper;
import app.household.model.MemberRecord;

public class MigrateMemberConfirmListener implements DialogInterface.OnClickListener {

    public final MarkHeadClickListener parent;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The head-choice dialog from MarkHeadClickListener is closed, not the confirmation dialog
        // passed in.
        parent.dialog.dismiss();
        parent.dialog.cancel();
        // The migrating member is the row at the MemberViewHolder's current adapter position,
        // reached through MigrateClickListener and its migrate check; it is looked up again before
        // each call.
        MemberAdapter adapter=parent.holder.migrateCheck.member.adapter;
        NprDatabaseHelper dbHelper=adapter.dbHelper;
        Context context=adapter.context;
        String blockNo =adapter.members.get(parent.holder.migrateCheck.member.getAdapterPosition()).blockNo;
        String subeb=parent.holder.migrateCheck.member.adapter.members.get(parent.holder.migrateCheck.member.getAdapterPosition()).subEbNo;
        String houseNo=parent.holder.migrateCheck.member.adapter.members.get(parent.holder.migrateCheck.member.getAdapterPosition()).householdNo;
        String serialNo=parent.holder.migrateCheck.member.adapter.members.get(parent.holder.migrateCheck.member.getAdapterPosition()).memberSrNo;
        String householdFlag=parent.holder.migrateCheck.member.adapter.members.get(parent.holder.migrateCheck.member.getAdapterPosition()).householdFlag;
        // The migrating member's own serial number and household flag identify the row to mark.
        dbHelper.markMemberMigratedAndReset(context,blockNo,subeb,houseNo,serialNo,householdFlag);
        MemberAdapter adapter5=parent.holder.migrateCheck.member.adapter;
        NprDatabaseHelper dbHelper1=adapter5.dbHelper;
        Context context1=adapter5.context;
        String blockNo1=adapter5.members.get(parent.holder.migrateCheck.member.getAdapterPosition()).blockNo;
        String subeb1=parent.holder.migrateCheck.member.adapter.members.get(parent.holder.migrateCheck.member.getAdapterPosition()).subEbNo;
        String houseNo1=parent.holder.migrateCheck.member.adapter.members.get(parent.holder.migrateCheck.member.getAdapterPosition()).householdNo;
        // The new head comes from the selection list instead of the adapter rows: parent.members
        // indexed by the static selectedPosition, which MarkHeadClickListener has already checked
        // is not -1.
        String newHeadName=((MemberRecord) parent.members.get(MemberAdapter.selectedPosition)).name;
        String newHeadSrNo=((MemberRecord) parent.members.get(MemberAdapter.selectedPosition)).serialNumber;
        // Runs after the migration mark, so the household already records the old member as
        // migrated when the new head is written.
        dbHelper1.updateMemberAsHead(context1,blockNo1,subeb1,houseNo1,newHeadName,newHeadSrNo);
        MemberAdapter adapter8=parent.holder.migrateCheck.member.adapter;
        NprDatabaseHelper dbHelper2=adapter8.dbHelper;
        Context context2=adapter8.context;
        String blockNo2=adapter8.members.get(parent.holder.migrateCheck.member.getAdapterPosition()).blockNo;
        String subeb2=parent.holder.migrateCheck.member.adapter.members.get(parent.holder.migrateCheck.member.getAdapterPosition()).subEbNo;
        String houseNo2=parent.holder.migrateCheck.member.adapter.members.get(parent.holder.migrateCheck.member.getAdapterPosition()).householdNo;
        String newHeadSrNo1=((MemberRecord) parent.members.get(MemberAdapter.selectedPosition)).serialNumber;
        // Runs last and passes only the new head's serial number, together with the same block,
        // sub-EB and household keys.
        dbHelper2.updateSerialNumber(context2,blockNo2,subeb2,houseNo2,newHeadSrNo1);
        // The migrated radio is unchecked before the toast, and the toast reads the member at the
        // current adapter position again, so that position must still name the migrated member.
        MemberAdapter.MemberViewHolder.getMigratedRadio(parent.holder.migrateCheck.member).setChecked(false);
        Context context3=parent.holder.migrateCheck.member.adapter.context;
        String successText=parent.holder.migrateCheck.member.adapter.context.getResources().getString(R.string.member_migrated_successfully);
        String migratedSrNo=parent.holder.migrateCheck.member.adapter.members.get(parent.holder.migrateCheck.member.getAdapterPosition()).memberSrNo;
        // For example, the member_migrated_successfully text followed directly by the migrated
        // member's serial number.
        String msgMigratedSuccessful=successText+migratedSrNo;
        Toast toast=Toast.makeText(context3, msgMigratedSuccessful, Toast.LENGTH_SHORT);
        toast.show();

    }

    public MigrateMemberConfirmListener(MarkHeadClickListener holderClick) {
        parent = holderClick;
    }
}
