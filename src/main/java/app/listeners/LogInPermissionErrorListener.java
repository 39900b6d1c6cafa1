/*
 * Handles a Dexter permission request error by marking the LogIn screen's permissions as not
 * granted, whatever the kind of error.
 */
package app.listeners;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import india.orgi.npr.LogIn;

public class LogInPermissionErrorListener implements PermissionRequestErrorListener {
    private final LogIn logIn;

    public LogInPermissionErrorListener(LogIn logIn) { this.logIn = logIn; }

    @Override
    public void onError(DexterError error) { LogIn.setPermissionsGranted(logIn, false); }
}
