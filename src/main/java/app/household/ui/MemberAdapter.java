/*
 * Shows each household member's census record as one card in a RecyclerView list. The constructor
 * loads the code-to-label string arrays once. onCreateViewHolder inflates a card whose holder
 * finds its views and attaches the radio listeners a single time. onBindViewHolder then refills
 * the card on every bind, turning codes into labels either by index into those arrays or by state,
 * district and tehsil lookups through NprDatabaseHelper. Dates are shown as day-month-year, the
 * Aadhaar value is masked to its last four characters, and the available, migrated and died
 * options are shown or hidden from the member status, completion flag and household flag.
 * onProgress stores a reported position in a static field that every adapter instance shares.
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

import app.db.NprDatabaseHelper;
import app.census.ProgressListener;
import app.household.model.CensusForm;

import india.orgi.npr.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Timer;

/**
 * The adapter is also a ProgressListener itself, so it can be handed to code that expects one. The
 * listener passed to the constructor is kept separately in clickListener, and onProgress here does
 * not forward to it.
 */
public class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.MemberViewHolder> implements ProgressListener {
    public Context context;
    /**
     * This field is static, so one value is shared by every MemberAdapter instance and is not
     * reset when a new adapter is built. The value -1 means no position has been reported through
     * onProgress.
     */
    public static int selectedPosition = -1;

    /**
     * The constructor fills these label lists from string-array resources. Arrays.asList gives
     * fixed-size lists backed by the arrays, so add or remove on them throws
     * UnsupportedOperationException. Numeric codes in a member record are used as positions in
     * these lists.
     */
    public List<String> relationshipHeads = new ArrayList<>();
    public List<String> educationQualifications = new ArrayList<>();
    public List<String> occupations = new ArrayList<>();

    public NprDatabaseHelper dbHelper;

    /**
     * This is the row index whose edit icon is shown during binding. With the starting value of -1
     * no position matches, so every edit icon starts hidden.
     */
    public int expandedPosition = -1;

    /**
     * The ProgressListener handed to the constructor is stored here and nothing in this class
     * calls it.
     */
    public ProgressListener clickListener;
    /**
     * The caller's list is kept by reference. getItemCount reads its current size, and
     * onBindViewHolder reads its items by position, so changes to the list show only in rows bound
     * after the change.
     */
    public ArrayList<CensusForm> members;

    /**
     * A numeric relationship code indexes maleRelationships for gender "1", femaleRelationships
     * for "2" and relationshipHeads for "3". Each array therefore has to hold its label at the
     * position the code names.
     */
    public List<String> maleRelationships = new ArrayList<>();
    public List<String> femaleRelationships = new ArrayList<>();
    private Timer timer = new Timer();

    /**
     * The constructor reads every label array once, so binding does not go back to resources for
     * them. The context must give access to resources, and NprDatabaseHelper.getInstance(context)
     * supplies the helper used for place-name lookups while binding.
     */
    public MemberAdapter(Context context, ArrayList<CensusForm> members, ProgressListener clickListener) {
        this.context = context;
        this.members = members;
        this.dbHelper = NprDatabaseHelper.getInstance(context);

        relationshipHeads = Arrays.asList(context.getResources().getStringArray(R.array.relationship_to_head));
        List<String> maritalStatusList = Arrays.asList(context.getResources().getStringArray(R.array.marital_status));

        educationQualifications = Arrays.asList(context.getResources().getStringArray(R.array.education_qualification));

        occupations = Arrays.asList(context.getResources().getStringArray(R.array.occupation));

        maleRelationships = Arrays.asList(context.getResources().getStringArray(R.array.relationship_to_head_male));
        femaleRelationships = Arrays.asList(context.getResources().getStringArray(R.array.relationship_to_head_female));
    }

