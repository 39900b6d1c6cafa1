/*
 * Rewrites the sign-by label on the supervisor signature screen when the enumerator box changes.
 * Ticked gives "Sign By Enumerator on behalf of " plus the selected respondent, and unticked gives
 * "Sign By- " plus it.
 */
package app.listeners;

import android.widget.CompoundButton;

import app.util.UiHelper;
import india.orgi.npr.SupervisorCaptureSignature;

public class SignByCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener {
  public final SupervisorCaptureSignature signature;

  public SignByCheckedListener(SupervisorCaptureSignature supervisorCaptureSignature) {
    this.signature = supervisorCaptureSignature;
  }

  @Override
  public void onCheckedChanged(CompoundButton arg0, boolean checked) {
    if (checked) {
      SupervisorCaptureSignature.getSignByText(this.signature).setText(
          UiHelper.getStringBuilder("Sign By Enumerator on behalf of ")
              .append(SupervisorCaptureSignature.getRespondentSpinner(this.signature)
                  .getSelectedItem())
              .toString());
      // The return keeps the unticked text from overwriting the ticked one.
      return;
    }
    // Runs whenever the box is unticked, even if the respondent spinner is at position 0.
    SupervisorCaptureSignature.getSignByText(this.signature).setText(
        UiHelper.getStringBuilder("Sign By- ")
            .append(SupervisorCaptureSignature.getRespondentSpinner(this.signature)
                .getSelectedItem())
            .append("")
            .toString());
  }
}
