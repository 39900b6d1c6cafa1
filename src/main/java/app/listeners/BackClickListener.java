/*
 * Closes the supervisor member details screen when the attached view is clicked, by finishing that
 * activity directly.
 */
package app.listeners;

import android.view.View;

import india.orgi.npr.SupervisorMemberDetails;

public class BackClickListener implements View.OnClickListener {
    public final SupervisorMemberDetails details;

    public BackClickListener(SupervisorMemberDetails details) {
        this.details = details;
    }

    @Override
    public void onClick(View view) {
        details.finish();
    }
}
