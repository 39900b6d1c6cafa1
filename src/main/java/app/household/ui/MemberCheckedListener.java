/*
 * Reacts to a member checkbox change by making that member's row the expanded one in its
 * MemberAdapter and showing the edit image only while checked.
 */
package app.household.ui;

import android.view.View;
import android.widget.CompoundButton;

public class MemberCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final MemberAdapter.MemberViewHolder holder;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MemberAdapter.MemberViewHolder holder = this.holder;
        // notifyDataSetChanged rebinds every row after the expanded position changes.
        holder.adapter.expandedPosition = holder.getAdapterPosition();
        holder.adapter.notifyDataSetChanged();
        if (isChecked) {
            MemberAdapter.MemberViewHolder.getEditImage(holder).setVisibility(View.VISIBLE);
        } else {
            MemberAdapter.MemberViewHolder.getEditImage(holder).setVisibility(View.GONE);
        }
    }

    /**
     * The adapter parameter is not stored; the adapter is reached through the holder.
     */
    public MemberCheckedListener(MemberAdapter.MemberViewHolder memberViewHolder, MemberAdapter memberAdapter) {
        holder = memberViewHolder;
    }
}
