/*
 * Robolectric tests of the household lists in HHViewEdit, HHSummary and SupervisorMemberDetails,
 * and of MemberDetails with its member dialogs. Each test drives the screens through their views
 * and checks the results against NprDatabaseHelper's SQLite tables. A test clears the helper
 * singleton, calls Host.device(), and seeds rows either as the entry form saves them (added) or as
 * a CSV import stores them (imported). It then starts a screen with Host.start and reads the
 * latest dialog, toast or started intent. column() and member() query the tables directly, so each
 * UI step can be checked against what it wrote. Two tests build the database by raw SQL instead: a
 * thousand-household list, and a version 10 file being upgraded.
 */
package india.orgi.npr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import app.db.NprDatabaseHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Household list (HHViewEdit) with search and skip, and MemberDetails with its member jobs. */
@RunWith(RobolectricTestRunner.class)
public class HouseholdListTest {
    /**
     * Every seeded household lives in this block and sub-EB, and the MemberDetails intents pass
     * the same values.
     */
    static final String BLOCK = "0012", SUB_EB = "00";

    /** Each test starts on a fresh device: the helper singleton would keep the last test's database. */
    @Before
    public void freshDatabase() {
        NprDatabaseHelper.instance = null;
    }

    /**
     * Each call asks for the singleton, so after the reset in freshDatabase the first call opens
     * the database for the current application.
     */
    static NprDatabaseHelper db() {
        return NprDatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
    }

    /** A member as the form saves it: NEW (serial 001, creates the household) or ADDING. */
    static void added(String hh, String sr, String name, String rel, String gender, String dob, String mobile, String aadhaar) {
        // Builds the map the form would save in three layers: fixed form values, then fixed
        // location codes, then this member's own fields.
        Map<String, String> m = new HashMap<>();
        // what the form stores for a member born in India, living here since birth, no parents' details
        String[] form = {"Nationality", "Indian", "MaritalStatus", "2", "MemberBirthCountry", "India", "MemberBirthState", "0",
                "MemberBirthDistrict", "0", "Education", "0", "Occupation", "1", "PresentAddress1", "12 Main Road",
                "PresentAddress2", "Rampur", "PresentAddressPincode", "208001", "PresentAddressState", "", "PresentAddressDistrict", "",
                "PresentAddressSubDistrict", "", "PermanentCountry", "India", "PermanentState", "0", "PermanentDistrict", "0",
                "PermanentSubDistrict", "0", "PermanentAddress1", "", "PermanentAddress2", "", "PermanentPinCode", "",
                "LastResidenceCountry", "", "LastResidenceState", "0", "LastResidenceDistrict", "0", "SinceBirthDuration", "",
                "FatherName", "", "FatherDob", "", "FatherCountry", "", "FatherState", "0", "FatherDistrict", "0", "MotherName", "",
                "MotherDob", "", "MotherCountry", "", "MotherState", "0", "MotherDistrict", "0", "SpouseName", "", "VoterID", "",
                "PanCard", "", "DL", "", "Passport", "", "CensusHouseNo", "0001", "NewCensusHouseHoldNo", ""};
        // form alternates key and value, so index i is a key and i + 1 its value; an odd length
        // would overrun the array.
        for (int i = 0; i < form.length; i += 2) m.put(form[i], form[i + 1]);
        m.put("StateCode", "09"); m.put("DistrictCode", "123"); m.put("TehsilCode", "0456");
        m.put("TownCode", "800001"); m.put("WardCode", "0007");
        m.put("MemberName", name); m.put("Relationship", rel); m.put("Gender", gender); m.put("MemberDOB", dob);
        m.put("Mobile", mobile); m.put("Aadhaar", aadhaar);
        // Only serial 001 goes through insertMemberAndHousehold, so a household's first added
        // member must be added before the others.
        if (sr.equals("001")) {
            db().insertMemberAndHousehold(RuntimeEnvironment.getApplication(), BLOCK, SUB_EB, hh, sr, "", m);
        } else {
            // Later members reuse the household's current completed flag, which is passed to
            // saveMemberRecord along with the literal "5".
            int flag = db().getHouseholdCompletedStatus(RuntimeEnvironment.getApplication(), BLOCK, SUB_EB, hh);
            db().saveMemberRecord(RuntimeEnvironment.getApplication(), BLOCK, SUB_EB, hh, sr, "", m, "5", flag);
        }
    }

