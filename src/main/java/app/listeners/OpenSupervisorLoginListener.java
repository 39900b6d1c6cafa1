/*
 * Click listener for the LogIn screen that starts SupervisorLogin and then finishes the LogIn
 * instance it was built with, so going back from SupervisorLogin does not return to that instance.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import india.orgi.npr.LogIn;
import india.orgi.npr.SupervisorLogin;

public class OpenSupervisorLoginListener implements View.OnClickListener {
    private final LogIn logIn;

    public OpenSupervisorLoginListener(LogIn logIn) {
        this.logIn = logIn;
    }

    @Override
    public void onClick(View v) {
        // LogIn is finished so that a fresh one, reading the stored login data again, follows.
        logIn.startActivity(new Intent(logIn, SupervisorLogin.class));
        logIn.finish();
    }
}
