/*
 * Runs the migration counterpart of the death flow. For serial "001", the household's pending
 * members, minus the first result, fill a full-screen chooser. The chooser's OK goes to
 * MarkHeadClickListener and its Cancel to DismissClickListener, with
 * MemberAdapter.selectedPosition as the shared pick. Otherwise the member is marked migrated at
 * once; then the dialog held by MigrateCheckListener is closed, the migrated radio is cleared and
 * a toast names the serial. Every key is read again from the row at member.getAdapterPosition() on
 * each use.
 */
package app.household.ui;

import android.support.v7.widget.DefaultItemAnimator;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import app.household.model.MemberRecord;

import india.orgi.npr.R;

import java.util.List;

public class MigrateClickListener implements DialogInterface.OnClickListener
{
    public final CompoundButton button;
    /**
     * Source of the row holder, of the adapter with its database helper and list, and of the
     * dialog closed on success.
     */
    public final MigrateCheckListener migrateCheck;

    public MigrateClickListener(MigrateCheckListener migrateCheck, CompoundButton button)
    {
        this.migrateCheck = migrateCheck;
        this.button = button;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Serial number "001" is the household head: another member has to be chosen as head first
        if (migrateCheck.member.adapter.members.get(migrateCheck.member.getAdapterPosition()).memberSrNo.equalsIgnoreCase
                ("001"))
        {
            // Resets the shared pick to -1 before the chooser opens, so a choice from an earlier
            // chooser isn't reused.
            MemberAdapter.selectedPosition = -1;

            // Same household lookup as the death flow: the EB, building and household of the
            // tapped row.
            List<MemberRecord> members = migrateCheck.member.adapter.dbHelper.searchPendingMembers
                    (migrateCheck.member.adapter.context,
                            migrateCheck.member.adapter.members.get(migrateCheck.member
                                    .getAdapterPosition()).blockNo,
                            migrateCheck.member.adapter.members.get(migrateCheck.member
                                    .getAdapterPosition()).subEbNo,
                            migrateCheck.member.adapter.members.get(migrateCheck.member
                                    .getAdapterPosition()).householdNo
                    );
            // Requires a non-empty result; when the search returns a single row, the list ends
            // empty and the nomember text shows in place of the list.
            members.remove(0);
            AlertDialog.Builder builder =
                    new AlertDialog.Builder(button.getContext());


            // Replaces the builder just made with a full-screen Material Light one, which creates
            // the chooser.
            builder = new AlertDialog.Builder(migrateCheck.member.adapter.context, android
                    .R.style.Theme_Material_Light_NoActionBar_Fullscreen);


            LayoutInflater inflater = LayoutInflater.from(button.getContext());


            // Null parent because setView attaches the view to the dialog afterwards.
            @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.change_head,
                    null);


            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view1);

            TextView textbox = (TextView) view.findViewById(R.id.nomember);
            // Empty list: the nomember text shows and the list hides, though the adapter is still
            // attached below.
            if (members.size() == 0)
            {
                textbox.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }


            RecyclerView.Adapter adapter = new ChangeHeadAdapter(migrateCheck
                    .member.adapter.context, members, migrateCheck.member.adapter);


            RecyclerView.LayoutManager manager = new LinearLayoutManager(migrateCheck
                    .member.adapter.context);


            recyclerView.setLayoutManager(manager);


            recyclerView.setItemAnimator(new DefaultItemAnimator());

            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            final Button ok = (Button) view.findViewById(R.id.buttonOK);
            Button cancel = (Button) view.findViewById(R.id.buttonCancel);
            builder.setView(view);

            final AlertDialog chooserDialog = builder.create();
            // OK carries this listener and the trimmed list, which selectedPosition indexes.
            ok.setOnClickListener(new MarkHeadClickListener(this,
                    members, chooserDialog));


            // Non-cancelable, so back or an outside tap can't close the chooser.
            chooserDialog.setCancelable(false);
            chooserDialog.show();
            // Binding after show() is fine because clicks are handled on the UI thread after this
            // method returns.
            cancel.setOnClickListener(new DismissClickListener(this, chooserDialog));
        }
        else
        {
            // Keyed by the EB, building, household and serial numbers plus the household status of the
            // row at member.getAdapterPosition().
            migrateCheck.member.adapter.dbHelper.markMemberMigrated
                    (migrateCheck.member.adapter.context, migrateCheck.member.adapter.members.get
                            (migrateCheck.member.getAdapterPosition()).blockNo, migrateCheck.member.adapter
                            .members.get(migrateCheck.member.getAdapterPosition()).subEbNo, migrateCheck.member.adapter
                            .members
                            .get(migrateCheck.member.getAdapterPosition()).householdNo, migrateCheck.member.adapter.members
                            .get(migrateCheck.member.getAdapterPosition()).memberSrNo, migrateCheck.member.adapter.members
                            .get(migrateCheck.member.getAdapterPosition()).householdFlag);
            migrateCheck.dialog.dismiss();
            migrateCheck.dialog.cancel();
            // Clears the migrated radio, not the died one used by the death flow.
            MemberAdapter.MemberViewHolder.getMigratedRadio(migrateCheck.member).setChecked(false);
            // The serial is read from the tapped row after the database update.
            Toast.makeText(migrateCheck.member.adapter.context, migrateCheck.member.adapter
                    .context.getResources().getString(R.string.member_migrated_successfully) +
                    migrateCheck.member.adapter.members.get(migrateCheck.member.getAdapterPosition()).memberSrNo, Toast
                    .LENGTH_SHORT).show();
        }
    }


}
