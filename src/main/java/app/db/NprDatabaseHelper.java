/*
 * Stores the household and member records of an enumeration app in one SQLite file, alongside
 * lookup tables for states, districts, tehsils and countries and an EB_TABLE of enumeration
 * blocks. Most methods lock the helper, open the database through SQLiteOpenHelper, run one query
 * or a short run of updates, and close it before returning, so callers on different threads take
 * turns. The search methods read member rows by fixed column position, which depends on the member
 * column order that onCreate and rebuildTablesWithNewColumns both produce. The writers move
 * households and members through text status codes, and updateHouseholdStatus works out a
 * household's completion from its members' iscompleted_member values. onUpgrade rebuilds the two
 * main tables when a column is missing, then runs clean-up helpers that work on the upgrade's own
 * SQLiteDatabase rather than opening another.
 */
package app.db;

import android.app.ActivityManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import app.household.model.Attachment;
import app.household.model.CensusForm;
import app.household.model.EbLocation;
import app.household.model.HouseholdRecord;
import app.household.model.KeyValue;
import app.household.model.LabeledValue;
import app.household.model.MemberRecord;
import app.household.model.Option;
import app.util.UiHelper;

import india.orgi.npr.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

// Database helper for the census data: lookups for districts, states, household
// members and enumeration blocks.
public class NprDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Holds the full file path of the database. It is refreshed from context.getDatabasePath on
     * every getInstance call and stays "" until the first such call.
     */
    public static String databasePath = "";
    /**
     * Created once, from the application context, by getInstance. The synchronized blocks in this
     * class lock the helper object itself, so callers that share this instance are serialised.
     */
    public static NprDatabaseHelper instance;              // only one DB object
    /**
     * Replaced with the context passed to every getInstance call. onUpgrade reads it for shared
     * preferences and the activity service, so getInstance must have run before the first database
     * open that triggers an upgrade.
     */
    public static Context appContext;

    /**
     * Returns the districts of one state, ordered by districtName. The state code is bound as a ?
     * argument and compared as exact text, so '6' and '06' are different states, and an unknown
     * code gives an empty list.
     */
    public ArrayList<LabeledValue> getDistrictsByState(Context context, String stateCode) {
        ArrayList<LabeledValue> list = new ArrayList<LabeledValue>();

        // Holding the helper's lock keeps this open, query and close sequence from interleaving
        // with another thread closing the same shared connection.
        synchronized (this) {

            // SQLiteOpenHelper returns one cached SQLiteDatabase; because each method closes it at
            // the end, the next call reopens the file here.
            SQLiteDatabase db = this.getReadableDatabase();

            // The ? placeholder keeps the state code out of the SQL text, so quotes in the value
            // cannot change the statement.
            String selectQuery = "select DISTINCT * from district where statecode = ?  ORDER BY districtName ASC";
            Log.e("DistrictOnState query", "-->" + selectQuery);
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(stateCode)});
            // On an empty result, moveToFirst leaves the cursor after the last row and the count
            // test below skips the loop, so the method returns an empty list instead of failing.
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                while (!cursor.isAfterLast()) {
                    LabeledValue data = new LabeledValue();
                    // Columns read without keeping their values
                    cursor.getInt(0);
                    // Fields are read by position, so they follow the district table's column
                    // order. Reordering that table changes what lands in value, districtCode and detail.
                    data.value = cursor.getString(1);
                    // With the district table as onCreate defines it (districtId, statecode,
                    // districtcode, districtName, then the two language names), index 1 is
                    // statecode, 2 is districtcode and 3 is districtName. So value carries the
                    // state code and detail carries the district name.
                    data.districtCode = cursor.getString(2);
                    data.detail = cursor.getString(3);
                    cursor.getString(4);
                    cursor.getString(5);
                    list.add(data);
                    cursor.moveToNext();
                }
            }
            // The cursor is closed before the database so its window is released while the
            // connection is still open.
            cursor.close();
            db.close();

        }
        return list;
    }

    /**
     * Finds member rows by block, sub-EB and household number using substring matching, plus an
     * exact member serial. Each of the first three values is wrapped in % on both sides, so
     * blockNo '12' also matches '0012' or '1203', and a % or _ inside a value acts as a wildcard.
     * slnomember uses plain = with no collation, so '1' does not match '001'.
     */
    public ArrayList<CensusForm> getMembersByFilters(Context context, String blockNo, String subEBNumber, String slnoHhd, String slnoMember) {

        ArrayList<CensusForm> censusList = new ArrayList<CensusForm>();

        synchronized (this) {

            SQLiteDatabase db = this.getReadableDatabase();

            String selectQuery = "select DISTINCT  * from npr_2021_hh_members_details where blockno LIKE ? COLLATE NOCASE " +
                    "AND subEBNumber LIKE ? COLLATE NOCASE " +
                    "AND slnohhd LIKE ? COLLATE NOCASE " +
                    "AND slnomember = ?";
            Log.e("query", "-->" + selectQuery);
            // The four arguments are bound in the order of the four ? marks. String.valueOf on a
            // null serial yields the text "null", and a null blockNo becomes the pattern '%null%'.
            Cursor cursor = db.rawQuery(selectQuery, new String[]{
                    "%" + blockNo + "%",
                    "%" + subEBNumber + "%",
                    "%" + slnoHhd + "%",
                    String.valueOf(slnoMember)});
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                while (!cursor.isAfterLast()) {
                    // Positions follow the member table layout shared by onCreate and
                    // rebuildTablesWithNewColumns: 1 slnohhd, 3 slnomember, 4 name, 5 relname, 9
                    // genderid, 10 dob, 13 mstatusid, 20 the member row's own hh_status, 28
                    // member_status, 38 census_household_no, 91 blockno and 92 subEBNumber.
                    CensusForm data = new CensusForm();
                    cursor.getInt(0);
                    data.householdNo = cursor.getString(1);
                    cursor.getString(2);
                    data.memberSrNo = cursor.getString(3);
                    cursor.getString(80);
                    cursor.getString(81);
                    cursor.getString(82);
                    data.memberName = cursor.getString(4);
                    cursor.getString(6);
                    data.relationship = cursor.getString(5);
                    data.gender = cursor.getString(9);
                    data.memberDob = cursor.getString(10);
                    cursor.getString(11);
                    cursor.getString(12);
                    data.maritalStatus = cursor.getString(13);
                    data.education = cursor.getString(14);
                    data.occupation = cursor.getString(15);
                    data.fatherName = cursor.getString(17);
                    cursor.getString(18);
                    data.fatherDob = cursor.getString(19);
                    // householdFlag receives hh_status at index 20 as stored on the member row.
                    // The household status writers copy their value onto member rows as well as
                    // onto the household row.
                    data.householdFlag = cursor.getString(20);
                    data.fatherCountry = cursor.getString(21);
                    data.fatherState = cursor.getString(22);
                    data.fatherDistrict = cursor.getString(23);
                    cursor.getString(24);
                    data.motherName = cursor.getString(26);
                    data.motherDob = cursor.getString(27);
                    data.memberStatus = cursor.getString(28);
                    data.motherCountry = cursor.getString(30);
                    data.motherState = cursor.getString(31);
                    data.motherDistrict = cursor.getString(32);
                    cursor.getString(33);
                    data.spouseName = cursor.getString(35);
                    // Index 38 is census_household_no. The neighbouring census_house_no at index
                    // 37 is read by name a little further down.
                    data.newCensusHouseholdNo = cursor.getString(38);
                    data.lastResidenceCountry = cursor.getString(39);
                    data.lastResidenceState = cursor.getString(40);
                    data.lastResidenceDistrict = cursor.getString(41);
                    cursor.getString(43);
                    cursor.getString(44);
                    data.birthDistrict = cursor.getString(45);
                    data.birthState = cursor.getString(46);
                    data.birthCountry = cursor.getString(47);
                    data.nationality = cursor.getString(48);
                    data.presentAddress1 = cursor.getString(49);
                    data.presentAddress2 = cursor.getString(50);
                    data.presentAddressSubDistrict = cursor.getString(51);
                    data.presentAddressDistrict = cursor.getString(52);
                    data.presentAddressState = cursor.getString(53);
                    data.presentAddressPincode = cursor.getString(54);
                    // sinceBirthDuration comes from durationinyear at index 55. The six
                    // present-address fields just above come from addressline1 to addressline5 and
                    // pincode at 49 to 54.
                    data.sinceBirthDuration = cursor.getString(55);
                    data.permanentAddress1 = cursor.getString(56);
                    data.permanentAddress2 = cursor.getString(57);
                    data.permanentSubDistrict = cursor.getString(58);
                    data.permanentDistrict = cursor.getString(59);
                    data.permanentState = cursor.getString(60);
                    data.permanentPinCode = cursor.getString(61);
                    data.mobile = cursor.getString(62);
                    data.permanentCountry = cursor.getString(63);
                    // Indices 67 to 71 hold aadhaar, passport, voter_id, pancard and
                    // driving_licence, in that order.
                    data.aadhaar = cursor.getString(67);
                    // This one field is looked up by name, so it follows census_house_no wherever
                    // that column sits. The result set must contain the column; getColumnIndex
                    // returns -1 otherwise and the read then fails.
                    data.censusHouseNo = cursor.getString(cursor.getColumnIndex("census_house_no"));
                    data.passport = cursor.getString(68);
                    data.voterId = cursor.getString(69);
                    data.panCard = cursor.getString(70);
                    data.dl = cursor.getString(71);
                    cursor.getString(72);
                    cursor.getString(73);
                    cursor.getString(74);
                    // blockNo and subEbNo come from fixed positions 91 and 92. They shift if any
                    // earlier column is added or removed.
                    data.blockNo = cursor.getString(91);
                    data.subEbNo = cursor.getString(92);
                    // Rows arrive in whatever order SQLite returns them, since this query has no
                    // ORDER BY.
                    censusList.add(data);
                    cursor.moveToNext();
                }
            }
            cursor.close();
            db.close();
        }
        return censusList;

    }


    /**
     * Lists every state ordered by stateName. In the state table from onCreate (stateId,
     * statecode, stateName, then two language names), key receives statecode from index 1 and
     * value receives stateName from index 2.
     */
    public ArrayList<KeyValue> getStates(Context context) {

        ArrayList<KeyValue> estateList = new ArrayList<KeyValue>();
        synchronized (this) {
            SQLiteDatabase db = this.getReadableDatabase();

            String selectQuery = "select DISTINCT * from state  ORDER BY stateName ASC";
            Cursor cursor = db.rawQuery(selectQuery, null);
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                while (!cursor.isAfterLast()) {
                    KeyValue data = new KeyValue();
                    cursor.getInt(0);
                    data.key = cursor.getString(1);
                    data.value = cursor.getString(2);
                    cursor.getString(3);
                    cursor.getString(4);
                    estateList.add(data);
                    cursor.moveToNext();
                }
            }

            cursor.close();
            db.close();
        }
        return estateList;
    }

    /**
     * Returns one record per household head (slnomember '001') joined to its household row, for
     * households whose iscompleted_hh is neither '0' nor '1', ordered by slnohhd. A household with
     * NULL iscompleted_hh is dropped too, because != against NULL is never true. Households
     * missing a '001' member row do not appear at all.
     */
    public ArrayList<HouseholdRecord> getViewEditRecords(Context context, String hhTable, String memberTable) {

        ArrayList<HouseholdRecord> list = new ArrayList<>();

        synchronized (this) {

            SQLiteDatabase db = this.getReadableDatabase();

            // Table names cannot be bound as ? parameters, so memberTable and hhTable go into
            // the SQL text as given. With SELECT * over two tables, memberTable's columns come first
            // and hhTable's follow, so every fixed index below depends on how many columns
            // memberTable has.
            String selectQuery = "SELECT DISTINCT * " +
                    "FROM " + memberTable + " as a ," + hhTable + " as b " +
                    "WHERE b.slnohhd = a.slnohhd and (a.slnomember = '001') AND b.iscompleted_hh !='0' AND b.iscompleted_hh !='1' " +
                    "ORDER BY a.slnohhd ASC";

            Log.e("ViewEdit", "Query" + selectQuery);

            // No ? arguments are used, so null is passed as the argument array.
            Cursor cursor = db.rawQuery(selectQuery, null);
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                while (!cursor.isAfterLast()) {
                    HouseholdRecord data = new HouseholdRecord();

                    // All indices below 93 fall inside memberTable's part of the joined row, so
                    // they read the head's member columns; the status at 20 is the member row's
                    // hh_status, not the household row's.
                    data.householdNo = cursor.getString(1);
                    data.headName = cursor.getString(4);
                    cursor.getString(9);
                    data.dob = cursor.getString(10);
                    String maritalStatus = cursor.getString(13);
                    // Column 20 feeds both the icon and status, so the two always agree for a
                    // row.
                    data.statusIcon = getStatusIconRes(cursor.getString(20));
                    data.status = cursor.getString(20);
                    String memberStatus = cursor.getString(28);
                    data.newHouseholdNo = cursor.getString(38);

                    String presentAddress1 = cursor.getString(49);
                    String presentAddress2 = cursor.getString(50);
                    String presentAddressSubDistrict = cursor.getString(51);
                    String presentAddressDistrict = cursor.getString(52);
                    String presentAddressState = cursor.getString(53);
                    String presentAddressPincode = cursor.getString(54);

                    getHouseholdMembers(cursor.getString(1));
                    data.blockNo = cursor.getString(91);
                    data.subEbNo = cursor.getString(92);
                    // isCompletedMember holds the head's own iscompleted_member from index 85, not
                    // a value computed over the household.
                    data.isCompletedMember = cursor.getString(85);
                    list.add(data);
                    cursor.moveToNext();
                }
            }
            cursor.close();
            db.close();
        }

        return list;
    }

    /**
     * Finds heads of households outside iscompleted_hh '2' and '3' whose own aadhaar contains the
     * query text. The inner query collects the tin of each matching '001' row, and the outer query
     * returns the member rows carrying those tins, ordered by slnohhd. Because the inner WHERE
     * tests a household column, the LEFT OUTER JOIN acts as an inner join: a member with no
     * household row has NULL iscompleted_hh and is dropped.
     */
    public ArrayList<HouseholdRecord> getMembersByAadhaar(Context context, String query) {
        ArrayList<HouseholdRecord> list = new ArrayList<HouseholdRecord>();

        synchronized (this) {

            SQLiteDatabase db = this.getReadableDatabase();

            String selectQuery = "SELECT DISTINCT * FROM npr_2021_hh_members_details WHERE tin in ( SELECT DISTINCT npr_2021_hh_members_details.tin FROM npr_2021_hh_members_details LEFT OUTER JOIN npr_2021_hh_details on npr_2021_hh_members_details.slnohhd = npr_2021_hh_details.slnohhd WHERE (npr_2021_hh_members_details.slnomember  ='001' ) AND npr_2021_hh_details.iscompleted_hh != '2' AND  npr_2021_hh_details.iscompleted_hh !='3' AND aadhaar LIKE ?) order by  slnohhd ASC ";
            Log.e("query", "-->" + selectQuery);
            // The query is wrapped in %...%, so '1234' matches any aadhaar containing those digits
            // anywhere. An empty query becomes '%%' and matches every non-NULL aadhaar of an
            // eligible head.
            Cursor cursor = db.rawQuery(selectQuery, new String[]{"%" + query + "%"});
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                while (!cursor.isAfterLast()) {
                    HouseholdRecord data = new HouseholdRecord();

                    // The mapping matches the other head searches: 1 slnohhd, 4 name, 10 dob, 20
                    // hh_status, 38 census_household_no, 85 iscompleted_member, 91 blockno and 92
                    // subEBNumber.
                    data.householdNo = cursor.getString(1);
                    data.headName = cursor.getString(4);
                    cursor.getString(9);
                    data.dob = cursor.getString(10);
                    String maritalStatus = cursor.getString(13);
                    // statusIcon is not set in this method, unlike in the completed searches and
                    // getViewEditRecords.
                    data.status = cursor.getString(20);
                    String memberStatus = cursor.getString(28);
                    data.newHouseholdNo = cursor.getString(38);

                    String presentAddress1 = cursor.getString(49);
                    String presentAddress2 = cursor.getString(50);
                    String presentAddressSubDistrict = cursor.getString(51);
                    String presentAddressDistrict = cursor.getString(52);
                    String presentAddressState = cursor.getString(53);
                    String presentAddressPincode = cursor.getString(54);

                    data.blockNo = cursor.getString(91);
                    data.subEbNo = cursor.getString(92);
                    data.isCompletedMember = cursor.getString(85);

                    list.add(data);
                    cursor.moveToNext();
                }
            }
            cursor.close();
            db.close();
        }

        return list;
    }

    /**
     * Counterpart of getMembersByAadhaar for households at iscompleted_hh '2' or '3', using the
     * same tin sub-query and substring match on the head's aadhaar. Here each record also gets a
     * status icon derived from the head row's hh_status.
     */
    public ArrayList<HouseholdRecord> getCompletedMembersByAadhaar(Context context, String query) {
        ArrayList<HouseholdRecord> list = new ArrayList<HouseholdRecord>();
        synchronized (this) {

            SQLiteDatabase db = this.getReadableDatabase();

            String selectQuery = "SELECT DISTINCT * FROM npr_2021_hh_members_details WHERE tin in ( SELECT DISTINCT npr_2021_hh_members_details.tin FROM npr_2021_hh_members_details LEFT OUTER JOIN npr_2021_hh_details on npr_2021_hh_members_details.slnohhd = npr_2021_hh_details.slnohhd WHERE ( (npr_2021_hh_details.iscompleted_hh='2' OR npr_2021_hh_details.iscompleted_hh='3' ) AND (npr_2021_hh_members_details.slnomember ='001') AND aadhaar LIKE ?) ) order by  slnohhd ASC ";
            Log.e("query", "-->" + selectQuery);
            Cursor cursor = db.rawQuery(selectQuery, new String[]{"%" + query + "%"});
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                while (!cursor.isAfterLast()) {
                    HouseholdRecord data = new HouseholdRecord();

                    data.householdNo = cursor.getString(1);
                    data.headName = cursor.getString(4);
                    cursor.getString(9);
                    data.dob = cursor.getString(10);
                    String maritalStatus = cursor.getString(13);
                    // getStatusIconRes maps '2', '3' and '4' to their icons and everything else to
                    // the blank drawable. It calls equalsIgnoreCase on the value, so a NULL
                    // hh_status in column 20 cannot pass through it.
                    data.statusIcon = getStatusIconRes(cursor.getString(20));
                    data.status = cursor.getString(20);
                    String memberStatus = cursor.getString(28);
                    data.newHouseholdNo = cursor.getString(38);

                    String presentAddress1 = cursor.getString(49);
                    String presentAddress2 = cursor.getString(50);
                    String presentAddressSubDistrict = cursor.getString(51);
                    String presentAddressDistrict = cursor.getString(52);
                    String presentAddressState = cursor.getString(53);
                    String presentAddressPincode = cursor.getString(54);


                    data.blockNo = cursor.getString(91);
                    data.subEbNo = cursor.getString(92);
                    data.isCompletedMember = cursor.getString(85);

                    getHouseholdMembers(cursor.getString(1));

                    list.add(data);
                    cursor.moveToNext();
                }
            }
            cursor.close();
            db.close();
        }
        return list;
    }

    /**
     * Same shape as getCompletedMembersByAadhaar but tests the head's dob column. dob is whatever
     * text the form saved, so the match is textual: a query of '1985' finds any stored date string
     * containing those four characters, whatever its layout.
     */
    public ArrayList<HouseholdRecord> getCompletedMembersByDob(Context context, String query) {
        ArrayList<HouseholdRecord> list = new ArrayList<HouseholdRecord>();
        synchronized (this) {
            SQLiteDatabase db = this.getReadableDatabase();

            String selectQuery = "SELECT DISTINCT * FROM npr_2021_hh_members_details WHERE tin in ( SELECT DISTINCT npr_2021_hh_members_details.tin FROM npr_2021_hh_members_details LEFT OUTER JOIN npr_2021_hh_details on npr_2021_hh_members_details.slnohhd = npr_2021_hh_details.slnohhd WHERE ( (npr_2021_hh_details.iscompleted_hh='2' OR npr_2021_hh_details.iscompleted_hh='3' ) AND (npr_2021_hh_members_details.slnomember ='001') AND dob LIKE ?) ) order by  slnohhd ASC ";
            Log.e("query", "-->" + selectQuery);
            Cursor cursor = db.rawQuery(selectQuery, new String[]{"%" + query + "%"});
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                while (!cursor.isAfterLast()) {
                    HouseholdRecord data = new HouseholdRecord();
                    data.householdNo = cursor.getString(1);
                    data.headName = cursor.getString(4);
                    cursor.getString(9);
                    data.dob = cursor.getString(10);
                    String maritalStatus = cursor.getString(13);
                    data.statusIcon = getStatusIconRes(cursor.getString(20));
                    data.status = cursor.getString(20);
                    String memberStatus = cursor.getString(28);
                    data.newHouseholdNo = cursor.getString(38);

                    String presentAddress1 = cursor.getString(49);
                    String presentAddress2 = cursor.getString(50);
                    String presentAddressSubDistrict = cursor.getString(51);
                    String presentAddressDistrict = cursor.getString(52);
                    String presentAddressState = cursor.getString(53);
                    String presentAddressPincode = cursor.getString(54);


                    data.blockNo = cursor.getString(91);
                    data.subEbNo = cursor.getString(92);
                    data.isCompletedMember = cursor.getString(85);

                    getHouseholdMembers(cursor.getString(1));
                    list.add(data);
                    cursor.moveToNext();
                }
            }
            cursor.close();
            db.close();
        }
        return list;
    }


    /**
     * Head search by name for households outside iscompleted_hh '2' and '3'. Only the '001' row's
     * name is tested here; searchPendingMembersByName instead matches any member's name and then
     * returns the head.
     */
    public ArrayList<HouseholdRecord> getMembersByName(Context context, String query) {
        ArrayList<HouseholdRecord> list = new ArrayList<HouseholdRecord>();
        synchronized (this) {

            SQLiteDatabase db = this.getReadableDatabase();

            String selectQuery = "SELECT DISTINCT * FROM npr_2021_hh_members_details WHERE tin in ( SELECT DISTINCT npr_2021_hh_members_details.tin FROM npr_2021_hh_members_details LEFT OUTER JOIN npr_2021_hh_details on npr_2021_hh_members_details.slnohhd = npr_2021_hh_details.slnohhd WHERE (npr_2021_hh_members_details.slnomember  ='001' ) AND npr_2021_hh_details.iscompleted_hh != '2' AND  npr_2021_hh_details.iscompleted_hh !='3' AND name LIKE ?) order by  slnohhd ASC ";
            Log.e("query", "-->" + selectQuery);
            // The name is wrapped in %, so 'ram' also finds 'Ramesh'. SQLite's LIKE ignores ASCII
            // case, so 'RAM' finds the same rows.
            Cursor cursor = db.rawQuery(selectQuery, new String[]{"%" + query + "%"});
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                while (!cursor.isAfterLast()) {
                    HouseholdRecord data = new HouseholdRecord();

                    data.householdNo = cursor.getString(1);
                    data.headName = cursor.getString(4);
                    cursor.getString(9);
                    data.dob = cursor.getString(10);
                    String maritalStatus = cursor.getString(13);
                    data.status = cursor.getString(20);
                    String memberStatus = cursor.getString(28);
                    data.newHouseholdNo = cursor.getString(38);

                    String presentAddress1 = cursor.getString(49);
                    String presentAddress2 = cursor.getString(50);
                    String presentAddressSubDistrict = cursor.getString(51);
                    String presentAddressDistrict = cursor.getString(52);
                    String presentAddressState = cursor.getString(53);
                    String presentAddressPincode = cursor.getString(54);

                    data.blockNo = cursor.getString(91);
                    data.subEbNo = cursor.getString(92);
                    data.isCompletedMember = cursor.getString(85);

                    list.add(data);
                    cursor.moveToNext();
                }
            }
            cursor.close();
            db.close();
        }
        return list;
    }

    /**
     * Lists each distinct combination of state, district, tehsil, town, ward, block and sub-EB
     * found in the household table, one EbLocation per combination. Two households differing in
     * any of the seven codes give two entries, and the order is whatever SQLite returns, since
     * there is no ORDER BY.
     */
    public List<EbLocation> getEbData(Context context) {

        List<EbLocation> tupleList = new ArrayList<EbLocation>();
        synchronized (this) {
            SQLiteDatabase db = this.getReadableDatabase();
            String selectQuery = "SELECT DISTINCT statecode , districtcode , tehsilcode , towncode , wardid , blockno , subEBNumber FROM npr_2021_hh_details";
            Log.e("eb data", "-->" + selectQuery);
            Cursor tupleCursor = db.rawQuery(selectQuery, null);
            tupleCursor.moveToFirst();
            if (tupleCursor.getCount() > 0) {
                while (!tupleCursor.isAfterLast()) {
                    // Logs the state code of each row before it is copied.
                    Log.e("cursor 0", "-->" + tupleCursor.getString(0));
                    EbLocation ebData = new EbLocation();
                    ebData.stateCode = tupleCursor.getString(0);
                    ebData.districtCode = tupleCursor.getString(1);
                    ebData.tehsilCode = tupleCursor.getString(2);
                    ebData.townCode = tupleCursor.getString(3);
                    ebData.wardId = tupleCursor.getString(4);
                    ebData.blockNo = tupleCursor.getString(5);
                    ebData.subEbNo = tupleCursor.getString(6);
                    tupleList.add(ebData);
                    tupleCursor.moveToNext();

                }
            }

            tupleCursor.close();
            db.close();

            // The return sits inside the synchronized block, after both closes, so the lock is
            // released only once the connection is closed.
            return tupleList;
        }

    }


    /**
     * Like getMembersByName but tests the head's mobile column. A partial number such as '98765'
     * matches any stored mobile that contains it.
     */
    public ArrayList<HouseholdRecord> getMembersByMobile(Context context, String query) {
        ArrayList<HouseholdRecord> list = new ArrayList<HouseholdRecord>();
        synchronized (this) {
            SQLiteDatabase db = this.getReadableDatabase();

            String selectQuery = "SELECT DISTINCT * FROM npr_2021_hh_members_details WHERE tin in ( SELECT DISTINCT npr_2021_hh_members_details.tin FROM npr_2021_hh_members_details LEFT OUTER JOIN npr_2021_hh_details on npr_2021_hh_members_details.slnohhd = npr_2021_hh_details.slnohhd WHERE (npr_2021_hh_members_details.slnomember ='001' ) AND npr_2021_hh_details.iscompleted_hh != '2' AND  npr_2021_hh_details.iscompleted_hh !='3' AND mobile LIKE ?) order by  slnohhd ASC ";
            Log.e("query", "-->" + selectQuery);
            Cursor cursor = db.rawQuery(selectQuery, new String[]{"%" + query + "%"});
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                while (!cursor.isAfterLast()) {
                    HouseholdRecord data = new HouseholdRecord();

                    data.householdNo = cursor.getString(1);
                    data.headName = cursor.getString(4);
                    cursor.getString(9);
                    data.dob = cursor.getString(10);
                    String maritalStatus = cursor.getString(13);
                    data.status = cursor.getString(20);
                    String memberStatus = cursor.getString(28);
                    data.newHouseholdNo = cursor.getString(38);

                    String presentAddress1 = cursor.getString(49);
                    String presentAddress2 = cursor.getString(50);
                    String presentAddressSubDistrict = cursor.getString(51);
                    String presentAddressDistrict = cursor.getString(52);
                    String presentAddressState = cursor.getString(53);
                    String presentAddressPincode = cursor.getString(54);

                    data.blockNo = cursor.getString(91);
                    data.subEbNo = cursor.getString(92);
                    data.isCompletedMember = cursor.getString(85);

                    list.add(data);
                    cursor.moveToNext();
                }
            }
            cursor.close();
            db.close();
        }
        return list;
    }

    /**
     * Every household head whose household is not at iscompleted_hh '2' or '3', ordered by
     * slnohhd. Rows with NULL iscompleted_hh drop out through the != tests. A household at a value
     * outside '0' to '3' appears both here and in getCompletedHouseholds, whose filter only
     * excludes '0' and '1'.
     */
    public ArrayList<HouseholdRecord> getPendingMembers(Context context) {
        ArrayList<HouseholdRecord> list = new ArrayList<HouseholdRecord>();
        synchronized (this) {
            SQLiteDatabase db = this.getReadableDatabase();

            // Here the member table is alias a and is listed first. Index 0 onward are member
            // columns and the household columns follow, the same table order as in
            // getViewEditRecords.
            String selectQuery = "SELECT DISTINCT * FROM npr_2021_hh_members_details as a ,npr_2021_hh_details as b WHERE b.slnohhd = a.slnohhd and (a.slnomember = '001') AND b.iscompleted_hh !='2' AND b.iscompleted_hh!='3' ORDER BY a.slnohhd ASC";
            Cursor cursor = db.rawQuery(selectQuery, null);
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                while (!cursor.isAfterLast()) {
                    HouseholdRecord data = new HouseholdRecord();

                    data.householdNo = cursor.getString(1);
                    data.headName = cursor.getString(4);
                    cursor.getString(9);
                    data.dob = cursor.getString(10);
                    String maritalStatus = cursor.getString(13);
                    // status is the head row's hh_status; unlike the completed searches, no icon
                    // is chosen for it here.
                    data.status = cursor.getString(20);
                    String memberStatus = cursor.getString(28);
                    data.newHouseholdNo = cursor.getString(38);

                    String presentAddress1 = cursor.getString(49);
                    String presentAddress2 = cursor.getString(50);
                    String presentAddressSubDistrict = cursor.getString(51);
                    String presentAddressDistrict = cursor.getString(52);
                    String presentAddressState = cursor.getString(53);
                    String presentAddressPincode = cursor.getString(54);

                    // Column 85 is not read in this method, so records from getPendingMembers
                    // leave isCompletedMember unset.
                    getHouseholdMembers(cursor.getString(1));
                    data.blockNo = cursor.getString(91);
                    data.subEbNo = cursor.getString(92);

                    list.add(data);
                    cursor.moveToNext();
                }
            }
            cursor.close();
            db.close();
        }
        return list;
    }

    public static String selectedValue = "";

    /**
     * Finds households outside iscompleted_hh '2' and '3' where any member's name contains the
     * text, and returns each such household's head row. The inner query yields one slnohhd per
     * matching member; joining it back keeps only '001' rows. Two matches in one household produce
     * identical joined rows, which DISTINCT merges. A household with no '001' row never appears,
     * even when a member matches.
     */
    public ArrayList<HouseholdRecord> searchPendingMembersByName(Context context, String name) {
        synchronized (this) {
            SQLiteDatabase db = this.getReadableDatabase();
            String selectQuery = "SELECT DISTINCT * FROM npr_2021_hh_members_details INNER JOIN ( SELECT npr_2021_hh_members_details.slnohhd FROM npr_2021_hh_members_details INNER JOIN npr_2021_hh_details WHERE npr_2021_hh_members_details.slnohhd = npr_2021_hh_details.slnohhd AND npr_2021_hh_details.iscompleted_hh NOT IN ('2','3') AND npr_2021_hh_members_details.name LIKE ? ) as c on npr_2021_hh_members_details.slnohhd = c.slnohhd WHERE npr_2021_hh_members_details.slnomember = '001'";
            Log.e("query name", "-->" + selectQuery);
            ArrayList<HouseholdRecord> arrayList = new ArrayList<>();
            // Only one ? exists, inside the sub-query, so the single wrapped name is the only
            // argument.
            Cursor cursor = db.rawQuery(selectQuery, new String[]{"%" + name + "%"});
            cursor.moveToFirst();
            // The count is kept in a local before the test; an empty result returns an empty list.
            int count = cursor.getCount();
            if (count > 0) {
                while (!cursor.isAfterLast()) {
                    HouseholdRecord data = new HouseholdRecord();
                    // All positions index the member table's columns in table order, ahead of the
                    // joined slnohhd. Reordering columns in rebuildTablesWithNewColumns shifts every one of these
                    // reads. The discarded reads still need those positions to exist.
                    data.householdNo = cursor.getString(1);
                    data.headName = cursor.getString(4);
                    cursor.getString(9);
                    data.dob =  cursor.getString(10);
                    cursor.getString(13);
                    cursor.getString(49);
                    cursor.getString(50);
                    cursor.getString(51);
                    cursor.getString(52);
                    cursor.getString(53);
                    data.status = cursor.getString(20);
                    cursor.getString(28);
                    data.newHouseholdNo = cursor.getString(38);
                    cursor.getString(54);
                    // blockNo and subEbNo come from the head row's own blockno and subEBNumber,
                    // not from the household table.
                    data.blockNo =  cursor.getString(91);
                    data.subEbNo = cursor.getString(92);
                    data.isCompletedMember = cursor.getString(85);
                    arrayList.add(data);
                    cursor.moveToNext();
                }
            }
            cursor.close();
            db.close();
            return arrayList;
        }
    }
    /**
     * Returns the head row, with status text and icon, of each household outside iscompleted_hh
     * '0' and '1' in which any member's name contains the text. As in the pending version, several
     * matching members in one household collapse into one row through DISTINCT.
     */
    public ArrayList<HouseholdRecord> searchCompletedMembersByName(Context context, String name) {
        synchronized (this) {
            SQLiteDatabase db = getReadableDatabase();
            // This is the complement of searchPendingMembersByName: households in state '0' or '1' are
            // excluded instead of '2' or '3'. NULL states are still excluded.
            String selectQuery = "SELECT DISTINCT * FROM npr_2021_hh_members_details INNER JOIN ( SELECT npr_2021_hh_members_details.slnohhd FROM npr_2021_hh_members_details INNER JOIN npr_2021_hh_details WHERE npr_2021_hh_members_details.slnohhd = npr_2021_hh_details.slnohhd AND npr_2021_hh_details.iscompleted_hh NOT IN ('0','1') AND npr_2021_hh_members_details.name LIKE ? ) as c on npr_2021_hh_members_details.slnohhd = c.slnohhd WHERE npr_2021_hh_members_details.slnomember = '001'";
            Log.e("query name", "-->" + selectQuery);
            ArrayList<HouseholdRecord> arrayList = new ArrayList<>();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{"%" + name + "%"});
            cursor.moveToFirst();
            int count = cursor.getCount();
            if (count > 0) {
                while (!cursor.isAfterLast()) {
                    HouseholdRecord data = new HouseholdRecord();
                    data.householdNo =   cursor.getString(1);
                    data.headName = cursor.getString(4);
                    cursor.getString(9);
                    data.dob = cursor.getString(10);
                    cursor.getString(13);
                    // Column 20 feeds both the status text and its icon.
                    String hhdStatus = cursor.getString(20);
                    data.status =  hhdStatus;
                    // The icon is derived from the same string stored in status, so for a non-NULL
                    // value the two always describe the same code.
                    data.statusIcon = getStatusIconRes(hhdStatus);
                    cursor.getString(28);
                    data.newHouseholdNo =  cursor.getString(38);
                    cursor.getString(49);
                    cursor.getString(50);
                    cursor.getString(51);
                    cursor.getString(52);
                    cursor.getString(53);
                    cursor.getString(54);
                     data.blockNo =  cursor.getString(91);
                    data.subEbNo = cursor.getString(92);
                    data.isCompletedMember = cursor.getString(85);
                    getHouseholdMembers(cursor.getString(1));
                    arrayList.add(data);
                    cursor.moveToNext();
                }
            }
            cursor.close();
            db.close();
            return arrayList;
        }
    }
    /**
     * Returns one Attachment per member of the household, carrying only its m_id, in slnomember
     * order. slnohhd is matched exactly, unlike the LIKE searches. Ordering is by text, so '-1'
     * sorts before '001' and '010' after '009'.
     */
    public List<Attachment> getMembersOfHousehold(Context context, String householdNo) {
        synchronized (this) {
            SQLiteDatabase db = this.getReadableDatabase();
            String query = "SELECT slnomember , m_id FROM npr_2021_hh_members_details WHERE slnohhd = ? ORDER BY slnomember ASC";
            Log.e("ttl hh no", "-->" + query);
            List<Attachment> list = new ArrayList<>();
            // householdNo is bound as given; a null value would fail the binding, since rawQuery
            // accepts no null arguments.
            Cursor cursor = db.rawQuery(query, new String[]{householdNo});
            cursor.moveToFirst();
            int count = cursor.getCount();
            if (count > 0) {
                while (!cursor.isAfterLast()) {
                    Attachment model = new Attachment();

                    cursor.getString(0);

                    // Only m_id is kept; the serial at index 0 is read for the row's order alone.
                    model.memberId = cursor.getString(1);
                    list.add(model);

                    cursor.moveToNext();
                }
            }
            cursor.close();
            db.close();
            return list;
        }
    }
    /**
     * Runs when the stored schema version is lower than DB_VERSION. SQLiteOpenHelper calls it
     * inside one transaction and records the new version only if it returns normally, so an
     * exception escaping the finally block below rolls back the whole upgrade. Old versions 1 to
     * 11 pass the switch; any other value returns at once and skips every later step.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.e("new apk db drop", "--->" + oldVersion);
                Log.e("new apk db drop", "--->" + newVersion);
                // Cases 1 to 8 share one body; every group ends in break or return, so no group
                // falls through into the next.
                switch (oldVersion) {
                    case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8:
                        try {
                            ContentValues values_tehsil_1 = new ContentValues();
                            ContentValues values_tehsil_2 = new ContentValues();
                            values_tehsil_1.put("statecode", "6");
                            values_tehsil_1.put("districtcode", "2");
                            values_tehsil_1.put("tehsilcode", "4");
                            values_tehsil_1.put("tehsilName", "Ambala Cantt");
                            values_tehsil_1.put("tehsilNameinNationalLanguage", "");
                            values_tehsil_1.put("tehsiltNameinStateLanguage", "");
                            // SQLiteDatabase.insert reports a rejected row by returning -1 rather
                            // than throwing, so such a row is just not added and the upgrade goes
                            // on.
                            db.insert("tehsil", null, values_tehsil_1);
                            values_tehsil_2.put("statecode", "33");
                            values_tehsil_2.put("districtcode", "2");
                            values_tehsil_2.put("tehsilcode", "1");
                            values_tehsil_2.put("tehsilName", "--");
                            values_tehsil_2.put("tehsilNameinNationalLanguage", "");
                            values_tehsil_2.put("tehsiltNameinStateLanguage", "");
                            db.insert("tehsil", null, values_tehsil_2);
                            break;
                        } catch (Exception e) {
                            // a failed tehsil insert does not stop the upgrade
                            break;
                        }

                    // Versions 9 to 11 need no tehsil rows and go straight on to the steps after
                    // the switch.
                    case 9:
                    case 10:
                    case 11:
                        break;
                    // Reached for an old version of 0 or above 11; returning here skips the data
                    // clear, the rebuild and the clean-up.
                    default:
                        return;
                }
            // The user id comes from the USER_DATA preferences, trimmed. A missing id reads as "",
            // which does not start with the prefix, so the data clear runs in that case too.
            if (!appContext.getSharedPreferences("USER_DATA", Context.MODE_PRIVATE).getString("USER_ID", "").trim().startsWith("enu_999")) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        ((ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE)).clearApplicationUserData();//NOTE: clearApplicationUserData() is available start from VERSION_CODES.KITKAT
                    } else {
                        final String packageName = appContext.getApplicationContext().getPackageName();
                        Runtime runtime = Runtime.getRuntime();
                        runtime.exec("pm clear " + packageName);// before KITKAT the package data is cleared through the pm command
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
                try {

                        // A LIMIT 0 query returns no rows but still reports the column names,
                        // which is all getColumnIndex needs to tell whether census_house_no
                        // exists.
                        Cursor cursor = db.rawQuery("SELECT * FROM npr_2021_hh_members_details LIMIT 0", null);
                        int columnIndex = cursor.getColumnIndex("census_house_no");
                    // When census_house_no is present the member table already has that column and
                    // no rebuild takes place; the finally block still runs.
                    if (columnIndex != -1) {
                        Log.e("Column  found", "--->");
                    } else {
                        Log.e("Column  not found", "--->");
                        // If TEMP_TABLE_MEMBERS or TEMP_TABLE_HOUSEHOLD already exists, CREATE
                        // TABLE AS throws before the drops. The old tables then stay in place, and
                        // only the catch and finally blocks run. When the copies succeed,
                        // rebuildTablesWithNewColumns copies the rows back into the new tables.
                        db.execSQL("CREATE TABLE TEMP_TABLE_MEMBERS AS SELECT * FROM npr_2021_hh_members_details");
                        db.execSQL("CREATE TABLE TEMP_TABLE_HOUSEHOLD AS SELECT * FROM npr_2021_hh_details");
                        db.execSQL("drop TABLE if EXISTS npr_2021_hh_members_details");
                        db.execSQL("drop TABLE if EXISTS npr_2021_hh_details");
                        rebuildTablesWithNewColumns(db);
                    }

                } catch (Exception e) {
                        // Any failure in the column check or the rebuild is only logged.
                        // Statements that ran before it remain part of the upgrade's transaction,
                        // and the finally block then runs against whatever tables exist.
                        Log.e("existsColumnInTable", "When checking whether a column exists in the table, an error occurred: " + e.getMessage());
                        Log.e("catch block", "--->" + e);
                } finally {
                        // Keeps the lowest m_id for each pair of slnohhd and name and deletes
                        // every other row of that pair. For example, household '0005' with two
                        // rows named alike, m_id 12 and 40, keeps 12. HAVING COUNT(*) holds for
                        // every group, and NULL names within one household form a group of their
                        // own.
                        db.execSQL("DELETE FROM npr_2021_hh_members_details WHERE m_id NOT IN ( SELECT MIN( m_id) as mid FROM npr_2021_hh_members_details GROUP BY slnohhd,name HAVING COUNT(*) )");
                        // Renumbering after the delete closes gaps left by removed rows, so a
                        // household left with serials 001 and 003 becomes 001 and 002. It takes
                        // the upgrade's db handle, because the helper's own getters cannot be
                        // called while onUpgrade is running.
                        this.renumberMemberIds(db);
                        // Returns "" when no EB_TABLE row has eb_active '1'. An empty value passes
                        // through the padding unchanged, and the update below then matches no row.
                        String ebNo = this.getActiveBlockNo(db);
                        Log.e("eb length","-->"+ebNo+" && "+ebNo.length());
                        // left-pad the block number with zeros to four digits
                        if(ebNo.length()<4) {
                            // The three steps test lengths 3, 2 and 1 in turn, and once a value
                            // has four characters the later tests fail, so at most one step adds
                            // zeros: '7' becomes '0007', '42' becomes '0042' and '123' becomes
                            // '0123'.
                            String paddedOnce = UiHelper.appendString(new StringBuilder(), ebNo.length() == 3 ? "0" : "", ebNo);
                            String paddedTwice = UiHelper.appendString(new StringBuilder(), paddedOnce.length() == 2 ? "00" : "", paddedOnce);
                            String paddedEbNo = UiHelper.appendString(new StringBuilder(), paddedTwice.length() == 1 ? "000" : "", paddedTwice);
                            Log.e("eb length", "-->" + paddedEbNo + " && " + paddedEbNo.length());
                            updateActiveBlockNo(db, paddedEbNo);
                        }
                        // EB_TABLE is checked with the same LIMIT 0 query; enumerator_sign stands
                        // for the whole group of five signature and completion columns, which are
                        // added together.
                        Cursor cursor = db.rawQuery("SELECT * FROM EB_TABLE LIMIT 0", null);
                        int columnIndex = cursor.getColumnIndex("enumerator_sign");
                        if (columnIndex != -1) {
                            Log.e("Column  found", "--->");
                        } else {
                            Log.e("Column  not found", "--->");
                            // SQLite's ALTER TABLE adds one column per statement, so the five
                            // columns take five statements; four are handed to UiHelper.setExecSQL
                            // and the fifth follows directly. The names match those onCreate
                            // declares for EB_TABLE, so fresh and upgraded databases share them.
                            UiHelper.setExecSQL(db, "ALTER TABLE EB_TABLE ADD COLUMN enumerator_sign BLOB DEFAULT ''","ALTER TABLE EB_TABLE ADD COLUMN supervisor_sign BLOB DEFAULT ''","ALTER TABLE EB_TABLE ADD COLUMN eb_Completion_date TEXT DEFAULT ''","ALTER TABLE EB_TABLE ADD COLUMN supervisor_eb_Completion_date TEXT DEFAULT ''");
                            db.execSQL("ALTER TABLE EB_TABLE ADD COLUMN supervisor_is_eb_completed TEXT DEFAULT ''");
                        }
                        // member_status '6' is the value lockHousehold writes together with
                        // hh_status '2'. Rows that still carry '6' while their hh_status is '1'
                        // are set back to member_status '0'.
                        db.execSQL("UPDATE npr_2021_hh_members_details SET member_status = '0' WHERE m_id IN (SELECT m_id FROM npr_2021_hh_members_details WHERE member_status ='6' AND hh_status = '1')");
                }
    }
    /**
     * Searches any member's dob for either of two spellings at once: a row matches when dob
     * contains dob or otherDob. Households at iscompleted_hh '2' or '3' are excluded, and the
     * result is each matching household's head row, merged by DISTINCT when several members match.
     */
    public ArrayList<HouseholdRecord> searchMembersByDob(Context context, String dob, String otherDob) {
           synchronized (this) {
            SQLiteDatabase db = this.getReadableDatabase();
            String selectQuery = "SELECT DISTINCT * FROM npr_2021_hh_members_details INNER JOIN ( SELECT npr_2021_hh_members_details.slnohhd FROM npr_2021_hh_members_details INNER JOIN npr_2021_hh_details WHERE npr_2021_hh_members_details.slnohhd = npr_2021_hh_details.slnohhd AND npr_2021_hh_details.iscompleted_hh NOT IN ('2','3') AND (npr_2021_hh_members_details.dob LIKE ? OR npr_2021_hh_members_details.dob LIKE ? ) ) as c on npr_2021_hh_members_details.slnohhd = c.slnohhd WHERE npr_2021_hh_members_details.slnomember = '001'";
            Log.e("query", "-->" + selectQuery);
            ArrayList<HouseholdRecord> arrayList = new ArrayList<>();
            // Both patterns are wrapped in %, so passing the same string twice behaves like one
            // pattern. A null otherDob becomes '%null%', which matches only a dob that contains
            // that text.
            Cursor cursor = db.rawQuery(selectQuery, new String[]{"%" + dob + "%", "%" + otherDob + "%"});
            cursor.moveToFirst();
            int count = cursor.getCount();
            if (count > 0) {
                while (!cursor.isAfterLast()) {
                    HouseholdRecord data = new HouseholdRecord();
                    data.householdNo =  cursor.getString(1);
                    data.headName =  cursor.getString(4);
                    cursor.getString(9);
                    data.dob =  cursor.getString(10);
                    cursor.getString(13);
                    data.status =  cursor.getString(20);
                    cursor.getString(28);
                    data.newHouseholdNo =  cursor.getString(38);
                    cursor.getString(49);
                    cursor.getString(50);
                    cursor.getString(51);
                    cursor.getString(52);
                    cursor.getString(53);
                    cursor.getString(54);
                    data.blockNo =  cursor.getString(91);
                    data.subEbNo =  cursor.getString(92);
                    data.isCompletedMember =  cursor.getString(85);
                    arrayList.add(data);
                    cursor.moveToNext();
                }
            }
            cursor.close();
            db.close();
            return arrayList;
        }
    }
    /**
     * Lists the tehsils of one state and district, ordered by tehsilName. Both codes are bound and
     * compared as exact text, so '2' and '02' are different districts. In the onCreate layout
     * index 3 is tehsilcode and 4 is tehsilName.
     */
    public ArrayList<Option> getTehsils(Context context,  String stateCode, String districtNo) {
            synchronized (this) {
                SQLiteDatabase db = getReadableDatabase();
                String query = "select DISTINCT * from tehsil where statecode = ? AND districtcode = ?  ORDER BY tehsilName ASC";
                Log.e("tehsilonstateDis", "==>" + query);
                ArrayList<Option> list = new ArrayList<>();
                // rawQuery does not accept null arguments, so both codes must be non-null.
                Cursor cursor = db.rawQuery(query, new String[]{stateCode, districtNo});
                cursor.moveToFirst();
                    int count = cursor.getCount();
                    if (count > 0) {
                        while (!cursor.isAfterLast()) {
                            Option data = new Option();
                            cursor.getInt(0);
                            cursor.getString(1);
                            cursor.getString(2);
                            // Callers show name in the spinners and store code.
                            data.name = cursor.getString(4);
                            data.code = cursor.getString(3);
                            cursor.getString(5);
                            cursor.getString(6);
                            list.add(data);
                            cursor.moveToNext();
                        }
                    }
                cursor.close();
                db.close();
                return list;
                }
    }
    /**
     * Returns every member of one household, in slnomember order, as full CensusForm records. The
     * three values are bound without % wrappers, so LIKE acts as a case-insensitive equality
     * unless a value itself contains % or _; '0042' does not match '42'.
     */
    public ArrayList<CensusForm> getMembersByBlockEbHousehold(Context context,String blockNo, String subEbNo, String householdNo) {
        synchronized (this) {
                SQLiteDatabase db = this.getReadableDatabase();
                String query = "select DISTINCT * from npr_2021_hh_members_details where blockno LIKE ? COLLATE NOCASE AND subEBNumber LIKE ? COLLATE NOCASE AND slnohhd LIKE ? COLLATE NOCASE order by  slnomember ASC ";
                Log.e("query", "-->" + query);
                ArrayList<CensusForm> arrayList = new ArrayList<>();
                // Unlike getMembersByFilters, no % is added here, and the arguments are passed as
                // given, so none of them may be null.
                Cursor cursor = db.rawQuery(query, new String[]{blockNo, subEbNo, householdNo});
                cursor.moveToFirst();
                    int count = cursor.getCount();
                    if (count > 0) {
                        while (!cursor.isAfterLast()) {
                            CensusForm data = new CensusForm();
                            cursor.getInt(0);
                            data.householdNo = cursor.getString(1);
                            cursor.getString(2);
                            data.memberSrNo = cursor.getString(3);
                            cursor.getString(80);
                            cursor.getString(81);
                            cursor.getString(82);
                            data.memberName = cursor.getString(4);
                            data.relationship = cursor.getString(5);
                            data.gender = cursor.getString(9);
                            data.memberDob = cursor.getString(10);
                            data.maritalStatus = cursor.getString(13);
                            data.education = cursor.getString(14);
                            data.occupation = cursor.getString(15);
                            data.fatherName = cursor.getString(17);
                            data.fatherDob = cursor.getString(19);
                            data.householdFlag = cursor.getString(20);
                            data.fatherCountry = cursor.getString(21);
                            data.fatherState = cursor.getString(22);
                            data.fatherDistrict = cursor.getString(23);
                            cursor.getString(24);
                            data.motherName = cursor.getString(26);
                            data.motherDob = cursor.getString(27);
                            data.memberStatus = cursor.getString(28);
                            data.motherCountry = cursor.getString(30);
                            data.motherState = cursor.getString(31);
                            data.motherDistrict = cursor.getString(32);
                            cursor.getString(33);
                            data.spouseName = cursor.getString(35);
                            data.newCensusHouseholdNo = cursor.getString(38);
                            data.lastResidenceCountry = cursor.getString(39);
                            data.lastResidenceState = cursor.getString(40);
                            data.lastResidenceDistrict = cursor.getString(41);
                            cursor.getString(43);
                            cursor.getString(44);
                            data.birthDistrict = cursor.getString(45);
                            data.birthState = cursor.getString(46);
                            data.birthCountry = cursor.getString(47);
                            data.nationality = cursor.getString(48);
                            data.presentAddress1 = cursor.getString(49);
                            data.presentAddress2 = cursor.getString(50);
                            data.presentAddressSubDistrict = cursor.getString(51);
                            data.presentAddressDistrict = cursor.getString(52);
                            data.presentAddressState = cursor.getString(53);
                            data.presentAddressPincode = cursor.getString(54);
                            data.sinceBirthDuration = cursor.getString(55);
                            data.permanentAddress1 = cursor.getString(56);
                            data.permanentAddress2 = cursor.getString(57);
                        data.permanentSubDistrict = cursor.getString(58);
                            data.permanentDistrict = cursor.getString(59);
                            data.permanentState = cursor.getString(60);
                            data.permanentPinCode = cursor.getString(61);
                            data.mobile = cursor.getString(62);
                            data.permanentCountry = cursor.getString(63);
                            data.aadhaar = cursor.getString(67);
                            data.passport = cursor.getString(68);
                            data.voterId = cursor.getString(69);
                            data.panCard = cursor.getString(70);
                            data.dl = cursor.getString(71);
                            cursor.getString(72);
                            cursor.getString(73);
                            cursor.getString(74);
                        // This variant also fills isCompletedMember from index 85, which
                        // getMembersByFilters leaves unset.
                        data.isCompletedMember = cursor.getString(85);
                        data.blockNo = cursor.getString(91);
                            data.subEbNo = cursor.getString(92);
                            data.censusHouseNo = cursor.getString(cursor.getColumnIndex("census_house_no"));
                            arrayList.add(data);
                            cursor.moveToNext();

                        }
                    }
                cursor.close();
                db.close();
                return arrayList;
                }

    }

    /**
     * The file name passed to SQLiteOpenHelper; getInstance also uses it to compute databasePath.
     */
    private static final String DB_NAME = "npr_2021.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade with the stored version on the next open.
     * The switch there lists old versions 1 to 11, so a database already at a later version falls
     * to its default and skips the upgrade steps.
     */
    private static final int DB_VERSION = 11;

    /**
     * Returns the one shared helper, building it on the first call. Being static synchronized, it
     * locks the class, so two threads making the first call cannot build two helpers. Every call
     * still replaces appContext and databasePath from the given context.
     */
    public static synchronized NprDatabaseHelper getInstance(Context context) {
        appContext = context;
        if (instance == null) {
            // The helper itself is built from the application context, so it does not depend on
            // the lifetime of the context passed in.
            instance = new NprDatabaseHelper(context.getApplicationContext());
        }

        // getDatabasePath only computes where the file lives; it neither opens nor creates the
        // database.
        databasePath = context.getDatabasePath(DB_NAME).getPath();
        return instance;
    }

    /**
     * Passes null as the cursor factory, so standard cursors are used. A helper built here rather
     * than through getInstance opens the same file but locks on itself, not on the shared
     * instance.
     */
    public NprDatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }


    /**
     * Head search by name for households at iscompleted_hh '2' or '3', with status text and icon.
     * Only the '001' row's name is tested; searchCompletedMembersByName matches any member's name
     * instead.
     */
    public ArrayList<HouseholdRecord> searchMembersByName(Context context, String memberName) {
         ArrayList<HouseholdRecord> dataList = new ArrayList<>();

        synchronized (this) {
            String query = "SELECT DISTINCT * FROM npr_2021_hh_members_details WHERE tin in ( " +
                    "SELECT DISTINCT npr_2021_hh_members_details.tin FROM npr_2021_hh_members_details " +
                    "LEFT OUTER JOIN npr_2021_hh_details on npr_2021_hh_members_details.slnohhd = npr_2021_hh_details.slnohhd " +
                    "WHERE ( (npr_2021_hh_details.iscompleted_hh='2' OR npr_2021_hh_details.iscompleted_hh='3' ) " +
                    "AND (npr_2021_hh_members_details.slnomember ='001') " +
                    "AND name LIKE ?) ) " +
                    "order by  slnohhd ASC ";

            Log.e("query", "-->" + query);

            SQLiteDatabase db = this.getReadableDatabase();
            // The wrapped name is the only argument; the ? sits inside the tin sub-query.
            Cursor cursor = db.rawQuery(query, new String[]{"%" + memberName + "%"});

            cursor.moveToFirst();

            if (cursor.getCount() > 0) {
                while (!cursor.isAfterLast()) {
                    HouseholdRecord data = new HouseholdRecord();

                    data.householdNo = cursor.getString(1);
                    data.headName = cursor.getString(4);

                    String gender = cursor.getString(9);
                    data.dob = cursor.getString(10);

                    String maritalStatus = cursor.getString(13);
                    // Column 20 feeds two fields: the status and the icon chosen from it.
                    data.status = cursor.getString(20);

                    data.statusIcon = getStatusIconRes(cursor.getString(20));

                    String memberStatus = cursor.getString(28);
                    data.newHouseholdNo = cursor.getString(38);

                    String presentAddress1 = cursor.getString(49);
                    String presentAddress2 = cursor.getString(50);
                    String presentAddressSubDistrict = cursor.getString(51);
                    String presentAddressDistrict = cursor.getString(52);
                    String presentAddressState = cursor.getString(53);
                    String presentAddressPincode = cursor.getString(54);

                    data.blockNo = cursor.getString(91);
                    data.subEbNo = cursor.getString(92);

                    data.isCompletedMember = cursor.getString(85);

                    //Getting data of hh members
                    List<MemberRecord> totalmembers = getHouseholdMembers(cursor.getString(1));

                    dataList.add(data);
                    cursor.moveToNext();
                }
            }
            cursor.close();
            db.close();
        }
        return dataList;
    }



    /**
     * Same as searchMembersByName but tests the head's mobile column, so a partial number matches
     * any mobile that contains it.
     */
    public ArrayList<HouseholdRecord> searchMembersByMobile(Context context, String mobile) {
        ArrayList<HouseholdRecord> dataList = new ArrayList<>();

        synchronized (this) {
            String query = "SELECT DISTINCT * FROM npr_2021_hh_members_details WHERE tin in ( " +
                    "SELECT DISTINCT npr_2021_hh_members_details.tin FROM npr_2021_hh_members_details " +
                    "LEFT OUTER JOIN npr_2021_hh_details on npr_2021_hh_members_details.slnohhd = npr_2021_hh_details.slnohhd " +
                    "WHERE ( (npr_2021_hh_details.iscompleted_hh='2' OR npr_2021_hh_details.iscompleted_hh='3' ) " +
                    "AND (npr_2021_hh_members_details.slnomember ='001') " +
                    "AND mobile LIKE ?) ) " +
                    "order by  slnohhd ASC ";


            Log.e("query", "-->" + query);

            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(query, new String[]{"%" + mobile + "%"});
            cursor.moveToFirst();

            if (cursor.getCount() > 0) {
                while (!cursor.isAfterLast()) {
                    HouseholdRecord data = new HouseholdRecord();

                    data.householdNo = cursor.getString(1);
                    data.headName = cursor.getString(4);

                    String gender = cursor.getString(9);
                    data.dob = cursor.getString(10);

                    String maritalStatus = cursor.getString(13);
                    data.status = cursor.getString(20);

                    data.statusIcon = getStatusIconRes(cursor.getString(20));


                    String memberStatus = cursor.getString(28);
                    data.newHouseholdNo = cursor.getString(38);

                    String presentAddress1 = cursor.getString(49);
                    String presentAddress2 = cursor.getString(50);
                    String presentAddressSubDistrict = cursor.getString(51);
                    String presentAddressDistrict = cursor.getString(52);
                    String presentAddressState = cursor.getString(53);
                    String presentAddressPincode = cursor.getString(54);

                    data.blockNo = cursor.getString(91);
                    data.subEbNo = cursor.getString(92);

                    data.isCompletedMember = cursor.getString(85);

                    //Getting data of hh members
                    List<MemberRecord> totalmembers = getHouseholdMembers(cursor.getString(1));

                    dataList.add(data);
                    cursor.moveToNext();
                }
            }

            cursor.close();
            db.close();
        }
        return dataList;
    }

    /**
     * Lists members whose slnohhd contains hhno, with serial, name and relation. Because of the
     * %...% wrapping, hhno '5' also returns members of households '15' and '0050', and there is no
     * ORDER BY. Other locked methods call it while holding the lock; Java monitors are reentrant,
     * so the same thread passes straight in.
     */
    public List<MemberRecord> getHouseholdMembers(String hhno) {
         List<MemberRecord> members = new ArrayList<>();
        synchronized (this) {
            SQLiteDatabase db = this.getReadableDatabase();
            String query = "select DISTINCT * from npr_2021_hh_members_details where slnohhd LIKE ? COLLATE NOCASE";
            // A null hhno becomes '%null%' rather than matching every household.
            Cursor cursor = db.rawQuery(query, new String[]{"%" + hhno + "%"});

            // The cursor here is separate from any cursor the caller still holds on the same
            // connection.
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                while (!cursor.isAfterLast()) {
                    MemberRecord data = new MemberRecord();
                    data.serialNumber = cursor.getString(3);
                    data.name = cursor.getString(4);
                    data.relation = cursor.getString(5);
                    members.add(data);
                    cursor.moveToNext();
                }
            }

            // Only the cursor is closed here.
            cursor.close();
            // db stays open: every caller is still reading its own cursor on this connection.
        }
        return members;
    }

    /**
     * Lists the members of the matched households whose member_status is neither '2' nor '3',
     * ordered by serial; markMemberDead writes '2' and markMemberMigrated writes '3'. A NULL
     * member_status also drops out, because != against NULL is never true. Block, sub-EB and
     * household are matched as substrings.
     */
    public ArrayList<MemberRecord> searchPendingMembers(Context context, String qs_block_code, String qs_subeb_num, String qs_hh_slno) {
        ArrayList<MemberRecord> dataList = new ArrayList<>();

        synchronized (this) {
            String query = "select DISTINCT * from npr_2021_hh_members_details where blockno LIKE ?"
                    + " COLLATE NOCASE AND subEBNumber LIKE ?"
                    + " COLLATE NOCASE AND slnohhd LIKE ?"
                    + " COLLATE NOCASE AND member_status != '2' AND member_status != '3'" +
                    " order by  slnomember ASC ";

            Log.e("query", "-->" + query);

            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(query, new String[]{
                    "%" + qs_block_code + "%", "%" + qs_subeb_num + "%", "%" + qs_hh_slno + "%"});
            cursor.moveToFirst();

            if (cursor.getCount() > 0) {
                while (!cursor.isAfterLast()) {
                    MemberRecord data = new MemberRecord(cursor.getString(3),
                            cursor.getString(4),
                            cursor.getString(5));


                    data.serialNumber = cursor.getString(3);
                    data.name = cursor.getString(4);
                    data.relation = cursor.getString(5);
                    // householdNo comes from slnohhd at index 1, gender from genderid at 9, and
                    // block and sub-EB from 91 and 92 below.
                    data.householdNo = cursor.getString(1);

                    data.blockNo = cursor.getString(91);
                    data.subEbNo = cursor.getString(92);

                    data.gender = cursor.getString(9);


                    dataList.add(data);
                    cursor.moveToNext();
                }
            }

            cursor.close();
            db.close();
        }
        return dataList;
    }
    /**
     * Head rows of households whose iscompleted_hh is anything but '0' or '1' (NULL excluded),
     * with status text and icon, ordered by slnohhd. The query is the same as getViewEditRecords
     * with the two main tables fixed in place.
     */
    public ArrayList<HouseholdRecord> getCompletedHouseholds(Context context) {
         ArrayList<HouseholdRecord> dataList = new ArrayList<>();

        synchronized (this) {
             String query = "SELECT DISTINCT * FROM npr_2021_hh_members_details as a ," +
                    "npr_2021_hh_details as b WHERE b.slnohhd = a.slnohhd " +
                    "and (a.slnomember = '001')" +
                    " AND " +
                    "b.iscompleted_hh !='0'" +
                    " AND " +
                    "b.iscompleted_hh !='1'" +
                    " ORDER BY a.slnohhd ASC";

            Log.e("ViewEdit","Query"+query);
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(query, null);

           cursor.moveToFirst();

            if (cursor.getCount() > 0) {
                while (!cursor.isAfterLast()) {
                    HouseholdRecord data = new HouseholdRecord();

                    data.householdNo = cursor.getString(1);
                    data.headName = cursor.getString(4);

                    String gender = cursor.getString(9);
                    data.dob = cursor.getString(10);

                    String maritalStatus = cursor.getString(13);
                    // status is the head row's hh_status from index 20, and the icon below is
                    // chosen from that same value.
                    data.status = cursor.getString(20);

                    data.statusIcon = getStatusIconRes(cursor.getString(20));

                    String memberStatus = cursor.getString(28);
                    data.newHouseholdNo = cursor.getString(38);

                    String presentAddress1 = cursor.getString(49);
                    String presentAddress2 = cursor.getString(50);
                    String presentAddressSubDistrict = cursor.getString(51);
                    String presentAddressDistrict = cursor.getString(52);
                    String presentAddressState = cursor.getString(53);
                    String presentAddressPincode = cursor.getString(54);


                    //Getting data of hh members
                    List<MemberRecord> totalmembers = getHouseholdMembers(cursor.getString(1));

                    data.blockNo = cursor.getString(91);
                    data.subEbNo = cursor.getString(92);

                    data.isCompletedMember = cursor.getString(85);

                    dataList.add(data);
                    cursor.moveToNext();
                }
            }
            cursor.close();
            db.close();
        }
        return dataList;
    }

    /**
     * Counts member_status '4' rows, the status the new-member inserts write, that carry a voter
     * id. Blank, empty and the literal text 'NULL' are left out, and so is SQL NULL, since !=
     * against NULL is never true.
     */
    public synchronized int countNewMembersWithVoterId(Context context) {
        int count = 0;
        SQLiteDatabase db = this.getReadableDatabase();

        String queryForF = "select count(*) from npr_2021_hh_members_details WHERE member_status = '4' AND voter_id !=' ' AND voter_id !='' AND voter_id !='NULL'";
        Log.e("ttl new member", "-->" + queryForF);
        Cursor cursorF = db.rawQuery(queryForF, null);

        cursorF.moveToFirst();

        // count(*) always returns exactly one row, even on an empty table, so this test passes and
        // the result is 0 or more.
        if (cursorF.getCount() > 0) {
            count = cursorF.getInt(0);
        }

        cursorF.close();
        db.close();
        return count;
    }

    /**
     * member_status '5' is the value markHouseholdNotAvailable writes to every member of such a
     * household.
     */
    public synchronized int countMemberStatusFive(Context context) {
        int count = 0;
        SQLiteDatabase db = this.getReadableDatabase();

        String queryForF = "select count(*) from npr_2021_hh_members_details WHERE member_status = '5'";

        Cursor cursorF = db.rawQuery(queryForF, null);

        cursorF.moveToFirst();

        if (cursorF.getCount() > 0) {
            count = cursorF.getInt(0);
        }

        cursorF.close();
        db.close();
        return count;
    }

    /**
     * Lists the other members of one household whose genderid is not '1' and whose mstatusid is
     * not '1', leaving out si_member_slno itself. All four keys are exact matches, and rows with
     * NULL genderid or mstatusid drop out because != against NULL is never true.
     */
    public ArrayList<MemberRecord> getEligibleFemaleMembers(Context context, String si_block, String si_sub_eb_num, String si_hh_slno, String si_member_slno) {
        ArrayList<MemberRecord> dataList = new ArrayList<>();
        synchronized (this) {
            String query = "select * from npr_2021_hh_members_details where blockno = ? AND subEBNumber = ? AND slnohhd = ? AND genderid !='1' AND mstatusid != '1' AND slnomember != ? order by  slnomember ASC ";
            Log.e("query", "-->" + query);

            SQLiteDatabase db = this.getReadableDatabase();
            // String.valueOf turns a null key into the text "null", which matches no stored value,
            // so a missing key gives an empty list.
            Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(si_block), String.valueOf(si_sub_eb_num),
                    String.valueOf(si_hh_slno), String.valueOf(si_member_slno)});
            cursor.moveToFirst();

            if (cursor.getCount() > 0) {
                while (!cursor.isAfterLast()) {
                    MemberRecord data = new MemberRecord(cursor.getString(3),
                            cursor.getString(4),
                            cursor.getString(5));

                    data.serialNumber = cursor.getString(3);
                    data.name = cursor.getString(4);
                    data.relation = cursor.getString(5);
                    data.householdNo = cursor.getString(1);

                    data.blockNo = cursor.getString(91);
                    data.subEbNo = cursor.getString(92);

                    // Besides serial, name and relation, each entry carries gender and dob.
                    data.gender = cursor.getString(9);
                    data.dob = cursor.getString(10);

                    dataList.add(data);
                    cursor.moveToNext();
                }
            }
            cursor.close();
            db.close();
        }
        return dataList;
    }

    /**
     * Same as getEligibleFemaleMembers with genderid '2' excluded instead of '1'. A member whose
     * genderid is neither '1' nor '2' appears in both lists.
     */
    public ArrayList<MemberRecord> getEligibleMaleMembers(Context context, String si_block, String si_sub_eb_num, String si_hh_slno, String si_member_slno) {
        ArrayList<MemberRecord> dataList = new ArrayList<>();
        synchronized (this) {
            String query = "select * from npr_2021_hh_members_details where blockno = ? AND subEBNumber = ? AND slnohhd = ? AND genderid !='2' AND mstatusid != '1' AND slnomember != ? order by  slnomember ASC ";
            Log.e("male member query", "-->" + query);

            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(si_block), String.valueOf(si_sub_eb_num),
                    String.valueOf(si_hh_slno), String.valueOf(si_member_slno)});
            cursor.moveToFirst();

            if (cursor.getCount() > 0) {
                while (!cursor.isAfterLast()) {
                    MemberRecord data = new MemberRecord(cursor.getString(3),
                            cursor.getString(4),
                            cursor.getString(5));


                    data.serialNumber = cursor.getString(3);
                    data.name = cursor.getString(4);
                    data.relation = cursor.getString(5);
                    data.householdNo = cursor.getString(1);

                    data.blockNo = cursor.getString(91);
                    data.subEbNo = cursor.getString(92);

                    data.gender = cursor.getString(9);
                    data.dob = cursor.getString(10);

                    dataList.add(data);
                    cursor.moveToNext();
                }
            }

            cursor.close();
            db.close();
        }
        return dataList;
    }

    /**
     * Like searchPendingMembers without the member_status filter, so members at '2' and '3' are
     * included; block, sub-EB and household are still matched as substrings.
     */
    public ArrayList<MemberRecord> searchMembersByLocation(Context context, String qs_block_code, String qs_subeb_num, String qs_hh_slno) {
        ArrayList<MemberRecord> dataList = new ArrayList<>();

        synchronized (this) {

            String query = "select DISTINCT * from npr_2021_hh_members_details where blockno LIKE ?"
                    + " COLLATE NOCASE AND subEBNumber LIKE ?"
                    + " COLLATE NOCASE AND slnohhd LIKE ? COLLATE NOCASE" +
                    " order by  slnomember ASC ";

            Log.e("query", "-->" + query);

            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(query, new String[]{
                    "%" + qs_block_code + "%", "%" + qs_subeb_num + "%", "%" + qs_hh_slno + "%"});
            cursor.moveToFirst();

            if (cursor.getCount() > 0) {
                while (!cursor.isAfterLast()) {
                    MemberRecord data = new MemberRecord(cursor.getString(3),
                            cursor.getString(4),
                            cursor.getString(5));


                    data.serialNumber = cursor.getString(3);
                    data.name = cursor.getString(4);
                    data.relation = cursor.getString(5);
                    data.householdNo = cursor.getString(1);

                    data.blockNo = cursor.getString(91);
                    data.subEbNo = cursor.getString(92);

                    data.gender = cursor.getString(9);


                    dataList.add(data);
                    cursor.moveToNext();
                }
            }

            cursor.close();
            db.close();
        }
        return dataList;
    }

    /**
     * Head rows of households whose iscompleted_hh is none of '0', '1' and '2', ordered by
     * slnohhd. With markHouseholdsUploaded moving '2' to '3', this leaves households at '3' plus
     * any other non-NULL value.
     */
    public ArrayList<HouseholdRecord> getUncompletedHouseholds(Context context) {
        ArrayList<HouseholdRecord> dataList = new ArrayList<>();

        synchronized (this) {
            String query = "SELECT DISTINCT * FROM npr_2021_hh_members_details as a ," +
                    "npr_2021_hh_details as b WHERE b.slnohhd = a.slnohhd " +
                    "and (a.slnomember = '001')" +
                    " AND " +
                    "b.iscompleted_hh !='0'" +
                    " AND " +
                    "b.iscompleted_hh !='1'" +
                    " AND " +
                    "b.iscompleted_hh !='2'" +
                    " ORDER BY a.slnohhd ASC";

            Log.e("ViewEdit", "Query" + query);
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(query, null);
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                while (!cursor.isAfterLast()) {
                    HouseholdRecord data = new HouseholdRecord();

                    data.householdNo = cursor.getString(1);
                    data.headName = cursor.getString(4);

                    String gender = cursor.getString(9);
                    data.dob = cursor.getString(10);

                    String maritalStatus = cursor.getString(13);
                    data.status = cursor.getString(20);

                    data.statusIcon = getStatusIconRes(cursor.getString(20));

                    String memberStatus = cursor.getString(28);
                    data.newHouseholdNo = cursor.getString(38);

                    String presentAddress1 = cursor.getString(49);
                    String presentAddress2 = cursor.getString(50);
                    String presentAddressSubDistrict = cursor.getString(51);
                    String presentAddressDistrict = cursor.getString(52);
                    String presentAddressState = cursor.getString(53);
                    String presentAddressPincode = cursor.getString(54);


                    //Getting data of hh members
                    List<MemberRecord> totalmembers = getHouseholdMembers(cursor.getString(1));

                    data.blockNo = cursor.getString(91);
                    data.subEbNo = cursor.getString(92);

                    data.isCompletedMember = cursor.getString(85);

                    dataList.add(data);
                    cursor.moveToNext();
                }
            }
            cursor.close();
            db.close();
        }
        return dataList;
    }



    // Renumbers the members of every household as 001, 002, ...
    public final void renumberMemberIds(SQLiteDatabase db)
    {
        // hhList is a raw List; each entry is cast back to String where it is used.
        List hhList = new ArrayList<>();
        List<Attachment> attMembersList = new ArrayList<>();


        // Household numbers come from the household table on the caller's handle, so members whose
        // slnohhd has no household row are never renumbered.
        hhList.addAll(getHouseholdNumbers(db));

        for (int hhIndex =0; hhIndex<hhList.size(); hhIndex++) {
            attMembersList.clear();
            // Ids are listed in current slnomember text order, so renumbering keeps the existing
            // order and only closes gaps: '001', '003', '007' become '001', '002', '003'. A '-1'
            // serial sorts ahead of '001' and takes the first number.
            attMembersList.addAll(getMemberIds(db, (String) hhList.get(hhIndex)));

            for (int i = 0; i < attMembersList.size(); i++) {

                // Positions count from 1, so the first member becomes 1 before padding.
                int index = i + 1;
                String str = String.valueOf(index);

                // Padding to three digits: 7 gives "7", then "007"; 12 gives "012"; from 100 on no
                // zeros are added.
                String  paddedOnce = UiHelper.appendString(new StringBuilder(), str.length() == 1 ? "00" : "", str);

                String memberID = UiHelper.appendString(new StringBuilder(), paddedOnce.length() == 2 ? "0" : "", paddedOnce);

                // The update matches both slnohhd and m_id, so each call changes exactly the one
                // row fetched above, even if two rows share a serial for a moment.
                updateMemberSlNo(db, (String) hhList.get(hhIndex), memberID, attMembersList.get(i).memberId);
            }
        }
    }

    /**
     * Same row mapping as getMembersByBlockEbHousehold, but the member table name comes from the
     * caller. tablename is spliced into the SQL, so it must be a plain name of a table with the
     * member layout, such as a copy made by createBackupTables, whose CREATE TABLE ... AS SELECT *
     * keeps the column order.
     */
    public ArrayList<CensusForm> queryCensusRecords(Context context, String blockCode, String ebNumber, String householdNo, String hhTable, String tablename) {
        ArrayList<CensusForm> dataList = new ArrayList<>();
        synchronized (this) {
            // The three values are bound without %, so each LIKE behaves as a case-insensitive
            // equality.
            String query = "select DISTINCT * from " + tablename + " where blockno LIKE ? " + "COLLATE NOCASE AND subEBNumber LIKE ? " + "COLLATE NOCASE AND slnohhd LIKE ? " + "COLLATE NOCASE order by  slnomember ASC ";
            Log.e("query", "-->" + query);

            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(blockCode), String.valueOf(ebNumber),
                    String.valueOf(householdNo)});
            cursor.moveToFirst();

            if (cursor.getCount() > 0) {
                while (!cursor.isAfterLast()) {
                    CensusForm data = new CensusForm();
                    cursor.getInt(0);
                    data.householdNo = cursor.getString(1);
                    cursor.getString(2);

                    data.memberSrNo = cursor.getString(3);
                    cursor.getString(80);
                    cursor.getString(81);
                    cursor.getString(82);
                    data.memberName = cursor.getString(4);
                    data.relationship = cursor.getString(5);
                    data.gender = cursor.getString(9);
                    data.memberDob = cursor.getString(10);
                    data.maritalStatus = cursor.getString(13);
                    data.education = cursor.getString(14);
                    data.occupation = cursor.getString(15);
                    data.fatherName = cursor.getString(17);
                    data.fatherDob = cursor.getString(19);
                    data.householdFlag = cursor.getString(20);
                    data.fatherCountry = cursor.getString(21);
                    data.fatherState = cursor.getString(22);
                    data.fatherDistrict = cursor.getString(23);
                    cursor.getString(24);
                    data.motherDob = cursor.getString(27);
                    data.motherName = cursor.getString(26);
                    data.memberStatus = cursor.getString(28);
                    data.motherCountry = cursor.getString(30);
                    data.motherState = cursor.getString(31);
                    data.motherDistrict = cursor.getString(32);
                    cursor.getString(33);
                    data.spouseName = cursor.getString(35);
                    data.newCensusHouseholdNo = cursor.getString(38);
                    data.lastResidenceCountry = cursor.getString(39);

                    data.lastResidenceState = cursor.getString(40);
                    data.lastResidenceDistrict = cursor.getString(41);
                    cursor.getString(43);
                    cursor.getString(44);
                    data.birthDistrict = cursor.getString(45);
                    data.birthState = cursor.getString(46);
                    data.birthCountry = cursor.getString(47);
                    data.nationality = cursor.getString(48);
                    data.presentAddress1 = cursor.getString(49);
                    data.presentAddress2 = cursor.getString(50);
                    data.presentAddressSubDistrict = cursor.getString(51);
                    data.presentAddressDistrict = cursor.getString(52);
                    data.presentAddressState = cursor.getString(53);
                    data.presentAddressPincode = cursor.getString(54);
                    data.sinceBirthDuration = cursor.getString(55);
                    data.permanentAddress1 = cursor.getString(56);
                    data.permanentAddress2 = cursor.getString(57);
                    data.permanentSubDistrict = cursor.getString(58);
                    data.permanentDistrict = cursor.getString(59);
                    data.permanentState = cursor.getString(60);
                    data.permanentPinCode = cursor.getString(61);
                    data.mobile = cursor.getString(62);
                    data.permanentCountry = cursor.getString(63);
                    data.aadhaar = cursor.getString(67);

                    data.passport = cursor.getString(68);
                    data.voterId = cursor.getString(69);
                    data.panCard = cursor.getString(70);
                    data.dl = cursor.getString(71);
                    cursor.getString(72);
                    cursor.getString(73);
                    cursor.getString(74);
                    // Index 85 and the fields around it rely on tablename keeping the member
                    // column order.
                    data.isCompletedMember = cursor.getString(85);
                    data.blockNo = cursor.getString(91);
                    data.subEbNo = cursor.getString(92);
                    data.censusHouseNo = cursor.getString(cursor.getColumnIndex("census_house_no"));


                    dataList.add(data);
                    cursor.moveToNext();
                }
            }

            cursor.close();
            db.close();
        }
        return dataList;
    }

    /**
     * Works on the caller's handle and leaves it open, which lets renumberMemberIds use it from
     * inside onUpgrade, where the helper's own getters are not allowed.
     */
    public List<Attachment> getMemberIds(SQLiteDatabase db, String hhID) {
        List<Attachment> memberList = new ArrayList<>();
        synchronized (this) {
            String query = "SELECT slnomember , m_id FROM npr_2021_hh_members_details WHERE slnohhd = ? ORDER BY slnomember ASC";
            Log.e("ttl hh no", "-->" + query);

            // String.valueOf turns a null hhID into "null", which matches no household.
            Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(hhID)});
            cursor.moveToFirst();

            if (cursor.getCount() > 0) {
                while (!cursor.isAfterLast()) {
                    Attachment data = new Attachment();

                    String memberSlNo = cursor.getString(0);
                    // Attachment.memberId carries the m_id that renumberMemberIds passes on to the
                    // update.
                    data.memberId = cursor.getString(1);

                    memberList.add(data);
                    cursor.moveToNext();
                }
            }
            cursor.close();
        }
        return memberList;
    }

    /**
     * Counts members with a driving licence other than blank, empty or the text 'NULL', leaving
     * out member_status '4' rows, which countNewMembersWithDrivingLicence counts on its own.
     */
    public synchronized int countDrivingLicences(Context ctx) {
        int count = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "select count(*) from npr_2021_hh_members_details WHERE driving_licence != ' ' AND driving_licence !='' AND driving_licence != 'NULL' AND member_status !='4'";
        Cursor cursor = db.rawQuery(sql, null);
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            count = cursor.getInt(0);
        }
        cursor.close();
        db.close();
        return count;
    }

    /**
     * Counts members that have a voter id, leaving out member_status '4';
     * countNewMembersWithVoterId covers those rows, so the two counts never overlap.
     */
    public synchronized int countVoterIds(Context ctx) {
        int count = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "select count(*) from npr_2021_hh_members_details WHERE voter_id != ' ' AND voter_id !='' AND voter_id !='NULL' AND member_status !='4'";
        Cursor cursor = db.rawQuery(sql, null);
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            count = cursor.getInt(0);
        }
        cursor.close();
        db.close();
        return count;
    }

    /**
     * Counts members at iscompleted_member '0', the value insertMember writes for imported
     * members. NULL and other values are not counted.
     */
    public synchronized int countIncompleteMembers(Context ctx) {
        int count = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "select count(*) from npr_2021_hh_members_details WHERE iscompleted_member = '0'";
        Cursor cursor = db.rawQuery(sql, null);
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            count = cursor.getInt(0);
        }
        cursor.close();
        db.close();
        return count;
    }

    /**
     * Returns the first distinct statecode in the household table, or "" when the table is empty.
     * With several states present, which one comes first is not fixed, as there is no ORDER BY.
     */
    public synchronized String getStateCode(Context ctx) {
        String code;
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "select distinct statecode from npr_2021_hh_details";
        Cursor cursor = db.rawQuery(sql, null);
        code = "";
        // The count is checked before moveToFirst, so an empty table never reaches getString.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            code = cursor.getString(0);
        }
        cursor.close();
        db.close();
        return code;
    }

    /**
     * Returns the first distinct tehsilcode in the household table, or "" when the table is empty.
     */
    public synchronized String getTehsilCode(Context ctx) {
        String code;
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "select distinct tehsilcode from npr_2021_hh_details";
        Cursor cursor = db.rawQuery(sql, null);
        code = "";
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            code = cursor.getString(0);
        }
        cursor.close();
        db.close();
        return code;
    }

    /**
     * Counts household rows of every status.
     */
    public synchronized int countHouseholds(Context ctx) {
        int count = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "select count(*) from npr_2021_hh_details";
        Cursor cursor = db.rawQuery(sql, null);
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            count = cursor.getInt(0);
        }
        cursor.close();
        db.close();
        return count;
    }

    /**
     * Counts member rows of every status, including dead, migrated and new members.
     */
    public synchronized int countMembers(Context ctx) {
        int count = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "select count(*) from npr_2021_hh_members_details";
        Cursor cursor = db.rawQuery(sql, null);
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            count = cursor.getInt(0);
        }
        cursor.close();
        db.close();
        return count;
    }

    /**
     * hh_status '2' on the household row is what lockHousehold writes, and getStatusIconRes shows
     * it with the locked icon.
     */
    public synchronized int countHouseholdsWithStatus2(Context ctx) {
        int count = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "select count(*) from npr_2021_hh_details WHERE hh_status = '2'";
        Log.e("migrated hh", "query" + sql);
        Cursor cursor = db.rawQuery(sql, null);
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            count = cursor.getInt(0);
        }
        cursor.close();
        db.close();
        return count;
    }

    /**
     * hh_status '5' is what insertMemberAndHousehold writes on a household it creates.
     */
    public synchronized int countHouseholdsWithStatus5(Context ctx) {
        int count = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "select count(*) from npr_2021_hh_details WHERE hh_status = '5'";
        Log.e("migrated hh", "query" + sql);
        Cursor cursor = db.rawQuery(sql, null);
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            count = cursor.getInt(0);
        }
        cursor.close();
        db.close();
        return count;
    }

    /**
     * hh_status '4' is what markHouseholdNotAvailable writes on the household row.
     */
    public synchronized int countHouseholdsWithStatus4(Context ctx) {
        int count = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "select count(*) from npr_2021_hh_details WHERE hh_status = '4'";
        Log.e("migrated hh", "query" + sql);
        Cursor cursor = db.rawQuery(sql, null);
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            count = cursor.getInt(0);
        }
        cursor.close();
        db.close();
        return count;
    }

    /**
     * Households with NULL hh_status are not counted, because != against NULL is never true.
     */
    public synchronized int countHouseholdsNotStatus5(Context ctx) {
        int count = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "select count(*) from npr_2021_hh_details WHERE hh_status != '5'";
        Log.e("migrated hh", "query" + sql);
        Cursor cursor = db.rawQuery(sql, null);
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            count = cursor.getInt(0);
        }
        cursor.close();
        db.close();
        return count;
    }

    /**
     * Counts member rows other than '4'; NULL member_status is left out for the same reason.
     */
    public synchronized int countMembersNotStatus4(Context ctx) {
        int count = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "select count(*) from npr_2021_hh_members_details WHERE member_status != '4'";
        Cursor cursor = db.rawQuery(sql, null);
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            count = cursor.getInt(0);
        }
        cursor.close();
        db.close();
        return count;
    }

    /**
     * Returns the first distinct towncode in the household table, or "" when it is empty.
     */
    public synchronized String getTownCode(Context ctx) {
        String code;
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "select distinct towncode from npr_2021_hh_details";
        Cursor cursor = db.rawQuery(sql, null);
        code = "";
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            code = cursor.getString(0);
        }
        cursor.close();
        db.close();
        return code;
    }

    /**
     * Counts members at iscompleted_member '1' or '2'. setHHMemberUpload moves '1' to '2', so
     * members are counted both before and after that step.
     */
    public synchronized int countCompletedMembers(Context ctx) {
        int count = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "select count(*) from npr_2021_hh_members_details WHERE (iscompleted_member = '1' OR iscompleted_member ='2')";
        Cursor cursor = db.rawQuery(sql, null);
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            count = cursor.getInt(0);
        }
        cursor.close();
        db.close();
        return count;
    }

    /**
     * Returns household numbers at iscompleted_hh '3', the value markHouseholdsUploaded sets, in
     * no fixed order.
     */
    public synchronized List<String> listCompletedHouseholdSlnos(Context ctx) {
        SQLiteDatabase db = this.getReadableDatabase();
        List<String> slNoList = new ArrayList<>();
        String sql = "select DISTINCT slnohhd from npr_2021_hh_details WHERE iscompleted_hh='3'";
        Cursor cursor = db.rawQuery(sql, null);
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            while (!cursor.isAfterLast()) {
                slNoList.add(cursor.getString(0));
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return slNoList;
    }

    /**
     * Returns the first distinct wardid in the household table, or "" when it is empty.
     */
    public synchronized String getWardId(Context ctx) {
        String code;
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "select distinct wardid from npr_2021_hh_details";
        Cursor cursor = db.rawQuery(sql, null);
        code = "";
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            code = cursor.getString(0);
        }
        cursor.close();
        db.close();
        return code;
    }

    /**
     * Moves every household at iscompleted_hh '2' to '3' in one statement. Other values are left
     * alone, so a second call right after the first changes nothing.
     */
    public synchronized void markHouseholdsUploaded(Context context) {
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "update npr_2021_hh_details set  iscompleted_hh= '3' where iscompleted_hh= '2'";
        db.execSQL(query);
        Log.e("setHHUpload query", "-->" + query);
        db.close();
    }

    /**
     * Returns the member's iscompleted_member as an int: '1' gives 1, '2' gives 2, and NULL or no
     * matching row gives 0. getInt parses the text, and with several distinct values only the
     * first is returned.
     */
    public synchronized int getMemberCompletion(Context ctx, String blockno, String subEBNumber, String slNo, String hhmemberslno) {
        int count = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "select DISTINCT iscompleted_member from npr_2021_hh_members_details where blockno= ? AND subEBNumber= ? AND slnohhd= ? AND slnomember =?";
        Log.e("query", "--->" + sql);
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(blockno), String.valueOf(subEBNumber), String.valueOf(slNo), String.valueOf(hhmemberslno)});
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            count = cursor.getInt(0);
        }
        cursor.close();
        db.close();
        return count;
    }

    /**
     * Counts members of household hhslNo in the table named by tableName that have
     * iscompleted_member '2' and extra34 '1'.
     */
    public synchronized int countExtra35Members(String hhslNo, String tableName) {
        int count = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        // the table name cannot be bound as a parameter
        String sql = "SELECT count(*) extra35 FROM "
                + tableName
                + " WHERE ( extra35 is NOT NULL or extra35 !='') AND slnohhd =? AND iscompleted_member = '2' AND extra34 ='1'";
        // hhslNo is a bound argument and cannot alter the SQL.
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(hhslNo)});
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            count = cursor.getInt(0);
        }
        cursor.close();
        db.close();
        return count;
    }

    /**
     * Inserts one country from a two-entry list: index 0 is the code and index 1 the name. Returns
     * the new row id, or -1 when SQLite rejects the row; a shorter list throws
     * IndexOutOfBoundsException before anything is written.
     */
    public synchronized long insertCountry(List<String> listOfRecord) {
        long rowId;
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("country_code", listOfRecord.get(0));
        values.put("country_name", listOfRecord.get(1));
        rowId = db.insert("country", null, values);
        db.close();
        return rowId;
    }

    /**
     * Returns the distinct census household numbers held by the other households of the same block
     * and sub-EB; the given household is left out by slnohhd != hhslNo. Block and sub-EB are exact
     * matches.
     */
    public synchronized List<String> listHouseholdNumbers(String blockno, String subEBNumber, String hhslNo) {
        SQLiteDatabase db = this.getReadableDatabase();
        List<String> householdNos = new ArrayList<>();
        String sql = "SELECT DISTINCT census_household_no FROM npr_2021_hh_members_details WHERE blockno =? AND subEBNumber =? AND slnohhd !=? AND (census_household_no != null OR census_household_no != \" \" )";
        Log.e("ttl hh no", "-->" + sql);
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(blockno), String.valueOf(subEBNumber), String.valueOf(hhslNo)});
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            while (!cursor.isAfterLast()) {
                householdNos.add(cursor.getString(0));
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return householdNos;
    }

    /**
     * Empties both main tables; the lookup tables and EB_TABLE keep their rows. DELETE does not
     * reset AUTOINCREMENT counters, so new rows continue after the highest old ids.
     */
    public synchronized void clearHouseholdTables() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from npr_2021_hh_details");
        db.execSQL("delete from npr_2021_hh_members_details");
        db.close();
    }

    /**
     * Empties the four lookup tables; the main tables and EB_TABLE are left as they are.
     */
    public synchronized void clearMasterTables(Context ctx) {
        SQLiteDatabase db = this.getWritableDatabase();

        db.execSQL("delete from country");
        db.execSQL("delete from state");
        db.execSQL("delete from district");

        db.execSQL("delete from tehsil");

        db.close();
    }

    /**
     * Adds one new member, at member_status '4' and iscompleted_member '1', plus a household row
     * for it at hh_status '5' and iscompleted_hh '2'. The two inserts share a handle but no
     * transaction. If the household already exists, its unique slnohhd and hhtin make insert
     * return -1, and only the member row is added.
     */
    public synchronized void insertMemberAndHousehold(Context ctx, String blockno, String subEBNumber, String slNo, String hhmemberslno, String userid, Map<String, String> data) {
        // The timestamp uses day-month-year with 24-hour time in the device's default zone.
        SimpleDateFormat fmtdtTime = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String date_data_entered = fmtdtTime.format(Calendar.getInstance(TimeZone.getDefault()).getTime());
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("slnohhd", slNo);
        // The tin is a plain concatenation of the state, district, tehsil, town and ward codes,
        // the block, the household and the member serial, with no separators. A missing map entry
        // contributes the text "null", and unlike saveMemberRecord the sub-EB number is left out.
        values.put("tin", data.get("StateCode") + data.get("DistrictCode") + data.get("TehsilCode") + data.get("TownCode") + data.get("WardCode") + blockno + slNo + hhmemberslno);
        values.put("slnomember", hhmemberslno);
        values.put("name", data.get("MemberName"));
        values.put("relname", data.get("Relationship"));
        values.put("genderid", data.get("Gender"));
        values.put("dob", data.get("MemberDOB"));
        values.put("mstatusid", data.get("MaritalStatus"));
        values.put("eduname", data.get("Education"));
        values.put("occuname", data.get("Occupation"));
        values.put("fathernm", data.get("FatherName"));
        values.put("fatherdob", data.get("FatherDob"));
        values.put("hh_status", "5");
        values.put("fatherbirthCountry", data.get("FatherCountry"));
        values.put("fatherbirthState", data.get("FatherState"));
        values.put("fatherbirthDistrict", data.get("FatherDistrict"));
        values.put("mothernm", data.get("MotherName"));
        values.put("motherdob", data.get("MotherDob"));
        // member_status '4' is what countNewMembers and the other new-member counts select.
        values.put("member_status", "4");
        values.put("motherbirthCountry", data.get("MotherCountry"));
        values.put("motherbirthstate", data.get("MotherState"));
        values.put("motherbirthdistrict", data.get("MotherDistrict"));
        values.put("spousenm", data.get("SpouseName"));
        values.put("lastresidencycountry", data.get("LastResidenceCountry"));
        values.put("lastresidencystate", data.get("LastResidenceState"));
        values.put("lastresidencydistrict", data.get("LastResidenceDistrict"));

        values.put("birthdistrictname", data.get("MemberBirthDistrict"));
        values.put("birthstatename", data.get("MemberBirthState"));
        values.put("birthcountryname", data.get("MemberBirthCountry"));
        values.put("birthnatname", data.get("Nationality"));
        values.put("durationinyear", data.get("SinceBirthDuration"));

        values.put("paddress_country", data.get("PermanentCountry"));
        values.put("paddress_state", data.get("PermanentState"));
        values.put("paddress_district", data.get("PermanentDistrict"));
        values.put("paddress_tehsil", data.get("PermanentSubDistrict"));
        values.put("paddress_town", data.get("PermanentAddress1"));
        values.put("paddressline1", data.get("PermanentAddress2"));
        values.put("ppincode", data.get("PermanentPinCode"));
        values.put("aadhaar", data.get("Aadhaar"));
        values.put("mobile", data.get("Mobile"));
        values.put("voter_id", data.get("VoterID"));
        values.put("pancard", data.get("PanCard"));
        values.put("driving_licence", data.get("DL"));
        values.put("date_data_entered", date_data_entered);
        values.put("blockno", blockno);
        values.put("subEBNumber", subEBNumber);
        values.put("iscompleted_member", "1");
        values.put("addressline1", data.get("PresentAddress1"));
        values.put("addressline2", data.get("PresentAddress2"));
        values.put("addressline3", data.get("PresentAddressSubDistrict"));
        values.put("addressline4", data.get("PresentAddressDistrict"));
        values.put("addressline5", data.get("PresentAddressState"));
        values.put("pincode", data.get("PresentAddressPincode"));
        values.put("passport", data.get("Passport"));
        values.put("census_house_no", data.get("CensusHouseNo"));
        values.put("census_household_no", data.get("NewCensusHouseHoldNo"));
        values.put("extra40", "1");
        // A missing map entry is stored as SQL NULL here, since ContentValues.put keeps a null
        // value as NULL.
        db.insert("npr_2021_hh_members_details", null, values);

        ContentValues householdValues = new ContentValues();
        householdValues.put("statecode", data.get("StateCode"));
        householdValues.put("districtcode", data.get("DistrictCode"));
        householdValues.put("tehsilcode", data.get("TehsilCode"));
        householdValues.put("towncode", data.get("TownCode"));
        householdValues.put("wardid", data.get("WardCode"));
        householdValues.put("blockno", blockno);
        householdValues.put("subEBNumber", subEBNumber);

        householdValues.put("slnohhd", slNo);
        householdValues.put("is_signtaure_updated", "0");
        // hh_status '5' and iscompleted_hh '2' are fixed values for this household;
        // updateHouseholdStatus is not consulted.
        householdValues.put("hh_status", "5");
        householdValues.put("iscompleted_hh", "2");
        // hhtin is built like the member tin without the member serial. hhtin is unique, so a
        // second household with the same parts is rejected.
        householdValues.put("hhtin", data.get("StateCode") + data.get("DistrictCode") + data.get("TehsilCode") + data.get("TownCode") + data.get("WardCode") + blockno + slNo);
        db.insert("npr_2021_hh_details", null, householdValues);

        db.close();

    }

    /**
     * Inserts a new member into an existing household, then spreads household-wide values to all
     * its members: the present address and the census house and household numbers. memberNo 0 also
     * sets the household to iscompleted_hh '1'. The insert, the address copy and the household
     * update use one handle; the census numbers go through updateCensusNumbers.
     */
    public synchronized void saveMemberRecord(Context ctx, String blockno,
                                              String subEBNumber, String slNo,
                                              String hhmemberslno,
                                              String userid,
                                              Map<String, String> data,
                                              String hhStatus,
                                              int memberNo) {
        SQLiteDatabase db = this.getWritableDatabase();
        SimpleDateFormat fmtdtTime = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String date_data_entered = fmtdtTime.format(Calendar.getInstance(TimeZone.getDefault()).getTime());
        ContentValues values = new ContentValues();
        values.put("slnohhd", slNo);
        // This tin puts subEBNumber between the block and the household serial, so it is longer
        // than the one insertMemberAndHousehold builds for the same member.
        values.put("tin", data.get("StateCode") + data.get("DistrictCode") + data.get("TehsilCode") + data.get("TownCode") + data.get("WardCode") + blockno + subEBNumber + slNo + hhmemberslno);
        values.put("slnomember", hhmemberslno);
        values.put("name", data.get("MemberName"));
        values.put("relname", data.get("Relationship"));
        values.put("genderid", data.get("Gender"));
        values.put("dob", data.get("MemberDOB"));
        values.put("mstatusid", data.get("MaritalStatus"));
        values.put("eduname", data.get("Education"));
        values.put("occuname", data.get("Occupation"));
        values.put("fathernm", data.get("FatherName"));
        values.put("fatherdob", data.get("FatherDob"));
        values.put("hh_status", hhStatus);
        values.put("fatherbirthCountry", data.get("FatherCountry"));
        values.put("fatherbirthState", data.get("FatherState"));
        values.put("fatherbirthDistrict", data.get("FatherDistrict"));
        values.put("mothernm", data.get("MotherName"));
        values.put("motherdob", data.get("MotherDob"));
        values.put("member_status", "4");
        values.put("motherbirthCountry", data.get("MotherCountry"));
        values.put("motherbirthstate", data.get("MotherState"));
        values.put("motherbirthdistrict", data.get("MotherDistrict"));
        values.put("spousenm", data.get("SpouseName"));
        values.put("lastresidencycountry", data.get("LastResidenceCountry"));
        values.put("lastresidencystate", data.get("LastResidenceState"));
        values.put("lastresidencydistrict", data.get("LastResidenceDistrict"));

        values.put("birthdistrictname", data.get("MemberBirthDistrict"));
        values.put("birthstatename", data.get("MemberBirthState"));
        values.put("birthcountryname", data.get("MemberBirthCountry"));
        values.put("birthnatname", data.get("Nationality"));
        values.put("durationinyear", data.get("SinceBirthDuration"));
        values.put("paddress_country", data.get("PermanentCountry"));
        values.put("paddress_state", data.get("PermanentState"));
        values.put("paddress_district", data.get("PermanentDistrict"));
        values.put("paddress_tehsil", data.get("PermanentSubDistrict"));
        values.put("paddress_town", data.get("PermanentAddress1"));
        values.put("paddressline1", data.get("PermanentAddress2"));
        values.put("ppincode", data.get("PermanentPinCode"));

        values.put("aadhaar", data.get("Aadhaar"));
        values.put("mobile", data.get("Mobile"));
        values.put("voter_id", data.get("VoterID"));
        values.put("pancard", data.get("PanCard"));
        values.put("driving_licence", data.get("DL"));
        values.put("date_data_entered", date_data_entered);

        values.put("blockno", blockno);
        values.put("subEBNumber", subEBNumber);
        values.put("iscompleted_member", "1");
        values.put("addressline1", data.get("PresentAddress1"));
        values.put("addressline2", data.get("PresentAddress2"));
        values.put("addressline3", data.get("PresentAddressSubDistrict"));
        values.put("addressline4", data.get("PresentAddressDistrict"));
        values.put("addressline5", data.get("PresentAddressState"));
        values.put("pincode", data.get("PresentAddressPincode"));
        values.put("passport", data.get("Passport"));
        values.put("census_house_no", data.get("CensusHouseNo"));
        values.put("census_household_no", data.get("NewCensusHouseHoldNo"));
        values.put("extra40", "1");
        // The member table has no unique column besides m_id, so this insert adds a row even when
        // the same serial already exists in the household.
        db.insert("npr_2021_hh_members_details", null, values);
        // copy the present address to every member of the household
        String updateAddressQuery = "UPDATE npr_2021_hh_members_details SET "
                + "addressline1 =?"
                + " ,addressline2 =?"
                + " , addressline3 =?"
                + ", addressline4 =?"
                + ", addressline5 =?"
                + ", pincode =?"
                + " WHERE slnohhd = ?";
        // String.valueOf turns a missing map entry into the text "null", so that text, not SQL
        // NULL, is copied to every member's address.
        db.execSQL(updateAddressQuery, new Object[]{
                String.valueOf(data.get("PresentAddress1")),
                String.valueOf(data.get("PresentAddress2")),
                String.valueOf(data.get("PresentAddressSubDistrict")),
                String.valueOf(data.get("PresentAddressDistrict")),
                String.valueOf(data.get("PresentAddressState")),
                String.valueOf(data.get("PresentAddressPincode")),
                String.valueOf(slNo)});
        // Only memberNo 0 sets iscompleted_hh '1'; any other value leaves the household row as it
        // is.
        if (memberNo == 0) {
            String hhUpdate = "UPDATE npr_2021_hh_details SET iscompleted_hh ='1' WHERE slnohhd =?";
            db.execSQL(hhUpdate, new Object[]{String.valueOf(slNo)});
        }

        // Every member of slNo gets the same census household and house numbers. These values are
        // passed without String.valueOf, so a missing entry is stored as SQL NULL.
        updateCensusNumbers(slNo, data.get("NewCensusHouseHoldNo"), data.get("CensusHouseNo"));

        db.close();
    }

    /**
     * Rewrites one member, found by block, sub-EB, household and its old serial memberOrder. The
     * new serial comes from MemberSrNo, so the row can be renumbered in the same statement. The
     * present address is then copied to the whole household, the census numbers are set
     * household-wide, and updateHouseholdStatus recomputes the household's completion.
     */
    public synchronized void updateMemberDetails(Context context, String blockNo, String ebNumber,
                                                 String hhSlNo, String memberOrder, String autoImei,
                                                 Map<String, String> memberData, String memberStatus,
                                                 String hhStatus) {
        SQLiteDatabase database = getWritableDatabase();

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        Date date = Calendar.getInstance(TimeZone.getDefault()).getTime();
        String dateFormatted = dateFormat.format(date);

        // iscompleted_member and extra40 are fixed to '1' in the statement text, so every save
        // through here marks the member as completed.
        String updateQuery = "update npr_2021_hh_members_details set " +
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
        // Values are bound as text; missing map entries are stored as "null"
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
        // The 55 arguments pair positionally with the 51 SET placeholders followed by the 4 WHERE
        // ones; a column added to the statement needs its value at the same position in
        // memberArgs.
        database.execSQL(updateQuery, memberArgs);
        Log.e("update query", "-->" + updateQuery);

        String addressQuery = "UPDATE npr_2021_hh_members_details SET addressline1 =? ,addressline2 =? " +
                ", addressline3 =?, addressline4 =?, addressline5 =?, pincode =? WHERE slnohhd = ?";
        // Runs after the member update, so the address just entered also overwrites the present
        // address of the other members of the household.
        database.execSQL(addressQuery, new Object[]{
                String.valueOf(memberData.get("PresentAddress1")),
                String.valueOf(memberData.get("PresentAddress2")),
                String.valueOf(memberData.get("PresentAddressSubDistrict")),
                String.valueOf(memberData.get("PresentAddressDistrict")),
                String.valueOf(memberData.get("PresentAddressState")),
                String.valueOf(memberData.get("PresentAddressPincode")),
                String.valueOf(hhSlNo)
        });

        // The census numbers are bound without String.valueOf, so missing entries become SQL NULL
        // on every member row.
        updateCensusNumbers(hhSlNo, memberData.get("NewCensusHouseHoldNo"), memberData.get
                ("CensusHouseNo"));

        // Called after the member is saved at iscompleted_member '1', so this save counts: a
        // household of 3 with 2 members done before becomes 3 of 3 and moves to iscompleted_hh
        // '2'.
        updateHouseholdStatus(blockNo, ebNumber, hhSlNo, hhStatus);
        database.close();
    }

    /**
     * Stores the signature bytes as a BLOB on every EB_TABLE row whose eb_block_no equals
     * blockNumber; the byte array is bound as it is. No matching row means nothing changes.
     */
    public synchronized void updateEnumeratorSign(Context context, String blockNumber, byte[]
            enumSign) {
        SQLiteDatabase database = getWritableDatabase();
        String enumratorSignature = "UPDATE EB_TABLE SET enumerator_sign = ? WHERE eb_block_no =?";
        database.execSQL(enumratorSignature, new Object[]{enumSign,
                String.valueOf(blockNumber)});

        database.close();
    }

    /**
     * The hhSlNo argument is matched against slnohhd in every statement below. Only the row with
     * member number '001' gets document1, while the respondent serial, name and extra39 go to all
     * member rows of the household. The household row is then flagged as signed.
     */
    public synchronized void updateRespondentDetails(Context context, String hhSlNo, byte[]
            respondentSign, String slnoRes, String resnm, String enumeratorSigned) {
        SQLiteDatabase database = getWritableDatabase();
        String respondentDoc = "UPDATE npr_2021_hh_members_details SET document1 = ? WHERE slnohhd =?" +
                " AND slnomember ='001'";
        // The byte array is bound as a BLOB into document1 of the '001' row only; a household
        // without a head row keeps no signature.
        database.execSQL(respondentDoc, new Object[]{respondentSign,
                String.valueOf(hhSlNo)});

        String respondentslno = "UPDATE npr_2021_hh_members_details SET slno_respondent =? WHERE " +
                "slnohhd =?";
        // The respondent serial, and the name below, are written to every member row of the
        // household.
        database.execSQL(respondentslno, new Object[]{String.valueOf(slnoRes),
                String.valueOf(hhSlNo)});

        String respondentUpdatenm = "UPDATE npr_2021_hh_members_details SET name_respondent =? WHERE " +
                "slnohhd =?";
        database.execSQL(respondentUpdatenm, new Object[]{String.valueOf(resnm),
                String.valueOf(hhSlNo)});

        // extra39 records whether the enumerator signed on the respondent's behalf.
        String respondentextra39 = "UPDATE npr_2021_hh_members_details SET extra39 =? WHERE slnohhd =?";
        database.execSQL(respondentextra39, new Object[]{String.valueOf(enumeratorSigned),
                String.valueOf(hhSlNo)});

        // getSignatureUpdated reads this flag back; the inserts and the rebuild set it to '0'.
        String respondentsignature = "UPDATE npr_2021_hh_details SET is_signtaure_updated='1' WHERE " +
                "slnohhd =?";
        database.execSQL(respondentsignature, new Object[]{String.valueOf(hhSlNo)});

        database.close();
    }

    // Recreates the household and member tables from their temporary copies, adds the newer
    // member columns and resets the address fields.
    public final void rebuildTablesWithNewColumns(SQLiteDatabase database) {
        // A LIMIT 0 query is enough to read the temporary table's column names without reading any
        // rows.
        Cursor oldMembers = database.rawQuery("SELECT * FROM TEMP_TABLE_MEMBERS LIMIT 0", null);
        // The names are joined with commas, so the member copy names its columns explicitly, and
        // any new-table column missing from the list takes its default.
        String memberColumns = TextUtils.join(",", oldMembers.getColumnNames());
        oldMembers.close();
        // Both tables must be absent beforehand, since CREATE TABLE has no IF NOT EXISTS, and both
        // temporary tables must exist. The member rows are copied by the names of the temporary
        // table's columns, which lacks the census number columns; those take their defaults.
        // INSERT ... SELECT * copies the household rows by position, so that temporary table must
        // have exactly the 12 columns of its CREATE statement, in the same order. The newer
        // columns are added only after the copy for this reason. h_id and m_id are copied as they
        // are, so AUTOINCREMENT continues after the highest copied id. A duplicate slnohhd among
        // the household rows makes the copy fail on the unique constraint.
        UiHelper.setExecSQL(database,
                "CREATE TABLE npr_2021_hh_details(h_id INTEGER PRIMARY KEY AUTOINCREMENT, statecode TEXT, districtcode TEXT, tehsilcode TEXT, towncode TEXT, wardid TEXT, blockno TEXT,slnohhd TEXT unique,iscompleted_hh TEXT,subEBNumber TEXT, hhtin TEXT unique,hh_status TEXT)",
                "CREATE TABLE npr_2021_hh_members_details(m_id INTEGER PRIMARY KEY AUTOINCREMENT, slnohhd TEXT,tin TEXT, slnomember TEXT, name TEXT, relname TEXT, residentid TEXT, name_instateLanguage TEXT, is_started TEXT default ' ', genderid TEXT, dob TEXT,dob_type TEXT,age TEXT,mstatusid TEXT,eduname TEXT,occuname TEXT,fathercode TEXT,fathernm TEXT,fatherdob_type TEXT default ' ',fatherdob TEXT default ' ',hh_status TEXT default '0',fatherbirthCountry TEXT default ' ',fatherbirthState TEXT default '0',fatherbirthDistrict TEXT default '0',fatherbirthplace TEXT default ' ',mothercode TEXT,mothernm TEXT,motherdob TEXT,member_status TEXT default '0',motherdob_type TEXT,motherbirthCountry TEXT,motherbirthstate TEXT default '0',motherbirthdistrict TEXT default '0',motherbirthplace TEXT,spousecode TEXT,spousenm TEXT,spousedob TEXT,census_house_no TEXT default ' ',census_household_no TEXT default ' ',lastresidencycountry TEXT,lastresidencystate TEXT default '0',lastresidencydistrict TEXT default '0',spousebirthplace TEXT,birthaddress TEXT,birthvillagename TEXT,birthdistrictname TEXT,birthstatename TEXT,birthcountryname TEXT,birthnatname TEXT,addressline1 TEXT,addressline2 TEXT,addressline3 TEXT,addressline4 TEXT,addressline5 TEXT,pincode TEXT,durationinyear TEXT,paddressline1 TEXT,paddress_town TEXT,paddress_tehsil TEXT,paddress_district TEXT,paddress_state TEXT,ppincode TEXT,mobile TEXT,paddress_country TEXT,eid_available TEXT,aadhaar_not_available TEXT,aadhaar_not_enrolled TEXT,aadhaar TEXT,passport TEXT default ' ',voter_id TEXT,pancard TEXT,driving_licence TEXT,slno_respondent TEXT,name_respondent TEXT,phone_respondent TEXT,genderid_enu TEXT,document1 BLOB default ' ',document2 BLOB,document3 BLOB,document4 BLOB,available TEXT,migrated TEXT,died TEXT,uploaded_via TEXT,date_data_entered TEXT,iscompleted_member TEXT,latitude TEXT,longitude TEXT,imei TEXT,ipaddress TEXT,userId TEXT,blockno TEXT, subEBNumber TEXT default '00')",
                "INSERT INTO npr_2021_hh_members_details(" + memberColumns + ") SELECT " + memberColumns + " FROM TEMP_TABLE_MEMBERS",
                "INSERT INTO npr_2021_hh_details SELECT * FROM TEMP_TABLE_HOUSEHOLD");
        // Adding is_signtaure_updated after the copy gives every copied row the default '0' in
        // both tables.
        UiHelper.setExecSQL(database, "drop TABLE if EXISTS TEMP_TABLE_MEMBERS", "drop TABLE if EXISTS TEMP_TABLE_HOUSEHOLD",
                "ALTER TABLE npr_2021_hh_details ADD COLUMN is_signtaure_updated TEXT  DEFAULT '0'",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN is_signtaure_updated TEXT  DEFAULT '0'");
        // The remaining member columns are added in the order onCreate declares them after
        // subEBNumber, so positional reads such as 85, 91 and 92 hit the same columns in rebuilt
        // and fresh databases. Each new column gets ' ' in rows that already exist.
        UiHelper.setExecSQL(database, "ALTER TABLE npr_2021_hh_members_details ADD COLUMN formnumber TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN cont_formnumber TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN ration_card_no TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN meber_status_from_previous TEXT DEFAULT ' '");
        UiHelper.setExecSQL(database, "ALTER TABLE npr_2021_hh_members_details ADD COLUMN db_file_name TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN TIN_LL TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN namesl TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN name_on_cardsl TEXT DEFAULT ' '");
        UiHelper.setExecSQL(database, "ALTER TABLE npr_2021_hh_members_details ADD COLUMN relnamesl TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN edunamesl TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN occunamesl TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN fathernmsl TEXT DEFAULT ' '");
        UiHelper.setExecSQL(database, "ALTER TABLE npr_2021_hh_members_details ADD COLUMN mothernmsl TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN spousenmsl TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN villagenamesl TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN districtnamesl TEXT DEFAULT ' '");
        UiHelper.setExecSQL(database, "ALTER TABLE npr_2021_hh_members_details ADD COLUMN statenamesl TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN countrynamesl TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN natnamesl TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN addressline1sl TEXT DEFAULT ' '");
        UiHelper.setExecSQL(database, "ALTER TABLE npr_2021_hh_members_details ADD COLUMN addressline2sl TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN addressline3sl TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN addressline4sl TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN addressline5sl TEXT DEFAULT ' '");
        UiHelper.setExecSQL(database, "ALTER TABLE npr_2021_hh_members_details ADD COLUMN paddressline1sl TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN paddressline2sl TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN paddressline3sl TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN paddressline4sl TEXT DEFAULT ' '");
        UiHelper.setExecSQL(database, "ALTER TABLE npr_2021_hh_members_details ADD COLUMN paddressline5sl TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN name_respondentsl TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra1 TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra2 TEXT DEFAULT ' '");
        UiHelper.setExecSQL(database, "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra3 TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra4 TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra5 TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra6 TEXT DEFAULT ' '");
        UiHelper.setExecSQL(database, "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra7 TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra8 TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra9 TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra10 TEXT DEFAULT ' '");
        UiHelper.setExecSQL(database, "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra11 TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra12 TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra13 TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra14 TEXT DEFAULT ' '");
        UiHelper.setExecSQL(database, "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra15 TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra16 TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra17 TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra18 TEXT DEFAULT ' '");
        UiHelper.setExecSQL(database, "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra19 TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra20 TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra21 TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra22 TEXT DEFAULT ' '");
        UiHelper.setExecSQL(database, "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra23 TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra24 TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra25 TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra26 TEXT DEFAULT ' '");
        UiHelper.setExecSQL(database, "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra27 TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra28 TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra29 TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra30 TEXT DEFAULT ' '");
        UiHelper.setExecSQL(database, "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra31 TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra32 TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra33 TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra34 TEXT DEFAULT ' '");
        UiHelper.setExecSQL(database, "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra35 TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra36 TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra37 TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra38 TEXT DEFAULT ' '");
        // hhtin becomes NULL on every household. A UNIQUE column in SQLite allows any number of
        // NULLs, so the constraint stays satisfied; is_signtaure_updated is also forced back to
        // '0'.
        UiHelper.setExecSQL(database, "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra39 TEXT DEFAULT ' '",
                "ALTER TABLE npr_2021_hh_members_details ADD COLUMN extra40 TEXT DEFAULT ' '",
                "UPDATE npr_2021_hh_details SET hhtin= NULL", "UPDATE npr_2021_hh_details SET is_signtaure_updated= '0'");
        // The present address lines and pincode of every member are overwritten with a single
        // space, so copied present addresses do not survive the rebuild.
        UiHelper.setExecSQL(database, "UPDATE npr_2021_hh_members_details SET addressline1= ' '",
                "UPDATE npr_2021_hh_members_details SET addressline2= ' '",
                "UPDATE npr_2021_hh_members_details SET addressline3= ' '",
                "UPDATE npr_2021_hh_members_details SET addressline4= ' '");
        // The column defaults apply only when an insert leaves a column out. The copy supplied
        // every column the temporary table has, so NULLs from it stayed NULL. Only those are set
        // here, and to an empty string rather than the single-space default.
        UiHelper.setExecSQL(database, "UPDATE npr_2021_hh_members_details SET addressline5= ' '",
                "UPDATE npr_2021_hh_members_details SET pincode= ' '",
                "UPDATE npr_2021_hh_members_details SET census_house_no= '' WHERE census_house_no is null",
                "UPDATE npr_2021_hh_members_details SET census_household_no= '' WHERE census_household_no is null");
    }

    private static final String TABLE_npr_2021_hh_details = "npr_2021_hh_details";

    /**
     * Most queries spell the table names out instead of using these constants, so renaming a table
     * means changing both.
     */
    private static final String TABLE_npr_2021_hh_MEMBERs = "npr_2021_hh_members_details";

    private static final String TABLE_EB = "EB_TABLE";

    private static final String TABLE_COUNTRY = "country";

    private static final String TABLE_DISTRICT = "district";

    /**
     * Uses the caller's handle and does not close it, because renumberMemberIds calls it in a
     * loop, possibly from onUpgrade. Matching both slnohhd and m_id limits the change to one row.
     */
    public synchronized void updateMemberSlNo(SQLiteDatabase db, String hhno, String newSlNo, String mid)
    {

        db.execSQL("update " + TABLE_npr_2021_hh_MEMBERs + " set slnomember= ? where slnohhd= ? AND m_id= ?",
                new Object[]{String.valueOf(newSlNo), String.valueOf(hhno), String.valueOf(mid)});
    }

    /**
     * Copies both main tables into NPR<ebNo>MEMBER and NPR<ebNo>HH. For example, ebNo "3" gives
     * NPR3MEMBER and NPR3HH. CREATE TABLE fails if the name already exists, so each ebNo works
     * only once. If the household copy fails, the member copy made just before it remains.
     */
    public synchronized void createBackupTables(String ebNo)
    {
        SQLiteDatabase db = this.getWritableDatabase();

        // ebNo is concatenated into the statement because table names cannot be bound parameters.
        // CREATE TABLE ... AS SELECT copies column names and rows but not keys or constraints.
        String CREATE_Member_Table = "CREATE TABLE NPR" + ebNo + "MEMBER AS SELECT * FROM " + TABLE_npr_2021_hh_MEMBERs;
        String CREATE_HH_Table = "CREATE TABLE NPR" + ebNo + "HH AS SELECT * FROM " + TABLE_npr_2021_hh_details;
        // If this statement fails, the member copy made just before it remains.
        db.execSQL(CREATE_Member_Table);
        db.execSQL(CREATE_HH_Table);
        db.close();
    }

    /**
     * Derives household completion from its members. When every member row of hhno has
     * iscompleted_member '1', the household row gets status and iscompleted_hh '2', and all member
     * rows get hh_status = status; otherwise only the household row changes, to status and
     * iscompleted_hh '1'. A household with no member rows counts as complete, since 0 equals 0.
     */
    public final void updateHouseholdStatus(String blockno, String subEBno, String hhno, String status)
    {
        synchronized (this)
        {
            SQLiteDatabase myDataBase = this.getReadableDatabase();

            int all_Members = 0, all_members_completed = 0;

            // The count matches slnohhd alone, not block or sub-EB, so member rows with the same
            // household number in another block are counted too.
            String membersQuery = "SELECT COUNT(*) FROM " + TABLE_npr_2021_hh_MEMBERs + " WHERE slnohhd =?";
            Log.e("check member query", "-->" + membersQuery);

            Cursor membersCursor = myDataBase.rawQuery(membersQuery, new String[]{String.valueOf(hhno)});
            membersCursor.moveToFirst();

            if (membersCursor.getCount() > 0)
            {
                all_Members = membersCursor.getInt(0);
            }
            Log.e("totalmembers 1 ", "--> query" + all_Members);

            membersCursor.close();

            // Only iscompleted_member '1' counts. A member already moved to '2' by
            // setHHMemberUpload makes the totals differ: 3 members with one at '2' gives 2 of 3.
            String completedQuery = "SELECT COUNT(*) FROM " + TABLE_npr_2021_hh_MEMBERs + " WHERE slnohhd =? AND iscompleted_member = '1'";
            Log.e("check member query", "-->" + completedQuery);

            Cursor completedCursor = myDataBase.rawQuery(completedQuery, new String[]{String.valueOf(hhno)});
            completedCursor.moveToFirst();

            if (completedCursor.getCount() > 0)
            {
                all_members_completed = 0;
                while (!membersCursor.isAfterLast())
                {
                    all_members_completed = completedCursor.getInt(0);
                    membersCursor.moveToNext();
                }
            }
            Log.e("totalCompletedMembers 1", "query" + all_members_completed);
            completedCursor.close();

            String updateQuery;
            // For 4 members all at '1', both counts are 4 and the complete branch runs; with 3 of
            // 4, the other branch runs.
            if (all_Members == all_members_completed)
            {
                // This household update also requires blockno and subEBNumber to match; the update
                // in the other branch matches slnohhd alone.
                updateQuery = "update " + TABLE_npr_2021_hh_details + " set hh_status= ? , iscompleted_hh= '2' where slnohhd= ? AND blockno =? AND subEBNumber =?";
                Log.e("hh", "complete query" + updateQuery);
                myDataBase.execSQL(updateQuery, new Object[]{String.valueOf(status), String.valueOf(hhno), String.valueOf(blockno), String.valueOf(subEBno)});

                // Only the statement text is chosen here; it runs below with the same two
                // arguments.
                updateQuery = "update " + TABLE_npr_2021_hh_MEMBERs + " set hh_status= ? where slnohhd= ?";
                Log.e("hh", "complete query table2" + updateQuery);
            }
            else
            {
                updateQuery = "update " + TABLE_npr_2021_hh_details + " set hh_status= ? , iscompleted_hh= '1' where slnohhd= ?";
                Log.e("hh", "available query" + updateQuery);
            }
            // Runs the statement chosen above with status and hhno: the member-row hh_status
            // update in the complete case, or the household update otherwise. Both take the same
            // two arguments in the same order.
            myDataBase.execSQL(updateQuery, new Object[]{String.valueOf(status), String.valueOf(hhno)});
            myDataBase.close();
        }
    }

    /**
     * Builds one member row from positional lists. memberList must hold at least 50 entries
     * (indices 0 to 49), and household at least 6, because blockno comes from household index 5. A
     * short list or a failed insert raises nothing to the caller and writes no row.
     */
    public synchronized void insertMember(List<String> memberList, List<String> household)
    {
        Log.e("hhNoList", "--->" + household.size());
        // count decides whether entries 50 to 73 are present; only lists of 74 or more fill the
        // -sl columns.
        int count = memberList.size();

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        try
        {
            values.put("tin", memberList.get(0));
            values.put("slnohhd", memberList.get(1));
            values.put("slnomember", memberList.get(2));
            values.put("name", memberList.get(3));
            values.put("residentid", memberList.get(4));
            // blockno is the only value taken from household, at index 5. memberList index 5 is
            // not read, and neither are 44 and 46.
            values.put("blockno", household.get(5));
            values.put("name_instateLanguage", "");
            values.put("is_started", "1");
            values.put("relname", memberList.get(6));
            values.put("genderid", memberList.get(7));
            values.put("dob", memberList.get(8));
            values.put("dob_type", memberList.get(9));
            values.put("age", "");
            values.put("mstatusid", memberList.get(10));
            values.put("eduname", memberList.get(11));
            values.put("occuname", memberList.get(12));
            values.put("fathercode", memberList.get(13));
            values.put("fathernm", memberList.get(14));
            values.put("fatherdob_type", "");
            values.put("fatherdob", "");
            values.put("hh_status", "0");
            values.put("fatherbirthCountry", "");
            values.put("fatherbirthState", "0");
            values.put("fatherbirthDistrict", "0");
            values.put("fatherbirthplace", "");
            values.put("mothercode", memberList.get(15));
            values.put("mothernm", memberList.get(16));
            values.put("motherdob", "");
            values.put("member_status", "0");
            values.put("motherdob_type", "");
            values.put("motherbirthCountry", "");
            values.put("motherbirthstate", "0");
            values.put("motherbirthdistrict", "0");
            values.put("motherbirthplace", "");
            values.put("spousecode", memberList.get(17));
            values.put("spousenm", memberList.get(18));
            values.put("spousedob", "");
            values.put("census_house_no", "");
            values.put("census_household_no", "");
            values.put("lastresidencycountry", "");
            values.put("lastresidencystate", "0");
            values.put("lastresidencydistrict", "0");
            values.put("spousebirthplace", "");
            values.put("birthaddress", "");
            values.put("birthvillagename", memberList.get(19));
            values.put("birthdistrictname", memberList.get(20));
            values.put("birthstatename", memberList.get(21));
            values.put("birthcountryname", memberList.get(22));
            values.put("birthnatname", memberList.get(23));
            values.put("addressline1", memberList.get(24));
            values.put("addressline2", memberList.get(25));
            values.put("addressline3", memberList.get(26));
            values.put("addressline4", memberList.get(27));
            values.put("addressline5", memberList.get(28));
            values.put("pincode", memberList.get(29));
            values.put("durationinyear", memberList.get(30));
            values.put("paddressline1", memberList.get(31));
            values.put("paddress_town", memberList.get(32));
            values.put("paddress_tehsil", memberList.get(33));
            values.put("paddress_district", memberList.get(34));
            values.put("paddress_state", memberList.get(35));
            values.put("ppincode", memberList.get(36));
            values.put("mobile", "");
            values.put("paddress_country", "");
            values.put("eid_available", "");
            values.put("aadhaar_not_available", "");
            values.put("aadhaar_not_enrolled", "");
            values.put("aadhaar", memberList.get(45));
            values.put("passport", "");
            values.put("voter_id", "");
            values.put("pancard", "");
            values.put("driving_licence", "");
            values.put("slno_respondent", memberList.get(37));
            values.put("name_respondent", memberList.get(38));
            values.put("phone_respondent", memberList.get(39));
            values.put("genderid_enu", memberList.get(40));
            values.put("document1", "");
            values.put("document2", "");
            values.put("document3", "");
            values.put("document4", "");
            values.put("available", "");
            values.put("migrated", "");
            values.put("died", "");
            values.put("uploaded_via", "");
            // Imported members always get sub-EB '00' and iscompleted_member '0', matching the
            // '00' insertHousehold gives the household.
            values.put("subEBNumber", "00");
            values.put("date_data_entered", memberList.get(43));
            values.put("iscompleted_member", "0");
            values.put("formnumber", memberList.get(41));
            values.put("cont_formnumber", memberList.get(42));
            values.put("ration_card_no", memberList.get(47));
            values.put("meber_status_from_previous", memberList.get(48));
            values.put("db_file_name", memberList.get(49));
            // count > 73 means at least 74 entries, so index 73 exists. A list of 50 to 73 entries
            // takes the else branch and stores "" in every -sl column.
            if(count > 73) {
                values.put("TIN_LL", memberList.get(50));
                values.put("namesl", memberList.get(51));
                values.put("name_on_cardsl", memberList.get(52));
                values.put("relnamesl", memberList.get(53));
                values.put("edunamesl", memberList.get(54));
                values.put("occunamesl", memberList.get(55));
                values.put("fathernmsl", memberList.get(56));
                values.put("mothernmsl", memberList.get(57));
                values.put("spousenmsl", memberList.get(58));
                values.put("villagenamesl", memberList.get(59));
                values.put("districtnamesl", memberList.get(60));
                values.put("statenamesl", memberList.get(61));
                values.put("countrynamesl", memberList.get(62));
                values.put("natnamesl", memberList.get(63));
                values.put("addressline1sl", memberList.get(64));
                values.put("addressline2sl", memberList.get(65));
                values.put("addressline3sl", memberList.get(66));
                values.put("addressline4sl", memberList.get(67));
                values.put("addressline5sl", memberList.get(68));
                values.put("paddressline1sl", memberList.get(69));
                values.put("paddressline2sl", memberList.get(70));
                values.put("paddressline3sl", memberList.get(71));
                values.put("paddressline4sl", memberList.get(72));
                values.put("paddressline5sl", memberList.get(73));
            }
            else
            {
                values.put("TIN_LL", "");
                values.put("namesl", "");
                values.put("name_on_cardsl", "");
                values.put("relnamesl", "");
                values.put("edunamesl", "");
                values.put("occunamesl", "");
                values.put("fathernmsl", "");
                values.put("mothernmsl", "");
                values.put("spousenmsl", "");
                values.put("villagenamesl", "");
                values.put("districtnamesl", "");
                values.put("statenamesl", "");
                values.put("countrynamesl", "");
                values.put("natnamesl", "");
                values.put("addressline1sl", "");
                values.put("addressline2sl", "");
                values.put("addressline3sl", "");
                values.put("addressline4sl", "");
                values.put("addressline5sl", "");
                values.put("paddressline1sl", "");
                values.put("paddressline2sl", "");
                values.put("paddressline3sl", "");
                values.put("paddressline4sl", "");
                values.put("paddressline5sl", "");
            }
            // name_respondentsl and extra1 to extra40 are written as "", so imported rows hold ""
            // there rather than the ' ' default the rebuild gives those columns.
            values.put("name_respondentsl", "");
            values.put("extra1", "");
            values.put("extra2", "");
            values.put("extra3", "");
            values.put("extra4", "");
            values.put("extra5", "");
            values.put("extra6", "");
            values.put("extra7", "");
            values.put("extra8", "");
            values.put("extra9", "");
            values.put("extra10", "");
            values.put("extra11", "");
            values.put("extra12", "");
            values.put("extra13", "");
            values.put("extra14", "");
            values.put("extra15", "");
            values.put("extra16", "");
            values.put("extra17", "");
            values.put("extra18", "");
            values.put("extra19", "");
            values.put("extra20", "");
            values.put("extra21", "");
            values.put("extra22", "");
            values.put("extra23", "");
            values.put("extra24", "");
            values.put("extra25", "");
            values.put("extra26", "");
            values.put("extra27", "");
            values.put("extra28", "");
            values.put("extra29", "");
            values.put("extra30", "");
            values.put("extra31", "");
            values.put("extra32", "");
            values.put("extra33", "");
            values.put("extra34", "");
            values.put("extra35", "");
            values.put("extra36", "");
            values.put("extra37", "");
            values.put("extra38", "");
            values.put("extra39", "");
            values.put("extra40", "");

            // A rejected row makes insert return -1 rather than throw.
            db.insert(TABLE_npr_2021_hh_MEMBERs, null, values);
        }
        catch (Exception ignored)
        {
        }
        finally
        {
            db.close();
        }
    }

    /**
     * Returns the household's iscompleted_hh as an int: '2' gives 2, while NULL or no matching row
     * gives 0, so 0 does not tell a new household from a missing one.
     */
    public synchronized int getHouseholdCompletedStatus(Context _context, String blockNo, String subEbNumber, String hh_NO)
    {

        SQLiteDatabase db = this.getReadableDatabase();

        String query = "select DISTINCT iscompleted_hh from " + TABLE_npr_2021_hh_details + " where blockno= ? AND subEBNumber= ? AND slnohhd= ?";
        Log.e("query", "--->" + query);
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(blockNo), String.valueOf(subEbNumber), String.valueOf(hh_NO)});

        int status = 0;
        cursor.moveToFirst();
        if (cursor.getCount() > 0)
        {
            // With several distinct values, only the first is returned.
            status = cursor.getInt(0);
        }
        cursor.close();
        db.close();
        return status;
    }

    /**
     * The same count as countExtra35Members, with the member table fixed.
     */
    public synchronized int getCompletedMemberCount(String householdNumber)
    {
        SQLiteDatabase myDataBase = this.getReadableDatabase();

        String queryCount = "SELECT count(*) extra35 FROM " + TABLE_npr_2021_hh_MEMBERs + " WHERE ( extra35 is NOT NULL or extra35 !='') AND slnohhd =? AND iscompleted_member = '2' AND extra34 ='1'";
        Cursor cursor = myDataBase.rawQuery(queryCount, new String[]{String.valueOf(householdNumber)});
        cursor.moveToFirst();

        int countStatus = 0;
        if (cursor.getCount() > 0)
        {
            countStatus = cursor.getInt(0);
        }
        cursor.close();
        myDataBase.close();
        return countStatus;
    }

    /**
     * The list is positional: 0 statecode, 1 districtcode, 2 districtName, 3 the national-language
     * name. The state-language name is always stored as "".
     */
    public synchronized long insertDistrict(List<String> districtList)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("districtcode", districtList.get(1));
        values.put("districtName", districtList.get(2));
        values.put("districtNameinNationalLanguage", districtList.get(3));
        values.put("districtNameinStateLanguage", "");
        values.put("statecode", districtList.get(0));

        // Returns the new row id, or -1 when SQLite rejects the row.
        long _id = db.insert(TABLE_DISTRICT, null, values);

        db.close(); // Closing database connection

        return _id;
    }

    /**
     * hhSlNo is compared with slnohhd. Returns the first distinct census house number, or ""
     * when none match.
     */
    public synchronized String getCensusHouseNo(Context _context, String hhSlNo)
    {

        String censusHouseNo = "";
        SQLiteDatabase myDataBase = this.getWritableDatabase();

        String query = "select DISTINCT census_house_no from npr_2021_hh_members_details WHERE slnohhd = ?";

        Cursor mCursorHouseNo = myDataBase.rawQuery(query, new String[]{String.valueOf(hhSlNo)});
        mCursorHouseNo.moveToFirst();
        if (mCursorHouseNo.getCount() > 0)
        {
            censusHouseNo = mCursorHouseNo.getString(0);
        }
        mCursorHouseNo.close();
        myDataBase.close();
        return censusHouseNo;
    }

    /**
     * Looks up the district name by exact state and district code text; returns "" when no row
     * matches.
     */
    public synchronized String getDistrictName(Context _context, String statecode, String districtcode)
    {
        String districtName = "";

        SQLiteDatabase myDataBase = this.getReadableDatabase();

        String query = "select DISTINCT districtName from " + TABLE_DISTRICT + " where statecode = ? AND districtcode = ?";
        Log.e("dist name query", "--->" + query);
        Cursor cursorDist = myDataBase.rawQuery(query, new String[]{String.valueOf(statecode), String.valueOf(districtcode)});
        if (cursorDist.getCount() > 0)
        {
            cursorDist.moveToFirst();
            districtName = cursorDist.getString(0);
        }

        cursorDist.close();
        myDataBase.close();
        return districtName;
    }

    /**
     * Counts rows of the named table for one household and returns the count as text, "0" by
     * default. table is spliced into the SQL, so it must be a table name with blockno, subEBNumber
     * and slnohhd columns.
     */
    public synchronized String countRows(Context _context, String blockNo, String subEbNumber, String hh_NO, String hhTable, String table)
    {

        String membersCount = "0";
        SQLiteDatabase db = this.getReadableDatabase();

        // Block, sub-EB and household are bound and matched exactly.
        String query = "select COUNT (*) " + " from " + table + " where blockno= ? AND subEBNumber= ? AND slnohhd= ?";
        Log.e("query", "--->" + query);
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(blockNo), String.valueOf(subEbNumber), String.valueOf(hh_NO)});

        cursor.moveToFirst();
        if (cursor.getCount() > 0)
        {
            membersCount = String.valueOf(cursor.getInt(0));
        }

        cursor.close();
        db.close();
        return membersCount;
    }

    /**
     * Reads eb_block_no of the active EB on the caller's handle and leaves the handle open, so
     * onUpgrade can use it. Returns "" when no row is active; with several active rows, the first
     * one returned wins.
     */
    public synchronized String getActiveBlockNo(SQLiteDatabase myDataBase)
    {
        String blockNo = "";
        Cursor cursorBlockNo = myDataBase.rawQuery("SELECT eb_block_no FROM EB_TABLE WHERE eb_active ='1'", null);
        cursorBlockNo.moveToFirst();
        if (cursorBlockNo.getCount() > 0)
        {
            blockNo = cursorBlockNo.getString(0);
        }
        cursorBlockNo.close();
        return blockNo;
    }

    /**
     * Returns one census household number for the household within its block. If the members hold
     * different values, only the first distinct one is returned.
     */
    public synchronized String getCensusHouseholdNoOfHh(String blockno, String hh_no)
    {
        String censusHouseholdno = "";
        SQLiteDatabase myDataBase = this.getReadableDatabase();
        String queryhh = "SELECT DISTINCT census_household_no FROM " + TABLE_npr_2021_hh_MEMBERs + " WHERE blockno =? AND slnohhd =? ";
        Log.e("getCensusHHNoOfHH query", "-->" + queryhh);
        Cursor cursorCensusHouseholdNo = myDataBase.rawQuery(queryhh, new String[]{String.valueOf(blockno), String.valueOf(hh_no)});
        cursorCensusHouseholdNo.moveToFirst();
        if (cursorCensusHouseholdNo.getCount() > 0)
        {
            censusHouseholdno = cursorCensusHouseholdNo.getString(0);
        }
        Log.e("censusHHNo ", "-->" + censusHouseholdno);
        cursorCensusHouseholdNo.close();
        myDataBase.close();
        return censusHouseholdno;
    }

    /**
     * Returns extra36 of the household's lowest-serial member in the named table.
     * markHouseholdUpdated and markHouseholdDone write the same extra36 to every member, so after
     * either one every row holds the same value.
     */
    public synchronized String getMemberExtra36(String householdNumber, String blockNo, String tableName)
    {
        String extra36 = "";
        SQLiteDatabase myDataBase = this.getReadableDatabase();

        String query = "SELECT extra36 FROM " + tableName + " WHERE slnohhd =? ORDER BY slnomember ASC";
        Log.e("ttl hh no", "-->" + query);
        Cursor cursor = myDataBase.rawQuery(query, new String[]{String.valueOf(householdNumber)});
        cursor.moveToFirst();
        if (cursor.getCount() > 0)
        {
            extra36 = cursor.getString(0);
        }
        cursor.close();
        myDataBase.close();
        return extra36;
    }

    /**
     * Returns only the country names, in the order SQLite returns them.
     */
    public List<String> getCountries(Context context)
    {
        List<String> countries;
        synchronized (this)
        {
            SQLiteDatabase db = this.getReadableDatabase();

            countries = new ArrayList<>();

            String query = "select DISTINCT * from " + TABLE_COUNTRY;
            Cursor cursor = db.rawQuery(query, null);
            cursor.moveToFirst();
            if (cursor.getCount() > 0)
            {
                while (!cursor.isAfterLast())
                {
                    // Index 2 is country_name in the country table onCreate defines (country_id,
                    // country_code, country_name).
                    countries.add(cursor.getString(2));

                    cursor.moveToNext();
                }
            }

            cursor.close();
            db.close();
        }
        return countries;
    }
    /**
     * The same duplicate clean-up onUpgrade runs, here on the helper's own connection: one row per
     * slnohhd and name, keeping the lowest m_id.
     */
    public synchronized void deleteDuplicateMembers()
    {
        String qry = "DELETE FROM npr_2021_hh_members_details WHERE m_id NOT IN ( SELECT MIN( m_id) as mid FROM npr_2021_hh_members_details GROUP BY slnohhd,name HAVING COUNT(*) )";
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(qry);
        db.close();

    }
    /**
     * Stores the supervisor signature as a BLOB on every EB_TABLE row whose eb_block_no equals
     * block.
     */
    public synchronized void updateSupervisorSign(Context context, String block, byte [] supervisorSign)
    {
        SQLiteDatabase db = this.getWritableDatabase();

        db.execSQL("UPDATE "+TABLE_EB+" SET supervisor_sign = ? WHERE eb_block_no =?", new Object[]{supervisorSign, String.valueOf(block)});
        db.close();

    }
    /**
     * Writes the new block number into every row with eb_active '1', on the caller's handle, which
     * is left open for onUpgrade.
     */
    public synchronized  void updateActiveBlockNo(SQLiteDatabase db, String newblock)
    {
        db.execSQL("UPDATE "+TABLE_EB+" SET eb_block_no =? WHERE eb_active ='1'", new Object[]{String.valueOf(newblock)});
    }
    /**
     * Stamps every row of the household in the given table. extra38 gets remarks, extra37
     * is cleared, extra36 gets the current local time as day-month-year with 24-hour time, and
     * extra35 gets supervisorId. The four statements run without a transaction, so a failure
     * part-way keeps the earlier changes.
     */
    public synchronized void markHouseholdUpdated(String hhno, String remarks , String supervisorId , String tableName)
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String date = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(Calendar.getInstance(TimeZone.getDefault()).getTime());
        db.execSQL("UPDATE "+tableName+" SET extra38 =? WHERE slnohhd = ?", new Object[]{String.valueOf(remarks), String.valueOf(hhno)});
        db.execSQL("UPDATE "+tableName+" SET extra37 ='' WHERE slnohhd = ?", new Object[]{String.valueOf(hhno)});
        db.execSQL("UPDATE "+tableName+" SET extra36 =? WHERE slnohhd = ?", new Object[]{date, String.valueOf(hhno)});
        // countPendingRows treats NULL or empty extra35 as pending, so passing an empty supervisorId
        // value leaves the household counted as pending.
        db.execSQL("UPDATE "+tableName+" SET extra35 =? WHERE slnohhd = ?", new Object[]{String.valueOf(supervisorId), String.valueOf(hhno)});
        db.close();
    }
    /**
     * Returns eb_active for the given eb_no as an int: -1 when no row exists, otherwise the parsed
     * value, 1 or 0 for what setActiveEb writes.
     */
    public synchronized int getEbActive(Context context, String eb_no)
    {
        SQLiteDatabase myDataBase = this.getReadableDatabase();
        String query = "select eb_active from EB_TABLE WHERE eb_no =?";
        Cursor cursor = myDataBase.rawQuery(query, new String[]{String.valueOf(eb_no)});
        // -1 lies outside the values the table holds, so it marks a missing row.
        int active = -1;
        if (cursor.getCount() > 0)
        {
            cursor.moveToFirst();
            active = cursor.getInt(0);
        }
        cursor.close();
        myDataBase.close();
        return active;
    }
    /**
     * Returns the household row's hh_status as an int; NULL or no matching row gives 0.
     */
    public synchronized int getHouseholdStatus(Context _context, String blockNo, String subEbNumber, String hh_NO)
    {
        SQLiteDatabase myDataBase = this.getReadableDatabase();
        String query = "select DISTINCT hh_status from " + TABLE_npr_2021_hh_details + " WHERE blockno = ? AND subEBNumber =? AND slnohhd=?";
        Cursor cursorStatus = myDataBase.rawQuery(query, new String[]{String.valueOf(blockNo), String.valueOf(subEbNumber), String.valueOf(hh_NO)});
        int status = 0;
        cursorStatus.moveToFirst();
        if (cursorStatus.getCount() > 0)
        {
            status = cursorStatus.getInt(0);
        }
        cursorStatus.close();
        myDataBase.close();
        return status;
    }
    /**
     * Counts member rows, not households, whose extra35 is NULL or empty in the named table; a
     * household of five such members adds 5.
     */
    public synchronized int countPendingRows(String table)
    {
        SQLiteDatabase myDataBase = this.getReadableDatabase();

        String query = "SELECT COUNT(*) FROM "+table+" WHERE extra35 is NULL OR extra35 =''";
        Log.e("ttl hh no", "-->" + query);
        Cursor cursor = myDataBase.rawQuery(query, null);
        cursor.moveToFirst();
        int countStatus = 0;
        if (cursor.getCount() > 0)
        {
            countStatus = cursor.getInt(0);
        }
        cursor.close();
        myDataBase.close();
        return countStatus;

    }

