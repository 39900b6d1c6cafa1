package app.household.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.util.List;

import app.household.model.MemberRecord;
import app.util.UiHelper;

public class MarkHeadClickListener implements View.OnClickListener {
    public final MigrateClickListener holder;
    public final List members;
    public final AlertDialog dialog;

    @Override
    public void onClick(View v) {
        if (MemberAdapter.selectedPosition == -1) {
            String s = "Choose any member to mark them as HEAD";
            Context context = holder.migrateCheck.member.adapter.context;
            Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
        } else {
            StringBuilder sb = UiHelper.getStringBuilder("-->");
            int selectedPosition = MemberAdapter.selectedPosition;
            MemberRecord item = (MemberRecord) members.get(selectedPosition);
            String memberName = item.name;
            Log.e("Click member", sb.append(memberName).toString());
            AlertDialog.Builder confirmMigrationDialog = new AlertDialog.Builder(holder.migrateCheck.member.adapter.context);
            String strMigrationCheckTitle = "Are you sure ?";
            confirmMigrationDialog.setTitle(strMigrationCheckTitle)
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
