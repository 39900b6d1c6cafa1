/*
 * Opens the signature capture screen when the dialog button is pressed, passing the current
 * household's number, block and sub-EB from member details.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import india.orgi.npr.CaptureSignature;
import india.orgi.npr.MemberDetails;

public class CaptureSignatureDialogListener  implements android.content.DialogInterface.OnClickListener {	
	public final MemberDetails memberDetails;
		 
		 public CaptureSignatureDialogListener(MemberDetails memberDetails) {
			this.memberDetails= memberDetails;
		}

		@Override
        public void onClick(DialogInterface arg0, int arg1) {
          	Intent intent = new Intent(memberDetails, CaptureSignature.class);
  			intent.putExtra("HouseHoldNo", MemberDetails.getHouseholdNo(memberDetails));
  			intent.putExtra("BlockNo", MemberDetails.getBlockNo(memberDetails));
  			intent.putExtra("SubEb", MemberDetails.getSubEbNo(memberDetails));
  			
  			// startActivityForResult delivers the outcome back to member details tagged with
  			// request code 1.
  			memberDetails.startActivityForResult(intent, 1);
        }
	}
