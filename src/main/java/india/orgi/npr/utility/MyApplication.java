/*
 * Keeps the process's Application in a static field and registers the connectivity receiver once
 * for the life of the app. A screen becomes the one listener through setConnectivityListener.
 */
package india.orgi.npr.utility;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/**
 * Holds the running application and hands connectivity changes to the screen that listens.
 */
public class MyApplication extends Application {
    private static MyApplication instance;
    public final ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver();

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, because ConnectivityReceiver.isConnected gets the system service through
        // getInstance.
        instance = this;
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static synchronized MyApplication getInstance() {
        return instance;
    }

    public void setConnectivityListener(ConnectivityReceiver.ConnectivityListener listener) {
        // Replaces any earlier listener, so only the last screen to call this is told of changes.
        ConnectivityReceiver.connectivityListener = listener;
    }
}
