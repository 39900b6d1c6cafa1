package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import india.orgi.npr.SupervisorCaptureSignature;

/**
 * Saves the signature and closes the screen with RESULT_OK and status "done".
 */
public class SaveSignatureListener implements View.OnClickListener
{
    public final SupervisorCaptureSignature signatureView;

    public SaveSignatureListener(SupervisorCaptureSignature signatureView)
    {
        this.signatureView = signatureView;
    }

    @Override
    public void onClick(View view)
    {

        // A supervisor signature skips input checks.
        if (SupervisorCaptureSignature.isSupervisorSign(signatureView))
        {
            signatureView.signatureContentView.setDrawingCacheEnabled(true);
            String fileName = signatureView.saveDirPath + "SUPERVISOR.png";
            signatureView.signature.captureAndSave(signatureView.signatureContentView, fileName);

            final Bundle conData = new Bundle();
            conData.putString("status", "done");
            final Intent intent = new Intent();
            intent.putExtras(conData);
            signatureView.setResult(Activity.RESULT_OK, intent);
            signatureView.finish();
        }
        else
        {
            // A true result stops here: nothing is saved, no result is set, and the screen stays
            // open.
            if (SupervisorCaptureSignature.isRespondentMissing(signatureView))
                return;
            signatureView.signatureContentView.setDrawingCacheEnabled(true);
            // With no respondent selected the position is -1, and the lookup throws.
            String fileName = signatureView.saveDirPath
                    + (String) SupervisorCaptureSignature.getRespondentNames(signatureView).get(SupervisorCaptureSignature.getRespondentSpinner(signatureView).getSelectedItemPosition()) + ".png";
            signatureView.signature.captureAndSave(signatureView.signatureContentView, fileName);

            final Bundle conData = new Bundle();
            conData.putString("status", "done");
            final Intent intent = new Intent();
            intent.putExtras(conData);
            signatureView.setResult(Activity.RESULT_OK, intent);
            signatureView.finish();

        }
    }
}
