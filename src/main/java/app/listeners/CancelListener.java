/*
 * Cancels whichever dialog it is attached to; the details activity given to the constructor is not
 * kept.
 */
package app.listeners;

import android.content.DialogInterface;

import india.orgi.npr.SupervisorMemberDetails;

public class CancelListener implements DialogInterface.OnClickListener {
    public CancelListener(SupervisorMemberDetails details) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
