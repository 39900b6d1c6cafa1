/*
 * Runs one household-member form in three modes chosen by the TYPE extra: NEW stores a new
 * household together with its first member, ADDING appends a member to an existing household, and
 * UPDATE copies one stored member record back into the fields. onCreate binds the views and
 * adapters and fills the present-state list from the database helper. In UPDATE mode it also picks
 * the stored state, district and sub-district entries through Handler tasks, posted with growing
 * delays so they run in a fixed order. On save, onClick runs one chain of checks that stops at the
 * first failing field, then builds a map of column names to values and writes it through the
 * helper call that matches the save button's label. The listener and task classes reach the shared
 * spinners, lists, adapters and household identifiers only through the static accessors at the
 * end. After the last member is added, a signature dialog may open, and onActivityResult decides
 * whether to ask again or close the form.
 */
package india.orgi.npr;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import app.util.UiHelper;
import app.census.ProgressListener;
import app.db.NprDatabaseHelper;
import app.household.model.CensusForm;
import app.household.model.EbLocation;
import app.household.model.KeyValue;
import app.household.model.LabeledValue;
import app.household.model.Option;
import app.household.ui.ChangeHeadAdapter;
import app.census.form.validation.AadhaarValidator;
import app.listeners.AdapterSwitchListener;
import app.listeners.AltDateFormatWatcher;
import app.listeners.BlockSelectedListener;
import app.listeners.BlockStateSelectListener;
import app.listeners.CaptureSignatureLauncher;
import app.listeners.ClearAndHideTextListener;
import app.listeners.CopyAddressListener;
import app.listeners.CountrySpinnerListener;
import app.listeners.CountryStateListener;
import app.listeners.DateFormatWatcher;
import app.listeners.DateInputTextWatcher;
import app.listeners.DialogCloseListener;
import app.listeners.DismissDialogClickListener;
import app.listeners.DistrictItemSelectionTask;
import app.listeners.DistrictLoaderByState;
import app.listeners.DistrictSelectListener;
import app.listeners.DistrictSelectListener2;
import app.listeners.DistrictSelectTask;
import app.listeners.DistrictSelectionByIndex;
import app.listeners.DistrictSelectionTask;
import app.listeners.DistrictSpinnerListener;
import app.listeners.DistrictSpinnerListener2;
import app.listeners.DobCheckedChangeListener;
import app.listeners.FemaleMemberSelectListener;
import app.listeners.FormCloseListener;
import app.listeners.FormCloseListener2;
import app.listeners.GenderCheckListener;
import app.listeners.GenderCheckListener2;
import app.listeners.HeadMarkClickListener;
import app.listeners.HhNoTextWatcher;
import app.listeners.HideViewCheckListener;
import app.listeners.HouseSpinnerTask;
import app.listeners.IgnoreDialogClickListener;
import app.listeners.MaleMemberSelectListener;
import app.listeners.MemberAddedDialogListener;
import app.listeners.NameMatchTask;
import app.listeners.NextMemberListener;
import app.listeners.NextStepListener;
import app.listeners.PreviousMemberListener;
import app.listeners.PresentStateListener;
import app.listeners.ResetFormDialogListener;
import app.listeners.ResidentSpinnerSelector;
import app.listeners.SameAddressCheckListener;
import app.listeners.ShowDetailsOnCheckListener;
import app.listeners.ShowExtraOnCheckListener;
import app.listeners.ShowOnCheckListener;
import app.listeners.ShowRemarksOnCheckListener;
import app.listeners.ShowSection1Listener;
import app.listeners.ShowSection2Listener;
import app.listeners.ShowSection3Listener;
import app.listeners.ShowSection4Listener;
import app.listeners.ShowSection5Listener;
import app.listeners.ShowSection6Listener;
import app.listeners.ShowViewCheckListener;
import app.listeners.SpinnerRefresher;
import app.listeners.StateChangeDistrictLoader;
import app.listeners.StateDistrictLoader;
import app.listeners.StateSelectListener;
import app.listeners.StateSelectTask;
import app.listeners.StateSelectionTask;
import app.listeners.StateSelectionListener;
import app.listeners.StateSpinnerEnableListener;
import app.listeners.TehsilItemSelectionTask;
import app.listeners.TehsilSelectListener;
import app.listeners.TehsilSelectTask;
import app.listeners.TehsilSelectorByName;
import app.listeners.DistrictSpinnerSelector;
import app.listeners.TehsilSelectionTask;
import app.listeners.ToggleVisibilityListener;
import app.listeners.ZoneSpinnerSelector;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * Form for creating a new household with its head, adding a member to a household,
 * or updating the details of an existing member.
 */
public class AddingHH_Form extends AppCompatActivity implements View.OnClickListener, ProgressListener {
    /**
     * Section bodies of the form, each paired with a checkbox on the next line through the Layout
     * and Check accessors at the end. onCreate ticks personalCheck and makes personalLayout
     * visible, so the personal section is the one open when the form appears. sinceBirthLayout is
     * the one body with no section checkbox; it is exposed through getSinceBirthLayout.
     */
    public LinearLayout respondentLayout, currentAddressLayout, sinceBirthLayout, personalLayout, parentsLayout, educationLayout, permanentLayout, identificationLayout;
    /**
     * Seven section toggles, then four copy helpers: current address same as head, permanent
     * address same as head, parents same as previous, and parents in family. The four helpers are
     * hidden in NEW mode and when an updated member has serial 1. Every failed check in onClick
     * ticks the toggle of the section that holds the bad field.
     */
    public CheckBox personalCheck, parentsCheck, occupationCheck, identificationCheck, permanentAddressCheck, respondentCheck, currentAddressCheck, currentSameAsHeadCheck, permanentSameAsHeadCheck, parentsSameAsPreviousCheck, parentsInFamilyCheck;
    /**
     * Free-text fields read on save. The present and permanent address lines and both pincodes are
     * trimmed before they go into the map, while names go in as typed. censusHouseNo is
     * zero-padded to four digits and newHouseholdNo to three before they are stored.
     */
    public EditText name, address1, address2, fatherName, motherName, spouseName, fatherDob, motherDob, presentPincode, censusHouseNo, permanentAddress1, permanentAddress2, permanentPincode, nationality, passport, yearsAtAddress;
    /**
     * Each place (birth, present, permanent, father, mother, last residence) has its own chain of
     * spinners. The state name lists filled in this class start with a prompt entry, so position 0
     * means nothing is chosen. Save reads the matching code list at position minus one. The
     * present and permanent chains also have a sub-district spinner, and the two member spinners
     * list household members by gender.
     */
    public Spinner relationshipSpinner, presentState, presentDistrict, presentSubDistrict, maleMemberList, femaleMemberList, educationSpinner, occupationSpinner, fatherCountry, fatherState, fatherDistrict, motherCountry, motherState, motherDistrict, permanentCountry, permanentState, permanentDistrict, permanentSubDistrict, birthCountry, birthState, birthDistrict, lastCountry, lastState, lastDistrict;
    /**
     * Header texts set for each mode: the block and household numbers, the member serial, and
     * either the member's name or a new-member label.
     */
    public TextView navigationText, ebNoText, hhNoText, headerTitle, remainingCountText, memberNameText;
    /**
     * Gender radios are stored as 1 male, 2 female and 3 transgender. Marital radios are stored as
     * 1 never married, 2 married, 3 widowed, 4 separated and 5 divorced. UPDATE checks them from
     * the stored codes, which also runs the change listeners already attached in onCreate.
     */
    public RadioButton maleRadio, femaleRadio, transGenderRadio, sinceBirthYesRadio, sinceBirthNoRadio, neverMarriedRadio, marriedRadio, widowedRadio, divorcedRadio, separatedRadio;
    /**
     * Identification and date fields. dob is required and must read dd-MM-yyyy on save. aadhaar,
     * mobile and pan are optional, but each is checked for length or pattern once it holds text.
     */
    public EditText aadhaar, dob, mobile, voterId, pan, dl;
    public Button saveButton;
    public ImageView backImage;
    /**
     * Shared helper from NprDatabaseHelper.getInstance. Every lookup in onCreate and every write
     * in onClick goes through it, and listeners reach it through three aliased getters.
     */
    public NprDatabaseHelper dbHelper;
    public ScrollView scrollView;
    /**
     * Rows returned for the member being updated. Only element 0 is read, so in UPDATE mode the
     * query must return at least one row or the first get(0) throws. Nothing in this class fills
     * it in the other modes, and the update-head path reads its member status and household flag
     * when saving.
     */
    public ArrayList<CensusForm> censusForms = new ArrayList<CensusForm>();
    /**
     * Country names from the database. One adapter over this list serves all five country
     * spinners, so position 83 refers to the same entry in each. Lookups of a stored country by
     * name start at index 1, skipping the first entry.
     */
    public List<String> countries = new ArrayList<String>(), birthStates = new ArrayList<String>(), birthDistricts = new ArrayList<String>();

    /**
     * Code lists paired with the name lists that the adapters show. KeyValue carries a state key
     * and its display value, LabeledValue a district code. Only the name lists are bound to
     * adapters, so these code lists can be replaced through the setters without rebinding
     * anything.
     */
    public List<KeyValue> birthStateList = new ArrayList<KeyValue>();
    public List<LabeledValue> birthDistrictList = new ArrayList<LabeledValue>();

    public List<KeyValue> permanentStateList = new ArrayList<KeyValue>();
    public List<LabeledValue> permanentDistrictList = new ArrayList<LabeledValue>();

    public List<KeyValue> lastStateList = new ArrayList<KeyValue>();
    public List<LabeledValue> lastDistrictList = new ArrayList<LabeledValue>();

    public List<KeyValue> fatherStateList = new ArrayList<KeyValue>();
    public List<LabeledValue> fatherDistrictList = new ArrayList<LabeledValue>();

    public List<KeyValue> motherStateList = new ArrayList<KeyValue>();
    public List<LabeledValue> motherDistrictList = new ArrayList<LabeledValue>();

    /**
     * Permanent sub-district codes, read with getCode at position minus one when the permanent
     * country is saved as "India".
     */
    public List<Option> permanentSubDistrictList = new ArrayList<Option>();

    /**
     * Read from the NEW_EB preferences. When true, the location codes are cut from the stored
     * location string. Otherwise they come from the first EB row in the database.
     */
    public boolean started = false;
    /**
     * Location codes copied into every saved member map under StateCode, DistrictCode, TehsilCode,
     * TownCode and WardCode.
     */
    public String stateCode, districtCode, tehsilCode, townCode, wardCode;
    /**
     * Adapters bound once in onCreate to the name lists. A refresh clears and refills the same
     * list object and then calls notifyDataSetChanged, because replacing a name list would leave
     * its adapter showing the old one. relationAdapter is the exception: it is rebuilt over a
     * different list depending on the mode and the checked gender.
     */
    public ArrayAdapter<String> countryAdapter,relationAdapter,birthStateAdapter,birthDistrictAdapter,permanentStateAdapter,permanentDistrictAdapter,permanentSubDistrictAdapter,fatherStateAdapter,fatherDistrictAdapter,motherStateAdapter, motherDistrictAdapter;

    /**
     * Spinner positions and indexes held for the listeners through paired get and set accessors.
     * -1 means not set yet, and nothing in this class writes them after that.
     */
    public int lastStatePosition = -1, presentStatePosition = -1, motherStatePosition = -1, permanentStatePosition = -1, permanentDistrictPosition = -1, permanentStateIndex = -1, permanentDistrictIndex = -1, presentDistrictPosition = -1;

    /**
     * Present-address name lists backing the three present spinners. presentStateNames holds the
     * prompt followed by one name per entry of presentStateList, in the same order.
     */
    public List<String> presentStateNames = new ArrayList<>(), presentDistrictNames = new ArrayList<>(), presentSubDistrictNames = new ArrayList<>();
    public List<KeyValue> presentStateList = new ArrayList<>();
    public List<LabeledValue> presentDistrictList = new ArrayList<>();
    public List<Option> presentSubDistrictList = new ArrayList<>();
    public ArrayAdapter<String> presentStateAdapter;
    public ArrayAdapter<String> presentDistrictAdapter;
    public ArrayAdapter<String> presentSubDistrictAdapter;

    public List<String> lastStateNames = new ArrayList<>(), lastDistrictNames = new ArrayList<>();
    public ArrayAdapter<String> lastStateAdapter;
    public ArrayAdapter<String> lastDistrictAdapter;

    public List<String> permanentStateNames = new ArrayList<>(), permanentDistrictNames = new ArrayList<>(), permanentSubDistrictNames = new ArrayList<>();

    public List<String> fatherStateNames = new ArrayList<>(), fatherDistrictNames = new ArrayList<>();
    public List<String> motherStateNames = new ArrayList<>(), motherDistrictNames = new ArrayList<>();

    /**
     * For serial 001 the relationship code is the position itself in relationshipNames, where the
     * head sits at position 1 and gives "01". Other members use a WithoutHead list, where the code
     * is the position plus one, so position 3 gives "04".
     */
    public List<String> relationshipNames = new ArrayList<>(), relationshipNamesWithoutHead = new ArrayList<>(), educationNames = new ArrayList<>();
    /**
     * Calendar year taken when the form opens, exposed to listeners as both getMaxYear and
     * getCurrentYear.
     */
    public int currentYear;
    /**
     * Household and member identifiers. memberSrNo is a three-digit string such as "001". counter
     * is parsed as an integer after an ADDING save, and a value of zero or less ends the flow
     * instead of asking to add more. hhStatus is the household status read from the database as a
     * string.
     */
    public String hhNo = "", srNo = "", blockNo = "", subEbNo = "", type = "", hhStatus = "", counter = "", todayString = "", memberSrNo;
    /**
     * One pattern shared by today's date, the DOB check in onClick and the listeners through
     * getDateFormat. A SimpleDateFormat instance is not safe across threads, so it is used only on
     * the main thread here.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * Filled only when started is false, and only element 0 supplies the location codes.
     */
    public List<EbLocation> ebLocations = new ArrayList<>();
    public List<String> householdNos = new ArrayList<>(), memberNos = new ArrayList<>();
    /**
     * Row chosen in the change-head list, as reported through onProgress. onClick resets it to -1
     * before that dialog opens, so an earlier choice is not carried over. Listeners read it with
     * getSelectedMemberIndex.
     */
    public int clickPosition = -1;
    public int birthStatePosition;
    public int fatherStatePosition;
    public EditText newHouseholdNo;
    /**
     * Today at midnight. todayString is formatted and then parsed back with the dd-MM-yyyy
     * pattern, which drops the time of day. A DOB of today therefore compares equal to it instead
     * of earlier.
     */
    public Date todayDate;
    /**
     * Numbers returned by listHouseholdNumbers for the current block, sub-EB and household. An
     * empty result sets householdReady.
     */
    public List<String> existingHouseholdNos = new ArrayList<String>();
    /**
     * Save is refused while this is false. It starts true in UPDATE and ADDING and whenever
     * existingHouseholdNos is empty. Listeners can change it with setHouseholdNoUnique.
     */
    public boolean householdReady = false;
    /**
     * Adapters over maleMemberNames and femaleMemberNames. Both lists start empty and are reached
     * by listeners through getFatherNames, getMotherNames and the matching adapter getters.
     */
    public ArrayAdapter<String> maleMemberAdapter, femaleMemberAdapter;
    /**
     * Gender-specific relationship lists. UPDATE picks the WithoutHead version by the checked
     * gender radio when the member is not serial 1.
     */
    public List<String> maleRelationNames = new ArrayList<String>(), femaleRelationNames = new ArrayList<String>();
    public List<String> maleRelationNamesWithoutHead = new ArrayList<String>(), femaleRelationNamesWithoutHead = new ArrayList<String>();
    public List<String> maleMemberNames = new ArrayList<>(), femaleMemberNames = new ArrayList<>();
    /**
     * Packed location string from the NEW_EB preferences, cut by fixed offsets in onCreate.
     */
    public String userLocation = "";
    /**
     * The head's present address from getHeadAddress: lines 1 to 3, district, state and pincode.
     */
    public List<String> headAddressParts = new ArrayList<>();

    /**
     * Watchers created once with the form. dobWatcher and the two parent DOB watchers are attached
     * early, so the UPDATE prefill triggers them. hhNoWatcher is attached last.
     */
    public TextWatcher hhNoWatcher=new HhNoTextWatcher(this);
    public TextWatcher dobWatcher=new DateInputTextWatcher(this);
    public TextWatcher fatherDobWatcher=new DateFormatWatcher(this);
    public TextWatcher motherDobWatcher=new AltDateFormatWatcher(this);

