/*
 * Reopens member details for the same household, passing its number, block, sub-EB and member
 * total, plus the entry source given at construction.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import india.orgi.npr.MemberDetails;

public class MemberDetailsOpenListener implements android.view.View.OnClickListener {
  public final MemberDetails memberDetails;
  public final String entryFrom;

  public MemberDetailsOpenListener(MemberDetails memberDetails, String entryFrom) {
    this.memberDetails = memberDetails;
    this.entryFrom = entryFrom;
  }

  @Override
  public void onClick(View arg0) {
    Intent intent =
        new Intent(this.memberDetails, MemberDetails.class);
    intent.putExtra("HH_NO", MemberDetails.getHouseholdNo(this.memberDetails));
    intent.putExtra("BLOCK_NO", MemberDetails.getBlockNo(this.memberDetails));
    intent.putExtra("SUB_EB_NO", MemberDetails.getSubEbNo(this.memberDetails));
    intent.putExtra("ENTRY_FROM", this.entryFrom);
    intent.putExtra("TOTAL_MEMBER", MemberDetails.getTotalMembers(this.memberDetails));
    this.memberDetails.startActivity(intent);
    // Finishing right after the start replaces this instance with the new one, so pressing back
    // does not return here.
    this.memberDetails.finish();
  }
}
