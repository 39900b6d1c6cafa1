/*
 * When a member row's migrated toggle turns on, this hides the row's edit image and asks for
 * confirmation. OK goes to MigrateClickListener and Cancel to CancelMigrationListener, and both
 * hold this listener.
 */
package app.household.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CompoundButton;

import india.orgi.npr.R;

public class MigrateCheckListener implements CompoundButton.OnCheckedChangeListener
{

    public final MemberAdapter.MemberViewHolder member;
    /**
     * Dialog given at construction, later closed by the migration handlers instead of the prompt
     * built below.
     */
    public final AlertDialog dialog;

    public MigrateCheckListener(MemberAdapter.MemberViewHolder member, MemberAdapter adapter, AlertDialog dialog)
    {
        this.member = member;
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // Only the on transition prompts; turning the toggle off does nothing here.
        if (isChecked)
        {
            MemberAdapter.MemberViewHolder.getEditImage(member).setVisibility(View.GONE);
            // Not cancelable, so only OK or Cancel closes it; the message joins to_mark_member,
            // the row's serial and as_migrated.
            new AlertDialog.Builder(buttonView.getContext())
                    .setIcon(member.adapter.context.getResources().getDrawable(R.drawable
                            .ic_done_24dp))
                    .setTitle(member.adapter.context.getResources().getString(R.string.are_you_sure))
                    .setCancelable(false)
                    .setMessage(member.adapter.context.getResources().getString(R.string
                            .to_mark_member) + member.adapter.members.get(member.getAdapterPosition()).memberSrNo + member
                            .adapter.context.getResources().getString(R.string.as_migrated))
                    .setPositiveButton(R.string.ok, new MigrateClickListener(this,
                            buttonView))
                    .setNegativeButton(R.string.cancel, new CancelMigrationListener(this)).show();
        }
    }

}
