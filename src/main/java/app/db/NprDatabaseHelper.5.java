package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import app.common.sql.SqlBatch;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;

// Updates household member, enumerator signature and respondent records, and rebuilds the
// household and member tables with their added columns.
public class NprDatabaseHelper extends SQLiteOpenHelper {

    public static NprDatabaseHelper instance;

    /**
     * Writes one member row, found by block, sub-EB number, household serial and member order. It
     * marks that row completed and sets extra40 to '1'. It then copies the present address to
     * every member of the household, updates the census numbers and household status, and closes
     * the database.
     */
    public synchronized void updateMemberDetails(Context context, String blockNo, String ebNumber,
                                                 String hhSlNo, String memberOrder, String autoImei,
                                                 Map<String, String> memberData, String memberStatus,
                                                 String hhStatus) {
        SQLiteDatabase database = getWritableDatabase();

        // Stored text is day first in 24-hour form, for example 05-03-2021 14:07:09, taken in the
        // device's default time zone.
        SimpleDateFormat mdyFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        Date date = Calendar.getInstance(TimeZone.getDefault()).getTime();
        String dateFormatted = mdyFormat.format(date);

        // Binding is by position: there are 55 placeholders, 51 in SET and 4 in WHERE, and
        // memberArgs must keep the same order. For example, PresentAddressSubDistrict is the 45th
        // value and lands in addressline3. slnomember is both set from MemberSrNo and matched
        // against memberOrder, so a differing MemberSrNo renumbers the row.
        String sqlTheme = "update npr_2021_hh_members_details set " +
                "slnomember = ?, " +
                "name = ?, " +
                "relname = ?, " +
                "birthnatname = ?, " +
                "genderid = ?, " +
                "mstatusid = ?, " +
                "dob = ?, " +
                "birthcountryname = ?, " +
                "birthstatename = ?, " +
                "birthdistrictname = ?, " +
                "eduname = ?, " +
                "occuname = ?, " +
                "paddress_country = ?, " +
                "paddress_state = ?, " +
                "paddress_district = ?, " +
                "paddress_tehsil = ?, " +
                "paddress_town = ?, " +
                "paddressline1 = ?, " +
                "ppincode = ?, " +
                "durationinyear = ?, " +
                "lastresidencycountry = ?, " +
                "lastresidencystate = ?, " +
                "lastresidencydistrict = ?, " +
                "fathernm = ?, " +
                "fatherdob = ?, " +
                "fatherbirthCountry = ?, " +
                "fatherbirthState = ?, " +
                "fatherbirthDistrict = ?, " +
                "mothernm = ?, " +
                "motherdob = ?, " +
                "motherbirthCountry = ?, " +
                "motherbirthstate = ?, " +
                "motherbirthdistrict = ?, " +
                "spousenm =?," +
                "aadhaar = ?, " +
                "mobile = ?, " +
                "voter_id = ?, " +
                "pancard = ?, " +
                "driving_licence = ?, " +
                "hh_status = ?," +
                "iscompleted_member = '1'," +
                "member_status =?," +
                "date_data_entered =?," +
                "addressline1 = ?, " +
                "addressline2 = ?, " +
                "addressline3 = ?, " +
                "addressline4 = ?, " +
                "addressline5 = ?, " +
                "pincode = ?, " +
                "census_household_no = ?," +
                "passport = ?, " +
                "census_house_no = ?, " +
                "extra40 ='1' where blockno =? AND subEBNumber =? AND slnohhd = ? AND slnomember =?";
        // Values are bound as text; missing map entries are stored as "null" as before
        Object[] memberArgs = {
                String.valueOf(memberData.get("MemberSrNo")),
                String.valueOf(memberData.get("MemberName")),
                String.valueOf(memberData.get("Relationship")),
                String.valueOf(memberData.get("Nationality")),
                String.valueOf(memberData.get("Gender")),
                String.valueOf(memberData.get("MaritalStatus")),
                String.valueOf(memberData.get("MemberDOB")),
                String.valueOf(memberData.get("MemberBirthCountry")),
                String.valueOf(memberData.get("MemberBirthState")),
                String.valueOf(memberData.get("MemberBirthDistrict")),
                String.valueOf(memberData.get("Education")),
                String.valueOf(memberData.get("Occupation")),
                String.valueOf(memberData.get("PermanentCountry")),
                String.valueOf(memberData.get("PermanentState")),
                String.valueOf(memberData.get("PermanentDistrict")),
                String.valueOf(memberData.get("PermanentSubDistrict")),
                String.valueOf(memberData.get("PermanentAddress1")),
                String.valueOf(memberData.get("PermanentAddress2")),
                String.valueOf(memberData.get("PermanentPinCode")),
                String.valueOf(memberData.get("SinceBirthDuration")),
                String.valueOf(memberData.get("LastResidenceCountry")),
                String.valueOf(memberData.get("LastResidenceState")),
                String.valueOf(memberData.get("LastResidenceDistrict")),
                String.valueOf(memberData.get("FatherName")),
                String.valueOf(memberData.get("FatherDob")),
                String.valueOf(memberData.get("FatherCountry")),
                String.valueOf(memberData.get("FatherState")),
                String.valueOf(memberData.get("FatherDistrict")),
                String.valueOf(memberData.get("MotherName")),
                String.valueOf(memberData.get("MotherDob")),
                String.valueOf(memberData.get("MotherCountry")),
                String.valueOf(memberData.get("MotherState")),
                String.valueOf(memberData.get("MotherDistrict")),
                String.valueOf(memberData.get("SpouseName")),
                String.valueOf(memberData.get("Aadhaar")),
                String.valueOf(memberData.get("Mobile")),
                String.valueOf(memberData.get("VoterID")),
                String.valueOf(memberData.get("PanCard")),
                String.valueOf(memberData.get("DL")),
                String.valueOf(hhStatus),
                String.valueOf(memberStatus),
                dateFormatted,
                String.valueOf(memberData.get("PresentAddress1")),
                String.valueOf(memberData.get("PresentAddress2")),
                String.valueOf(memberData.get("PresentAddressSubDistrict")),
                String.valueOf(memberData.get("PresentAddressDistrict")),
                String.valueOf(memberData.get("PresentAddressState")),
                String.valueOf(memberData.get("PresentAddressPincode")),
                String.valueOf(memberData.get("NewCensusHouseHoldNo")),
                String.valueOf(memberData.get("Passport")),
                String.valueOf(memberData.get("CensusHouseNo")),
                String.valueOf(blockNo),
                String.valueOf(ebNumber),
                String.valueOf(hhSlNo),
                String.valueOf(memberOrder)
        };
        database.execSQL(sqlTheme, memberArgs);
        // Only the statement text with its placeholders is logged, not the bound values.
        Log.e("update query", "-->" + sqlTheme);

        // This matches on slnohhd alone. Every member row with that household serial gets the same
        // present address, whatever its block or sub-EB number, including rows the first update
        // did not touch.
        String sqlThem = "UPDATE npr_2021_hh_members_details SET addressline1 =? ,addressline2 =? " +
                ", addressline3 =?, addressline4 =?, addressline5 =?, pincode =? WHERE slnohhd = ?";
        database.execSQL(sqlThem, new Object[]{
                String.valueOf(memberData.get("PresentAddress1")),
                String.valueOf(memberData.get("PresentAddress2")),
                String.valueOf(memberData.get("PresentAddressSubDistrict")),
                String.valueOf(memberData.get("PresentAddressDistrict")),
                String.valueOf(memberData.get("PresentAddressState")),
                String.valueOf(memberData.get("PresentAddressPincode")),
                String.valueOf(hhSlNo)
        });

        // The raw map values are passed here, so a missing key arrives as null rather than the
        // text "null" written by the updates above.
        updateCensusNumbers(hhSlNo, memberData.get("NewCensusHouseHoldNo"), memberData.get
                ("CensusHouseNo"));

        updateHouseholdStatus(blockNo, ebNumber, hhSlNo, hhStatus);
        // Closing comes last because the two calls above run first. A later getWritableDatabase
        // call opens the database again.
        database.close();
    }