    /**
     * Inflates member_details_adapter_layout with attachToRoot false, because RecyclerView
     * attaches the row view itself. viewType is ignored, so every row uses the same card.
     */
    @Override
    public MemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.member_details_adapter_layout, parent, false);
        return new MemberViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return members.size();
    }

    /**
     * Only logs the position and stores it in the static selectedPosition. Nothing here rebinds
     * rows or reads that value back.
     */
    @Override
    public void onProgress(int position) {

        Log.e("click position", "-->" + position);
        selectedPosition = position;

    }

    /**
     * Fills one card from members.get(position) in a fixed order: serial and status, personal
     * codes, birth and address places, parent details, identity numbers, and finally radio
     * visibility. RecyclerView reuses holders, so a view this method leaves untouched keeps the
     * text from the previous member bound to it.
     */
    @Override
    public void onBindViewHolder(final MemberViewHolder holder, final int position) {
        // Every getter read here without its own null check must return non-null, or the call on
        // it throws. Only the permanent tehsil, Aadhaar, census house number, passport, new census
        // household number and the present-address values are null-checked.
        CensusForm member = members.get(position);

        // An example of the output is "Sr No- 3" when getMemberSrNo() returns "3".
        holder.serialNumber.setText(new StringBuilder("Sr No- ").append(member.getMemberSrNo()).toString());
        Log.e("hhStatus", "-->" + members.get(position).getHouseholdFlag());

        Log.e("Test", "--->21");
        // A switch on a String compares with equals, so a code must match exactly. For example,
        // "01" or " 1" falls to default and hides the status row.
        String status = members.get(position).getMemberStatus();
        switch (status) {
            case "1":
                // available
                holder.memberStatusLayout.setVisibility(View.VISIBLE);
                holder.memberStatus.setText(context.getResources().getString(R.string.available));
                break;
            case "2":
                //dead / died
                holder.memberStatusLayout.setVisibility(View.VISIBLE);
                holder.memberStatus.setText(context.getResources().getString(R.string.dead));
                break;
            case "3":
                //migrated out
                holder.memberStatusLayout.setVisibility(View.VISIBLE);
                holder.memberStatus.setText(context.getResources().getString(R.string.migrated_out));
                break;
            case "4":
                //newMember
                holder.memberStatusLayout.setVisibility(View.VISIBLE);
                holder.memberStatus.setText(context.getResources().getString(R.string.new_member));
                break;
            case "5":
                //not available
                holder.memberStatusLayout.setVisibility(View.VISIBLE);
                holder.memberStatus.setText(context.getResources().getString(R.string.not_available));
                break;
            case "6":
                holder.memberStatusLayout.setVisibility(View.VISIBLE);
                holder.memberStatus.setText(context.getResources().getString(R.string.locked));
                break;

            // Any code without a case, "0" included, hides the whole status row instead of showing
            // an empty label.
            default:
                holder.memberStatusLayout.setVisibility(View.GONE);
                break;
        }

        Log.e("Test", "--->22");
        // The code in getGender() is read as the sex: "1", "2" or "3". Any other value shows
        // blank.
        if (member.getGender().equalsIgnoreCase("1")) {
            holder.sex.setText(context.getResources().getString(R.string.Male));
        } else if (member.getGender().equalsIgnoreCase("2")) {
            holder.sex.setText(context.getResources().getString(R.string.Female));
        } else if (member.getGender().equalsIgnoreCase("3")) {
            holder.sex.setText(context.getResources().getString(R.string.trans_gender));
        } else {
            holder.sex.setText("");
        }

        Log.e("Test", "--->23");


        holder.name.setText(member.getMemberName());

        // A digits-only code is used as an index into a gender's list. With relationship "2" and
        // gender "1", the text is maleRelationships.get(2). The index must be below the list size
        // or get throws. With any other gender code, no text is set in this branch.
        if (member.getRelationship().matches("[0-9]+")) {
            if (member.getGender().equalsIgnoreCase("1")) {
                holder.relationship.setText(maleRelationships.get(Integer.parseInt(member.getRelationship())));
            } else if (member.getGender().equalsIgnoreCase("2")) {
                holder.relationship.setText(femaleRelationships.get(Integer.parseInt(member.getRelationship())));
            } else if (member.getGender().equalsIgnoreCase("3")) {
                holder.relationship.setText(relationshipHeads.get(Integer.parseInt(member.getRelationship())));
            }
        } else if (member.getRelationship().matches("^[a-zA-Z]*$")) {
            // The letters-only pattern also matches an empty string, so an empty relationship
            // clears the text. A value containing a space, hyphen or digit mixed with letters
            // matches neither branch and sets nothing.
            holder.relationship.setText(member.getRelationship());
        }

        Log.e("Test", "--->24");
        // The text is cleared first because the two format checks below set text only when a value
        // matches. Any other shape, or a parse failure, therefore ends blank.
        holder.dob.setText("");
        // Dash form: "1990-05-17" splits into three parts and its first part has four characters,
        // so it is parsed year-first and shown as "17-05-1990". "17-05-1990" has a two-character
        // first part and is shown unchanged.
        String dobDashParts[] = member.getMemberDob().split("-");
        if (dobDashParts.length > 1 && dobDashParts[0].length() == 4) {
            try {
                DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                DateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");
                String inputDateStr = member.getMemberDob();
                Date date = null;

                date = inputFormat.parse(inputDateStr);

                String outputDateStr = outputFormat.format(date);
                holder.dob.setText(outputDateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }


        } else if (dobDashParts.length > 1 && dobDashParts[0].length() == 2) {
            holder.dob.setText(member.getMemberDob());

        }

        // The slash check runs after the dash check and apart from it. "1990/05/17" becomes
        // "17-05-1990" here. A dash date splits into a single part on "/", so this check leaves it
        // as already set.
        String dobSlashParts[] = member.getMemberDob().split("/");
        if (dobSlashParts.length > 1 && dobSlashParts[0].length() == 4) {
            try {
                DateFormat inputFormat = new SimpleDateFormat("yyyy/MM/dd");
                DateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");
                String inputDateStr = member.getMemberDob();
                Date date = null;

                date = inputFormat.parse(inputDateStr);

                String outputDateStr = outputFormat.format(date);
                holder.dob.setText(outputDateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }


        } else if (dobSlashParts.length > 1 && dobSlashParts[0].length() == 2) {
            holder.dob.setText(member.getMemberDob());

        }


        // Marital codes "1" to "5" map to never married, married, widowed, separated and divorced.
        // Any other code, including an empty one, clears the text.
        if (member.getMaritalStatus().equalsIgnoreCase("1")) {
            holder.maritalStatus.setText(
                    context.getResources()
                            .getString(
                                    R.string.never_married
                            ));
        } else if (member.getMaritalStatus().equalsIgnoreCase("2")) {
            holder.maritalStatus.setText(
                    context.getResources().getString(R.string.married)
            );
        } else if (member.getMaritalStatus().equalsIgnoreCase("3")) {
            holder.maritalStatus.setText(
                    context.getResources().getString(R.string.widowed)
            );
        } else if (member.getMaritalStatus().equalsIgnoreCase("4")) {
            holder.maritalStatus.setText(
                    context.getResources().getString(R.string.seprated)
            );
        } else if (member.getMaritalStatus().equalsIgnoreCase("5")) {
            holder.maritalStatus.setText(
                    context.getResources().getString(R.string.divorced)
            );
        } else {
            holder.maritalStatus.setText("");
        }


        Log.e("Test", "--->25");
        // The search starts at index 1, so entry 0 is never matched. The first entry containing
        // getEducation() wins. An empty value is contained in every string, so it selects entry 1.
        // Each miss clears the text, so no match ends blank. With one entry or fewer the loop
        // never runs.
        for (int i = 1; i < educationQualifications.size(); i++) {
            if (educationQualifications.get(i).contains(member.getEducation())) {
                holder.education.setText(educationQualifications.get(i));
                break;
            } else
                holder.education.setText("");
        }


        //Occupation

        Log.e("Test", "--->26");
        // Occupation accepts either text or a numeric code. Text is matched by substring starting
        // from index 1. Unlike the education loop, a miss sets nothing, so no match leaves the
        // text the view already had.
        if (member.getOccupation().matches("[A-Za-z ]+")) {

            for (int i = 1; i < occupations.size(); i++) {
                if (occupations.get(i).contains(member.getOccupation())) {
                    holder.occupation.setText(occupations.get(i));
                    break;
                }
            }
        } else if (member.getOccupation().matches("[0-9]+")) {
            // A digit code indexes occupations directly. "3" shows occupations.get(3), and "0"
            // reaches entry 0, which the text search skips. The code must be below the list size
            // and fit in an int.
            holder.occupation.setText(occupations.get(Integer.parseInt(member.getOccupation())));
        } else {
            holder.occupation.setText("");
        }

        Log.e("Test", "--->27");
        // Only letters and spaces are shown. A numeric country code or an empty value clears the
        // field, and no lookup is made for countries.
        if (member.getBirthCountry().matches("[A-Za-z ]+")) {
            holder.birthCountry.setText(member.getBirthCountry());

        } else {
            holder.birthCountry.setText("");

        }

        Log.e("Test", "--->28");
        // A positive numeric state code is turned into a name by dbHelper.getStateName. "0" or
        // "00" fails the greater-than-zero check and clears the text. A digit string too long for
        // an int makes parseInt throw NumberFormatException before the comparison.
        if (member.getBirthState().matches("[A-Za-z ]+")) {
            holder.birthState.setText(member.getBirthState());
        } else if (member.getBirthState().matches("[0-9]+") && Integer.parseInt(member.getBirthState()) > 0) {
            holder.birthState.setText(dbHelper.getStateName(context, member.getBirthState()));
        } else {
            holder.birthState.setText("");
        }


        Log.e("Test", "--->29");
        // District names are shown as stored. Like the state, a district code of zero clears the
        // text instead of being looked up.
        if (member.getBirthDistrict().matches("[A-Za-z ]+")) {
            holder.birthDistrict.setText(member.getBirthDistrict());
        } else if (member.getBirthDistrict().matches("[0-9]+") && Integer.parseInt(member.getBirthDistrict()) > 0) {
            // The district lookup needs the state code from getBirthState() as well as the
            // district code from getBirthDistrict().
            holder.birthDistrict.setText(dbHelper.getDistrictName(context, member.getBirthState(), member.getBirthDistrict()));
        } else {
            holder.birthDistrict.setText("");
        }

        Log.e("Test", "--->30");
        holder.nationality.setText(member.getNationality());
        Log.e("Test", "--->31");


        holder.permanentAddressLine1.setText(member.getPermanentAddress1());

        Log.e("Test", "--->32");
        // Unlike the birth state, this pattern also allows commas. Any digit code, "0" included,
        // goes to getStateName without a positive check.
        if (member.getPermanentState().matches("[A-Za-z, ]+")) {
            holder.permanentState.setText(member.getPermanentState());
        } else if (member.getPermanentState().matches("[0-9]+")) {
            holder.permanentState.setText(dbHelper.getStateName(context, member.getPermanentState()));
        } else
            holder.permanentState.setText("");


        Log.e("Test", "--->33");
        // Any digit district code is looked up, with no positive check. A value of any other shape
        // clears the text.
        if (member.getPermanentDistrict().matches("[A-Za-z ]+")) {
            holder.permanentDistrict.setText(member.getPermanentDistrict());
        } else if (member.getPermanentDistrict().matches("[0-9]+")) {
            // The district is resolved with the state code from getPermanentState().
            holder.permanentDistrict.setText(dbHelper.getDistrictName(context, member.getPermanentState(), member.getPermanentDistrict()));

        } else
            holder.permanentDistrict.setText("");

        Log.e("Test", "--->34");
        // Null is tested first, so the matches calls below are reached only for a non-null
        // sub-district.
        if (member.getPermanentSubDistrict() == null) {
            holder.permanentTehsil.setText("");
        } else if (member.getPermanentSubDistrict().matches("[A-Za-z ]+")) {
            holder.permanentTehsil.setText(member.getPermanentSubDistrict());
        } else if (member.getPermanentSubDistrict().matches("[0-9]+")) {
            // The tehsil lookup chains the state, district and tehsil codes from getPermanentState(),
            // getPermanentDistrict() and getPermanentSubDistrict().
            holder.permanentTehsil.setText(dbHelper.getTehsilName(context, member.getPermanentState(), member.getPermanentDistrict(), member.getPermanentSubDistrict()));

        } else
            holder.permanentTehsil.setText("");


        Log.e("Test", "--->35");
        holder.permanentAddressLine2.setText(member.getPermanentAddress2().startsWith("-") || member.getPermanentAddress2().equalsIgnoreCase("NULL") ? "" : member.getPermanentAddress2());
        holder.permanentPincode.setText(member.getPermanentPinCode().startsWith("-") || member.getPermanentPinCode().equalsIgnoreCase("NULL") ? "" : member.getPermanentPinCode());
        holder.permanentCountry.setText(member.getPermanentCountry());


        Log.e("Test", "--->36");
        holder.durationOfStay.setText(member.getSinceBirthDuration());
        holder.lastResidenceCountry.setText(member.getLastResidenceCountry());
        // The last-residence state and district are looked up only when the country equals
        // "India", ignoring case. For any other country both are cleared. The district code is
        // read from the lastResidenceDistrict field directly.
        if (member.getLastResidenceCountry().equalsIgnoreCase("India")) {
            holder.lastResidenceState.setText(dbHelper.getStateName(context, member.getLastResidenceState()));
            holder.lastResidenceDistrict.setText(dbHelper.getDistrictName(context, member.getLastResidenceState(), member.lastResidenceDistrict));
        } else {
            holder.lastResidenceState.setText("");
            holder.lastResidenceDistrict.setText("");
        }

        Log.e("Test", "--->38");
        holder.fatherName.setText(member.getFatherName());
        // This uses the same four-shape date handling as dob, here applied to getFatherDob() and
        // written into fDob.
        holder.fDob.setText("");
        String fatherDobDashParts[] = member.getFatherDob().split("-");
        if (fatherDobDashParts.length > 1 && fatherDobDashParts[0].length() == 4) {
            try {
                DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                DateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");
                String inputDateStr = member.getFatherDob();
                Date date = null;

                date = inputFormat.parse(inputDateStr);

                String outputDateStr = outputFormat.format(date);
                holder.fDob.setText(outputDateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }


        } else if (fatherDobDashParts.length > 1 && fatherDobDashParts[0].length() == 2) {
            holder.fDob.setText(member.getFatherDob());

        }

        String fatherDobSlashParts[] = member.getFatherDob().split("/");
        if (fatherDobSlashParts.length > 1 && fatherDobSlashParts[0].length() == 4) {
            try {
                DateFormat inputFormat = new SimpleDateFormat("yyyy/MM/dd");
                DateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");
                String inputDateStr = member.getFatherDob();
                Date date = null;

                date = inputFormat.parse(inputDateStr);

                String outputDateStr = outputFormat.format(date);
                holder.fDob.setText(outputDateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }


        } else if (fatherDobSlashParts.length > 1 && fatherDobSlashParts[0].length() == 2) {
            holder.fDob.setText(member.getFatherDob());

        }

        holder.fBirthCountry.setText(member.getFatherCountry());
        // The father's state and district follow the same India-only rule. They are resolved from
        // getFatherState() and the fatherDistrict field, and are otherwise blank.
        if (member.getFatherCountry().equalsIgnoreCase("India")) {
            holder.fBirthState.setText(dbHelper.getStateName(context, member.getFatherState()));
            holder.fBirthDistrict.setText(dbHelper.getDistrictName(context, member.getFatherState(), member.fatherDistrict));
        } else {
            holder.fBirthState.setText("");
            holder.fBirthDistrict.setText("");
        }


        Log.e("Test", "--->39");
        holder.motherName.setText(member.getMotherName());
        // This uses the same four-shape date handling, applied to getMotherDob() and written into mDob.
        holder.mDob.setText("");
        String motherDobDashParts[] = member.getMotherDob().split("-");
        if (motherDobDashParts.length > 1 && motherDobDashParts[0].length() == 4) {
            try {
                DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                DateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");
                String inputDateStr = member.getMotherDob();
                Date date = null;

                date = inputFormat.parse(inputDateStr);

                String outputDateStr = outputFormat.format(date);
                holder.mDob.setText(outputDateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }


        } else if (motherDobDashParts.length > 1 && motherDobDashParts[0].length() == 2) {
            holder.mDob.setText(member.getMotherDob());

        }

        String motherDobSlashParts[] = member.getMotherDob().split("/");
        if (motherDobSlashParts.length > 1 && motherDobSlashParts[0].length() == 4) {
            try {
                DateFormat inputFormat = new SimpleDateFormat("yyyy/MM/dd");
                DateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");
                String inputDateStr = member.getMotherDob();
                Date date = null;

                date = inputFormat.parse(inputDateStr);

                String outputDateStr = outputFormat.format(date);
                holder.mDob.setText(outputDateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }


        } else if (motherDobSlashParts.length > 1 && motherDobSlashParts[0].length() == 2) {
            holder.mDob.setText(member.getMotherDob());

        }

        holder.mBirthCountry.setText(member.getMotherCountry());
        // The mother's birth place uses the same India-only lookup, with getMotherState() and the
        // motherDistrict field.
        if (member.getMotherCountry().equalsIgnoreCase("India")) {
            holder.mBirthState.setText(dbHelper.getStateName(context, member.getMotherState()));
            holder.mBirthDistrict.setText(dbHelper.getDistrictName(context, member.getMotherState(), member.motherDistrict));
        } else {
            holder.mBirthState.setText("");
            holder.mBirthDistrict.setText("");
        }
        holder.spouseName.setText(member.getSpouseName());
        Log.e("Test", "--->40");
        // only the last four digits of a 12-digit number are shown
        if (member.getAadhaar() != null) {
            // Length is counted on the toString() form of the value. A 12-character value ending
            // in 9012 shows as "********9012". Any other length, such as 11 or 13, blanks the
            // field.
            if (member.getAadhaar().toString().length() == 12) {
                holder.aadhaar.setText(
                        new StringBuilder("********").append(member.getAadhaar().toString().substring(8, 12)).toString()
                );
            } else {
                holder.aadhaar.setText("");
            }
        } else {
            holder.aadhaar.setText("");
        }

        // Mobile, voter ID, PAN card and driving licence are shown in full, as stored.
        holder.mobile.setText(member.getMobile());
        holder.voterId.setText(member.getVoterId());
        holder.pancard.setText(member.getPanCard());
        holder.drivingLicence.setText(member.getDl());


        Log.e("Test", "--->41");
        // These three fields only guard against null. An empty value or one starting with "-" is
        // shown as it is.
        holder.censusHouseNo.setText((member.getCensusHouseNo() == null) ? "" : member.getCensusHouseNo());
        holder.passport.setText((member.getPassport() == null) ? "" : member.getPassport());
        holder.newCensusHouseholdNo.setText((member.getNewCensusHouseholdNo() == null) ? "" : member.getNewCensusHouseholdNo());

        Log.e("Test", "--->42");
        // House number and town or village are blank when null or when they start with "-". The
        // present pincode below only checks for null.
        holder.presentHouseNo.setText((member.getPresentAddress1() == null || member.getPresentAddress1().startsWith("-")) ? "" : member.getPresentAddress1());
        holder.presentTownVillage.setText((member.getPresentAddress2() == null || member.getPresentAddress2().startsWith("-")) ? "" : member.getPresentAddress2());

        holder.presentPincode.setText((member.getPresentAddressPincode() == null) ? "" : member.getPresentAddressPincode());

        Log.e("Test", "--->43");
        // Present state accepts a name with letters, spaces or commas, or a digit code that
        // getStateName resolves. Null and any other shape blank it.
        if (member.getPresentAddressState() != null) {

            if (member.getPresentAddressState().matches("[A-Za-z, ]+")) {
                holder.presentState.setText(member.getPresentAddressState());
            } else if (member.getPresentAddressState().matches("[0-9]+")) {
                holder.presentState.setText(dbHelper.getStateName(context, member.getPresentAddressState()));
            } else
                holder.presentState.setText("");
        } else
            holder.presentState.setText("");


        Log.e("Test", "--->44");

        Log.e("c state", "-->" + member.getPresentAddressDistrict());
        // Present district shows a name as stored and resolves a digit code together with the
        // present state code. Null or any other shape leaves it blank.
        if (member.getPresentAddressDistrict() != null) {

            if (member.getPresentAddressDistrict().matches("[A-Za-z ]+")) {
                holder.presentDistrict.setText(member.getPresentAddressDistrict());
            } else if (member.getPresentAddressDistrict().matches("[0-9]+")) {
                if (member.getPresentAddressDistrict() != null) {
                    // The district is resolved with the state code from getPresentAddressState().
                    holder.presentDistrict.setText(dbHelper.getDistrictName(context, member.getPresentAddressState(), member.getPresentAddressDistrict()));
                } else
                    holder.presentDistrict.setText("");

            } else
                holder.presentDistrict.setText("");
        } else
            holder.presentDistrict.setText("");

        Log.e("Test", "--->45");

        Log.e("c state", "-->" + member.getPresentAddressSubDistrict());
        // Present tehsil follows the same three-way rule: a name is shown as is, a digit code is
        // resolved through getTehsilName, and anything else is blank.
        if (member.getPresentAddressSubDistrict() != null) {
            if (member.getPresentAddressSubDistrict().matches("[A-Za-z ]+")) {
                holder.presentTehsil.setText(member.getPresentAddressSubDistrict());

            } else if (member.getPresentAddressSubDistrict().matches("[0-9]+")) {
                // The tehsil needs the state code from getPresentAddressState() and the district code from
                // getPresentAddressDistrict().
                holder.presentTehsil.setText(dbHelper.getTehsilName(context, member.getPresentAddressState(), member.getPresentAddressDistrict(), member.getPresentAddressSubDistrict()));

            } else
                holder.presentTehsil.setText("");
        } else
            holder.presentTehsil.setText("");
        Log.e("Test", "--->46");
        // Worked trace: status "4", completion flag "1" and household flag "1" hide migrated and
        // died, keep available visible, and trigger no later block. Status "0", completion "2" and
        // household "1" first hide all three, then the final block shows all three again.
        // isCompletedMember is read as a public field and must not be null.
        String memberStatus = members.get(position).getMemberStatus();
        // The radio visibility steps form an ordered chain in which later blocks override earlier
        // ones. A member with status "4" or completion flag "2" has the migrated and died options hidden.
        holder.migratedRadio.setVisibility(memberStatus.equalsIgnoreCase("4") || members.get(position).isCompletedMember.equalsIgnoreCase("2") ? View.GONE : View.VISIBLE);
        holder.diedRadio.setVisibility(memberStatus.equalsIgnoreCase("4") || members.get(position).isCompletedMember.equalsIgnoreCase("2") ? View.GONE : View.VISIBLE);

        Log.e("Test", "--->47");
        // Completion flag "2" alone also hides the available option. Status "4" by itself still leaves it
        // visible.
        if (members.get(position).isCompletedMember.equalsIgnoreCase("2")) {
            holder.availableRadio.setVisibility(View.GONE);
        } else {
            holder.availableRadio.setVisibility(View.VISIBLE);
        }


        Log.e("getIsCompletedMember", "-->" + position + " -->" + members.get(position).isCompletedMember);
        Log.e("getHouseHoldStatus", "-->" + position + " -->" + members.get(position).getHouseholdFlag());
        // This must stay after the hides above. Completion flag "2" together with household status "2" brings all
        // three options back, overriding both earlier steps.
        if (members.get(position).isCompletedMember.equalsIgnoreCase("2") && (members.get(position).getHouseholdFlag().equalsIgnoreCase("2"))) {
            holder.migratedRadio.setVisibility(View.VISIBLE);
            holder.diedRadio.setVisibility(View.VISIBLE);
            holder.availableRadio.setVisibility(View.VISIBLE);
        }

        // The edit icon shows only on the row whose position equals expandedPosition. A new value
        // of expandedPosition affects only rows bound after it changes.
        holder.editImage.setVisibility(expandedPosition == position ? View.VISIBLE : View.GONE);

        // A new listener holding this bind's position is created each time, and it replaces the
        // one set on the icon when this reused holder was bound before.
        holder.editImage.setOnClickListener(new EditHouseholdClickListener(this, position));


        Log.e("member Status", "==>" + members.get(position).getMemberStatus());
        Log.e("hh Status", "==>" + members.get(position).getHouseholdFlag());
        // Status "6" or "0" with household status "1" also shows all three options. It comes last, so it
        // wins over the hides above for those rows.
        if ((members.get(position).getMemberStatus().equalsIgnoreCase("6") || members.get(position).getMemberStatus().equalsIgnoreCase("0")) && (members.get(position).getHouseholdFlag().equalsIgnoreCase("1"))) {
            // This method changes only the visibility of the three radio buttons. Their checked
            // state is not set anywhere in onBindViewHolder.
            holder.availableRadio.setVisibility(View.VISIBLE);
            holder.diedRadio.setVisibility(View.VISIBLE);
            holder.migratedRadio.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The holder is an inner, non-static class, so it can reach the adapter's context and pass
     * MemberAdapter.this to its listeners. Its constructor finds each view once and attaches the
     * radio listeners once per holder, so they stay attached across rebinds.
     */
    public class MemberViewHolder extends RecyclerView.ViewHolder {
        /**
         * There is one TextView per shown field, and onBindViewHolder writes to them on each bind.
         */
        public TextView
                serialNumber,
                name,
                relationship,
                sex,
                dob,
                maritalStatus,
                education,
                occupation,
                fatherName,
                motherName,
                censusHouseNo,
                passport,
                newCensusHouseholdNo,
                presentHouseNo,
                presentTownVillage,
                presentPincode,
                presentState,
                presentDistrict,
                presentTehsil,
                memberStatus,
                spouseName,
                birthCountry,
                birthState,
                birthDistrict,
                nationality,
                durationOfStay,
                permanentAddressLine1,
                permanentState,
                permanentDistrict,
                permanentTehsil,
                permanentAddressLine2,
                permanentPincode,
                permanentCountry,
                aadhaar,
                mobile, fDob, fBirthCountry, fBirthState, fBirthDistrict, mDob, mBirthCountry, mBirthState,
                mBirthDistrict, lastResidenceCountry, lastResidenceState, lastResidenceDistrict, voterId, pancard, drivingLicence;


        /**
         * This is the row wrapping the status label. It is hidden when the member status code has
         * no matching case.
         */
        public LinearLayout memberStatusLayout;
        public RadioButton availableRadio, migratedRadio, diedRadio;
        public ImageView editImage;
        /**
         * The constructor sets this to the enclosing adapter, the same object as
         * MemberAdapter.this.
         */
        public MemberAdapter adapter;

        /**
         * findViewById returns null for an id the layout lacks. The three radio buttons are used
         * straight away, so their ids must exist in member_details_adapter_layout or the
         * setOnCheckedChangeListener calls throw.
         */
        public MemberViewHolder(View convertView) {
            super(convertView);
            adapter = MemberAdapter.this;

            serialNumber = convertView.findViewById(R.id.textviewSerialNumber);
            name = convertView.findViewById(R.id.textviewName);
            relationship = convertView.findViewById(R.id.textviewRelationShip);
            sex = convertView.findViewById(R.id.textviewSex);
            dob = convertView.findViewById(R.id.textviewdob);
            maritalStatus = convertView.findViewById(R.id.textview_maritalStatus);
            education = convertView.findViewById(R.id.textview_education);
            occupation = convertView.findViewById(R.id.textview_occupation);
            fatherName = convertView.findViewById(R.id.textview_f_name);
            motherName = convertView.findViewById(R.id.textview_m_name);
            censusHouseNo = convertView.findViewById(R.id.textviewCensusHouseNo);
            passport = convertView.findViewById(R.id.textview_Passport);
            newCensusHouseholdNo = convertView.findViewById(R.id.textviewNewCensusHouseHoldNo);
            presentHouseNo = convertView.findViewById(R.id.textview_present_address_houseNo);
            presentTownVillage = convertView.findViewById(R.id.textview_present_address_town_village);
            presentPincode = convertView.findViewById(R.id.textview_present_address_pincode);
            presentState = convertView.findViewById(R.id.textview_present_address_state);
            presentDistrict = convertView.findViewById(R.id.textview_present_address_district);
            presentTehsil = convertView.findViewById(R.id.textview_present_address_tehsil);

            memberStatus = convertView.findViewById(R.id.textviewMemberStatus);
            memberStatusLayout = convertView.findViewById(R.id.llMemberStatus);


            spouseName = convertView.findViewById(R.id.textview_s_name);
            birthCountry = convertView.findViewById(R.id.textview_birth_place);
            birthState = convertView.findViewById(R.id.textview_birth_place2);
            birthDistrict = convertView.findViewById(R.id.textview_birth_place3);

            nationality = convertView.findViewById(R.id.textview_nationality);
            durationOfStay = convertView.findViewById(R.id.textview_duration_of_stay);
            permanentAddressLine1 = convertView.findViewById(R.id.textview_permanent_address);

            permanentState = convertView.findViewById(R.id.textview_permanent_address2);
            permanentDistrict = convertView.findViewById(R.id.textview_permanent_address3);
            permanentTehsil = convertView.findViewById(R.id.textview_permanent_address4);
            permanentAddressLine2 = convertView.findViewById(R.id.textview_permanent_address5);
            permanentPincode = convertView.findViewById(R.id.textview_permanent_address6);
            permanentCountry = convertView.findViewById(R.id.textview_permanent_address7);

            aadhaar = convertView.findViewById(R.id.textview_aadhaar);
            mobile = convertView.findViewById(R.id.textview_mobile);

            fDob = convertView.findViewById(R.id.textview_f_dob);
            fBirthCountry = convertView.findViewById(R.id.textview_f_birth_address);
            fBirthState = convertView.findViewById(R.id.textview_f_birth_address2);
            fBirthDistrict = convertView.findViewById(R.id.textview_f_birth_address3);

            mDob = convertView.findViewById(R.id.textview_m_dob);
            mBirthCountry = convertView.findViewById(R.id.textview_m_birth_address);
            mBirthState = convertView.findViewById(R.id.textview_m_birth_address2);
            mBirthDistrict = convertView.findViewById(R.id.textview_m_birth_address3);

            lastResidenceCountry = convertView.findViewById(R.id.textview_last_residence);
            lastResidenceState = convertView.findViewById(R.id.textview_last_residence2);
            lastResidenceDistrict = convertView.findViewById(R.id.textview_last_residence3);

            voterId = convertView.findViewById(R.id.textview_voterId);
            pancard = convertView.findViewById(R.id.textview_pancard);
            drivingLicence = convertView.findViewById(R.id.textview_driving_licence);


            RadioGroup radioGroup = convertView.findViewById(R.id.radiogroup);

            availableRadio = convertView.findViewById(R.id._radiobutton_member_available);
            migratedRadio = convertView.findViewById(R.id._radiobutton_member_migrated);
            diedRadio = convertView.findViewById(R.id._radiobutton_member_died);
            editImage = convertView.findViewById(R.id.imageview_edit_member);


            // A single MemberCheckedListener is built with this holder and the adapter, and only
            // the available button uses it.
            MemberCheckedListener memberCheckedListener = new MemberCheckedListener(this, MemberAdapter.this);
            availableRadio.setOnCheckedChangeListener(memberCheckedListener);
            // One AlertDialog is created per holder. The migrate and dead listeners both receive
            // this same dialog object.
            AlertDialog alert = new AlertDialog.Builder(MemberAdapter.this.context).create();

            MigrateCheckListener migrateCheckListener = new MigrateCheckListener(this, MemberAdapter.this, alert);
            migratedRadio.setOnCheckedChangeListener(migrateCheckListener);

            DeadCheckListener deadCheckListener = new DeadCheckListener(this, MemberAdapter.this, alert);
            diedRadio.setOnCheckedChangeListener(deadCheckListener);


        }

        /**
         * These static accessors return a given holder's views. They let code that holds only the
         * holder reach the edit icon and the migrated and died buttons.
         */
        public static ImageView getEditImage(MemberViewHolder holder) {
            return holder.editImage;
        }

        public static RadioButton getMigratedRadio(MemberViewHolder holder) {
            return holder.migratedRadio;
        }

        public static RadioButton getDiedRadio(MemberViewHolder holder) {
            return holder.diedRadio;
        }

    }


}
