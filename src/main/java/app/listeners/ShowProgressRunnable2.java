package app.listeners;

import india.orgi.npr.MainActivity;

/**
 * Shows MainActivity's progress dialog when run; as a Runnable, it can be posted to run later.
 */
public class ShowProgressRunnable2 implements Runnable
{
    private final MainActivity activity;

    public ShowProgressRunnable2(MainActivity activity) {this.activity = activity;}

    @Override
    public void run() {activity.progressDialog.show();}
}
