/*
 * Handles YES on the head-marking confirmation. It closes the holder's stored dialog and saves the
 * form's current member values with MemberSrNo forced to "-1". It then records the selected member
 * as head and updates the household serial number to that member's serial. Last, it shows a toast
 * and finishes the form. Data comes from the HeadMarkClickListener fields and the form's static
 * accessors, so the selected index must be valid for members and the form data list must be
 * non-empty.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import india.orgi.npr.AddingHH_Form;

public class HeadConfirmListener implements DialogInterface.OnClickListener {
    public final HeadMarkClickListener holder;

    public HeadConfirmListener(HeadMarkClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        holder.mAlertDialog.dismiss();
        holder.mAlertDialog.cancel();

        // This writes into the holder's shared map, so the change stays in that map after this
        // call.
        holder.values.put("MemberSrNo", "-1");

        // The last two arguments come from the first form record: member status "4" gives "4", otherwise
        // "1"; household flag "5" gives "5", otherwise "1".
        AddingHH_Form.getDbHelper(holder.form).updateMemberDetails(holder.form, AddingHH_Form.getBlockNo(holder.form), AddingHH_Form.getSubEbNo(holder.form), AddingHH_Form.getHhNo(holder.form), String.valueOf(AddingHH_Form.getMemberSerial(holder.form)), AddingHH_Form.getTodayString(holder.form), holder.values, !AddingHH_Form.getFormDataList(holder.form).get(0).memberStatus.equalsIgnoreCase("4") ? "1" : "4", AddingHH_Form.getFormDataList(holder.form).get(0).householdFlag.equalsIgnoreCase("5") ? "5" : "1");

AddingHH_Form.getDbHelper(holder.form).updateMemberAsHead(holder.form, AddingHH_Form.getBlockNo(holder.form), AddingHH_Form.getSubEbNo(holder.form), AddingHH_Form.getHhNo(holder.form), holder.members.get(AddingHH_Form.getSelectedMemberIndex(holder.form)).name, holder.members.get(AddingHH_Form.getSelectedMemberIndex(holder.form)).serialNumber);
AddingHH_Form.getDbHelper(holder.form).updateSerialNumber(holder.form, AddingHH_Form.getBlockNo(holder.form), AddingHH_Form.getSubEbNo(holder.form), AddingHH_Form.getHhNo(holder.form), holder.members.get(AddingHH_Form.getSelectedMemberIndex(holder.form)).serialNumber);

      Toast.makeText(holder.form, "Member Updated Successfully", Toast.LENGTH_SHORT).show();
      holder.form.finish();
    }
}