    /** A member line of the EB's CSV, split and stored as CsvImportTask does. */
    static void imported(String hh, String sr, String name, String rel, String gender, String dob) {
        // 58 blank fields, of which only the first 16 are filled from head.
        String[] str = new String[58];
        Arrays.fill(str, "");
        String[] head = {"1", "0912304568000010007" + BLOCK + hh + sr, "09", "123", "0456", "800001", "0007", BLOCK, hh, sr, name, "", "", rel, gender, dob};
        System.arraycopy(head, 0, str, 0, head.length);
        // list takes str[2] through str[8]: the five location codes, BLOCK and hh, seven fields in
        // all.
        List<String> list = new ArrayList<>(Arrays.asList(str).subList(2, 9));
        List<String> memberDetails = new ArrayList<>();
        // memberDetails is the id at str[1] followed by str[8] onward (hh, sr, name, two blanks,
        // rel, gender, dob, then blanks), so it holds 1 + 50 = 51 entries.
        memberDetails.add(str[1]);
        memberDetails.addAll(Arrays.asList(str).subList(8, str.length));
        // The household row is inserted before its member.
        db().insertHousehold(list);
        db().insertMember(memberDetails, list);
    }

    static String column(String sql, String... args) {
        Cursor c = db().getReadableDatabase().rawQuery(sql, args);
        // Returns only the first column of the first row, or null when no row matches. The cursor
        // is closed either way.
        String value = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        return value;
    }

    static String member(String hh, String field, String sr) {
        // field is pasted into the SQL text, so callers may pass an expression as well as a column
        // name.
        return column("select " + field + " from npr_2021_hh_members_details where slnohhd=? and slnomember=?", hh, sr);
    }