    /**
     * Sets the signature on every EB_TABLE row whose eb_block_no equals the given block number.
     */
    public synchronized void updateEnumeratorSign(Context context, String blockNumbeer, byte[]
            enumSign) {
        SQLiteDatabase database = getWritableDatabase();
        String enumratorSignature = "UPDATE EB_TABLE SET enumerator_sign = ? WHERE eb_block_no =?";
        database.execSQL(enumratorSignature, new Object[]{String.valueOf(enumSign),
                String.valueOf(blockNumbeer)});

        database.close();
    }

    /**
     * The autoIMei argument is matched against slnohhd in every statement below. Only the row with
     * member number '001' gets document1, while the respondent serial, name and extra39 go to all
     * member rows of the household. The household row is then flagged as signed.
     */
    public synchronized void updateRespondentDetails(Context context, String autoIMei, byte[]
            respondentSign, String slnoRes, String resnm, String genderIdEnu) {
        SQLiteDatabase database = getWritableDatabase();
        // The comparison is on text, so the head member matches only if its slnomember is stored
        // exactly as '001'. A value of '1' or '01' would leave document1 unchanged.
        String respondentDoc = "UPDATE npr_2021_hh_members_details SET document1 = ? WHERE slnohhd =?" +
                " AND slnomember ='001'";
        database.execSQL(respondentDoc, new Object[]{String.valueOf(respondentSign),
                String.valueOf(autoIMei)});

        String respondentslno = "UPDATE npr_2021_hh_members_details SET slno_respondent =? WHERE " +
                "slnohhd =?";
        database.execSQL(respondentslno, new Object[]{String.valueOf(slnoRes),
                String.valueOf(autoIMei)});

        String respondentUpdatenm = "UPDATE npr_2021_hh_members_details SET name_respondent =? WHERE " +
                "slnohhd =?";
        database.execSQL(respondentUpdatenm, new Object[]{String.valueOf(resnm),
                String.valueOf(autoIMei)});

        // The gender value is written to extra39, not to genderid_enu.
        String respondentextra39 = "UPDATE npr_2021_hh_members_details SET extra39 =? WHERE slnohhd =?";
        database.execSQL(respondentextra39, new Object[]{String.valueOf(genderIdEnu),
                String.valueOf(autoIMei)});

        // The column name must be spelled exactly as it is added in rebuildTablesWithNewColumns,
        // or this statement fails.
        String respondentsignature = "UPDATE npr_2021_hh_details SET is_signtaure_updated='1' WHERE " +
                "slnohhd =?";
        database.execSQL(respondentsignature, new Object[]{String.valueOf(autoIMei)});

        database.close();
    }

