/*
 * Shows each household member from a list of CensusForm records as a read-only card in a
 * RecyclerView. The constructor loads lookup lists from string-array resources and gets the
 * database helper once. onBindViewHolder then turns a record's coded values into display text.
 * Numeric status, gender and marital codes become string resources, and numeric relationship and
 * occupation codes index the loaded lists. Numeric state, district and tehsil codes are resolved
 * through the helper, with the parent codes passed alongside each child code. Year-first dates are
 * reformatted to day-month-year, and click_position decides which single row shows its edit icon.
 */
package app.household.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import india.orgi.npr.R;

import app.census.ProgressListener;
import app.db.NprDatabaseHelper;
import app.household.model.CensusForm;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * There is a single view type, so every row uses the same layout and holder; the lookup lists are
 * filled once in the constructor and only read afterwards.
 */
public class MemberDetailsAdapter extends RecyclerView.Adapter implements ProgressListener {
    /**
     * Used for resource strings in every bind and passed into every address lookup call.
     */
    Context context;
    /**
     * Turns numeric state, district and tehsil codes into names; a district lookup also takes the
     * state code, and a tehsil lookup takes both the state and district codes.
     */
    private NprDatabaseHelper addressLookup;
    /**
     * These empty lists are replaced in the constructor by fixed-size lists over the resource
     * arrays; relationships serves gender code 3 and is indexed directly by a numeric relationship
     * code.
     */
    List<String> relationships=new ArrayList<>();
    List<String> education_qualifications=new ArrayList<>();
    List<String> occupations=new ArrayList<>();
    /**
     * Adapter position whose edit icon is visible; -1 matches no position, so every edit icon
     * stays hidden until this is set to a row's index and that row is bound again.
     */
    int click_position = -1;
    /**
     * The caller's list, held by reference and not copied, so the item count and the bound records
     * follow whatever that list holds when the RecyclerView asks.
     */
    private ArrayList<CensusForm> mDataset;
    /**
     * Gender-specific relationship lists, used for gender codes 1 and 2; the same numeric
     * relationship code indexes all three relationship lists, so the arrays must keep the same
     * code-to-index order.
     */
    List<String> maleRelationShips=new ArrayList<>();
    List<String> femaleRelationShips=new ArrayList<>();

    /**
     * Caches every view of one card, so binding only sets text and visibility; the edit icon and
     * the three status radio buttons start hidden.
     */
    class MemberViewHolder extends RecyclerView.ViewHolder {

        private TextView name, relationship, sex, dob, marital_status, education, occupation, f_name, m_name;
        private ImageView edit_member;
        private TextView birth_country, present_address_houseNo,
                present_address_town_village, present_address_pincode;
        private TextView present_address_state, present_address_district, present_address_tehsil;
        private LinearLayout llMemberST;
        private TextView member_status;
        private TextView serialNumber, censusHouseNo, passport, newCensusHouseholdNo;
        private TextView s_name, birth_state, birth_district, nationality, durationOfStay,
                permanentAddressLine1, permanentState, permanentDistrict, permanentTehsil,
                permanentAddressLine2, permanentPincode, permanentCountry,
                aadhaar, mobile, f_dob, f_birth_country, f_birth_state, f_birth_district,
                m_dob, m_birth_country, m_birth_state, m_birth_district,
                last_residence_country, last_residence_state, last_residence_district,
                voterId, pancard, drivingLicence;
        RadioButton rbAvailaible, rbMigrated, rbDied;


