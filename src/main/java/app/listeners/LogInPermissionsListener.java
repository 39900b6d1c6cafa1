/*
 * Turns a Dexter multi-permission result into the LogIn screen's granted flag and, on a permanent
 * denial, shows that screen's permission dialog.
 */
package app.listeners;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import india.orgi.npr.LogIn;

import java.util.List;

public class LogInPermissionsListener implements MultiplePermissionsListener {
    private final LogIn logIn;

    public LogInPermissionsListener(LogIn logIn) { this.logIn = logIn; }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken)
    {
        LogIn.setPermissionsGranted(logIn, false);
        // Dexter holds the request until the token is either continued or cancelled.
        permissionToken.continuePermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report)
    {
        if (report.areAllPermissionsGranted()) { LogIn.setPermissionsGranted(logIn, true); }
        // With some permissions denied but none permanently, neither branch runs and the flag
        // keeps its earlier value.
        if (report.isAnyPermissionPermanentlyDenied())
        {
            LogIn.setPermissionsGranted(logIn, false);
            logIn.showPermissionDialog();
        }
    }
}
