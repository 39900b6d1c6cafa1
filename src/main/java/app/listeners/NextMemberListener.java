/*
 * Restarts the household form in adding mode for the same block, sub-EB and household, then
 * finishes the current screen.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import india.orgi.npr.AddingHH_Form;

public class NextMemberListener implements DialogInterface.OnClickListener {
    public final AddingHH_Form form;

    public NextMemberListener(AddingHH_Form form) {
        this.form = form;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(form, AddingHH_Form.class);
        intent.putExtra("TYPE", "ADDING");
        intent.putExtra("BLOCK_NO", AddingHH_Form.getBlockNo(form));
        intent.putExtra("SUB_EB_NO", AddingHH_Form.getSubEbNo(form));
        intent.putExtra("HH_NO", AddingHH_Form.getHhNo(form));
        // The counter is passed on one lower, so "5" gives "4" and "05" also gives "4". A
        // non-numeric counter makes parseInt throw.
        intent.putExtra("COUNTER", String.valueOf(Integer.parseInt(AddingHH_Form.getCounter(form)) - 1));
        intent.putExtra("TOTAL_MEMBER", "001");
        form.startActivity(intent);
        form.finish();
    }
}