    /**
     * Reads TYPE and SR_NO, takes the location codes, binds the views and adapters, fills the
     * present state list and wires the listeners. It then branches on TYPE to prefill the NEW,
     * UPDATE or ADDING fields, and finally loads the existing household numbers and attaches
     * hhNoWatcher. type is dereferenced without a null check, so the TYPE extra must be present.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_adding_hh__form);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        Intent intent = getIntent();
        type = intent.getStringExtra("TYPE");
        srNo = intent.getStringExtra("SR_NO");

        dbHelper = NprDatabaseHelper.getInstance(AddingHH_Form.this);

        SharedPreferences preferences = getSharedPreferences("NEW_EB", MODE_PRIVATE);
        // The STARTED flag picks the source of the location codes below.
        started = preferences.getBoolean("STARTED", false);

        // location codes come either from the stored user location or from the EB table
        if(started){
            // The string must hold at least 21 characters: 0–1 state, 2–3 district, 4–6 tehsil,
            // 7–10 town, 11–14 ward, 15–18 block and 19–20 sub-EB. A shorter string makes
            // substring throw StringIndexOutOfBoundsException. The blockNo and subEbNo taken here
            // are overwritten from the intent in all three modes.
            userLocation = preferences.getString("USER_ID_LOCATION_PARTICULAR", "");

            stateCode = userLocation.substring(0, 2);
            districtCode = userLocation.substring(2, 4);
            tehsilCode = userLocation.substring(4, 7);
            townCode = userLocation.substring(7, 11);
            wardCode = userLocation.substring(11, 15);
            blockNo = userLocation.substring(15, 19);
            subEbNo = userLocation.substring(19, 21);

        }else{
            // The first row of the EB table supplies the codes. An empty table makes get(0) throw.
            ebLocations = dbHelper.getEbData(AddingHH_Form.this);

            stateCode = ebLocations.get(0).stateCode;
            districtCode = ebLocations.get(0).districtCode;
            tehsilCode = ebLocations.get(0).tehsilCode;
            townCode = ebLocations.get(0).townCode;
            wardCode = ebLocations.get(0).wardId;
            blockNo = ebLocations.get(0).blockNo;
            subEbNo = ebLocations.get(0).subEbNo;
        }

        scrollView = (ScrollView) findViewById(R.id.sv);

        // setting relationship lists
        maleRelationNames = Arrays.asList(getResources().getStringArray(R.array.relationship_to_head_male));
        femaleRelationNames = Arrays.asList(getResources().getStringArray(R.array.relationship_to_head_female));

        maleRelationNamesWithoutHead = Arrays.asList(getResources().getStringArray(R.array.relationship_to_head2_male));
        femaleRelationNamesWithoutHead = Arrays.asList(getResources().getStringArray(R.array.relationship_to_head2_female));

        relationshipNames = Arrays.asList(getResources().getStringArray(R.array.relationship_to_head));
        relationshipNamesWithoutHead = Arrays.asList(getResources().getStringArray(R.array.relationship_to_head2));

        Arrays.asList(getResources().getStringArray(R.array.marital_status));
        educationNames = Arrays.asList(getResources().getStringArray(R.array.education_qualification));
        Arrays.asList(getResources().getStringArray(R.array.occupation));

        // getting current year
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        // Year for range checks in listeners, read once when the form opens.
        currentYear = calendar.get(Calendar.YEAR);
        Date date = calendar.getTime();
        // todayString is also the date passed with every member write in onClick.
        todayString = dateFormat.format(date);
        Log.e("today date", "-->" + todayString);
        try {
            // Parsing the formatted string back strips the time of day from todayDate. A
            // ParseException is only printed and leaves todayDate unset.
            todayDate = dateFormat.parse(todayString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        maleMemberList = (Spinner) findViewById(R.id.spinner_maleMemberList);
        femaleMemberList = (Spinner) findViewById(R.id.spinner_femaleMemberList);

        // Both member adapters start over empty lists. Later fills must change these same list
        // objects for the spinners to show them.
        maleMemberAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, maleMemberNames);
        maleMemberAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        maleMemberList.setAdapter(maleMemberAdapter);

        femaleMemberAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, femaleMemberNames);
        femaleMemberAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        femaleMemberList.setAdapter(femaleMemberAdapter);

        address1 = (EditText) findViewById(R.id.editText_address1);
        address2 = (EditText) findViewById(R.id.editText_address2);
        presentPincode = (EditText) findViewById(R.id.editText_c_address_pincode);
        newHouseholdNo = (EditText) findViewById(R.id.editTextNewHHNo);
        currentSameAsHeadCheck = (CheckBox) findViewById(R.id.check_CurrentSameAsHead);
        permanentSameAsHeadCheck = (CheckBox) findViewById(R.id.check_permanentSameAsHead);
        parentsSameAsPreviousCheck = (CheckBox) findViewById(R.id.check_ParentsSameAsPrevious);
        parentsInFamilyCheck = (CheckBox) findViewById(R.id.check_ParentsInFamily);

        censusHouseNo = (EditText) findViewById(R.id.editTextCensusHNo);
        fatherName = (EditText) findViewById(R.id.editText_f_name);
        fatherDob = (EditText) findViewById(R.id.editText_f_dob);
        motherName = (EditText) findViewById(R.id.editText_m_name);
        motherDob = (EditText) findViewById(R.id.editText_m_dob);
        spouseName = (EditText) findViewById(R.id.editText_s_name);
        educationSpinner = (Spinner) findViewById(R.id.spinner_education);
        occupationSpinner = (Spinner) findViewById(R.id.spinner_occupation);

        permanentAddress1 = (EditText) findViewById(R.id.editText_permanent_address1);
        permanentAddress2 = (EditText) findViewById(R.id.editText_permanent_address2);
        permanentPincode = (EditText) findViewById(R.id.editText_p_address_pincode);

        sinceBirthLayout = (LinearLayout) findViewById(R.id.linearlayout_since_Birth_no);
        sinceBirthYesRadio = (RadioButton) findViewById(R.id.radiobutton_satying_since_birth_yes);
        sinceBirthNoRadio = (RadioButton) findViewById(R.id.radiobutton_satying_since_birth_no);
        sinceBirthYesRadio.setOnCheckedChangeListener(new HideViewCheckListener(this));
        sinceBirthNoRadio.setOnCheckedChangeListener(new ShowViewCheckListener(this));

        birthCountry = (Spinner) findViewById(R.id.spinner_birth_country);
        birthState = (Spinner) findViewById(R.id.spinner_birth_state);
        birthDistrict = (Spinner) findViewById(R.id.spinner_district);
        presentState = (Spinner) findViewById(R.id.spinner_current_address_state);
        presentDistrict = (Spinner) findViewById(R.id.spinner_current_address_district);
        presentSubDistrict = (Spinner) findViewById(R.id.spinner_current_address_village);

        fatherDob = (EditText) findViewById(R.id.editText_f_dob);
        fatherDob.addTextChangedListener(fatherDobWatcher);

        motherDob = (EditText) findViewById(R.id.editText_m_dob);
        motherDob.addTextChangedListener(motherDobWatcher);

        fatherCountry = (Spinner) findViewById(R.id.spinner_f_country);
        fatherState = (Spinner) findViewById(R.id.spinner_f_state);
        fatherDistrict = (Spinner) findViewById(R.id.spinner_f_district);
        motherCountry = (Spinner) findViewById(R.id.spinner_m_Country);
        motherState = (Spinner) findViewById(R.id.spinner_m_state);
        motherDistrict = (Spinner) findViewById(R.id.spinner_m_district);
        permanentCountry = (Spinner) findViewById(R.id.spinner_permanent_address_country);
        permanentState = (Spinner) findViewById(R.id.spinner_permanent_address_state);
        permanentDistrict = (Spinner) findViewById(R.id.spinner_permanent_address_district);
        permanentSubDistrict = (Spinner) findViewById(R.id.spinner_permanent_address_sub_district);
        lastCountry = (Spinner) findViewById(R.id.spinner_last_resident_address_country);
        lastState = (Spinner) findViewById(R.id.spinner_last_resident_address_state);
        lastDistrict = (Spinner) findViewById(R.id.spinner_last_resident_address_district);
        navigationText = (TextView) findViewById(R.id.textview_navigation_screen);
        headerTitle = (TextView) findViewById(R.id.header_title);
        memberNameText = (TextView) findViewById(R.id.member_name);
        remainingCountText = (TextView) findViewById(R.id.remaning_member_count);

        relationshipSpinner = (Spinner) findViewById(R.id.spinner_relationship_to_head);

        // The first relationship adapter uses the full list that contains the head entry. NEW for
        // serial 001 keeps it; the other cases swap it below.
        relationAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, relationshipNames);
        relationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        relationshipSpinner.setAdapter(relationAdapter);

        // One country query feeds the birth, father, mother, permanent and last-residence spinners
        // through the same adapter.
        countries = dbHelper.getCountries(AddingHH_Form.this);
        countryAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, countries);
        countryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        birthCountry.setAdapter(countryAdapter);
        birthStateAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, birthStates);
        birthStateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        birthState.setAdapter(birthStateAdapter);
        birthDistrictAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, birthDistricts);
        birthDistrictAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        birthDistrict.setAdapter(birthDistrictAdapter);

        presentStateAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, presentStateNames);
        presentStateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        presentState.setAdapter(presentStateAdapter);
        presentDistrictAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, presentDistrictNames);
        presentDistrictAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        presentDistrict.setAdapter(presentDistrictAdapter);
        presentSubDistrictAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, presentSubDistrictNames);
        presentSubDistrictAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        presentSubDistrict.setAdapter(presentSubDistrictAdapter);

        fatherCountry.setAdapter(countryAdapter);
        fatherStateAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, fatherStateNames);
        fatherStateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        fatherState.setAdapter(fatherStateAdapter);
        fatherDistrictAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, fatherDistrictNames);
        fatherDistrictAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        fatherDistrict.setAdapter(fatherDistrictAdapter);

        motherCountry.setAdapter(countryAdapter);
        motherStateAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, motherStateNames);
        motherStateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        motherState.setAdapter(motherStateAdapter);
        motherDistrictAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, motherDistrictNames);
        motherDistrictAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        motherDistrict.setAdapter(motherDistrictAdapter);

        permanentCountry.setAdapter(countryAdapter);
        permanentStateAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, permanentStateNames);
        permanentStateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        permanentState.setAdapter(permanentStateAdapter);
        permanentDistrictAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, permanentDistrictNames);
        permanentDistrictAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        permanentDistrict.setAdapter(permanentDistrictAdapter);
        permanentSubDistrictAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, permanentSubDistrictNames);
        permanentSubDistrictAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        permanentSubDistrict.setAdapter(permanentSubDistrictAdapter);

        lastCountry.setAdapter(countryAdapter);
        lastStateAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lastStateNames);
        lastStateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        lastState.setAdapter(lastStateAdapter);
        lastDistrictAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lastDistrictNames);
        lastDistrictAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        lastDistrict.setAdapter(lastDistrictAdapter);

        countryAdapter.notifyDataSetChanged();

        // Birth country defaults to position 83 except in UPDATE, where the stored birth country
        // decides the selection further down.
        if (!type.equalsIgnoreCase("UPDATE")) {
            birthCountry.setSelection(83);
        }

        // The prompt goes in first, so presentStateNames is one longer than presentStateList and
        // name i+1 belongs to state i. Save depends on this when it reads presentStateList at
        // position minus one: choosing position 3, the third state shown, stores
        // presentStateList.get(2).key.
        UiHelper.addStringToList(this,R.string.choose_state,presentStateNames);

        presentStateList.addAll(dbHelper.getStates(AddingHH_Form.this));
        for(int i=0;i<presentStateList.size();i++){
            presentStateNames.add(presentStateList.get(i).value);
        }
        presentStateAdapter.notifyDataSetChanged();

        // Selection listeners are attached after the adapters and the default birth-country
        // selection are in place.
        maleMemberList.setOnItemSelectedListener(new MaleMemberSelectListener(this));
        femaleMemberList.setOnItemSelectedListener(new FemaleMemberSelectListener(this));

        presentState.setOnItemSelectedListener(new StateSelectionListener(this));
        presentDistrict.setOnItemSelectedListener(new PresentStateListener(this));
        birthCountry.setOnItemSelectedListener(new CountryStateListener(this));
        birthState.setOnItemSelectedListener(new DistrictSelectListener(this));

        // Father, mother, permanent and last-residence countries default to position 83 in every
        // mode. UPDATE may reselect them from the stored values later.
        fatherCountry.setSelection(83);
        fatherCountry.setOnItemSelectedListener(new CountrySpinnerListener(this));
        fatherState.setOnItemSelectedListener(new DistrictSpinnerListener(this));
        motherCountry.setSelection(83);
        motherCountry.setOnItemSelectedListener(new StateSelectListener(this));
        motherState.setOnItemSelectedListener(new DistrictSelectListener2(this));
        permanentCountry.setSelection(83);
        permanentCountry.setOnItemSelectedListener(new StateSpinnerEnableListener(this));
        permanentState.setOnItemSelectedListener(new DistrictSpinnerListener2(this));
        permanentDistrict.setOnItemSelectedListener(new TehsilSelectListener(this));

        lastCountry.setSelection(83);
        lastCountry.setOnItemSelectedListener(new BlockStateSelectListener(this));
        lastState.setOnItemSelectedListener(new BlockSelectedListener(this));

        nationality = (EditText) findViewById(R.id.editText_Nationality);
        passport = (EditText) findViewById(R.id.editText_Passport);
        ebNoText = (TextView) findViewById(R.id.eb_no);
        hhNoText = (TextView) findViewById(R.id.hh_no);
        name = (EditText) findViewById(R.id.editTextName);

        backImage = (ImageView) findViewById(R.id.imagviewBack);
        backImage.setOnClickListener(this);

        maleRadio = (RadioButton) findViewById(R.id.radiobutton_male);
        femaleRadio = (RadioButton) findViewById(R.id.radiobutton_female);
        transGenderRadio = (RadioButton) findViewById(R.id.radiobutton_trans_gender);

        neverMarriedRadio = (RadioButton) findViewById(R.id.radiobutton_never_married);
        separatedRadio = (RadioButton) findViewById(R.id.radiobutton_seprated);
        marriedRadio = (RadioButton) findViewById(R.id.radiobutton_married);
        widowedRadio = (RadioButton) findViewById(R.id.radiobutton_widowed);
        divorcedRadio = (RadioButton) findViewById(R.id.radiobutton_divorced);

        dob = (EditText) findViewById(R.id.editText_dob);
        dob.addTextChangedListener(dobWatcher);
        mobile = (EditText) findViewById(R.id.editText_mobile);

        personalCheck = (CheckBox) findViewById(R.id.check_personal_details);
        parentsCheck = (CheckBox) findViewById(R.id.check_parents_details);
        occupationCheck = (CheckBox) findViewById(R.id.check_occupation_details);
        identificationCheck = (CheckBox) findViewById(R.id.check_identification_details);
        permanentAddressCheck = (CheckBox) findViewById(R.id.check_permanent_address_details);
        respondentCheck = (CheckBox) findViewById(R.id.check_respondent_details);
        currentAddressCheck = (CheckBox) findViewById(R.id.check_current_address_details);

        personalLayout = (LinearLayout) findViewById(R.id.ll_personal_details);
        parentsLayout = (LinearLayout) findViewById(R.id.ll_parents);
        educationLayout = (LinearLayout) findViewById(R.id.ll_education_occupation);
        identificationLayout = (LinearLayout) findViewById(R.id.ll_identification_details);
        permanentLayout = (LinearLayout) findViewById(R.id.ll_permanent_address_details);
        respondentLayout = (LinearLayout) findViewById(R.id.ll_respondent_details);
        currentAddressLayout = (LinearLayout) findViewById(R.id.ll_current_address_details);

        // The personal section starts open.
        personalCheck.setChecked(true);
        personalLayout.setVisibility(View.VISIBLE);

        aadhaar = (EditText) findViewById(R.id.editText_Aadhaar);
        voterId = (EditText) findViewById(R.id.editText_voter_id);
        pan = (EditText) findViewById(R.id.editText_pan);
        // AllCaps turns typed letters into capitals, so lowercase typing still matches the
        // capitals-only PAN pattern checked on save.
        pan.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        nationality.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        dl = (EditText) findViewById(R.id.editText_dl);
        yearsAtAddress = (EditText) findViewById(R.id.edittext_years_of_stayingAtPresentAddress);
        nationality.setFilters(new InputFilter[]{
                new InputFilter.AllCaps()
        });


        saveButton = (Button) findViewById(R.id.button_save);
        saveButton.setOnClickListener(this);

        // Attached before the mode branch, so checking a gender or marital radio in UPDATE also
        // runs these listeners.
        maleRadio.setOnCheckedChangeListener(new GenderCheckListener2(this));

        femaleRadio.setOnCheckedChangeListener(new GenderCheckListener(this));
        transGenderRadio.setOnCheckedChangeListener(new AdapterSwitchListener(this));

        neverMarriedRadio.setOnCheckedChangeListener(new ClearAndHideTextListener(this));

        marriedRadio.setOnCheckedChangeListener(new ShowOnCheckListener(this));

        widowedRadio.setOnCheckedChangeListener(new ShowDetailsOnCheckListener(this));
        separatedRadio.setOnCheckedChangeListener(new ShowRemarksOnCheckListener(this));
        divorcedRadio.setOnCheckedChangeListener(new ShowExtraOnCheckListener(this));

        // Copy-from-head and parents helpers are wired in every mode; NEW hides them right after.
        currentSameAsHeadCheck.setOnCheckedChangeListener(new SameAddressCheckListener(this));

        permanentSameAsHeadCheck.setOnCheckedChangeListener(new CopyAddressListener(this));

        personalCheck.setOnCheckedChangeListener(new ToggleVisibilityListener(this));

        parentsCheck.setOnCheckedChangeListener(new ShowSection1Listener(this));

        occupationCheck.setOnCheckedChangeListener(new ShowSection2Listener(this));

        identificationCheck.setOnCheckedChangeListener(new ShowSection3Listener(this));

        permanentAddressCheck.setOnCheckedChangeListener(new ShowSection4Listener(this));

        respondentCheck.setOnCheckedChangeListener(new ShowSection5Listener(this));

        currentAddressCheck.setOnCheckedChangeListener(new ShowSection6Listener(this));

        parentsInFamilyCheck.setOnCheckedChangeListener(new DobCheckedChangeListener(this));

        parentsSameAsPreviousCheck.setOnCheckedChangeListener(new PreviousMemberListener(this));

        // NEW mode: the head's name comes from HEAD_NAME and the serial from SR_NO, and the copy
        // helpers are hidden. counter is stored one below COUNTER, so "3" becomes "2". A COUNTER
        // that is missing or not a number makes parseInt throw.
        if (type.equalsIgnoreCase("NEW")) {
            saveButton.setText(getResources().getString(R.string.button_save));

            parentsSameAsPreviousCheck.setVisibility(View.GONE);
            parentsInFamilyCheck.setVisibility(View.GONE);
            permanentSameAsHeadCheck.setVisibility(View.GONE);
            currentSameAsHeadCheck.setVisibility(View.GONE);

            blockNo = intent.getStringExtra("BLOCK_NO");
            subEbNo = intent.getStringExtra("SUB_EB_NO");
            hhNo = intent.getStringExtra("HH_NO");
            memberSrNo = intent.getStringExtra("SR_NO");
            counter = intent.getStringExtra("COUNTER");
            counter = String.valueOf(Integer.parseInt(counter) - 1);
            name.setText(intent.getStringExtra("HEAD_NAME"));

            ebNoText.setText(getResources().getString(R.string.block) + " - " + blockNo);
            hhNoText.setText(getResources().getString(R.string.hh_number) + " - " + hhNo);
            remainingCountText.setText(getResources().getString(R.string.member_sr_no) + memberSrNo);

            // Serial 001 gets position 1 of the full list and a disabled spinner, which fixes its
            // relationship code at "01". Any other serial gets the list without the head entry.
            if (memberSrNo.equalsIgnoreCase("001")) {
                memberNameText.setText(intent.getStringExtra("HEAD_NAME"));
                relationAdapter.notifyDataSetChanged();
                relationshipSpinner.setSelection(1);
                relationshipSpinner.setEnabled(false);
            } else {
                relationAdapter = new ArrayAdapter<String>(AddingHH_Form.this, android.R.layout.simple_spinner_item, relationshipNamesWithoutHead);
                relationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                relationshipSpinner.setAdapter(relationAdapter);
                relationAdapter.notifyDataSetChanged();
            }

            navigationText.setText(getResources().getString(R.string.ad_new_hh));
        }

        // updating an existing member
        else if (type.equalsIgnoreCase("UPDATE")) {
            // UPDATE mode loads the member matching block, sub-EB, household and SR_NO and copies
            // each stored value into its field. For the present address lines and pincode, a null
            // value or one starting with "-" is shown as empty.
            saveButton.setText(getResources().getString(R.string.button_update));

            blockNo = intent.getStringExtra("BLOCK_NO");
            subEbNo = intent.getStringExtra("SUB_EB_NO");
            hhNo = intent.getStringExtra("HH_NO");
            censusForms = dbHelper.getMembersByFilters(AddingHH_Form.this, blockNo, subEbNo, hhNo, srNo);
            // getHouseholdStatus returns an int; it is kept as a string for the comparisons made
            // in onClick.
            hhStatus = String.valueOf(dbHelper.getHouseholdStatus(AddingHH_Form.this, blockNo, subEbNo, hhNo));


            newHouseholdNo.setText(censusForms.get(0).getNewCensusHouseholdNo() == null ? "" : censusForms.get(0).getNewCensusHouseholdNo());
            address1.setText(censusForms.get(0).getPresentAddress1() == null || censusForms.get(0).getPresentAddress1().startsWith("-") ? "" : censusForms.get(0).getPresentAddress1());
            address2.setText(censusForms.get(0).getPresentAddress2() == null || censusForms.get(0).getPresentAddress2().startsWith("-") ? "" : censusForms.get(0).getPresentAddress2());

            presentPincode.setText(censusForms.get(0).getPresentAddressPincode() == null || censusForms.get(0).getPresentAddressPincode().startsWith("-") ? "" : censusForms.get(0).getPresentAddressPincode());
            censusHouseNo.setText(censusForms.get(0).getCensusHouseNo() == null ? "" : censusForms.get(0).getCensusHouseNo());
            passport.setText(censusForms.get(0).getPassport() == null ? "" : censusForms.get(0).getPassport());

            memberSrNo = censusForms.get(0).getMemberSrNo();

            // Stored gender code 1, 2 or 3 checks the matching radio. Any other value leaves all
            // three unchecked, and save then rejects the form.
            if (censusForms.get(0).getGender().equalsIgnoreCase("1")) {
                maleRadio.setChecked(true);
            } else if (censusForms.get(0).getGender().equalsIgnoreCase("2")) {
                femaleRadio.setChecked(true);
            } else if (censusForms.get(0).getGender().equalsIgnoreCase("3")) {
                transGenderRadio.setChecked(true);
            }


            // The serial is compared as an integer, so "001" and "1" both count as serial 1 here.
            if (Integer.parseInt(censusForms.get(0).getMemberSrNo()) == 1) {
                parentsSameAsPreviousCheck.setVisibility(View.GONE);
                parentsInFamilyCheck.setVisibility(View.GONE);
                permanentSameAsHeadCheck.setVisibility(View.GONE);
                currentSameAsHeadCheck.setVisibility(View.GONE);

                relationshipSpinner.setSelection(1, true);
            } else {

                // The relationship list follows the checked gender. If no gender radio is checked,
                // relationAdapter is not replaced in this step.
                if (maleRadio.isChecked()) {
                    relationAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, maleRelationNamesWithoutHead);
                    relationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                } else if (femaleRadio.isChecked()) {
                    relationAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, femaleRelationNamesWithoutHead);
                    relationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                } else if (transGenderRadio.isChecked()) {
                    relationAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, relationshipNamesWithoutHead);
                    relationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                }

                relationshipSpinner.setAdapter(relationAdapter);
                relationAdapter.notifyDataSetChanged();

                // Stored codes are one above the position in a WithoutHead list: code "04" selects
                // position 3. A non-numeric code leaves the spinner at position 0, which save
                // rejects.
                int relationShipPosition = 0;
                if (censusForms.get(0).getRelationship().matches("[0-9]+")) {
                    relationShipPosition = Integer.parseInt(censusForms.get(0).getRelationship()) - 1;
                    relationshipSpinner.setSelection(relationShipPosition, true);
                }
            }


            // Stored marital code 1 to 5 checks the matching radio. Any other value leaves all
            // five unchecked.
            if (censusForms.get(0).getMaritalStatus().equalsIgnoreCase("1")) {
                neverMarriedRadio.setChecked(true);
            } else if (censusForms.get(0).getMaritalStatus().equalsIgnoreCase("2")) {
                marriedRadio.setChecked(true);
            } else if (censusForms.get(0).getMaritalStatus().equalsIgnoreCase("3")) {
                widowedRadio.setChecked(true);
            } else if (censusForms.get(0).getMaritalStatus().equalsIgnoreCase("4")) {
                separatedRadio.setChecked(true);
            } else if (censusForms.get(0).getMaritalStatus().equalsIgnoreCase("5")) {
                divorcedRadio.setChecked(true);
            }

            navigationText.setText(getResources().getString(R.string.hh_member_details));
            headerTitle.setText(getResources().getString(R.string.hh_member_updation_form));

            // formatting DOB
            String dobValue = censusForms.get(0).getMemberDob();
            // Stored DOBs come in four shapes. yyyy-MM-dd and yyyy/MM/dd are converted to
            // dd-MM-yyyy, while dd-MM-yyyy and dd/MM/yyyy go in unchanged. Example: "1990-05-17"
            // splits into a four-character first part and becomes "17-05-1990"; "17-05-1990" has a
            // two-character first part and is copied as is. A failed parse in this dash branch
            // falls back to the raw text. A value of any other shape leaves the field empty.
            String[] dashParts = dobValue.split("-");

            if (dashParts.length > 1 && dashParts[0].length() == 4) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                    Date oldDates = sdf.parse(censusForms.get(0).getMemberDob());
                    dobValue = dateFormat.format(oldDates);
                    dob.setText(dobValue);
                } catch (ParseException e) {
                    dob.setText(censusForms.get(0).getMemberDob());
                    e.printStackTrace();
                }
            } else if (dashParts.length > 1 && dashParts[0].length() == 2) {
                dob.setText(censusForms.get(0).getMemberDob());
            }

            // formatting DOB
            String[] slashParts = censusForms.get(0).getMemberDob().split("/");

            // A dash-separated value splits into a single part here. This second pass therefore
            // acts only on slash values and never converts a date twice.
            if (slashParts.length > 1 && slashParts[0].length() == 4) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                    Date oldDates = sdf.parse(censusForms.get(0).getMemberDob());
                    dobValue = dateFormat.format(oldDates);
                    dob.setText(dobValue);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (slashParts.length > 1 && slashParts[0].length() == 2) {
                dob.setText(censusForms.get(0).getMemberDob());
            }

            // Header values come from the stored record rather than the intent.
            ebNoText.setText(getResources().getString(R.string.block) + " - " + censusForms.get(0).getBlockNo());
            hhNoText.setText(getResources().getString(R.string.hh_number) + " - " + censusForms.get(0).getHhNo());
            remainingCountText.setText(getResources().getString(R.string.member_sr_no) + censusForms.get(0).getMemberSrNo());

            name.setText(censusForms.get(0).getMemberName());
            memberNameText.setText(censusForms.get(0).getMemberName());
            nationality.setText(censusForms.get(0).getNationality());

            countryAdapter.notifyDataSetChanged();

            Log.e("country list size", "--->" + countries.size());
            // The present state list is rebuilt: the names list is cleared in place, so its
            // adapter keeps the same reference, the prompt is added again, and presentStateList is
            // replaced by a fresh query.
            presentStateList.clear();

            presentStateNames.clear();
            presentStateAdapter.notifyDataSetChanged();
            UiHelper.addStringToList(this, R.string.choose_state, presentStateNames);

            presentStateList = dbHelper.getStates(AddingHH_Form.this);
            for (int i = 0; i < presentStateList.size(); i++) {
                presentStateNames.add(presentStateList.get(i).getValue());
            }
            presentStateAdapter.notifyDataSetChanged();

            // The stored state code and each key are compared as integers, so "7" and "07" both
            // match. Every key must parse, or parseInt throws. The state is picked 400 ms later,
            // the district at 800 ms and the sub-district at 1200 ms. The district and
            // sub-district tasks are posted only when the stored state code is numeric.
            if (censusForms.get(0).getPresentAddressState() != null) {
                if (censusForms.get(0).getPresentAddressState().matches("[0-9]+")) {
                    for (int i = 0; i < presentStateList.size(); i++) {
                        Log.e("state code", "-->" + censusForms.get(0).getPresentAddressState());
                        if (Integer.parseInt(presentStateList.get(i).getKey()) == Integer.parseInt(censusForms.get(0).getPresentAddressState())) {
                            int delay = 400;
                            Handler handler = new Handler();
                            handler.postDelayed(new SpinnerRefresher(this, i), delay);
                        }
                    }

                    if (censusForms.get(0).getPresentAddressDistrict().matches("[0-9]+")) {
                        Handler handler = new Handler();
                        int delay = 800;
                        handler.postDelayed(new DistrictSelectTask(this), delay);
                    }

                    if (censusForms.get(0).getPresentAddressSubDistrict().matches("[0-9]+")) {
                        Handler handler = new Handler();
                        int delay = 1200;
                        handler.postDelayed(new TehsilSelectTask(this), delay);
                    }
                }
            }

            // Birth place has three cases. A country stored as "India" selects position 83 and
            // picks the state by index. A birth state of "0" means the country is picked by name
            // alone. Anything else still selects position 83 and goes through the name-matching
            // tasks.
            if (censusForms.get(0).getBirthCountry().equalsIgnoreCase("India")) {
                birthCountry.setSelection(83);

                birthStateList.clear();
                birthStates.clear();
                birthStateAdapter.notifyDataSetChanged();

                birthStateList = dbHelper.getStates(AddingHH_Form.this);
                // The prompt is added before the state names, keeping the one-entry offset that
                // save relies on.
                UiHelper.addStringToList(this, R.string.choose_state, birthStates);
                birthStateList = dbHelper.getStates(this);
                for (int i = 0; i < birthStateList.size(); i++) {
                    birthStates.add(birthStateList.get(i).getValue());
                }
                birthStateAdapter.notifyDataSetChanged();

                // The first state whose key equals the stored code is picked. A zero delay still
                // queues the task on the main looper, so it runs after onCreate returns.
                // HouseSpinnerTask follows 400 ms later.
                if (censusForms.get(0).getBirthState().matches("[0-9]+")) {
                    for (int i = 0; i < birthStateList.size(); i++) {
                        if (Integer.parseInt(birthStateList.get(i).getKey()) == Integer.parseInt(censusForms.get(0).getBirthState())) {
                            int delay = 0;
                            Handler handler = new Handler();
                            handler.postDelayed(new StateSelectTask(this, i), delay);
                            break;
                        }
                    }
                }

                Handler handler = new Handler();
                int delay = 400;
                handler.postDelayed(new HouseSpinnerTask(this), delay);
            } else if (censusForms.get(0).getBirthState().equalsIgnoreCase("0")) {

                // The search starts at index 1 and stops at the first case-insensitive name match.
                // With no match, the spinner keeps its current selection.
                for (int i = 1; i < countries.size(); i++) {
                    if (countries.get(i).equalsIgnoreCase(censusForms.get(0).getBirthCountry())) {
                        birthCountry.setSelection(i);
                        break;
                    }
                }
            } else {
                // Neither an "India" country nor a state of "0": position 83 is selected and the
                // states are reloaded. Then NameMatchTask runs at 400 ms when the stored state is
                // numeric, and DistrictSelectionTask at 800 ms when the stored district is
                // numeric.
                Log.e("country list size else", "--->" + countries.size());
                birthCountry.setSelection(83);

                birthStates.clear();
                birthStateList.clear();
                birthStateAdapter.notifyDataSetChanged();
                UiHelper.addStringToList(this, R.string.choose_state, birthStates);

                birthStateList = dbHelper.getStates(AddingHH_Form.this);
                for (int i = 0; i < birthStateList.size(); i++) {
                    birthStates.add(birthStateList.get(i).getValue());
                }
                birthStateAdapter.notifyDataSetChanged();

                if (censusForms.get(0).getBirthState().matches("[0-9]+")) {
                    Handler handler = new Handler();
                    int delay = 400;
                    handler.postDelayed(new NameMatchTask(this), delay);
                }

                if (censusForms.get(0).getBirthDistrict().matches("[0-9]+")) {
                    Handler handler = new Handler();
                    int delay = 800;
                    handler.postDelayed(new DistrictSelectionTask(this), delay);
                }
            }

            // Code 99 selects the last education entry; any other code c selects position c + 1,
            // so code 3 selects position 4. Save stores the selected label's text before its first
            // "-", not the position.
            if (censusForms.get(0).getEducation().matches("[0-9]+")) {
                if (Integer.parseInt(censusForms.get(0).getEducation()) == 99) {
                    educationSpinner.setSelection(educationNames.size() - 1);
                } else {
                    educationSpinner.setSelection(Integer.parseInt(censusForms.get(0).getEducation()) + 1);
                }
            }

            // Occupation is stored as the spinner position, so the stored code selects the same
            // position back.
            if (censusForms.get(0).getOccupation().matches("[0-9]+")) {
                occupationSpinner.setSelection(Integer.parseInt(censusForms.get(0).getOccupation()));
            }

            // Permanent country stored as "India": the states are reloaded and StateDistrictLoader
            // runs at 500 ms. TehsilSelectionTask runs at 1000 ms when the district is numeric,
            // and TehsilItemSelectionTask at 1500 ms when the sub-district is numeric.
            if (censusForms.get(0).getPermanentCountry().equalsIgnoreCase("India")) {
                permanentCountry.setSelection(83);

                permanentStateList.clear();
                permanentStateNames.clear();
                permanentStateAdapter.notifyDataSetChanged();

                permanentStateList = dbHelper.getStates(AddingHH_Form.this);
                UiHelper.addStringToList(this, R.string.choose_state, permanentStateNames);
                permanentStateList = dbHelper.getStates(this);
                for (int i = 0; i < permanentStateList.size(); i++) {
                    permanentStateNames.add(permanentStateList.get(i).getValue());

                }
                permanentStateAdapter.notifyDataSetChanged();

                Log.e("1 state list", "size-->" + permanentStateNames.size());
                Handler stateHandler = new Handler();
                int stateDelay = 500;
                stateHandler.postDelayed(new StateDistrictLoader(this), stateDelay);


                if (censusForms.get(0).getPermanentDistrict().matches("[0-9]+")) {
                    Handler handler = new Handler();
                    int delay = 1000;
                    handler.postDelayed(new TehsilSelectionTask(this), delay);
                }


                if (censusForms.get(0).getPermanentSubDistrict().matches("[0-9]+")) {

                    Handler handler = new Handler();
                    int delay = 1500;
                    handler.postDelayed(new TehsilItemSelectionTask(this), delay);
                }

            } else {
                // A permanent state of "0" goes with a country other than "India", so only the
                // country is picked, by name.
                if (censusForms.get(0).getPermanentState().equalsIgnoreCase("0")) {
                    for (int i = 1; i < countries.size(); i++) {
                        if (countries.get(i).equalsIgnoreCase(censusForms.get(0).getPermanentCountry())) {
                            permanentCountry.setSelection(i);
                            break;
                        }
                    }
                } else {
                    // Any other stored state: position 83 is selected, the states are reloaded,
                    // and StateSelectionTask, TehsilSelectorByName and DistrictItemSelectionTask
                    // run at 500, 1000 and 1500 ms. Each one is posted only when its stored code
                    // is numeric.
                    permanentCountry.setSelection(83);

                    permanentStateList.clear();
                    permanentStateNames.clear();
                    permanentStateAdapter.notifyDataSetChanged();
                    UiHelper.addStringToList(this, R.string.choose_state, permanentStateNames);

                    permanentStateList = dbHelper.getStates(this);
                    for (int i = 0; i < permanentStateList.size(); i++) {
                        permanentStateNames.add(permanentStateList.get(i).getValue());
                    }
                    permanentStateAdapter.notifyDataSetChanged();

                    if (censusForms.get(0).getPermanentState().matches("[0-9]+")) {
                        Handler handler = new Handler();
                        int delay = 500;
                        handler.postDelayed(new StateSelectionTask(this), delay);
                    }

                    if (censusForms.get(0).getPermanentDistrict().matches("[0-9]+")) {
                        Handler handler = new Handler();
                        int delay = 1000;
                        handler.postDelayed(new TehsilSelectorByName(this), delay);
                    }

                    if (censusForms.get(0).getPermanentSubDistrict().matches("[0-9]+")) {
                        Handler handler = new Handler();
                        int delay = 1500;
                        handler.postDelayed(new DistrictItemSelectionTask(this), delay);
                    }
                }
            }

            // A null or empty duration checks Yes and clears the years. Any duration checks No,
            // fills the years and reloads the last residence.
            if (censusForms.get(0).getSinceBirthDuration() == null
                    || censusForms.get(0).getSinceBirthDuration().equalsIgnoreCase("")) {
                sinceBirthYesRadio.setChecked(true);
                yearsAtAddress.setText("");
            } else {
                sinceBirthNoRadio.setChecked(true);

                yearsAtAddress.setText(censusForms.get(0).getSinceBirthDuration());

                // A last-residence country other than "India" is picked by name. An empty stored
                // country matches no name unless the list holds an empty entry, in which case the
                // spinner keeps position 83.
                if (!censusForms.get(0).getLastResidenceCountry().equalsIgnoreCase("India")) {
                    for (int i = 1; i < countries.size(); i++) {
                        if (countries.get(i).equalsIgnoreCase(censusForms.get(0).getLastResidenceCountry())) {
                            lastCountry.setSelection(i);
                            break;
                        }
                    }
                } else {
                    // For "India", the last states are reloaded. DistrictSelectionByIndex runs at
                    // 500 ms for the first state whose key matches, and ResidentSpinnerSelector
                    // runs at 1000 ms whether or not a state matched.
                    lastCountry.setSelection(83);

                    lastStateNames.clear();
                    lastStateList.clear();
                    lastStateAdapter.notifyDataSetChanged();
                    UiHelper.addStringToList(this, R.string.choose_state, lastStateNames);

                    lastStateList = dbHelper.getStates(this);
                    for (int i = 0; i < lastStateList.size(); i++) {
                        lastStateNames.add(lastStateList.get(i).getValue());
                    }

                    lastStateAdapter.notifyDataSetChanged();

                    Log.e("1 L state list", "size-->" + lastStateNames.size());

                    if (censusForms.get(0).getLastResidenceState().matches("[0-9]+")) {
                        for (int i = 0; i < lastStateList.size(); i++) {
                            if (Integer.parseInt(lastStateList.get(i).getKey()) == Integer.parseInt(censusForms.get(0).getLastResidenceState())) {
                                Handler handler = new Handler();
                                int delay = 500;
                                handler.postDelayed(new DistrictSelectionByIndex(this, i), delay);
                                break;
                            }
                        }
                    }

                    Handler handler = new Handler();
                    int delay = 1000;
                    handler.postDelayed(new ResidentSpinnerSelector(this), delay);
                }
            }

            // father's birth place
            if (!censusForms.get(0).getFatherCountry().equalsIgnoreCase("India")) {
                // Same scheme as the last residence. A country other than "India" is picked by
                // name. For "India", StateChangeDistrictLoader runs at 500 ms for the matching
                // state and DistrictSpinnerSelector at 1000 ms.
                for (int i = 1; i < countries.size(); i++) {
                    if (countries.get(i).equalsIgnoreCase(censusForms.get(0).getFatherCountry())) {
                        fatherCountry.setSelection(i);
                        break;
                    }
                }
            } else {
                fatherCountry.setSelection(83);
                fatherStateNames.clear();
                fatherStateList.clear();
                fatherStateAdapter.notifyDataSetChanged();
                UiHelper.addStringToList(this, R.string.choose_state, fatherStateNames);

                fatherStateList = dbHelper.getStates(this);
                for (int i = 0; i < fatherStateList.size(); i++) {
                    fatherStateNames.add(fatherStateList.get(i).getValue());
                }

                fatherStateAdapter.notifyDataSetChanged();

                if (censusForms.get(0).getFatherState().matches("[0-9]+")) {
                    for (int i = 0; i < fatherStateList.size(); i++) {
                        if (Integer.parseInt(fatherStateList.get(i).getKey()) == Integer.parseInt(censusForms.get(0).getFatherState())) {
                            Handler handler = new Handler();
                            int delay = 500;
                            handler.postDelayed(new StateChangeDistrictLoader(this, i), delay);
                            break;
                        }
                    }
                }

                Handler handler = new Handler();
                int delay = 1000;
                handler.postDelayed(new DistrictSpinnerSelector(this), delay);
            }

            // mother's birth place
            if (!censusForms.get(0).getMotherCountry().equalsIgnoreCase("India")) {
                // Mother's birthplace follows the father's scheme, with DistrictLoaderByState at
                // 500 ms and ZoneSpinnerSelector at 1000 ms.
                for (int i = 1; i < countries.size(); i++) {
                    if (countries.get(i).equalsIgnoreCase(censusForms.get(0).getMotherCountry())) {
                        motherCountry.setSelection(i);
                        break;
                    }
                }
            } else {
                motherCountry.setSelection(83);
                motherStateNames.clear();
                motherStateList.clear();
                motherStateAdapter.notifyDataSetChanged();
                UiHelper.addStringToList(this, R.string.choose_state, motherStateNames);
                motherStateList = dbHelper.getStates(this);
                for (int i = 0; i < motherStateList.size(); i++) {
                    motherStateNames.add(motherStateList.get(i).getValue());
                }

                motherStateAdapter.notifyDataSetChanged();

                if (censusForms.get(0).getMotherState().matches("[0-9]+")) {
                    for (int i = 0; i < motherStateList.size(); i++) {
                        if (Integer.parseInt(motherStateList.get(i).getKey()) == Integer.parseInt(censusForms.get(0).getMotherState())) {
                            Handler handler = new Handler();
                            int delay = 500;
                            handler.postDelayed(new DistrictLoaderByState(this, i), delay);
                            break;
                        }
                    }
                }

                Handler handler = new Handler();
                int delay = 1000;
                handler.postDelayed(new ZoneSpinnerSelector(this), delay);
            }


            // Permanent lines starting with "-" are shown empty, matching the rule used for the
            // present address.
            permanentAddress1.setText(censusForms.get(0).getPermanentAddress1().startsWith("-") ? "" : censusForms.get(0).getPermanentAddress1());
            permanentAddress2.setText(censusForms.get(0).getPermanentAddress2().startsWith("-") ? "" : censusForms.get(0).getPermanentAddress2());

            // An empty stored pincode leaves the field as it is.
            if (!censusForms.get(0).getPermanentPinCode().equalsIgnoreCase("")) {
                permanentPincode.setText(censusForms.get(0).getPermanentPinCode());
            }

            fatherName.setText(censusForms.get(0).getFatherName());
            motherName.setText(censusForms.get(0).getMotherName());

            // formatting father's DOB
            dashParts = censusForms.get(0).getFatherDob().split("-");

            // Father's DOB is converted like the member's. A failed parse here leaves the field
            // unchanged instead of falling back to the raw text.
            if (dashParts.length > 1 && dashParts[0].length() == 4) {
                try {

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                    Date oldDates = sdf.parse(censusForms.get(0).getFatherDob());

                    String parentDob = dateFormat.format(oldDates);

                    fatherDob.setText(parentDob);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (dashParts.length > 1 && dashParts[0].length() == 2) {
                fatherDob.setText(censusForms.get(0).getFatherDob());
            }

            // formatting father's DOB
            slashParts = censusForms.get(0).getFatherDob().split("/");

            if (slashParts.length > 1 && slashParts[0].length() == 4) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                    Date oldDates = sdf.parse(censusForms.get(0).getFatherDob());
                    String parentDob = dateFormat.format(oldDates);
                    fatherDob.setText(parentDob);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (slashParts.length > 1 && slashParts[0].length() == 2) {
                fatherDob.setText(censusForms.get(0).getFatherDob());
            }

            // formatting mother's DOB
            dashParts = censusForms.get(0).getMotherDob().split("-");

            // Mother's DOB uses the same two passes, dash first, then slash.
            if (dashParts.length > 1 && dashParts[0].length() == 4) {
                try {

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                    Date oldDates = sdf.parse(censusForms.get(0).getMotherDob());

                    String parentDob = dateFormat.format(oldDates);
                    motherDob.setText(parentDob);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (dashParts.length > 1 && dashParts[0].length() == 2) {
                motherDob.setText(censusForms.get(0).getMotherDob());
            }

            // formatting mother's DOB
            slashParts = censusForms.get(0).getMotherDob().split("/");

            if (slashParts.length > 1 && slashParts[0].length() == 4) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                    Date oldDates = sdf.parse(censusForms.get(0).getMotherDob());
                    String parentDob = dateFormat.format(oldDates);
                    motherDob.setText(parentDob);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (slashParts.length > 1 && slashParts[0].length() == 2) {
                motherDob.setText(censusForms.get(0).getMotherDob());
            }

            spouseName.setText(censusForms.get(0).getSpouseName());

            // A null value or the literal text "null" is shown as an empty Aadhaar field.
            if (censusForms.get(0).getAadhaar() == null) {
                aadhaar.setText("");
            } else {
                aadhaar.setText(censusForms.get(0).getAadhaar().equalsIgnoreCase("null") ? "" : censusForms.get(0).getAadhaar());
            }

            // Missing mobile, PAN, voter ID and driving-licence values become empty fields.
            if (censusForms.get(0).getMobile() == null) {
                mobile.setText("");
            } else {
                mobile.setText(censusForms.get(0).getMobile());
            }

            if (censusForms.get(0).getPanCard() == null) {
                pan.setText("");
            } else {
                pan.setText(censusForms.get(0).getPanCard());
            }
            if (censusForms.get(0).getVoterId() == null) {
                voterId.setText("");
            } else {
                voterId.setText(censusForms.get(0).getVoterId());
            }
            if (censusForms.get(0).getDl() == null) {
                dl.setText("");
            } else {
                dl.setText(censusForms.get(0).getDl());
            }

            // A stored member already has its household number, so save is not held back in
            // UPDATE.
            householdReady = true;
        } else if (type.equalsIgnoreCase("ADDING")) {
            householdReady = true;
            counter = intent.getStringExtra("COUNTER");
            saveButton.setText(getResources().getString(R.string.button_add_member));

            relationAdapter = new ArrayAdapter<String>(AddingHH_Form.this, android.R.layout.simple_spinner_item, relationshipNamesWithoutHead);
            relationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            relationshipSpinner.setAdapter(relationAdapter);
            relationAdapter.notifyDataSetChanged();

            navigationText.setText(getResources().getString(R.string.hh_member_details));
            headerTitle.setText(getResources().getString(R.string.hh_member_addtion));

            // household data
            blockNo = intent.getStringExtra("BLOCK_NO");
            subEbNo = intent.getStringExtra("SUB_EB_NO");
            hhNo = intent.getStringExtra("HH_NO");
            // The census house number and the new household number are taken from the household's
            // stored row, so each added member repeats them.
            censusHouseNo.setText(dbHelper.getCensusHouseNoOfHh(blockNo, hhNo).equalsIgnoreCase("") ? "" : dbHelper.getCensusHouseNoOfHh(blockNo, hhNo));
            newHouseholdNo.setText(dbHelper.getCensusHouseholdNoOfHh(blockNo, hhNo).equalsIgnoreCase("") ? "" : dbHelper.getCensusHouseholdNoOfHh(blockNo, hhNo));
            // Status is read before the save so that onClick can remap it for the new member.
            hhStatus = String.valueOf(dbHelper.getHouseholdStatus(AddingHH_Form.this, blockNo, subEbNo, hhNo));
            Log.e("hh status of new member", "-->" + hhStatus);
            memberSrNo = intent.getStringExtra("TOTAL_MEMBER");

            ebNoText.setText(getResources().getString(R.string.block) + " - " + blockNo);
            hhNoText.setText(getResources().getString(R.string.hh_number) + " - " + hhNo);
            Log.e("total_member aa hh form", "-->" + intent.getStringExtra("TOTAL_MEMBER"));

            // Padding trace: "4" becomes "5", then "005". "9" becomes "10", then "010". "99"
            // becomes "100" and is left as is. A TOTAL_MEMBER that is missing or not a number
            // makes parseInt throw.
            memberSrNo = (String.valueOf(Integer.parseInt(memberSrNo) + 1));
            memberSrNo = (memberSrNo.length() == 2 ? "0" : "") + memberSrNo;
            memberSrNo = (memberSrNo.length() == 1 ? "00" : "") + memberSrNo;

            remainingCountText.setText(getResources().getString(R.string.member_sr_no) + memberSrNo);
            Log.e("newMemberSerialNumber", "-->" + memberSrNo);

            memberNameText.setText(getResources().getString(R.string.new_member));
        }

        // The existing numbers are loaded after the mode branch, because blockNo, subEbNo and hhNo
        // are taken from the intent inside it.
        existingHouseholdNos.addAll(dbHelper.listHouseholdNumbers(blockNo, subEbNo, hhNo));
        if (existingHouseholdNos.size() == 0) {
            householdReady = true;
        }

        Log.e("new hhno list size", "-->" + existingHouseholdNos.size());
        // The watcher is attached after every setText above, so the prefill does not trigger it.
        newHouseholdNo.addTextChangedListener(hhNoWatcher);
    }

    /**
     * Converts a date given as yyyy-MM-dd or yyyy/MM/dd to dd-MM-yyyy; other values are returned unchanged.
     */
    public final String formatDate(String dobValue) {
        // Example: "2001/12/09" has no dash, so the first split yields one part; the slash split
        // then gives a four-character first part, and the value becomes "09-12-2001". A value
        // already converted from the dash form contains no slash, so it is not converted twice. A
        // parse failure leaves the value unchanged.
        String[] dashParts = dobValue.split("-");

        if (dashParts.length > 1 && dashParts[0].length() == 4) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                Date oldDates = sdf.parse(dobValue);
                dobValue = dateFormat.format(oldDates);

            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (dashParts.length > 1 && dashParts[0].length() == 2) {

        }

        // formatting DOB
        String[] slashParts = dobValue.split("/");

        if (slashParts.length > 1 && slashParts[0].length() == 4) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                Date oldDates = sdf.parse(dobValue);
                dobValue = dateFormat.format(oldDates);

            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (slashParts.length > 1 && slashParts[0].length() == 2) {

        }

        return dobValue;
    }

