/*
 * Opens the LogIn activity from the given MainActivity, then finishes MainActivity so it leaves
 * the back stack.
 */
package app.listeners;

import android.content.Intent;

import india.orgi.npr.LogIn;
import india.orgi.npr.MainActivity;

public class OpenLogInRunnable implements Runnable {
    private final MainActivity activity;

    public OpenLogInRunnable(MainActivity activity) {this.activity = activity; }

    @Override
    public void run() {
        Intent i = new Intent(activity, LogIn.class);
        activity.startActivity(i);
        activity.finish();
    }
}
