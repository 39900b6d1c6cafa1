/*
 * Dialog button handler that cancels the dialog, then has SupervisorLogin open the app's settings,
 * whichever button was pressed.
 */
package app.listeners;

import android.content.DialogInterface;

import india.orgi.npr.SupervisorLogin;

public class CancelLoginDialogListener implements DialogInterface.OnClickListener
{
    public final SupervisorLogin login;

    public CancelLoginDialogListener(SupervisorLogin supervisorLogin)
    {
        login = supervisorLogin;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
        SupervisorLogin.openAppSettings(login);
    }
}
