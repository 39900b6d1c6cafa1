/*
 * Handles OK on the confirm-death prompt. For serial "001", the household's pending members, minus
 * the first result, fill a full-screen chooser. The chooser's OK goes to HeadSelectListener and
 * its Cancel to DialogDismissListener, and the static MemberAdapter.selectedPosition holds the
 * pick. Any other member is marked dead in the database at once; then the dialog held by
 * DeadCheckListener is closed, the died radio is cleared and a toast names the serial. Every key
 * is read again from the row at member.getAdapterPosition() on each use.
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

public class DeadClickListener implements DialogInterface.OnClickListener
{
    /**
     * Its context is used to inflate the chooser layout.
     */
    public final CompoundButton button;
    public final DeadCheckListener deadCheck;


    public DeadClickListener(final DeadCheckListener deadCheck, final CompoundButton
            button)
    {
        this.deadCheck = deadCheck;
        this.button = button;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {

        // Serial number "001" is the household head: another member has to be chosen as head first
        if (deadCheck.member.adapter.members.get(deadCheck.member.getAdapterPosition()).memberSrNo.equalsIgnoreCase("001"))
        {
            // Clears any earlier pick so HeadSelectListener refuses OK until a member is chosen in
            // this chooser.
            MemberAdapter.selectedPosition = -1;
            // Looks up the pending members of the same EB, building and household as the tapped
            // row.
            List<MemberRecord> members = deadCheck.member.adapter.dbHelper.searchPendingMembers
                    (deadCheck.member.adapter.context,
                            deadCheck.member.adapter.members.get(deadCheck.member
                                    .getAdapterPosition()).blockNo,
                            deadCheck.member.adapter.members.get(deadCheck.member
                                    .getAdapterPosition()).subEbNo,
                            deadCheck.member.adapter.members.get(deadCheck.member
                                    .getAdapterPosition()).householdNo
                    );
            // Drops the first entry of the result, so the search must return at least one row;
            // with exactly one, the list ends empty and the nomember text replaces the list.
            members.remove(0);

            AlertDialog.Builder dialogBuilder =
                    new AlertDialog.Builder(button.getContext());


            // Full-screen Material Light builder; this is the one that creates the chooser dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(deadCheck.member
                    .adapter.context, android
                    .R.style.Theme_Material_Light_NoActionBar_Fullscreen);


            LayoutInflater inflater = LayoutInflater.from(button.getContext());


            // No parent is passed because builder.setView attaches the view to the dialog
            // afterwards.
            @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.change_head,
                    null);


            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view1);

            TextView textbox = (TextView) view.findViewById(R.id.nomember);
            if (members.size() == 0)
            {
                textbox.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }

            RecyclerView.Adapter adapter = new ChangeHeadAdapter(deadCheck
                    .member.adapter.context, members, deadCheck.member.adapter);


            RecyclerView.LayoutManager manager = new LinearLayoutManager(deadCheck
                    .member.adapter.context);


            recyclerView.setLayoutManager(manager);


            recyclerView.setItemAnimator(new DefaultItemAnimator());

            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            final Button ok = (Button) view.findViewById(R.id.buttonOK);
            Button cancel = (Button) view.findViewById(R.id.buttonCancel);
            builder.setView(view);

            final AlertDialog chooserDialog = builder.create();
            // OK carries this listener and the trimmed list, so HeadConfirmListener can index that
            // same list with selectedPosition.
            ok.setOnClickListener(new HeadSelectListener(this,
                    members, chooserDialog));


            // Not cancelable, so the chooser closes only through its OK or Cancel paths.
            chooserDialog.setCancelable(false);
            chooserDialog.show();
            // Binding after show() still works because clicks are handled on the UI thread only
            // after this method returns.
            cancel.setOnClickListener(new DialogDismissListener(this, chooserDialog));
        }
        else
        {
            // Keyed by the EB, building, household and serial numbers plus the household status of the
            // row at member.getAdapterPosition().
            deadCheck.member.adapter.dbHelper.markMemberDead
                    (deadCheck.member.adapter.context, deadCheck.member.adapter.members.get
                            (deadCheck.member.getAdapterPosition()).blockNo, deadCheck.member.adapter
                            .members.get(deadCheck.member.getAdapterPosition()).subEbNo, deadCheck.member.adapter
                            .members
                            .get(deadCheck.member.getAdapterPosition()).householdNo, deadCheck.member.adapter.members
                            .get(deadCheck.member.getAdapterPosition()).memberSrNo, deadCheck.member.adapter.members
                            .get(deadCheck.member.getAdapterPosition()).householdFlag);
            deadCheck.dialog.dismiss();
            deadCheck.dialog.cancel();
            MemberAdapter.MemberViewHolder.getDiedRadio(deadCheck.member).setChecked(false);
            // The serial shown is read after the database update, still from the row at
            // getAdapterPosition().
            Toast.makeText(deadCheck.member.adapter.context, deadCheck.member.adapter
                    .context.getResources().getString(R.string.member_dead_successfully) +
                    deadCheck.member.adapter.members.get(deadCheck.member.getAdapterPosition()).memberSrNo, Toast
                    .LENGTH_SHORT).show();
        }
    }
}
