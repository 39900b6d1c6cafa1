/*
 * Drives the app's login flows end to end under Robolectric against a local portal: each test
 * types into the real activities, clicks their buttons, then waits through Host for the network
 * reply, a snackbar or the next started activity. setUp starts a new portal and points the app at
 * it through the npr.server system property, and tearDown undoes both, so every test gets its own
 * server and users. Tests read the portal's otps map to learn the OTP it issued and edit its users
 * map to shape its replies. State that outlives a screen is checked in the USER_DATA preferences,
 * the default preferences and the app database.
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
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.db.NprDatabaseHelper;

import com.karumi.dexter.DexterActivity;

import java.util.ArrayList;
import java.util.List;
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

import portal.PortalStandIn;

@RunWith(RobolectricTestRunner.class)
public class LogInTest {
    /**
     * Every sign-in here types this password; the portal accepts it for ENU001 and SUP001, while
     * the offline test uses it as the wrong password against the stored one.
     */
    private static final String PASSWORD = "YOUR_DEFAULT_PASSWORD";
    /**
     * The EB codes the portal hands to ENU001; stored and listed values are compared against them.
     */
    private static final String EB1 = "090100100010001000100", EB2 = "090100100010001000200";
    private PortalStandIn portal;
    private Application app;

    @Before
    public void setUp() throws Exception {
        portal = new PortalStandIn(0).start();
        // The real port is read back from the running portal, and the property makes the app send
        // its requests there.
        System.setProperty("npr.server", "http://127.0.0.1:" + portal.port());
        app = Host.device();
    }

    @After
    public void tearDown() {
        portal.stop();
        // Clearing the property keeps the next test from reaching a stopped server.
        System.clearProperty("npr.server");
    }

    /**
     * Private preferences file where the login screens keep the state these tests check.
     */
    private SharedPreferences userData() {
        return app.getSharedPreferences("USER_DATA", Context.MODE_PRIVATE);
    }

    private LogIn logIn() {
        return Host.start(new Intent(app, LogIn.class));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Texts of the snackbars shown in the activity, latest last. */
    private static List<String> snackbars(Activity activity) {
        // Walks the whole decor view tree, and older texts stay in the list, so a contains check
        // also passes for a snackbar still shown from an earlier step.
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Matches on the snackbar text id, then recurses depth first into every child, so the
        // order follows the view tree.
        if (view.getId() == R.id.snackbar_text) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
    }

    private static void waitSnackbar(Activity activity, String text) {
        // Polls for up to 20000 ms, long enough for the portal round trip.
        Host.runUntil(() -> snackbars(activity).contains(text), 20000);
    }

    private static void typeOtp(VerifyOTP otpScreen, String otp) {
        typeOtp(otp, otpScreen.otpBox1, otpScreen.otpBox2, otpScreen.otpBox3, otpScreen.otpBox4, otpScreen.otpBox5, otpScreen.otpBox6);
    }

    private static void typeOtp(String otp, EditText... boxes) {
        // Always types exactly six digits into six boxes, so otp needs at least six characters;
        // after each of the first five the screen itself must move focus to the next box, and the
        // sixth has no next box to check.
        for (int i = 0; i < 6; i++) {
            boxes[i].requestFocus();
            boxes[i].setText(otp.substring(i, i + 1));
            if (i < 5) assertTrue("focus moves on from box " + (i + 1), boxes[i + 1].hasFocus());
        }
    }

    private VerifyOTP signIn(String userId) {
        LogIn logIn = logIn();
        type(logIn, R.id.editText1, userId);
        type(logIn, R.id.editText2, PASSWORD);
        click(logIn, R.id.button);
        // The click sends the login request; Host.follow waits up to 20000 ms for the activity
        // started next and returns it, and the cast fails unless it is VerifyOTP.
        return (VerifyOTP) Host.follow(20000);
    }

    @Test
    public void firstLoginWithOtpAndResendStoresTheEbsAndOpensAssignedEb() {
        VerifyOTP otpScreen = signIn("ENU001");
        // TYPE 1 marks sign-in; the password change flow opens the same screen with 2.
        assertEquals("1", otpScreen.getIntent().getStringExtra("TYPE"));
        assertEquals("OTP sent on enu001@census.test", otpScreen.emailTextView.getText().toString());
        String first = portal.otps.get("ENU001");
        assertEquals(first, otpScreen.getIntent().getStringExtra("OTP"));

        click(otpScreen, R.id.buttonResend);
        waitSnackbar(otpScreen, "OTP resent successfully");
        String second = portal.otps.get("ENU001");
        // After a resend the screen must hold the portal's new OTP in its otp field, not the one
        // from the intent extras.
        assertEquals(second, otpScreen.otp);

        typeOtp(otpScreen, second);
        click(otpScreen, R.id.buttonVerify);
        waitSnackbar(otpScreen, "Signed in successfully");
        // The next activity starts after a delay, so the main looper is advanced one second before
        // checking for it.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        Intent next = Host.nextStarted();
        assertEquals(AssignedEB.class.getName(), next.getComponent().getClassName());
        assertTrue(otpScreen.isFinishing());
        assertEquals("ENU001", userData().getString("USER_ID", ""));
        assertTrue(userData().getBoolean("IS_USER_LOGIN", false));
        // Both EB codes are stored as one string, joined by the separator between them.
        assertEquals(EB1 + "\u201a\u2017\u201a" + EB2,
                PreferenceManager.getDefaultSharedPreferences(app).getString("LOCATION_PARTICULAR", ""));
        AssignedEB assigned = Host.start(next);
        // AssignedEB reads that string back and shows one row per EB.
        assertEquals(2, assigned.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void signInOnAnotherDeviceAnswersSuccess2AndOpensAssignedEb() {
        // A different imei on the portal record makes the portal answer the other-device case.
        portal.users.get("ENU001").imei = "111111111111111";
        VerifyOTP otpScreen = signIn("ENU001");
        typeOtp(otpScreen, portal.otps.get("ENU001"));
        click(otpScreen, R.id.buttonVerify);
        waitSnackbar(otpScreen, "Signed in successfully on another device");
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        // This path waits longer: nothing starts within the first second, and AssignedEB starts
        // only after the second.
        assertNull(Host.nextStarted());
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(AssignedEB.class.getName(), Host.nextStarted().getComponent().getClassName());
        assertTrue(otpScreen.isFinishing());
        assertTrue(userData().getBoolean("IS_USER_LOGIN", false));
        // The portal record no longer holds the imei set at the start, so sign-in updated it.
        assertEquals("356938035643809", portal.users.get("ENU001").imei);
    }

    @Test
    public void loginScreenShowsUserNotExistServerErrorAndWrongOtp() {
        LogIn logIn = logIn();
        type(logIn, R.id.editText1, "NOBODY");
        type(logIn, R.id.editText2, PASSWORD);
        click(logIn, R.id.button);
        waitSnackbar(logIn, "User does not exist");

        // Pointing the base address at a missing path makes the request fail with 404, shown both
        // as a snackbar and as a toast.
        System.setProperty("npr.server", "http://127.0.0.1:" + portal.port() + "/missing");
        click(logIn, R.id.button);
        waitSnackbar(logIn, "Server connection Issue - 404");
        assertEquals("Server connection Issue - 404", ShadowToast.getTextOfLatestToast());
        assertNull(Host.nextStarted());

        // The password field keeps its text, so only the user id is typed again.
        System.setProperty("npr.server", "http://127.0.0.1:" + portal.port());
        type(logIn, R.id.editText1, "ENU001");
        click(logIn, R.id.button);
        VerifyOTP otpScreen = (VerifyOTP) Host.follow(20000);
        String otp = portal.otps.get("ENU001");
        // Drops the first digit and appends one that can never rebuild the OTP: 123456 becomes
        // 234569 and 999999 becomes 999990, so the typed code always differs.
        typeOtp(otpScreen, otp.substring(1) + (otp.charAt(0) == '9' ? "0" : "9"));
        click(otpScreen, R.id.buttonVerify);
        waitSnackbar(otpScreen, "Please enter the correct OTP");
        // Two seconds pass with no activity started and the login flag still false, so a wrong OTP
        // keeps the user on the screen.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertNull(Host.nextStarted());
        assertFalse(userData().getBoolean("IS_USER_LOGIN", false));
    }

    @Test
    public void returningLoginChecksThePasswordOffline() {
        // A stored login flag and id make LogIn lock the id field and offer the forgot password
        // link; commit writes before the activity reads it.
        userData().edit().putBoolean("IS_USER_LOGIN", true).putString("USER_ID", "ENU001")
                .putString("LOGIN_PASSWORD", "secret1").commit();
        // With the portal stopped, every outcome below must come from the stored password alone.
        portal.stop();
        LogIn logIn = logIn();
        assertEquals("ENU001", logIn.userIdText.getText().toString());
        assertFalse(logIn.userIdText.isEnabled());
        assertEquals(View.VISIBLE, logIn.textViewForgotPassword.getVisibility());

        click(logIn, R.id.button);
        // An empty password is refused even though the locked id is filled.
        waitSnackbar(logIn, "UserId and Password can not be Empty.");
        type(logIn, R.id.editText2, PASSWORD);
        click(logIn, R.id.button);
        waitSnackbar(logIn, "Wrong Password");
        type(logIn, R.id.editText2, "secret1");
        click(logIn, R.id.button);
        assertEquals(AssignedEB.class.getName(), Host.nextStarted().getComponent().getClassName());
        assertTrue(logIn.isFinishing());

        // With EB_CHOOSED set the same login opens HomeScreen instead of AssignedEB.
        userData().edit().putBoolean("EB_CHOOSED", true).commit();
        logIn = logIn();
        type(logIn, R.id.editText2, "secret1");
        click(logIn, R.id.button);
        assertEquals(HomeScreen.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    @Test
    public void changePasswordStoresTheNewPasswordAfterTheOtp() {
        // No LOGIN_PASSWORD is stored, so only the change flow can write the one checked later.
        userData().edit().putBoolean("IS_USER_LOGIN", true).putString("USER_ID", "ENU001").commit();
        LogIn logIn = logIn();
        logIn.textViewForgotPassword.performClick();
        // The forgot password link starts ChangePassword, which Host.start launches from the
        // recorded intent.
        ChangePassword change = Host.start(Host.nextStarted());

        type(change, R.id.editTextPassword, "newpass1");
        type(change, R.id.editTextConfirmPassword, "newpass2");
        click(change, R.id.buttonChangePassword);
        // Mismatched fields only show the resource message and start no OTP request.
        waitSnackbar(change, change.getString(R.string.both_password_should_be_same));
        type(change, R.id.editTextConfirmPassword, "newpass1");
        click(change, R.id.buttonChangePassword);
        VerifyOTP otpScreen = (VerifyOTP) Host.follow(20000);
        assertEquals("2", otpScreen.getIntent().getStringExtra("TYPE"));

        typeOtp(otpScreen, portal.otps.get("ENU001"));
        click(otpScreen, R.id.buttonVerify);
        Host.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 20000);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please login again", shadowOf(dialog).getMessage().toString());
        // The new password is already saved before the user confirms the dialog.
        assertEquals("newpass1", userData().getString("LOGIN_PASSWORD", ""));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(otpScreen.isFinishing());

        logIn = logIn();
        // A fresh LogIn accepts the new password and opens AssignedEB, since EB_CHOOSED is unset.
        type(logIn, R.id.editText2, "newpass1");
        click(logIn, R.id.button);
        assertEquals(AssignedEB.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    @Test
    public void refreshIconReloadsTheMasterDataAndRestartsLogIn() {
        LogIn logIn = logIn();
        click(logIn, R.id.imageview_refresh);
        // The progress dialog shows at once while the master data reloads in the background.
        assertTrue(logIn.progressDialog.isShowing());
        // A one-element array lets the lambda keep the intent it finds, since a lambda can only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        // Reloading is slow, so this waits up to 60000 ms for LogIn to be started again.
        Host.runUntil(() -> (next[0] = Host.nextStarted()) != null, 60000);
        assertEquals(LogIn.class.getName(), next[0].getComponent().getClassName());
        assertFalse(logIn.progressDialog.isShowing());
        assertTrue(logIn.isFinishing());
        android.database.sqlite.SQLiteDatabase db = NprDatabaseHelper.getInstance(app).getReadableDatabase();
        // The same state and tehsil counts as after the first launch in MainActivityTest.
        assertEquals(6, DatabaseUtils.queryNumEntries(db, "state"));
        assertEquals(34, DatabaseUtils.queryNumEntries(db, "tehsil"));
        assertTrue(app.getSharedPreferences("MASTER_DATA", Context.MODE_PRIVATE).getBoolean("COPIED", false));
    }

    @Test
    public void supervisorLoginListsTheEbsSharedWithThisDevicesEnumerator() {
        userData().edit().putBoolean("IS_USER_LOGIN", true).putString("USER_ID", "ENU001").commit();
        // Seeds an enumerator login and both EBs directly, without going through the portal.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("LOCATION_PARTICULAR", EB1 + "\u201a\u2017\u201a" + EB2).commit();
        LogIn logIn = logIn();
        logIn.textViewSupervisorLogin.performClick();
        SupervisorLogin login = Host.start(Host.nextStarted());
        type(login, R.id.editText1, "SUP001");
        type(login, R.id.editText2, PASSWORD);
        click(login, R.id.button);
        SupervisorVerifyOTP otpScreen = (SupervisorVerifyOTP) Host.follow(20000);
        // The supervisor screen uses its own TYPE_SUP extra, where 1 marks sign-in.
        assertEquals("1", otpScreen.getIntent().getStringExtra("TYPE_SUP"));
        // The same digit typer runs on the supervisor boxes, so focus must advance there too.
        typeOtp(portal.otps.get("SUP001"), otpScreen.otpDigit1, otpScreen.otpDigit2, otpScreen.otpDigit3,
                otpScreen.otpDigit4, otpScreen.otpDigit5, otpScreen.otpDigit6);
        otpScreen.verifyButton.performClick();
        waitSnackbar(otpScreen, "Signed in successfully");
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);

        // Supervisor login state is kept in its own preferences file under _SUP keys.
        SharedPreferences sup = app.getSharedPreferences("USER_DATA_SUP", Context.MODE_PRIVATE);
        assertEquals("SUP001", sup.getString("USER_ID_SUP", ""));
        assertTrue(sup.getBoolean("IS_USER_LOGIN_SUP", false));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        RecyclerView list = dialog.findViewById(R.id.recycler_view1);
        // Measure and layout make the RecyclerView create its child rows; without them
        // getChildAt(0) would find no row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Only EB1 of the two stored EBs is listed.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(EB1, ((TextView) list.getChildAt(0).findViewById(R.id.textview1)).getText().toString());
        dialog.findViewById(R.id.buttonExit).performClick();
        // Exit returns to LogIn.
        assertEquals(LogIn.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    /** Runs Dexter's request screen, the user refusing the phone permission (the system asks no more). */
    private AlertDialog refusePhonePermission() {
        // Dexter asks in its own activity, so its start intent is taken from the application and
        // the activity is built from that intent.
        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), request.getComponent().getClassName());
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, request).setup().get();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(dexter).getLastRequestedPermission();
        // Grants every requested permission except READ_PHONE_STATE, using -1 for denied and 0 for
        // granted, as Android permission results do.
        int[] results = new int[asked.requestedPermissions.length];
        for (int i = 0; i < results.length; i++)
            results[i] = asked.requestedPermissions[i].equals(android.Manifest.permission.READ_PHONE_STATE) ? -1 : 0;
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        ShadowLooper.idleMainLooper();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void permissionRefusedForGoodOffersTheAppSettings() {
        // Denying the permission beforehand makes LogIn start Dexter's request as soon as it is
        // set up.
        shadowOf(app).denyPermissions(android.Manifest.permission.READ_PHONE_STATE);
        LogIn logIn = Robolectric.buildActivity(LogIn.class).setup().get();
        AlertDialog dialog = refusePhonePermission();
        assertEquals("This app needs permission to use this feature. You can grant them in app settings.",
                shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        // The negative button only dismisses the dialog, so LogIn still has no permissions.
        assertFalse(logIn.permissionsGranted);

        type(logIn, R.id.editText1, "ENU001");
        type(logIn, R.id.editText2, PASSWORD);
        // Pressing login asks again, so the same refusal runs a second time.
        click(logIn, R.id.button);
        dialog = refusePhonePermission();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        org.robolectric.shadows.ShadowActivity.IntentForResult settings = shadowOf(logIn).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals("package:" + app.getPackageName(), settings.intent.getDataString());
        // The positive button opens this app's settings page for a result with request code 101.
        assertEquals(101, settings.requestCode);
    }
}
