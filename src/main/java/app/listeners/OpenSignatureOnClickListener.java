/*
 * Launches SupervisorCaptureSignature to capture the supervisor's signature when the Yes button is
 * pressed.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import india.orgi.npr.SupervisorCaptureSignature;

public class OpenSignatureOnClickListener implements DialogInterface.OnClickListener {
    public final EbCompletionDialogListener owner;

    public OpenSignatureOnClickListener(EbCompletionDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        Intent intent = new Intent(owner.view, SupervisorCaptureSignature.class);
        // SUPERVISOR_SIGN is set to true. The result returns to Supervisor_View's onActivityResult
        // with request code 1.
        intent.putExtra("SUPERVISOR_SIGN", true);
        owner.view.startActivityForResult(intent, 1);
    }
}
