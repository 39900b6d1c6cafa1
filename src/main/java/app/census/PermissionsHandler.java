/*
 * Reacts to the outcome of the constructor's Dexter request, sending the user toward app settings
 * when any permission is permanently denied.
 */
package app.census;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public class PermissionsHandler implements MultiplePermissionsListener {
    public final CensusHelper helper;

    public PermissionsHandler(CensusHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Skips any rationale UI and goes straight on to the system prompt.
        token.continuePermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // The system will not prompt again after a permanent denial, so the helper's dialog points
        // the user to settings; granted results change nothing here.
        if (report.isAnyPermissionPermanentlyDenied()) {
            this.helper.showPermissionDialog();
        }
    }
}
