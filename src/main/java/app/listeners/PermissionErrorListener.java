/*
 * Handles an error from the permission library's request by marking the SupervisorLogin not
 * connected; the error itself is neither logged nor shown.
 */
package app.listeners;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import india.orgi.npr.SupervisorLogin;

public class PermissionErrorListener implements PermissionRequestErrorListener
{
    public final SupervisorLogin login;

    public PermissionErrorListener(SupervisorLogin supervisorLogin)
    {
        login = supervisorLogin;
    }

    @Override
    public void onError(DexterError dexterError)
    {
        SupervisorLogin.setConnected(login, false);
    }
}
