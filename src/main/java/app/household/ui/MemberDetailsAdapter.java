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
 * Shows each household member read-only: the holder hides the edit icon and status radio buttons,
 * and binding only fills text views.
 */
public class MemberDetailsAdapter extends RecyclerView.Adapter implements ProgressListener {
    Context context;
    private NprDatabaseHelper addressLookup;
    List<String> relationships=new ArrayList<>();
    List<String> education_qualifications=new ArrayList<>();
    List<String> occupations=new ArrayList<>();
    /**
     * -1 matches no adapter position, so no row starts with its edit icon visible.
     */
    int click_position = -1;
    private ArrayList<CensusForm> mDataset;
    List<String> maleRelationShips=new ArrayList<>();
    List<String> femaleRelationShips=new ArrayList<>();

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
            // Editing controls start hidden. Binding shows the edit icon only for click_position,
            // and the radio buttons are never shown.
            edit_member.setVisibility(View.GONE);

            rbAvailaible.setVisibility(View.GONE);
            rbMigrated.setVisibility(View.GONE);
            rbDied.setVisibility(View.GONE);
        }
    }

    /**
     * The string arrays are loaded once here so each bind can index them. Lists from Arrays.asList
     * are fixed-size views and cannot grow.
     */
    public MemberDetailsAdapter(Context context, ArrayList<CensusForm> myDataset, ProgressListener progressListener) {
        this.context = context;
        this.mDataset = myDataset;
        addressLookup = NprDatabaseHelper.getInstance(context);
        // This general list is used when gender is "3"; codes "1" and "2" use the male and female
        // lists below with the same index.
        relationships = Arrays.asList(context.getResources().getStringArray(R.array.relationship_to_head));
        Arrays.asList(context.getResources().getStringArray(R.array.marital_status));
        education_qualifications = Arrays.asList(context.getResources().getStringArray(R.array.education_qualification));
        occupations = Arrays.asList(context.getResources().getStringArray(R.array.occupation));
        maleRelationShips=Arrays.asList(context.getResources().getStringArray(R.array.relationship_to_head_male));
        femaleRelationShips=Arrays.asList(context.getResources().getStringArray(R.array.relationship_to_head_female));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // attachToRoot is false because RecyclerView attaches the row itself, and attaching it
        // here would throw.
        View view = inflater.inflate(R.layout.member_details_adapter_layout, parent, false);

        MemberViewHolder myViewholder = new MemberViewHolder(view);
        return myViewholder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MemberViewHolder mHolder = (MemberViewHolder) holder;
        CensusForm myList = mDataset.get(position);
        mHolder.serialNumber.setText("Sr No- " + myList.memberSrNo);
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
        // gender must not be null. Codes "1", "2" and "3" pick a label, and anything else blanks
        // the field.
        if (myList.gender.equalsIgnoreCase("1"))
            mHolder.sex.setText(context.getResources().getString(R.string.Male));
        else if (myList.gender.equalsIgnoreCase("2"))
            mHolder.sex.setText(context.getResources().getString(R.string.Female));
        else if (myList.gender.equalsIgnoreCase("3"))
            mHolder.sex.setText(context.getResources().getString(R.string.trans_gender));
        else
            mHolder.sex.setText("");
        Log.e("Test", "--->23");
        mHolder.name.setText(myList.memberName);
        // A numeric value is used as an index into the list for the member's gender. With any
        // gender other than "1", "2" or "3", the relationship view keeps whatever text it already
        // had.
        if (myList.relationship.matches("[0-9]+")) {
            if(myList.gender.equalsIgnoreCase("1")){
                mHolder.relationship.setText(maleRelationShips.get(Integer.parseInt(myList.relationship))); }

            else if(myList.gender.equalsIgnoreCase("2")){
                mHolder.relationship.setText(femaleRelationShips.get(Integer.parseInt(myList.relationship)));
            }
            else if(myList.gender.equalsIgnoreCase("3")){
                mHolder.relationship.setText(relationships.get(Integer.parseInt(myList.relationship)));
            }
        } else {
            // Plain letters are shown as stored, and an empty string blanks the view. A value
            // mixing letters with other characters leaves the view unchanged.
            if (myList.relationship.matches("^[a-zA-Z]*$")) {
                mHolder.relationship.setText(myList.relationship);
            }
        }
        Log.e("Test", "--->24");
        //dob
        mHolder.dob.setText("");
        String[] dob_string = myList.memberDob.split("-");
        String dateFormat = "yyyy-MM-dd";

        if (dob_string.length > 1 && dob_string[0].length() == 4) {
            try {
                // SimpleDateFormat is lenient by default, so "1990-13-01" rolls over to
                // "01-01-1991" instead of failing. A new instance per bind keeps the
                // non-thread-safe formatter local.
                SimpleDateFormat simpledateformat1 = new SimpleDateFormat(dateFormat);
                Date fromDate1 = simpledateformat1.parse(myList.memberDob);
                SimpleDateFormat simpledateformat_1 = new SimpleDateFormat("dd-MM-yyyy");
                String formattedDate_1 = simpledateformat_1.format(fromDate1);
                mHolder.dob.setText(formattedDate_1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (dob_string.length > 1 && dob_string[0].length() == 2) {
            mHolder.dob.setText(myList.memberDob);

        }
        // This second pass handles slash dates: "1990/05/23" becomes "23-05-1990", while
        // "23/05/1990" is shown unchanged with its slashes. A value with neither separator leaves
        // the view blank.
        dob_string = myList.memberDob.split("/");
        dateFormat = "yyyy/MM/dd";

        if (dob_string.length > 1 && dob_string[0].length() == 4) {
            try {
                SimpleDateFormat simpledateformat1 = new SimpleDateFormat(dateFormat);
                Date fromDate1 = simpledateformat1.parse(myList.memberDob);
                SimpleDateFormat simpledateformat_1 = new SimpleDateFormat("dd-MM-yyyy");
                String formattedDate_1 = simpledateformat_1.format(fromDate1);
                mHolder.dob.setText(formattedDate_1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (dob_string.length > 1 && dob_string[0].length() == 2) {
            mHolder.dob.setText(myList.memberDob);

        }
        //marital status
        if(myList.maritalStatus.equalsIgnoreCase("1"))
            mHolder.marital_status.setText(context.getResources().getString(R.string.never_married));
        else if (myList.maritalStatus.equalsIgnoreCase("2"))
            mHolder.marital_status.setText(context.getResources().getString(R.string.married));
        else if (myList.maritalStatus.equalsIgnoreCase("3"))
            mHolder.marital_status.setText(context.getResources().getString(R.string.widowed));
        else if (myList.maritalStatus.equalsIgnoreCase("4"))
            mHolder.marital_status.setText(context.getResources().getString(R.string.seprated));
        else if (myList.maritalStatus.equalsIgnoreCase("5"))
            mHolder.marital_status.setText(context.getResources().getString(R.string.divorced));
        else
            mHolder.marital_status.setText("");

        Log.e("Test", "--->25");
        //education
        for (int i = 1; i < education_qualifications.size(); i++) {
            if (education_qualifications.get(i).contains(myList.education)) {
                mHolder.education.setText(education_qualifications.get(i));
                break;
            } else {
                mHolder.education.setText("");
            }
        }

        Log.e("Test", "--->26");
        //occupation
        if (myList.occupation.matches("[A-Za-z ]+")) {
            for (int i = 1; i < occupations.size(); i++) {
                if (occupations.get(i).contains(myList.occupation)) {
                    mHolder.occupation.setText(occupations.get(i));
                    break;
                }
            }
        } else if (myList.occupation.matches("[0-9]+")) {
            // A numeric occupation is used directly as an index, so index 0 can be shown here even
            // though the text search skips it.
            mHolder.occupation.setText(occupations.get(Integer.parseInt(myList.occupation)));
        } else
            mHolder.occupation.setText("");
        Log.e("Test", "--->27");
        //birth place
        if (myList.birthCountry.matches("[A-Za-z ]+")) {
            mHolder.birth_country.setText(myList.birthCountry);
        } else
            mHolder.birth_country.setText("");
        Log.e("Test", "--->28");
        // A numeric value is treated as a state code and resolved through the database. "0" is not
        // looked up and blanks the line.
        if (myList.birthState.matches("[A-Za-z ]+")) {
            mHolder.birth_state.setText(myList.birthState);
        } else if (myList.birthState.matches("[0-9]+") && Integer.parseInt(myList.birthState) > 0) {
            mHolder.birth_state.setText(addressLookup.getStateName(context, myList.birthState));
        } else
            mHolder.birth_state.setText("");
        Log.e("Test", "--->29");
        if (myList.birthDistrict.matches("[A-Za-z ]+")) {
            mHolder.birth_district.setText(myList.birthDistrict);
        } else if (myList.birthDistrict.matches("[0-9]+") && Integer.parseInt(myList.getBirthDistrict()) > 0) {
            mHolder.birth_district.setText(addressLookup.getDistrictName(context, myList.getBirthState(), myList.getBirthDistrict()));
        } else
            mHolder.birth_district.setText("");
        Log.e("Test", "--->30");
        mHolder.nationality.setText(myList.getNationality());
        Log.e("Test", "--->31");
        mHolder.permanentAddressLine1.setText(myList.getPermanentAddress1());
        Log.e("Test", "--->32");
        // Commas are allowed here because this value may hold a state written as text. A numeric
        // value is resolved as a state code.
        if (myList.getPermanentState().matches("[A-Za-z, ]+")) {
            mHolder.permanentState.setText(myList.getPermanentState());
        } else if (myList.getPermanentState().matches("[0-9 ]+")) {
            mHolder.permanentState.setText(addressLookup.getStateName(context, myList.getPermanentState()));
        } else
            mHolder.permanentState.setText("");
        Log.e("Test", "--->33");
        if (myList.getPermanentDistrict().matches("[A-Za-z ]+")) {
            mHolder.permanentDistrict.setText(myList.getPermanentDistrict());
        } else if (myList.getPermanentDistrict().matches("[0-9 ]+")) {
            // The district lookup takes the state code from permanentState, so that value must be
            // numeric for the name to resolve.
            mHolder.permanentDistrict.setText(addressLookup.getDistrictName(context, myList.getPermanentState(), myList.getPermanentDistrict()));
        } else
            mHolder.permanentDistrict.setText("");
        Log.e("Test", "--->34");
        if (myList.getPermanentSubDistrict().matches("[A-Za-z ]+")) {
            mHolder.permanentTehsil.setText(myList.getPermanentSubDistrict());
        } else if (myList.getPermanentSubDistrict().matches("[0-9 ]+")) {
            // The tehsil lookup needs the state, district and tehsil codes in this order:
            // permanentState, permanentDistrict, permanentSubDistrict.
            mHolder.permanentTehsil.setText(addressLookup.getTehsilName(context, myList.getPermanentState(), myList.getPermanentDistrict(), myList.getPermanentSubDistrict()));
        } else
            mHolder.permanentTehsil.setText("");
        Log.e("Test", "--->35");
        // A value starting with "-" or equal to "NULL" in any case is shown blank.
        mHolder.permanentAddressLine2.setText(myList.getPermanentAddress2().startsWith("-") || myList.getPermanentAddress2().equalsIgnoreCase("NULL") ? "" : myList.getPermanentAddress2());
        mHolder.permanentPincode.setText(myList.getPermanentPinCode().startsWith("-") || myList.getPermanentPinCode().equalsIgnoreCase("NULL") ? "" : myList.getPermanentPinCode());
        mHolder.permanentCountry.setText(myList.getPermanentCountry());
        Log.e("Test", "--->36");
        mHolder.durationOfStay.setText(myList.getSinceBirthDuration());
        mHolder.last_residence_country.setText(myList.getLastResidenceCountry());

        // State and district names are looked up only when the last residence is "India", compared
        // without regard to case. Other countries blank both lines.
        if (myList.getLastResidenceCountry().equalsIgnoreCase("India")) {
            mHolder.last_residence_state.setText(addressLookup.getStateName(context, myList.getLastResidenceState()));
            mHolder.last_residence_district.setText(addressLookup.getDistrictName(context, myList.getLastResidenceState(), myList.lastResidenceDistrict));
        } else {
            mHolder.last_residence_state.setText("");
            mHolder.last_residence_district.setText("");
        }
        Log.e("Test", "--->38");
        mHolder.f_name.setText(myList.getFatherName());
        //f-dob
        mHolder.f_dob.setText("");
        dob_string = myList.getFatherDob().split("-");
        dateFormat = "yyyy-MM-dd";

        if (dob_string.length > 1 && dob_string[0].length() == 4) {
            try {
                SimpleDateFormat simpledateformat1 = new SimpleDateFormat(dateFormat);
                Date fromDate1 = simpledateformat1.parse(myList.getFatherDob());
                SimpleDateFormat simpledateformat_1 = new SimpleDateFormat("dd-MM-yyyy");
                String formattedDate_1 = simpledateformat_1.format(fromDate1);
                mHolder.f_dob.setText(formattedDate_1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (dob_string.length > 1 && dob_string[0].length() == 2) {
            mHolder.f_dob.setText(myList.getFatherDob());

        }
        dob_string = myList.getFatherDob().split("/");
        dateFormat = "yyyy/MM/dd";

        if (dob_string.length > 1 && dob_string[0].length() == 4) {
            try {
                SimpleDateFormat simpledateformat1 = new SimpleDateFormat(dateFormat);
                Date fromDate1 = simpledateformat1.parse(myList.getFatherDob());
                SimpleDateFormat simpledateformat_1 = new SimpleDateFormat("dd-MM-yyyy");
                String formattedDate_1 = simpledateformat_1.format(fromDate1);
                mHolder.f_dob.setText(formattedDate_1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (dob_string.length > 1 && dob_string[0].length() == 2) {
            mHolder.f_dob.setText(myList.getFatherDob());

        }
        //f-birth address -1
        mHolder.f_birth_country.setText(myList.getFatherCountry());
        //f-birth address -2
        if (myList.getFatherCountry().equalsIgnoreCase("India")) {
            mHolder.f_birth_state.setText(addressLookup.getStateName(context, myList.getFatherState()));
            //f-birth address -3
            mHolder.f_birth_district.setText(addressLookup.getDistrictName(context, myList.getFatherState(), myList.fatherDistrict));
        } else {
            mHolder.f_birth_state.setText("");
            mHolder.f_birth_district.setText("");
        }
        Log.e("Test", "--->39");
        //m-dob
        mHolder.m_name.setText(myList.getMotherName());

        // The mother's date of birth uses the same two-pass date rule.
        mHolder.m_dob.setText("");
        dob_string = myList.getMotherDob().split("-");
        dateFormat = "yyyy-MM-dd";

        if (dob_string.length > 1 && dob_string[0].length() == 4) {
            try {
                SimpleDateFormat simpledateformat1 = new SimpleDateFormat(dateFormat);
                Date fromDate1 = simpledateformat1.parse(myList.getMotherDob());
                SimpleDateFormat simpledateformat_1 = new SimpleDateFormat("dd-MM-yyyy");
                String formattedDate_1 = simpledateformat_1.format(fromDate1);
                mHolder.m_dob.setText(formattedDate_1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (dob_string.length > 1 && dob_string[0].length() == 2) {
            mHolder.m_dob.setText(myList.getMotherDob());

        }
        dob_string = myList.getMotherDob().split("/");
        dateFormat = "yyyy/MM/dd";

        if (dob_string.length > 1 && dob_string[0].length() == 4) {
            try {
                SimpleDateFormat simpledateformat1 = new SimpleDateFormat(dateFormat);
                Date fromDate1 = simpledateformat1.parse(myList.getMotherDob());
                SimpleDateFormat simpledateformat_1 = new SimpleDateFormat("dd-MM-yyyy");
                String formattedDate_1 = simpledateformat_1.format(fromDate1);
                mHolder.m_dob.setText(formattedDate_1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (dob_string.length > 1 && dob_string[0].length() == 2) {
            mHolder.m_dob.setText(myList.getMotherDob());

        }
        //m-birth address1
        mHolder.m_birth_country.setText(myList.getMotherCountry());
        //m-birth address2
        if (myList.getMotherCountry().equalsIgnoreCase("India")) {
            mHolder.m_birth_state.setText(addressLookup.getStateName(context, myList.getMotherState()));
            mHolder.m_birth_district.setText(addressLookup.getDistrictName(context, myList.getMotherState(), myList.motherDistrict));
        } else {
            mHolder.m_birth_state.setText("");
            mHolder.m_birth_district.setText("");
        }
        mHolder.s_name.setText(myList.getSpouseName());
        Log.e("Test", "--->40");
        // only the last four digits of a 12-digit Aadhaar number are shown
        if (myList.getAadhaar() != null && myList.getAadhaar().toString().length() == 12)
            mHolder.aadhaar.setText("********" + myList.getAadhaar().toString().substring(8, 12));
        else
            mHolder.aadhaar.setText("");
        mHolder.mobile.setText(myList.getMobile());
        //voterid
        mHolder.voterId.setText(myList.getVoterId());
        mHolder.pancard.setText(myList.getPanCard());

        mHolder.drivingLicence.setText(myList.getDl());
        Log.e("Test", "--->41");
        // A null value is shown as an empty string rather than passed to the view.
        mHolder.censusHouseNo.setText(myList.getCensusHouseNo() == null ? "" : myList.getCensusHouseNo());
        mHolder.passport.setText(myList.getPassport() == null ? "" : myList.getPassport());
        mHolder.newCensusHouseholdNo.setText(myList.getNewCensusHouseholdNo() == null ? "" : myList.getNewCensusHouseholdNo());
        Log.e("Test", "--->42");

        // Null values and values starting with "-" are shown blank.
        mHolder.present_address_houseNo.setText(myList.getPresentAddress1() == null || myList.getPresentAddress1().startsWith("-") ? "" : myList.getPresentAddress1());
        mHolder.present_address_town_village.setText(myList.getPresentAddress2() == null || myList.getPresentAddress2().startsWith("-") ? "" : myList.getPresentAddress2());
        mHolder.present_address_pincode.setText(myList.getPresentAddressPincode() == null ? "" : myList.getPresentAddressPincode());
        Log.e("Test", "--->43");

        // A null value, or a value mixing letters and digits, blanks the state. Text is shown as
        // stored, and digits are resolved as a state code.
        if (myList.getPresentAddressState() != null)
            if (myList.getPresentAddressState().matches("[A-Za-z, ]+")) {
                mHolder.present_address_state.setText(myList.getPresentAddressState());
            } else if (myList.getPresentAddressState().matches("[0-9 ]+"))
                mHolder.present_address_state.setText(addressLookup.getStateName(context, myList.getPresentAddressState()));
            else
                mHolder.present_address_state.setText("");
        else
            mHolder.present_address_state.setText("");
        Log.e("Test", "--->44");
        Log.e("c state", "-->" + myList.getPresentAddressDistrict());
        // A numeric district is resolved together with the state code from presentAddressState.
        if (myList.getPresentAddressDistrict() != null)
            if (myList.getPresentAddressDistrict().matches("[A-Za-z ]+")) {
                mHolder.present_address_district.setText(myList.getPresentAddressDistrict());
            } else if (myList.getPresentAddressDistrict().matches("[0-9 ]+")) {
                if (myList.getPresentAddressDistrict() != null)
                    mHolder.present_address_district.setText(addressLookup.getDistrictName(context, myList.getPresentAddressState(), myList.getPresentAddressDistrict()));
                else
                    mHolder.present_address_district.setText("");
            } else
                mHolder.present_address_district.setText("");
        else
            mHolder.present_address_district.setText("");
        Log.e("Test", "--->45");
        Log.e("c state", "-->" + myList.getPresentAddressSubDistrict());

        if (myList.getPresentAddressSubDistrict() != null)
            if (myList.getPresentAddressSubDistrict().matches("[A-Za-z ]+")) {
                mHolder.present_address_tehsil.setText(myList.getPresentAddressSubDistrict());
            } else if (myList.getPresentAddressSubDistrict().matches("[0-9 ]+")) {
                // The tehsil lookup needs the state, district and tehsil codes from
                // presentAddressState, presentAddressDistrict and presentAddressSubDistrict, in that order.
                mHolder.present_address_tehsil.setText(addressLookup.getTehsilName(context, myList.getPresentAddressState(), myList.getPresentAddressDistrict(), myList.getPresentAddressSubDistrict()));
            } else
                mHolder.present_address_tehsil.setText("");
        else
            mHolder.present_address_tehsil.setText("");
        // Only the row whose position equals click_position shows the edit icon; the field starts
        // at -1, which matches no row, and onProgress does not change it.
        mHolder.edit_member.setVisibility(click_position == position ? View.VISIBLE : View.GONE);
        AlertDialog alert = new AlertDialog.Builder(context).create();
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    @Override
    public void onProgress(int position) {
        Log.e("click position", "-->" + position);

    }


}