    // Recreates the household and member tables from their temporary copies, adds the newer
    // member columns and resets the address fields.
    public final void rebuildTablesWithNewColumns(SQLiteDatabase database) {
        // Both tables must be absent beforehand, since CREATE TABLE has no IF NOT EXISTS, and both
        // temporary tables must exist. INSERT ... SELECT * copies by position, so each temporary
        // table must have exactly the columns of the CREATE statement, in the same order. For the
        // household table that is 12 columns. The newer columns are added only after the copy for
        // this reason. h_id and m_id are copied as they are, so AUTOINCREMENT continues after the
        // highest copied id. A duplicate slnohhd among the household rows makes the copy fail on
        // the unique constraint.
        SqlBatch.execAll(database,
                "CREATE TABLE npr_2021_hh_details(h_id INTEGER PRIMARY KEY AUTOINCREMENT, statecode TEXT, districtcode TEXT, tehsilcode TEXT, towncode TEXT, wardid TEXT, blockno TEXT,slnohhd TEXT unique,iscompleted_hh TEXT,subEBNumber TEXT, hhtin TEXT unique,hh_status TEXT)",
                "CREATE TABLE npr_2021_hh_members_details(m_id INTEGER PRIMARY KEY AUTOINCREMENT, slnohhd TEXT,tin TEXT, slnomember TEXT, name TEXT, relname TEXT, residentid TEXT, name_instateLanguage TEXT, is_started TEXT default ' ', genderid TEXT, dob TEXT,dob_type TEXT,age TEXT,mstatusid TEXT,eduname TEXT,occuname TEXT,fathercode TEXT,fathernm TEXT,fatherdob_type TEXT default ' ',fatherdob TEXT default ' ',hh_status TEXT default '0',fatherbirthCountry TEXT default ' ',fatherbirthState TEXT default '0',fatherbirthDistrict TEXT default '0',fatherbirthplace TEXT default ' ',mothercode TEXT,mothernm TEXT,motherdob TEXT,member_status TEXT default '0',motherdob_type TEXT,motherbirthCountry TEXT,motherbirthstate TEXT default '0',motherbirthdistrict TEXT default '0',motherbirthplace TEXT,spousecode TEXT,spousenm TEXT,spousedob TEXT,census_house_no TEXT default ' ',census_household_no TEXT default ' ',lastresidencycountry TEXT,lastresidencystate TEXT default '0',lastresidencydistrict TEXT default '0',spousebirthplace TEXT,birthaddress TEXT,birthvillagename TEXT,birthdistrictname TEXT,birthstatename TEXT,birthcountryname TEXT,birthnatname TEXT,addressline1 TEXT,addressline2 TEXT,addressline3 TEXT,addressline4 TEXT,addressline5 TEXT,pincode TEXT,durationinyear TEXT,paddressline1 TEXT,paddress_town TEXT,paddress_tehsil TEXT,paddress_district TEXT,paddress_state TEXT,ppincode TEXT,mobile TEXT,paddress_country TEXT,eid_available TEXT,aadhaar_not_available TEXT,aadhaar_not_enrolled TEXT,aadhaar TEXT,passport TEXT default ' ',voter_id TEXT,pancard TEXT,driving_licence TEXT,slno_respondent TEXT,name_respondent TEXT,phone_respondent TEXT,genderid_enu TEXT,document1 BLOB default ' ',document2 BLOB,document3 BLOB,document4 BLOB,available TEXT,migrated TEXT,died TEXT,uploaded_via TEXT,date_data_entered TEXT,iscompleted_member TEXT,latitude TEXT,longitude TEXT,imei TEXT,ipaddress TEXT,userId TEXT,blockno TEXT, subEBNumber TEXT default '00')",
                "INSERT INTO npr_2021_hh_members_details SELECT * FROM TEMP_TABLE_MEMBERS",
                "INSERT INTO npr_2021_hh_details SELECT * FROM TEMP_TABLE_HOUSEHOLD");
        // The temporary tables are dropped only after both copies, so their data is still there
        // while it is being read. is_signtaure_updated goes to both tables, but
        // updateRespondentDetails writes only the household one.
        SqlBatch.execAll(database, "drop TABLE if EXISTS TEMP_TABLE_MEMBERS", "drop TABLE if EXISTS TEMP_TABLE_HOUSEHOLD",
                "ALTER TABLE npr_2021_hh_details ADD COLUMN is_signtaure_updated TEXT  DEFAULT '0'",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN is_signtaure_updated TEXT  DEFAULT '0'");
        // SQLite fills every existing row with the DEFAULT of an added column, so the copied rows
        // get a single space here, not NULL. ADD COLUMN fails if the column already exists, so
        // these statements cannot run twice on the same table.
        SqlBatch.execAll(database, "ALTER TABLE npr_2021_hh_members_details ADD COLUMN formnumber TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN cont_formnumber TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN ration_card_no TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN meber_status_from_previous TEXT DEFAULT ' '");
        SqlBatch.execAll(database, "ALTER TABLE npr_2021_hh_members_details ADD COLUMN db_file_name TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN TIN_LL TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN namesl TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN name_on_cardsl TEXT DEFAULT ' '");
        SqlBatch.execAll(database, "ALTER TABLE npr_2021_hh_members_details ADD COLUMN relnamesl TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN edunamesl TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN occunamesl TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN fathernmsl TEXT DEFAULT ' '");
        SqlBatch.execAll(database, "ALTER TABLE npr_2021_hh_members_details ADD COLUMN mothernmsl TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN spousenmsl TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN villagenamesl TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN districtnamesl TEXT DEFAULT ' '");
        SqlBatch.execAll(database, "ALTER TABLE npr_2021_hh_members_details ADD COLUMN statenamesl TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN countrynamesl TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN natnamesl TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN addressline1sl TEXT DEFAULT ' '");
        SqlBatch.execAll(database, "ALTER TABLE npr_2021_hh_members_details ADD COLUMN addressline2sl TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN addressline3sl TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN addressline4sl TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN addressline5sl TEXT DEFAULT ' '");
        SqlBatch.execAll(database, "ALTER TABLE npr_2021_hh_members_details ADD COLUMN paddressline1sl TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN paddressline2sl TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN paddressline3sl TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN paddressline4sl TEXT DEFAULT ' '");
        SqlBatch.execAll(database, "ALTER TABLE npr_2021_hh_members_details ADD COLUMN paddressline5sl TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN name_respondentsl TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra1 TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra2 TEXT DEFAULT ' '");
        SqlBatch.execAll(database, "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra3 TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra4 TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra5 TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra6 TEXT DEFAULT ' '");
        SqlBatch.execAll(database, "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra7 TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra8 TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra9 TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra10 TEXT DEFAULT ' '");
        SqlBatch.execAll(database, "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra11 TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra12 TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra13 TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra14 TEXT DEFAULT ' '");
        SqlBatch.execAll(database, "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra15 TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra16 TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra17 TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra18 TEXT DEFAULT ' '");
        SqlBatch.execAll(database, "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra19 TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra20 TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra21 TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra22 TEXT DEFAULT ' '");
        SqlBatch.execAll(database, "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra23 TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra24 TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra25 TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra26 TEXT DEFAULT ' '");
        SqlBatch.execAll(database, "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra27 TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra28 TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra29 TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra30 TEXT DEFAULT ' '");
        SqlBatch.execAll(database, "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra31 TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra32 TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra33 TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra34 TEXT DEFAULT ' '");
        SqlBatch.execAll(database, "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra35 TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra36 TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra37 TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra38 TEXT DEFAULT ' '");
        // extra39 and extra40 must exist before updateRespondentDetails and updateMemberDetails
        // write to them.
        SqlBatch.execAll(database, "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra39 TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra40 TEXT DEFAULT ' '",
                "UPDATE npr_2021_hh_details SET hhtin= ' '", "UPDATE npr_2021_hh_details SET is_signtaure_updated= '0'");
        // This blanks the present address of every copied member to a single space.
        // updateMemberDetails writes it again per household.
        SqlBatch.execAll(database, "UPDATE npr_2021_hh_members_details SET addressline1= ' '",
                "UPDATE npr_2021_hh_members_details SET addressline2= ' '",
                "UPDATE npr_2021_hh_members_details SET addressline3= ' '",
                "UPDATE npr_2021_hh_members_details SET addressline4= ' '");
        // The column defaults apply only when an insert leaves a column out. SELECT * supplied
        // every column, so NULLs from the temporary table stayed NULL. Only those are set here,
        // and to an empty string rather than the single-space default.
        SqlBatch.execAll(database, "UPDATE npr_2021_hh_members_details SET addressline5= ' '",
                "UPDATE npr_2021_hh_members_details SET pincode= ' '",
                "UPDATE npr_2021_hh_members_details SET census_house_no= '' WHERE census_house_no is null",
                "UPDATE npr_2021_hh_members_details SET census_household_no= '' WHERE census_household_no is null");
    }
}
