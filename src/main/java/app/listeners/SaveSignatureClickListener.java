/*
 * Saves the drawn signature as a PNG under signDirPath, then returns RESULT_OK with status "done"
 * and finishes. Enumerator mode writes ENUMERATOR.png; otherwise the file is named after the
 * respondent chosen in the spinner.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import india.orgi.npr.CaptureSignature;

public class SaveSignatureClickListener implements View.OnClickListener {
    public final CaptureSignature signature;

    public SaveSignatureClickListener(CaptureSignature signature) {
        this.signature = signature;
    }

    @Override
    public void onClick(View view) {
        Bundle conData;
        if (!CaptureSignature.isEnumeratorSign(signature)) {
            // The respondent signature is saved only when isRespondentMissing returns false. Otherwise
            // the click does nothing.
            if (!(CaptureSignature.isRespondentMissing(signature))) {
                // The drawing cache is turned on before saveSignature renders the container.
                signature.signatureContainer.setDrawingCacheEnabled(true);
                // The spinner position indexes the respondent names list, so both must hold the
                // same entries in the same order. signDirPath is joined with no separator, so it
                // must end with one.
                String pathofBmp = signature.signDirPath + CaptureSignature.getRespondentNames(signature).get(CaptureSignature.getRespondentSpinner(signature).getSelectedItemPosition()) + ".png";
                signature.signatureView.saveSignature(signature.signatureContainer, pathofBmp);

                conData = new Bundle();
                conData.putString("status", "done");
                Intent intent = new Intent();
                intent.putExtras(conData);
                // The result is set before finish so the launching activity receives it.
                signature.setResult(Activity.RESULT_OK, intent);
                signature.finish();
            }
        } else {
            signature.signatureContainer.setDrawingCacheEnabled(true);
            String pathofBmp = signature.signDirPath + "ENUMERATOR" + ".png";
            signature.signatureView.saveSignature(signature.signatureContainer, pathofBmp);

            conData = new Bundle();
            conData.putString("status", "done");
            Intent intent = new Intent();
            intent.putExtras(conData);
            signature.setResult(Activity.RESULT_OK, intent);
            signature.finish();
        }
    }
}