        public MemberViewHolder(View itemView) {
            super(itemView);
            serialNumber = itemView.findViewById(R.id.textviewSerialNumber);
            name = itemView.findViewById(R.id.textviewName);
            relationship = itemView.findViewById(R.id.textviewRelationShip);
            sex = itemView.findViewById(R.id.textviewSex);
            dob = itemView.findViewById(R.id.textviewdob);
            marital_status = itemView.findViewById(R.id.textview_maritalStatus);
            education = itemView.findViewById(R.id.textview_education);
            occupation = itemView.findViewById(R.id.textview_occupation);
            f_name = itemView.findViewById(R.id.textview_f_name);
            m_name = itemView.findViewById(R.id.textview_m_name);
            censusHouseNo = itemView.findViewById(R.id.textviewCensusHouseNo);
            passport = itemView.findViewById(R.id.textview_Passport);
            newCensusHouseholdNo = itemView.findViewById(R.id.textviewNewCensusHouseHoldNo);

            present_address_houseNo = itemView.findViewById(R.id.textview_present_address_houseNo);
            present_address_town_village = itemView.findViewById(R.id.textview_present_address_town_village);
            present_address_pincode = itemView.findViewById(R.id.textview_present_address_pincode);
            present_address_state = itemView.findViewById(R.id.textview_present_address_state);
            present_address_district = itemView.findViewById(R.id.textview_present_address_district);
            present_address_tehsil = itemView.findViewById(R.id.textview_present_address_tehsil);
            member_status = itemView.findViewById(R.id.textviewMemberStatus);
            llMemberST = itemView.findViewById(R.id.llMemberStatus);
            s_name = itemView.findViewById(R.id.textview_s_name);
            birth_country = itemView.findViewById(R.id.textview_birth_place);
            birth_state = itemView.findViewById(R.id.textview_birth_place2);
            birth_district = itemView.findViewById(R.id.textview_birth_place3);
            nationality = itemView.findViewById(R.id.textview_nationality);
            durationOfStay = itemView.findViewById(R.id.textview_duration_of_stay);

            permanentAddressLine1 = itemView.findViewById(R.id.textview_permanent_address);
            permanentState = itemView.findViewById(R.id.textview_permanent_address2);
            permanentDistrict = itemView.findViewById(R.id.textview_permanent_address3);
            permanentTehsil = itemView.findViewById(R.id.textview_permanent_address4);
            permanentAddressLine2 = itemView.findViewById(R.id.textview_permanent_address5);
            permanentPincode = itemView.findViewById(R.id.textview_permanent_address6);
            permanentCountry = itemView.findViewById(R.id.textview_permanent_address7);
            aadhaar = itemView.findViewById(R.id.textview_aadhaar);
            mobile = itemView.findViewById(R.id.textview_mobile);
            f_dob = itemView.findViewById(R.id.textview_f_dob);
            f_birth_country = itemView.findViewById(R.id.textview_f_birth_address);
            f_birth_state = itemView.findViewById(R.id.textview_f_birth_address2);
            f_birth_district = itemView.findViewById(R.id.textview_f_birth_address3);
            m_dob = itemView.findViewById(R.id.textview_m_dob);
            m_birth_country = itemView.findViewById(R.id.textview_m_birth_address);
            m_birth_state = itemView.findViewById(R.id.textview_m_birth_address2);
            m_birth_district = itemView.findViewById(R.id.textview_m_birth_address3);
            last_residence_country = itemView.findViewById(R.id.textview_last_residence);
            last_residence_state = itemView.findViewById(R.id.textview_last_residence2);
            last_residence_district = itemView.findViewById(R.id.textview_last_residence3);
            voterId = itemView.findViewById(R.id.textview_voterId);
            pancard = itemView.findViewById(R.id.textview_pancard);
            drivingLicence = itemView.findViewById(R.id.textview_driving_licence);

            RadioGroup radioGroupMemberStatus = itemView.findViewById(R.id.radiogroup);
            rbAvailaible = itemView.findViewById(R.id._radiobutton_member_available);
            rbMigrated = itemView.findViewById(R.id._radiobutton_member_migrated);
            rbDied = itemView.findViewById(R.id._radiobutton_member_died);
            edit_member = itemView.findViewById(R.id.imageview_edit_member);
            // Hidden here as a default; onBindViewHolder sets this visibility again for every row
            // from click_position, so a recycled holder does not keep an earlier row's icon.
            edit_member.setVisibility(View.GONE);

            // No code in this class makes these buttons visible, so member status is shown only as
            // text in the status row.
            rbAvailaible.setVisibility(View.GONE);
            rbMigrated.setVisibility(View.GONE);
            rbDied.setVisibility(View.GONE);
        }
    }

