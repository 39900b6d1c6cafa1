/*
 * Clear button for the signature pad: resets the signature's path and invalidates it so the blank
 * pad is drawn again, then disables and hides the sign button.
 */
package app.listeners;

import android.view.View;

import india.orgi.npr.SupervisorCaptureSignature;

public class ClearSignatureListener implements View.OnClickListener
{
    public final SupervisorCaptureSignature activity;

    public ClearSignatureListener(SupervisorCaptureSignature supervisorCaptureSignature)
    {
        activity = supervisorCaptureSignature;
    }

    @Override
    public void onClick(View view)
    {
        SupervisorCaptureSignature.Signature signature = activity.signature;
        signature.path.reset();
        signature.invalidate();

        activity.getSignButton.setEnabled(false);
        activity.getSignButton.setVisibility(View.GONE);
    }
}
