/*
 * OK on the head chooser. While MemberAdapter.selectedPosition is still -1 it only shows a toast;
 * otherwise it asks YES or NO. YES goes to HeadConfirmListener and NO to HeadCancelListener, both
 * reading this object's fields.
 */
package app.household.ui;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.household.model.MemberRecord;

import java.util.List;

public class HeadSelectListener implements View.OnClickListener
{

    public final DeadClickListener deadClickListener;
    /**
     * The chooser dialog, not the YES/NO prompt; the local dialog in onClick shadows this field.
     */
    public final AlertDialog dialog;
    /**
     * Trimmed member list that the chooser also shows, indexed by selectedPosition.
     */
    public final List<MemberRecord> members;

    public HeadSelectListener(final DeadClickListener deadClickListener, final
    List<MemberRecord> members, final
                              AlertDialog dialog)
    {
        this.deadClickListener = deadClickListener;
        this.members = members;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        if (MemberAdapter.selectedPosition == -1)
        {
            Toast.makeText(deadClickListener
                    .deadCheck.member.adapter.context, "" +
                    "Choose any member to mark them as HEAD", Toast.LENGTH_SHORT).show();
        }
        else
        {
            Log.e("Click member", "-->" + members.get(MemberAdapter.selectedPosition).name);
            AlertDialog.Builder builder = new AlertDialog.Builder(deadClickListener
                    .deadCheck.member.adapter.context);
            builder.setTitle("Are you sure ?");
            builder.setMessage("To mark as a Head to selected member," +
                    "click on YES to continue else click on NO");
            // Both handlers get this object, so they close the chooser through the field rather
            // than the prompt built here.
            builder.setPositiveButton("YES", new HeadConfirmListener(this));
            builder.setNegativeButton("NO", new HeadCancelListener(this));
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }
}
