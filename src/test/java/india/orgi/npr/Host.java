package india.orgi.npr;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;

import com.karumi.dexter.DexterActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Does the host's part around the app under Robolectric: a device whose permissions are granted
 * and which has a device id, and starting each activity that the app asks for.
 */
public final class Host {
    /**
     * Only static helpers, so no instances.
     */
    private Host() {
    }

    /**
     * Returns the same application object the app itself sees, so the grants and device id below
     * apply to it.
     */
    public static Application device() {
        // The helper's single instance would otherwise outlive the previous test's application.
        app.db.NprDatabaseHelper.instance = null;
        Application app = RuntimeEnvironment.getApplication();
        // Granting these up front lets the app's permission checks pass without any dialog.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE);
        // Gives the telephony shadow a fixed device id for any code that reads it.
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("356938035643809");
        return app;
    }

    /** Runs the main looper, letting background tasks finish, until the condition holds. */
    public static void runUntil(java.util.function.BooleanSupplier done, long timeoutMs) {
        // The deadline is wall-clock time. The condition is tested before the deadline, so a
        // condition that already holds returns after one idle, even with a timeout of 0.
        long end = System.currentTimeMillis() + timeoutMs;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Idling runs the callbacks that background tasks posted to the main thread. The 20 ms
            // sleep gives their worker threads time to progress between checks.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as an unchecked failure instead of being swallowed.
                throw new RuntimeException(e);
            }
        }
        // One last idle runs whatever was posted after the condition became true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the app started, other than Dexter's permission screen, which is run. */
    public static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        // Each call removes an intent from the shadow's queue, so intents passed over here are
        // gone for later callers. An empty queue ends the loop with null.
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(DexterActivity.class.getName())) {
                // Setting Dexter's activity up and idling lets its permission flow run before the
                // queue is read again.
                Robolectric.buildActivity(DexterActivity.class, intent).setup();
                shadowOf(Looper.getMainLooper()).idle();
            } else {
                return intent;
            }
        }
        return null;
    }

    /** Starts the activity an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            // The intent must name an explicit component. Its class is loaded by name and cast
            // unchecked to the caller's type.
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(cls, intent).setup().get();
            // Runs any Dexter screen the new activity opened during setup. Any other intent this
            // pops is not kept.
            nextStarted();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** Waits for the app to start another activity, and starts it. */
    public static Activity follow(long timeoutMs) {
        // A one-slot array lets the lambda store the intent it found, since a captured local must
        // be effectively final.
        Intent[] next = new Intent[1];
        runUntil(() -> (next[0] = nextStarted()) != null, timeoutMs);
        return start(next[0]);
    }

    /** Holds each upload to the portal stand-in unanswered until the returned latch is released. */
    public static java.util.concurrent.CountDownLatch hangUploads(portal.PortalStandIn portal) {
        java.util.concurrent.CountDownLatch release = new java.util.concurrent.CountDownLatch(1);
        portal.server().createContext("/census2021/census.php", exchange -> {
            try {
                release.await();
            } catch (InterruptedException e) {
                // Restores the interrupt flag and falls through to closing the exchange.
                Thread.currentThread().interrupt();
            }
            exchange.close();
        });
        return release;
    }

    /** Saves a PNG of the activity's window under target/screens/. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A window that was never laid out reports 0, so 1080 by 1920 is used instead.
        int w = root.getWidth() > 0 ? root.getWidth() : 1080, h = root.getHeight() > 0 ? root.getHeight() : 1920;
        // Measuring exactly and laying out at that size makes the drawing independent of any
        // earlier layout.
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        File dir = new File("target/screens");
        // The path is relative to the working directory, and a directory that already exists is
        // fine.
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
