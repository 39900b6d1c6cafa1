/*
 * Dialog button handler that shows a toast saying a member was added, then restarts AddingHH_Form
 * in ADDING mode for the same block, sub-EB and household. It finishes the current form so that
 * only the new instance remains.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import india.orgi.npr.AddingHH_Form;

public class MemberAddedDialogListener implements DialogInterface.OnClickListener {

    public final AddingHH_Form form;

    public MemberAddedDialogListener(AddingHH_Form form){
        this.form = form;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Toast.makeText(form, "New Member Added Successfully,now add another member in the same HouseHold", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(form, AddingHH_Form.class);
        intent.putExtra("TYPE", "ADDING");
        intent.putExtra("BLOCK_NO", AddingHH_Form.getBlockNo(form));
        intent.putExtra("SUB_EB_NO", AddingHH_Form.getSubEbNo(form));
        intent.putExtra("HH_NO", AddingHH_Form.getHouseholdNo(form));
        // COUNTER is passed one lower than the current value, so "5" becomes "4". A non-numeric
        // counter throws NumberFormatException.
        intent.putExtra("COUNTER", String.valueOf(Integer.parseInt(AddingHH_Form.getCounter(form)) - 1));
        // The current member serial is passed as TOTAL_MEMBER.
        intent.putExtra("TOTAL_MEMBER", AddingHH_Form.getMemberSerial(form));
        form.startActivity(intent);
        form.finish();
    }

}
