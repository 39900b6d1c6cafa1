/*
 * Dialog button handler that opens the CaptureSignature screen from the household form. It passes
 * the household, block and sub-EB identifiers as intent extras and starts the screen for a result.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import india.orgi.npr.AddingHH_Form;
import india.orgi.npr.CaptureSignature;

public class CaptureSignatureLauncher implements DialogInterface.OnClickListener {

    public final AddingHH_Form form;
    public final String houseHoldNo;
    public final String blockNo;
    public final String subEb;

    public CaptureSignatureLauncher(AddingHH_Form form, String houseHoldNo, String blockNo, String subEb) {
        this.form = form;
        this.houseHoldNo = houseHoldNo;
        this.blockNo = blockNo;
        this.subEb = subEb;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(form, CaptureSignature.class);
        intent.putExtra("HouseHoldNo", houseHoldNo);
        intent.putExtra("BlockNo", blockNo);
        intent.putExtra("SubEb", subEb);
        // Android hands request code 1 back to the form's onActivityResult when the signature
        // screen finishes.
        form.startActivityForResult(intent, 1);
    }

}
