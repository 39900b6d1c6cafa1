/*
 * Dismisses the permission dialog when its Cancel button is pressed, with no further action.
 */
package app.census;

import android.content.DialogInterface;

public class CancelListener implements DialogInterface.OnClickListener {
    public CancelListener(CensusHelper helper) {}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
