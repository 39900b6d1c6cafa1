/*
 * Refreshes the "sign by" label when a respondent is picked. It writes the same text
 * SignerCheckListener writes for the same checkbox state.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import india.orgi.npr.CaptureSignature;

public class SignerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final CaptureSignature signature;

    public SignerSelectionListener(CaptureSignature signature) {
        this.signature = signature;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The consent box takes priority: when checked, every position, 0 included, gets the
        // on-behalf text.
        if (CaptureSignature.getEnumeratorConsentCheckBox(signature).isChecked()) {
            CaptureSignature.getSignByView(signature).setText("Sign By Enumerator on behalf of " + CaptureSignature.getRespondentSpinner(signature).getSelectedItem());
        } else if (CaptureSignature.getRespondentSpinner(signature).getSelectedItemPosition() > 0) {
            CaptureSignature.getSignByView(signature).setText("Sign By- " + CaptureSignature.getRespondentSpinner(signature).getSelectedItem() + "");
        }
    }

    /**
     * The label is left unchanged when the selection clears.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
