/*
 * Screen for entering a new household: the head's name, a household number and a family member
 * count. onCreate reads the STARTED flag and USER_ID_LOCATION_PARTICULAR from the NEW_EB
 * preferences, loads the existing household numbers into hhList, and attaches a watcher to the
 * number field and listeners to both buttons. Those helpers reach the screen's state through the
 * static accessors, and validateInput is the gate that decides whether the entries are accepted.
 */
package india.orgi.npr;

import android.support.v7.app.AppCompatActivity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import app.db.NprDatabaseHelper;
import app.listeners.HouseHoldCancelListener;
import app.listeners.HouseHoldNoWatcher;
import app.listeners.NewHouseHoldSubmitListener;
import app.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts a new household: the head's name, the household number (checked live against the
 * existing ones) and the family size. Submit opens AddingHH_Form in NEW mode; Cancel closes.
 */
public class AddNewHouseHold extends AppCompatActivity {
    public EditText nameField, houseHoldNoField, familyMemberNoField;
    public Button submitButton, cancelButton;
    public NprDatabaseHelper dbHelper;
    /**
     * Filled once in onCreate with the existing household numbers; nothing in this class changes
     * it afterwards.
     */
    public List<String> hhList = new ArrayList<>();
    /**
     * Changed only through setHhNoExists; validateInput rejects the number while it is true.
     */
    public boolean hhNoExists = false;
    public boolean started = false;
    /**
     * Stays empty when the preference has never been stored.
     */
    public String userIdLocation = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_add_new_house_hold);
        dbHelper = NprDatabaseHelper.getInstance(this);

        // The NEW_EB preferences are private to the app; STARTED defaults to false and the
        // location to an empty string when they are absent.
        SharedPreferences preferences = getSharedPreferences("NEW_EB", MODE_PRIVATE);
        started = preferences.getBoolean("STARTED", false);
        userIdLocation = preferences.getString("USER_ID_LOCATION_PARTICULAR", "");

        // Household numbers are unique across the household table.
        hhList.addAll(dbHelper.getHouseholdNumbers(this));

        nameField = (EditText) findViewById(R.id.editText_head_name);
        houseHoldNoField = (EditText) findViewById(R.id.editText_hh_no);
        familyMemberNoField = (EditText) findViewById(R.id.editText_family_member_no);
        submitButton = (Button) findViewById(R.id.button_submit);
        cancelButton = (Button) findViewById(R.id.button_cancel);

        houseHoldNoField.addTextChangedListener(new HouseHoldNoWatcher(this));
        submitButton.setOnClickListener(new NewHouseHoldSubmitListener(this));
        cancelButton.setOnClickListener(new HouseHoldCancelListener(this));
    }

    /**
     * The first failing field gets its error and the focus; true when all three are valid.
     */
    public static boolean validateInput(AddNewHouseHold household) {
        // Fields are checked in screen order and only the first failure is reported, so fixing one
        // may reveal the next; a name shorter than three characters, as UiHelper counts them,
        // stops here.
        if (UiHelper.getTextLength(household.nameField) < 3) {
            UiHelper.setEditTextError(household, R.string.validation_name, household.nameField);
            household.nameField.requestFocus();
            return false;
        }
        if (UiHelper.getTextLength(household.houseHoldNoField) < 1) {
            UiHelper.setEditTextError(household, R.string.validation_hh_no, household.houseHoldNoField);
            household.houseHoldNoField.requestFocus();
            return false;
        }
        // The field's text is not checked against hhList here; the flag is only as current as the
        // last setHhNoExists call.
        if (household.hhNoExists) {
            UiHelper.setEditTextError(household, R.string.validation_hh_no_already_exist, household.houseHoldNoField);
            household.houseHoldNoField.requestFocus();
            return false;
        }
        // The || short-circuits, so parseInt runs only on a non-empty field, and a count of 0
        // fails just as an empty field does.
        if (UiHelper.getTextLength(household.familyMemberNoField) < 1
                || Integer.parseInt(household.familyMemberNoField.getText().toString().trim()) < 1) {
            UiHelper.setEditTextError(household, R.string.validation_family_member_no, household.familyMemberNoField);
            household.familyMemberNoField.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Static accessors let the listener classes read and change this screen's fields and flags.
     */
    public static NprDatabaseHelper getDbHelper(AddNewHouseHold household) { return household.dbHelper; }
    public static EditText getNameField(AddNewHouseHold household) { return household.nameField; }
    public static EditText getHouseHoldNoField(AddNewHouseHold household) { return household.houseHoldNoField; }
    public static EditText getFamilyMemberNoField(AddNewHouseHold household) { return household.familyMemberNoField; }
    public static List<String> getHhList(AddNewHouseHold household) { return household.hhList; }
    public static boolean isHhNoExists(AddNewHouseHold household) { return household.hhNoExists; }
    public static void setHhNoExists(AddNewHouseHold household, boolean exists) { household.hhNoExists = exists; }
    public static boolean isStarted(AddNewHouseHold household) { return household.started; }
    public static String getUserIdLocation(AddNewHouseHold household) { return household.userIdLocation; }
}
