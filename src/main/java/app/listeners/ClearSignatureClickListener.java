/*
 * Wipes the drawn signature on click and hides the button tied to it.
 */
package app.listeners;

import android.view.View;

import india.orgi.npr.CaptureSignature;

public class ClearSignatureClickListener implements View.OnClickListener {
    public final CaptureSignature signature;

    public ClearSignatureClickListener(CaptureSignature signature) {
        this.signature = signature;
    }

    @Override
    public void onClick(View view) {
        signature.signatureView.path.reset();
        // Resetting the path does not repaint by itself; invalidate makes the view redraw empty.
        signature.signatureView.invalidate();
        signature.getSignButton.setEnabled(false);
        signature.getSignButton.setVisibility(View.GONE);
    }
}
