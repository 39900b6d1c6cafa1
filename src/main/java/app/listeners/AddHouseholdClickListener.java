/*
 * Starts the household form in adding mode from the member details screen. It carries over that
 * screen's block, sub-EB, household number and member total, and starts the counter at "0".
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import india.orgi.npr.AddingHH_Form;
import india.orgi.npr.MemberDetails;

public class AddHouseholdClickListener implements android.view.View.OnClickListener {
  public final MemberDetails memberDetails;

  public AddHouseholdClickListener(MemberDetails memberDetails) {
    this.memberDetails = memberDetails;
  }

  @Override
  public void onClick(View arg0) {
    Intent intent =
        new Intent(this.memberDetails, AddingHH_Form.class);
    intent.putExtra("TYPE", "ADDING");
    intent.putExtra("BLOCK_NO", MemberDetails.getBlockNo(this.memberDetails));
    intent.putExtra("SUB_EB_NO", MemberDetails.getSubEbNo(this.memberDetails));
    intent.putExtra("HH_NO", MemberDetails.getHouseholdNo(this.memberDetails));
    intent.putExtra("TOTAL_MEMBER", MemberDetails.getTotalMembers(this.memberDetails));
    // The counter goes in as the String "0", not an int, so it arrives as a string extra.
    intent.putExtra("COUNTER", "0");
    this.memberDetails.startActivity(intent);
  }
}
