/*
 * Reacts to the permission library's multi-permission result by setting SupervisorLogin's
 * connected flag: true when everything was granted, false with a rationale shown when any
 * permission is permanently denied.
 */
package app.listeners;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import india.orgi.npr.SupervisorLogin;

import java.util.List;

public class SupervisorPermissionListener implements MultiplePermissionsListener
{
    public final SupervisorLogin login;

    public SupervisorPermissionListener(SupervisorLogin supervisorLogin)
    {
        login = supervisorLogin;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report)
    {
        if(report.areAllPermissionsGranted())
        {
            SupervisorLogin.setConnected(login, true);
        }

        // Checked separately from the grant test; when neither holds, the flag is left unchanged.
        if (report.isAnyPermissionPermanentlyDenied())
        {
            SupervisorLogin.setConnected(login, false);
            SupervisorLogin.showPermissionRationale(login);
        }

    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token)
    {
        SupervisorLogin.setConnected(login, false);
        // Marks the login not connected, then continues the request, so the system prompt is shown
        // without an explanation of its own.
        token.continuePermissionRequest();
    }
}
