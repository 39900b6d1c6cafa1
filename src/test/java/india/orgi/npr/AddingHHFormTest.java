/*
 * Drives the household-entry flow end to end under Robolectric, against the app's real SQLite
 * database. Each test starts after MainActivity has copied the master data and an EB has been
 * marked started for LOCATION. It then creates household 005 through AddNewHouseHold and fills
 * AddingHH_Form with the helpers, and follows each screen the code starts by taking its intent and
 * launching it. Results are read back with SQL through cell and rows. Dialogs, toasts and the main
 * looper are driven through Robolectric shadows, and the looper is idled after every selection so
 * the form's listeners run.
 */
package india.orgi.npr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import app.db.NprDatabaseHelper;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddingHHFormTest {
    // state 09, district 14, tehsil 001, town 0002, ward 0003, block 0004, sub-EB 00
    private static final String LOCATION = "091400100020003000400";
    /**
     * The test application; preferences, strings and the database helper are all taken from it.
     */
    private Application app;

    @Before
    public void masterDataAndStartedEb() {
        // Spinners report a selection on their next layout, as on a device.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // Dropping the cached helper makes getInstance build a new one for this test's application
        // instead of reusing the previous test's.
        NprDatabaseHelper.instance = null;
        app = Host.device();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waits up to 60000 ms for MainActivity's copy of the master data to set COPIED; the place
        // lists and codes asserted below come from that data.
        Host.runUntil(() -> app.getSharedPreferences("MASTER_DATA", Context.MODE_PRIVATE).getBoolean("COPIED", false), 60000);
        // Takes the screen that MainActivity started off the queue, so a later nextStarted returns
        // the intent produced by the test's own action.
        Host.nextStarted();
        // commit writes synchronously, so the flag and the location are in place before any
        // activity below is built.
        app.getSharedPreferences("NEW_EB", Context.MODE_PRIVATE).edit().putBoolean("STARTED", true)
                .putString("USER_ID_LOCATION_PARTICULAR", LOCATION).commit();
    }

    @After
    public void dropHelper() {
        // Clearing both keeps one test's helper and spinner mode out of the next test.
        NprDatabaseHelper.instance = null;
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    private static void settle() {
        // Runs the main-looper work that is due within the next 200 ms.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
    }

    private static void text(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    private static void pick(Activity a, int id, int position) {
        ((Spinner) a.findViewById(id)).setSelection(position);
        // Settles after each selection because, with real spinner selection, the listener fires
        // only on the next layout pass.
        settle();
    }

    private static Spinner spinner(Activity a, int id) {
        return (Spinner) a.findViewById(id);
    }

    /**
     * Returns the first column of the first row, or null when the query finds no row; the database
     * is closed after every read.
     */
    private String cell(String sql, String... args) {
        SQLiteDatabase db = NprDatabaseHelper.getInstance(app).getReadableDatabase();
        try (Cursor c = db.rawQuery(sql, args)) {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            db.close();
        }
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    /** AddNewHouseHold for household 5 of two people, then its form in NEW mode. */
    private AddingHH_Form newHouseholdForm() {
        AddNewHouseHold add = Robolectric.buildActivity(AddNewHouseHold.class).setup().get();
        text(add, R.id.editText_head_name, "Ram Kumar");
        // Typed as 5 and 2; the checks below show that AddNewHouseHold pads them to 005 and 002
        // and takes block 0004 from LOCATION.
        text(add, R.id.editText_hh_no, "5");
        text(add, R.id.editText_family_member_no, "2");
        // Submitting finishes the add screen and starts the form with TYPE set to NEW.
        add.findViewById(R.id.button_submit).performClick();
        assertTrue(add.isFinishing());
        Intent intent = Host.nextStarted();
        assertEquals("NEW", intent.getStringExtra("TYPE"));
        assertEquals("005", intent.getStringExtra("HH_NO"));
        assertEquals("002", intent.getStringExtra("COUNTER"));
        assertEquals("0004", intent.getStringExtra("BLOCK_NO"));
        AddingHH_Form form = Host.start(intent);
        settle();
        return form;
    }

    /**
     * Fills every required field: a married man born in Delhi / New Delhi, living at Chanakya Puri, with
     * a father from Karnataka, a mother from Tamil Nadu, and a last residence in Maharashtra.
     */
    private static void fillMember(AddingHH_Form f, String dob) {
        text(f, R.id.editTextCensusHNo, "12");
        text(f, R.id.editTextNewHHNo, "7");
        text(f, R.id.editText_Nationality, "indian");
        f.findViewById(R.id.radiobutton_male).performClick();
        f.findViewById(R.id.radiobutton_married).performClick();
        // Typed as digits only; the date watcher inserts the dashes, so 15081980 shows as
        // 15-08-1980.
        text(f, R.id.editText_dob, dob);
        pick(f, R.id.spinner_birth_state, 1);            // Delhi
        pick(f, R.id.spinner_district, 2);               // New Delhi
        // Each section's check box opens that section, and its fields are filled only after the
        // looper has settled.
        f.findViewById(R.id.check_occupation_details).performClick();
        settle();
        pick(f, R.id.spinner_education, 2);
        pick(f, R.id.spinner_occupation, 3);
        f.findViewById(R.id.check_current_address_details).performClick();
        settle();
        text(f, R.id.editText_address1, "House 12");
        text(f, R.id.editText_address2, "Janpath");
        text(f, R.id.editText_c_address_pincode, "110001");
        pick(f, R.id.spinner_current_address_state, 1);
        pick(f, R.id.spinner_current_address_district, 2);
        pick(f, R.id.spinner_current_address_village, 1); // Chanakya Puri
        f.findViewById(R.id.check_permanent_address_details).performClick();
        settle();
        pick(f, R.id.spinner_permanent_address_state, 1);
        pick(f, R.id.spinner_permanent_address_district, 2);
        pick(f, R.id.spinner_permanent_address_sub_district, 2); // Vasant Vihar
        text(f, R.id.editText_permanent_address1, "Flat 3");
        text(f, R.id.editText_permanent_address2, "Sector 9");
        text(f, R.id.editText_p_address_pincode, "110057");
        f.findViewById(R.id.check_parents_details).performClick();
        settle();
        text(f, R.id.editText_f_name, "Shyam Kumar");
        text(f, R.id.editText_f_dob, "02031950");
        pick(f, R.id.spinner_f_state, 2);                // Karnataka
        pick(f, R.id.spinner_f_district, 1);
        text(f, R.id.editText_m_name, "Sita Devi");
        pick(f, R.id.spinner_m_state, 4);                // Tamil Nadu
        pick(f, R.id.spinner_m_district, 1);
        f.findViewById(R.id.check_permanent_address_details).performClick();
        settle();
        // Answering no opens the years-at-address and last-residence fields that are filled next.
        f.findViewById(R.id.radiobutton_satying_since_birth_no).performClick();
        settle();
        text(f, R.id.edittext_years_of_stayingAtPresentAddress, "4");
        pick(f, R.id.spinner_last_resident_address_state, 3); // Maharashtra
        pick(f, R.id.spinner_last_resident_address_district, 1);
    }

    @Test
    public void newHouseholdIsSavedWithItsHead() {
        AddingHH_Form form = newHouseholdForm();
        // The head's name is carried over from AddNewHouseHold; for member 001 the relationship
        // spinner is disabled and the parents-in-family choice is hidden.
        assertEquals("Ram Kumar", ((EditText) form.findViewById(R.id.editTextName)).getText().toString());
        assertFalse(spinner(form, R.id.spinner_relationship_to_head).isEnabled());
        assertEquals(View.GONE, form.findViewById(R.id.check_ParentsInFamily).getVisibility());

        fillMember(form, "15081980");
        assertEquals("15-08-1980", ((EditText) form.findViewById(R.id.editText_dob)).getText().toString());
        form.findViewById(R.id.button_save).performClick();
        settle();

        // Saving the head writes both the household row and member 001; rows are found by the
        // padded household and block numbers.
        assertEquals("5", cell("SELECT hh_status FROM npr_2021_hh_details WHERE slnohhd='005' AND blockno='0004'"));
        assertEquals("Ram Kumar", cell("SELECT name FROM npr_2021_hh_members_details WHERE slnohhd='005' AND slnomember='001' AND relname='01'"));
        // Places are stored as master-data codes, not spinner positions: the birth state picked at
        // position 1 is stored as 7.
        assertEquals("7|1|1|1|2|27", cell(
                "SELECT birthstatename||'|'||birthdistrictname||'|'||addressline3||'|'||paddress_district||'|'||paddress_tehsil||'|'||lastresidencystate FROM npr_2021_hh_members_details WHERE slnohhd='005'"));
        // The father's date, typed as 02031950, is stored in dd-MM-yyyy form.
        assertEquals("29|33|02-03-1950", cell(
                "SELECT fatherbirthState||'|'||motherbirthstate||'|'||fatherdob FROM npr_2021_hh_members_details WHERE slnohhd='005'"));
        // After a NEW save the form asks whether to add another member; savedHead and addSon
        // answer this dialog.
        assertEquals("Do you want to continue ?", shadowOf(latestDialog()).getTitle().toString());

        // The household number is now taken.
        AddNewHouseHold again = Robolectric.buildActivity(AddNewHouseHold.class).setup().get();
        text(again, R.id.editText_hh_no, "5");
        // The error appears as soon as the number is typed, before any submit.
        assertEquals(app.getString(R.string.validation_hh_no_already_exist),
                ((EditText) again.findViewById(R.id.editText_hh_no)).getError().toString());
    }

    @Test
    public void newFormForALaterMemberOffersTheRelationsWithoutHead() {
        // Reuses the NEW intent with SR_NO 002, as for a later member of the same household.
        Intent intent = newHouseholdForm().getIntent().putExtra("SR_NO", "002");
        AddingHH_Form form = Host.start(intent);
        // Position 0 is the prompt and the head relation is not offered, so the first real choice
        // is the spouse.
        assertEquals("Wife/Husband", spinner(form, R.id.spinner_relationship_to_head).getAdapter().getItem(1));
    }

    /** The head of household 005, saved from the NEW form, which then asks "continue?". */
    private AddingHH_Form savedHead() {
        AddingHH_Form form = newHouseholdForm();
        fillMember(form, "15081980");
        form.findViewById(R.id.button_save).performClick();
        settle();
        return form;
    }

    @Test
    public void secondMemberTakesTheHeadsAddressAndFatherThenAsksForTheSignature() {
        addSon(savedHead());
        // The toast confirms that the son was saved.
        assertEquals(app.getString(R.string.member_added_sucess), ShadowToast.getTextOfLatestToast());
        // The relation, father's name and father's date come from the head picked in the family
        // list. The mother and her district stay as copied from the previous member, and the
        // address columns match the head's.
        assertEquals("03|Ram Kumar|15-08-1980|Sita Devi|1|1|1|2|Flat 3", cell("SELECT relname||'|'||fathernm||'|'||fatherdob||'|'||mothernm||'|'||motherbirthdistrict||'|'||addressline3||'|'||addressline4||'|'||paddress_tehsil||'|'||paddressline1"
                + " FROM npr_2021_hh_members_details WHERE slnohhd='005' AND slnomember='002'"));
        // The son's save ends with the signature-required dialog.
        assertEquals(app.getString(R.string.signature_required), shadowOf(latestDialog()).getTitle().toString());
    }

    /** YES to "continue?" on the head's form, then the head's son, saved in ADDING mode. */
    private void addSon(AddingHH_Form head) {
        // YES on continue finishes the head's form and starts a new one in ADDING mode.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(head.isFinishing());
        Intent next = Host.nextStarted();
        assertEquals("ADDING", next.getStringExtra("TYPE"));
        AddingHH_Form son = Host.start(next);
        settle();
        // The household numbers carry over from the head, shown padded: 12 becomes 0012 and 7
        // becomes 007.
        assertEquals("0012", ((EditText) son.findViewById(R.id.editTextCensusHNo)).getText().toString());
        assertEquals("007", ((EditText) son.findViewById(R.id.editTextNewHHNo)).getText().toString());

        text(son, R.id.editTextName, "Mohan Kumar");
        son.findViewById(R.id.radiobutton_male).performClick();
        settle();
        pick(son, R.id.spinner_relationship_to_head, 2); // Son
        son.findViewById(R.id.radiobutton_never_married).performClick();
        text(son, R.id.editText_dob, "01012010");
        text(son, R.id.editText_Nationality, "INDIAN");
        pick(son, R.id.spinner_birth_state, 1);
        pick(son, R.id.spinner_district, 1);
        son.findViewById(R.id.check_parents_details).performClick();
        settle();
        // The previous member's parents are copied; choosing the father from the family then
        // replaces him.
        son.findViewById(R.id.check_ParentsSameAsPrevious).performClick();
        // Idles 1500 ms, longer than settle, so the copied fields and the cascading district
        // spinners are all filled before the checks.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals("Shyam Kumar", ((EditText) son.findViewById(R.id.editText_f_name)).getText().toString());
        assertEquals("Sita Devi", ((EditText) son.findViewById(R.id.editText_m_name)).getText().toString());
        assertEquals("Bangalore", spinner(son, R.id.spinner_f_district).getSelectedItem());
        assertEquals("Chennai", spinner(son, R.id.spinner_m_district).getSelectedItem());
        son.findViewById(R.id.check_ParentsInFamily).performClick();
        settle();
        // Family rows show the serial and then the name, after a prompt at position 0.
        assertEquals("001 Ram Kumar", spinner(son, R.id.spinner_maleMemberList).getItemAtPosition(1));
        pick(son, R.id.spinner_maleMemberList, 1);
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        // Picking the head overwrites the copied father's date and birth district with the head's.
        assertEquals("15-08-1980", ((EditText) son.findViewById(R.id.editText_f_dob)).getText().toString());
        assertEquals("New Delhi", spinner(son, R.id.spinner_f_district).getSelectedItem());
        son.findViewById(R.id.check_occupation_details).performClick();
        settle();
        pick(son, R.id.spinner_education, 2);
        pick(son, R.id.spinner_occupation, 1);
        son.findViewById(R.id.check_current_address_details).performClick();
        settle();
        // Copies the head's current address, so no address field is typed for the son.
        son.findViewById(R.id.check_CurrentSameAsHead).performClick();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        son.findViewById(R.id.check_permanent_address_details).performClick();
        settle();
        son.findViewById(R.id.check_permanentSameAsHead).performClick();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        // Yes to living here since birth keeps the last-residence fields closed.
        son.findViewById(R.id.radiobutton_satying_since_birth_yes).performClick();
        son.findViewById(R.id.button_save).performClick();
        settle();
    }

    @Test
    public void headGivenAnotherRelationHandsTheHeadshipToTheChosenMember() {
        addSon(savedHead());
        // Reopens member 001, the head, in UPDATE mode once the son exists; the 2000 ms idle lets
        // the stored values load into the form.
        AddingHH_Form form = Host.start(updateIntent());
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        // Giving the head a different relation makes save ask who becomes the head.
        pick(form, R.id.spinner_relationship_to_head, 6); // Father
        form.findViewById(R.id.button_save).performClick();
        settle();
        AlertDialog chooser = latestDialog();
        android.support.v7.widget.RecyclerView members = (android.support.v7.widget.RecyclerView) chooser.findViewById(R.id.recycler_view1);
        // The chooser lists only the other member, the son.
        assertEquals(1, members.getAdapter().getItemCount());
        chooser.findViewById(R.id.buttonOK).performClick();
        // OK with no member picked is refused with a toast, and the chooser stays open.
        assertEquals("Choose any member to mark them as HEAD", ShadowToast.getTextOfLatestToast());
        members.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.radiobutton_chnaged_head).performClick();
        chooser.findViewById(R.id.buttonOK).performClick();
        // Confirms the change in the follow-up dialog.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();

        assertEquals("Member Updated Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        // Serials are swapped along with relations: the son becomes 001 with relation 01, and the
        // former head becomes 002 with 06.
        assertEquals("001 Mohan Kumar 01|002 Ram Kumar 06|", rows("SELECT slnomember||' '||name||' '||relname FROM npr_2021_hh_members_details WHERE slnohhd='005' ORDER BY slnomember"));
    }

    /**
     * Joins the first column of every row, each followed by a bar, so a query with no rows gives
     * an empty string.
     */
    private String rows(String sql) {
        StringBuilder all = new StringBuilder();
        SQLiteDatabase db = NprDatabaseHelper.getInstance(app).getReadableDatabase();
        try (Cursor c = db.rawQuery(sql, null)) {
            while (c.moveToNext()) all.append(c.getString(0)).append('|');
        } finally {
            db.close();
        }
        return all.toString();
    }

    private Intent updateIntent() {
        // Opens member 001 of household 005, block 0004, sub-EB 00, in UPDATE mode.
        return new Intent(app, AddingHH_Form.class).putExtra("TYPE", "UPDATE").putExtra("SR_NO", "001")
                .putExtra("HH_NO", "005").putExtra("BLOCK_NO", "0004").putExtra("SUB_EB_NO", "00").putExtra("TOTAL_MEMBER", "1");
    }

    @Test
    public void respondentSignatureIsSavedAsPngAndInTheHousehold() throws Exception {
        AddingHH_Form form = savedHead();
        // NO on continue leads to the signature-required dialog, whose YES starts CaptureSignature
        // for a result.
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals(app.getString(R.string.signature_required), shadowOf(latestDialog()).getTitle().toString());
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // The started intent is kept for its extras and is used both to build the capture screen
        // and to send the result back.
        Intent intent = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals("005", intent.getStringExtra("HouseHoldNo"));
        CaptureSignature sign = Robolectric.buildActivity(CaptureSignature.class, intent).setup().get();
        settle();

        // Position 1 is the first member after the prompt, the head.
        pick(sign, R.id.spinner_respondent, 1);
        ((CheckBox) sign.findViewById(R.id.checkbox_enumerator_consent)).performClick();
        // With the enumerator-consent box checked, the sign-by text says the enumerator is signing
        // on the respondent's behalf.
        assertEquals("Sign By Enumerator on behalf of Ram Kumar",
                ((android.widget.TextView) sign.findViewById(R.id.textview_sign_by)).getText().toString());
        Button save = (Button) sign.findViewById(R.id.button_save);
        draw(sign.signatureView);
        // Clear hides Save again; it comes back only with the next stroke.
        sign.findViewById(R.id.button_clear).performClick();
        assertEquals(View.GONE, save.getVisibility());
        draw(sign.signatureView);
        assertEquals(View.VISIBLE, save.getVisibility());
        save.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(sign).getResultCode());
        // The PNG is named after the chosen respondent and written under signDirPath.
        assertTrue(new java.io.File(sign.signDirPath + "Ram Kumar.png").length() > 0);
        // The household is flagged as signed, and the respondent's serial and name are stored on
        // the member row that now holds document1.
        assertEquals("1|001|Ram Kumar|1", cell("SELECT d.is_signtaure_updated||'|'||m.slno_respondent||'|'||m.name_respondent||'|'||m.extra39"
                + " FROM npr_2021_hh_details d JOIN npr_2021_hh_members_details m ON m.slnohhd=d.slnohhd WHERE d.slnohhd='005' AND m.document1 IS NOT NULL"));
        // Handing the capture result back to the form shows the success toast and finishes the
        // form.
        shadowOf(form).receiveResult(intent, Activity.RESULT_OK, shadowOf(sign).getResultIntent());
        assertEquals(app.getString(R.string.signature_captured_successfull), ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
    }

    @Test
    public void enumeratorSignatureGoesToTheActiveEb() {
        NprDatabaseHelper db = NprDatabaseHelper.getInstance(app);
        // The EB row for LOCATION is created and made active before the capture screen opens,
        // because the enumerator's signature is checked on that EB.
        db.insertEb(LOCATION);
        db.setActiveEb(LOCATION);
        // ENUMERATOR_SIGN hides the respondent spinner, so no respondent has to be chosen before
        // saving.
        CaptureSignature sign = Robolectric.buildActivity(CaptureSignature.class,
                new Intent(app, CaptureSignature.class).putExtra("ENUMERATOR_SIGN", true)).setup().get();
        assertEquals(View.GONE, sign.findViewById(R.id.spinner_respondent).getVisibility());
        draw(sign.signatureView);
        sign.findViewById(R.id.button_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(sign).getResultCode());
        assertTrue(new java.io.File(sign.signDirPath + "ENUMERATOR.png").length() > 0);
        // 0004 is the block contained in LOCATION.
        assertEquals("1", cell("SELECT COUNT(*) FROM EB_TABLE WHERE eb_block_no='0004' AND length(enumerator_sign) > 0"));
    }

    /**
     * Sends one stroke: down at (10,10), a move to (60,40) and up at (90,20), 10 ms apart with no
     * meta state; dispatchTouchEvent delivers each event to the pad.
     */
    private static void draw(View view) {
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, 60, 40, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_UP, 90, 20, 0));
    }

    @Test
    public void editRestoresEveryPlaceAndUpdatesTheMember() {
        savedHead();
        AddingHH_Form form = Host.start(updateIntent());
        // Opens the three collapsed sections in turn, idling 2000 ms after each so the stored
        // state, district and sub-district choices cascade into place.
        for (int id : new int[]{R.id.check_parents_details, R.id.check_permanent_address_details, R.id.check_current_address_details}) {
            form.findViewById(id).performClick();
            ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        }
        StringBuilder places = new StringBuilder();
        for (int id : new int[]{R.id.spinner_birth_state, R.id.spinner_district, R.id.spinner_current_address_state,
                R.id.spinner_current_address_district, R.id.spinner_current_address_village, R.id.spinner_permanent_address_state,
                R.id.spinner_permanent_address_district, R.id.spinner_permanent_address_sub_district, R.id.spinner_f_state,
                R.id.spinner_f_district, R.id.spinner_m_state, R.id.spinner_m_district, R.id.spinner_last_resident_address_state,
                R.id.spinner_last_resident_address_district}) {
            places.append(spinner(form, id).getSelectedItem()).append('|');
        }
        // Every spinner shows the place saved for the head, restored from the stored codes.
        assertEquals("Delhi|New Delhi|Delhi|New Delhi|Chanakya Puri|Delhi|New Delhi|Vasant Vihar|Karnataka|Bangalore|Tamil Nadu|Chennai|Maharashtra|Mumbai Suburban|",
                places.toString());
        assertEquals("15-08-1980", ((EditText) form.findViewById(R.id.editText_dob)).getText().toString());

        text(form, R.id.editText_mobile, "9876543210");
        // No settle is needed: the update, the toast and the finish all happen within the click.
        form.findViewById(R.id.button_save).performClick();
        assertEquals("Member Updated Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        // Only the mobile number changes; the relation and place codes are written back as they
        // were saved.
        assertEquals("9876543210|01|7|1|1|2|29|33|27", cell("SELECT mobile||'|'||relname||'|'||birthstatename||'|'||birthdistrictname||'|'||addressline3||'|'||paddress_tehsil"
                + "||'|'||fatherbirthState||'|'||motherbirthstate||'|'||lastresidencystate FROM npr_2021_hh_members_details WHERE slnohhd='005' AND slnomember='001'"));
    }

    private void assertRefused(AddingHH_Form f, int sectionCheck, int section, int field, String error) {
        f.findViewById(R.id.button_save).performClick();
        settle();
        // A refused save opens the section that holds the bad field, by checking its box and
        // showing it, and puts the error on that field.
        assertTrue(((CheckBox) f.findViewById(sectionCheck)).isChecked());
        assertEquals(View.VISIBLE, f.findViewById(section).getVisibility());
        assertEquals(error, String.valueOf(((EditText) f.findViewById(field)).getError()));
        // No member row for this household means nothing was written.
        assertEquals("0", cell("SELECT COUNT(*) FROM npr_2021_hh_members_details WHERE slnohhd=?", f.hhNo));
    }

    @Test
    public void saveRefusesTheFirstBadFieldInItsOpenedSectionAndWritesNothing() {
        AddingHH_Form f = newHouseholdForm();
        // The parents section is open, yet the first refusal is still the empty census house
        // number in personal details.
        f.findViewById(R.id.check_parents_details).performClick();
        assertRefused(f, R.id.check_personal_details, R.id.ll_personal_details, R.id.editTextCensusHNo, app.getString(R.string.validation_census_house_no));

        // A year past this one is clamped to this year: the 31st of December is still ahead.
        fillMember(f, "31129999");
        assertRefused(f, R.id.check_personal_details, R.id.ll_personal_details, R.id.editText_dob, app.getString(R.string.validation_dob_date_future_date));
        text(f, R.id.editText_dob, "15081980");
        // A four-digit pincode is refused.
        text(f, R.id.editText_c_address_pincode, "1100");
        assertRefused(f, R.id.check_current_address_details, R.id.ll_current_address_details, R.id.editText_c_address_pincode, app.getString(R.string.validation_present_pincode));
        text(f, R.id.editText_c_address_pincode, "110001");
        // A mother's date with only four digits is incomplete and is refused.
        text(f, R.id.editText_m_dob, "1203");
        assertRefused(f, R.id.check_parents_details, R.id.ll_parents, R.id.editText_m_dob, app.getString(R.string.validation_mother_dob_not_valid));
        text(f, R.id.editText_m_dob, "01011955");
        // This Aadhaar number is refused, while the next one, which differs only in its last
        // digit, is accepted.
        text(f, R.id.editText_Aadhaar, "234123412347");
        assertRefused(f, R.id.check_identification_details, R.id.ll_identification_details, R.id.editText_Aadhaar, app.getString(R.string.validation_aadhaar));

        text(f, R.id.editText_Aadhaar, "234123412346");
        f.findViewById(R.id.button_save).performClick();
        // The accepted number is stored as typed.
        assertEquals("234123412346", cell("SELECT aadhaar FROM npr_2021_hh_members_details WHERE slnohhd='005'"));

        // Another household may not take the same census household number.
        AddingHH_Form other = Host.start(new Intent(app, AddingHH_Form.class).putExtra("TYPE", "NEW").putExtra("SR_NO", "001")
                .putExtra("BLOCK_NO", "0004").putExtra("SUB_EB_NO", "00").putExtra("HH_NO", "006").putExtra("COUNTER", "1").putExtra("HEAD_NAME", "Abdul"));
        text(other, R.id.editTextCensusHNo, "13");
        // The new census household number 7, already used by household 005, is flagged as soon as
        // it is typed and refused again on save.
        text(other, R.id.editTextNewHHNo, "7");
        assertEquals(app.getString(R.string.validation_newchh_no_already_exist), String.valueOf(((EditText) other.findViewById(R.id.editTextNewHHNo)).getError()));
        assertRefused(other, R.id.check_personal_details, R.id.ll_personal_details, R.id.editTextNewHHNo, app.getString(R.string.validation_new_census_household_no));
    }

    @Test
    public void countryStateAndDistrictChoicesReloadTheListsBelowThem() {
        AddingHH_Form f = newHouseholdForm();
        Spinner birthState = spinner(f, R.id.spinner_birth_state);
        // The birth-state list starts out filled with 7 rows.
        assertEquals(7, birthState.getCount());
        // Picking country position 1 empties the states, and position 83 fills them again.
        pick(f, R.id.spinner_birth_country, 1);
        assertEquals(0, birthState.getCount());
        pick(f, R.id.spinner_birth_country, 83);
        pick(f, R.id.spinner_birth_state, 1);
        // Each birth state reloads the district list below it.
        assertEquals("Central Delhi", spinner(f, R.id.spinner_district).getItemAtPosition(1));
        pick(f, R.id.spinner_birth_state, 2);
        assertEquals("Bangalore", spinner(f, R.id.spinner_district).getItemAtPosition(1));

        f.findViewById(R.id.check_current_address_details).performClick();
        settle();
        pick(f, R.id.spinner_current_address_state, 1);
        pick(f, R.id.spinner_current_address_district, 2);
        assertEquals("Chanakya Puri", spinner(f, R.id.spinner_current_address_village).getItemAtPosition(1));
        // Changing the district reloads the villages, and changing the state empties them until a
        // district is picked.
        pick(f, R.id.spinner_current_address_district, 1);
        assertEquals("Darya Ganj", spinner(f, R.id.spinner_current_address_village).getItemAtPosition(1));
        pick(f, R.id.spinner_current_address_state, 2);
        assertEquals("Bangalore", spinner(f, R.id.spinner_current_address_district).getItemAtPosition(1));
        assertEquals(0, spinner(f, R.id.spinner_current_address_village).getCount());

        // A permanent address abroad is not asked for.
        f.findViewById(R.id.check_permanent_address_details).performClick();
        settle();
        pick(f, R.id.spinner_permanent_address_country, 1);
        // Country position 1 disables the permanent address lines and empties the states; position
        // 83 enables them again.
        assertFalse(f.findViewById(R.id.editText_permanent_address1).isEnabled());
        assertEquals(0, spinner(f, R.id.spinner_permanent_address_state).getCount());
        pick(f, R.id.spinner_permanent_address_country, 83);
        assertTrue(f.findViewById(R.id.editText_permanent_address1).isEnabled());
        pick(f, R.id.spinner_permanent_address_state, 3);
        pick(f, R.id.spinner_permanent_address_district, 3);
        assertEquals("Haveli", spinner(f, R.id.spinner_permanent_address_sub_district).getItemAtPosition(1));

        f.findViewById(R.id.check_parents_details).performClick();
        settle();
        pick(f, R.id.spinner_f_state, 4);
        assertEquals("Chennai", spinner(f, R.id.spinner_f_district).getItemAtPosition(1));
        // Changing the father's country empties both the states and the districts below them.
        pick(f, R.id.spinner_f_country, 1);
        assertEquals(0, spinner(f, R.id.spinner_f_state).getCount());
        assertEquals(0, spinner(f, R.id.spinner_f_district).getCount());
        pick(f, R.id.spinner_m_state, 5);
        assertEquals("Agra", spinner(f, R.id.spinner_m_district).getItemAtPosition(1));
        pick(f, R.id.spinner_m_Country, 1);
        assertEquals(0, spinner(f, R.id.spinner_m_state).getCount());
    }

    @Test
    public void dateFieldsClampTheDayToTheMonthOnTheThirtyFirst() {
        AddingHH_Form f = newHouseholdForm();
        // As on the 31st of a month: each watcher's calendar keeps today's day.
        ((app.listeners.DateInputTextWatcher) f.dobWatcher).cal.set(java.util.Calendar.DATE, 31);
        ((app.listeners.DateFormatWatcher) f.fatherDobWatcher).calendar.set(java.util.Calendar.DATE, 31);
        ((app.listeners.AltDateFormatWatcher) f.motherDobWatcher).calendar.set(java.util.Calendar.DATE, 31);
        // With the day set to 31, 31 April becomes 30-04-2000, 31 February 1970 becomes 28-02-1970
        // and 31 June becomes 30-06-1972.
        text(f, R.id.editText_dob, "31042000");
        text(f, R.id.editText_f_dob, "31021970");
        text(f, R.id.editText_m_dob, "31061972");
        assertEquals("30-04-2000|28-02-1970|30-06-1972", ((EditText) f.findViewById(R.id.editText_dob)).getText() + "|"
                + ((EditText) f.findViewById(R.id.editText_f_dob)).getText() + "|" + ((EditText) f.findViewById(R.id.editText_m_dob)).getText());
    }

    /** Picks a row of the upper spinner, its prompt, then the same row again; returns the rows below. */
    private static int chosenAgain(AddingHH_Form f, int upper, int position, int lower) {
        pick(f, upper, position);
        pick(f, upper, 0);
        pick(f, upper, position);
        return spinner(f, lower).getCount();
    }

    @Test
    public void aStateOrDistrictChosenAgainAfterThePromptReloadsTheListBelowIt() {
        AddingHH_Form f = newHouseholdForm();
        StringBuilder rows = new StringBuilder().append(chosenAgain(f, R.id.spinner_birth_state, 1, R.id.spinner_district)).append('|');
        f.findViewById(R.id.check_current_address_details).performClick();
        settle();
        rows.append(chosenAgain(f, R.id.spinner_current_address_state, 1, R.id.spinner_current_address_district)).append('|');
        rows.append(chosenAgain(f, R.id.spinner_current_address_district, 2, R.id.spinner_current_address_village)).append('|');
        f.findViewById(R.id.check_permanent_address_details).performClick();
        settle();
        rows.append(chosenAgain(f, R.id.spinner_permanent_address_state, 1, R.id.spinner_permanent_address_district)).append('|');
        rows.append(chosenAgain(f, R.id.spinner_permanent_address_district, 2, R.id.spinner_permanent_address_sub_district)).append('|');
        // No to living here since birth opens the last-residence spinners.
        f.findViewById(R.id.radiobutton_satying_since_birth_no).performClick();
        settle();
        rows.append(chosenAgain(f, R.id.spinner_last_resident_address_state, 1, R.id.spinner_last_resident_address_district)).append('|');
        f.findViewById(R.id.check_parents_details).performClick();
        settle();
        rows.append(chosenAgain(f, R.id.spinner_f_state, 1, R.id.spinner_f_district)).append('|');
        rows.append(chosenAgain(f, R.id.spinner_m_state, 1, R.id.spinner_m_district));
        // Each lower list has its full row count again after the re-pick, so choosing the prompt
        // in between does not leave it empty.
        assertEquals("4|4|3|4|3|4|4|4", rows.toString());
    }

    @Test
    public void aMemberWithoutABirthDateIsNotOfferedAsParent() {
        savedHead();
        // As a member downloaded with no date of birth.
        SQLiteDatabase db = NprDatabaseHelper.getInstance(app).getWritableDatabase();
        // Blanks the date of birth of every member of household 005, which so far is only the
        // head.
        db.execSQL("UPDATE npr_2021_hh_members_details SET dob='' WHERE slnohhd='005'");
        db.close();
        // YES on continue starts the form for the next member.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        AddingHH_Form son = Host.start(Host.nextStarted());
        settle();
        // The son's own date is set, so only the head's missing date can keep the head out of the
        // list.
        text(son, R.id.editText_dob, "01012010");
        son.findViewById(R.id.check_parents_details).performClick();
        settle();
        son.findViewById(R.id.check_ParentsInFamily).performClick();
        settle();
        // Only the prompt row is left: the head has no birth date and is not offered.
        assertEquals(1, spinner(son, R.id.spinner_maleMemberList).getCount());
    }
}
