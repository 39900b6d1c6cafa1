/*
 * Keeps the sign-by label in step with the respondent spinner, using the same two texts as the
 * consent box listener, so either change yields the same label.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.util.UiHelper;
import india.orgi.npr.SupervisorCaptureSignature;

public class SignByItemSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {
  public final SupervisorCaptureSignature signature;

  public SignByItemSelectedListener(SupervisorCaptureSignature supervisorCaptureSignature) {
    this.signature = supervisorCaptureSignature;
  }

  @Override
  public void onItemSelected(AdapterView<?> adapter, View view, int index, long id) {
    // While the consent box is ticked, the label always names the enumerator, whatever position is
    // chosen.
    if (SupervisorCaptureSignature.getEnumeratorConsentCheckBox(this.signature).isChecked()) {
      SupervisorCaptureSignature.getSignByText(this.signature).setText(
          UiHelper.getStringBuilder("Sign By Enumerator on behalf of ")
              .append(SupervisorCaptureSignature.getRespondentSpinner(this.signature)
                  .getSelectedItem())
              .toString());
      return;
    }

    // Position 0 leaves the label unchanged, so it still shows the last respondent chosen.
    if (SupervisorCaptureSignature.getRespondentSpinner(this.signature).getSelectedItemPosition() > 0) {
      SupervisorCaptureSignature.getSignByText(this.signature).setText(
          UiHelper.getStringBuilder("Sign By- ")
              .append(SupervisorCaptureSignature.getRespondentSpinner(this.signature)
                  .getSelectedItem())
              .append("")
              .toString());
    }
  }

  @Override
  public void onNothingSelected(AdapterView<?> adapter) {
  }
}
