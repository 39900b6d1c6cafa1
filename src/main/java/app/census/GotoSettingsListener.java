/*
 * Handles the dialog's settings button: it closes the dialog first, then has the helper open this
 * app's system settings page.
 */
package app.census;

import android.content.DialogInterface;

public class GotoSettingsListener implements DialogInterface.OnClickListener {
    public final CensusHelper helper;

    public GotoSettingsListener(CensusHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        this.helper.openAppSettings();
    }
}
