package app.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import app.household.model.CensusForm;
import app.household.model.EbLocation;
import app.household.model.HouseholdRecord;
import app.household.model.KeyValue;
import app.household.model.LabeledValue;

import java.util.ArrayList;
import java.util.List;

// Database helper for the census data: lookups for districts, states, household
// members and enumeration blocks.
public class NprDatabaseHelper extends SQLiteOpenHelper {

    public static String databasePath = "";
    public static NprDatabaseHelper instance;
    public static Context appContext;

    public ArrayList<LabeledValue> getDistrictsByState(Context context, String stateCode) {
        ArrayList<LabeledValue> list = new ArrayList<LabeledValue>();

        // Every query locks on this helper object, so calls on the same instance run one at a
        // time. No call can close the database while another call is still reading its cursor.
        synchronized (this) {

            SQLiteDatabase db = this.getReadableDatabase();

            String selectQuery = "select DISTINCT * from district where statecode = ?  ORDER BY districtName ASC";
            Log.e("DistrictOnState query", "-->" + selectQuery);
            // String.valueOf on a null stateCode yields the text "null". A null code then matches
            // only rows whose statecode is literally that text, never rows where it is NULL.
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(stateCode)});
            cursor.moveToFirst();
            // On an empty result moveToFirst returns false and getCount is 0, so the loop is
            // skipped. The caller gets an empty list, never null.
            if (cursor.getCount() > 0) {
                while (!cursor.isAfterLast()) {
                    LabeledValue data = new LabeledValue();
                    // Columns read without keeping their values
                    cursor.getInt(0);
                    // Fields are read by position, so they follow the district table's column
                    // order. Reordering that table changes what lands in value, label and detail.
                    data.value = cursor.getString(1);
                    data.label = cursor.getString(2);
                    data.detail = cursor.getString(3);
                    cursor.getString(4);
                    cursor.getString(5);
                    list.add(data);
                    cursor.moveToNext();
                }
            }
            cursor.close();
            // Closing here makes the next call reopen the database through getReadableDatabase.
            // The close stays inside the lock so it cannot cut off a cursor held by another method
            // on this instance.
            db.close();

        }
        return list;
    }

    /**
     * A member row must match all four filters at once. Three are case-insensitive substring
     * matches and the member serial must match exactly.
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
            // Each filter is wrapped in %, so it matches anywhere in the column. For example,
            // blockNo "12" matches both "0120" and "112". A % or _ inside the caller's value also
            // acts as a wildcard, and a null argument becomes the text "null" through string
            // concatenation.
            Cursor cursor = db.rawQuery(selectQuery, new String[]{
                    "%" + blockNo + "%",
                    "%" + subEBNumber + "%",
                    "%" + slnoHhd + "%",
                    String.valueOf(slnoMember)});
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                while (!cursor.isAfterLast()) {
                    CensusForm data = new CensusForm();
                    cursor.getInt(0);
                    data.address = cursor.getString(1);
                    cursor.getString(2);
                    data.email = cursor.getString(3);
                    // Indices run up to 92, so the result must have at least 93 columns. Asking
                    // the cursor for a position it does not have throws.
                    cursor.getString(80);
                    cursor.getString(81);
                    cursor.getString(82);
                    data.photoPath = cursor.getString(4);
                    cursor.getString(6);
                    data.signaturePath = cursor.getString(5);
                    data.bankPassbook = cursor.getString(9);
                    data.rationCard = cursor.getString(10);
                    cursor.getString(11);
                    cursor.getString(12);
                    data.locality = cursor.getString(13);
                    data.houseOwnership = cursor.getString(14);
                    data.residenceType = cursor.getString(15);
                    data.nicClass = cursor.getString(17);
                    cursor.getString(18);
                    data.dob = cursor.getString(19);
                    data.birthDistrict = cursor.getString(20);
                    data.fatherName = cursor.getString(21);
                    data.motherName = cursor.getString(22);
                    data.maritalStatus = cursor.getString(23);
                    cursor.getString(24);
                    data.waterSource = cursor.getString(26);
                    data.husbandWifeName = cursor.getString(27);
                    data.birthState = cursor.getString(28);
                    data.qualification = cursor.getString(30);
                    data.occupation = cursor.getString(31);
                    data.religion = cursor.getString(32);
                    cursor.getString(33);
                    data.toiletAvailable = cursor.getString(35);
                    data.secondName = cursor.getString(38);
                    data.category = cursor.getString(39);
                    data.disability = cursor.getString(40);
                    data.nationality = cursor.getString(41);
                    cursor.getString(43);
                    cursor.getString(44);
                    data.cookingFuel = cursor.getString(45);
                    data.electricityAvailable = cursor.getString(46);
                    data.vehicle = cursor.getString(47);
                    data.income = cursor.getString(48);
                    data.caste = cursor.getString(49);
                    data.subCaste = cursor.getString(50);
                    data.languageSpoken = cursor.getString(51);
                    data.migrationStatus = cursor.getString(52);
                    data.mobileOwner = cursor.getString(53);
                    data.internetAvailability = cursor.getString(54);
                    data.bpl = cursor.getString(55);
                    data.longitude = cursor.getString(56);
                    data.latitude = cursor.getString(57);
                    data.verifiedBy = cursor.getString(58);
                    data.slNo = cursor.getString(59);
                    data.hhNumber = cursor.getString(60);
                    data.individualRsdntAddress = cursor.getString(61);
                    data.individualRsdntName = cursor.getString(62);
                    data.deviceid = cursor.getString(63);
                    data.stchid = cursor.getString(67);
                    // This is the only column looked up by name. getColumnIndex returns -1 when
                    // census_house_no is absent from the result, so this line depends on that
                    // column existing.
                    data.houseType = cursor.getString(cursor.getColumnIndex("census_house_no"));
                    data.censusHouseListId = cursor.getString(68);
                    data.censusHouseStatusValue = cursor.getString(69);
                    data.houseMobile = cursor.getString(70);
                    data.houseEmail = cursor.getString(71);
                    cursor.getString(72);
                    cursor.getString(73);
                    cursor.getString(74);
                    // age and village come from fixed positions 91 and 92. They shift if any
                    // earlier column is added or removed.
                    data.age = cursor.getString(91);
                    data.village = cursor.getString(92);
                    censusList.add(data);
                    cursor.moveToNext();
                }
            }
            cursor.close();
            db.close();
        }
        return censusList;

    }


    public ArrayList<KeyValue> getStates(Context context) {

        ArrayList<KeyValue> estateList = new ArrayList<KeyValue>();
        synchronized (this) {
            SQLiteDatabase db = this.getReadableDatabase();

            // DISTINCT over * drops a row only when every column equals another row's. Two state
            // rows that differ in any column both appear.
            String selectQuery = "select DISTINCT * from state  ORDER BY stateName ASC";
            Cursor cursor = db.rawQuery(selectQuery, null);
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                while (!cursor.isAfterLast()) {
                    KeyValue data = new KeyValue();
                    cursor.getInt(0);
                    // key comes from column 1 and value from column 2, sorted by stateName.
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
     * The two table names come from the caller, and only households past the '0' and '1' states
     * are listed, head member only.
     */
    public ArrayList<HouseholdRecord> getViewEditRecords(Context context, String censusMember, String censusHhd) {

        ArrayList<HouseholdRecord> list = new ArrayList<>();

        synchronized (this) {

            SQLiteDatabase db = this.getReadableDatabase();

            // Table names cannot be bound as ? parameters, so censusHhd and censusMember go into
            // the SQL text as given. With SELECT * over two tables, censusHhd's columns come first
            // and censusMember's follow, so every fixed index below depends on how many columns
            // censusHhd has.
            String selectQuery = "SELECT DISTINCT * " +
                    "FROM " + censusHhd + " as a ," + censusMember + " as b " +
                    "WHERE b.slnohhd = a.slnohhd and (a.slnomember = '001') AND b.iscompleted_hh !='0' AND b.iscompleted_hh !='1' " +
                    "ORDER BY a.slnohhd ASC";

            Log.e("ViewEdit", "Query" + selectQuery);

            Cursor cursor = db.rawQuery(selectQuery, null);
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                while (!cursor.isAfterLast()) {
                    HouseholdRecord data = new HouseholdRecord();

                    data.householdNo = cursor.getString(1);
                    data.photoPath = cursor.getString(4);
                    cursor.getString(9);
                    data.rationCard = cursor.getString(10);
                    String completedHh = cursor.getString(13);
                    data.statusCode = cursor.getString(20);
                    // Column 20 feeds statusCode, the icon and status alike, so all three always
                    // agree for a row.
                    data.statusIconRes = getStatusIconRes(cursor.getString(20));
                    data.status = cursor.getString(20);
                    String visited = cursor.getString(28);
                    data.headName = cursor.getString(38);

                    String firstMember = cursor.getString(49);
                    String members = cursor.getString(50);
                    String completed = cursor.getString(51);
                    String pending = cursor.getString(52);
                    String visitedMember = cursor.getString(53);
                    String surveyMember = cursor.getString(54);

                    getHouseholdMembers(cursor.getString(1));
                    data.age = cursor.getString(91);
                    data.village = cursor.getString(92);
                    data.remarks = cursor.getString(85);
                    list.add(data);
                    cursor.moveToNext();
                }
            }
            cursor.close();
            db.close();
        }

        return list;
    }

    public ArrayList<HouseholdRecord> getMembersByAadhaar(Context context, String query) {
        ArrayList<HouseholdRecord> list = new ArrayList<HouseholdRecord>();

        synchronized (this) {

            SQLiteDatabase db = this.getReadableDatabase();

            // The inner query picks the tin values of head members (slnomember '001') whose
            // aadhaar contains the search text and whose household is not marked '2' or '3'. The
            // outer query then returns every member row carrying one of those tin values, ordered
            // by household. The join is written as LEFT OUTER, but the iscompleted_hh conditions
            // still drop members with no matching household row, because a comparison against NULL
            // is never true.
            String selectQuery = "SELECT DISTINCT * FROM npr_2021_hh_members_details WHERE tin in ( SELECT DISTINCT npr_2021_hh_members_details.tin FROM npr_2021_hh_members_details LEFT OUTER JOIN npr_2021_hh_details on npr_2021_hh_members_details.slnohhd = npr_2021_hh_details.slnohhd WHERE (npr_2021_hh_members_details.slnomember  ='001' ) AND npr_2021_hh_details.iscompleted_hh != '2' AND  npr_2021_hh_details.iscompleted_hh !='3' AND aadhaar LIKE ?) order by  slnohhd ASC ";
            Log.e("query", "-->" + selectQuery);
            Cursor cursor = db.rawQuery(selectQuery, new String[]{"%" + query + "%"});
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                while (!cursor.isAfterLast()) {
                    HouseholdRecord data = new HouseholdRecord();

                    data.householdNo = cursor.getString(1);
                    data.photoPath = cursor.getString(4);
                    cursor.getString(9);
                    data.rationCard = cursor.getString(10);
                    String completedHh = cursor.getString(13);
                    // statusCode and statusIconRes are not set in this method, unlike in the
                    // completed searches and getViewEditRecords.
                    data.status = cursor.getString(20);
                    String visited = cursor.getString(28);
                    data.headName = cursor.getString(38);

                    String firstMember = cursor.getString(49);
                    String members = cursor.getString(50);
                    String completed = cursor.getString(51);
                    String pending = cursor.getString(52);
                    String visitedMember = cursor.getString(53);
                    String surveyMember = cursor.getString(54);

                    data.age = cursor.getString(91);
                    data.village = cursor.getString(92);
                    data.remarks = cursor.getString(85);

                    list.add(data);
                    cursor.moveToNext();
                }
            }
            cursor.close();
            db.close();
        }

        return list;
    }

    public ArrayList<HouseholdRecord> getCompletedMembersByAadhaar(Context context, String query) {
        ArrayList<HouseholdRecord> list = new ArrayList<HouseholdRecord>();
        synchronized (this) {

            SQLiteDatabase db = this.getReadableDatabase();

            // This has the same shape as getMembersByAadhaar but keeps only households whose
            // iscompleted_hh is '2' or '3'. Apart from NULL values, these are exactly the
            // households the pending searches leave out.
            String selectQuery = "SELECT DISTINCT * FROM npr_2021_hh_members_details WHERE tin in ( SELECT DISTINCT npr_2021_hh_members_details.tin FROM npr_2021_hh_members_details LEFT OUTER JOIN npr_2021_hh_details on npr_2021_hh_members_details.slnohhd = npr_2021_hh_details.slnohhd WHERE ( (npr_2021_hh_details.iscompleted_hh='2' OR npr_2021_hh_details.iscompleted_hh='3' ) AND (npr_2021_hh_members_details.slnomember ='001') AND aadhaar LIKE ?) ) order by  slnohhd ASC ";
            Log.e("query", "-->" + selectQuery);
            Cursor cursor = db.rawQuery(selectQuery, new String[]{"%" + query + "%"});
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                while (!cursor.isAfterLast()) {
                    HouseholdRecord data = new HouseholdRecord();

                    data.householdNo = cursor.getString(1);
                    data.photoPath = cursor.getString(4);
                    cursor.getString(9);
                    data.rationCard = cursor.getString(10);
                    String completedHh = cursor.getString(13);
                    data.statusCode = cursor.getString(20);
                    data.statusIconRes = getStatusIconRes(cursor.getString(20));
                    data.status = cursor.getString(20);
                    String visited = cursor.getString(28);
                    data.headName = cursor.getString(38);

                    String firstMember = cursor.getString(49);
                    String members = cursor.getString(50);
                    String completed = cursor.getString(51);
                    String pending = cursor.getString(52);
                    String visitedMember = cursor.getString(53);
                    String surveyMember = cursor.getString(54);


                    data.age = cursor.getString(91);
                    data.village = cursor.getString(92);
                    data.remarks = cursor.getString(85);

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

    public ArrayList<HouseholdRecord> getCompletedMembersByDob(Context context, String query) {
        ArrayList<HouseholdRecord> list = new ArrayList<HouseholdRecord>();
        synchronized (this) {
            SQLiteDatabase db = this.getReadableDatabase();

            // dob is matched as a substring of its stored text. A query of "1985" matches any dob
            // containing those four characters, whatever the date format.
            String selectQuery = "SELECT DISTINCT * FROM npr_2021_hh_members_details WHERE tin in ( SELECT DISTINCT npr_2021_hh_members_details.tin FROM npr_2021_hh_members_details LEFT OUTER JOIN npr_2021_hh_details on npr_2021_hh_members_details.slnohhd = npr_2021_hh_details.slnohhd WHERE ( (npr_2021_hh_details.iscompleted_hh='2' OR npr_2021_hh_details.iscompleted_hh='3' ) AND (npr_2021_hh_members_details.slnomember ='001') AND dob LIKE ?) ) order by  slnohhd ASC ";
            Log.e("query", "-->" + selectQuery);
            Cursor cursor = db.rawQuery(selectQuery, new String[]{"%" + query + "%"});
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                while (!cursor.isAfterLast()) {
                    HouseholdRecord data = new HouseholdRecord();
                    data.householdNo = cursor.getString(1);
                    data.photoPath = cursor.getString(4);
                    cursor.getString(9);
                    data.rationCard = cursor.getString(10);
                    String completedHh = cursor.getString(13);
                    data.statusCode = cursor.getString(20);
                    data.statusIconRes = getStatusIconRes(cursor.getString(20));
                    data.status = cursor.getString(20);
                    String visited = cursor.getString(28);
                    data.headName = cursor.getString(38);

                    String firstMember = cursor.getString(49);
                    String members = cursor.getString(50);
                    String completed = cursor.getString(51);
                    String pending = cursor.getString(52);
                    String visitedMember = cursor.getString(53);
                    String surveyMember = cursor.getString(54);


                    data.age = cursor.getString(91);
                    data.village = cursor.getString(92);
                    data.remarks = cursor.getString(85);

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


    public ArrayList<HouseholdRecord> getMembersByName(Context context, String query) {
        ArrayList<HouseholdRecord> list = new ArrayList<HouseholdRecord>();
        synchronized (this) {

            SQLiteDatabase db = this.getReadableDatabase();

            // name is matched as a case-sensitive or case-insensitive LIKE according to SQLite's
            // default LIKE rules, since no COLLATE is given here.
            String selectQuery = "SELECT DISTINCT * FROM npr_2021_hh_members_details WHERE tin in ( SELECT DISTINCT npr_2021_hh_members_details.tin FROM npr_2021_hh_members_details LEFT OUTER JOIN npr_2021_hh_details on npr_2021_hh_members_details.slnohhd = npr_2021_hh_details.slnohhd WHERE (npr_2021_hh_members_details.slnomember  ='001' ) AND npr_2021_hh_details.iscompleted_hh != '2' AND  npr_2021_hh_details.iscompleted_hh !='3' AND name LIKE ?) order by  slnohhd ASC ";
            Log.e("query", "-->" + selectQuery);
            Cursor cursor = db.rawQuery(selectQuery, new String[]{"%" + query + "%"});
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                while (!cursor.isAfterLast()) {
                    HouseholdRecord data = new HouseholdRecord();

                    data.householdNo = cursor.getString(1);
                    data.photoPath = cursor.getString(4);
                    cursor.getString(9);
                    data.rationCard = cursor.getString(10);
                    String completedHh = cursor.getString(13);
                    data.status = cursor.getString(20);
                    String visited = cursor.getString(28);
                    data.headName = cursor.getString(38);

                    String firstMember = cursor.getString(49);
                    String members = cursor.getString(50);
                    String completed = cursor.getString(51);
                    String pending = cursor.getString(52);
                    String visitedMember = cursor.getString(53);
                    String surveyMember = cursor.getString(54);

                    data.age = cursor.getString(91);
                    data.village = cursor.getString(92);
                    data.remarks = cursor.getString(85);

                    list.add(data);
                    cursor.moveToNext();
                }
            }
            cursor.close();
            db.close();
        }
        return list;
    }

    public List<EbLocation> getEbData(Context context) {

        List<EbLocation> tupleList = new ArrayList<EbLocation>();
        synchronized (this) {
            SQLiteDatabase db = this.getReadableDatabase();
            // This yields one entry per distinct combination of these seven location columns.
            // There is no ORDER BY, so the list order is whatever SQLite returns.
            String selectQuery = "SELECT DISTINCT statecode , districtcode , tehsilcode , towncode , wardid , blockno , subEBNumber FROM npr_2021_hh_details";
            Log.e("eb data", "-->" + selectQuery);
            Cursor tupleCursor = db.rawQuery(selectQuery, null);
            tupleCursor.moveToFirst();
            if (tupleCursor.getCount() > 0) {
                while (!tupleCursor.isAfterLast()) {
                    // Each row's state code is written to the log at error level.
                    Log.e("cursor 0", "-->" + tupleCursor.getString(0));
                    EbLocation ebData = new EbLocation();
                    ebData.stateCode = tupleCursor.getString(0);
                    ebData.districtCode = tupleCursor.getString(1);
                    ebData.tehsilCode = tupleCursor.getString(2);
                    ebData.townCode = tupleCursor.getString(3);
                    ebData.wardId = tupleCursor.getString(4);
                    ebData.blockNo = tupleCursor.getString(5);
                    ebData.subEbNumber = tupleCursor.getString(6);
                    tupleList.add(ebData);
                    tupleCursor.moveToNext();

                }
            }

            tupleCursor.close();
            db.close();

            // Returning from inside the synchronized block still releases the lock as the method
            // exits.
            return tupleList;
        }

    }


    public ArrayList<HouseholdRecord> getMembersByMobile(Context context, String query) {
        ArrayList<HouseholdRecord> list = new ArrayList<HouseholdRecord>();
        synchronized (this) {
            SQLiteDatabase db = this.getReadableDatabase();

            // Like the other pending searches, households marked '2' or '3' are excluded, and so
            // are members whose household row is missing.
            String selectQuery = "SELECT DISTINCT * FROM npr_2021_hh_members_details WHERE tin in ( SELECT DISTINCT npr_2021_hh_members_details.tin FROM npr_2021_hh_members_details LEFT OUTER JOIN npr_2021_hh_details on npr_2021_hh_members_details.slnohhd = npr_2021_hh_details.slnohhd WHERE (npr_2021_hh_members_details.slnomember ='001' ) AND npr_2021_hh_details.iscompleted_hh != '2' AND  npr_2021_hh_details.iscompleted_hh !='3' AND mobile LIKE ?) order by  slnohhd ASC ";
            Log.e("query", "-->" + selectQuery);
            Cursor cursor = db.rawQuery(selectQuery, new String[]{"%" + query + "%"});
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                while (!cursor.isAfterLast()) {
                    HouseholdRecord data = new HouseholdRecord();

                    data.householdNo = cursor.getString(1);
                    data.photoPath = cursor.getString(4);
                    cursor.getString(9);
                    data.rationCard = cursor.getString(10);
                    String completedHh = cursor.getString(13);
                    data.status = cursor.getString(20);
                    String visited = cursor.getString(28);
                    data.headName = cursor.getString(38);

                    String firstMember = cursor.getString(49);
                    String members = cursor.getString(50);
                    String completed = cursor.getString(51);
                    String pending = cursor.getString(52);
                    String visitedMember = cursor.getString(53);
                    String surveyMember = cursor.getString(54);

                    data.age = cursor.getString(91);
                    data.village = cursor.getString(92);
                    data.remarks = cursor.getString(85);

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
     * Lists head-member rows of households not marked '2' or '3', in household order.
     */
    public ArrayList<HouseholdRecord> getPendingMembers(Context context) {
        ArrayList<HouseholdRecord> list = new ArrayList<HouseholdRecord>();
        synchronized (this) {
            SQLiteDatabase db = this.getReadableDatabase();

            // Here the member table is alias a and is listed first. Index 0 onward are member
            // columns and the household columns follow, which is the reverse of the table order in
            // getViewEditRecords.
            String selectQuery = "SELECT DISTINCT * FROM npr_2021_hh_members_details as a ,npr_2021_hh_details as b WHERE b.slnohhd = a.slnohhd and (a.slnomember = '001') AND b.iscompleted_hh !='2' AND b.iscompleted_hh!='3' ORDER BY a.slnohhd ASC";
            Cursor cursor = db.rawQuery(selectQuery, null);
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                while (!cursor.isAfterLast()) {
                    HouseholdRecord data = new HouseholdRecord();

                    data.householdNo = cursor.getString(1);
                    data.photoPath = cursor.getString(4);
                    cursor.getString(9);
                    data.rationCard = cursor.getString(10);
                    String completedHh = cursor.getString(13);
                    data.status = cursor.getString(20);
                    String visited = cursor.getString(28);
                    data.headName = cursor.getString(38);

                    String firstMember = cursor.getString(49);
                    String members = cursor.getString(50);
                    String completed = cursor.getString(51);
                    String pending = cursor.getString(52);
                    String visitedMember = cursor.getString(53);
                    String surveyMember = cursor.getString(54);

                    // remarks is not read in this method, so records from getPendingMembers leave
                    // that field unset.
                    getHouseholdMembers(cursor.getString(1));
                    data.age = cursor.getString(91);
                    data.village = cursor.getString(92);

                    list.add(data);
                    cursor.moveToNext();
                }
            }
            cursor.close();
            db.close();
        }
        return list;
    }

}
