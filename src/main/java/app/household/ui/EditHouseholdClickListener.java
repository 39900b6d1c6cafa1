/*
 * Opens the household form in update mode for the member at a fixed adapter position, passing that
 * member's serial, household, block and sub-EB numbers as intent extras.
 */
package app.household.ui;

import android.content.Intent;
import android.view.View;

import india.orgi.npr.AddingHH_Form;

public class EditHouseholdClickListener implements View.OnClickListener {

    public final MemberAdapter adapter;
    public final int position;

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, AddingHH_Form.class);
        intent.putExtra("TYPE", "UPDATE");
        intent.putExtra("SR_NO", adapter.members.get(position).memberSrNo);
        intent.putExtra("HH_NO", adapter.members.get(position).householdNo);
        intent.putExtra("BLOCK_NO", adapter.members.get(position).blockNo);
        intent.putExtra("SUB_EB_NO", adapter.members.get(position).subEbNo);
        // TOTAL_MEMBER is the size of the adapter's whole member list at click time, sent as a
        // string rather than an int extra.
        intent.putExtra("TOTAL_MEMBER", String.valueOf(adapter.members.size()));
        adapter.context.startActivity(intent);
    }

    public EditHouseholdClickListener(MemberAdapter memberAdapter, int position) {
        adapter = memberAdapter;
        this.position = position;
    }
}
