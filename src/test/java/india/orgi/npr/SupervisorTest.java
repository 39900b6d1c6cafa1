/*
 * Tests the supervisor's review and upload screens from start to finish against a PortalStandIn on
 * a free local port, with a fresh NprDatabaseHelper for each test. Each test first seeds the
 * database and preferences through enumeratorUploadedEb. That helper chooses between a completed
 * EB, whose rows sit in the NPR<eb> tables, and an active one that keeps the live tables. The test
 * then opens Supervisor_View and follows each activity it starts through Host. Small helpers read
 * columns back from the database, idle the main looper so RecyclerView rows and dialog clicks
 * settle, and wait for the upload AsyncTask to end.
 */
package india.orgi.npr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.db.NprDatabaseHelper;
import app.household.ui.EbListAdapter;
import app.household.ui.HouseholdAdapter2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import portal.PortalStandIn;

/**
 * The supervisor's side on the enumerator's device: an EB whose households the enumerator has
 * uploaded, listed in Supervisor_View, reviewed in SupervisorMemberDetails and uploaded from
 * SupervisorUploadEB to the portal stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class SupervisorTest {
    /**
     * MEMBER_TABLE is derived from this value so the test reads and writes the same table that
     * createBackupTables(EB) fills.
     */
    static final String EB = "090100100010001000100";
    static final String MEMBER_TABLE = "NPR" + EB + "MEMBER";
    /**
     * Compared verbatim with the details screen's remark text for household 0003.
     */
    static final String REMARK = "Head away at work";

    /**
     * All four are rebuilt for every test; viewController is set by openView and lets a test pause
     * and resume the list screen.
     */
    Application app;
    NprDatabaseHelper db;
    PortalStandIn portal;
    ActivityController<Supervisor_View> viewController;

    @Before
    public void setUp() throws Exception {
        // Clears the singleton so getInstance builds a helper on this test's application rather
        // than reusing the previous test's database.
        NprDatabaseHelper.instance = null;
        app = Host.device();
        db = NprDatabaseHelper.getInstance(app);
        // Port 0 lets the server take any free port; port() reads it back so npr.server points at
        // it before any screen opens.
        portal = new PortalStandIn(0).start();
        System.setProperty("npr.server", "http://127.0.0.1:" + portal.port());
    }

    @After
    public void tearDown() {
        // Stops the server and clears the property so neither carries into the next test in the
        // same JVM.
        portal.stop();
        System.clearProperty("npr.server");
    }

    /**
     * The enumerator's device after its upload: three households of two members each, at
     * iscompleted_hh 3 and iscompleted_member 2. A completed EB is no longer active and its rows
     * are copied to NPR<eb>HH / NPR<eb>MEMBER; otherwise it stays the active EB. Household 0002 is
     * reviewed OK; 0003 has a remark and went up in an earlier supervisor upload.
     */
    void enumeratorUploadedEb(boolean completed) {
        // Both preference files name the same EB, and the user ids are ENU001 and SUP001, so every
        // screen that reads them agrees.
        app.getSharedPreferences("USER_DATA", 0).edit().putString("USER_ID_LOCATION_PARTICULAR", EB)
                .putString("USER_ID", "ENU001").commit();
        app.getSharedPreferences("USER_DATA_SUP", 0).edit().putString("USER_ID_SUP", "SUP001").commit();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("LOCATION_PARTICULAR", EB)
                .putString("LOCATION_PARTICULAR_SUP", EB).commit();
        // The EB_TABLE row must exist before members are inserted and before ebColumn reads it.
        db.insertEb(EB);
        for (String hh : new String[]{"0001", "0002", "0003"}) {
            for (String member : new String[]{"001", "002"}) {
                // A member as the entry form saves it: every field answered.
                Map<String, String> data = new HashMap<>();
                // Fields a form may leave blank are stored as empty strings rather than left out
                // of the map.
                for (String key : ("Aadhaar CensusHouseNo DL Mobile NewCensusHouseHoldNo PanCard Passport VoterID SpouseName"
                        + " PermanentAddress1 PermanentAddress2 PermanentPinCode PresentAddress1 PresentAddress2 PresentAddressPincode").split(" ")) {
                    data.put(key, "");
                }
                // Builds keys such as FatherCountry, FatherState and FatherDistrict for each of
                // the five places, all with the same three values.
                for (String place : new String[]{"Father", "Mother", "LastResidence", "Permanent", "MemberBirth"}) {
                    data.put(place + "Country", "India");
                    data.put(place + "State", "09");
                    data.put(place + "District", "01");
                }
                data.put("PermanentSubDistrict", "001");
                data.put("FatherDob", "1950-01-01");
                data.put("MotherDob", "1955-01-01");
                data.put("FatherName", "Father " + hh);
                data.put("MotherName", "Mother " + hh);
                data.put("Nationality", "Indian");
                data.put("SinceBirthDuration", "40");
                data.put("Education", "Graduate");
                data.put("Occupation", "1");
                data.put("MaritalStatus", "2");
                data.put("StateCode", "09");
                data.put("DistrictCode", "01");
                data.put("TehsilCode", "001");
                data.put("TownCode", "0001");
                data.put("WardCode", "0001");
                data.put("MemberName", "Member " + hh + member);
                data.put("MemberDOB", "1980-01-15");
                data.put("Gender", "1");
                // Member 001 gets relationship 1 and member 002 gets 2, so the first member is the
                // one the list shows as head, e.g. Member 0001001 in row 0.
                data.put("Relationship", member.equals("001") ? "1" : "2");
                // Three households times two members gives six calls, so each household ends up
                // with two member rows.
                db.insertMemberAndHousehold(app, "0001", "00", hh, member, "ENU001", data);
            }
        }
        // Runs for every household before any supervisor state is added, so all three count as
        // uploaded by the enumerator.
        db.markHouseholdsUploaded(app);
        for (String hh : new String[]{"0001", "0002", "0003"}) db.setHHMemberUpload(app, hh);
        // Completed: the backup tables are created first and the review marks then go to
        // MEMBER_TABLE, which the chooser view reads, as chooserViewReloadsOnResume shows.
        if (completed) {
            db.markEbCompleted("0001");
            db.createBackupTables(EB);
            // 0002 gets the OK review and 0003 gets REMARK with SUP001 as reviewer.
            db.updateHouseholdExtras("0002", "SUP001", MEMBER_TABLE);
            db.markHouseholdUpdated("0003", REMARK, "SUP001", MEMBER_TABLE);
            // extra34 set on 0003 makes its details screen hide OK and Remark; the upload later
            // sets it to 1 on other reviewed households.
            db.markExtra34Set(MEMBER_TABLE, "0003");
        } else {
            db.setActiveEb(EB);
            db.markHouseholdDone("0002", "SUP001");
            db.updateMemberExtras("0003", REMARK, "SUP001");
            db.setMemberExtra34("0003");
        }
    }

    /** The screen as the EB list's arrow opens it. */
    Supervisor_View openView(boolean chooser) {
        Intent intent = new Intent(app, Supervisor_View.class);
        intent.putExtra("CHOOSED_EB", EB);
        // true makes the screen read the completed EB's backup tables, false the live tables of
        // the active EB, as the two reload tests show.
        intent.putExtra("SUP_EB_TABLE_CHOOSER", chooser);
        // setup() runs create, start and resume, so the list is loaded before the activity is
        // returned.
        viewController = Robolectric.buildActivity(Supervisor_View.class, intent).setup();
        return viewController.get();
    }

    static HouseholdAdapter2.HouseholdViewHolder row(Supervisor_View view, int position) {
        // RecyclerView lays out its rows through posted work, so the looper is idled first;
        // without it findViewHolderForAdapterPosition can return null.
        shadowOf(Looper.getMainLooper()).idle();
        return (HouseholdAdapter2.HouseholdViewHolder) view.recyclerView.findViewHolderForAdapterPosition(position);
    }

    /** A dialog button pressed; AlertDialog delivers the click through the main looper. */
    static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static SupervisorMemberDetails openHousehold(Supervisor_View view, int position) {
        // The row's more button starts SupervisorMemberDetails; Host.nextStarted takes that intent
        // and Host.start builds the activity from it.
        row(view, position).moreButton.performClick();
        return (SupervisorMemberDetails) Host.start(Host.nextStarted());
    }

    /** The values of one column over the household's rows. */
    List<String> column(String table, String hh, String name) {
        List<String> values = new ArrayList<>();
        // Table and column names are concatenated because SQL cannot bind identifiers; only the
        // household number is bound. Each member row of the household adds one value.
        try (Cursor c = db.getReadableDatabase().rawQuery("SELECT " + name + " FROM " + table + " WHERE slnohhd = ?", new String[]{hh})) {
            while (c.moveToNext()) values.add(c.getString(0));
        }
        return values;
    }

    String ebColumn(String name) {
        // Expects the single EB_TABLE row that insertEb created for EB; with no row, getString
        // after moveToFirst would have nothing to read.
        try (Cursor c = db.getReadableDatabase().rawQuery("SELECT " + name + " FROM EB_TABLE WHERE eb_no = ?", new String[]{EB})) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    int colour(int res) {
        // Resolves the resource to the ARGB int that getCurrentTextColor returns, so the two
        // compare directly.
        return app.getResources().getColor(res);
    }

    static void waitForUpload(SupervisorUploadEB upload) {
        // upload.task.task is the AsyncTask inside the screen's upload task; Host.runUntil polls
        // its status, with a 20000 ms limit, until it reports FINISHED.
        Host.runUntil(() -> upload.task.task.getStatus() == AsyncTask.Status.FINISHED, 20000);
    }

    @Test
    public void viewListsTheEbsHouseholdsColouredByReviewAndARowOpensItsMembers() {
        enumeratorUploadedEb(true);
        Supervisor_View view = openView(true);

        // One row per household, in order 0001, 0002, 0003.
        assertEquals("Total Records - 3", view.textViewTotalRecords.getText().toString());
        assertEquals("Old - 0001", row(view, 0).householdNumber.getText().toString());
        assertEquals("Member 0001001", row(view, 0).headName.getText().toString());
        // The stored 1980-01-15 is shown day first, as 15-01-1980.
        assertEquals("15-01-1980", row(view, 0).headDob.getText().toString());
        // Colour follows review state: 0001, not reviewed, is red; 0002, marked OK, is green;
        // 0003, remarked and already uploaded, is deep purple.
        assertEquals(colour(R.color.red), row(view, 0).headName.getCurrentTextColor());
        assertEquals(colour(R.color.green), row(view, 1).headName.getCurrentTextColor());
        assertEquals(colour(R.color.deep_purple_900), row(view, 2).headName.getCurrentTextColor());

        SupervisorMemberDetails details = openHousehold(view, 0);
        assertEquals("0001", details.getIntent().getStringExtra("HH_NO"));
        assertEquals("Household No- 0001", details.householdNoText.getText().toString());
        assertEquals("Block No- 0001", details.ebNumberText.getText().toString());
        assertEquals("Total Members- 2", details.totalMembersText.getText().toString());
        assertEquals(2, details.adapter.getItemCount());
        // Household 0001 has no review yet, so both review buttons show.
        assertEquals(View.VISIBLE, details.okButton.getVisibility());
        assertEquals(View.VISIBLE, details.remarkButton.getVisibility());
    }

    /** A head renamed while the screen is away shows on its return, in both modes. */
    void resumeShowsTheRenamedHead(boolean chooser, String table) {
        enumeratorUploadedEb(chooser);
        Supervisor_View view = openView(chooser);
        viewController.pause();
        // Writes straight to the table the chosen mode reads, bypassing the helper's methods.
        db.getWritableDatabase().execSQL("UPDATE " + table + " SET name = 'Renamed Head' WHERE slnohhd = '0001' AND slnomember = '001'");
        viewController.resume();
        assertEquals("Renamed Head", row(view, 0).headName.getText().toString());
    }

    @Test
    public void chooserViewReloadsOnResume() {
        resumeShowsTheRenamedHead(true, MEMBER_TABLE);
    }

    @Test
    public void pendingViewReloadsOnResume() {
        resumeShowsTheRenamedHead(false, "npr_2021_hh_members_details");
    }

    @Test
    public void reviewWritesOkOrRemarkToEveryRowAndTheUploadedRemarkShowsReadOnly() {
        enumeratorUploadedEb(false);
        // Pending mode, so every review lands in the live members table.
        String live = "npr_2021_hh_members_details";
        Supervisor_View view = openView(false);
        assertEquals("Total Records - 3", view.textViewTotalRecords.getText().toString());

        SupervisorMemberDetails details = openHousehold(view, 0);
        // OK writes to every member row of the household and closes the details screen at once.
        details.okButton.performClick();
        assertTrue(details.isFinishing());
        assertEquals(List.of("OK", "OK"), column(live, "0001", "extra37"));
        assertEquals(List.of("SUP001", "SUP001"), column(live, "0001", "extra35"));
        // extra36 is checked only on the second member to show that the write reached rows beyond
        // the first.
        assertFalse(column(live, "0001", "extra36").get(1).isEmpty());

        details = openHousehold(view, 1);
        details.remarkButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("  Door locked, neighbour confirmed ");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertTrue(details.isFinishing());
        assertEquals(List.of("Door locked, neighbour confirmed", "Door locked, neighbour confirmed"), column(live, "0002", "extra38"));
        // A remark leaves extra37 empty instead of writing OK, while extra35 still records SUP001.
        assertEquals(List.of("", ""), column(live, "0002", "extra37"));
        assertEquals(List.of("SUP001", "SUP001"), column(live, "0002", "extra35"));
        // Back on the list the reviewed rows turn green.
        viewController.pause().resume();
        assertEquals(colour(R.color.green), row(view, 0).headName.getCurrentTextColor());

        // Household 0003 carries extra34, so the details screen shows the stored remark as text
        // and hides both buttons.
        details = openHousehold(view, 2);
        assertEquals(View.GONE, details.okButton.getVisibility());
        assertEquals(View.GONE, details.remarkButton.getVisibility());
        assertEquals(View.VISIBLE, details.remarkText.getVisibility());
        assertEquals(REMARK, details.remarkText.getText().toString());
    }

    @Test
    public void remarkShorterThanThreeIsRefusedAndTheFieldTakesAtMostSixty() {
        enumeratorUploadedEb(true);
        Supervisor_View view = openView(true);
        SupervisorMemberDetails details = openHousehold(view, 0);

        details.remarkButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(" ab ");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(app.getString(R.string.sup_remark_length), ShadowToast.getTextOfLatestToast());
        assertFalse(details.isFinishing());
        // Nothing was written, so SUP001 is absent from extra35.
        assertFalse(column(MEMBER_TABLE, "0001", "extra35").contains("SUP001"));

        details.remarkButton.performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Longer than sixty characters; only its first 60 survive, and both member rows store that
        // cut text.
        String seventy = "Members listed twice in the register, check with the enumerator today";
        ((EditText) shadowOf(dialog).getView()).setText(seventy);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertTrue(details.isFinishing());
        assertEquals(List.of(seventy.substring(0, 60), seventy.substring(0, 60)), column(MEMBER_TABLE, "0001", "extra38"));
        assertEquals(List.of("SUP001", "SUP001"), column(MEMBER_TABLE, "0001", "extra35"));
    }

    @Test
    public void reviewedCompleteEbIsSignedAndUploadedWithCompletionThenEbListAndLogIn() throws Exception {
        enumeratorUploadedEb(true);
        Supervisor_View view = openView(true);
        // With 0001 now reviewed all three households are reviewed, which is what makes the upload
        // button ask the completion question.
        openHousehold(view, 0).okButton.performClick();

        // All reviewed and the EB complete: the completion question; No uploads without it.
        view.uploadButton.performClick();
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.eb_completion_alert1), shadowOf(first).getMessage().toString());
        // No skips the second question and the signature: the upload screen starts at once with
        // ebCompletion false.
        press(first, DialogInterface.BUTTON_NEGATIVE);
        Intent plain = Host.nextStarted();
        assertEquals(SupervisorUploadEB.class.getName(), plain.getComponent().getClassName());
        // The default is true, so the assertion also fails if the extra is missing.
        assertFalse(plain.getBooleanExtra("ebCompletion", true));

        view.uploadButton.performClick();
        // Yes leads to a second confirmation, and only Yes there goes on to the supervisor's
        // signature.
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.eb_completion_alert2), shadowOf(second).getMessage().toString());
        press(second, DialogInterface.BUTTON_POSITIVE);
        Intent signIntent = Host.nextStarted();
        SupervisorCaptureSignature sign = Host.start(signIntent);
        assertEquals("Sign By Supervisor", sign.signByText.getText().toString());
        // Down, move and up draw one stroke, so the signature is not blank when getSignButton
        // saves it.
        sign.signature.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        sign.signature.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 80, 60, 0));
        sign.signature.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 120, 40, 0));
        sign.getSignButton.performClick();
        assertTrue(sign.isFinishing());
        // A non-empty SUPERVISOR.png shows the stroke was written to disk, not only drawn.
        assertTrue(new java.io.File(sign.saveDirPath + "SUPERVISOR.png").length() > 0);
        // Robolectric does not hand results back on its own, so the signature screen's result is
        // delivered to Supervisor_View by hand; the list screen then starts the upload screen.
        shadowOf(view).receiveResult(signIntent, shadowOf(sign).getResultCode(), shadowOf(sign).getResultIntent());

        Intent next = Host.nextStarted();
        // The default is false, so only an explicit true passes.
        assertTrue(next.getBooleanExtra("ebCompletion", false));
        SupervisorUploadEB upload = Host.start(next);
        upload.uploadButton.performClick();
        waitForUpload(upload);

        // One upload brings the completion toast, supervisor_is_eb_completed 1 in EB_TABLE, and
        // extra34 1 on the household reviewed in this test.
        assertEquals(app.getString(R.string.eb_mark_as_completed), ShadowToast.getTextOfLatestToast());
        assertEquals("1", ebColumn("supervisor_is_eb_completed"));
        assertEquals(List.of("1", "1"), column(MEMBER_TABLE, "0001", "extra34"));
        // The portal got the database with the completion in it; the device's copy is gone.
        java.io.File[] uploaded = portal.uploads.toFile().listFiles();
        assertEquals(1, uploaded.length);
        // Only the NPR_2021_ prefix and the EB number are checked; the rest of the name is left
        // open.
        assertTrue(uploaded[0].getName().startsWith("NPR_2021_" + EB + "_"));
        // The portal's copy is opened read-only to show the completion flag was written before the
        // file was sent.
        try (SQLiteDatabase copy = SQLiteDatabase.openDatabase(uploaded[0].getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = copy.rawQuery("SELECT supervisor_is_eb_completed FROM EB_TABLE", null)) {
            c.moveToFirst();
            assertEquals("1", c.getString(0));
        }
        assertEquals(0, new java.io.File(Environment.getExternalStorageDirectory(), "NPR_2021").list((dir, name) -> name.endsWith(".db")).length);
        // The EB list now shows this EB purple, without its arrow; Close leads to LogIn.
        AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
        // The EB list dialog is the latest AlertDialog, and its RecyclerView and Close button are
        // found by id inside it.
        RecyclerView ebs = list.findViewById(R.id.recycler_view1);
        EbListAdapter.EbViewHolder eb = (EbListAdapter.EbViewHolder) ebs.findViewHolderForAdapterPosition(0);
        assertEquals(EB, eb.title.getText().toString());
        assertEquals(colour(R.color.deep_purple_900), eb.title.getCurrentTextColor());
        // The arrow is INVISIBLE, not GONE, so the finished EB can no longer be opened from the
        // list.
        assertEquals(View.INVISIBLE, eb.next.getVisibility());
        list.findViewById(R.id.buttonExit).performClick();
        assertEquals(LogIn.class.getName(), Host.nextStarted().getComponent().getClassName());
        assertTrue(upload.isFinishing());
    }

    @Test
    public void uploadWithHouseholdsUnreviewedGoesWithoutCompletionAndMarksTheReviewedOnes() {
        enumeratorUploadedEb(true);
        Supervisor_View view = openView(true);
        // With 0001 still not reviewed there is no completion question; the upload screen starts
        // straight away.
        view.uploadButton.performClick();
        Intent next = Host.nextStarted();
        assertFalse(next.getBooleanExtra("ebCompletion", true));
        // ENTRY is 3 on this route, and the upload screen's header then reads sup_view.
        assertEquals("3", next.getStringExtra("ENTRY"));
        SupervisorUploadEB upload = Host.start(next);
        assertEquals(app.getString(R.string.sup_view), upload.headerTitle.getText().toString());

        upload.uploadButton.performClick();
        waitForUpload(upload);

        assertEquals("File uploaded Successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, portal.uploads.toFile().list().length);
        // Only households reviewed before the upload get extra34 1; 0001 does not, and the EB
        // stays incomplete.
        assertEquals(List.of("1", "1"), column(MEMBER_TABLE, "0002", "extra34"));
        assertFalse(column(MEMBER_TABLE, "0001", "extra34").contains("1"));
        assertEquals(0, db.getSupervisorEbCompleted(EB));
        // Without completion the upload screen stays open for another try.
        assertFalse(upload.isFinishing());
    }

    @Test
    public void uploadOfflineShowsTheSnackbarAndAFailedConnectionIsReported() {
        SupervisorUploadEB upload = openPlainUpload();

        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // A null active network counts as offline: no task is created and only the snackbar
        // appears.
        shadowOf(cm).setActiveNetworkInfo(null);
        upload.uploadButton.performClick();
        assertEquals(null, upload.task);
        // Idling 500 ms of looper time lets the snackbar's posted show run before its text view is
        // looked up.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        TextView snack = upload.coordinatorLayout.findViewById(R.id.snackbar_text);
        assertEquals("Sorry! Not connected to internet", snack.getText().toString());

        // Back online but with the server stopped, the connection fails, the general failure toast
        // shows and no household is marked.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        portal.stop();
        upload.uploadButton.performClick();
        waitForUpload(upload);
        assertEquals("Failed to upload File,Please check your internet connection.", ShadowToast.getTextOfLatestToast());
        assertFalse(column(MEMBER_TABLE, "0002", "extra34").contains("1"));
    }

    /**
     * Seeds a completed EB in which 0001 is not reviewed, so the upload button opens
     * SupervisorUploadEB directly, with no dialogs.
     */
    SupervisorUploadEB openPlainUpload() {
        enumeratorUploadedEb(true);
        openView(true).uploadButton.performClick();
        return Host.start(Host.nextStarted());
    }

    @Test
    public void hungUploadIsCancelledAndTheScreenTakesTouchesAgain() {
        // The latch is counted down only after the timeout has been driven, so the upload is still
        // outstanding when timeoutSeconds pass.
        java.util.concurrent.CountDownLatch release = Host.hangUploads(portal);
        SupervisorUploadEB upload = openPlainUpload();
        upload.uploadButton.performClick();
        // Advancing the clock by exactly timeoutSeconds and idling the looper fires the timeout
        // without real waiting.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(upload.timeoutSeconds));
        ShadowLooper.idleMainLooper();
        // Releasing afterwards lets the background task end, so waitForUpload can return.
        release.countDown();
        waitForUpload(upload);
        assertEquals("Connected network is slow,Please try again later...", ShadowToast.getTextOfLatestToast());
        assertEquals(0, upload.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Test
    public void databaseCopyFailingPartWayIsNotUploaded() {
        SupervisorUploadEB upload = openPlainUpload();
        // A CensusHelper subclass whose copyFile writes 100 bytes, closes the output and then
        // fails, leaving a partial file behind.
        upload.uploader = new app.census.CensusHelper(upload) {
            @Override
            public void copyFile(java.io.FileInputStream in, java.io.FileOutputStream out) throws java.io.IOException {
                out.write(new byte[100]);
                out.close();
                throw new java.io.IOException("No space left on device");
            }
        };
        upload.uploadButton.performClick();
        waitForUpload(upload);
        assertEquals("Failed to upload File,Please check your internet connection.", ShadowToast.getTextOfLatestToast());
        // No file reached the portal and no household was marked, so the partial copy was never
        // sent.
        assertEquals(0, portal.uploads.toFile().list().length);
        assertFalse(column(MEMBER_TABLE, "0002", "extra34").contains("1"));
    }

    @Test
    public void exitAsksFirstNoStaysYesLeaves() {
        enumeratorUploadedEb(true);
        Supervisor_View view = openView(true);
        // Back opens the exit question instead of finishing.
        view.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.to_exit_from_app), shadowOf(dialog).getMessage().toString());
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(view.isFinishing());
        // No dismisses the dialog and keeps the list screen open.
        assertFalse(dialog.isShowing());

        view.onBackPressed();
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(view.isFinishing());
    }
}
