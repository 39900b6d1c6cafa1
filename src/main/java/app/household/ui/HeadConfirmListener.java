/*
 * Reads everything through the chain HeadSelectListener, then DeadClickListener, then
 * DeadCheckListener. The dead member comes from the adapter's list at the tapped row, and the new
 * head comes from HeadSelectListener.members at the static MemberAdapter.selectedPosition. After
 * the three database writes it clears the died radio and shows a toast naming the dead member's
 * serial. The YES/NO prompt closes by itself when its button is pressed; the chooser dialog is
 * closed here explicitly.
 */
package app.household.ui;

import android.content.DialogInterface;
import android.widget.Toast;


import india.orgi.npr.R;

/**
 * YES on the new-head prompt in the death flow. Marks the current row dead, names the chosen
 * member as head and updates serial numbers. All three calls are keyed by the household of the row
 * at member.getAdapterPosition().
 */
public class HeadConfirmListener implements DialogInterface.OnClickListener
{

    /**
     * Source of the chooser dialog and the trimmed member list, and, through deadClickListener, of
     * the tapped row.
     */
    public final HeadSelectListener headSelectListener;

    public HeadConfirmListener(final HeadSelectListener headSelectListener)
    {
        this.headSelectListener = headSelectListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Closes the full-screen chooser, which is the dialog HeadSelectListener was built with.
        headSelectListener.dialog.dismiss();
        headSelectListener.dialog.cancel();
        // Runs before updateMemberAsHead and updateSerialNumber. All three read EB, building and household
        // from the same row, so the row at member.getAdapterPosition() must stay put until they finish.
        headSelectListener.deadClickListener
                .deadCheck.member.adapter.dbHelper.markMemberDead(headSelectListener
                        .deadClickListener.deadCheck.member.adapter.context, headSelectListener
                        .deadClickListener
                        .deadCheck.member.adapter.members.get(headSelectListener
                                .deadClickListener
                                .deadCheck.member.getAdapterPosition()).blockNo, headSelectListener
                        .deadClickListener
                        .deadCheck.member.adapter.members.get(headSelectListener
                                .deadClickListener
                                .deadCheck.member.getAdapterPosition()).subEbNo, headSelectListener
                        .deadClickListener
                        .deadCheck.member.adapter.members.get(headSelectListener
                                .deadClickListener
                                .deadCheck.member.getAdapterPosition()).householdNo, headSelectListener
                        .deadClickListener
                        .deadCheck.member.adapter.members.get(headSelectListener
                                .deadClickListener
                                .deadCheck.member.getAdapterPosition()).memberSrNo, headSelectListener
                        .deadClickListener
                        .deadCheck.member.adapter.members.get(headSelectListener
                                .deadClickListener
                                .deadCheck.member.getAdapterPosition()).householdFlag);
        // Passes the chosen member's name and serial for the tapped row's household.
        // selectedPosition indexes the same trimmed list given to the chooser adapter: with search
        // results A, B, C the chooser holds B and C, so selectedPosition 1 picks C. It was reset
        // to -1 when the chooser opened, and HeadSelectListener builds this prompt only after it
        // has changed.
        headSelectListener.deadClickListener.deadCheck.member.adapter.dbHelper.updateMemberAsHead
                (headSelectListener.deadClickListener
                                .deadCheck.member.adapter.context, headSelectListener
                                .deadClickListener
                                .deadCheck.member.adapter.members.get(headSelectListener
                                        .deadClickListener
                                        .deadCheck.member.getAdapterPosition())
                                .blockNo, headSelectListener
                                .deadClickListener
                                .deadCheck.member.adapter.members.get(headSelectListener
                                        .deadClickListener
                                        .deadCheck.member.getAdapterPosition())
                                .subEbNo, headSelectListener
                                .deadClickListener
                                .deadCheck.member.adapter.members.get(headSelectListener
                                        .deadClickListener
                                        .deadCheck.member.getAdapterPosition())
                                .householdNo, headSelectListener
                                .members.get
                                        (MemberAdapter.selectedPosition).name,
                        headSelectListener.members.get(MemberAdapter.selectedPosition)
                                .serialNumber
                );

        // Passes the same serialNumber that updateMemberAsHead received.
        headSelectListener.deadClickListener.deadCheck.member.adapter.dbHelper
                .updateSerialNumber(headSelectListener
                                .deadClickListener
                                .deadCheck.member.adapter.context,
                        headSelectListener
                                .deadClickListener
                                .deadCheck.member.adapter
                                .members.get(headSelectListener.deadClickListener
                                        .deadCheck.member.getAdapterPosition()).blockNo,
                        headSelectListener
                                .deadClickListener
                                .deadCheck.member.adapter
                                .members.get(headSelectListener.deadClickListener
                                        .deadCheck.member.getAdapterPosition()).subEbNo,
                        headSelectListener
                                .deadClickListener
                                .deadCheck.member.adapter
                                .members.get(headSelectListener.deadClickListener
                                        .deadCheck.member.getAdapterPosition()).householdNo,
                        headSelectListener.members
                                .get(MemberAdapter.selectedPosition).serialNumber
                );

        // Unchecks the died radio of the tapped row, as the direct-death path in DeadClickListener
        // does.
        MemberAdapter.MemberViewHolder.getDiedRadio(headSelectListener.deadClickListener
                .deadCheck.member).setChecked(false);
        // The serial shown is the dead member's, read from the tapped row after all three updates.
        Toast.makeText(headSelectListener
                .deadClickListener
                .deadCheck.member.adapter.context, headSelectListener
                .deadClickListener
                .deadCheck.member.adapter.context
                .getResources().getString(R.string.member_dead_successfully) + headSelectListener
                .deadClickListener
                .deadCheck.member.adapter.members
                .get(headSelectListener.deadClickListener.deadCheck.member.getAdapterPosition()).memberSrNo, Toast
                .LENGTH_SHORT).show();

    }


}
