/*
 * Tests the enumerator's UploadEB screen against a PortalStandIn on a free local port. Each test
 * starts from the first EB downloaded and opened as AssignedEBTest does, marks households complete
 * straight in the database, taps upload and waits for the expected toast. setUp registers ENU001
 * on the portal under DEVICE so the device check passes, unless a test changes it. Completing the
 * EB adds the enumerator's signature and two confirmations; the EB's rows are then copied into its
 * NPR<eb> tables and the app goes back to AssignedEB.
 */
package india.orgi.npr;

import static india.orgi.npr.AssignedEBTest.EB1;
import static india.orgi.npr.AssignedEBTest.rows;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import app.db.NprDatabaseHelper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import portal.PortalStandIn;

/** Upload of the EB through check_imei and census.php, and its completion with the enumerator's signature (issue 7). */
@RunWith(RobolectricTestRunner.class)
public class UploadEBTest {
    /**
     * The uploaded file name must end with this number followed by the user id.
     */
    static final String DEVICE = "356938035643809";
    private PortalStandIn portal;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = Host.device();
        NprDatabaseHelper.instance = null; // the shared helper would keep the previous test's database
        portal = new PortalStandIn(0).start();
        System.setProperty("npr.server", "http://127.0.0.1:" + portal.port());
        portal.users.get("ENU001").imei = DEVICE; // signed in on this device
        app.getSharedPreferences("USER_DATA", Context.MODE_PRIVATE).edit().putString("USER_ID", "ENU001")
                .putBoolean("IS_USER_LOGIN", true).commit();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("LOCATION_PARTICULAR", EB1).commit();
        // Downloads the first EB and opens it from the list's first row, confirming with the
        // dialog's button2.
        AssignedEB list = AssignedEBTest.downloadFirstEb();
        AssignedEBTest.row(list, 0).nextButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.button2).performClick();
        // Takes the started intent; the loop below then empties the for-result queue, so later
        // checks see only what the upload screen starts.
        Host.nextStarted();
        while (shadowOf(list).getNextStartedActivityForResult() != null) ; // HomeScreen
    }

    @After
    public void tearDown() {
        portal.stop();
        System.clearProperty("npr.server");
    }

    private static SQLiteDatabase db() {
        // Always goes through the shared helper reset in setUp, so writes here reach the database
        // the screens read.
        return NprDatabaseHelper.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).getWritableDatabase();
    }

    /** The household form's part: households entered completely (2) with their members (1). */
    private static void completeHouseholds(String... slnos) {
        for (String slno : slnos) {
            // iscompleted_hh 2 and iscompleted_member 1 are the states a successful upload turns
            // into 3 and 2.
            db().execSQL("update npr_2021_hh_details set iscompleted_hh='2' where slnohhd=?", new Object[]{slno});
            db().execSQL("update npr_2021_hh_members_details set iscompleted_member='1' where slnohhd=?", new Object[]{slno});
        }
    }

    private static String query(String sql) {
        // Returns the first column of the first row as a string; stringForQuery throws if no row
        // matches.
        return DatabaseUtils.stringForQuery(db(), sql, null);
    }

    private UploadEB openAndTapUpload() {
        // ENTRY is 1 here, and the click starts the upload at once.
        UploadEB upload = Robolectric.buildActivity(UploadEB.class,
                new Intent(app, UploadEB.class).putExtra("ENTRY", "1")).setup().get();
        upload.findViewById(R.id.uploadEB).performClick();
        return upload;
    }

    /** The enumerator signs on CaptureSignature and its result comes back to the upload screen. */
    private static void signAsEnumerator(UploadEB upload) {
        // A one-element array lets the lambda keep the intent it found.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // Waits up to 10000 ms for the upload screen to ask for the signature, since the click
        // returns before that request.
        Host.runUntil(() -> (started[0] = shadowOf(upload).getNextStartedActivityForResult()) != null, 10000);
        assertEquals(CaptureSignature.class.getName(), started[0].intent.getComponent().getClassName());
        assertTrue(started[0].intent.getBooleanExtra("ENUMERATOR_SIGN", false));
        CaptureSignature sign = Robolectric.buildActivity(CaptureSignature.class, started[0].intent).setup().get();
        sign.signatureView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        sign.signatureView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        sign.signatureView.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 90, 30, 0));
        sign.getSignButton.performClick();
        assertTrue(sign.isFinishing());
        // Delivers the result by hand, after which the upload screen asks the first completion
        // question checked below.
        shadowOf(upload).receiveResult(started[0].intent, shadowOf(sign).getResultCode(), shadowOf(sign).getResultIntent());
        assertEquals(app().getString(R.string.eb_completion_alert1),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    private static Application app() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }

    private static void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // The click's handler runs from the main looper, so it is idled before the next dialog is
        // looked up.
        ShadowLooper.idleMainLooper();
    }

    private static void awaitToast(String text) {
        // Waits up to 20000 ms for this exact text as the latest toast; an older toast with the
        // same text would pass at once, so a second upload resets toasts first.
        Host.runUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 20000);
    }

    private String[] uploads() {
        return portal.uploads.toFile().list();
    }

    @Test
    public void uploadSendsTheDatabaseAndMarksCompletedHouseholdsUploaded() {
        completeHouseholds("0001");
        UploadEB upload = openAndTapUpload();
        assertEquals(app.getString(R.string.location_particular),
                ((android.widget.TextView) upload.findViewById(R.id.textview_navigation_screen)).getText().toString());
        awaitToast("File uploaded Successfully.");
        // Only completed household 0001 moves from 2 to 3; 0002 was never completed and stays at
        // 0.
        assertEquals("3", query("select iscompleted_hh from npr_2021_hh_details where slnohhd='0001'"));
        assertEquals("0", query("select iscompleted_hh from npr_2021_hh_details where slnohhd='0002'"));
        // Three member rows end at 2, moved from the 1 that completeHouseholds wrote.
        assertEquals("3", query("select count(*) from npr_2021_hh_members_details where iscompleted_member='2'"));
        assertEquals(1, uploads().length);
        // Expected name: NPR_2021_, the EB, an 8-digit and a 6-digit number, then DEVICE and
        // ENU001, e.g. NPR_2021_<EB1>_<8 digits>_<6 digits>_356938035643809_ENU001.db.
        assertTrue(uploads()[0], uploads()[0].matches("NPR_2021_" + EB1 + "_\\d{8}_\\d{6}_" + DEVICE + "_ENU001\\.db"));
        // No .db file is left in the NPR_2021 folder on external storage.
        assertArrayEquals(new String[0], new File(Environment.getExternalStorageDirectory(), "NPR_2021").list((d, n) -> n.endsWith(".db")));
        // Uploading alone does not complete the EB.
        assertEquals("0", query("select is_eb_completed from EB_TABLE where eb_no='" + EB1 + "'"));
    }

    @Test
    public void completingTheEbUploadsSignsInAgainAndKeepsItsTables() {
        // With all three households complete, the upload asks for the enumerator's signature
        // before sending.
        completeHouseholds("0001", "0002", "0003");
        UploadEB upload = openAndTapUpload();
        signAsEnumerator(upload);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(app.getString(R.string.eb_completion_alert2),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        answer(AlertDialog.BUTTON_POSITIVE);
        awaitToast(app.getString(R.string.eb_mark_as_completed));
        // The NPR<EB1>HH copy can appear after the toast, so the test waits for the table to exist
        // in sqlite_master.
        Host.runUntil(() -> rows("sqlite_master where name='NPR" + EB1 + "HH'") == 1, 10000);
        // One more second of looper time lets the screen start AssignedEB and finish.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(AssignedEB.class.getName(), Host.nextStarted().getComponent().getClassName());
        assertTrue(upload.isFinishing());

        assertEquals(1, uploads().length);
        assertEquals("1", query("select is_eb_completed from EB_TABLE where eb_no='" + EB1 + "'"));
        assertNotNull(query("select eb_Completion_date from EB_TABLE where eb_no='" + EB1 + "'"));
        // More than 100 bytes shows the drawn signature was stored, not an empty value.
        assertTrue(Long.parseLong(query("select length(enumerator_sign) from EB_TABLE where eb_no='" + EB1 + "'")) > 100);
        // Three households and their six members copied into the EB's own tables.
        assertEquals(3, rows("NPR" + EB1 + "HH"));
        assertEquals(6, rows("NPR" + EB1 + "MEMBER"));
        // Each default is the opposite of the expected value, so these pass only if completion
        // wrote the key.
        assertFalse(app.getSharedPreferences("MASTER_DATA_DOWNLOADED", 0).getBoolean("DOWNLOADED1", true));
        assertEquals("", app.getSharedPreferences("MASTER_DATA_DOWNLOADED", 0).getString("EB", "x"));
        assertFalse(app.getSharedPreferences("USER_DATA", 0).getBoolean("EB_CHOOSED", true));
        assertFalse(app.getSharedPreferences("NEW_EB", 0).getBoolean("STARTED", true));
        // LOCATION_PARTICULAR now holds EB1 and a second EB number joined by a separator, compared
        // as one exact string.
        assertEquals(EB1 + "\u201a\u2017\u201a090100100010001000200",
                PreferenceManager.getDefaultSharedPreferences(app).getString("LOCATION_PARTICULAR", ""));
    }

    @Test
    public void answeringNoToEitherDialogUploadsWithoutCompleting() {
        completeHouseholds("0001", "0002", "0003");
        UploadEB upload = openAndTapUpload();
        signAsEnumerator(upload);
        // No at the first question skips completion and uploads as usual.
        answer(AlertDialog.BUTTON_NEGATIVE);
        awaitToast("File uploaded Successfully.");
        // Two uploads within one second share a file name, so each is counted and cleared.
        assertEquals(1, uploads().length);
        new java.io.File(portal.uploads.toFile(), uploads()[0]).delete();

        ShadowToast.reset();
        upload.findViewById(R.id.uploadEB).performClick();
        signAsEnumerator(upload);
        answer(AlertDialog.BUTTON_POSITIVE);
        // Yes then No: a No at the second question alone keeps the EB incomplete.
        answer(AlertDialog.BUTTON_NEGATIVE);
        awaitToast("File uploaded Successfully.");

        assertEquals(1, uploads().length);
        // After both routes the EB is still incomplete, its downloaded and chosen flags stay set,
        // and the screen stays open.
        assertEquals("0", query("select is_eb_completed from EB_TABLE where eb_no='" + EB1 + "'"));
        assertTrue(app.getSharedPreferences("MASTER_DATA_DOWNLOADED", 0).getBoolean("DOWNLOADED1", false));
        assertTrue(app.getSharedPreferences("USER_DATA", 0).getBoolean("EB_CHOOSED", false));
        assertFalse(upload.isFinishing());
    }

    @Test
    public void hungUploadIsCancelledAfterTwentySeconds() throws Exception {
        java.util.concurrent.CountDownLatch release = Host.hangUploads(portal);
        UploadEB upload = openAndTapUpload();
        // The timeout task exists only once the upload is under way, so it is awaited before the
        // clock moves.
        Host.runUntil(() -> UploadEB.getTimeoutTask(upload) != null, 10000);
        // Moving the clock by exactly the screen's timeout makes it fire without real waiting.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(UploadEB.getTimeoutSeconds(upload)));
        ShadowLooper.idleMainLooper();
        // The held request is released afterwards so the background work can end.
        release.countDown();
        awaitToast("Connected network is slow,Please try again later...");
        assertEquals(0, uploads().length);
        assertEquals(0, upload.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Test
    public void wrongImeiUploadsNothing() {
        portal.users.get("ENU001").imei = "861234567890123"; // signed in since on another device
        completeHouseholds("0001");
        openAndTapUpload();
        awaitToast(app.getString(R.string.device_is_de_registered_so_not_allowed_yo_upload));
        // The refused upload leaves 0001 at 2 rather than moving it to 3.
        assertEquals("2", query("select iscompleted_hh from npr_2021_hh_details where slnohhd='0001'"));
        assertEquals(0, uploads().length);
    }

    @Test
    public void refusedUploadShowsThePortalsMessage() {
        // With the portal's key changed, the portal refuses the upload and the toast carries its
        // refusal text.
        portal.key = "ROTATED_KEY";
        openAndTapUpload();
        awaitToast("Failed to upload File- invalid key");
        assertEquals(0, uploads().length);
        // No local .db copy is left behind either.
        assertArrayEquals(new String[0], new File(Environment.getExternalStorageDirectory(), "NPR_2021").list((d, n) -> n.endsWith(".db")));
    }
}
