package app.listeners;

import android.view.View;

import india.orgi.npr.SupervisorCaptureSignature;

/**
 * Wipes the drawn signature and hides the sign button.
 */
public class ClearSignatureListener implements View.OnClickListener
{
    public final SupervisorCaptureSignature signatureView;

    public ClearSignatureListener(SupervisorCaptureSignature supervisorCaptureSignature)
    {
        signatureView = supervisorCaptureSignature;
    }

    @Override
    public void onClick(View view)
    {
        SupervisorCaptureSignature.Signature signature = signatureView.signature;
        // reset empties the strokes and invalidate redraws the view blank.
        signature.path.reset();
        signature.invalidate();

        signatureView.getSignButton.setEnabled(false);
        signatureView.getSignButton.setVisibility(View.GONE);
    }
}