/**
 * Returns the first distinct census house number of the household within its block, or "" when
 * none match.
 */
public synchronized String getCensusHouseNoOfHh(String block_no, String slnohhd)
{
    String censusHouseNo = "";
    SQLiteDatabase myDataBase = this.getReadableDatabase();
    String queryhh = "SELECT DISTINCT census_house_no FROM " + TABLE_npr_2021_hh_MEMBERs + " WHERE blockno =? AND slnohhd =? ";
    Log.e("getCHouseNoOfHH query", "-->" + queryhh);
    Cursor cursorCensusHouseNo = myDataBase.rawQuery(queryhh, new String[]{String.valueOf(block_no), String.valueOf(slnohhd)});
    cursorCensusHouseNo.moveToFirst();

    if (cursorCensusHouseNo.getCount() > 0)
    {
        censusHouseNo = cursorCensusHouseNo.getString(0);
    }
    Log.e("censusHNo ", "-->" + censusHouseNo);
    cursorCensusHouseNo.close();
    myDataBase.close();
    return censusHouseNo;
}

/**
 * Returns extra34 of the household's lowest-serial member in the named table, or "" when the
 * household has no rows.
 */
public synchronized String getMemberExtra34(String householdNumber, String blockNo, String tableName)
{
    String extra34 = "";
    SQLiteDatabase myDataBase = this.getReadableDatabase();

    String query = "SELECT extra34 FROM " + tableName + " WHERE slnohhd =? ORDER BY slnomember ASC";
    Log.e("ttl hh no", "-->" + query);
    Cursor cursor = myDataBase.rawQuery(query, new String[]{String.valueOf(householdNumber)});
    cursor.moveToFirst();
    if (cursor.getCount() > 0)
    {
        extra34 = cursor.getString(0);
    }
    cursor.close();
    myDataBase.close();
    return extra34;

}


    /**
     * Lists household numbers in ascending text order on the caller's handle and leaves the handle
     * open, for renumberMemberIds during onUpgrade.
     */
    public List<String> getHouseholdNumbers(SQLiteDatabase myDataBase)
{
    List<String> list;
    synchronized (this)
    {
        String query = "SELECT DISTINCT slnohhd FROM " + TABLE_npr_2021_hh_details + " ORDER BY slnohhd ASC";
        Log.e("ttl hh no", "-->" + query);
        list = new ArrayList<>();

        Cursor cursor = myDataBase.rawQuery(query, null);
        cursor.moveToFirst();

        if (cursor.getCount() > 0)
        {
            while (!cursor.isAfterLast())
            {
                list.add(cursor.getString(0));
                cursor.moveToNext();
            }
        }

        cursor.close();
    }

    return list;
}

