/*
 * Saves the drawn signature as a PNG in the activity's save directory and closes the activity with
 * RESULT_OK and a "status" of "done". A supervisor signature is always written as SUPERVISOR.png;
 * otherwise the file is named after the respondent chosen in the spinner.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import india.orgi.npr.SupervisorCaptureSignature;

public class SaveSignatureListener implements View.OnClickListener
{
    public final SupervisorCaptureSignature activity;

    public SaveSignatureListener(SupervisorCaptureSignature activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {

        if (SupervisorCaptureSignature.isSupervisorSign(activity))
        {
            activity.signatureContentView.setDrawingCacheEnabled(true);
            // The name never changes, so every supervisor save targets the same file.
            String fileName = activity.saveDirPath + "SUPERVISOR.png";
            activity.signature.captureAndSave(activity.signatureContentView, fileName);

            final Bundle conData = new Bundle();
            conData.putString("status", "done");
            final Intent intent = new Intent();
            intent.putExtras(conData);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
        else
        {
            // With no respondent chosen the click is ignored: nothing is saved and the activity
            // stays open.
            if (SupervisorCaptureSignature.isRespondentMissing(activity))
                return;
            activity.signatureContentView.setDrawingCacheEnabled(true);
            // The spinner position indexes the respondent name list, so both must stay in the same
            // order; for example, position 2 writes the third name plus ".png" under saveDirPath.
            String fileName = activity.saveDirPath
                    + (String) SupervisorCaptureSignature.getRespondentNames(activity).get(SupervisorCaptureSignature.getRespondentSpinner(activity).getSelectedItemPosition()) + ".png";
            activity.signature.captureAndSave(activity.signatureContentView, fileName);

            final Bundle conData = new Bundle();
            conData.putString("status", "done");
            final Intent intent = new Intent();
            intent.putExtras(conData);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();

        }
    }
}
