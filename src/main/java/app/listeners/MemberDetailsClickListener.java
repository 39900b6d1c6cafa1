/*
 * Decides what leaving the member details screen does. It reads the household's status, completion
 * status and signature flag from the database, then either asks for a signature or finishes the
 * screen.
 */
package app.listeners;

import android.view.View;

import india.orgi.npr.MemberDetails;

public class MemberDetailsClickListener implements android.view.View.OnClickListener {
  public final MemberDetails memberDetails;

  public MemberDetailsClickListener(MemberDetails memberDetailsActivity) {
    this.memberDetails = memberDetailsActivity;
  }

  @Override
  public void onClick(View arg0) {
    int completedStatus =
        MemberDetails.getDatabase(memberDetails)
            .getHouseholdCompletedStatus(
                memberDetails,
                MemberDetails.getBlockNo(memberDetails),
                MemberDetails.getSubEbNo(memberDetails),
                MemberDetails.getHouseholdNo(memberDetails));
    int householdStatus =
        MemberDetails.getDatabase(memberDetails)
            .getHouseholdStatus(
                memberDetails,
                MemberDetails.getBlockNo(memberDetails),
                MemberDetails.getSubEbNo(memberDetails),
                MemberDetails.getHouseholdNo(memberDetails));
    String signatureUpdated =
        MemberDetails.getDatabase(memberDetails)
            .getSignatureUpdated(memberDetails, MemberDetails.getHouseholdNo(memberDetails));

    // The prompt needs all of these: a household status other than 2, 3 or 4; a completed status
    // of 1 or 2; and a signature flag of "0", compared ignoring case. Example: status 1, completed
    // 2 and flag "0" prompt, while completed 0 finishes.
    if (householdStatus != 4
        && householdStatus != 3
        && householdStatus != 2
        && (completedStatus == 1 || completedStatus == 2)
        && signatureUpdated.equalsIgnoreCase("0")) {
      MemberDetails.promptSignature(memberDetails);
    } else {
      memberDetails.finish();
    }
  }
}
