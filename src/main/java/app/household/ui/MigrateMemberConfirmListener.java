package app.household.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import india.orgi.npr.R;

import app.db.NprDatabaseHelper;
import app.household.model.CensusForm;
import app.household.model.MemberRecord;

public class MigrateMemberConfirmListener implements DialogInterface.OnClickListener {

    public final MarkHeadClickListener parent;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.dialog.dismiss();
        parent.dialog.cancel();
        MemberAdapter adapter=parent.holder.migrateCheck.member.adapter;
        NprDatabaseHelper dbHelper=adapter.locationStore;
        Context context=adapter.context;
        MemberAdapter.MemberViewHolder holder=parent.holder.migrateCheck.member;
        int position=holder.getAdapterPosition();
        CensusForm item=adapter.members.get(position);
        String blockNo =item.blockNo;
        MemberAdapter.MemberViewHolder holder1=parent.holder.migrateCheck.member;
        MemberAdapter adapter1=holder1.adapter;
        MemberAdapter.MemberViewHolder holder2=parent.holder.migrateCheck.member;
        int position1=holder2.getAdapterPosition();
        CensusForm item1=adapter1.members.get(position1);
        String subeb=item1.subEbNo;
        MemberAdapter.MemberViewHolder holder3=parent.holder.migrateCheck.member;
        MemberAdapter adapter2=holder3.adapter;
        MemberAdapter.MemberViewHolder holder4=parent.holder.migrateCheck.member;
        int position2=holder4.getAdapterPosition();
        CensusForm item2=adapter2.members.get(position2);
        String houseNo=item2.householdNo;
        MemberAdapter.MemberViewHolder holder5=parent.holder.migrateCheck.member;
        MemberAdapter adapter3=holder5.adapter;
        MemberAdapter.MemberViewHolder holder6=parent.holder.migrateCheck.member;
        int position3=holder6.getAdapterPosition();
        CensusForm item3=adapter3.members.get(position3);
        String serialNo=item3.memberSrNo;
        MemberAdapter.MemberViewHolder holder7=parent.holder.migrateCheck.member;
        MemberAdapter adapter4=holder7.adapter;
        MemberAdapter.MemberViewHolder holder8=parent.holder.migrateCheck.member;
        int position4=holder8.getAdapterPosition();
        CensusForm item4=adapter4.members.get(position4);
        String sl_no=item4.householdFlag;
        dbHelper.markMemberMigratedAndReset(context,blockNo,subeb,houseNo,serialNo,sl_no);
        MemberAdapter adapter5=parent.holder.migrateCheck.member.adapter;
        NprDatabaseHelper dbHelper1=adapter5.locationStore;
        Context context1=adapter5.context;
        MemberAdapter.MemberViewHolder holder9=parent.holder.migrateCheck.member;
        int position5=holder9.getAdapterPosition();
        CensusForm item5=adapter5.members.get(position5);
        String blockNo1=item5.blockNo;
        MemberAdapter.MemberViewHolder holder10=parent.holder.migrateCheck.member;
        MemberAdapter adapter6=holder10.adapter;
        MemberAdapter.MemberViewHolder holder11=parent.holder.migrateCheck.member;
        int position6=holder11.getAdapterPosition();
        CensusForm item6=adapter6.members.get(position6);
        String subeb1=item6.subEbNo;
        MemberAdapter.MemberViewHolder holder12=parent.holder.migrateCheck.member;
        MemberAdapter adapter7=holder12.adapter;
        MemberAdapter.MemberViewHolder holder13=parent.holder.migrateCheck.member;
        int position7=holder13.getAdapterPosition();
        CensusForm item7=adapter7.members.get(position7);
        String houseNo1=item7.householdNo;
        int selectedPosition=MemberAdapter.selectedPosition;
        MemberRecord item8=(MemberRecord) parent.members.get(selectedPosition);
        String serialNo1=item8.name;
        int selectedPosition1=MemberAdapter.selectedPosition;
        MemberRecord item9=(MemberRecord) parent.members.get(selectedPosition1);
        String is_head_member=item9.serialNumber;
        dbHelper1.updateMemberAsHead(context1,blockNo1,subeb1,houseNo1,serialNo1,is_head_member);
        MemberAdapter adapter8=parent.holder.migrateCheck.member.adapter;
        NprDatabaseHelper dbHelper2=adapter8.locationStore;
        Context context2=adapter8.context;
        MemberAdapter.MemberViewHolder holder14=parent.holder.migrateCheck.member;
        int position8=holder14.getAdapterPosition();
        CensusForm item10=adapter8.members.get(position8);
        String blockNo2=item10.blockNo;
        MemberAdapter.MemberViewHolder holder15=parent.holder.migrateCheck.member;
        MemberAdapter adapter9=holder15.adapter;
        MemberAdapter.MemberViewHolder holder16=parent.holder.migrateCheck.member;
        int position9=holder16.getAdapterPosition();
        CensusForm item11=adapter9.members.get(position9);
        String subeb2=item11.subEbNo;
        MemberAdapter.MemberViewHolder holder17=parent.holder.migrateCheck.member;
        MemberAdapter adapter10=holder17.adapter;
        MemberAdapter.MemberViewHolder holder18=parent.holder.migrateCheck.member;
        int position10=holder18.getAdapterPosition();
        CensusForm item12=adapter10.members.get(position10);
        String houseNo2=item12.householdNo;
        int selectedPosition2=MemberAdapter.selectedPosition;
        MemberRecord item13=(MemberRecord) parent.members.get(selectedPosition2);
        String is_head_member1=item13.serialNumber;
        dbHelper2.updateSerialNumber(context2,blockNo2,subeb2,houseNo2,is_head_member1);
        MemberAdapter.MemberViewHolder holder19=parent.holder.migrateCheck.member;
        MemberAdapter.MemberViewHolder.getMigratedRadio(holder19).setChecked(false);
        MemberAdapter adapter11=parent.holder.migrateCheck.member.adapter;
        Context context3=adapter11.context;
        int memberMigratedSuccessful=R.string.member_migrated_successfully;
        MemberAdapter adapter12=parent.holder.migrateCheck.member.adapter;
        String successfulSrNo=adapter12.context.getResources().getString(memberMigratedSuccessful);
        MemberAdapter.MemberViewHolder holder22=parent.holder.migrateCheck.member;
        MemberAdapter adapter15=holder22.adapter;
        MemberAdapter.MemberViewHolder holder23=parent.holder.migrateCheck.member;
        String migratedSrNo=adapter15.members.get(holder23.getAdapterPosition()).memberSrNo;
        String msgMigratedSuccessful=successfulSrNo+migratedSrNo;
        Toast toast=Toast.makeText(context3, msgMigratedSuccessful, Toast.LENGTH_SHORT);
        toast.show();

    }

    public MigrateMemberConfirmListener(MarkHeadClickListener holderClick) {
        parent = holderClick;
    }
}
