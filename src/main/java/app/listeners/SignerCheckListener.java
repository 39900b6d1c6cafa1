/*
 * Updates the "sign by" label when the enumerator-consent box changes. The label names whoever the
 * respondent spinner currently shows.
 */
package app.listeners;

import android.widget.CompoundButton;

import india.orgi.npr.CaptureSignature;

public class SignerCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CaptureSignature signature;

    public SignerCheckListener(CaptureSignature signature) {
        this.signature = signature;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            // When checked, the enumerator signs on the respondent's behalf, so the label names
            // both.
            CaptureSignature.getSignByView(signature).setText("Sign By Enumerator on behalf of " + CaptureSignature.getRespondentSpinner(signature).getSelectedItem());
        } else {
            // When unchecked, the label names the respondent alone, even when the spinner is at
            // position 0.
            CaptureSignature.getSignByView(signature).setText("Sign By- " + CaptureSignature.getRespondentSpinner(signature).getSelectedItem() + "");
        }
    }
}