/**
 * Keeps one EB_TABLE row per eb_no, the one with the lowest eb_sr; a second row inserted later for
 * the same number is removed.
 */
public synchronized void deleteDuplicateBlocks()
{
    String qry = "DELETE FROM EB_TABLE WHERE eb_sr NOT IN ( SELECT MIN( eb_sr ) AS MID FROM EB_TABLE GROUP BY eb_no HAVING COUNT(*))";
    SQLiteDatabase db = this.getWritableDatabase();
    db.execSQL(qry);
    db.close();
}

	/**
	 * Marks one member done at member_status '2' with a fresh date, then recomputes the household
	 * through updateHouseholdStatus. A dead head is also moved to serial '-1', which leaves '001'
	 * free.
	 */
	public synchronized void markMemberDead(Context context, String blockNo, String subEbNo,
			String hhNo, String memberNo, String hhStatus) {
		
		SQLiteDatabase database = this.getWritableDatabase();
		
		String formattedDate;
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		formattedDate = sdf.format(Calendar.getInstance(TimeZone.getDefault()).getTime());
		
		// The member is matched by household, block, sub-EB and serial together.
		String updateQuery = "update npr_2021_hh_members_details set iscompleted_member= '1' , "
				+ "member_status= '2' , date_data_entered = ? where slnohhd= ? AND blockno = ? AND "
				+ "subEBNumber = ? AND slnomember = ?";
		
		Log.e("dead member query", "-->"+updateQuery);
		
		database.execSQL(updateQuery, new Object[]{formattedDate, hhNo, blockNo, subEbNo, memberNo});
		
		boolean isHead = memberNo.equalsIgnoreCase("001");
		
		if( isHead )
		{
			// move the head's serial number to -1
			String updateSrnoQuery = "UPDATE npr_2021_hh_members_details SET slnomember ='-1'"
					+ " WHERE slnohhd = ? AND slnomember = ?"; 
			
			// This second update matches household and serial only, not block or sub-EB.
			database.execSQL(updateSrnoQuery, new Object[]{hhNo, memberNo});
		}
			
		database.close();
		
		// Runs after the member update, so the member just marked '1' counts toward the
		// household's completion.
		updateHouseholdStatus(blockNo, subEbNo, hhNo, hhStatus);
	}
	
	/**
	 * Adds one household from a positional list: 0 state, 1 district, 2 tehsil, 3 town, 4 ward, 5
	 * block, 6 slnohhd. A duplicate slnohhd or hhtin, or a list shorter than seven, leaves no row
	 * and raises nothing to the caller.
	 */
	public synchronized void insertHousehold(List<String> dataList) {
		
		SQLiteDatabase database = this.getWritableDatabase();
		ContentValues cValues = new ContentValues();
		
		try {
			
			cValues.put("statecode", dataList.get(0));
			cValues.put("districtcode", dataList.get(1));
			cValues.put("tehsilcode", dataList.get(2));
			cValues.put("towncode", dataList.get(3));
			cValues.put("wardid", dataList.get(4));
			cValues.put("blockno", dataList.get(5));
			cValues.put("slnohhd", dataList.get(6));
			
			// New households start at iscompleted_hh '0', hh_status '0' and sub-EB '00'.
			cValues.put("iscompleted_hh", "0");
			cValues.put("subEBNumber", "00");
			// hhtin is the literal "11", the six location parts, the literal "00" and the
			// household serial, joined with no separators.
			cValues.put("hhtin" , "11"+dataList.get(0)+dataList.get(1)+dataList.get(2)+dataList.get(3)+dataList.get(4)+dataList.get(5)+"00"+dataList.get(6));
			cValues.put("hh_status", "0");
			cValues.put("is_signtaure_updated", "0");
			
			
			// A constraint failure makes insert return -1 instead of throwing.
			database.insert("npr_2021_hh_details", null, cValues);
			
		} catch (Exception e) {
		} finally {
			database.close();
		}
	}
	
	/**
	 * Returns is_eb_completed for eb_no as an int, -1 when no row exists; markEbCompleted sets '1'
	 * and insertEb '0'.
	 */
	public synchronized int getEbCompletedStatus(Context context, String ebNo) {
		
		SQLiteDatabase database = this.getReadableDatabase();
		
		String selectQuery = "select is_eb_completed from EB_TABLE WHERE eb_no = ?";
		
		Cursor cursor = database.rawQuery(selectQuery, new String[]{ebNo});
		
		// -1 marks a missing EB row, since the table holds 0 or 1.
		int ebStatus = -1;
		
		if(cursor.getCount()>0)
		{
			cursor.moveToFirst();
			ebStatus = cursor.getInt(0);
		}
		
		cursor.close();
		database.close();
		
		
		return ebStatus;
	}
	
	/**
	 * Positional list: 0 code, 1 name, 2 national-language name, 3 state-language name. All four
	 * entries are required; returns the row id or -1.
	 */
	public synchronized long insertState(List<String> dataList) {
		
		SQLiteDatabase database = this.getWritableDatabase();
		
		ContentValues cValues = new ContentValues();
		
		cValues.put("statecode", dataList.get(0));
		cValues.put("stateName", dataList.get(1));
		cValues.put("stateNameinNationalLanguage", dataList.get(2));
		cValues.put("stateNameinStateLanguage", dataList.get(3));
		
		long rowId = database.insert("state", null, cValues);
		
		database.close();
		
		return rowId;
	}
	
	/**
	 * Returns the first distinct blockno in the household table, or "" when it is empty.
	 */
	public synchronized String getDistinctBlockNo( Context context )
	{
		SQLiteDatabase database = this.getReadableDatabase();
		
		String queryString = "select distinct blockno from npr_2021_hh_details";
		
		String blockNo = "";
		
		Cursor cursor = database.rawQuery(queryString, null);
		
		if(cursor.getCount()>0)
		{
			cursor.moveToFirst();
			blockNo = cursor.getString(0);
		}
		
		cursor.close();
		database.close();
		
		return blockNo;
	}
	
	/**
	 * Returns the eb_no of the first EB_TABLE row with that block number, or "" when none matches.
	 */
	public synchronized String getEbNoByBlock( String ebBlockNo )
	{
		SQLiteDatabase database = this.getWritableDatabase();
		
		String queryString = "SELECT eb_no from EB_TABLE WHERE eb_block_no= ?";
		
		Cursor cursor = database.rawQuery(queryString, new String[]{ebBlockNo});
		
		String ebNo = "";
		
		if(cursor.getCount()>0)
		{
			cursor.moveToFirst();
			ebNo = cursor.getString(0);
		}
		
		cursor.close();
		database.close();
		
		return ebNo;
	}
	
	public List<String> getMemberAddress(Context context, String blockNo, String subEbNo, String hhNo)
	{
		synchronized (this) {
			
			SQLiteDatabase database = this.getReadableDatabase();
			
			String queryString = "SELECT DISTINCT paddressline1,paddress_town,ppincode,paddress_tehsil,"
					+ "paddress_district,paddress_state,paddress_country FROM npr_2021_hh_members_details "
					+ "WHERE blockno = ? AND subEBNumber = ? AND slnohhd = ? "
					+ "AND slnomember ='001'";	// select only the Head address
			Log.e("c address query", "-->"+queryString);
			
			List<String> finalAddress = new ArrayList<String>();
			
			Cursor cursor = database.rawQuery(queryString, new String[]{blockNo, subEbNo, hhNo});
			
			cursor.moveToFirst();
			if(cursor.getCount()>0)
			{
				while (!cursor.isAfterLast())
				{
					finalAddress.add(cursor.getString(0));
					finalAddress.add(cursor.getString(1));
					finalAddress.add(cursor.getString(2));
					finalAddress.add(cursor.getString(3));
					finalAddress.add(cursor.getString(4));
					finalAddress.add(cursor.getString(5));
					finalAddress.add(cursor.getString(6));
					cursor.moveToNext();
				}
			}
			
			cursor.close();
			database.close();
			
			return finalAddress;
		}
	}
	
	/**
	 * Returns ten strings for one member, in the order of the SELECT list: father's name, dob,
	 * birth country, state and district, then the same five for the mother. No matching row gives
	 * an empty list.
	 */
	public List<String> getMemberParents( String memberNo, String hhNo )
	{
		synchronized (this) {
			
			SQLiteDatabase database = this.getReadableDatabase();
			
			String queryString = "SELECT fathernm , fatherdob , fatherbirthCountry , fatherbirthState , "
					+ "fatherbirthDistrict , mothernm , motherdob , motherbirthCountry , motherbirthstate , "
					+ "motherbirthdistrict FROM npr_2021_hh_members_details WHERE slnomember = ? "
					+ "AND slnohhd = ?";
			
			Log.e("member parents data", "-->"+queryString);
			
			List<String> finalData = new ArrayList<String>();
			
			Cursor cursor = database.rawQuery(queryString, new String[]{memberNo, hhNo});
			
			cursor.moveToFirst();
			if(cursor.getCount()>0)
			{
				while (!cursor.isAfterLast())
				{
					finalData.add(cursor.getString(0));
					finalData.add(cursor.getString(1));
					finalData.add(cursor.getString(2));
					finalData.add(cursor.getString(3));
					finalData.add(cursor.getString(4));
					finalData.add(cursor.getString(5));
					finalData.add(cursor.getString(6));
					finalData.add(cursor.getString(7));
					finalData.add(cursor.getString(8));
					finalData.add(cursor.getString(9));
					cursor.moveToNext();
				}
			}
			
			cursor.close();
			database.close();
				
			return finalData;
		}
		
	}
	
	/**
	 * Empties both main tables, like clearHouseholdTables; the lookup tables and EB_TABLE are
	 * untouched.
	 */
	public synchronized void deleteAllRecords()
	{
		SQLiteDatabase database = this.getWritableDatabase();
		String queryString = "delete from npr_2021_hh_details";
		database.execSQL(queryString);
		
		queryString = "delete from npr_2021_hh_members_details";
		database.execSQL(queryString);
		
		database.close();
	}
	
	/**
	 * Marks one member done at member_status '3' with a fresh date, keeping its serial, unlike
	 * markMemberMigratedAndReset. The household's completion is recomputed afterwards.
	 */
	public synchronized void markMemberMigrated(Context context, String blockNo, String subEbNo,
			String hhNo, String memberNo, String hhStatus) {
		
		SQLiteDatabase database = this.getWritableDatabase();
		
		String formattedDate;
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		formattedDate = sdf.format(Calendar.getInstance(TimeZone.getDefault()).getTime());
		
		String updateQuery = "update npr_2021_hh_members_details set iscompleted_member= '1' , "
				+ "member_status= '3' ,date_data_entered = ? "
				+ "where slnohhd= ? AND blockno = ? AND "
				+ "subEBNumber = ? AND slnomember = ?";
		
		Log.e("migrated member query", "-->"+updateQuery);
		
		database.execSQL(updateQuery, new Object[]{formattedDate, hhNo, blockNo, subEbNo, memberNo});
		
		updateHouseholdStatus(blockNo, subEbNo, hhNo, hhStatus);
		
		database.close();
	}
	
	/**
	 * Sets both census numbers on every member row of the household.
	 */
	public synchronized void updateCensusNumbers(String slnohhd, String cHouseHoldNo, String cHouseNo) {
		
		SQLiteDatabase database = this.getReadableDatabase();
		
		String updateQuery = "UPDATE npr_2021_hh_members_details SET census_household_no = ? ,census_house_no = ? WHERE slnohhd = ?";
		
		// The arguments are bound as they are, so null values are stored as SQL NULL.
		database.execSQL(updateQuery, new Object[]{cHouseHoldNo, cHouseNo, slnohhd});
		
		database.close();
	}
	
	/**
	 * Counts member rows whose extra35 is NULL or empty, the same test as countPendingRows on the
	 * member table. It is a row count, not a household count.
	 */
	public synchronized int getPendingHouseholdCount() {
		
		SQLiteDatabase database = this.getReadableDatabase();
		
		String queryString = "SELECT COUNT(*) FROM npr_2021_hh_members_details WHERE extra35 is "
				+ "NULL OR extra35 =''";
		
		Log.e("ttl hh no", "-->"+queryString);
		
		Cursor cursor = database.rawQuery(queryString, null);
		
		cursor.moveToFirst();
		int ttlHrPending = 0;
		
		if(cursor.getCount()>0)
		{
			ttlHrPending = cursor.getInt(0);
		}
		
		cursor.close();
		database.close();
		
		return ttlHrPending;
		
	}
	
	/**
	 * Positional list: 0 state, 1 district, 2 tehsil code, 3 name; both language names are stored
	 * as "". Returns the row id, or -1 when the row is rejected.
	 */
	public long insertTehsil(List<String> dataList)
	{
		synchronized (this)
		{
			for (int i = 0; i < dataList.size(); i++) {
				Log.e("list", "-->"+dataList.get(i));
			}
			
			SQLiteDatabase database = this.getWritableDatabase();
			
			ContentValues cValues = new ContentValues();
			
			cValues.put("statecode", dataList.get(0));
			cValues.put("districtcode", dataList.get(1));
			cValues.put("tehsilcode", dataList.get(2));
			cValues.put("tehsilName", dataList.get(3));
			
			cValues.put("tehsilNameinNationalLanguage", "");
			cValues.put("tehsiltNameinStateLanguage", "");
			
			long rowId = database.insert("tehsil", null, cValues);
			
			database.close();
			
			return rowId;
		}
	}
	
	/**
	 * Returns the first distinct blockno in the household table, or "" when it is empty.
	 */
	public synchronized String getFirstBlockNo(Context context)
	{
		SQLiteDatabase database = this.getReadableDatabase();
		
		String queryString = "select DISTINCT blockno from npr_2021_hh_details";
		
		Cursor cursor = database.rawQuery(queryString, null);
		
		String blockNo = "";
		
		cursor.moveToFirst();
		if(cursor.getCount()>0)
		{
			blockNo = cursor.getString(0);
		}
		
		cursor.close();
		database.close();

		return blockNo;
	}
	
	/**
	 * Lists the household numbers of one block and sub-EB in ascending text order; both are exact
	 * matches.
	 */
	public List<String> getHouseholdNumbers(Context context, String blockNo, String subEbNo)
	{
		synchronized (this) {
			
			SQLiteDatabase database = this.getReadableDatabase();
			
			String selectQuery = "SELECT DISTINCT slnohhd FROM npr_2021_hh_details WHERE blockno = ? AND subEBNumber "
					+ "= ? order by  slnohhd ASC ";
			
			Log.e("ttl hh no", "-->"+selectQuery);
			
			List<String> hhSlno = new ArrayList<String>();
			
			Cursor cursor = database.rawQuery(selectQuery, new String[]{blockNo, subEbNo});
			
			cursor.moveToFirst();
			if(cursor.getCount()>0)
			{
				while (!cursor.isAfterLast())
				{
					hhSlno.add(cursor.getString(0));
					cursor.moveToNext();
				}
			}
			
			cursor.close();
			database.close();
			
			return hhSlno;
		}
	}
	
	public List<String> getHeadAddress(Context context, String blockNo, String subEbNo, String hhNo)
	{
		synchronized (this) {
			
			SQLiteDatabase database = this.getReadableDatabase();
			
			String queryString = "SELECT DISTINCT addressline1,addressline2,addressline3,addressline4,"
					+ "addressline5,pincode FROM npr_2021_hh_members_details "
					+ "WHERE blockno = ? AND subEBNumber = ? AND slnohhd = ? "
					+ "AND slnomember ='001'";	// select only the Head address
			Log.e("c address query", "-->"+queryString);
			
			List<String> finalAddress = new ArrayList<String>();
			
			Cursor cursor = database.rawQuery(queryString, new String[]{blockNo, subEbNo, hhNo});
			
			cursor.moveToFirst();
			if(cursor.getCount()>0)
			{
				while (!cursor.isAfterLast())
				{
					finalAddress.add(cursor.getString(0));
					finalAddress.add(cursor.getString(1));
					finalAddress.add(cursor.getString(2));
					finalAddress.add(cursor.getString(3));
					finalAddress.add(cursor.getString(4));
					finalAddress.add(cursor.getString(5));
					cursor.moveToNext();
				}
			}
			
			cursor.close();
			database.close();
			
			return finalAddress;
		}
	}
	
	/**
	 * Returns name, dob and birth country, state and district of one member, in that order; empty
	 * when no row matches.
	 */
	public List<String> getMemberBirthDetails(String memberNo, String hhNo)
	{
		synchronized (this) {
				
			SQLiteDatabase database = this.getReadableDatabase();
			
			String queryString = "SELECT name , dob , birthcountryname , birthstatename , "
					+ "birthdistrictname FROM npr_2021_hh_members_details WHERE slnomember = ? "
					+ "AND slnohhd = ?";
			
			Log.e("member parents data", "-->"+queryString);
			
			List<String> finalData = new ArrayList<String>();
			
			Cursor cursor = database.rawQuery(queryString, new String[]{memberNo, hhNo});
			
			cursor.moveToFirst();
			if(cursor.getCount()>0)
			{
				while (!cursor.isAfterLast())
				{
					finalData.add(cursor.getString(0));
					finalData.add(cursor.getString(1));
					finalData.add(cursor.getString(2));
					finalData.add(cursor.getString(3));
					finalData.add(cursor.getString(4));
					cursor.moveToNext();
				}
			}
			
			cursor.close();
			database.close();
				
			return finalData;
		}
	}
	
	/**
	 * Gives serial memberNo to the member at '-1' in the household, the serial markMemberDead and
	 * markMemberMigratedAndReset leave behind. If several rows are at '-1', each one gets
	 * memberNo.
	 */
	public synchronized void updateSerialNumber(Context context, String blockNo, String subEbNo,
			String hhNo, String memberNo) {
		
		SQLiteDatabase database = this.getWritableDatabase();
		
		String updateQuery = "update npr_2021_hh_members_details set slnomember = ?"
				+ "  where blockno = ? AND subEBNumber = ? AND slnohhd = "
				+ "? AND slnomember ='-1'";
		
		Log.e("update srno", "-->"+updateQuery);
		
		// The new serial is bound first, followed by the three location keys.
		database.execSQL(updateQuery, new Object[]{memberNo, blockNo, subEbNo, hhNo});
	}
	
	/**
	 * Marks one member migrated (member_status '3', iscompleted_member '1') and moves its serial
	 * to '-1' in the same update, whatever that serial was. The household's completion is
	 * recomputed afterwards.
	 */
	public synchronized void markMemberMigratedAndReset(Context context, String blockNo, String subEbNo,
			String hhNo, String memberNo, String hhStatus) {
		
		SQLiteDatabase database = this.getWritableDatabase();
		
		String formattedDate;
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		formattedDate = sdf.format(Calendar.getInstance(TimeZone.getDefault()).getTime());
		
		// The WHERE clause matches the old serial before the SET changes it, so the row is found
		// by its original number.
		String updateQuery = "update npr_2021_hh_members_details set iscompleted_member= '1' , "
				+ "member_status= '3', slnomember ='-1' ,date_data_entered = ?"
				+ " where slnohhd= ? AND blockno = ? AND "
				+ "subEBNumber = ? AND slnomember = ?";
		
		Log.e("migrated member query", "-->"+updateQuery);
		
		database.execSQL(updateQuery, new Object[]{formattedDate, hhNo, blockNo, subEbNo, memberNo});
		
		boolean isHead = memberNo.equalsIgnoreCase("001");
		
		if( isHead )
		{
			// move the head's serial number to -1
			String updateSrnoQuery = "UPDATE npr_2021_hh_members_details SET slnomember ='-1'"
					+ " WHERE slnohhd = ? AND slnomember = ?"; 
			
			database.execSQL(updateSrnoQuery, new Object[]{hhNo, memberNo});
		}
		
		database.close();
		
		updateHouseholdStatus(blockNo, subEbNo, hhNo, hhStatus);
		
	}
	
	/**
	 * tableName is spliced into the SQL text because a table name cannot be bound as a ? argument,
	 * so it must be a plain table name. Writes extra37 'OK', clears extra38, stamps extra36 and
	 * sets extra35 to supervisorId for every row of the household. Each statement is applied on its own.
	 */
	public synchronized void updateHouseholdExtras(String slno, String supervisorId, String tableName) {
		
		SQLiteDatabase database = this.getReadableDatabase();
		
		String formattedDate;
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		formattedDate = sdf.format(Calendar.getInstance(TimeZone.getDefault()).getTime());
		
		// Each of the four updates touches every row of the household in the named table.
		database.execSQL("UPDATE "+tableName+" SET extra37 ='OK' WHERE slnohhd = ?", new Object[]{slno});
		
		database.execSQL("UPDATE "+tableName+" SET extra38 ='' WHERE slnohhd = ?", new Object[]{slno});

		database.execSQL("UPDATE "+tableName+" SET extra36 = ? WHERE slnohhd = ?", new Object[]{formattedDate, slno});
		
		// Written last. A non-empty extra35 is what getHouseholdNumbersFromTable selects, so an
		// empty supervisorId leaves the household out of that list.
		database.execSQL("UPDATE "+tableName+" SET extra35 = ? WHERE slnohhd = ?", new Object[]{supervisorId, slno});
				
		database.close();
	}
	
	/**
	 * member_status '2' is the value markMemberDead writes.
	 */
	public synchronized int countDeadMembers(Context context)
	{
		SQLiteDatabase database = this.getReadableDatabase();

		String selectQuery = "select count(*) from npr_2021_hh_members_details WHERE member_status = '2'";

		Cursor cursor = database.rawQuery(selectQuery, null);

		cursor.moveToFirst();
		int dataCount = 0;

		if(cursor.getCount()>0)
		{
			dataCount = cursor.getInt(0);
		}

		cursor.close();
		database.close();

		return dataCount;
	}
	
	/**
	 * Counts the household's member_status '4' rows, the value the new-member inserts write; all
	 * three keys are exact matches.
	 */
	public synchronized int getNewMemberCount(Context context, String blockNo, String subEbNo, String hhno)
	{
		SQLiteDatabase database = this.getReadableDatabase();

		String selectQuery = "select count(*) from npr_2021_hh_members_details where blockno= ?"
				+ " AND subEBNumber= ? AND slnohhd = ? AND member_status = '4'";
		Log.e("getNewMemberInHH", "query"+ selectQuery);

		Cursor cursor = database.rawQuery(selectQuery, new String[]{blockNo, subEbNo, hhno});

		cursor.moveToFirst();
		int dataCount = 0;

		if(cursor.getCount()>0)
		{
			dataCount = cursor.getInt(0);
		}

		cursor.close();
		database.close();

		return dataCount;
	}
	
	/**
	 * Counts EBs at is_eb_completed '0', the value insertEb writes. count(*) always yields one
	 * row, so the result is a number in text form, such as "3".
	 */
	public synchronized String getIncompleteEbCount()
	{
		SQLiteDatabase database = this.getWritableDatabase();

		String selectQuery = "SELECT count(*) from EB_TABLE WHERE is_eb_completed='0'";

		Cursor cursor = database.rawQuery(selectQuery, null);

		String dataCount = "";

		if(cursor.getCount()>0)
		{
			cursor.moveToFirst();

			dataCount = cursor.getString(0);
		}

		cursor.close();

		database.close();

		return dataCount;
	}
	
	/**
	 * Returns the first distinct extra38 of the household in the named table, or "" when it has no
	 * rows.
	 */
	public synchronized String getExtra38FromTable(String hhNo, String tableName)
	{
		SQLiteDatabase database = this.getReadableDatabase();
		
		String selectQuery = "SELECT DISTINCT extra38 FROM "+tableName+" WHERE slnohhd = ?";
		
		Cursor cursor = database.rawQuery(selectQuery, new String[]{hhNo});
		
		cursor.moveToFirst();
		
		String extra38 = "";
		
		if(cursor.getCount()>0)
		{
			extra38 = cursor.getString(0);
		}
		
		return extra38;
	}
	
	/**
	 * Lists households in the named table with at least one member row whose extra35 is set, in
	 * ascending text order.
	 */
	public List<String> getHouseholdNumbersFromTable(String tableName)
	{
		synchronized (this) {
			
			SQLiteDatabase database = this.getReadableDatabase();
			
			String selectQuery = "SELECT DISTINCT slnohhd FROM "+tableName+" WHERE extra35 is NOT "
					+ "NULL AND extra35 != '' ORDER BY slnohhd ASC";
			
			Log.e("ttl hh no", "-->"+selectQuery);
			
			List<String> hhSlno = new ArrayList<String>();
			
			Cursor cursor = database.rawQuery(selectQuery, null);
			
			cursor.moveToFirst();
			if(cursor.getCount()>0)
			{
				while (!cursor.isAfterLast())
				{
					hhSlno.add(cursor.getString(0));
					cursor.moveToNext();
				}
			}
			
			cursor.close();
			database.close();
			
			return hhSlno;
		}
	}
	
	/**
	 * Makes the member at currentSrno the head: serial '001', relname '01' and the given name.
	 * Nothing here moves an existing '001' row, so it is meant to follow a step that freed that
	 * serial, such as markMemberDead.
	 */
	public synchronized void updateMemberAsHead(Context context, String blockNo, String subEbNo, String hhNo,
			String headName, String currentSrno)
	{
		SQLiteDatabase database = this.getWritableDatabase();
			
		// set the SRNO to 001 for the new Head of the HH; the name is bound as an argument
		String updateSrnoQuery = "update npr_2021_hh_members_details set slnomember = '001', name = ?,"
				+ " relname = '01'  where blockno = ? AND subEBNumber = ? AND slnohhd = "
				+ "? AND slnomember = ?"; 
			
		Log.e("update as HEAD", "-->"+updateSrnoQuery);
		
		// All five values are bound, so the name can hold any characters.
		database.execSQL(updateSrnoQuery, new Object[]{headName, blockNo, subEbNo, hhNo, currentSrno});
		
	}
	
	/**
	 * The same four updates as markHouseholdUpdated, on the member table: remarks into extra38,
	 * extra37 cleared, the current time into extra36, supervisorId into extra35.
	 */
	public synchronized void updateMemberExtras(String slno, String remarks, String supervisorId) {
		
		SQLiteDatabase database = this.getReadableDatabase();
		
		String formattedDate;
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		formattedDate = sdf.format(Calendar.getInstance(TimeZone.getDefault()).getTime());
		
		database.execSQL("UPDATE npr_2021_hh_members_details SET extra38 = ? WHERE slnohhd = ?", new Object[]{remarks, slno});
		
		
		database.execSQL("UPDATE npr_2021_hh_members_details SET extra37 ='' WHERE slnohhd = ?", new Object[]{slno});

		database.execSQL("UPDATE npr_2021_hh_members_details SET extra36 = ?"
				+ " WHERE slnohhd = ?", new Object[]{formattedDate, slno});
		
		// A non-empty extra35 moves the household's members into getCompletedHouseholdNumbers and
		// out of getPendingHouseholdCount. An empty supervisorId keeps them pending.
		database.execSQL("UPDATE npr_2021_hh_members_details SET extra35 = ? "
				+ "WHERE slnohhd = ?", new Object[]{supervisorId, slno});
				
		database.close();
	}
	
	/**
	 * Reads eb_block_no of the active EB on the helper's own connection; "" when no row is active.
	 */
	public synchronized String getActiveBlockNo( Context context )
	{
		SQLiteDatabase database = this.getReadableDatabase();
		
		String queryString = "SELECT eb_block_no FROM EB_TABLE WHERE eb_active ='1'";
		
		Log.e("distinct block no", "-->"+queryString);
		
		String blockNo = "";
		
		Cursor cursor = database.rawQuery(queryString, null);
		
		cursor.moveToFirst();
		if(cursor.getCount()>0)
		{
			blockNo = cursor.getString(0);
		}
		
		cursor.close();
		database.close();
		
		return blockNo;
	}
	
	/**
	 * Returns the first distinct extra38 of the household in the member table, or "" when it has
	 * no rows.
	 */
	public synchronized String getExtra38( String hhNo )
	{
		SQLiteDatabase database = this.getReadableDatabase();
		
		String selectQuery = "SELECT DISTINCT extra38 FROM npr_2021_hh_members_details WHERE slnohhd = ?";
		
		Cursor cursor = database.rawQuery(selectQuery, new String[]{hhNo});
		
		cursor.moveToFirst();
		
		String extra38 = "";
		
		if(cursor.getCount()>0)
		{
			extra38 = cursor.getString(0);
		}
		
		return extra38;
	}
	
	/**
	 * Returns the first distinct extra37 of the household in the named table: 'OK' after
	 * updateHouseholdExtras, '' after markHouseholdUpdated.
	 */
	public synchronized String getExtra37FromTable( String hhNo, String tableName )
	{
		SQLiteDatabase database = this.getReadableDatabase();
		
		String selectQuery = "SELECT DISTINCT extra37 FROM "+tableName+" WHERE slnohhd = ?";
		
		Cursor cursor = database.rawQuery(selectQuery, new String[]{hhNo});
		
		cursor.moveToFirst();
		
		String extra37 = "";
		
		if(cursor.getCount()>0)
		{
			extra37 = cursor.getString(0);
		}
		
		return extra37;
	}
	
	/**
	 * Households with at least one member row carrying a non-empty extra35, in ascending slnohhd
	 * text order.
	 */
	public List<String> getCompletedHouseholdNumbers()
	{
		synchronized (this) {
			
			SQLiteDatabase database = this.getReadableDatabase();
			
			String selectQuery = "SELECT DISTINCT slnohhd FROM npr_2021_hh_members_details"
					+ " WHERE extra35 is NOT NULL AND extra35 != '' ORDER BY slnohhd ASC";
			
			Log.e("ttl hh no", "-->"+selectQuery);
			
			List<String> hhSlno = new ArrayList<String>();
			
			Cursor cursor = database.rawQuery(selectQuery, null);
			
			cursor.moveToFirst();
			if(cursor.getCount()>0)
			{
				while (!cursor.isAfterLast())
				{
					hhSlno.add(cursor.getString(0));
					cursor.moveToNext();
				}
			}
			
			cursor.close();
			database.close();
			
			return hhSlno;
		}
	}
	
	/**
	 * Counts every EB_TABLE row; count(*) always gives one row, so the text is a number.
	 */
	public synchronized String getEbCount()
	{
		SQLiteDatabase database = this.getWritableDatabase();

		String selectQuery = "SELECT count(*) from EB_TABLE";

		Cursor cursor = database.rawQuery(selectQuery, null);

		String dataCount = "";

		if(cursor.getCount()>0)
		{
			cursor.moveToFirst();

			dataCount = cursor.getString(0);
		}

		cursor.close();

		database.close();

		return dataCount;
	}

	/**
	 * Returns the first distinct districtcode in the household table, or "" when it is empty.
	 */
	synchronized public String getDistrictCode(Context context){
	String districtCode="";
	SQLiteDatabase db = getReadableDatabase();
	String query="select distinct districtcode from npr_2021_hh_details";
	Cursor c = db.rawQuery(query, null);
	if(c.getCount() > 0) {  
			c.moveToFirst();
			districtCode= c.getString(0);
	 }
	c.close();
	db.close();
	return districtCode;
}
	
	/**
	 * Returns extra36 of the household's lowest-serial member, or "" when the household has no
	 * rows.
	 */
	synchronized public  String getExtra36ForHousehold(String hhn){
		String extra36="";
		SQLiteDatabase db = getReadableDatabase();
		String query="SELECT extra36 FROM npr_2021_hh_members_details WHERE slnohhd =? ORDER BY slnomember ASC";
		Log.e("ttl hh no", "-->"+query);
		Cursor c = db.rawQuery(query, new String[]{String.valueOf(hhn)});
		c.moveToFirst();
		if(c.getCount() > 0) {  
				extra36= c.getString(0);
		 }
		c.close();
		db.close();
		return extra36;
	}

	/**
	 * Every member row of the household gets the same four updates: extra37 becomes 'OK', extra38
	 * is cleared, extra36 gets the current time and extra35 gets supervisorId. The four
	 * statements run separately, not in one transaction. The time uses the pattern dd-MM-yyyy
	 * HH:mm:ss in the device's default zone. In that form, sorting the text does not give
	 * chronological order.
	 */
	synchronized public  void markHouseholdDone(String hhn,String supervisorId){
		SQLiteDatabase db = getReadableDatabase();
		DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
				Calendar cal = Calendar.getInstance(TimeZone.getDefault());
				String curDateTime=dateFormat.format(cal.getTime());
				db.execSQL("UPDATE npr_2021_hh_members_details SET extra37 ='OK' WHERE slnohhd = ?", new Object[]{String.valueOf(hhn)});
				db.execSQL("UPDATE npr_2021_hh_members_details SET extra38 ='' WHERE slnohhd = ?", new Object[]{String.valueOf(hhn)});
				db.execSQL("UPDATE npr_2021_hh_members_details SET extra36 =? WHERE slnohhd = ?", new Object[]{curDateTime, String.valueOf(hhn)});
				db.execSQL("UPDATE npr_2021_hh_members_details SET extra35 =? WHERE slnohhd = ?", new Object[]{String.valueOf(supervisorId), String.valueOf(hhn)});
		db.close();
		
	}
	
	/**
	 * Same count as countHouseholds, read as text and parsed with Integer.parseInt.
	 */
	synchronized public  int getTotalHouseholdCount(){
		SQLiteDatabase db = getReadableDatabase();
		int hh_count=0;
		String ttlHH="SELECT COUNT(*) FROM npr_2021_hh_details";
		Log.e("getTotalHHCount","-->"+ttlHH);
		Cursor c = db.rawQuery(ttlHH, null);
		c.moveToFirst();
		if(c.getCount() > 0) {  
			hh_count= Integer.parseInt(c.getString(0));
		 }		
	c.close();
	db.close();
	return hh_count;
		
	}
	
	/**
	 * Looks up a tehsil name by exact state, district and tehsil code text; "" when none matches.
	 */
	synchronized public String getTehsilName(Context context,String stateCode, String districtCode, String tehsilCode){
		SQLiteDatabase db = getReadableDatabase();
		String query="";
		String tahsilName = "";
			query="select DISTINCT tehsilName from tehsil where statecode = ? AND districtcode = ? AND tehsilcode = ?";
			Log.e("tehsil name query", "--->"+query);
			Cursor c = db.rawQuery(query, new String[]{String.valueOf(stateCode), String.valueOf(districtCode), String.valueOf(tehsilCode)});
			Log.e("cursor", "--->"+c);
			if(c.getCount() > 0) {  
					c.moveToFirst();
					tahsilName= c.getString(0);
			 }
			c.close();
		
		db.close();
		return tahsilName;
	}

	/**
	 * Returns the household's first distinct extra37: 'OK' after markHouseholdDone, '' after
	 * updateMemberExtras.
	 */
	synchronized public  String getExtra37ForHousehold(String hhn){
		String extra37="";
		SQLiteDatabase db = getReadableDatabase();
		String query="SELECT DISTINCT extra37 FROM npr_2021_hh_members_details WHERE slnohhd =?";
		Cursor c = db.rawQuery(query, new String[]{String.valueOf(hhn)});
		c.moveToFirst();
		if(c.getCount() > 0) {  
				extra37= c.getString(0);
		 }
		return extra37;
	}

	/**
	 * tableName is joined into the SQL as a table name, because table names cannot be passed as ?
	 * parameters. It must name a table that has both an extra34 and a slnohhd column.
	 */
	synchronized public void markExtra34Set(String tableName,String currentSampleHh){
		SQLiteDatabase db = getWritableDatabase();
		db.execSQL("update "+tableName+" set extra34= '1' WHERE slnohhd =?", new Object[]{String.valueOf(currentSampleHh)});
		db.close();
	}

	/**
	 * member_status '1' is what this count selects; no write shown here sets that value.
	 */
	synchronized public int countFoundOldMembers(Context context){
		SQLiteDatabase db = getReadableDatabase();
		int count=0;
		String query="";
			query="select count(*) from npr_2021_hh_members_details WHERE member_status = '1'";
			Log.e("getFoundTotalOldMe", "Query"+query);
			Cursor c = db.rawQuery(query, null);
			c.moveToFirst();
			if(c.getCount() > 0) {  
					count= c.getInt(0);
			 }
			c.close();
		
		db.close();
		return count;
	}
	
	/**
	 * Returns 1 once markSupervisorEbCompleted has run for eb_no; NULL, empty text or no row gives
	 * 0.
	 */
	synchronized public int getSupervisorEbCompleted(String eb_no){
		
		SQLiteDatabase db = getReadableDatabase();
		int completed = 0;
		String query="SELECT supervisor_is_eb_completed FROM EB_TABLE WHERE eb_no =?";
		Log.e("ttl hh no", "-->"+query);
		Cursor c = db.rawQuery(query, new String[]{String.valueOf(eb_no)});
		c.moveToFirst();
		if(c.getCount() > 0) {  
				completed= c.getInt(0);
		 }
		c.close();
		db.close();
		return completed;
	}	
	
	/**
	 * Counts EBs at is_eb_completed '1', the value markEbCompleted sets, as text.
	 */
	synchronized public String getCompletedEbCount(){
		SQLiteDatabase db = getWritableDatabase();
		String count="";
		String query="SELECT count(*) from EB_TABLE WHERE is_eb_completed='1'";
		Cursor c = db.rawQuery(query, null);
		if(c.getCount() > 0) {  
				c.moveToFirst();
				count= c.getString(0);
		 }
		c.close();
		db.close();
		return count;
	}
	
	/**
	 * Counts the member rows of one household and returns the number as text; block, sub-EB and
	 * household are exact matches.
	 */
	synchronized public String countMembers(Context context, String block_no,String sub_eb_number, String hh_no){
		SQLiteDatabase db = getReadableDatabase();
		String query="";
		String members = "0";
			query="select COUNT (*)  from npr_2021_hh_members_details where blockno= ? AND subEBNumber= ? AND slnohhd= ?";
			Log.e("query", "--->"+query);
			Cursor c = db.rawQuery(query, new String[]{String.valueOf(block_no), String.valueOf(sub_eb_number), String.valueOf(hh_no)});
			c.moveToFirst();
			if(c.getCount() > 0) {
					members= String.valueOf(c.getInt(0));
			 }
			c.close();
		
		db.close();
		return members;
	}
	
	
	/**
	 * Counts households at iscompleted_hh '2' or '3', that is those completed and those later
	 * moved on by markHouseholdsUploaded.
	 */
	synchronized public int countCompletedHouseholds(){
		SQLiteDatabase db = getReadableDatabase();
		int count=0;
			Cursor c = db.rawQuery("select count(*) from npr_2021_hh_details WHERE (iscompleted_hh = '3' OR iscompleted_hh = '2')", null);
			c.moveToFirst();
			if(c.getCount() > 0) {  
					count= c.getInt(0);
			 }
			c.close();

		db.close();
		return count;
	}
	
	/**
	 * Returns extra34 of the household's lowest-serial member, or "" when it has no rows.
	 */
	synchronized public String getExtra34ForHousehold(String hhn){
		String extra34="";
		SQLiteDatabase db = getReadableDatabase();
		String query="SELECT extra34 FROM npr_2021_hh_members_details WHERE slnohhd =? ORDER BY slnomember ASC";
		Log.e("ttl hh no", "-->"+query);
		Cursor c = db.rawQuery(query, new String[]{String.valueOf(hhn)});
		c.moveToFirst();
		if(c.getCount() > 0) {  
			extra34= c.getString(0);
		 }
		c.close();
		db.close();
		return extra34;
	}
	
	/**
	 * Same update as updateMemberSlNo, but it opens and closes the helper's own connection, so it
	 * must not be used from inside onUpgrade.
	 */
	synchronized public void updateMemberSerial(Context context, String hhno, String newSlNo,String mid){
		SQLiteDatabase db = getWritableDatabase();
		String query="update npr_2021_hh_members_details set slnomember= ? where slnohhd= ? AND m_id= ?";
		Log.e("update member query", "-->"+query);
		db.execSQL(query, new Object[]{String.valueOf(newSlNo), String.valueOf(hhno), String.valueOf(mid)});
		db.close();
	}

	/**
	 * Sets extra34 '1' on every member row of every household.
	 */
	synchronized public void markAllExtra34Done(){

		SQLiteDatabase db = getWritableDatabase();
		String query="update npr_2021_hh_members_details set extra34= '1'";
		Log.e("update eb compl","-->"+query);
		db.execSQL(query);
		db.close();
	}
	
		/**
		 * Adds an EB row whose block number is cut out of ebNo, starting not downloaded, not
		 * completed and inactive.
		 */
		synchronized public void insertEb(String ebNo){
		SQLiteDatabase db = getWritableDatabase();
		ContentValues cv=new ContentValues();
		try{
		cv.put("eb_no", ebNo);
		// substring(15, 19) takes the four characters at positions 15 to 18. An eb number shorter
		// than 19 characters throws StringIndexOutOfBoundsException, which the empty catch
		// absorbs, so no row is added.
		cv.put("eb_block_no", ebNo.substring(15, 19));
		cv.put("is_eb_downloaded", "0");
		cv.put("is_eb_completed", "0");
		cv.put("eb_active", "0");
		db.insert("EB_TABLE", null, cv);
		}catch(Exception e){
		}finally{
			db.close();
		}
	}
	
	/**
	 * Maps a status code to a drawable: "2" the locked icon, "3" the migrated icon, "4" the
	 * not-available icon, and anything else, such as "1", the blank drawable. statusCode must not
	 * be null, since equalsIgnoreCase is called on it.
	 */
	public final int getStatusIconRes(String statusCode) {
		// The blank drawable is the fallback for every code without its own icon.
		int iconRes = R.drawable.blank_fake;
		if (statusCode.equalsIgnoreCase("2")) {
			iconRes = R.drawable.hh_locked_24dp;
		} else if (statusCode.equalsIgnoreCase("3")) {
			iconRes = R.drawable.hh_migrated_24dp;
		} else {
			if (statusCode.equalsIgnoreCase("4")) {
				iconRes = R.drawable.hh_not_available_24dp;
			}
		}
		return iconRes;
	}
	
	/**
	 * Lists every household number in ascending text order on the helper's own connection.
	 */
	synchronized public List<String> getHouseholdNumbers(Context context) {
		SQLiteDatabase db = getReadableDatabase();
		String query = "SELECT DISTINCT slnohhd FROM npr_2021_hh_details ORDER BY slnohhd ASC";
		Log.e("ttl hh no", "-->" + query);
		List<String> hhNumbers = new ArrayList<>();
		Cursor c = db.rawQuery(query, null);
		c.moveToFirst();
		if (c.getCount() > 0) {
			while (!c.isAfterLast()) {
				hhNumbers.add(c.getString(0));
				c.moveToNext();
			}
		}
		c.close();
		db.close();
		return hhNumbers;
	}

	/**
	 * Marks every EB_TABLE row with this block number as completed and stamps the completion time.
	 */
	synchronized public void markEbCompleted(String block_no){
		SQLiteDatabase db = getWritableDatabase();
		String query="update EB_TABLE set is_eb_completed= '1' where eb_block_no= ?";
		Log.e("update eb compl","-->"+query);
		db.execSQL(query, new Object[]{String.valueOf(block_no)});
		
		DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		Calendar cal = Calendar.getInstance(TimeZone.getDefault());
		String curDateTime=dateFormat.format(cal.getTime());
		String query2="update EB_TABLE set eb_Completion_date= ? where eb_block_no= ?";
		Log.e("update eb compl date","-->"+ query2);
		// The second update runs separately, so a failure here keeps is_eb_completed '1' without a
		// date.
		db.execSQL(query2, new Object[]{curDateTime, String.valueOf(block_no)});
		db.close();
	}
	
	/**
	 * Lists the distinct names of a household's members, leaving out member_status 2 and 3, in
	 * serial order.
	 */
	synchronized public List<String> getMemberNames(Context context, String hhn){
		SQLiteDatabase db = getReadableDatabase();
		// member_status is a TEXT column, so SQLite applies text affinity to the bare 2 and 3 and
		// compares them as '2' and '3'. A NULL member_status is excluded.
		String query="SELECT DISTINCT name FROM npr_2021_hh_members_details WHERE slnohhd =? AND member_status != 2 AND member_status !=3 ORDER BY slnomember ASC";
		Log.e("ttl hh no", "-->"+query);
		List<String> names = new ArrayList<>();
		Cursor c = db.rawQuery(query, new String[]{String.valueOf(hhn)});
		c.moveToFirst();
		if(c.getCount() > 0) {
				while (!c.isAfterLast()) {
					names.add(c.getString(0));
					c.moveToNext();
				}
		 }
		c.close();
		db.close();
		return names;
	}
	
	/**
	 * Two steps make eb_no the only active EB: every row goes to '0' first, then the match goes to
	 * '1'. An unknown eb_no leaves none active, and getActiveBlockNo then returns "".
	 */
	synchronized public void setActiveEb(String eb_no){
		SQLiteDatabase db = getWritableDatabase();
		// Clearing every row first keeps at most one active EB, provided eb_no itself is unique.
		db.execSQL("UPDATE EB_TABLE SET eb_active='0'");
		db.execSQL("UPDATE EB_TABLE SET eb_active='1' WHERE eb_no =?", new Object[]{String.valueOf(eb_no)});
		db.close();
	}
	
	/**
	 * Creates the seven tables of a fresh database. The member table declares every column the
	 * upgrade path adds, in the same order, so positional reads work on both. Column defaults are
	 * left out here, unlike in the rebuilt tables, so columns an insert does not mention hold
	 * NULL.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		String hhTable="CREATE TABLE npr_2021_hh_details(h_id INTEGER PRIMARY KEY AUTOINCREMENT, statecode TEXT, districtcode TEXT, tehsilcode TEXT, towncode TEXT, wardid TEXT, blockno TEXT,slnohhd TEXT unique,iscompleted_hh TEXT,subEBNumber TEXT, hhtin TEXT unique,hh_status TEXT,is_signtaure_updated TEXT)";
		String countryTable="CREATE TABLE country(country_id INTEGER PRIMARY KEY AUTOINCREMENT, country_code TEXT, country_name TEXT )";
		String ebTable="CREATE TABLE EB_TABLE(eb_sr INTEGER PRIMARY KEY AUTOINCREMENT, eb_no TEXT ,eb_block_no TEXT ,is_eb_downloaded TEXT ,is_eb_completed TEXT ,eb_active TEXT ,enumerator_sign BLOB ,supervisor_sign BLOB ,eb_Completion_date TEXT ,supervisor_eb_Completion_date TEXT ,supervisor_is_eb_completed TEXT )";
		String stateTable="CREATE TABLE state(stateId INTEGER PRIMARY KEY AUTOINCREMENT, statecode TEXT, stateName TEXT, stateNameinNationalLanguage TEXT, stateNameinStateLanguage TEXT )";
		String districtTable="CREATE TABLE district(districtId INTEGER PRIMARY KEY AUTOINCREMENT, statecode TEXT, districtcode TEXT, districtName TEXT, districtNameinNationalLanguage TEXT, districtNameinStateLanguage TEXT )";
		String tehsilTable="CREATE TABLE tehsil(tehsilId INTEGER PRIMARY KEY AUTOINCREMENT, statecode TEXT, districtcode TEXT, tehsilcode TEXT, tehsilName TEXT, tehsilNameinNationalLanguage TEXT, tehsiltNameinStateLanguage TEXT )";
		// Columns 0 to 92 end with blockno and subEBNumber; the positional reads elsewhere depend
		// on this order.
		String memberTable="CREATE TABLE npr_2021_hh_members_details(m_id INTEGER PRIMARY KEY AUTOINCREMENT, slnohhd TEXT,tin TEXT, slnomember TEXT, name TEXT, relname TEXT, residentid TEXT, name_instateLanguage TEXT, is_started TEXT, genderid TEXT, dob TEXT,dob_type TEXT,age TEXT,mstatusid TEXT,eduname TEXT,occuname TEXT,fathercode TEXT,fathernm TEXT,fatherdob_type TEXT,fatherdob TEXT,hh_status TEXT,fatherbirthCountry TEXT,fatherbirthState TEXT,fatherbirthDistrict TEXT,fatherbirthplace TEXT,mothercode TEXT,mothernm TEXT,motherdob TEXT,member_status TEXT,motherdob_type TEXT,motherbirthCountry TEXT,motherbirthstate TEXT,motherbirthdistrict TEXT,motherbirthplace TEXT,spousecode TEXT,spousenm TEXT,spousedob TEXT,census_house_no TEXT,census_household_no TEXT,lastresidencycountry TEXT,lastresidencystate TEXT,lastresidencydistrict TEXT,spousebirthplace TEXT,birthaddress TEXT,birthvillagename TEXT,birthdistrictname TEXT,birthstatename TEXT,birthcountryname TEXT,birthnatname TEXT,addressline1 TEXT,addressline2 TEXT,addressline3 TEXT,addressline4 TEXT,addressline5 TEXT,pincode TEXT,durationinyear TEXT,paddressline1 TEXT,paddress_town TEXT,paddress_tehsil TEXT,paddress_district TEXT,paddress_state TEXT,ppincode TEXT,mobile TEXT,paddress_country TEXT,eid_available TEXT,aadhaar_not_available TEXT,aadhaar_not_enrolled TEXT,aadhaar TEXT,passport TEXT,voter_id TEXT,pancard TEXT,driving_licence TEXT,slno_respondent TEXT,name_respondent TEXT,phone_respondent TEXT,genderid_enu TEXT,document1 BLOB,document2 BLOB,document3 BLOB,document4 BLOB,available TEXT,migrated TEXT,died TEXT,uploaded_via TEXT,date_data_entered TEXT,iscompleted_member TEXT,latitude TEXT,longitude TEXT,imei TEXT,ipaddress TEXT,userId TEXT,blockno TEXT, subEBNumber TEXT, is_signtaure_updated TEXT, formnumber TEXT, cont_formnumber TEXT, ration_card_no TEXT, meber_status_from_previous TEXT, db_file_name TEXT, TIN_LL TEXT, namesl TEXT, name_on_cardsl TEXT, relnamesl TEXT, edunamesl TEXT, occunamesl TEXT, fathernmsl TEXT, mothernmsl TEXT, spousenmsl TEXT, villagenamesl TEXT, districtnamesl TEXT, statenamesl TEXT, countrynamesl TEXT, natnamesl TEXT, addressline1sl TEXT, addressline2sl TEXT, addressline3sl TEXT, addressline4sl TEXT, addressline5sl TEXT, paddressline1sl TEXT, paddressline2sl TEXT, paddressline3sl TEXT, paddressline4sl TEXT, paddressline5sl TEXT, name_respondentsl TEXT, extra1 TEXT, extra2 TEXT, extra3 TEXT, extra4 TEXT, extra5 TEXT, extra6 TEXT, extra7 TEXT, extra8 TEXT, extra9 TEXT, extra10 TEXT, extra11 TEXT, extra12 TEXT, extra13 TEXT, extra14 TEXT, extra15 TEXT, extra16 TEXT, extra17 TEXT, extra18 TEXT, extra19 TEXT, extra20 TEXT, extra21 TEXT, extra22 TEXT, extra23 TEXT, extra24 TEXT, extra25 TEXT, extra26 TEXT, extra27 TEXT, extra28 TEXT, extra29 TEXT, extra30 TEXT, extra31 TEXT, extra32 TEXT, extra33 TEXT, extra34 TEXT, extra35 TEXT, extra36 TEXT, extra37 TEXT, extra38 TEXT, extra39 TEXT, extra40 TEXT)";

		// The household, country, EB and state tables are handed to UiHelper.setExecSQL; the other
		// three run directly.
		UiHelper.setExecSQL(db,hhTable,countryTable,ebTable,stateTable);
		db.execSQL(districtTable);
		db.execSQL(tehsilTable);
		db.execSQL(memberTable);
	}
	
	/**
	 * Counts member_status '6' rows, the value lockHousehold writes.
	 */
	synchronized public int countMembersWithStatus6(Context context){
		SQLiteDatabase db = getReadableDatabase();
		int count=0;
			Cursor c = db.rawQuery("select count(*) from npr_2021_hh_members_details WHERE member_status = '6'", null);
			c.moveToFirst();
			if(c.getCount() > 0) {  
					count= c.getInt(0);
			 }
			c.close();

		db.close();
		return count;
	}
	
	/**
	 * Returns the household's is_signtaure_updated text, '1' after updateRespondentDetails; ""
	 * when there is no row.
	 */
	synchronized public String getSignatureUpdated(Context context,String slnohhd){
		
		SQLiteDatabase db = getWritableDatabase();
		String isSignatureUpdated= "";
		String query="select DISTINCT is_signtaure_updated from npr_2021_hh_details WHERE slnohhd = ?";
		Cursor c = db.rawQuery(query, new String[]{String.valueOf(slnohhd)});
		c.moveToFirst();
		if(c.getCount() > 0) {  
				isSignatureUpdated = c.getString(0);
		 }
		c.close();
		db.close();
		return isSignatureUpdated;
	}

	/**
	 * Puts the household back to iscompleted_hh '0' and hh_status '0' on its own row and on every
	 * member row. Member completion and member_status stay as they are; resetMemberStatus handles
	 * those.
	 */
	synchronized public void resetHousehold(String slnohhd){
		SQLiteDatabase db = getWritableDatabase();
		db.execSQL("UPDATE npr_2021_hh_details SET iscompleted_hh='0' WHERE slnohhd =?", new Object[]{String.valueOf(slnohhd)});
		db.execSQL("UPDATE npr_2021_hh_details SET hh_status ='0' WHERE slnohhd = ?", new Object[]{String.valueOf(slnohhd)});
		db.execSQL("UPDATE npr_2021_hh_members_details SET hh_status ='0' WHERE slnohhd = ?", new Object[]{String.valueOf(slnohhd)});
		db.close();
	}
	
	/**
	 * Counts members with an aadhaar other than blank, empty or the text 'NULL', leaving out
	 * member_status '4'.
	 */
	synchronized public int countAadhaarHolders(Context context){
		
		SQLiteDatabase db = getReadableDatabase();
		int count=0;
			Cursor c = db.rawQuery("select count(*) from npr_2021_hh_members_details WHERE aadhaar != ' ' AND aadhaar !='' AND aadhaar != 'NULL' AND member_status !='4'", null);
			c.moveToFirst();
			if(c.getCount() > 0) {  
					count= c.getInt(0);
			 }
			c.close();
		
		db.close();
		return count;
	}

	/**
	 * Looks up a state name by exact code text; "" when none matches.
	 */
	synchronized public String getStateName(Context context,String statecode){
		SQLiteDatabase db = getReadableDatabase();
		String stName = "";
		String query="select DISTINCT stateName from state where statecode = ?";
		Log.e("stname query", "--->"+query);
		Cursor c = db.rawQuery(query, new String[]{String.valueOf(statecode)});
		Log.e("cursor", "--->"+c);
		if(c.getCount() > 0) {
				c.moveToFirst();
				stName = c.getString(0);
		 }
		c.close();
		db.close();
		return stName;
	}
	
	
	/**
	 * Undoes a lock for one household's members: rows at member_status '6' go back to not
	 * completed, then to member_status '0'.
	 */
	synchronized public void resetMemberStatus(String slnohhd){
		SQLiteDatabase db = getWritableDatabase();
		db.execSQL("UPDATE npr_2021_hh_members_details SET iscompleted_member='0' WHERE slnohhd =? AND (iscompleted_member ='1' OR iscompleted_member ='2') AND member_status ='6'", new Object[]{String.valueOf(slnohhd)});
		// Must run after the first update, which selects rows by member_status '6', the value this
		// statement changes.
		db.execSQL("UPDATE npr_2021_hh_members_details SET member_status='0' WHERE slnohhd =? AND member_status ='6'", new Object[]{String.valueOf(slnohhd)});
		db.close();
	}
	
	/**
	 * Counts members with a PAN other than blank, empty or the text 'NULL', leaving out
	 * member_status '4'.
	 */
	synchronized public int countPanHolders(Context context){
		SQLiteDatabase db = getReadableDatabase();
		int count=0;
			Cursor c = db.rawQuery("select count(*) from npr_2021_hh_members_details WHERE pancard != ' ' AND pancard !='' AND pancard !='NULL' AND member_status !='4'", null);
			c.moveToFirst();
			if(c.getCount() > 0) {  
					count= c.getInt(0);
			 }
			c.close();

		db.close();
		return count;
	}

	// update supervisor_is_eb_completed (for supervisor)
	public synchronized void markSupervisorEbCompleted(String ebno) {
		// The flag and its completion time are written by two separate statements.
		SQLiteDatabase db = this.getWritableDatabase();

		String qry = "update EB_TABLE set supervisor_is_eb_completed= '1' where eb_no= ?";
		Log.e("update eb compl", "-->" + qry);
		db.execSQL(qry, new Object[]{ebno});

		SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		String date_time = format.format(Calendar.getInstance(TimeZone.getDefault()).getTime());
		qry = "update EB_TABLE set supervisor_eb_Completion_date= ? where eb_no= ?";
		Log.e("update eb compl date", "-->" + qry);
		db.execSQL(qry, new Object[]{date_time, ebno});
		db.close();
	}

	
	// set HH status
	// - HH_STATUS: 3, ISCOMPLETED_HH: 2, MEMBER_STATUS: 3, MEMBER_ISCOMPLETED: 1
	public synchronized void markHouseholdMigrated(Context context, String slnoHhd) {
		SQLiteDatabase db = this.getWritableDatabase();

		SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		String date_time = format.format(Calendar.getInstance(TimeZone.getDefault()).getTime());

		String qry;

		// Sets the household as done directly, without updateHouseholdStatus; every member then
		// gets the same status below.
		qry = "update npr_2021_hh_details set hh_status= '3' , iscompleted_hh= '2' where slnohhd= ?";
		db.execSQL(qry, new Object[]{slnoHhd});
		Log.e("migrated query", "-->" + qry);

		qry = "update npr_2021_hh_members_details set iscompleted_member= '1' , hh_status= '3' , member_status= '3' , date_data_entered = ? where slnohhd= ?";
		Log.e("migrated query2", "-->" + qry);
		db.execSQL(qry, new Object[]{date_time, slnoHhd});

		db.close();
	}


	// set HH status
	// - HH_STATUS: 4, ISCOMPLETED_HH: 2, MEMBER_STATUS: 5, MEMBER_ISCOMPLETED: 1
	public synchronized void markHouseholdNotAvailable(Context context, String slnoHhd) {
		SQLiteDatabase db = this.getWritableDatabase();

		SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		String date_time = format.format(Calendar.getInstance(TimeZone.getDefault()).getTime());

		String qry;

		// As with the migrated case, completion is set here directly rather than counted from the
		// members.
		qry = "update npr_2021_hh_details set hh_status= '4' , iscompleted_hh= '2' where slnohhd= ?";
		db.execSQL(qry, new Object[]{slnoHhd});
		Log.e("not available query", "-->" + qry);

		qry = "update npr_2021_hh_members_details set iscompleted_member= '1' , hh_status= '4' ,member_status= '5' , date_data_entered = ? where slnohhd= ?";
		Log.e("not available query2", "-->" + qry);
		db.execSQL(qry, new Object[]{date_time, slnoHhd});

		db.close();
	}

	// set HH status
	// - locked - HH_STATUS: 2, ISCOMPLETED_HH: 2, MEMBER_STATUS: 6, MEMBER_ISCOMPLETED: 1
	public synchronized void lockHousehold(Context context, String slnoHhd) {
		SQLiteDatabase db = this.getWritableDatabase();

		SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		String date_time = format.format(Calendar.getInstance(TimeZone.getDefault()).getTime());

		String qry;

		// iscompleted_hh '2' is set directly, so completedness does not depend on the members'
		// earlier state.
		qry = "update npr_2021_hh_details set hh_status= '2' , iscompleted_hh= '2' where slnohhd= ?";
		db.execSQL(qry, new Object[]{slnoHhd});
		Log.e("locked query", "-->" + qry);

		qry = "update npr_2021_hh_members_details set iscompleted_member= '1' , hh_status= '2' , member_status='6' , date_data_entered = ? where slnohhd= ?";
		db.execSQL(qry, new Object[]{date_time, slnoHhd});
		Log.e("locked query2", "-->" + qry);

		db.close();
	}

	// member table extra34
	public synchronized void setMemberExtra34(String slnoHhd) {
		// Sets extra34 '1' on every member row of the household.
		SQLiteDatabase db = this.getWritableDatabase();

		String qry = "update npr_2021_hh_members_details set extra34= '1' WHERE slnohhd = ?";
		db.execSQL(qry, new Object[]{slnoHhd});

		db.close();
	}


	/**
	 * Sets extra34 '1' on every row of the named table. table_name is spliced into the SQL, so it
	 * must be a plain table name.
	 */
	public synchronized void setTableExtra34(String table_name) {
		SQLiteDatabase db = this.getWritableDatabase();

		String qry = "update " + table_name + " set extra34= '1'";
		Log.e("update eb compl", "-->" + qry);
		db.execSQL(qry);

		db.close();
	}

	// marks completed members of a household as uploaded (iscompleted_member 1 -> 2)
	public synchronized void setHHMemberUpload(Context context, String slnoHhd) {
		// Members at '0' or already at '2' are left alone.
		SQLiteDatabase db = this.getWritableDatabase();

		String qry = "update npr_2021_hh_members_details set  iscompleted_member= '2' where iscompleted_member= '1' AND slnohhd= ?";
		db.execSQL(qry, new Object[]{slnoHhd});
		Log.e("setHHMemberUpload query", "-->" + qry);

		db.close();
	}

	// get counts

	public synchronized int countMigratedMembers(Context context) {
		// member_status '3' is the value the migrated-member writers set.
		SQLiteDatabase database = this.getReadableDatabase();
		int finalcount = 0;
		String countQuery = "select count(*) from npr_2021_hh_members_details WHERE member_status = '3'";
		Cursor cursor = database.rawQuery(countQuery, null);
		cursor.moveToFirst();
		if (cursor.getCount() > 0) {
			finalcount = cursor.getInt(0);
		}
		cursor.close();
		database.close();
		return finalcount;
	}

	/**
	 * Counts members with a passport other than blank, empty or the text 'NULL', leaving out
	 * member_status '4'.
	 */
	public synchronized int countMembersWithPassport(Context context) {
		SQLiteDatabase database = this.getReadableDatabase();
		int finalcount = 0;
		String countQuery = "select count(*) from npr_2021_hh_members_details WHERE passport != ' ' AND passport !='' AND passport != 'NULL' AND member_status !='4'";
		Cursor cursor = database.rawQuery(countQuery, null);
		cursor.moveToFirst();
		if (cursor.getCount() > 0) {
			finalcount = cursor.getInt(0);
		}
		cursor.close();
		database.close();
		return finalcount;
	}

	/**
	 * hh_status '3' is what markHouseholdMigrated writes on the household row.
	 */
	public synchronized int countMigratedHouseholds(Context context) {
		SQLiteDatabase database = this.getReadableDatabase();
		int finalcount = 0;
		String countQuery = "select count(*) from npr_2021_hh_details WHERE hh_status = '3'";
		Log.e("migrated hh", "query" + countQuery);
		Cursor cursor = database.rawQuery(countQuery, null);
		cursor.moveToFirst();
		if (cursor.getCount() > 0) {
			finalcount = cursor.getInt(0);
		}
		cursor.close();
		database.close();
		return finalcount;
	}

	// select count(*) from npr_2021_hh_members_details WHERE member_status = '4'
	public synchronized int countNewMembers(Context context) {
		SQLiteDatabase database = this.getReadableDatabase();
		int finalcount = 0;
		String countQuery = "select count(*) from npr_2021_hh_members_details WHERE member_status = '4'";
		Log.e("ttl new member", "-->" + countQuery);
		Cursor cursor = database.rawQuery(countQuery, null);
		cursor.moveToFirst();
		if (cursor.getCount() > 0) {
			finalcount = cursor.getInt(0);
		}
		cursor.close();
		database.close();
		return finalcount;
	}

	// new members with an aadhaar number
	public synchronized int countNewMembersWithAadhaar(Context context) {
		// Counts new members (member_status '4') whose aadhaar is not blank, empty, the text
		// 'NULL' or SQL NULL.
		SQLiteDatabase database = this.getReadableDatabase();
		int finalcount = 0;
		String countQuery = "select count(*) from npr_2021_hh_members_details WHERE member_status = '4' AND aadhaar !=' ' AND aadhaar !='' AND aadhaar !='NULL'";
		Log.e("ttl new member", "-->" + countQuery);
		Cursor cursor = database.rawQuery(countQuery, null);
		cursor.moveToFirst();
		if (cursor.getCount() > 0) {
			finalcount = cursor.getInt(0);
		}
		cursor.close();
		database.close();
		return finalcount;
	}

	// new members with a driving licence
	public synchronized int countNewMembersWithDrivingLicence(Context context) {
		// Counts new members with a driving licence; countDrivingLicences counts the other
		// members.
		SQLiteDatabase database = this.getReadableDatabase();
		int finalcount = 0;
		String countQuery = "select count(*) from npr_2021_hh_members_details WHERE member_status = '4' AND driving_licence !=' ' AND driving_licence !='' AND driving_licence != 'NULL'";
		Log.e("ttl new member", "-->" + countQuery);
		Cursor cursor = database.rawQuery(countQuery, null);
		cursor.moveToFirst();
		if (cursor.getCount() > 0) {
			finalcount = cursor.getInt(0);
		}
		cursor.close();
		database.close();
		return finalcount;
	}

	// new members with a pancard
	public synchronized int countNewMembersWithPancard(Context context) {
		// Counts new members with a PAN; countPanHolders counts the rest.
		SQLiteDatabase database = this.getReadableDatabase();
		int finalcount = 0;
		String countQuery = "select count(*) from npr_2021_hh_members_details WHERE member_status = '4' AND pancard !=' ' AND pancard !='' AND pancard != 'NULL'";
		Log.e("ttl new member", "-->" + countQuery);
		Cursor cursor = database.rawQuery(countQuery, null);
		cursor.moveToFirst();
		if (cursor.getCount() > 0) {
			finalcount = cursor.getInt(0);
		}
		cursor.close();
		database.close();
		return finalcount;
	}

	// new members with a passport number
	public synchronized int countNewMembersWithPassportNumber(Context context) {
		// Counts new members with a passport; countMembersWithPassport counts the rest.
		SQLiteDatabase database = this.getReadableDatabase();
		int finalcount = 0;
		String countQuery = "select count(*) from npr_2021_hh_members_details WHERE member_status = '4' AND passport !=' ' AND passport !='' AND passport !='NULL'";
		Log.e("new m with passport", "-->" + countQuery);
		Cursor cursor = database.rawQuery(countQuery, null);
		cursor.moveToFirst();
		if (cursor.getCount() > 0) {
			finalcount = cursor.getInt(0);
		}
		cursor.close();
		database.close();
		return finalcount;
	}
}
