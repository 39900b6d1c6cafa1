/*
 * Saves a supervisor's remark from a dialog and closes the details screen, but only when the
 * trimmed text is longer than two characters. Shorter input keeps the screen open and shows a
 * length message. A flag on the details screen decides between marking the household updated and
 * updating member extras.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import app.util.UiHelper;

import india.orgi.npr.R;
import india.orgi.npr.SupervisorMemberDetails;

public class RemarkDialogListener implements DialogInterface.OnClickListener {
    public final SupervisorMemberDetails details;
    public final EditText input;
    public final String remark;

    public RemarkDialogListener(SupervisorMemberDetails details, EditText input, String remark) {
        this.details = details;
        this.input = input;
        this.remark = remark;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        if(input.getText().toString().trim().length()>2) {
            dialog.cancel();
            if (SupervisorMemberDetails.isSupEbTableChooser(details)) {
                // The last argument is "NPR" + chosen EB + "MEMBER", so EB 12 gives NPR12MEMBER.
                SupervisorMemberDetails.getDbHelper(details).markHouseholdUpdated(SupervisorMemberDetails.getHouseholdNo(details), input.getText().toString().trim(), remark, UiHelper.getStringBuilder("NPR").append(SupervisorMemberDetails.getChoosedEb(details)).append("MEMBER").toString());
            } else {
                SupervisorMemberDetails.getDbHelper(details).updateMemberExtras(SupervisorMemberDetails.getHouseholdNo(details), input.getText().toString().trim(), remark);
            }
            details.finish();
        }
        else {
            Toast.makeText(details, details.getResources().getString(R.string.sup_remark_length), Toast.LENGTH_SHORT).show();
        }
    }
}
