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
        private TextView birth_place, present_address_houseNo,
                present_address_town_village, present_address_pincode;
        private TextView present_address_state, present_address_district, present_address_tehsil;
        private LinearLayout llMemberST;
        private TextView member_status;
        private TextView serialNumber, censusHouseNo, passport, newCensusHouseholdNo;
        private TextView s_name, birth_place2, birth_place3, nationality, durationOfStay,
                permanentAddress, permanentAddress2, permanentAddress3, permanentAddress4,
                permanentAddress5, permanentAddress6, permanentAddress7,
                aadhaar, mobile, f_dob, f_birth_address, f_birth_address2, f_birth_address3,
                m_dob, m_birth_address, m_birth_address2, m_birth_address3,
                last_residence, last_residence2, last_residence3,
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
            birth_place = itemView.findViewById(R.id.textview_birth_place);
            birth_place2 = itemView.findViewById(R.id.textview_birth_place2);
            birth_place3 = itemView.findViewById(R.id.textview_birth_place3);
            nationality = itemView.findViewById(R.id.textview_nationality);
            durationOfStay = itemView.findViewById(R.id.textview_duration_of_stay);

            permanentAddress = itemView.findViewById(R.id.textview_permanent_address);
            permanentAddress2 = itemView.findViewById(R.id.textview_permanent_address2);
            permanentAddress3 = itemView.findViewById(R.id.textview_permanent_address3);
            permanentAddress4 = itemView.findViewById(R.id.textview_permanent_address4);
            permanentAddress5 = itemView.findViewById(R.id.textview_permanent_address5);
            permanentAddress6 = itemView.findViewById(R.id.textview_permanent_address6);
            permanentAddress7 = itemView.findViewById(R.id.textview_permanent_address7);
            aadhaar = itemView.findViewById(R.id.textview_aadhaar);
            mobile = itemView.findViewById(R.id.textview_mobile);
            f_dob = itemView.findViewById(R.id.textview_f_dob);
            f_birth_address = itemView.findViewById(R.id.textview_f_birth_address);
            f_birth_address2 = itemView.findViewById(R.id.textview_f_birth_address2);
            f_birth_address3 = itemView.findViewById(R.id.textview_f_birth_address3);
            m_dob = itemView.findViewById(R.id.textview_m_dob);
            m_birth_address = itemView.findViewById(R.id.textview_m_birth_address);
            m_birth_address2 = itemView.findViewById(R.id.textview_m_birth_address2);
            m_birth_address3 = itemView.findViewById(R.id.textview_m_birth_address3);
            last_residence = itemView.findViewById(R.id.textview_last_residence);
            last_residence2 = itemView.findViewById(R.id.textview_last_residence2);
            last_residence3 = itemView.findViewById(R.id.textview_last_residence3);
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
        // The views are not filled from fields of the same name: for example, the serial number
        // comes from email and the name from photoPath. Check this mapping before renaming either
        // side.
        CensusForm myList = mDataset.get(position);
        mHolder.serialNumber.setText("Sr No- " + myList.email);
        Log.e("Test", "--->21");
        // state must not be null, because a switch on a null String throws. Codes "1" to "6" show
        // a status label, and any other value hides the whole status row.
        switch (mDataset.get(position).state) {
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
        mHolder.name.setText(myList.photoPath);
        // A numeric value is used as an index into the list for the member's gender. With any
        // gender other than "1", "2" or "3", the relationship view keeps whatever text it already
        // had.
        if (myList.signaturePath.matches("[0-9 ]+")) {
            if(myList.gender.equalsIgnoreCase("1")){
                mHolder.relationship.setText(maleRelationShips.get(Integer.parseInt(myList.signaturePath))); }

            else if(myList.gender.equalsIgnoreCase("2")){
                mHolder.relationship.setText(femaleRelationShips.get(Integer.parseInt(myList.signaturePath)));
            }
            else if(myList.gender.equalsIgnoreCase("3")){
                mHolder.relationship.setText(relationships.get(Integer.parseInt(myList.signaturePath)));
            }
        } else {
            // Plain letters are shown as stored, and an empty string blanks the view. A value
            // mixing letters with other characters leaves the view unchanged.
            if (myList.signaturePath.matches("^[a-zA-Z]*$")) {
                mHolder.relationship.setText(myList.signaturePath);
            }
        }
        Log.e("Test", "--->24");
        //dob
        String[] dob_string = myList.ration.split("-");
        String dateFormat = "yyyy-MM-dd";

        if (dob_string.length > 1 && dob_string[0].length() == 4) {
            try {
                // SimpleDateFormat is lenient by default, so "1990-13-01" rolls over to
                // "01-01-1991" instead of failing. A new instance per bind keeps the
                // non-thread-safe formatter local.
                SimpleDateFormat simpledateformat1 = new SimpleDateFormat(dateFormat);
                Date fromDate1 = simpledateformat1.parse(myList.ration);
                SimpleDateFormat simpledateformat_1 = new SimpleDateFormat("dd-MM-yyyy");
                String formattedDate_1 = simpledateformat_1.format(fromDate1);
                mHolder.dob.setText(formattedDate_1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (dob_string.length > 1 && dob_string[0].length() == 2) {
            mHolder.dob.setText(myList.ration);

        }
        // This second pass handles slash dates: "1990/05/23" becomes "23-05-1990", while
        // "23/05/1990" is shown unchanged with its slashes. A value with neither separator leaves
        // the view untouched.
        dob_string = myList.ration.split("/");
        dateFormat = "yyyy/MM/dd";

        if (dob_string.length > 1 && dob_string[0].length() == 4) {
            try {
                SimpleDateFormat simpledateformat1 = new SimpleDateFormat(dateFormat);
                Date fromDate1 = simpledateformat1.parse(myList.ration);
                SimpleDateFormat simpledateformat_1 = new SimpleDateFormat("dd-MM-yyyy");
                String formattedDate_1 = simpledateformat_1.format(fromDate1);
                mHolder.dob.setText(formattedDate_1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (dob_string.length > 1 && dob_string[0].length() == 2) {
            mHolder.dob.setText(myList.ration);

        }
        //marital status
        if(myList.landmark.equalsIgnoreCase("1"))
            mHolder.marital_status.setText(context.getResources().getString(R.string.never_married));
        else if (myList.landmark.equalsIgnoreCase("2"))
            mHolder.marital_status.setText(context.getResources().getString(R.string.married));
        else if (myList.landmark.equalsIgnoreCase("3"))
            mHolder.marital_status.setText(context.getResources().getString(R.string.widowed));
        else if (myList.landmark.equalsIgnoreCase("4"))
            mHolder.marital_status.setText(context.getResources().getString(R.string.seprated));
        else if (myList.landmark.equalsIgnoreCase("5"))
            mHolder.marital_status.setText(context.getResources().getString(R.string.divorced));
        else
            mHolder.marital_status.setText("");

        Log.e("Test", "--->25");
        //education
        for (int i = 1; i < education_qualifications.size(); i++) {
            if (education_qualifications.get(i).contains(myList.ownership)) {
                mHolder.education.setText(education_qualifications.get(i));
                break;
            } else {
                mHolder.education.setText("");
            }
        }

        Log.e("Test", "--->26");
        //occupation
        if (myList.houseType.matches("[A-Za-z ]+")) {
            for (int i = 1; i < occupations.size(); i++) {
                if (occupations.get(i).contains(myList.houseType)) {
                    mHolder.occupation.setText(occupations.get(i));
                    break;
                }
            }
        } else if (myList.houseType.matches("[0-9 ]+")) {
            // A numeric occupation is used directly as an index, so index 0 can be shown here even
            // though the text search skips it.
            mHolder.occupation.setText(occupations.get(Integer.parseInt(myList.houseType)));
        } else
            mHolder.occupation.setText("");
        Log.e("Test", "--->27");
        //birth place
        if (myList.vehicle.matches("[A-Za-z ]+")) {
            mHolder.birth_place.setText(myList.vehicle);
        } else
            mHolder.birth_place.setText("");
        Log.e("Test", "--->28");
        // A numeric value is treated as a state code and resolved through the database. "0" is not
        // looked up and blanks the line.
        if (myList.electricity.matches("[A-Za-z ]+")) {
            mHolder.birth_place2.setText(myList.electricity);
        } else if (myList.electricity.matches("[0-9 ]+") && Integer.parseInt(myList.electricity) > 0) {
            mHolder.birth_place2.setText(addressLookup.getStateName(context, myList.electricity));
        } else
            mHolder.birth_place2.setText("");
        Log.e("Test", "--->29");
        if (myList.fuel.matches("[A-Za-z ]+")) {
            mHolder.birth_place3.setText(myList.fuel);
        } else if (myList.fuel.matches("[0-9 ]+") && Integer.parseInt(myList.getFuel()) > 0) {
            mHolder.birth_place3.setText(addressLookup.getDistrictName(context, myList.getElectricity(), myList.getFuel()));
        } else
            mHolder.birth_place3.setText("");
        Log.e("Test", "--->30");
        mHolder.nationality.setText(myList.getIncome());
        Log.e("Test", "--->31");
        mHolder.permanentAddress.setText(myList.getPermanentAddress());
        Log.e("Test", "--->32");
        // Commas are allowed here because this value may hold a state written as text. A numeric
        // value is resolved as a state code.
        if (myList.getHouseholdNo().matches("[A-Za-z, ]+")) {
            mHolder.permanentAddress2.setText(myList.getHouseholdNo());
        } else if (myList.getHouseholdNo().matches("[0-9 ]+")) {
            mHolder.permanentAddress2.setText(addressLookup.getStateName(context, myList.getHouseholdNo()));
        } else
            mHolder.permanentAddress2.setText("");
        Log.e("Test", "--->33");
        if (myList.getSerialNo().matches("[A-Za-z ]+")) {
            mHolder.permanentAddress3.setText(myList.getSerialNo());
        } else if (myList.getSerialNo().matches("[0-9 ]+")) {
            // The district lookup takes the state code from householdNo, so that value must be
            // numeric for the name to resolve.
            mHolder.permanentAddress3.setText(addressLookup.getDistrictName(context, myList.getHouseholdNo(), myList.getSerialNo()));
        } else
            mHolder.permanentAddress3.setText("");
        Log.e("Test", "--->34");
        if (myList.getFuel().matches("[A-Za-z ]+")) {
            mHolder.permanentAddress4.setText(myList.getFuel());
        } else if (myList.getFuel().matches("[0-9 ]+")) {
            // The tehsil lookup needs the state, district and tehsil codes in this order:
            // householdNo, serialNo, verifiedBy.
            mHolder.permanentAddress4.setText(addressLookup.getTehsilName(context, myList.getHouseholdNo(), myList.getSerialNo(), myList.getVerifiedBy()));
        } else
            mHolder.permanentAddress4.setText("");
        Log.e("Test", "--->35");
        // A value starting with "-" or equal to "NULL" in any case is shown blank.
        mHolder.permanentAddress5.setText(myList.getLatitude().startsWith("-") || myList.getLatitude().equalsIgnoreCase("NULL") ? "" : myList.getLatitude());
        mHolder.permanentAddress6.setText(myList.getLongitude().startsWith("-") || myList.getLongitude().equalsIgnoreCase("NULL") ? "" : myList.getLongitude());
        mHolder.permanentAddress7.setText(myList.getRelation());
        Log.e("Test", "--->36");
        mHolder.durationOfStay.setText(myList.getBplStatus());
        mHolder.last_residence.setText(myList.getCategory());

        // State and district names are looked up only when the last residence is "India", compared
        // without regard to case. Other countries blank both lines.
        if (myList.getCategory().equalsIgnoreCase("India")) {
            mHolder.last_residence2.setText(addressLookup.getStateName(context, myList.getDisability()));
            mHolder.last_residence3.setText(addressLookup.getDistrictName(context, myList.getDisability(), myList.getNationality()));
        } else {
            mHolder.last_residence2.setText("");
            mHolder.last_residence3.setText("");
        }
        Log.e("Test", "--->38");
        mHolder.f_name.setText(myList.getRoomCount());
        //f-dob
        dob_string = myList.getDateOfBirth().split("-");
        dateFormat = "yyyy-MM-dd";

        if (dob_string.length > 1 && dob_string[0].length() == 4) {
            try {
                SimpleDateFormat simpledateformat1 = new SimpleDateFormat(dateFormat);
                Date fromDate1 = simpledateformat1.parse(myList.getDateOfBirth());
                SimpleDateFormat simpledateformat_1 = new SimpleDateFormat("dd-MM-yyyy");
                String formattedDate_1 = simpledateformat_1.format(fromDate1);
                mHolder.f_dob.setText(formattedDate_1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (dob_string.length > 1 && dob_string[0].length() == 2) {
            mHolder.f_dob.setText(myList.getDateOfBirth());

        }
        dob_string = myList.getDateOfBirth().split("/");
        dateFormat = "yyyy/MM/dd";

        if (dob_string.length > 1 && dob_string[0].length() == 4) {
            try {
                SimpleDateFormat simpledateformat1 = new SimpleDateFormat(dateFormat);
                Date fromDate1 = simpledateformat1.parse(myList.getDateOfBirth());
                SimpleDateFormat simpledateformat_1 = new SimpleDateFormat("dd-MM-yyyy");
                String formattedDate_1 = simpledateformat_1.format(fromDate1);
                mHolder.f_dob.setText(formattedDate_1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (dob_string.length > 1 && dob_string[0].length() == 2) {
            mHolder.f_dob.setText(myList.getDateOfBirth());

        }
        //f-birth address -1
        mHolder.f_birth_address.setText(myList.getFatherName());
        //f-birth address -2
        if (myList.getFatherName().equalsIgnoreCase("India")) {
            mHolder.f_birth_address2.setText(addressLookup.getStateName(context, myList.getMotherName()));
            //f-birth address -3
            mHolder.f_birth_address3.setText(addressLookup.getDistrictName(context, myList.getMotherName(), myList.getMaritalStatus()));
        } else {
            mHolder.f_birth_address2.setText("");
            mHolder.f_birth_address3.setText("");
        }
        Log.e("Test", "--->39");
        //m-dob
        mHolder.m_name.setText(myList.getWaterSource());

        // The mother's date of birth is read from spouseName and uses the same two-pass date rule.
        dob_string = myList.getSpouseName().split("-");
        dateFormat = "yyyy-MM-dd";

        if (dob_string.length > 1 && dob_string[0].length() == 4) {
            try {
                SimpleDateFormat simpledateformat1 = new SimpleDateFormat(dateFormat);
                Date fromDate1 = simpledateformat1.parse(myList.getSpouseName());
                SimpleDateFormat simpledateformat_1 = new SimpleDateFormat("dd-MM-yyyy");
                String formattedDate_1 = simpledateformat_1.format(fromDate1);
                mHolder.m_dob.setText(formattedDate_1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (dob_string.length > 1 && dob_string[0].length() == 2) {
            mHolder.m_dob.setText(myList.getSpouseName());

        }
        dob_string = myList.getSpouseName().split("/");
        dateFormat = "yyyy/MM/dd";

        if (dob_string.length > 1 && dob_string[0].length() == 4) {
            try {
                SimpleDateFormat simpledateformat1 = new SimpleDateFormat(dateFormat);
                Date fromDate1 = simpledateformat1.parse(myList.getSpouseName());
                SimpleDateFormat simpledateformat_1 = new SimpleDateFormat("dd-MM-yyyy");
                String formattedDate_1 = simpledateformat_1.format(fromDate1);
                mHolder.m_dob.setText(formattedDate_1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (dob_string.length > 1 && dob_string[0].length() == 2) {
            mHolder.m_dob.setText(myList.getSpouseName());

        }
        //m-birth address1
        mHolder.m_birth_address.setText(myList.getEducation());
        //m-birth address2
        if (myList.getEducation().equalsIgnoreCase("India")) {
            mHolder.m_birth_address2.setText(addressLookup.getStateName(context, myList.getOccupation()));
            mHolder.m_birth_address3.setText(addressLookup.getDistrictName(context, myList.getOccupation(), myList.getReligion()));
        } else {
            mHolder.m_birth_address2.setText("");
            mHolder.m_birth_address3.setText("");
        }
        mHolder.s_name.setText(myList.getToilet());
        Log.e("Test", "--->40");
        // only the last four digits of a 12-digit Aadhaar number are shown
        if (myList.getAadhaar() != null && myList.getAadhaar().toString().length() == 12)
            mHolder.aadhaar.setText("********" + myList.getAadhaar().toString().substring(8, 12));
        else
            mHolder.aadhaar.setText("");
        mHolder.mobile.setText(myList.getAge());
        //voterid
        mHolder.voterId.setText(myList.getBirthPlace());
        mHolder.pancard.setText(myList.getResidenceSince());

        mHolder.drivingLicence.setText(myList.getMobileNo());
        Log.e("Test", "--->41");
        // A null value is shown as an empty string rather than passed to the view.
        mHolder.censusHouseNo.setText(myList.getRemarks() == null ? "" : myList.getRemarks());
        mHolder.passport.setText(myList.getWard() == null ? "" : myList.getWard());
        mHolder.newCensusHouseholdNo.setText(myList.getVillage() == null ? "" : myList.getVillage());
        Log.e("Test", "--->42");

        // Null values and values starting with "-" are shown blank.
        mHolder.present_address_houseNo.setText(myList.getCaste() == null || myList.getCaste().startsWith("-") ? "" : myList.getCaste());
        mHolder.present_address_town_village.setText(myList.getSubCaste() == null || myList.getSubCaste().startsWith("-") ? "" : myList.getSubCaste());
        mHolder.present_address_pincode.setText(myList.getInternetAccess() == null ? "" : myList.getInternetAccess());
        Log.e("Test", "--->43");

        // A null value, or a value mixing letters and digits, blanks the state. Text is shown as
        // stored, and digits are resolved as a state code.
        if (myList.getMobileOwner() != null)
            if (myList.getMobileOwner().matches("[A-Za-z, ]+")) {
                mHolder.present_address_state.setText(myList.getMobileOwner());
            } else if (myList.getMobileOwner().matches("[0-9 ]+"))
                mHolder.present_address_state.setText(addressLookup.getStateName(context, myList.getMobileOwner()));
            else
                mHolder.present_address_state.setText("");
        else
            mHolder.present_address_state.setText("");
        Log.e("Test", "--->44");
        Log.e("c state", "-->" + myList.getMigrationStatus());
        // A numeric district is resolved together with the state code from mobileOwner.
        if (myList.getMigrationStatus() != null)
            if (myList.getMigrationStatus().matches("[A-Za-z ]+")) {
                mHolder.present_address_district.setText(myList.getMigrationStatus());
            } else if (myList.getMigrationStatus().matches("[0-9 ]+")) {
                if (myList.getMigrationStatus() != null)
                    mHolder.present_address_district.setText(addressLookup.getDistrictName(context, myList.getMobileOwner(), myList.getMigrationStatus()));
                else
                    mHolder.present_address_district.setText("");
            } else
                mHolder.present_address_district.setText("");
        else
            mHolder.present_address_district.setText("");
        Log.e("Test", "--->45");
        Log.e("c state", "-->" + myList.getLanguage());

        if (myList.getLanguage() != null)
            if (myList.getLanguage().matches("[A-Za-z ]+")) {
                mHolder.present_address_tehsil.setText(myList.getLanguage());
            } else if (myList.getLanguage().matches("[0-9 ]+")) {
                // The tehsil lookup needs the state, district and tehsil codes from mobileOwner,
                // migrationStatus and language, in that order.
                mHolder.present_address_tehsil.setText(addressLookup.getTehsilName(context, myList.getMobileOwner(), myList.getMigrationStatus(), myList.getLanguage()));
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
