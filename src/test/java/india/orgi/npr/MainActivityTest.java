/*
 * Checks MainActivity's start-up branch: on a first launch it loads the master data into the
 * database and marks MASTER_DATA as copied before opening LogIn, and when both flags are already
 * set it opens LogIn without loading anything. Row counts come from the same NprDatabaseHelper
 * instance the app writes through.
 */
package india.orgi.npr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import app.db.NprDatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static long rows(String table) {
        SQLiteDatabase db = NprDatabaseHelper.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).getReadableDatabase();
        return DatabaseUtils.queryNumEntries(db, table);
    }

    @Test
    public void firstLaunchLoadsMasterDataThenOpensLogIn() {
        Application app = Host.device();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Loading is slow, so Host.follow waits up to 60000 ms for the next activity.
        Activity next = Host.follow(60000);
        assertTrue(next instanceof LogIn);
        assertTrue(app.getSharedPreferences("MASTER_DATA", Context.MODE_PRIVATE).getBoolean("COPIED", false));
        assertEquals(177 + 1, rows("country"));
        assertEquals(6, rows("state"));
        assertEquals(17, rows("district"));
        assertEquals(34, rows("tehsil"));
        // India is the 84th line, the form's position 83.
        assertEquals("India", NprDatabaseHelper.getInstance(app).getCountries(app).get(83));
    }

    @Test
    public void launchWithMasterDataLoadedGoesStraightToLogIn() {
        Application app = Host.device();
        app.getSharedPreferences("MASTER_DATA", Context.MODE_PRIVATE).edit()
                .putBoolean("COPIED", true).putBoolean("COPIED_NEW_MASTER_ONCE", true).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        // LogIn still starts after a delay, so the looper is advanced two seconds before looking
        // for it.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2000, java.util.concurrent.TimeUnit.MILLISECONDS);
        Activity next = Host.start(Host.nextStarted());
        assertTrue(next instanceof LogIn);
        // The empty state table shows that nothing was loaded on this path.
        assertEquals(0, rows("state"));
        assertFalse(next.isFinishing());
    }
}