    /**
     * Handles the save button and the back arrow. Save runs one if/else-if chain in field order.
     * The first failing check shows its message, scrolls toward the field, ticks its section
     * checkbox and sets isInvalidForm, and no later check runs. A passing form becomes a field
     * map, which is written by the path matching the label onCreate gave the save button.
     */
    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder;
        switch (v.getId()) {
            case R.id.button_save:
                HashMap<String, String> memberFieldsMap = new HashMap<>();
                Log.e("serial no", "--->" + memberSrNo);
                Log.e("name", "--->" + name.getText().toString());

                boolean isInvalidForm = false;

                // The census house number needs at least one character. It is padded to four
                // digits later.
                if (UiHelper.getTextLength(censusHouseNo) < 1) {
                    scrollView.smoothScrollTo(0, censusHouseNo.getBottom());
                    UiHelper.setEditTextError(this,R.string.validation_census_house_no,censusHouseNo);
                    personalCheck.setChecked(true);
                    censusHouseNo.requestFocus();
                    isInvalidForm = true;
                }

                else if (!householdReady || newHouseholdNo.getText().toString().equalsIgnoreCase("")) {
                    // Fails whenever householdReady is false, whatever the field holds, and also
                    // when the field is empty.
                    scrollView.smoothScrollTo(0, censusHouseNo.getBottom());
                    UiHelper.setEditTextError(this,R.string.validation_new_census_household_no,newHouseholdNo);
                    personalCheck.setChecked(true);
                    newHouseholdNo.requestFocus();
                    isInvalidForm = true;
                }

                else if (UiHelper.getTextLength(name) < 3) {
                    // The name needs at least three characters, as measured by
                    // UiHelper.getTextLength.
                    UiHelper.makeMessage(this,R.string.validation_name,this,Toast.LENGTH_SHORT,Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,100);

                    scrollView.smoothScrollTo(0, name.getBottom());
                    UiHelper.setEditTextError(this,R.string.validation_name,name);
                    personalCheck.setChecked(true);
                    name.requestFocus();
                    isInvalidForm = true;
                }

                else if (relationshipSpinner.getSelectedItemPosition() == 0) {
                    // Position 0 of any relationship list counts as not chosen.
                    UiHelper.makeShowMessage(this,R.string.validation_relationship,this,Toast.LENGTH_SHORT,Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,100);

                    scrollView.smoothScrollTo(0, relationshipSpinner.getBottom());
                    personalCheck.setChecked(true);
                    relationshipSpinner.requestFocus();
                    isInvalidForm = true;
                }

                else if (UiHelper.getTextLength(nationality) < 3) {
                    // Nationality needs at least three characters.
                    UiHelper.setEditTextError(this, R.string.validation_nationality, nationality);
                    personalCheck.setChecked(true);
                    nationality.requestFocus();
                    scrollView.smoothScrollTo(0, nationality.getBottom());
                    isInvalidForm = true;
                }

                else if (UiHelper.getTextLength(passport) > 0 && UiHelper.getTextLength(passport) < 5) {
                    // Passport is optional, but one to four characters are rejected. Five or more
                    // pass.
                    UiHelper.setEditTextError(this,R.string.validation_passport,passport);
                    personalCheck.setChecked(true);
                    passport.requestFocus();
                    scrollView.smoothScrollTo(0, nationality.getBottom());
                    isInvalidForm = true;
                }

                // gender validation
                else if (!maleRadio.isChecked() && !femaleRadio.isChecked() && !transGenderRadio.isChecked()) {
                    // Exactly one of the gender radios must be checked before the marital check
                    // runs.
                    UiHelper.makeShowMessage(this, R.string.validation_gender,this, Toast.LENGTH_SHORT,Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,100);
                    personalCheck.setChecked(true);
                    maleRadio.requestFocus();
                    scrollView.smoothScrollTo(0, maleRadio.getBottom());
                    isInvalidForm = true;
                }

                else if (!neverMarriedRadio.isChecked() && !marriedRadio.isChecked() && !widowedRadio.isChecked() && !separatedRadio.isChecked() && !divorcedRadio.isChecked()) {
                    // One marital radio is required. Its position sets the stored code, from 1 to
                    // 5.
                    UiHelper.makeShowMessage(this,R.string.validation_marital_status,this,Toast.LENGTH_SHORT,Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,100);
                    personalCheck.setChecked(true);
                    neverMarriedRadio.requestFocus();
                    scrollView.smoothScrollTo(0, neverMarriedRadio.getBottom());
                    isInvalidForm = true;
                }

                else if (UiHelper.checkTrimEqual(dob, "")) {
                    // An empty or blank DOB stops the chain here.
                    Toast.makeText(this, getResources().getString(R.string.validation_member_dob), Toast.LENGTH_SHORT).setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 100);
                    scrollView.smoothScrollTo(0, dob.getBottom());
                    UiHelper.setEditTextError(this,R.string.validation_member_dob,dob);
                    personalCheck.setChecked(true);
                    dob.requestFocus();
                    isInvalidForm = true;
                }

