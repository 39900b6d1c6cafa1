/*
 * Closes the clicked dialog by cancelling it; the LogIn passed to the constructor is not stored.
 */
package app.listeners;

import android.content.DialogInterface;

import india.orgi.npr.LogIn;

public class DismissDialogListener2 implements DialogInterface.OnClickListener {

    public DismissDialogListener2(LogIn logIn) { }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) { dialogInterface.cancel(); }
}
