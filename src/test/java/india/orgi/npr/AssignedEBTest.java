package india.orgi.npr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.db.NprDatabaseHelper;
import app.household.ui.EbListAdapter2;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import portal.PortalStandIn;

/** The EB list, its download through censusdn.php, a new EB, the confirmation, the home screen (issue 4) and its HH summary list (issue 11). */
@RunWith(RobolectricTestRunner.class)
public class AssignedEBTest {
    /**
     * The two allotted EB codes written into LOCATION_PARTICULAR; row titles and stored selections
     * are compared against them verbatim.
     */
    static final String EB1 = "090100100010001000100", EB2 = "090100100010001000200";
    /**
     * Started fresh in every setUp; its port is read back after start rather than fixed.
     */
    private PortalStandIn portal;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = Host.device();
        NprDatabaseHelper.instance = null; // the shared helper would keep the previous test's database
        portal = new PortalStandIn(0).start();
        System.setProperty("npr.server", "http://127.0.0.1:" + portal.port());
        // commit() writes synchronously, so the login and EB list exist before any activity is
        // built in the test.
        app.getSharedPreferences("USER_DATA", Context.MODE_PRIVATE).edit().putString("USER_ID", "ENU001")
                .putBoolean("IS_USER_LOGIN", true).commit();
        // Both codes are joined by a separator in one string; the list test expects exactly two
        // rows, one per code, in this order.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("LOCATION_PARTICULAR", EB1 + "\u201a\u2017\u201a" + EB2).commit();
    }

    @After
    public void tearDown() {
        // Clearing the property as well keeps a stopped server's port from leaking into the next
        // test.
        portal.stop();
        System.clearProperty("npr.server");
    }

    /**
     * Static, so it takes the application from RuntimeEnvironment instead of the app field; it
     * always goes through the shared helper the app itself uses.
     */
    static long rows(String table) {
        return DatabaseUtils.queryNumEntries(NprDatabaseHelper.getInstance(
                org.robolectric.RuntimeEnvironment.getApplication()).getReadableDatabase(), table);
    }

    /**
     * RecyclerView binds rows on a later layout pass, so this waits through Host.runUntil, with a
     * limit of 5000, until a holder exists at the position, then casts it to reach its title and
     * buttons.
     */
    static EbListAdapter2.EbViewHolder row(AssignedEB list, int position) {
        Host.runUntil(() -> list.recyclerView.findViewHolderForAdapterPosition(position) != null, 5000);
        return (EbListAdapter2.EbViewHolder) list.recyclerView.findViewHolderForAdapterPosition(position);
    }

    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Taps the download icon of the first EB and waits for the import to end. */
    static AssignedEB downloadFirstEb() {
        // setup() takes the activity through create, start and resume, so the list is on screen
        // before the row is looked up.
        AssignedEB list = Robolectric.buildActivity(AssignedEB.class).setup().get();
        row(list, 0).downloadButton.performClick();
        // The wait runs up to 20000 for the success toast; String.valueOf turns the null seen
        // before any toast into "null", so startsWith never throws.
        Host.runUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("EB DOWNLOADED"), 20000);
        return list;
    }

    @Test
    public void listShowsAllottedEbsAndNextNeedsADownload() {
        AssignedEB list = Robolectric.buildActivity(AssignedEB.class).setup().get();
        assertEquals(2, list.recyclerView.getAdapter().getItemCount());
        assertEquals(EB1, row(list, 0).titleView.getText().toString());
        assertEquals(EB2, row(list, 1).titleView.getText().toString());
        // Next before any download is refused, yet the tapped EB is already stored as
        // USER_ID_LOCATION_PARTICULAR, as the last assertion shows.
        row(list, 0).nextButton.performClick();
        assertEquals("Kindly download EB to continue", ShadowToast.getTextOfLatestToast());
        assertEquals(EB1, prefs("USER_DATA").getString("USER_ID_LOCATION_PARTICULAR", ""));
    }

    @Test
    public void downloadImportsTheCsvAndASecondTapSaysAlreadyDownloaded() {
        AssignedEB list = downloadFirstEb();
        assertEquals(3, rows("npr_2021_hh_details"));
        assertEquals(6, rows("npr_2021_hh_members_details"));
        assertEquals("Sunita Sharma", DatabaseUtils.stringForQuery(NprDatabaseHelper.getInstance(app).getReadableDatabase(),
                "select name from npr_2021_hh_members_details where slnohhd='0001' and slnomember='002'", null));
        // Besides the flags, the downloaded CSV must be gone from the public Downloads folder
        // after the import.
        assertTrue(prefs("MASTER_DATA_DOWNLOADED").getBoolean("DOWNLOADED1", false));
        assertEquals(EB1, prefs("MASTER_DATA_DOWNLOADED").getString("EB", ""));
        assertFalse(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), EB1 + ".csv").exists());

        // A second tap must not import again: the member count stays at 6.
        row(list, 0).downloadButton.performClick();
        assertEquals("EB already DOWNLOADED", ShadowToast.getTextOfLatestToast());
        assertEquals(6, rows("npr_2021_hh_members_details"));
    }

    @Test
    public void fileDownloadCutOffImportsNothing() {
        // the connection drops halfway through the CSV
        portal.server().removeContext("/files/");
        // Length 0 in sendResponseHeaders means chunked, with no declared size, so the client
        // cannot tell the file is short; half the real CSV is written and flushed, then the
        // handler throws to end the exchange mid-file.
        portal.server().createContext("/files/", exchange -> {
            byte[] csv = java.nio.file.Files.readAllBytes(PortalStandIn.dataFile("data").resolve(EB1 + ".csv"));
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(csv, 0, csv.length / 2);
            exchange.getResponseBody().flush();
            throw new java.io.IOException("connection lost");
        });
        AssignedEB list = Robolectric.buildActivity(AssignedEB.class).setup().get();
        row(list, 0).downloadButton.performClick();
        // The "EB " prefix matches both the success and the failure toast, so the next assertion
        // shows which one came.
        Host.runUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("EB "), 20000);
        assertEquals("EB can't be download ,Try again... ", ShadowToast.getTextOfLatestToast());
        // A partial file must leave no member rows and no DOWNLOADED1 flag.
        assertEquals(0, rows("npr_2021_hh_members_details"));
        assertFalse(prefs("MASTER_DATA_DOWNLOADED").getBoolean("DOWNLOADED1", false));
    }

    @Test
    public void newEbAsksForExpectedHouseholdsThenOpensHomeScreen() {
        AssignedEB list = Robolectric.buildActivity(AssignedEB.class).setup().get();
        row(list, 1).downloadButton.performClick();
        Host.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10000);
        assertEquals("Failed to download File- file not found", ShadowToast.getTextOfLatestToast());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText expected = (EditText) dialog.findViewById(R.id.editText_expected_hh);
        // The view with id buttonCancel is the one that saves, as the steps below show.
        Button save = (Button) dialog.findViewById(R.id.buttonCancel);

        // Zero is refused with a toast, and NEW_EB STARTED stays unset.
        expected.setText("0");
        save.performClick();
        assertEquals(app.getString(R.string.expected_hh_can_not_be_zero), ShadowToast.getTextOfLatestToast());
        assertFalse(prefs("NEW_EB").getBoolean("STARTED", false));

        // With 25 the save goes through: EB_TABLE then holds 2 rows, 0002 becomes the active
        // block, NEW_EB records the count and EB2, and EB_CHOOSED is set.
        expected.setText("25");
        save.performClick();
        assertEquals(2, rows("EB_TABLE"));
        assertEquals("0002", NprDatabaseHelper.getInstance(app).getActiveBlockNo(app));
        assertTrue(prefs("NEW_EB").getBoolean("STARTED", false));
        assertEquals("25", prefs("NEW_EB").getString("TOTAL_HOUSEHOLD", ""));
        assertEquals(EB2, prefs("NEW_EB").getString("USER_ID_LOCATION_PARTICULAR", ""));
        assertTrue(prefs("USER_DATA").getBoolean("EB_CHOOSED", false));
        // HomeScreen is started and the list finishes, so back cannot return to it.
        assertEquals(HomeScreen.class.getName(), Host.nextStarted().getComponent().getClassName());
        assertTrue(list.isFinishing());
    }

    @Test
    public void downloadReplyOtherThanStatusOneKeepsNothingAndCancelStartsNoEb() {
        // EB1 is downloaded first so there is stored data for the EB2 request to clear.
        downloadFirstEb();
        AssignedEB list = Robolectric.buildActivity(AssignedEB.class).setup().get();
        row(list, 1).downloadButton.performClick();
        // the first download's progress dialog is an AlertDialog too: wait for the reply itself
        Host.runUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Failed"), 10000);
        // The other EB's data went before the request; the refused reply records nothing.
        assertEquals(0, rows("npr_2021_hh_members_details"));
        // The default is true, so the assertion passes only if DOWNLOADED1 is stored as false, not
        // merely absent.
        assertFalse(prefs("MASTER_DATA_DOWNLOADED").getBoolean("DOWNLOADED1", true));
        // Pressing the negative button cancels the new-EB dialog; the always-true runUntil with
        // zero wait lets queued work run before the dialog is checked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Host.runUntil(() -> true, 0);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // A cancel must leave no EB row, no EB_CHOOSED flag and no started activity.
        assertEquals(0, rows("EB_TABLE"));
        assertFalse(prefs("USER_DATA").getBoolean("EB_CHOOSED", false));
        assertEquals(null, Host.nextStarted());
    }

    @Test
    public void confirmingADownloadedEbOpensHomeScreen() {
        // Seeds a state row so the confirmation dialog has a state name to show.
        NprDatabaseHelper.getInstance(app).insertState(java.util.Arrays.asList("9", "Uttar Pradesh", "", ""));
        AssignedEB list = downloadFirstEb();
        row(list, 0).nextButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Uttar Pradesh", ((TextView) dialog.findViewById(R.id.textviewState)).getText().toString());
        assertEquals("0001", ((TextView) dialog.findViewById(R.id.textviewblock)).getText().toString());
        // button2 confirms the EB; the default of true in the NEW_EB check means STARTED must be
        // stored as false, unlike the new-EB path.
        dialog.findViewById(R.id.button2).performClick();
        assertEquals("0001", NprDatabaseHelper.getInstance(app).getActiveBlockNo(app));
        assertFalse(prefs("NEW_EB").getBoolean("STARTED", true));
        assertTrue(prefs("USER_DATA").getBoolean("EB_CHOOSED", false));
        assertEquals(HomeScreen.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    @Test
    public void homeScreenTabsOpenTheirScreens() {
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        TabLayout tabs = home.tabLayout;
        assertEquals(2, tabs.getTabCount());
        assertEquals(app.getString(R.string.location_particular), tabs.getTabAt(0).getText().toString());
        assertEquals(app.getString(R.string.hh_summary), tabs.getTabAt(1).getText().toString());
        // Four buttons per tab; targets lists the expected activity for each button in the same
        // order, tab 0 then tab 1, indexed by n across both tabs.
        int[][] buttons = {{R.id.button_progress, R.id.button_search_edit, R.id.button_add_hh, R.id.button_upload},
                {R.id.button_summary_progress, R.id.button_summary_households, R.id.button_summary_search_edit, R.id.button_summary_upload}};
        String[] targets = {"LocationParticularProgress", "HHViewEdit", "AddNewHouseHold", "UploadEB",
                "LocationParticularProgress", "HHSummary", "HHViewEdit", "UploadEB"};
        int n = 0;
        for (int tab = 0; tab < 2; tab++) {
            tabs.getTabAt(tab).select();
            // Selecting a tab swaps the visible buttons, so queued work runs before any is
            // clicked.
            Host.runUntil(() -> true, 0);
            for (int id : buttons[tab]) {
                home.findViewById(id).performClick();
                Intent started = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
                assertEquals("india.orgi.npr." + targets[n], started.getComponent().getClassName());
                // Extras differ by target: LocationParticularProgress gets TYPE as the int tab
                // index, the HH screens get it as a string, and UploadEB gets ENTRY as tab + 1, so
                // "1" on tab 0 and "2" on tab 1; AddNewHouseHold is checked for its class only.
                if (targets[n].equals("LocationParticularProgress")) assertEquals(tab, started.getIntExtra("TYPE", -1));
                else if (targets[n].startsWith("HH")) assertEquals("" + tab, started.getStringExtra("TYPE"));
                else if (targets[n].equals("UploadEB")) assertEquals("" + (tab + 1), started.getStringExtra("ENTRY"));
                n++;
            }
        }
    }

    @Test
    public void hhSummaryListsDownloadedHouseholdsSearchesSkipsAndOpensMembers() {
        downloadFirstEb();
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        home.tabLayout.getTabAt(1).select();
        Host.runUntil(() -> true, 0);
        home.findViewById(R.id.button_summary_households).performClick();
        // The intent HomeScreen sent is turned into a running HHSummary, so the list is built as
        // the app would build it.
        HHSummary list = Host.start(org.robolectric.Shadows.shadowOf(home).getNextStartedActivity());
        assertEquals(app.getString(R.string.hh_summary), ((TextView) list.findViewById(R.id.textview_navigation_screen)).getText().toString());
        // All 3 households from EB1's CSV are listed, with household 0001 first.
        assertEquals("Total Records - 3", list.totalRecordsView.getText().toString());
        assertEquals("Old - 0001", HouseholdListTest.text(HouseholdListTest.row(list.recyclerView, 0), R.id.textviewHHNumber));
        assertEquals("Ram Prakash Sharma", HouseholdListTest.text(HouseholdListTest.row(list.recyclerView, 0), R.id.textviewHHHeadName));

        list.dobRadio.performClick();
        list.searchInput.setText("20111996"); // Amit, stored as 1996-11-20
        list.searchButton.performClick();
        assertEquals("Total Records - 1", list.totalRecordsView.getText().toString());
        assertEquals("0001", list.records.get(0).householdNo);
        // Refresh drops the date-of-birth filter and lists all 3 again.
        list.refreshButton.performClick();
        assertEquals("Total Records - 3", list.totalRecordsView.getText().toString());

        View first = HouseholdListTest.row(list.recyclerView, 0);
        // imageviewMore expands the row's nested member list: household 0001 has 3 members, and
        // the third one's Next opens MemberDetails with ENTRY_FROM "1" and HH_NO "0001".
        first.findViewById(R.id.imageviewMore).performClick();
        RecyclerView members = HouseholdListTest.row(list.recyclerView, 0).findViewById(R.id.recycler_view1);
        assertEquals(3, members.getAdapter().getItemCount());
        HouseholdListTest.row(members, 2).findViewById(R.id.imageviewNext).performClick();
        Intent next = Host.nextStarted();
        assertEquals("1", next.getStringExtra("ENTRY_FROM"));
        assertEquals("0001", next.getStringExtra("HH_NO"));
        assertEquals(app.getString(R.string.hh_summary), ((MemberDetails) Host.start(next)).navigationView.getText().toString());

        // each kind of skip stores its status, and the household leaves the list
        int[] reasons = {R.id.radiobuttonLocked, R.id.radiobuttonnotFound, R.id.radiobuttonfamily_migrated};
        // Paired with reasons by index: locked stores 2, not found stores 4, family migrated
        // stores 3.
        String[] statuses = {"2", "4", "3"};
        for (int i = 0; i < 3; i++) {
            // Each pass skips whatever household is first at that moment, so the total drops 3 to
            // 2, 1, then 0.
            String hh = list.records.get(0).householdNo;
            HouseholdListTest.row(list.recyclerView, 0).findViewById(R.id.textviewHHSkip).performClick();
            AlertDialog skip = HouseholdListTest.dialog();
            skip.findViewById(reasons[i]).performClick();
            skip.findViewById(R.id.buttonOK).performClick();
            // A skip takes two confirmations: OK in the reason dialog, then the positive button of
            // a follow-up dialog.
            HouseholdListTest.press(AlertDialog.BUTTON_POSITIVE);
            assertEquals(statuses[i], DatabaseUtils.stringForQuery(NprDatabaseHelper.getInstance(app).getReadableDatabase(),
                    "select hh_status from npr_2021_hh_details where slnohhd=?", new String[]{hh}));
            assertEquals("Total Records - " + (2 - i), list.totalRecordsView.getText().toString());
        }
    }

    @Test
    public void progressCountsTheChosenEbAndBackCloses() {
        AssignedEB list = downloadFirstEb();
        row(list, 0).nextButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.button2).performClick();
        // TYPE 1 opens the HH summary variant, as the title check shows.
        LocationParticularProgress progress = Robolectric.buildActivity(LocationParticularProgress.class,
                new Intent(app, LocationParticularProgress.class).putExtra("TYPE", 1)).setup().get();
        assertEquals(app.getString(R.string.hh_summary), progress.navigationTitleView.getText().toString());
        // textView5 and textView9 match the 3 households and 6 members imported; textView1 shows
        // 2.
        assertEquals("2", progress.textView1.getText().toString());
        assertEquals("3", progress.textView5.getText().toString());
        assertEquals("6", progress.textView9.getText().toString());
        // The back button finishes the activity instead of starting another one.
        progress.backButton.performClick();
        assertTrue(progress.isFinishing());
    }
}
