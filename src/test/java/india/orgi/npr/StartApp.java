/*
 * Drives the app from MainActivity, as the launcher starts it, to whatever screen it settles on
 * within 60000 ms. Host.device readies the device first. The test then captures the first screen,
 * lets Host.follow chase the activities started after it, and captures and prints the screen it
 * reached.
 */
package india.orgi.npr;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the launcher does and runs it until the login screen shows, saving a PNG of
 * each screen it passes under target/screens/. Run with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Host.device();
        // setup() runs create, start and resume, so the first screenshot shows MainActivity fully
        // laid out.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.screenshot(activity, "1-MainActivity");
        activity = Host.follow(60000);
        Host.screenshot(activity, "2-" + activity.getClass().getSimpleName());
        System.out.println("Reached " + activity.getClass().getName());
    }
}