    /**
     * Loads each lookup list once from string-array resources so binding does not read those
     * resources again; the lists keep resource order, so a numeric code n used later as an index
     * picks the array element at position n.
     */
    public MemberDetailsAdapter(Context context, ArrayList<CensusForm> myDataset, ProgressListener progressListener) {
        this.context = context;
        this.mDataset = myDataset;
        // The helper returned here answers every state, district and tehsil name lookup made in
        // onBindViewHolder.
        addressLookup = NprDatabaseHelper.getInstance(context);
        relationships = Arrays.asList(context.getResources().getStringArray(R.array.relationship_to_head));
        Arrays.asList(context.getResources().getStringArray(R.array.marital_status));
        education_qualifications = Arrays.asList(context.getResources().getStringArray(R.array.education_qualification));
        occupations = Arrays.asList(context.getResources().getStringArray(R.array.occupation));
        maleRelationShips=Arrays.asList(context.getResources().getStringArray(R.array.relationship_to_head_male));
        femaleRelationShips=Arrays.asList(context.getResources().getStringArray(R.array.relationship_to_head_female));

    }

    /**
     * Inflates with attachToRoot false because the RecyclerView attaches the row itself; passing
     * parent still gives the root view layout parameters from the parent.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view = inflater.inflate(R.layout.member_details_adapter_layout, parent, false);

        return new MemberViewHolder(view);
    }

    /**
     * The cast below holds because onCreateViewHolder creates only MemberViewHolder instances.
     * Apart from the explicit null checks near the end, each String read here is dereferenced
     * directly. This means gender, relationship, memberDob, maritalStatus, education, occupation,
     * the birth fields, the permanent-address fields and the parents' dates and countries must be
     * non-null, or binding throws NullPointerException.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MemberViewHolder mHolder = (MemberViewHolder) holder;
        CensusForm member = mDataset.get(position);
        mHolder.serialNumber.setText("Sr No- " + member.memberSrNo);
        // The numbered Log.e calls only mark progress through the bind in the log and do not
        // change any view.
        Log.e("Test", "--->21");
        // memberStatus must not be null, because a switch on a null String throws. Codes "1" to "6" show
        // a status label, and any other value hides the whole status row.
        switch (mDataset.get(position).memberStatus) {
            case "1":
                mHolder.member_status.setText(context.getResources().getString(R.string.available));
                mHolder.llMemberST.setVisibility(View.VISIBLE);
                break;
            case "2":
                mHolder.member_status.setText(context.getResources().getString(R.string.dead));
                mHolder.llMemberST.setVisibility(View.VISIBLE);
                break;
            case "3":
                mHolder.member_status.setText(context.getResources().getString(R.string.migrated_out));
                mHolder.llMemberST.setVisibility(View.VISIBLE);
                break;
            case "4":
                 mHolder.member_status.setText(context.getResources().getString(R.string.new_member));
                mHolder. llMemberST.setVisibility(View.VISIBLE);
                break;
            case "5":
                 mHolder.member_status.setText(context.getResources().getString(R.string.not_available));
                mHolder. llMemberST.setVisibility(View.VISIBLE);
                break;
            case "6":
                 mHolder.member_status.setText(context.getResources().getString(R.string.locked));
                mHolder. llMemberST.setVisibility(View.VISIBLE);
                break;
            default:
                 mHolder.llMemberST.setVisibility(View.GONE);
                break;
        }
        Log.e("Test", "--->22");
        // Gender codes map 1, 2 and 3 to the male, female and transgender labels; anything else,
        // including an empty string, clears the text.
        if (member.gender.equalsIgnoreCase("1"))
            mHolder.sex.setText(context.getResources().getString(R.string.Male));
        else if (member.gender.equalsIgnoreCase("2"))
            mHolder.sex.setText(context.getResources().getString(R.string.Female));
        else if (member.gender.equalsIgnoreCase("3"))
            mHolder.sex.setText(context.getResources().getString(R.string.trans_gender));
        else
            mHolder.sex.setText("");
        Log.e("Test", "--->23");
        mHolder.name.setText(member.memberName);
        // A numeric relationship is an index into a list chosen by gender: for relationship "2"
        // and gender "2", the text is femaleRelationShips.get(2). The code must be below the
        // chosen list's size, or get throws IndexOutOfBoundsException; a digit string too long for
        // an int makes parseInt throw NumberFormatException.
        if (member.relationship.matches("[0-9]+")) {
            if(member.gender.equalsIgnoreCase("1")){
                mHolder.relationship.setText(maleRelationShips.get(Integer.parseInt(member.relationship))); }

            else if(member.gender.equalsIgnoreCase("2")){
                mHolder.relationship.setText(femaleRelationShips.get(Integer.parseInt(member.relationship)));
            }
            else if(member.gender.equalsIgnoreCase("3")){
                mHolder.relationship.setText(relationships.get(Integer.parseInt(member.relationship)));
            }
        } else {
            // A relationship stored as a word, such as "Son", is shown as it is; the pattern
            // allows only letters, so a value with a space or digit is not set, while an empty
            // string matches and sets empty text.
            if (member.relationship.matches("^[a-zA-Z]*$")) {
                mHolder.relationship.setText(member.relationship);
            }
        }
        Log.e("Test", "--->24");
        //dob
        mHolder.dob.setText("");
        // First pass, for dash dates: "1990-05-23" splits into three parts with a four-character
        // first part, so it is parsed as yyyy-MM-dd and shown as "23-05-1990". "23-05-1990" has a
        // two-character first part and is shown unchanged. A year-first value that does not parse,
        // such as "1990-ab", throws ParseException, which is printed and leaves the view blank.
        String[] dob_parts = member.memberDob.split("-");
        String dateFormat = "yyyy-MM-dd";

        if (dob_parts.length > 1 && dob_parts[0].length() == 4) {
            try {
                SimpleDateFormat parseFormat = new SimpleDateFormat(dateFormat);
                Date parsedDate = parseFormat.parse(member.memberDob);
                SimpleDateFormat displayFormat = new SimpleDateFormat("dd-MM-yyyy");
                String formattedDate = displayFormat.format(parsedDate);
                mHolder.dob.setText(formattedDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (dob_parts.length > 1 && dob_parts[0].length() == 2) {
            mHolder.dob.setText(member.memberDob);

        }
        // This second pass handles slash dates: "1990/05/23" becomes "23-05-1990", while
        // "23/05/1990" is shown unchanged with its slashes. A value with neither separator leaves
        // the view blank.
        dob_parts = member.memberDob.split("/");
        // A plain dash date splits on "/" into one part, so this pass does not change the result
        // of the first pass for it.
        dateFormat = "yyyy/MM/dd";

        if (dob_parts.length > 1 && dob_parts[0].length() == 4) {
            try {
                SimpleDateFormat parseFormat = new SimpleDateFormat(dateFormat);
                Date parsedDate = parseFormat.parse(member.memberDob);
                SimpleDateFormat displayFormat = new SimpleDateFormat("dd-MM-yyyy");
                String formattedDate = displayFormat.format(parsedDate);
                mHolder.dob.setText(formattedDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (dob_parts.length > 1 && dob_parts[0].length() == 2) {
            mHolder.dob.setText(member.memberDob);

        }
        //marital status
        if(member.maritalStatus.equalsIgnoreCase("1"))
            mHolder.marital_status.setText(context.getResources().getString(R.string.never_married));
        else if (member.maritalStatus.equalsIgnoreCase("2"))
            mHolder.marital_status.setText(context.getResources().getString(R.string.married));
        else if (member.maritalStatus.equalsIgnoreCase("3"))
            mHolder.marital_status.setText(context.getResources().getString(R.string.widowed));
        else if (member.maritalStatus.equalsIgnoreCase("4"))
            mHolder.marital_status.setText(context.getResources().getString(R.string.seprated));
        else if (member.maritalStatus.equalsIgnoreCase("5"))
            mHolder.marital_status.setText(context.getResources().getString(R.string.divorced));
        else
            mHolder.marital_status.setText("");

        Log.e("Test", "--->25");
        //education
        for (int i = 1; i < education_qualifications.size(); i++) {
            // Searches from index 1, so element 0 of the education list is never chosen, and takes
            // the first element that contains the stored value as a substring. An empty education
            // value is contained in every element, so element 1 is shown; when nothing matches,
            // the last iteration leaves the text blank.
            if (education_qualifications.get(i).contains(member.education)) {
                mHolder.education.setText(education_qualifications.get(i));
                break;
            } else {
                mHolder.education.setText("");
            }
        }

        Log.e("Test", "--->26");
        //occupation
        if (member.occupation.matches("[A-Za-z ]+")) {
            // A word occupation is matched by substring from index 1, as education is, and the
            // first element containing it is shown.
            for (int i = 1; i < occupations.size(); i++) {
                if (occupations.get(i).contains(member.occupation)) {
                    mHolder.occupation.setText(occupations.get(i));
                    break;
                }
            }
        } else if (member.occupation.matches("[0-9]+")) {
            // A numeric occupation is a direct index, so here "0" selects element 0, unlike the
            // word search that starts at 1; the index must be below the list size. A value that is
            // empty or mixes letters and digits matches neither pattern and is shown blank.
            mHolder.occupation.setText(occupations.get(Integer.parseInt(member.occupation)));
        } else
            mHolder.occupation.setText("");
        Log.e("Test", "--->27");
        //birth place
        if (member.birthCountry.matches("[A-Za-z ]+")) {
            // Birth country is shown only when it is letters and spaces, such as "India"; a
            // numeric code or any punctuation gives blank text.
            mHolder.birth_country.setText(member.birthCountry);
        } else
            mHolder.birth_country.setText("");
        Log.e("Test", "--->28");
        // A named state is shown as stored, and a positive numeric code is resolved through
        // getStateName. "0" or "00" fails the > 0 test and is shown blank, and parseInt throws
        // NumberFormatException for a digit string beyond int range.
        if (member.birthState.matches("[A-Za-z ]+")) {
            mHolder.birth_state.setText(member.birthState);
        } else if (member.birthState.matches("[0-9]+") && Integer.parseInt(member.birthState) > 0) {
            mHolder.birth_state.setText(addressLookup.getStateName(context, member.birthState));
        } else
            mHolder.birth_state.setText("");
        Log.e("Test", "--->29");
        // Same rule for the district, but the lookup also takes birthState, so resolving a numeric
        // district depends on birthState holding the matching numeric state code.
        if (member.birthDistrict.matches("[A-Za-z ]+")) {
            mHolder.birth_district.setText(member.birthDistrict);
        } else if (member.birthDistrict.matches("[0-9]+") && Integer.parseInt(member.getBirthDistrict()) > 0) {
            mHolder.birth_district.setText(addressLookup.getDistrictName(context, member.getBirthState(), member.getBirthDistrict()));
        } else
            mHolder.birth_district.setText("");
        Log.e("Test", "--->30");
        // Nationality and the first permanent address line are shown exactly as stored, with no
        // pattern check.
        mHolder.nationality.setText(member.getNationality());
        Log.e("Test", "--->31");
        mHolder.permanentAddressLine1.setText(member.getPermanentAddress1());
        Log.e("Test", "--->32");
        // Unlike the birth state, the named form here allows commas and the numeric form allows
        // spaces. A code of zero is still sent to the lookup, and a value such as " 09" reaches
        // getStateName with its space.
        if (member.getPermanentState().matches("[A-Za-z, ]+")) {
            mHolder.permanentState.setText(member.getPermanentState());
        } else if (member.getPermanentState().matches("[0-9 ]+")) {
            mHolder.permanentState.setText(addressLookup.getStateName(context, member.getPermanentState()));
        } else
            mHolder.permanentState.setText("");
        Log.e("Test", "--->33");
        if (member.getPermanentDistrict().matches("[A-Za-z ]+")) {
            mHolder.permanentDistrict.setText(member.getPermanentDistrict());
        } else if (member.getPermanentDistrict().matches("[0-9 ]+")) {
            // The district lookup takes the state code from permanentState, so that value must be
            // numeric for the name to resolve.
            mHolder.permanentDistrict.setText(addressLookup.getDistrictName(context, member.getPermanentState(), member.getPermanentDistrict()));
        } else
            mHolder.permanentDistrict.setText("");
        Log.e("Test", "--->34");
        if (member.getPermanentSubDistrict().matches("[A-Za-z ]+")) {
            mHolder.permanentTehsil.setText(member.getPermanentSubDistrict());
        } else if (member.getPermanentSubDistrict().matches("[0-9 ]+")) {
            // The tehsil lookup needs the state, district and tehsil codes in this order:
            // permanentState, permanentDistrict, permanentSubDistrict.
            mHolder.permanentTehsil.setText(addressLookup.getTehsilName(context, member.getPermanentState(), member.getPermanentDistrict(), member.getPermanentSubDistrict()));
        } else
            mHolder.permanentTehsil.setText("");
        Log.e("Test", "--->35");
        // The second address line and the pin code are shown blank when they begin with "-" or
        // equal "NULL" in any case, for example "-" or "null"; these getters are not null-checked,
        // so they must return non-null strings.
        mHolder.permanentAddressLine2.setText(member.getPermanentAddress2().startsWith("-") || member.getPermanentAddress2().equalsIgnoreCase("NULL") ? "" : member.getPermanentAddress2());
        mHolder.permanentPincode.setText(member.getPermanentPinCode().startsWith("-") || member.getPermanentPinCode().equalsIgnoreCase("NULL") ? "" : member.getPermanentPinCode());
        // Country, duration of stay and last residence country are shown as stored.
        mHolder.permanentCountry.setText(member.getPermanentCountry());
        Log.e("Test", "--->36");
        mHolder.durationOfStay.setText(member.getSinceBirthDuration());
        mHolder.last_residence_country.setText(member.getLastResidenceCountry());

        // State and district of last residence are looked up only when the country equals "India"
        // ignoring case, so "INDIA" also qualifies and any other country gives blank text. The
        // district lookup reads the lastResidenceDistrict field directly alongside the state
        // getter.
        if (member.getLastResidenceCountry().equalsIgnoreCase("India")) {
            mHolder.last_residence_state.setText(addressLookup.getStateName(context, member.getLastResidenceState()));
            mHolder.last_residence_district.setText(addressLookup.getDistrictName(context, member.getLastResidenceState(), member.lastResidenceDistrict));
        } else {
            mHolder.last_residence_state.setText("");
            mHolder.last_residence_district.setText("");
        }
        Log.e("Test", "--->38");
        mHolder.f_name.setText(member.getFatherName());
        //f-dob
        mHolder.f_dob.setText("");
        // The father's date follows the same two passes as the member's: "1965/02/07" gives one
        // part when split on "-", so the dash pass leaves it, and the slash pass shows it as
        // "07-02-1965".
        dob_parts = member.getFatherDob().split("-");
        dateFormat = "yyyy-MM-dd";

        if (dob_parts.length > 1 && dob_parts[0].length() == 4) {
            try {
                SimpleDateFormat parseFormat = new SimpleDateFormat(dateFormat);
                Date parsedDate = parseFormat.parse(member.getFatherDob());
                SimpleDateFormat displayFormat = new SimpleDateFormat("dd-MM-yyyy");
                String formattedDate = displayFormat.format(parsedDate);
                mHolder.f_dob.setText(formattedDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (dob_parts.length > 1 && dob_parts[0].length() == 2) {
            mHolder.f_dob.setText(member.getFatherDob());

        }
        dob_parts = member.getFatherDob().split("/");
        dateFormat = "yyyy/MM/dd";

        if (dob_parts.length > 1 && dob_parts[0].length() == 4) {
            try {
                SimpleDateFormat parseFormat = new SimpleDateFormat(dateFormat);
                Date parsedDate = parseFormat.parse(member.getFatherDob());
                SimpleDateFormat displayFormat = new SimpleDateFormat("dd-MM-yyyy");
                String formattedDate = displayFormat.format(parsedDate);
                mHolder.f_dob.setText(formattedDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (dob_parts.length > 1 && dob_parts[0].length() == 2) {
            mHolder.f_dob.setText(member.getFatherDob());

        }
        //f-birth address -1
        mHolder.f_birth_country.setText(member.getFatherCountry());
        //f-birth address -2
        if (member.getFatherCountry().equalsIgnoreCase("India")) {
            // Reached only when the father's country equals "India" ignoring case; both lookups
            // use getFatherState, and the district code comes from the fatherDistrict field.
            mHolder.f_birth_state.setText(addressLookup.getStateName(context, member.getFatherState()));
            //f-birth address -3
            mHolder.f_birth_district.setText(addressLookup.getDistrictName(context, member.getFatherState(), member.fatherDistrict));
        } else {
            mHolder.f_birth_state.setText("");
            mHolder.f_birth_district.setText("");
        }
        Log.e("Test", "--->39");
        //m-dob
        mHolder.m_name.setText(member.getMotherName());

        // The mother's date of birth uses the same two-pass date rule.
        mHolder.m_dob.setText("");
        dob_parts = member.getMotherDob().split("-");
        dateFormat = "yyyy-MM-dd";

        if (dob_parts.length > 1 && dob_parts[0].length() == 4) {
            try {
                SimpleDateFormat parseFormat = new SimpleDateFormat(dateFormat);
                Date parsedDate = parseFormat.parse(member.getMotherDob());
                SimpleDateFormat displayFormat = new SimpleDateFormat("dd-MM-yyyy");
                String formattedDate = displayFormat.format(parsedDate);
                mHolder.m_dob.setText(formattedDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (dob_parts.length > 1 && dob_parts[0].length() == 2) {
            mHolder.m_dob.setText(member.getMotherDob());

        }
        dob_parts = member.getMotherDob().split("/");
        dateFormat = "yyyy/MM/dd";

        if (dob_parts.length > 1 && dob_parts[0].length() == 4) {
            try {
                SimpleDateFormat parseFormat = new SimpleDateFormat(dateFormat);
                Date parsedDate = parseFormat.parse(member.getMotherDob());
                SimpleDateFormat displayFormat = new SimpleDateFormat("dd-MM-yyyy");
                String formattedDate = displayFormat.format(parsedDate);
                mHolder.m_dob.setText(formattedDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (dob_parts.length > 1 && dob_parts[0].length() == 2) {
            mHolder.m_dob.setText(member.getMotherDob());

        }
        //m-birth address1
        mHolder.m_birth_country.setText(member.getMotherCountry());
        //m-birth address2
        if (member.getMotherCountry().equalsIgnoreCase("India")) {
            // As for the father, the mother's state and district are resolved only for the country
            // "India", using getMotherState with the motherDistrict field.
            mHolder.m_birth_state.setText(addressLookup.getStateName(context, member.getMotherState()));
            mHolder.m_birth_district.setText(addressLookup.getDistrictName(context, member.getMotherState(), member.motherDistrict));
        } else {
            mHolder.m_birth_state.setText("");
            mHolder.m_birth_district.setText("");
        }
        mHolder.s_name.setText(member.getSpouseName());
        // For a 12-character Aadhaar value "123456789012", characters 8 to 11 give "********9012";
        // a null value or any other length shows blank.
        Log.e("Test", "--->40");
        // only the last four digits of a 12-digit Aadhaar number are shown
        if (member.getAadhaar() != null && member.getAadhaar().toString().length() == 12)
            mHolder.aadhaar.setText("********" + member.getAadhaar().toString().substring(8, 12));
        else
            mHolder.aadhaar.setText("");
        // Mobile, voter ID, PAN and driving licence are set straight from their getters, with no
        // formatting or masking.
        mHolder.mobile.setText(member.getMobile());
        //voterid
        mHolder.voterId.setText(member.getVoterId());
        mHolder.pancard.setText(member.getPanCard());

        mHolder.drivingLicence.setText(member.getDl());
        Log.e("Test", "--->41");
        // These three values are shown blank when null and otherwise as stored.
        mHolder.censusHouseNo.setText(member.getCensusHouseNo() == null ? "" : member.getCensusHouseNo());
        mHolder.passport.setText(member.getPassport() == null ? "" : member.getPassport());
        mHolder.newCensusHouseholdNo.setText(member.getNewCensusHouseholdNo() == null ? "" : member.getNewCensusHouseholdNo());
        Log.e("Test", "--->42");

        // Present address lines are blank when null or when they start with "-"; the pin code is
        // blank only when null, so a "-" pin code is shown.
        mHolder.present_address_houseNo.setText(member.getPresentAddress1() == null || member.getPresentAddress1().startsWith("-") ? "" : member.getPresentAddress1());
        mHolder.present_address_town_village.setText(member.getPresentAddress2() == null || member.getPresentAddress2().startsWith("-") ? "" : member.getPresentAddress2());
        mHolder.present_address_pincode.setText(member.getPresentAddressPincode() == null ? "" : member.getPresentAddressPincode());
        Log.e("Test", "--->43");

        // The present state is shown as a name when it has letters, commas and spaces, or resolved
        // as a code when it has digits and spaces; null or any other form is shown blank.
        if (member.getPresentAddressState() != null)
            if (member.getPresentAddressState().matches("[A-Za-z, ]+")) {
                mHolder.present_address_state.setText(member.getPresentAddressState());
            } else if (member.getPresentAddressState().matches("[0-9 ]+"))
                mHolder.present_address_state.setText(addressLookup.getStateName(context, member.getPresentAddressState()));
            else
                mHolder.present_address_state.setText("");
        else
            mHolder.present_address_state.setText("");
        Log.e("Test", "--->44");
        Log.e("c state", "-->" + member.getPresentAddressDistrict());
        // A numeric district is resolved together with the state code from presentAddressState.
        if (member.getPresentAddressDistrict() != null)
            if (member.getPresentAddressDistrict().matches("[A-Za-z ]+")) {
                mHolder.present_address_district.setText(member.getPresentAddressDistrict());
            } else if (member.getPresentAddressDistrict().matches("[0-9 ]+")) {
                if (member.getPresentAddressDistrict() != null)
                    mHolder.present_address_district.setText(addressLookup.getDistrictName(context, member.getPresentAddressState(), member.getPresentAddressDistrict()));
                else
                    mHolder.present_address_district.setText("");
            } else
                mHolder.present_address_district.setText("");
        else
            mHolder.present_address_district.setText("");
        Log.e("Test", "--->45");
        Log.e("c state", "-->" + member.getPresentAddressSubDistrict());

        if (member.getPresentAddressSubDistrict() != null)
            if (member.getPresentAddressSubDistrict().matches("[A-Za-z ]+")) {
                mHolder.present_address_tehsil.setText(member.getPresentAddressSubDistrict());
            } else if (member.getPresentAddressSubDistrict().matches("[0-9 ]+")) {
                // The tehsil lookup needs the state, district and tehsil codes from
                // presentAddressState, presentAddressDistrict and presentAddressSubDistrict, in that order.
                mHolder.present_address_tehsil.setText(addressLookup.getTehsilName(context, member.getPresentAddressState(), member.getPresentAddressDistrict(), member.getPresentAddressSubDistrict()));
            } else
                mHolder.present_address_tehsil.setText("");
        else
            mHolder.present_address_tehsil.setText("");
        // Shows the edit icon only on the row whose position equals click_position and hides it on
        // all others, so moving the icon needs both the old and the new row bound again.
        mHolder.edit_member.setVisibility(click_position == position ? View.VISIBLE : View.GONE);
        AlertDialog alert = new AlertDialog.Builder(context).create();
    }

    @Override
    public int getItemCount() {
        // Counts the caller's list at the moment of the call.
        return mDataset.size();
    }

    @Override
    public void onProgress(int position) {
        Log.e("click position", "-->" + position);

    }


}