                else if (!dob.getText().toString().equalsIgnoreCase("") && (!dob.getText().toString().matches("([0-9]{2})-([0-9]{2})-([0-9]{4})") || dob.getText().toString().equalsIgnoreCase(""))) {
                    // DOB must be two digits, dash, two digits, dash, four digits. The pattern
                    // checks the shape only, so "31-13-2000" passes here.
                    Toast.makeText(this, getResources().getString(R.string.validation_member_dob_not_valid), Toast.LENGTH_SHORT).setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 100);
                    scrollView.smoothScrollTo(0, dob.getBottom());
                    UiHelper.setEditTextError(this,R.string.validation_member_dob_not_valid,dob);
                    personalCheck.setChecked(true);
                    dob.requestFocus();
                    isInvalidForm = true;
                } // end of dob

                else {
                    // A parsed DOB equal to todayDate or later fails with its own message. A
                    // ParseException is printed and lets this step pass.
                    if (!dob.getText().toString().equalsIgnoreCase("")) {
                        try {
                            Date inputDate = dateFormat.parse(dob.getText().toString());
                            if (inputDate.compareTo(todayDate) == 0) {
                                // date of birth cannot be today
                                personalCheck.setChecked(true);
                                scrollView.smoothScrollTo(0, name.getBottom());
                                dob.requestFocus();
                                dob.setError(getResources().getString(R.string.validation_dob_date_today_date));
                                isInvalidForm = true;
                            } else if (inputDate.compareTo(todayDate) > 0) {
                                // date of birth cannot be in the future
                                personalCheck.setChecked(true);
                                scrollView.smoothScrollTo(0, name.getBottom());
                                dob.requestFocus();
                                dob.setError(getResources().getString(R.string.validation_dob_date_future_date));
                                isInvalidForm = true;
                            }

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                    // The DOB date checks above set the flag without else-if, so this test keeps
                    // the rest of the chain from running after they fail.
                    if (!isInvalidForm) {
                        // A birth country is required. A state and a district are required only at
                        // position 83, and a null selected item, as with an empty list, also
                        // fails.
                        if (birthCountry.getSelectedItemPosition() == 0) {
                            UiHelper.makeShowMessage(this,R.string.validation_member_birthcountry,this,Toast.LENGTH_SHORT,Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,100);

                            scrollView.smoothScrollTo(0, birthCountry.getBottom());
                            personalCheck.setChecked(true);
                            birthCountry.requestFocus();
                            isInvalidForm = true;
                        }

                        else if (birthCountry.getSelectedItemPosition() == 83 && (birthState.getSelectedItemPosition() == 0 || birthState.getSelectedItem() == null)) {
                            UiHelper.makeShowMessage(this,R.string.validation_member_birthstate,this,Toast.LENGTH_SHORT,Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,100);

                            scrollView.smoothScrollTo(0, birthState.getBottom());
                            personalCheck.setChecked(true);
                            birthState.requestFocus();
                            isInvalidForm = true;
                        }

                        else if (birthCountry.getSelectedItemPosition() == 83 && (birthDistrict.getSelectedItemPosition() == 0 || birthDistrict.getSelectedItem() == null)) {
                            UiHelper.makeShowMessage(this,R.string.validation_member_birthdistrict,this,Toast.LENGTH_SHORT,Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,100);

                            scrollView.smoothScrollTo(0, birthDistrict.getBottom());
                            personalCheck.setChecked(true);
                            birthDistrict.requestFocus();
                            isInvalidForm = true;
                        }

                        else if (educationSpinner.getSelectedItemPosition() == 0) {
                            // Education and occupation failures open the occupation section, since
                            // both spinners sit in educationLayout.
                            UiHelper.makeShowMessage(this,R.string.validation_education,this,Toast.LENGTH_SHORT,Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,100);

                            scrollView.smoothScrollTo(0, educationSpinner.getBottom());
                            occupationCheck.setChecked(true);
                            educationSpinner.requestFocus();
                            isInvalidForm = true;
                        }
                        else if (occupationSpinner.getSelectedItemPosition() == 0) {
                            UiHelper.makeShowMessage(this,R.string.validation_occupation,this,Toast.LENGTH_SHORT,Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,100);

                            scrollView.smoothScrollTo(0, occupationSpinner.getBottom());
                            occupationCheck.setChecked(true);
                            occupationSpinner.requestFocus();
                            isInvalidForm = true;
                        }

                        // present address validations
                        else if (UiHelper.getTextLength(address1) < 3) {
                            // Present address lines need at least three characters each, the
                            // pincode exactly six, and state, district and sub-district must all
                            // be past position 0.
                            scrollView.smoothScrollTo(0, dob.getBottom());
                            UiHelper.setEditTextError(this,R.string.validation_present_address1,address1);
                            currentAddressCheck.setChecked(true);
                            address1.requestFocus();
                            isInvalidForm = true;
                        }

                        else if (UiHelper.getTextLength(address2) < 3) {
                            scrollView.smoothScrollTo(0, dob.getBottom());
                            UiHelper.setEditTextError(this,R.string.validation_present_address2,address2);
                            currentAddressCheck.setChecked(true);
                            address2.requestFocus();
                            isInvalidForm = true;
                        }

                        else if (UiHelper.getTextLength(presentPincode) != 6) {
                            scrollView.smoothScrollTo(0, dob.getBottom());
                            UiHelper.setEditTextError(this,R.string.validation_present_pincode,presentPincode);
                            currentAddressCheck.setChecked(true);
                            presentPincode.requestFocus();
                            isInvalidForm = true;
                        }

                        else if (presentState.getSelectedItemPosition() == 0) {
                            UiHelper.makeShowMessage(this, R.string.validation_present_state, this, Toast.LENGTH_SHORT,Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,100);

                            scrollView.smoothScrollTo(0, presentState.getBottom());
                            currentAddressCheck.setChecked(true);
                            presentState.requestFocus();
                            isInvalidForm = true;
                        }

                        else if (presentDistrict.getSelectedItemPosition() == 0) {
                            UiHelper.makeShowMessage(this,R.string.validation_present_district,this,Toast.LENGTH_SHORT,Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,100);

                            scrollView.smoothScrollTo(0, presentDistrict.getBottom());
                            currentAddressCheck.setChecked(true);
                            presentDistrict.requestFocus();
                            isInvalidForm = true;
                        }

                        else if (presentSubDistrict.getSelectedItemPosition() == 0) {
                            UiHelper.makeShowMessage(this,R.string.validation_present_sub_district,this,Toast.LENGTH_SHORT,Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,100);

                            scrollView.smoothScrollTo(0, presentSubDistrict.getBottom());
                            currentAddressCheck.setChecked(true);
                            presentSubDistrict.requestFocus();
                            isInvalidForm = true;
                        }
                        //end of present address validations

                        // permanent address validations
                        else if (permanentCountry.getSelectedItemPosition() == 0) {
                            // A permanent country is required. At position 83, the state,
                            // district, sub-district, both address lines and a six-character
                            // pincode are also required. Other countries skip these checks.
                            UiHelper.makeShowMessage(this,R.string.validation_permaneent_country,this,Toast.LENGTH_SHORT,Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,100);

                            scrollView.smoothScrollTo(0, permanentCountry.getBottom());
                            permanentAddressCheck.setChecked(true);
                            permanentCountry.requestFocus();
                            isInvalidForm = true;

                        }
                        else if (permanentCountry.getSelectedItemPosition() == 83 &&
                                (permanentState.getSelectedItemPosition() == 0 || permanentState.getSelectedItem() == null)) {
                            UiHelper.makeShowMessage(this,R.string.validation_permaneent_state,this,Toast.LENGTH_SHORT,Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,100);

                            scrollView.smoothScrollTo(0, permanentState.getBottom());
                            permanentAddressCheck.setChecked(true);
                            permanentState.requestFocus();
                            isInvalidForm = true;
                        }
                        else if (permanentCountry.getSelectedItemPosition() == 83
                                && (permanentDistrict.getSelectedItemPosition() == 0 || permanentDistrict.getSelectedItem() == null)) {
                            UiHelper.makeShowMessage(this, R.string.validation_permaneent_district, this, Toast.LENGTH_SHORT,Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,100);

                            scrollView.smoothScrollTo(0, permanentDistrict.getBottom());
                            permanentAddressCheck.setChecked(true);
                            permanentDistrict.requestFocus();
                            isInvalidForm = true;
                        }
                        else if (permanentCountry.getSelectedItemPosition() == 83
                                && (permanentSubDistrict.getSelectedItemPosition() == 0 || permanentSubDistrict.getSelectedItem() == null)) {
                            UiHelper.makeShowMessage(this,R.string.validation_permaneent_tehsil,this,Toast.LENGTH_SHORT,Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,100);

                            scrollView.smoothScrollTo(0, permanentSubDistrict.getBottom());
                            permanentAddressCheck.setChecked(true);
                            permanentSubDistrict.requestFocus();
                            isInvalidForm = true;
                        }

                        else if (permanentCountry.getSelectedItemPosition() == 83 && UiHelper.checkTrimEqual(permanentAddress1, "")) {
                            UiHelper.makeMessage(this,R.string.validation_permaneent_address1,this,Toast.LENGTH_SHORT,Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,100);

                            UiHelper.setEditTextError(this,R.string.validation_permaneent_address1,permanentAddress1);
                            scrollView.smoothScrollTo(0, permanentAddress1.getBottom());
                            permanentAddressCheck.setChecked(true);
                            permanentAddress1.requestFocus();
                            isInvalidForm = true;
                        }
                        else if (permanentCountry.getSelectedItemPosition() == 83 && UiHelper.checkTrimEqual(permanentAddress2, "")) {
                            UiHelper.makeMessage(this,R.string.validation_permaneent_address2,this,Toast.LENGTH_SHORT,Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,100);

                            UiHelper.setEditTextError(this,R.string.validation_permaneent_address2,permanentAddress2);
                            scrollView.smoothScrollTo(0, permanentAddress2.getBottom());
                            permanentAddressCheck.setChecked(true);
                            permanentAddress2.requestFocus();
                            isInvalidForm = true;
                        }
                        else if (permanentCountry.getSelectedItemPosition() == 83 && (UiHelper.checkTrimEqual(permanentPincode, "") || permanentPincode.getText().toString().trim().length() != 6)) {
                            UiHelper.makeMessage(this,R.string.validation_permaneent_pincode,this,Toast.LENGTH_SHORT,Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,100);

                            UiHelper.setEditTextError(this,R.string.validation_permaneent_pincode,permanentPincode);
                            scrollView.smoothScrollTo(0, permanentPincode.getBottom());
                            permanentAddressCheck.setChecked(true);
                            permanentPincode.requestFocus();
                            isInvalidForm = true;
                        }

                        // father details
                        else if (!fatherDob.getText().toString().equalsIgnoreCase("") && !fatherDob.getText().toString().matches("([0-9]{2})-([0-9]{2})-([0-9]{4})")) {
                            // Father's DOB is optional. When present, it must have the dd-MM-yyyy
                            // shape.
                            UiHelper.makeMessage(this,R.string.validation_father_dob_not_valid,this,Toast.LENGTH_SHORT,Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,100);
                            scrollView.smoothScrollTo(0, fatherDob.getBottom());
                            UiHelper.setEditTextError(this,R.string.validation_father_dob_not_valid,fatherDob);
                            parentsCheck.setChecked(true);
                            fatherDob.requestFocus();
                            isInvalidForm = true;
                        }

                        else if (fatherState.getSelectedItemPosition() > 0 && fatherDistrict.getSelectedItemPosition() == 0) {
                            // Once a father state is chosen, a father district is required.
                            UiHelper.makeShowMessage(this,R.string.validation_father_birth_district,this,Toast.LENGTH_SHORT,Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,100);
                            scrollView.smoothScrollTo(0, fatherDistrict.getBottom());
                            parentsCheck.setChecked(true);
                            fatherDistrict.requestFocus();
                            isInvalidForm = true;
                        }

                        // mother details
                        else if (!motherDob.getText().toString().equalsIgnoreCase("") && !motherDob.getText().toString().matches("([0-9]{2})-([0-9]{2})-([0-9]{4})")) {
                            // Mother's DOB and district follow the same rules as the father's.
                            UiHelper.makeMessage(this,R.string.validation_mother_dob_not_valid,this,Toast.LENGTH_SHORT,Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,100);
                            scrollView.smoothScrollTo(0, motherDob.getBottom());
                            UiHelper.setEditTextError(this,R.string.validation_mother_dob_not_valid,motherDob);
                            parentsCheck.setChecked(true);
                            motherDob.requestFocus();
                            isInvalidForm = true;
                        }
                        else if (motherState.getSelectedItemPosition() > 0 && motherDistrict.getSelectedItemPosition() == 0) {
                            UiHelper.makeShowMessage(this,R.string.validation_mother_birth_district,this,Toast.LENGTH_SHORT,Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,100);
                            scrollView.smoothScrollTo(0, motherDistrict.getBottom());
                            parentsCheck.setChecked(true);
                            motherDistrict.requestFocus();
                            isInvalidForm = true;
                        }
                        //end of parents

                        else if (!sinceBirthYesRadio.isChecked() && !sinceBirthNoRadio.isChecked()) {
                            // One of the since-birth radios is required. With No checked, the
                            // years and a last country are required, a last state at position 0
                            // fails, and a chosen last state needs a district.
                            UiHelper.makeShowMessage(this, R.string.validation_staying_at_present_address_yes_no, this, Toast.LENGTH_SHORT,Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,100);

                            scrollView.smoothScrollTo(0, sinceBirthYesRadio.getBottom());
                            permanentAddressCheck.setChecked(true);
                            sinceBirthYesRadio.requestFocus();
                            isInvalidForm = true;
                        }

                        else if (sinceBirthNoRadio.isChecked() && UiHelper.checkTrimEqual(yearsAtAddress, "")) {
                            UiHelper.makeMessage(this,R.string.validation_staying_at_present_address_years,this,Toast.LENGTH_SHORT,Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,100);

                            UiHelper.setEditTextError(this,R.string.validation_staying_at_present_address_years,yearsAtAddress);
                            scrollView.smoothScrollTo(0, yearsAtAddress.getBottom());
                            permanentAddressCheck.setChecked(true);
                            yearsAtAddress.requestFocus();
                            isInvalidForm = true;
                        }
                        else if (sinceBirthNoRadio.isChecked() && (lastCountry.getSelectedItemPosition() == 0 || lastCountry.getSelectedItem() == null)) {
                            UiHelper.makeShowMessage(this,R.string.validation_last_residence_country,this,Toast.LENGTH_SHORT,Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,100);

                            scrollView.smoothScrollTo(0, lastCountry.getBottom());
                            permanentAddressCheck.setChecked(true);
                            lastCountry.requestFocus();
                            isInvalidForm = true;
                        }

                        else if (sinceBirthNoRadio.isChecked() && lastState.getSelectedItemPosition() == 0) {
                            UiHelper.makeShowMessage(this,R.string.validation_last_residence_state,this,Toast.LENGTH_SHORT,Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,100);

                            scrollView.smoothScrollTo(0, lastState.getBottom());
                            permanentAddressCheck.setChecked(true);
                            lastState.requestFocus();
                            isInvalidForm = true;
                        }

                        else if (sinceBirthNoRadio.isChecked() && lastState.getSelectedItemPosition() > 0 && lastDistrict.getSelectedItemPosition() == 0) {
                            UiHelper.makeShowMessage(this,R.string.validation_last_residence_district,this,Toast.LENGTH_SHORT,Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,100);

                            scrollView.smoothScrollTo(0, lastDistrict.getBottom());
                            permanentAddressCheck.setChecked(true);
                            lastDistrict.requestFocus();
                            isInvalidForm = true;
                        }
                        //end of permanent address
                        //validation in identification details
                        else if ((!aadhaar.getText().toString().equalsIgnoreCase("") && UiHelper.getTextLength(aadhaar) != 12) || (UiHelper.getTextLength(aadhaar) == 12 && !AadhaarValidator.isValid(aadhaar.getText().toString()))) {

                            // An Aadhaar of any length other than 12 fails once the field holds
                            // text. Exactly 12 characters must also pass AadhaarValidator.isValid.
                            // An empty field passes.
                            UiHelper.makeMessage(this,R.string.validation_aadhaar,this,Toast.LENGTH_SHORT,Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,100);

                            UiHelper.setEditTextError(this,R.string.validation_aadhaar,aadhaar);
                            scrollView.smoothScrollTo(0, aadhaar.getBottom());
                            identificationCheck.setChecked(true);
                            aadhaar.requestFocus();
                            isInvalidForm = true;
                        }

                        else if (mobile.getText().toString().trim().length() > 0 && mobile.getText().toString().trim().length() != 10) {
                            // Mobile is optional. When present, it must be exactly ten characters
                            // after trimming.
                            UiHelper.makeMessage(this,R.string.validation_mobile,this,Toast.LENGTH_SHORT,Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,100);

                            UiHelper.setEditTextError(this,R.string.validation_mobile,mobile);
                            scrollView.smoothScrollTo(0, mobile.getBottom());
                            identificationCheck.setChecked(true);
                            mobile.requestFocus();
                            isInvalidForm = true;
                        }

                        else if (!UiHelper.checkTrimEqual(pan, "") && !Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]{1}").matcher(pan.getText().toString()).matches()) {
                            // PAN is optional. When present, it must be five capitals, four digits
                            // and one capital, as in "ABCDE1234F".
                            UiHelper.makeMessage(this,R.string.validation_pan_card,this,Toast.LENGTH_SHORT,Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,100);

                            UiHelper.setEditTextError(this,R.string.validation_pan_card,pan);
                            scrollView.smoothScrollTo(0, pan.getBottom());
                            identificationCheck.setChecked(true);
                            pan.requestFocus();
                            isInvalidForm = true;
                        }
                    }
                } // end of else


                if (isInvalidForm) {
                    // A failed form writes nothing; the message, focus and opened section are the
                    // only effects.
                    Log.e("Form Failed", "--->");
                } else {
                    Log.e("Form Sucess", "--->");

                    // Map keys are the column names passed to the database helper. Every branch
                    // below puts a value for each place key, so the map always has the same key
                    // set.
                    memberFieldsMap.put("Passport", passport.getText().toString().trim());

                    // census house number is left-padded with zeros to four digits
                    String houseNo = censusHouseNo.getText().toString().trim();
                    // Trace: "7" passes the first two steps unchanged and becomes "0007". "42"
                    // becomes "0042" at the second step. "123" becomes "0123" at the first. Four
                    // or more characters are kept as typed.
                    houseNo = (houseNo.length() == 3 ? "0" : "") + houseNo;
                    houseNo = (houseNo.length() == 2 ? "00" : "") + houseNo;
                    memberFieldsMap.put("CensusHouseNo", (houseNo.length() == 1 ? "000" : "") + houseNo);
                    memberFieldsMap.put("MemberSrNo", String.valueOf(memberSrNo));
                    memberFieldsMap.put("MemberName", name.getText().toString());

                    // For serial 001 the code is the position, padded to two digits: position 1
                    // gives "01". For others it is the position plus one: position 3 gives "04",
                    // and position 9 gives "10".
                    String relationshipCode=memberSrNo.equalsIgnoreCase("001")? ((relationshipSpinner.getSelectedItemPosition()<10?"0":"")+relationshipSpinner.getSelectedItemPosition()) : ((relationshipSpinner.getSelectedItemPosition()+1)<10?"0":"")+(relationshipSpinner.getSelectedItemPosition()+1);
                    memberFieldsMap.put("Relationship",relationshipCode );
                    memberFieldsMap.put("Nationality", nationality.getText().toString());
                    // The -1 fallbacks for gender and marital status are never stored, because the
                    // chain above requires one radio in each group.
                    memberFieldsMap.put("Gender", "" + (maleRadio.isChecked() ? 1 : femaleRadio.isChecked() ? 2 : (transGenderRadio.isChecked() ? 3 : -1)));
                    memberFieldsMap.put("MaritalStatus", "" + (neverMarriedRadio.isChecked() ? 1 : marriedRadio.isChecked() ? 2 : widowedRadio.isChecked() ? 3 : separatedRadio.isChecked() ? 4 : divorcedRadio.isChecked() ? 5 : -1));
                    memberFieldsMap.put("MemberDOB", dob.getText().toString());
                    // The birth country is stored by name, and the state and district by code.
                    memberFieldsMap.put("MemberBirthCountry", birthCountry.getSelectedItem().toString());

                    // Codes are stored only when the country name is "India", compared without
                    // case; any other country stores "0" for both. Both code lists are read past
                    // the prompt entry: birth state position 5 reads birthStateList.get(4).
                    if (birthCountry.getSelectedItem().toString().equalsIgnoreCase("India")) {
                        memberFieldsMap.put("MemberBirthState", birthStateList.get(birthState.getSelectedItemPosition() - 1).getKey());
                        memberFieldsMap.put("MemberBirthDistrict", birthDistrictList.get(birthDistrict.getSelectedItemPosition() - 1).getDistrictCode());
                    } else {
                        memberFieldsMap.put("MemberBirthState", "0");
                        memberFieldsMap.put("MemberBirthDistrict", "0");
                    }


                    Log.e("spin value", "--->" + educationSpinner.getSelectedItem().toString());
                    // Only the label text before its first "-" is stored. UPDATE maps the code
                    // back with the position rule for code 99 and code + 1.
                    memberFieldsMap.put("Education",educationSpinner.getSelectedItem().toString().split("-")[0]);

                    // The occupation position is stored directly, matching how UPDATE selects it.
                    memberFieldsMap.put("Occupation", "" + occupationSpinner.getSelectedItemPosition());

                    memberFieldsMap.put("PresentAddress1", address1.getText().toString().trim());
                    memberFieldsMap.put("PresentAddress2", address2.getText().toString().trim());
                    memberFieldsMap.put("PresentAddressPincode", presentPincode.getText().toString().trim());

                    Log.e("p add bean state", "--->" + presentStateList.size());
                    Log.e("p add state spinner", "--->" + (presentState.getSelectedItemPosition()-1));
                    Log.e("p add state spinner val", "--->" + presentState.getSelectedItem());

                    Log.e("p add bean dis", "--->" + presentDistrictList.size());
                    Log.e("p add dis spinner", "--->" + (presentDistrict.getSelectedItemPosition()-1));
                    Log.e("p add dis spinner val", "--->" + presentDistrict.getSelectedItem());

                    // -1 is Spinner.INVALID_POSITION, returned when nothing is selected, and it
                    // stores an empty code. The chain above already rejected position 0, so
                    // position minus one is at least 0 here. A null key also becomes an empty
                    // string.
                    if (presentState.getSelectedItemPosition() < 0) {
                        memberFieldsMap.put("PresentAddressState", "");
                    } else {
                        memberFieldsMap.put("PresentAddressState", presentStateList.get(presentState.getSelectedItemPosition()-1).getKey()== null ? "" : presentStateList.get(presentState.getSelectedItemPosition()-1).getKey());
                    }

                    if (presentDistrict.getSelectedItemPosition() < 0) {
                        memberFieldsMap.put("PresentAddressDistrict", "");
                    } else {
                        memberFieldsMap.put("PresentAddressDistrict", presentDistrictList.get(presentDistrict.getSelectedItemPosition() -1).getDistrictCode()== null ? "" : presentDistrictList.get(presentDistrict.getSelectedItemPosition()-1).getDistrictCode());
                    }

                    if (presentSubDistrict.getSelectedItemPosition() < 0) {
                        memberFieldsMap.put("PresentAddressSubDistrict", "");
                    } else {
                        memberFieldsMap.put("PresentAddressSubDistrict", presentSubDistrictList.get(presentSubDistrict.getSelectedItemPosition()-1).getCode()== null ? "" : presentSubDistrictList.get(presentSubDistrict.getSelectedItemPosition()-1).getCode());
                    }

                    // Permanent country by name. The state, district and sub-district codes are
                    // read past the prompt, as for the birth place.
                    memberFieldsMap.put("PermanentCountry", permanentCountry.getSelectedItem().toString());

                    if (permanentCountry.getSelectedItem().toString().equalsIgnoreCase("India")) {
                        memberFieldsMap.put("PermanentState", permanentStateList.get(permanentState.getSelectedItemPosition() - 1).getKey());
                        memberFieldsMap.put("PermanentDistrict", permanentDistrictList.get(permanentDistrict.getSelectedItemPosition() - 1).getDistrictCode());
                        memberFieldsMap.put("PermanentSubDistrict", permanentSubDistrictList.get(permanentSubDistrict.getSelectedItemPosition() - 1).getCode());

                        memberFieldsMap.put("PermanentAddress1", permanentAddress2.getText().toString().trim());
                        memberFieldsMap.put("PermanentAddress2", permanentAddress1.getText().toString().trim());
                        memberFieldsMap.put("PermanentPinCode", permanentPincode.getText().toString().trim());

                    } else {
                        // Other countries store "0" codes and empty address lines and pincode.
                        memberFieldsMap.put("PermanentState", "0");
                        memberFieldsMap.put("PermanentDistrict", "0");
                        memberFieldsMap.put("PermanentSubDistrict", "0");
                        memberFieldsMap.put("PermanentAddress1", "");
                        memberFieldsMap.put("PermanentAddress2", "");
                        memberFieldsMap.put("PermanentPinCode", "");
                    }

                    // Yes stores empty or "0" last-residence values and no duration. No stores the
                    // trimmed years and the last-residence place.
                    if (sinceBirthYesRadio.isChecked()) {
                        memberFieldsMap.put("SinceBirthYesNo", "Yes");
                        memberFieldsMap.put("LastResidenceCountry", "");
                        memberFieldsMap.put("LastResidenceState", "0");
                        memberFieldsMap.put("LastResidenceDistrict", "0");
                        memberFieldsMap.put("SinceBirthDuration", "");
                    } else {
                        memberFieldsMap.put("SinceBirthYesNo", "No");
                        memberFieldsMap.put("SinceBirthDuration", yearsAtAddress.getText().toString().trim());

                        // With a last state chosen, the country name, the state key and the
                        // district code are all stored.
                        if (lastState.getSelectedItemPosition() > 0) {
                            memberFieldsMap.put("LastResidenceCountry", lastCountry.getSelectedItem().toString());
                            memberFieldsMap.put("LastResidenceState", lastStateList.get(lastState.getSelectedItemPosition() - 1).getKey());
                            memberFieldsMap.put("LastResidenceDistrict", lastDistrictList.get(lastDistrict.getSelectedItemPosition() - 1).getDistrictCode());
                        } else {
                            // With no last state chosen, the country is blanked when it sits at
                            // position 83 or nothing is selected. Only another country's name is
                            // kept, together with "0" codes.
                            if (lastCountry.getSelectedItemPosition() == 83 || lastCountry.getSelectedItemPosition() <= 0) {
                               memberFieldsMap. put("LastResidenceCountry", "");
                            } else {
                                memberFieldsMap.put("LastResidenceCountry", lastCountry.getSelectedItem().toString());
                            }

                            memberFieldsMap.put("LastResidenceState", "0");
                            memberFieldsMap.put("LastResidenceDistrict", "0");
                        }
                    } // end of last residence

                    // Empty parent name and DOB fields are stored as empty strings.
                    if (fatherName.getText().toString().equalsIgnoreCase("")) {
                        memberFieldsMap.put("FatherName", "");
                    } else {
                        memberFieldsMap.put("FatherName", fatherName.getText().toString());
                    }
                    if (fatherDob.getText().toString().equalsIgnoreCase("")) {
                        memberFieldsMap.put("FatherDob", "");
                    } else {
                        memberFieldsMap.put("FatherDob", fatherDob.getText().toString());
                    }

                    // Father's birthplace uses the same rule as the last residence: codes when a
                    // state is chosen, and otherwise only a country other than position 83.
                    if (fatherState.getSelectedItemPosition() > 0) {
                        memberFieldsMap.put("FatherCountry", fatherCountry.getSelectedItem().toString());
                        memberFieldsMap.put("FatherState", fatherStateList.get(fatherState.getSelectedItemPosition() - 1).getKey());
                        memberFieldsMap.put("FatherDistrict", fatherDistrictList.get(fatherDistrict.getSelectedItemPosition() - 1).getDistrictCode());
                    } else {
                        if (fatherCountry.getSelectedItemPosition() == 83 || fatherCountry.getSelectedItemPosition() <= 0) {
                            memberFieldsMap.put("FatherCountry", "");
                        } else {
                            memberFieldsMap.put("FatherCountry", fatherCountry.getSelectedItem().toString());
                        }
                        memberFieldsMap.put("FatherState", "0");
                        memberFieldsMap.put("FatherDistrict", "0");
                    }


                    // Mother's name and DOB are stored as typed, with her place following the
                    // father's rule.
                    memberFieldsMap.put("MotherName", motherName.getText().toString());
                    memberFieldsMap.put("MotherDob", motherDob.getText().toString());

                    if (motherState.getSelectedItemPosition() > 0) {
                        memberFieldsMap.put("MotherCountry", motherCountry.getSelectedItem().toString());
                        memberFieldsMap.put("MotherState", motherStateList.get(motherState.getSelectedItemPosition() - 1).getKey());
                        memberFieldsMap.put("MotherDistrict", motherDistrictList.get(motherDistrict.getSelectedItemPosition() - 1).getDistrictCode());
                    } else {
                        if (motherCountry.getSelectedItemPosition() == 83 || motherCountry.getSelectedItemPosition() <= 0) {
                            memberFieldsMap.put("MotherCountry", "");
                        } else {
                            memberFieldsMap.put("MotherCountry", motherCountry.getSelectedItem().toString());
                        }
                        memberFieldsMap.put("MotherState", "0");
                        memberFieldsMap.put("MotherDistrict", "0");
                    }


                    // Identification fields are stored as typed, without trimming.
                    memberFieldsMap.put("SpouseName", spouseName.getText().toString());
                    memberFieldsMap.put("Aadhaar", aadhaar.getText().toString());
                    memberFieldsMap.put("Mobile", mobile.getText().toString());
                    memberFieldsMap.put("VoterID", voterId.getText().toString());
                    memberFieldsMap.put("PanCard", pan.getText().toString());
                    memberFieldsMap.put("DL", dl.getText().toString());

                    // new census household number is left-padded with zeros to three digits
                    String newHhNo = newHouseholdNo.getText().toString();
                    // Trace: "5" becomes "005" and "12" becomes "012". Three or more characters
                    // are kept.
                    newHhNo = (newHhNo.length() == 2 ? "0" : "") + newHhNo;
                    memberFieldsMap.put("NewCensusHouseHoldNo", (newHhNo.length() == 1 ? "00" : "") + newHhNo);

                    // The location codes come from preferences or the EB row, never from the form
                    // fields.
                    memberFieldsMap.put("StateCode", stateCode);
                    memberFieldsMap.put("DistrictCode", districtCode);
                    memberFieldsMap.put("TehsilCode", tehsilCode);
                    memberFieldsMap.put("TownCode", townCode);
                    memberFieldsMap.put("WardCode", wardCode);

                    // The button label picks the write: button_save inserts the household and its
                    // member, button_update updates this member, and button_add_member adds one.
                    // Any other label returns without writing.
                    if (!saveButton.getText().equals(getResources().getString(R.string.button_save))) {
                        if (saveButton.getText().equals(getResources().getString(R.string.button_update))) {

                            // Household status 2, 3 or 4 is reset to "0" on update. Status 2
                            // additionally resets the household row and its members in the
                            // database.
                            if (hhStatus.equalsIgnoreCase("2") || hhStatus.equalsIgnoreCase("3") || hhStatus.equalsIgnoreCase("4")) {
                                // Status "2" also resets the household row and its members' status
                                // in the database before hhStatus becomes "0".
                                if (hhStatus.equalsIgnoreCase("2")) {
                                    dbHelper.resetHousehold(hhNo);
                                    dbHelper.resetMemberStatus(hhNo);
                                }
                                hhStatus = "0";
                            }

                            // Serial 001 saved with a code other than "01" opens a full-screen
                            // list of the other members. The member update is not written here: it
                            // goes to HeadMarkClickListener together with that list, the dialog
                            // and the field map.
                            if (String.valueOf(memberSrNo).equalsIgnoreCase("001") && !relationshipCode.equalsIgnoreCase("01")) {
                                // Cleared so that only a row picked in this dialog reaches the OK
                                // listener.
                                clickPosition = -1;
                                Log.e("001 is not head", "-->");
                                List members = dbHelper.searchMembersByLocation(this,blockNo, subEbNo, hhNo);

                                // the first entry is the current member
                                members.remove(0);

                                AlertDialog.Builder markAbsentalertDialog = new AlertDialog.Builder(v.getContext());
                                markAbsentalertDialog = new AlertDialog.Builder(AddingHH_Form.this, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);

                                View promptView = LayoutInflater.from(v.getContext()).inflate(R.layout.change_head, null);

                                RecyclerView recyclerView = (RecyclerView) promptView.findViewById(R.id.recycler_view1);
                                // The form is both the context and the ProgressListener passed to
                                // the adapter, so row picks arrive in onProgress.
                                RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new ChangeHeadAdapter(this, members, this);
                                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                                recyclerView.setItemAnimator(new DefaultItemAnimator());
                                recyclerView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();

                                TextView noMember = (TextView) promptView.findViewById(R.id.nomember);

                                // A household whose only member is the head has an empty list
                                // after the first entry is removed, and shows the no-member text
                                // instead.
                                if (members.size() == 0) {
                                    noMember.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                }
                                Button cancelButton = (Button) promptView.findViewById(R.id.buttonCancel);
                                Button okButton = (Button) promptView.findViewById(R.id.buttonOK);

                                markAbsentalertDialog.setView(promptView);
                                final AlertDialog alertDialog = markAbsentalertDialog.create();

                                okButton.setOnClickListener(new HeadMarkClickListener(this, members, alertDialog, memberFieldsMap));
                                // With cancelable off, the back key and outside touches do not
                                // dismiss the dialog. Its OK and Cancel buttons carry the
                                // listeners.
                                alertDialog.setCancelable(false);
                                alertDialog.show();

                                cancelButton.setOnClickListener(new DialogCloseListener(AddingHH_Form.this, alertDialog));
                            } else {
                                Log.e("001 is head", "-->");
                                // Serial 001 still marked as head, or any other serial, is updated
                                // in place. Member status "4" is kept and anything else becomes
                                // "1"; household flag "5" is kept and anything else becomes "1".
                                dbHelper.updateMemberDetails(this,blockNo, subEbNo, hhNo, String.valueOf(memberSrNo), todayString, memberFieldsMap, (censusForms.get(0).getMemberStatus().toString().equalsIgnoreCase("4")) ? "4" : "1", (censusForms.get(0).getHouseholdFlag().toString().equalsIgnoreCase("5")) ? "5" : "1");
                                Toast.makeText(this, "Member Updated Successfully", Toast.LENGTH_SHORT).show();
                                finish();
                            }
                            // Returning here keeps the update from reaching the add path below.
                            return;
                        }
                        if (!saveButton.getText().equals(getResources().getString(R.string.button_add_member))) {
                            return;
                        }


                        // Status "0", "2", "3" or "4" becomes "1" before the save. Other values,
                        // such as "5", are passed on unchanged.
                        if (hhStatus.equalsIgnoreCase("0"))
                            hhStatus = "1";

                        if (hhStatus.equalsIgnoreCase("2") || hhStatus.equalsIgnoreCase("3") || hhStatus.equalsIgnoreCase("4"))
                            hhStatus = "1";

                        // The completed-status flag is read before the save and stored with the
                        // member.
                        int flag = dbHelper.getHouseholdCompletedStatus(this, blockNo, subEbNo, hhNo);


                        dbHelper.saveMemberRecord(this, blockNo, subEbNo, hhNo, String.valueOf(memberSrNo), todayString, memberFieldsMap, hhStatus, flag);

                        // A counter of zero or less ends the add flow. A larger counter asks
                        // whether to add another member.
                        if (Integer.parseInt(counter) <= 0) {

                            Toast.makeText(AddingHH_Form.this, getResources().getString(R.string.member_added_sucess), Toast.LENGTH_SHORT).show();
                            // The signature is asked for only when hhStatus is "5", the stored
                            // status is not 2, 3 or 4, the completed flag is 1 or 2, and the
                            // signature status reads "0". In every other case the form closes.
                            if (hhStatus.equalsIgnoreCase("5"))
                            {
                                flag = dbHelper.getHouseholdCompletedStatus(this, blockNo, subEbNo, hhNo);
                                String signatureStatus = dbHelper.getSignatureUpdated(this, hhNo);
                                int status = dbHelper.getHouseholdStatus(this, blockNo, subEbNo, hhNo);
                                if (status != 4 && status != 3 && status != 2) {
                                    if ((flag == 1 || flag == 2) && signatureStatus.equalsIgnoreCase("0"))
                                        showSignatureDialog(hhNo, blockNo, subEbNo);
                                    else
                                        finish();
                                } else

                                    finish();
                            } else
                                finish();
                        } else {
                            // YES and NO are handled by MemberAddedDialogListener and
                            // NextStepListener.
                            builder = new AlertDialog.Builder(this).setTitle("Do you want to continue ?").setMessage("Press YES to add more member else click on NO").setPositiveButton(R.string.yes, new MemberAddedDialogListener(this)).setNegativeButton(R.string.no, new NextStepListener(this));
                            builder.create().show();
                        }
                    } else {
                        // NEW writes the household and its member together, then asks whether to
                        // continue through NextMemberListener or FormCloseListener.
                        dbHelper.insertMemberAndHousehold(this,blockNo, subEbNo, hhNo, String.valueOf(memberSrNo), todayString, memberFieldsMap);
                        Toast.makeText(AddingHH_Form.this, "New Member and Household Inserted Successfully,now add another member in the same HouseHold", Toast.LENGTH_SHORT).show();
                        builder = new AlertDialog.Builder(this).setTitle("Do you want to continue ?").setMessage("Press YES to add more member else click on No").setPositiveButton(R.string.yes, new NextMemberListener(this)).setNegativeButton(R.string.no, new FormCloseListener(this));
                        builder.create().show();
                    }
                }
                break;

            case R.id.imagviewBack:
                // The back arrow asks first. Only the positive button's FormCloseListener2
                // proceeds.
                builder = new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.are_you_sure_to_exit)).setMessage(getResources().getString(R.string.you_will_loss_data)).setPositiveButton(android.R.string.yes, new FormCloseListener2(this)).setNegativeButton(android.R.string.no, new DismissDialogClickListener(this));
                builder.create().show();
                break;
        }
    }

    /**
     * Keeps the latest row index reported by the change-head list, for use by that dialog's OK
     * listener.
     */
    @Override
    public void onProgress(int position) {
        Log.e("click position", "--" + position);
        clickPosition = position;
    }

    /**
     * A non-cancelable dialog with a single OK button, whose CaptureSignatureLauncher receives the
     * household, block and sub-EB numbers. The form stays open until a result arrives in
     * onActivityResult.
     */
    public final void showSignatureDialog(String hhNo, String blockNo, String subEbNo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.press_ok_to_take_signature);
        builder.setTitle(R.string.signature_required);
        builder.setCancelable(false).setPositiveButton("OK", new CaptureSignatureLauncher(this, hhNo, blockNo, subEbNo));

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Handles results with request code 1 and ignores the rest. data and its extras must be
     * present when the result is RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                Bundle extra = data.getExtras();
                // RESULT_OK without the "done" status returns without closing the form. "done"
                // shows a success message and closes it.
                if (!extra.getString("status").equalsIgnoreCase("done")) {
                    return;
                }
                Toast.makeText(this, getResources().getString(R.string.signature_captured_successfull), Toast.LENGTH_SHORT).show();
            } else {
                // On cancel, the same signature conditions used after the last member are checked
                // again. If a signature is still needed, the dialog reopens and the form stays
                // open; otherwise the form closes.
                Toast.makeText(this, getResources().getString(R.string.signature_captured_cancel), Toast.LENGTH_SHORT).show();
                int flag = dbHelper.getHouseholdCompletedStatus(AddingHH_Form.this, blockNo, subEbNo, hhNo);
                String signatureStatus = dbHelper.getSignatureUpdated(AddingHH_Form.this, hhNo);
                int status = dbHelper.getHouseholdStatus(AddingHH_Form.this, blockNo, subEbNo, hhNo);
                if (status != 4 && status != 3 && status != 2) {
                    if ((flag == 1 || flag == 2) && signatureStatus.equalsIgnoreCase("0")) {
                        showSignatureDialog(hhNo, blockNo, subEbNo);
                        return;
                    }
                }
            }
            // Reached after a captured signature, or after a cancel that no longer needs one.
            finish();
        }

    }


    /**
     * The back key always asks first. ResetFormDialogListener handles yes and
     * IgnoreDialogClickListener handles no.
     */
    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this).setTitle("Are you sure to exit?").setMessage("If you press OK,you will loss entered data(if any)").setPositiveButton(android.R.string.yes, new ResetFormDialogListener(this)).setNegativeButton(android.R.string.no, new IgnoreDialogClickListener(this)).create().show();
    }

    // Static accessors the listeners and tasks call.
    public static Spinner getAddressStateSpinner(AddingHH_Form form) { return form.presentState; }
    /**
     * getStates, getAddressStates and getCurrentStateList all return presentStateList. After
     * setCurrentStateList replaces it, every alias returns the new list.
     */
    public static List<KeyValue> getStates(AddingHH_Form form) { return form.presentStateList; }
    public static List<KeyValue> getAddressStates(AddingHH_Form form) { return form.presentStateList; }
    public static List<KeyValue> getCurrentStateList(AddingHH_Form form) { return form.presentStateList; }
    /**
     * The present state names and adapter have getters only, so listeners refill that same list in
     * place.
     */
    public static List<String> getCurrentStateNames(AddingHH_Form form) { return form.presentStateNames; }
    public static ArrayAdapter<String> getCurrentStateAdapter(AddingHH_Form form) { return form.presentStateAdapter; }
    /**
     * Four district aliases, a getter and a setter under two names each, all share
     * presentDistrictList.
     */
    public static List<LabeledValue> getDistricts(AddingHH_Form form) { return form.presentDistrictList; }
    public static List<LabeledValue> getAddressDistricts(AddingHH_Form form) { return form.presentDistrictList; }
    public static List<String> getAddressDistrictNames(AddingHH_Form form) { return form.presentDistrictNames; }
    public static ArrayAdapter<String> getAddressDistrictAdapter(AddingHH_Form form) { return form.presentDistrictAdapter; }
    public static Spinner getAddressDistrictSpinner(AddingHH_Form form) { return form.presentDistrict; }
    /**
     * getSubDistricts, getTehsils and getAddressTehsils all return presentSubDistrictList, and
     * both name getters return presentSubDistrictNames.
     */
    public static List<Option> getSubDistricts(AddingHH_Form form) { return form.presentSubDistrictList; }
    public static List<Option> getTehsils(AddingHH_Form form) { return form.presentSubDistrictList; }
    public static List<Option> getAddressTehsils(AddingHH_Form form) { return form.presentSubDistrictList; }
    public static List<String> getSubDistrictNames(AddingHH_Form form) { return form.presentSubDistrictNames; }
    public static List<String> getAddressTehsilNames(AddingHH_Form form) { return form.presentSubDistrictNames; }
    public static ArrayAdapter<String> getSubDistrictAdapter(AddingHH_Form form) { return form.presentSubDistrictAdapter; }
    public static ArrayAdapter<String> getAddressTehsilAdapter(AddingHH_Form form) { return form.presentSubDistrictAdapter; }
    public static Spinner getTehsilSpinner(AddingHH_Form form) { return form.presentSubDistrict; }
    /**
     * Present address fields, next to the two names under which headAddressParts is returned.
     */
    public static EditText getAddressLine1Field(AddingHH_Form form) { return form.address1; }
    public static EditText getAddressLine2Field(AddingHH_Form form) { return form.address2; }
    public static EditText getAddressPincodeField(AddingHH_Form form) { return form.presentPincode; }
    public static List<String> getHeadAddressParts(AddingHH_Form form) { return form.headAddressParts; }
    public static List<String> getAddressValues(AddingHH_Form form) { return form.headAddressParts; }
    /**
     * Birth-place spinners and lists. Only the district code list has a setter; the birth state
     * codes are filled in onCreate.
     */
    public static Spinner getBirthStateSpinner(AddingHH_Form form) { return form.birthState; }
    public static List<KeyValue> getBirthStates(AddingHH_Form form) { return form.birthStateList; }
    public static List<String> getBirthStateNames(AddingHH_Form form) { return form.birthStates; }
    public static List<LabeledValue> getBirthDistricts(AddingHH_Form form) { return form.birthDistrictList; }
    public static List<String> getBirthDistrictNames(AddingHH_Form form) { return form.birthDistricts; }
    public static ArrayAdapter<String> getBirthDistrictAdapter(AddingHH_Form form) { return form.birthDistrictAdapter; }
    public static Spinner getBirthDistrictSpinner(AddingHH_Form form) { return form.birthDistrict; }
    /**
     * Permanent-address spinners, lists and fields. The state, district and sub-district code
     * lists each have a setter below.
     */
    public static Spinner getPermanentCountrySpinner(AddingHH_Form form) { return form.permanentCountry; }
    public static List<KeyValue> getPermanentStates(AddingHH_Form form) { return form.permanentStateList; }
    public static Spinner getPermanentStateSpinner(AddingHH_Form form) { return form.permanentState; }
    public static List<String> getPermanentStateNames(AddingHH_Form form) { return form.permanentStateNames; }
    public static ArrayAdapter<String> getPermanentStateAdapter(AddingHH_Form form) { return form.permanentStateAdapter; }
    public static List<LabeledValue> getPermanentDistricts(AddingHH_Form form) { return form.permanentDistrictList; }
    public static List<String> getPermanentDistrictNames(AddingHH_Form form) { return form.permanentDistrictNames; }
    public static ArrayAdapter<String> getPermanentDistrictAdapter(AddingHH_Form form) { return form.permanentDistrictAdapter; }
    public static Spinner getPermanentDistrictSpinner(AddingHH_Form form) { return form.permanentDistrict; }
    public static List<Option> getPermanentTehsils(AddingHH_Form form) { return form.permanentSubDistrictList; }
    public static List<String> getPermanentTehsilNames(AddingHH_Form form) { return form.permanentSubDistrictNames; }
    public static ArrayAdapter<String> getPermanentTehsilAdapter(AddingHH_Form form) { return form.permanentSubDistrictAdapter; }
    public static Spinner getPermanentTehsilSpinner(AddingHH_Form form) { return form.permanentSubDistrict; }
    public static EditText getPermanentAddressLine1Field(AddingHH_Form form) { return form.permanentAddress1; }
    public static EditText getPermanentAddressLine2Field(AddingHH_Form form) { return form.permanentAddress2; }
    public static EditText getPermanentPincodeField(AddingHH_Form form) { return form.permanentPincode; }
    /**
     * Last-residence spinners and lists. The last country spinner has no adapter getter, as it
     * shares countryAdapter.
     */
    public static Spinner getLastCountrySpinner(AddingHH_Form form) { return form.lastCountry; }
    public static List<KeyValue> getLastStates(AddingHH_Form form) { return form.lastStateList; }
    public static List<String> getLastStateNames(AddingHH_Form form) { return form.lastStateNames; }
    public static ArrayAdapter<String> getLastStateAdapter(AddingHH_Form form) { return form.lastStateAdapter; }
    public static List<LabeledValue> getLastDistricts(AddingHH_Form form) { return form.lastDistrictList; }
    public static List<String> getLastDistrictNames(AddingHH_Form form) { return form.lastDistrictNames; }
    public static ArrayAdapter<String> getLastDistrictAdapter(AddingHH_Form form) { return form.lastDistrictAdapter; }
    public static Spinner getLastStateSpinner(AddingHH_Form form) { return form.lastState; }
    public static Spinner getLastDistrictSpinner(AddingHH_Form form) { return form.lastDistrict; }
    /**
     * Father's birthplace spinners and lists, together with his name and DOB fields.
     */
    public static Spinner getFatherCountrySpinner(AddingHH_Form form) { return form.fatherCountry; }
    public static List<KeyValue> getFatherStates(AddingHH_Form form) { return form.fatherStateList; }
    public static List<String> getFatherStateNames(AddingHH_Form form) { return form.fatherStateNames; }
    public static ArrayAdapter<String> getFatherStateAdapter(AddingHH_Form form) { return form.fatherStateAdapter; }
    public static Spinner getFatherStateSpinner(AddingHH_Form form) { return form.fatherState; }
    public static List<LabeledValue> getFatherDistricts(AddingHH_Form form) { return form.fatherDistrictList; }
    public static List<String> getFatherDistrictNames(AddingHH_Form form) { return form.fatherDistrictNames; }
    public static ArrayAdapter<String> getFatherDistrictAdapter(AddingHH_Form form) { return form.fatherDistrictAdapter; }
    public static Spinner getFatherDistrictSpinner(AddingHH_Form form) { return form.fatherDistrict; }
    public static EditText getFatherNameField(AddingHH_Form form) { return form.fatherName; }
    public static EditText getFatherDobField(AddingHH_Form form) { return form.fatherDob; }
    /**
     * Mother's birthplace spinners and lists, together with her name and DOB fields.
     */
    public static Spinner getMotherCountrySpinner(AddingHH_Form form) { return form.motherCountry; }
    public static List<KeyValue> getMotherStates(AddingHH_Form form) { return form.motherStateList; }
    public static List<String> getMotherStateNames(AddingHH_Form form) { return form.motherStateNames; }
    public static ArrayAdapter<String> getMotherStateAdapter(AddingHH_Form form) { return form.motherStateAdapter; }
    public static Spinner getMotherStateSpinner(AddingHH_Form form) { return form.motherState; }
    public static List<LabeledValue> getMotherDistricts(AddingHH_Form form) { return form.motherDistrictList; }
    public static List<String> getMotherDistrictNames(AddingHH_Form form) { return form.motherDistrictNames; }
    public static ArrayAdapter<String> getMotherDistrictAdapter(AddingHH_Form form) { return form.motherDistrictAdapter; }
    public static Spinner getMotherDistrictSpinner(AddingHH_Form form) { return form.motherDistrict; }
    public static EditText getMotherNameField(AddingHH_Form form) { return form.motherName; }
    public static EditText getMotherDobField(AddingHH_Form form) { return form.motherDob; }
    /**
     * getFatherNames and getMotherNames return the male and female member name lists that back the
     * two member spinners.
     */
    public static List<String> getFatherNames(AddingHH_Form form) { return form.maleMemberNames; }
    public static ArrayAdapter<String> getFatherAdapter(AddingHH_Form form) { return form.maleMemberAdapter; }
    public static Spinner getMaleMemberSpinner(AddingHH_Form form) { return form.maleMemberList; }
    public static List<String> getMotherNames(AddingHH_Form form) { return form.femaleMemberNames; }
    public static ArrayAdapter<String> getMotherAdapter(AddingHH_Form form) { return form.femaleMemberAdapter; }
    public static Spinner getFemaleMemberSpinner(AddingHH_Form form) { return form.femaleMemberList; }
    /**
     * The two parents helper checkboxes, hidden in NEW mode and for serial 1.
     */
    public static CheckBox getParentsInFamilyCheckBox(AddingHH_Form form) { return form.parentsInFamilyCheck; }
    public static CheckBox getParentsSameAsPreviousCheckBox(AddingHH_Form form) { return form.parentsSameAsPreviousCheck; }
    /**
     * Each section layout has a getter next to its checkbox.
     */
    public static LinearLayout getPersonalLayout(AddingHH_Form form) { return form.personalLayout; }
    public static CheckBox getPersonalCheck(AddingHH_Form form) { return form.personalCheck; }
    public static LinearLayout getParentsLayout(AddingHH_Form form) { return form.parentsLayout; }
    public static CheckBox getParentsCheck(AddingHH_Form form) { return form.parentsCheck; }
    public static LinearLayout getEducationLayout(AddingHH_Form form) { return form.educationLayout; }
    public static CheckBox getOccupationCheck(AddingHH_Form form) { return form.occupationCheck; }
    public static LinearLayout getIdentificationLayout(AddingHH_Form form) { return form.identificationLayout; }
    public static CheckBox getIdentificationCheck(AddingHH_Form form) { return form.identificationCheck; }
    public static LinearLayout getPermanentLayout(AddingHH_Form form) { return form.permanentLayout; }
    public static CheckBox getPermanentAddressCheck(AddingHH_Form form) { return form.permanentAddressCheck; }
    public static LinearLayout getRespondentLayout(AddingHH_Form form) { return form.respondentLayout; }
    public static CheckBox getRespondentCheck(AddingHH_Form form) { return form.respondentCheck; }
    public static LinearLayout getCurrentAddressLayout(AddingHH_Form form) { return form.currentAddressLayout; }
    public static CheckBox getCurrentAddressCheck(AddingHH_Form form) { return form.currentAddressCheck; }
    public static LinearLayout getSinceBirthLayout(AddingHH_Form form) { return form.sinceBirthLayout; }
    public static EditText getSpouseNameField(AddingHH_Form form) { return form.spouseName; }
    public static EditText getDobField(AddingHH_Form form) { return form.dob; }
    /**
     * The current relationAdapter, which setRelationAdapter replaces without binding it to
     * relationshipSpinner.
     */
    public static ArrayAdapter<String> getRelationAdapter(AddingHH_Form form) { return form.relationAdapter; }
    public static Spinner getRelationSpinner(AddingHH_Form form) { return form.relationshipSpinner; }
    /**
     * getHeadOptions returns the full list with the head entry, and getMemberOptions the list
     * without it.
     */
    public static List<String> getHeadOptions(AddingHH_Form form) { return form.relationshipNames; }
    public static List<String> getMemberOptions(AddingHH_Form form) { return form.relationshipNamesWithoutHead; }
    public static List<String> getMaleRelationships(AddingHH_Form form) { return form.maleRelationNames; }
    public static List<String> getFirstMemberFemaleRelations(AddingHH_Form form) { return form.femaleRelationNames; }
    public static List<String> getFemaleRelationsWithoutHead(AddingHH_Form form) { return form.femaleRelationNamesWithoutHead; }
    public static List<String> getMaleRelationsWithoutHead(AddingHH_Form form) { return form.maleRelationNamesWithoutHead; }
    /**
     * Three names for the same shared database helper.
     */
    public static NprDatabaseHelper getDbHelper(AddingHH_Form form) { return form.dbHelper; }
    public static NprDatabaseHelper getDatabase(AddingHH_Form form) { return form.dbHelper; }
    public static NprDatabaseHelper getDatabaseHelper(AddingHH_Form form) { return form.dbHelper; }
    /**
     * Four names for the list of rows loaded in UPDATE.
     */
    public static ArrayList<CensusForm> getCensusForms(AddingHH_Form form) { return form.censusForms; }
    public static ArrayList<CensusForm> getFormDataList(AddingHH_Form form) { return form.censusForms; }
    public static ArrayList<CensusForm> getMemberRecords(AddingHH_Form form) { return form.censusForms; }
    public static ArrayList<CensusForm> getMemberList(AddingHH_Form form) { return form.censusForms; }
    /**
     * Each call returns the identifier's value at that moment; onCreate may still change it while
     * the mode branch runs.
     */
    public static String getBlockNo(AddingHH_Form form) { return form.blockNo; }
    public static String getEnumerationBlock(AddingHH_Form form) { return form.blockNo; }
    public static String getSubEbNo(AddingHH_Form form) { return form.subEbNo; }
    public static String getHhNo(AddingHH_Form form) { return form.hhNo; }
    public static String getHouseholdNo(AddingHH_Form form) { return form.hhNo; }
    public static String getHouseholdNumber(AddingHH_Form form) { return form.hhNo; }
    public static String getHouseholdId(AddingHH_Form form) { return form.hhNo; }
    public static String getMemberNo(AddingHH_Form form) { return form.memberSrNo; }
    public static String getMemberNumber(AddingHH_Form form) { return form.memberSrNo; }
    public static String getMemberSerial(AddingHH_Form form) { return form.memberSrNo; }
    public static String getCounter(AddingHH_Form form) { return form.counter; }
    public static String getHhStatus(AddingHH_Form form) { return form.hhStatus; }
    public static String getTodayString(AddingHH_Form form) { return form.todayString; }
    public static String getFormMode(AddingHH_Form form) { return form.type; }
    /**
     * -1 until a row is reported through onProgress.
     */
    public static int getSelectedMemberIndex(AddingHH_Form form) { return form.clickPosition; }
    public static int getMaxYear(AddingHH_Form form) { return form.currentYear; }
    public static int getCurrentYear(AddingHH_Form form) { return form.currentYear; }
    /**
     * The shared dd-MM-yyyy format, also used by the save checks.
     */
    public static SimpleDateFormat getDateFormat(AddingHH_Form form) { return form.dateFormat; }
    /**
     * The numbers loaded at the end of onCreate, with the field whose watcher checks against them.
     */
    public static List<String> getHouseholdNumbers(AddingHH_Form form) { return form.existingHouseholdNos; }
    public static EditText getHouseholdNoField(AddingHH_Form form) { return form.newHouseholdNo; }
    /**
     * Returns householdReady, the flag that gates saving.
     */
    public static boolean isHouseholdNoUnique(AddingHH_Form form) { return form.householdReady; }
    /**
     * All seven positions start at -1 and change only through the setters below.
     */
    public static int getLastStatePosition(AddingHH_Form form) { return form.lastStatePosition; }
    public static int getPresentStatePosition(AddingHH_Form form) { return form.presentStatePosition; }
    public static int getMotherStatePosition(AddingHH_Form form) { return form.motherStatePosition; }
    public static int getPermanentStatePosition(AddingHH_Form form) { return form.permanentStatePosition; }
    public static int getPermanentDistrictPosition(AddingHH_Form form) { return form.permanentDistrictPosition; }
    public static int getPermanentStateIndex(AddingHH_Form form) { return form.permanentStateIndex; }
    public static int getPermanentDistrictIndex(AddingHH_Form form) { return form.permanentDistrictIndex; }
    /**
     * The setters replace code-list references, while the adapters stay bound to the name lists.
     * Whoever sets a list must keep its order matching the names shown, because save reads it at
     * position minus one.
     */
    public static void setDistricts(AddingHH_Form form, List<LabeledValue> value) { form.presentDistrictList = value; }
    public static void setAddressDistricts(AddingHH_Form form, List<LabeledValue> value) { form.presentDistrictList = value; }
    public static void setTehsils(AddingHH_Form form, List<Option> value) { form.presentSubDistrictList = value; }
    public static void setAddressTehsils(AddingHH_Form form, List<Option> value) { form.presentSubDistrictList = value; }
    public static void setCurrentStateList(AddingHH_Form form, List<KeyValue> value) { form.presentStateList = value; }
    public static void setBirthDistricts(AddingHH_Form form, List<LabeledValue> value) { form.birthDistrictList = value; }
    public static void setPermanentDistricts(AddingHH_Form form, List<LabeledValue> value) { form.permanentDistrictList = value; }
    public static void setPermanentTehsils(AddingHH_Form form, List<Option> value) { form.permanentSubDistrictList = value; }
    public static void setPermanentStates(AddingHH_Form form, List<KeyValue> value) { form.permanentStateList = value; }
    public static void setLastStates(AddingHH_Form form, List<KeyValue> value) { form.lastStateList = value; }
    public static void setLastDistricts(AddingHH_Form form, List<LabeledValue> value) { form.lastDistrictList = value; }
    public static void setFatherStates(AddingHH_Form form, List<KeyValue> value) { form.fatherStateList = value; }
    public static void setFatherDistricts(AddingHH_Form form, List<LabeledValue> value) { form.fatherDistrictList = value; }
    public static void setMotherStates(AddingHH_Form form, List<KeyValue> value) { form.motherStateList = value; }
    public static void setMotherDistricts(AddingHH_Form form, List<LabeledValue> value) { form.motherDistrictList = value; }
    /**
     * Stores the adapter only; the caller must still call setAdapter on the spinner.
     */
    public static void setRelationAdapter(AddingHH_Form form, ArrayAdapter<String> value) { form.relationAdapter = value; }
    /**
     * Setting false blocks save until something sets it true again.
     */
    public static void setHouseholdNoUnique(AddingHH_Form form, boolean value) { form.householdReady = value; }
    /**
     * Position setters for the listeners; nothing in this class reads them.
     */
    public static void setLastStatePosition(AddingHH_Form form, int value) { form.lastStatePosition = value; }
    public static void setPresentStatePosition(AddingHH_Form form, int value) { form.presentStatePosition = value; }
    public static void setMotherStatePosition(AddingHH_Form form, int value) { form.motherStatePosition = value; }
    public static void setPermanentStatePosition(AddingHH_Form form, int value) { form.permanentStatePosition = value; }
    public static void setPermanentDistrictPosition(AddingHH_Form form, int value) { form.permanentDistrictPosition = value; }
    public static void setPermanentStateIndex(AddingHH_Form form, int value) { form.permanentStateIndex = value; }
    public static void setPermanentDistrictIndex(AddingHH_Form form, int value) { form.permanentDistrictIndex = value; }

    /**
     * Static delegates, so listeners can reach formatDate and the signature dialog through the
     * form.
     */
    public static String formatDate(AddingHH_Form form, String dobValue) { return form.formatDate(dobValue); }
    public static void showSignatureDialog(AddingHH_Form form, String hhNo, String blockNo, String subEbNo) { form.showSignatureDialog(hhNo, blockNo, subEbNo); }

    /**
     * The back key's confirmed exit: the entered data is dropped and the form closes.
     */
    public static void resetForm(AddingHH_Form form) { form.leaveForm(); }

    /**
     * Calls the inherited back handling directly. The overridden onBackPressed would open the
     * confirmation dialog again instead of closing the form.
     */
    public final void leaveForm() { super.onBackPressed(); }

    /**
     * A household left without the respondent's signature asks for it before the form closes.
     */
    public static void onIncompleteHousehold(AddingHH_Form form, String hhNo, String blockNo, String subEbNo) { form.showSignatureDialog(hhNo, blockNo, subEbNo); }
}