    /** Lays the list out in full, as the window would while scrolling, and returns a row. */
    static View row(RecyclerView list, int position) {
        // A fixed width and an unspecified height let the list grow as tall as all its rows. Every
        // position then gets a view holder, so findViewHolderForAdapterPosition does not return
        // null for rows that would be off screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // Call this again after any click that changes the data, since the rebind may give the
        // position a different view.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static AlertDialog dialog() {
        // The shadow keeps the last alert dialog created, so this is whichever dialog the most
        // recent action opened.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void press(int button) {
        dialog().getButton(button).performClick();
        // Idling lets the work the click posted run before the test asserts on it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static MemberDetails memberDetails(String hh, String entryFrom) {
        Application app = RuntimeEnvironment.getApplication();
        // Starts MemberDetails directly with the extras that the household list passes. entryFrom
        // selects the heading and the back behaviour that the tests below check.
        return Host.start(new Intent(app, MemberDetails.class).putExtra("HH_NO", hh).putExtra("BLOCK_NO", BLOCK)
                .putExtra("SUB_EB_NO", SUB_EB).putExtra("TOTAL_MEMBER", "1").putExtra("ENTRY_FROM", entryFrom));
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsCompletedHouseholdsSearchesRefreshesAndOpensMembers() {
        Application app = Host.device();
        added("0001", "001", "Ramesh Kumar", "01", "1", "12-05-1970", "9876543210", "123456789012");
        added("0001", "002", "Sita Devi", "02", "2", "03-08-1975", "9000000001", "");
        added("0002", "001", "Abdul Khan", "01", "1", "01-01-1960", "9123456780", "210987654321");
        imported("0003", "001", "Pending Head", "01", "1", "02-02-1980");
        // TYPE "0" opens the list of completed households under the heading Location Particular.
        HHViewEdit screen = Host.start(new Intent(app, HHViewEdit.class).putExtra("TYPE", "0"));
        assertEquals("Location Particular", ((TextView) screen.findViewById(R.id.textview_navigation_screen)).getText().toString());
        // Household 0003 was only imported, never saved through the form, so it is not counted.
        assertEquals("Total Records - 2", screen.totalRecordsView.getText().toString());
        assertEquals("Old - 0001", text(row(screen.recyclerView, 0), R.id.textviewHHNumber));
        assertEquals("Ramesh Kumar", text(row(screen.recyclerView, 0), R.id.textviewHHHeadName));

        // Searching with an empty box only shows a toast.
        screen.searchButton.performClick();
        assertEquals("Enter search value", ShadowToast.getTextOfLatestToast());
        // name (any member), mobile, DOB (typed digits become DD-MM-YYYY), head name, Aadhaar
        Object[][] searches = {{screen.nameRadio, "Sita", "0001"}, {screen.mobileRadio, "91234", "0002"},
                {screen.dobRadio, "12051970", "0001"}, {screen.headRadio, "Abdul", "0002"}, {screen.aadhaarRadio, "56789012", "0001"}};
        // Each row holds a radio button, the typed text and the one household expected. "Sita" is
        // not a head, "91234" is a prefix of Abdul's mobile and "56789012" is the tail of Ramesh's
        // Aadhaar, so searches match part of a value.
        for (Object[] search : searches) {
            ((RadioButton) search[0]).performClick();
            screen.searchInput.setText((String) search[1]);
            // The DOB watcher rewrites the eight typed digits as 12-05-1970 before the search
            // runs.
            if (search[0] == screen.dobRadio) assertEquals("12-05-1970", screen.searchInput.getText().toString());
            screen.searchButton.performClick();
            // The typed value is the assertion message, naming the search that failed.
            assertEquals(search[1] + "", "Total Records - 1", screen.totalRecordsView.getText().toString());
            assertEquals(search[2], screen.records.get(0).householdNo);
        }

        // Refresh clears the box and reloads both households.
        screen.refreshButton.performClick();
        assertEquals("", screen.searchInput.getText().toString());
        assertEquals("Total Records - 2", screen.totalRecordsView.getText().toString());

        View first = row(screen.recyclerView, 0);
        RecyclerView members = first.findViewById(R.id.recycler_view1);
        assertEquals(View.GONE, members.getVisibility());
        // The arrow expands the household's member list. The row is read again after the click so
        // the expanded state and both members are seen.
        first.findViewById(R.id.imageviewMore).performClick();
        first = row(screen.recyclerView, 0);
        members = first.findViewById(R.id.recycler_view1);
        assertEquals(View.VISIBLE, members.getVisibility());
        assertEquals(2, members.getAdapter().getItemCount());
        View sita = row(members, 1);
        assertEquals("Sita Devi", text(sita, R.id.textviewMemberName));
        // The next arrow starts MemberDetails for that household with ENTRY_FROM "2", which shows
        // the Search / Edit heading and the total of two members.
        sita.findViewById(R.id.imageviewNext).performClick();
        Intent next = Host.nextStarted();
        assertEquals(MemberDetails.class.getName(), next.getComponent().getClassName());
        assertEquals("0001", next.getStringExtra("HH_NO"));
        assertEquals("2", next.getStringExtra("ENTRY_FROM"));
        MemberDetails details = Host.start(next);
        assertEquals("Search / Edit", details.navigationView.getText().toString());
        assertEquals("Total Members- 2", details.totalMembersView.getText().toString());
        // The list's back icon finishes the list screen.
        screen.backButton.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void skippingAHouseholdAsksThenStoresTheReasonAndShowsIt() {
        Application app = Host.device();
        imported("0004", "001", "Mohan Lal", "01", "1", "05-06-1965");
        imported("0004", "002", "Geeta", "02", "2", "07-08-1970");
        db().lockHousehold(app, "0004"); // skipped as locked from the EB's list
        // TYPE "1" lists pending households under HH Summary, which is why the locked household
        // counts here.
        HHViewEdit screen = Host.start(new Intent(app, HHViewEdit.class).putExtra("TYPE", "1"));
        assertEquals("HH Summary", ((TextView) screen.findViewById(R.id.textview_navigation_screen)).getText().toString());
        assertEquals("Total Records - 1", screen.totalRecordsView.getText().toString());
        // locked -> not found -> family migrated -> locked, each preselecting the stored reason
        int[][] steps = {{R.id.radiobuttonLocked, R.id.radiobuttonnotFound}, {R.id.radiobuttonnotFound, R.id.radiobuttonfamily_migrated},
                {R.id.radiobuttonfamily_migrated, R.id.radiobuttonLocked}};
        // For each step the row holds hh_status, member 002's member_status and the toast's
        // reason. For example, choosing not found stores 4 and 5, and iscompleted_hh stays 2
        // throughout.
        String[][] expected = {{"4", "5", "household not available"}, {"3", "3", "family migrated"}, {"2", "6", "household locked"}};
        for (int i = 0; i < steps.length; i++) {
            // Looked up again each round so the view reflects the last skip.
            View skipView = row(screen.recyclerView, 0).findViewById(R.id.textviewHHSkip);
            assertEquals(View.VISIBLE, skipView.getVisibility());
            skipView.performClick();
            AlertDialog skip = dialog();
            // The dialog opens with the stored reason already checked.
            assertTrue(((RadioButton) skip.findViewById(steps[i][0])).isChecked());
            skip.findViewById(steps[i][1]).performClick();
            skip.findViewById(R.id.buttonOK).performClick();
            // OK asks for confirmation in a second dialog that names the household.
            assertTrue(shadowOf(dialog()).getMessage().toString().contains("0004"));
            // Confirming closes both dialogs, writes the reason, and updates the record in place,
            // keeping one row.
            press(DialogInterface.BUTTON_POSITIVE);
            assertFalse(skip.isShowing());
            assertEquals(expected[i][0], column("select hh_status from npr_2021_hh_details where slnohhd=?", "0004"));
            assertEquals("2", column("select iscompleted_hh from npr_2021_hh_details where slnohhd=?", "0004"));
            assertEquals(expected[i][1], member("0004", "member_status", "002"));
            assertEquals("Skipped household 0004 due to " + expected[i][2], ShadowToast.getTextOfLatestToast());
            assertEquals(expected[i][0], screen.records.get(0).status);
            assertEquals("Total Records - 1", screen.totalRecordsView.getText().toString());
        }
        // After returning to locked, the row's icon is the locked one.
        assertEquals(R.drawable.hh_locked_24dp, screen.records.get(0).statusIcon);
    }

    @Test
    public void searchAndSkipRefusalsLeaveListAndDatabaseAlone() {
        Application app = Host.device();
        imported("0006", "001", "Kamla", "01", "2", "09-09-1955");
        // surveyed: its only member marked migrated, so the household is complete with status 0
        db().markMemberMigrated(app, BLOCK, SUB_EB, "0006", "001", "0");
        HHViewEdit screen = Host.start(new Intent(app, HHViewEdit.class).putExtra("TYPE", "0"));
        assertEquals("Total Records - 1", screen.totalRecordsView.getText().toString());
        // Text without a chosen search type is refused, and the list keeps its one record.
        screen.searchInput.setText("Nobody");
        screen.searchButton.performClick();
        assertEquals("Select any searh type", ShadowToast.getTextOfLatestToast());
        assertEquals(1, screen.records.size());

        row(screen.recyclerView, 0).findViewById(R.id.textviewHHSkip).performClick();
        AlertDialog skip = dialog();
        // OK with no reason only shows a toast, and the dialog stays open.
        skip.findViewById(R.id.buttonOK).performClick();
        assertEquals("Select any option to skip", ShadowToast.getTextOfLatestToast());
        assertTrue(skip.isShowing());
        // Each reason is picked, then refused at the confirmation: the skip dialog closes and
        // hh_status stays 0. The dialog is then reopened for the next reason.
        for (int reason : new int[]{R.id.radiobuttonLocked, R.id.radiobuttonnotFound, R.id.radiobuttonfamily_migrated}) {
            skip.findViewById(reason).performClick();
            skip.findViewById(R.id.buttonOK).performClick();
            press(DialogInterface.BUTTON_NEGATIVE);
            assertFalse(skip.isShowing());
            assertEquals("0", column("select hh_status from npr_2021_hh_details where slnohhd=?", "0006"));
            row(screen.recyclerView, 0).findViewById(R.id.textviewHHSkip).performClick();
            skip = dialog();
        }
        // Cancel closes the last reopened dialog, and the member keeps the status 3 set by
        // markMemberMigrated.
        skip.findViewById(R.id.buttonCancel).performClick();
        assertFalse(skip.isShowing());
        assertEquals("3", member("0006", "member_status", "001"));
    }

    @Test
    public void memberDetailsListsMembersAndOpensAddEditAndRefresh() {
        Host.device();
        added("0001", "001", "Ramesh Kumar", "01", "1", "12-05-1970", "9876543210", "123456789012");
        added("0001", "002", "Sita Devi", "02", "2", "03-08-1975", "", "");
        // ENTRY_FROM "1" gives the HH Summary heading. The total shown comes from the stored
        // members (2), not from the TOTAL_MEMBER extra "1".
        MemberDetails screen = memberDetails("0001", "1");
        assertEquals("HH Summary", screen.navigationView.getText().toString());
        assertEquals("Household No- 0001", screen.householdNoView.getText().toString());
        assertEquals("Block No- " + BLOCK, screen.ebNumberView.getText().toString());
        assertEquals("Total Members- 2", screen.totalMembersView.getText().toString());
        View sita = row(screen.recyclerView, 1);
        assertEquals("Sr No- 002", text(sita, R.id.textviewSerialNumber));
        assertEquals("Sita Devi", text(sita, R.id.textviewName));

        // Add member starts the form with TYPE ADDING and the stored count of 2, and the form
        // proposes the next serial, 003.
        screen.addMemberButton.performClick();
        Intent add = Host.nextStarted();
        assertEquals(AddingHH_Form.class.getName(), add.getComponent().getClassName());
        assertEquals("ADDING", add.getStringExtra("TYPE"));
        assertEquals("0", add.getStringExtra("COUNTER"));
        assertEquals("2", add.getStringExtra("TOTAL_MEMBER"));
        assertEquals("0001", add.getStringExtra("HH_NO"));
        assertEquals("003", ((AddingHH_Form) Host.start(add)).memberSrNo);

        // Editing is hidden until the member is marked available. The row is read again to see the
        // change.
        View edit = sita.findViewById(R.id.imageview_edit_member);
        assertEquals(View.GONE, edit.getVisibility());
        sita.findViewById(R.id._radiobutton_member_available).performClick();
        edit = row(screen.recyclerView, 1).findViewById(R.id.imageview_edit_member);
        assertEquals(View.VISIBLE, edit.getVisibility());
        // Edit starts the same form with TYPE UPDATE for serial 002, and the form loads her stored
        // name.
        edit.performClick();
        Intent update = Host.nextStarted();
        assertEquals(AddingHH_Form.class.getName(), update.getComponent().getClassName());
        assertEquals("UPDATE", update.getStringExtra("TYPE"));
        assertEquals("002", update.getStringExtra("SR_NO"));
        assertEquals(SUB_EB, update.getStringExtra("SUB_EB_NO"));
        AddingHH_Form editing = Host.start(update);
        assertEquals("Sita Devi", editing.name.getText().toString());

        // Refresh finishes this screen and starts a fresh MemberDetails with the same heading and
        // count.
        screen.findViewById(R.id.imageview_refresh).performClick();
        assertTrue(screen.isFinishing());
        MemberDetails again = Host.start(Host.nextStarted());
        assertEquals("HH Summary", again.navigationView.getText().toString());
        assertEquals("Total Members- 2", again.totalMembersView.getText().toString());
    }

    @Test
    public void otherMemberIsMarkedMigratedOrDeadAfterConfirm() {
        Host.device();
        imported("0004", "001", "Mohan Lal", "01", "1", "05-06-1965");
        imported("0004", "002", "Geeta", "02", "2", "07-08-1970");
        imported("0004", "003", "Raju", "03", "1", "10-10-1995");
        MemberDetails screen = memberDetails("0004", "1");
        // Marking member 002 migrated asks for confirmation naming the serial. Confirming stores
        // member_status 3 and leaves the radio unchecked.
        RadioButton migrated = row(screen.recyclerView, 1).findViewById(R.id._radiobutton_member_migrated);
        migrated.performClick();
        assertTrue(shadowOf(dialog()).getMessage().toString().contains("002"));
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("3", member("0004", "member_status", "002"));
        assertEquals("Member marked as migrated successfully. Sr. No. 002", ShadowToast.getTextOfLatestToast());
        assertFalse(migrated.isChecked());

        // Died stores 2 for member 003, while the head, never touched, keeps 0.
        RadioButton died = row(screen.recyclerView, 2).findViewById(R.id._radiobutton_member_died);
        died.performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("2", member("0004", "member_status", "003"));
        assertEquals("Member marked as dead successfully. Sr. No. 003", ShadowToast.getTextOfLatestToast());
        assertEquals("0", member("0004", "member_status", "001"));

        // After a refresh the rows show the stored statuses as text.
        screen.findViewById(R.id.imageview_refresh).performClick();
        MemberDetails again = Host.start(Host.nextStarted());
        assertEquals("Migrated Out", text(row(again.recyclerView, 1), R.id.textviewMemberStatus));
        assertEquals("Dead", text(row(again.recyclerView, 2), R.id.textviewMemberStatus));
    }

    /** Picks the chooser's row and confirms it as the new head. */
    static void chooseHead(int choice) {
        // choice is an adapter position in the chooser's candidate list, not a serial number.
        AlertDialog chooser = dialog();
        RecyclerView candidates = chooser.findViewById(R.id.recycler_view1);
        row(candidates, choice).findViewById(R.id.radiobutton_chnaged_head).performClick();
        // OK asks for confirmation, and confirming closes the chooser.
        chooser.findViewById(R.id.buttonOK).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(chooser.isShowing());
    }

    @Test
    public void headDiedOrMigratedHandsHeadshipToTheChosenMember() {
        Host.device();
        imported("0004", "001", "Mohan Lal", "01", "1", "05-06-1965");
        imported("0004", "002", "Geeta", "02", "2", "07-08-1970");
        imported("0004", "003", "Raju", "03", "1", "10-10-1995");
        MemberDetails screen = memberDetails("0004", "1");
        // Marking the head dead asks for confirmation and then opens the new-head chooser, which
        // lists the other two members with Geeta first.
        row(screen.recyclerView, 0).findViewById(R.id._radiobutton_member_died).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        RecyclerView candidates = dialog().findViewById(R.id.recycler_view1);
        assertEquals(2, candidates.getAdapter().getItemCount());
        assertEquals("Geeta", text(row(candidates, 0), R.id.textviewMemberName));
        chooseHead(0);
        // Choosing Geeta swaps the two rows. She takes serial 001 with relation 01, and Mohan Lal
        // moves to 002, marked dead (2).
        assertEquals("Geeta", member("0004", "name", "001"));
        assertEquals("01", member("0004", "relname", "001"));
        assertEquals("Mohan Lal", member("0004", "name", "002"));
        assertEquals("2", member("0004", "member_status", "002"));
        assertEquals("Member marked as dead successfully. Sr. No. 001", ShadowToast.getTextOfLatestToast());

        // After a refresh Geeta is the head at row 0, and she is marked migrated in turn.
        screen.findViewById(R.id.imageview_refresh).performClick();
        screen = Host.start(Host.nextStarted());
        assertEquals("Sr No- 001", text(row(screen.recyclerView, 0), R.id.textviewSerialNumber));
        row(screen.recyclerView, 0).findViewById(R.id._radiobutton_member_migrated).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        candidates = dialog().findViewById(R.id.recycler_view1);
        assertEquals(1, candidates.getAdapter().getItemCount()); // the dead member is no candidate
        chooseHead(0);
        // Raju takes serial 001, Geeta moves to his 003 as migrated (3), and no row is left under
        // serial -1.
        assertEquals("Raju", member("0004", "name", "001"));
        assertEquals("Geeta", member("0004", "name", "003"));
        assertEquals("3", member("0004", "member_status", "003"));
        assertNull(member("0004", "name", "-1"));
        assertEquals("Member marked as migrated successfully. Sr. No. 001", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void memberRefusalsWriteNothing() {
        Application app = Host.device();
        imported("0004", "001", "Mohan Lal", "01", "1", "05-06-1965");
        imported("0004", "002", "Geeta", "02", "2", "07-08-1970");
        MemberDetails screen = memberDetails("0004", "1");
        RadioButton migrated = row(screen.recyclerView, 1).findViewById(R.id._radiobutton_member_migrated);
        // Refusing either confirmation unchecks the radio and leaves member_status at 0.
        migrated.performClick();
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(migrated.isChecked());
        RadioButton died = row(screen.recyclerView, 1).findViewById(R.id._radiobutton_member_died);
        died.performClick();
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(died.isChecked());
        assertEquals("0", member("0004", "member_status", "002"));

        row(screen.recyclerView, 0).findViewById(R.id._radiobutton_member_died).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        AlertDialog chooser = dialog();
        // OK without a chosen candidate only shows a toast, and the chooser stays open.
        chooser.findViewById(R.id.buttonOK).performClick();
        assertEquals("Choose any member to mark them as HEAD", ShadowToast.getTextOfLatestToast());
        assertTrue(chooser.isShowing());
        row(chooser.findViewById(R.id.recycler_view1), 0).findViewById(R.id.radiobutton_chnaged_head).performClick();
        chooser.findViewById(R.id.buttonOK).performClick();
        // Refusing the final confirmation closes the chooser and leaves the head's name and status
        // as they were.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(chooser.isShowing());
        assertEquals("Mohan Lal", member("0004", "name", "001"));
        assertEquals("0", member("0004", "member_status", "001"));

        // an uploaded household takes no new members
        db().lockHousehold(app, "0004");
        // Once the household is locked and marked uploaded, a new MemberDetails hides both the add
        // button and its label.
        db().markHouseholdsUploaded(app);
        MemberDetails uploaded = memberDetails("0004", "1");
        assertEquals(View.GONE, uploaded.addMemberButton.getVisibility());
        assertEquals(View.GONE, uploaded.findViewById(R.id.textViewAddMember).getVisibility());
    }

    @Test
    public void leavingMemberDetailsAsksForTheSignatureWhileTheHouseholdNeedsIt() {
        Application app = Host.device();
        added("0001", "001", "Ramesh Kumar", "01", "1", "12-05-1970", "9876543210", "123456789012");
        // ENTRY_FROM "2" on a household added through the form, with no signature stored yet.
        MemberDetails screen = memberDetails("0001", "2");
        // Back asks for the signature in a dialog that cannot be cancelled, and the screen stays
        // open.
        screen.onBackPressed();
        AlertDialog ask = dialog();
        assertEquals("Press OK to take the signature", shadowOf(ask).getMessage().toString());
        assertFalse(shadowOf(ask).isCancelable());
        assertFalse(screen.isFinishing());
        // OK starts CaptureSignature for result with request code 1, passing the household, block
        // and sub-EB as extras.
        press(DialogInterface.BUTTON_POSITIVE);
        org.robolectric.shadows.ShadowActivity.IntentForResult sign = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(1, sign.requestCode);
        assertEquals(CaptureSignature.class.getName(), sign.intent.getComponent().getClassName());
        assertEquals("0001", sign.intent.getStringExtra("HouseHoldNo"));
        assertEquals(BLOCK, sign.intent.getStringExtra("BlockNo"));
        assertEquals(SUB_EB, sign.intent.getStringExtra("SubEb"));
        // the back icon asks the same while no signature is stored
        screen.backButton.performClick();
        // A new dialog shows, not the one already answered.
        assertTrue(dialog() != ask && dialog().isShowing());
        // CaptureSignature stores the signature and answers "done"
        db().updateRespondentDetails(app, "0001", new byte[]{1}, "001", "Ramesh Kumar", "1");
        // With the signature row stored and a "done" result delivered, the next back press
        // finishes the screen.
        shadowOf(screen).receiveResult(sign.intent, Activity.RESULT_OK, new Intent().putExtra("status", "done"));
        assertEquals("Signature capture successful!", ShadowToast.getTextOfLatestToast());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());

        // a skipped household needs no signature
        imported("0004", "001", "Mohan Lal", "01", "1", "05-06-1965");
        db().lockHousehold(app, "0004");
        // For a locked household the back icon finishes at once, with no dialog.
        MemberDetails locked = memberDetails("0004", "1");
        locked.backButton.performClick();
        assertTrue(locked.isFinishing());
    }

    @Test
    public void dobSearchClampsTheDayToTheMonthOnTheThirtyFirst() {
        HHViewEdit screen = Host.start(new Intent(Host.device(), HHViewEdit.class).putExtra("TYPE", "0"));
        screen.dobRadio.performClick();
        // As on the 31st of a month: the watcher's calendar keeps today's day.
        ((app.listeners.DateTextWatcher) screen.searchWatcher).calendar.set(java.util.Calendar.DATE, 31);
        screen.searchInput.setText("31042000");
        assertEquals("30-04-2000", screen.searchInput.getText().toString());
    }

    @Test
    public void relationCodeWithAStraySpaceListsInEveryMemberList() {
        Application app = Host.device();
        added("0001", "001", "Ramesh Kumar", "01", "1", "12-05-1970", "9876543210", "123456789012");
        // Sita and Geeta carry the relation "02 " with a trailing space, and each list below must
        // still show them as the second member.
        added("0001", "002", "Sita Devi", "02 ", "2", "03-08-1975", "", "");
        imported("0004", "001", "Mohan Lal", "01", "1", "05-06-1965");
        imported("0004", "002", "Geeta", "02 ", "2", "07-08-1970");
        // The completed list holds 0001, and HHSummary with TYPE "1" holds the pending 0004.
        HHViewEdit done = Host.start(new Intent(app, HHViewEdit.class).putExtra("TYPE", "0"));
        row(done.recyclerView, 0).findViewById(R.id.imageviewMore).performClick();
        assertEquals("Sita Devi", text(row(row(done.recyclerView, 0).findViewById(R.id.recycler_view1), 1), R.id.textviewMemberName));
        HHSummary pending = Host.start(new Intent(app, HHSummary.class).putExtra("TYPE", "1"));
        row(pending.recyclerView, 0).findViewById(R.id.imageviewMore).performClick();
        assertEquals("Geeta", text(row(row(pending.recyclerView, 0).findViewById(R.id.recycler_view1), 1), R.id.textviewMemberName));
        // SupervisorMemberDetails is opened for household 0001 without an ENTRY_FROM extra.
        SupervisorMemberDetails review = Host.start(new Intent(app, SupervisorMemberDetails.class).putExtra("HH_NO", "0001")
                .putExtra("BLOCK_NO", BLOCK).putExtra("SUB_EB_NO", SUB_EB));
        assertEquals("Sita Devi", text(row(review.memberRecyclerView, 1), R.id.textviewName));
        // the new-head chooser lists Geeta
        MemberDetails screen = memberDetails("0004", "1");
        row(screen.recyclerView, 0).findViewById(R.id._radiobutton_member_died).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Geeta", text(row(dialog().findViewById(R.id.recycler_view1), 0), R.id.textviewMemberName));
    }

    @Test
    public void aRecycledMemberRowShowsTheNextMembersDateAndOptions() {
        Application app = Host.device();
        added("0001", "001", "Ramesh Kumar", "01", "1", "12-05-1970", "9876543210", "123456789012");
        db().setHHMemberUpload(app, "0001"); // uploaded: his available option is hidden
        added("0001", "002", "Sita Devi", "02", "2", "", "", ""); // no date of birth
        MemberDetails screen = memberDetails("0001", "1");
        // The first row is bound to Ramesh, with his date shown and his available option hidden.
        View ramesh = row(screen.recyclerView, 0);
        assertEquals("12-05-1970", text(ramesh, R.id.textviewdob));
        assertEquals(View.GONE, ramesh.findViewById(R.id._radiobutton_member_available).getVisibility());
        // scrolling reuses the row for the next member
        screen.adapter.onBindViewHolder((app.household.ui.MemberAdapter.MemberViewHolder) screen.recyclerView.getChildViewHolder(ramesh), 1);
        assertEquals("Sita Devi", text(ramesh, R.id.textviewName));
        assertEquals("", text(ramesh, R.id.textviewdob));
        assertEquals(View.VISIBLE, ramesh.findViewById(R.id._radiobutton_member_available).getVisibility());
    }

    /** A big EB: each list's cursor outgrows its first window and is refilled while it is read. */
    @Test
    public void listsOfAThousandCompletedHouseholdsReadEveryRow() {
        Application app = Host.device();
        android.database.sqlite.SQLiteDatabase w = db().getWritableDatabase();
        // A recursive CTE counts from 1 to 1000. printf('%04d', i) gives the serials 0001 to 1000,
        // each stored as completed (iscompleted_hh 2) with hhtin i.
        w.execSQL("INSERT INTO npr_2021_hh_details(slnohhd, blockno, subEBNumber, iscompleted_hh, hhtin) WITH RECURSIVE n(i) AS"
                + " (SELECT 1 UNION ALL SELECT i+1 FROM n WHERE i<1000) SELECT printf('%04d', i), ?, ?, '2', i FROM n", new Object[]{BLOCK, SUB_EB});
        // Each household gets one member, serial 001, named "Head " plus its serial, so a search
        // for "Head" matches all 1000.
        w.execSQL("INSERT INTO npr_2021_hh_members_details(tin, slnohhd, slnomember, name, hh_status, blockno, subEBNumber)"
                + " SELECT hhtin, slnohhd, '001', 'Head ' || slnohhd, '5', blockno, subEBNumber FROM npr_2021_hh_details");
        // Both the name search and the completed list must return all 1000 rows.
        assertEquals(1000, db().searchMembersByName(app, "Head").size());
        assertEquals(1000, db().getCompletedHouseholds(app).size());
    }

    /** A CSV line that also carries the member's names and addresses in the state's language. */
    @Test
    public void importedMemberKeepsItsStateLanguageNamesAndAddresses() {
        Host.device();
        List<String> line = new ArrayList<>(java.util.Collections.nCopies(74, ""));
        line.set(1, "0007");
        line.set(2, "001");
        line.set(51, "रमेश");
        line.set(73, "गली 2");
        // The location list ends with the household number 0007, just as imported() passes hh
        // last.
        db().insertMember(line, Arrays.asList("09", "123", "0456", "800001", "0007", BLOCK, "0007"));
        // member() pastes the expression into the SQL, so one query returns both columns joined by
        // |.
        assertEquals("रमेश|गली 2", member("0007", "namesl||'|'||paddressline5sl", "001"));
    }

    /** A version 10 database, whose member table predates the census house number columns. */
    @Test
    public void upgradeKeepsTheHouseholdsAndMembersOfAnOlderDatabase() {
        Application app = Host.device();
        // A user id is stored before the helper first opens the file.
        app.getSharedPreferences("USER_DATA", 0).edit().putString("USER_ID", "enu_9990").commit();
        // Writes an older schema straight into npr_2021.db, the file the helper opens. Its member
        // table has no census house number columns.
        android.database.sqlite.SQLiteDatabase old = android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("npr_2021.db"), null);
        old.execSQL("CREATE TABLE npr_2021_hh_details(h_id INTEGER PRIMARY KEY AUTOINCREMENT, statecode TEXT, districtcode TEXT, tehsilcode TEXT,"
                + " towncode TEXT, wardid TEXT, blockno TEXT,slnohhd TEXT unique,iscompleted_hh TEXT,subEBNumber TEXT, hhtin TEXT unique,hh_status TEXT)");
        old.execSQL("CREATE TABLE npr_2021_hh_members_details(m_id INTEGER PRIMARY KEY AUTOINCREMENT, slnohhd TEXT, tin TEXT, slnomember TEXT,"
                + " name TEXT, addressline1 TEXT, blockno TEXT, subEBNumber TEXT)");
        old.execSQL("CREATE TABLE EB_TABLE(eb_sr INTEGER PRIMARY KEY AUTOINCREMENT, eb_no TEXT, eb_block_no TEXT, is_eb_downloaded TEXT,"
                + " is_eb_completed TEXT, eb_active TEXT)");
        // Two households, each with a head whose addressline1 is House 1.
        for (String hh : new String[]{"0001", "0002"}) {
            old.execSQL("INSERT INTO npr_2021_hh_details(blockno, slnohhd, iscompleted_hh, subEBNumber, hhtin) VALUES (?, ?, '2', ?, ?)",
                    new Object[]{BLOCK, hh, SUB_EB, "11" + hh});
            old.execSQL("INSERT INTO npr_2021_hh_members_details(slnohhd, tin, slnomember, name, addressline1, blockno, subEBNumber)"
                    + " VALUES (?, ?, '001', ?, 'House 1', ?, ?)", new Object[]{hh, "11" + hh + "001", "Head " + hh, BLOCK, SUB_EB});
        }
        // Setting user_version to 10 and closing leaves the file for the helper to find when it
        // first opens.
        old.setVersion(10);
        old.close();
        // This first query goes through db(), so the helper opens the file and upgrades it before
        // any rows are read. Both heads and both completed households must survive the upgrade.
        assertEquals("Head 0001|Head 0002", column("select group_concat(name, '|') from npr_2021_hh_members_details"));
        assertEquals("2", column("select count(*) from npr_2021_hh_details where iscompleted_hh = '2'"));
        // the rebuild ran to its end, which resets the present address
        assertEquals(" ", member("0002", "addressline1", "001"));
    }
}
