package app.db;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import app.household.model.Attachment;
import app.household.model.CensusForm;
import app.household.model.HouseholdRecord;
import app.household.model.MemberRecord;
import app.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

// Helper for the NPR database: member and household search, listing and count queries.
public class NprDatabaseHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "npr_2021.db";
    private static final int DB_VERSION = 11;

    public static NprDatabaseHelper instance;              // only one DB object
    public static String databasePath = "";
    public static Context appContext;

    /**
     * Always stores the latest caller's context in appContext. The helper itself is built once
     * from the application context, so it does not hold on to an activity.
     */
    public static synchronized NprDatabaseHelper getInstance(Context context) {
        appContext = context;
        if (instance == null) {
            // Created only on the first call. Later calls return the same object even if the
            // context differs.
            instance = new NprDatabaseHelper(context.getApplicationContext());
        }

        // Recomputed on every call. It always resolves to the same file name inside the current
        // context's database directory.
        databasePath = context.getDatabasePath(DB_NAME).getPath();
        return instance;
    }

    /**
     * Public, so code can also build a separate helper that bypasses the shared instance. Bumping
     * DB_VERSION makes SQLiteOpenHelper run its upgrade path on existing installs.
     */
    public NprDatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }


    /**
     * Finds households whose head (member '001') has a name containing memberName, in households
     * with iscompleted_hh '2' or '3'. It returns one record per matching members-table row.
     */
    public ArrayList<HouseholdRecord> searchMembersByName(Context context, String memberName) {
         ArrayList<HouseholdRecord> dataList = new ArrayList<>();

        synchronized (this) {
            // The inner query picks the tin of matching head rows. The outer query then returns
            // every members-table row with those tins.
            String query = "SELECT DISTINCT * FROM npr_2021_hh_members_details WHERE tin in ( " +
                    "SELECT DISTINCT npr_2021_hh_members_details.tin FROM npr_2021_hh_members_details " +
                    "LEFT OUTER JOIN npr_2021_hh_details on npr_2021_hh_members_details.slnohhd = npr_2021_hh_details.slnohhd " +
                    "WHERE ( (npr_2021_hh_details.iscompleted_hh='2' OR npr_2021_hh_details.iscompleted_hh='3' ) " +
                    "AND (npr_2021_hh_members_details.slnomember ='001') " +
                    "AND name LIKE ?) ) " +
                    "order by  slnohhd ASC ";

            Log.e("query", "-->" + query);

            SQLiteDatabase db = this.getReadableDatabase();
            // The argument is wrapped as %memberName%, so this is a substring match, and any % or
            // _ the user types also acts as a wildcard. An empty name matches every non-null name.
            // A null name becomes the text "%null%".
            Cursor cursor = db.rawQuery(query, new String[]{"%" + memberName + "%"});

            cursor.moveToFirst();

            // For an empty result moveToFirst finds no row, so the method returns an empty list.
            if (cursor.getCount() > 0) {
                while (!cursor.isAfterLast()) {
                    HouseholdRecord data = new HouseholdRecord();

                    // All reads are by column position in npr_2021_hh_members_details. Reordering
                    // or inserting columns in that table shifts every index below, and the table
                    // needs at least 93 columns for index 92.
                    data.householdNo = cursor.getString(1);
                    String hhhead = cursor.getString(4);
                    data.headName = hhhead;

                    String fathername = cursor.getString(9);
                    data.motherName = cursor.getString(10);

                    String mobile = cursor.getString(13);
                    // Column 20 feeds three fields: the raw status, the icon chosen from it, and
                    // the description.
                    data.formStatus = cursor.getString(20);

                    String iscomplete_form = cursor.getString(20);
                    int icon = getStatusIconRes(iscomplete_form);

                    data.statusIcon = icon;
                    data.statusDesc = cursor.getString(20);

                    String hhresp = cursor.getString(28);
                    data.censusStatus = cursor.getString(38);

                    String availabilityOfMembers = cursor.getString(49);
                    String upayogId = cursor.getString(50);
                    String prior = cursor.getString(51);
                    String holding = cursor.getString(52);
                    String acreage = cursor.getString(53);
                    String landowner = cursor.getString(54);

                    data.latitude = cursor.getString(91);
                    data.longitude = cursor.getString(92);

                    data.surveyedBy = cursor.getString(85);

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
     * Same as searchMembersByName, but matches the head's mobile column instead of the name.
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
            // Substring match on the mobile number: "98" matches any number containing 98.
            Cursor cursor = db.rawQuery(query, new String[]{"%" + mobile + "%"});
            cursor.moveToFirst();

            if (cursor.getCount() > 0) {
                while (!cursor.isAfterLast()) {
                    HouseholdRecord data = new HouseholdRecord();

                    data.householdNo = cursor.getString(1);
                    String hhhead = cursor.getString(4);
                    data.headName = hhhead;

                    String fathername = cursor.getString(9);
                    data.motherName = cursor.getString(10);

                    String mobilenum = cursor.getString(13);
                    data.formStatus = cursor.getString(20);

                    String iscomplete_form = cursor.getString(20);
                    int icon = getStatusIconRes(iscomplete_form);
                    data.statusIcon = icon;

                    data.statusDesc = cursor.getString(20);

                    String hhresp = cursor.getString(28);
                    data.censusStatus = cursor.getString(38);

                    String availabilityOfMembers = cursor.getString(49);
                    String upayogId = cursor.getString(50);
                    String prior = cursor.getString(51);
                    String holding = cursor.getString(52);
                    String acreage = cursor.getString(53);
                    String landowner = cursor.getString(54);

                    data.latitude = cursor.getString(91);
                    data.longitude = cursor.getString(92);

                    data.surveyedBy = cursor.getString(85);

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
     * Lists members whose slnohhd contains hhno, read from positions 3, 4 and 5.
     */
    public List<MemberRecord> getHouseholdMembers(String hhno) {
         List<MemberRecord> members = new ArrayList<>();
        synchronized (this) {
            SQLiteDatabase db = this.getReadableDatabase();
            String query = "select DISTINCT * from npr_2021_hh_members_details where slnohhd LIKE ? COLLATE NOCASE";
            // This is a substring test, not equality. For example, hhno "12" also matches "012"
            // and "120". A null hhno becomes "%null%".
            Cursor cursor = db.rawQuery(query, new String[]{"%" + hhno + "%"});

            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                while (!cursor.isAfterLast()) {
                    MemberRecord data = new MemberRecord();
                    data.memberSlNo = cursor.getString(3);
                    data.name = cursor.getString(4);
                    data.relationToHead = cursor.getString(5);
                    members.add(data);
                    cursor.moveToNext();
                }
            }

            cursor.close();
            db.close();
        }
        return members;
    }

    /**
     * Members of the located household whose member_status is neither '2' nor '3'. Rows with a
     * NULL member_status are also left out, because a comparison with NULL is never true.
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
            // Each location part is a substring match, so an empty part matches any non-null
            // value.
            Cursor cursor = db.rawQuery(query, new String[]{
                    "%" + qs_block_code + "%", "%" + qs_subeb_num + "%", "%" + qs_hh_slno + "%"});
            cursor.moveToFirst();

            if (cursor.getCount() > 0) {
                while (!cursor.isAfterLast()) {
                    // The constructor and the three assignments below read the same columns 3, 4
                    // and 5.
                    MemberRecord data = new MemberRecord(cursor.getString(3),
                            cursor.getString(4),
                            cursor.getString(5));


                    data.memberSlNo = cursor.getString(3);
                    data.name = cursor.getString(4);
                    data.relationToHead = cursor.getString(5);
                    data.householdNo = cursor.getString(1);

                    data.latitude = cursor.getString(91);
                    data.longitude = cursor.getString(92);

                    data.fatherName = cursor.getString(9);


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
     * Joins each head row ('001') with its household row. It keeps households whose iscompleted_hh
     * is neither '0' nor '1', and SQL NULL is left out too.
     */
    public ArrayList<HouseholdRecord> getCompletedHouseholds(Context context) {
         ArrayList<HouseholdRecord> dataList = new ArrayList<>();

        synchronized (this) {
             // With SELECT * over this join, the members-table columns come first, then the
             // household columns. Positional indexes therefore still address the members table
             // while its column count and order hold.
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
                    String hhhead = cursor.getString(4);
                    data.headName = hhhead;

                    String fathername = cursor.getString(9);
                    data.motherName = cursor.getString(10);

                    String mobile = cursor.getString(13);
                    data.formStatus = cursor.getString(20);

                    String iscomplete_form = cursor.getString(20);
                    int icon = getStatusIconRes(iscomplete_form);

                    data.statusIcon = icon;
                    data.statusDesc = cursor.getString(20);

                    String hhresp = cursor.getString(28);
                    data.censusStatus = cursor.getString(38);

                    String availabilityOfMembers = cursor.getString(49);
                    String upayogId = cursor.getString(50);
                    String prior = cursor.getString(51);
                    String holding = cursor.getString(52);
                    String acreage = cursor.getString(53);
                    String landowner = cursor.getString(54);


                    //Getting data of hh members
                    List<MemberRecord> totalmembers = getHouseholdMembers(cursor.getString(1));

                    data.latitude = cursor.getString(91);
                    data.longitude = cursor.getString(92);

                    data.surveyedBy = cursor.getString(85);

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
     * Counts members with status '4' whose voter_id is not a single space, not empty and not the
     * literal text 'NULL'. A SQL NULL voter_id is also excluded, since != with NULL is never true.
     */
    public synchronized int countNewMembers(Context context) {
        int count = 0;
        SQLiteDatabase db = this.getReadableDatabase();

        String queryForF = "select count(*) from npr_2021_hh_members_details WHERE member_status = '4' AND voter_id !=' ' AND voter_id !='' AND voter_id !='NULL'";
        Log.e("ttl new member", "-->" + queryForF);
        Cursor cursorF = db.rawQuery(queryForF, null);

        // count(*) always yields exactly one row, so the count check below always passes. An empty
        // table gives 0.
        cursorF.moveToFirst();

        if (cursorF.getCount() > 0) {
            count = cursorF.getInt(0);
        }

        cursorF.close();
        // Closes the shared connection after each count. The next call reopens it through
        // getReadableDatabase.
        db.close();
        return count;
    }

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
     * Members of one exact household (blockno, subEBNumber and slnohhd must match exactly) with
     * genderid other than '1' and mstatusid other than '1'. The member identified by
     * si_member_slno is excluded.
     */
    public ArrayList<MemberRecord> getEligibleFemaleMembers(Context context, String si_block, String si_sub_eb_num, String si_hh_slno, String si_member_slno) {
        ArrayList<MemberRecord> dataList = new ArrayList<>();
        synchronized (this) {
            String query = "select * from npr_2021_hh_members_details where blockno = ? AND subEBNumber = ? AND slnohhd = ? AND genderid !='1' AND mstatusid != '1' AND slnomember != ? order by  slnomember ASC ";
            Log.e("query", "-->" + query);

            SQLiteDatabase db = this.getReadableDatabase();
            // For a null argument, String.valueOf binds the text "null" rather than failing, so
            // the query simply finds nothing.
            Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(si_block), String.valueOf(si_sub_eb_num),
                    String.valueOf(si_hh_slno), String.valueOf(si_member_slno)});
            cursor.moveToFirst();

            if (cursor.getCount() > 0) {
                while (!cursor.isAfterLast()) {
                    MemberRecord data = new MemberRecord(cursor.getString(3),
                            cursor.getString(4),
                            cursor.getString(5));

                    data.memberSlNo = cursor.getString(3);
                    data.name = cursor.getString(4);
                    data.relationToHead = cursor.getString(5);
                    data.householdNo = cursor.getString(1);

                    data.latitude = cursor.getString(91);
                    data.longitude = cursor.getString(92);

                    data.fatherName = cursor.getString(9);
                    data.motherName = cursor.getString(10);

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
     * Mirror of getEligibleFemaleMembers, but excludes genderid '2' instead of '1'.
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


                    data.memberSlNo = cursor.getString(3);
                    data.name = cursor.getString(4);
                    data.relationToHead = cursor.getString(5);
                    data.householdNo = cursor.getString(1);

                    data.latitude = cursor.getString(91);
                    data.longitude = cursor.getString(92);

                    data.fatherName = cursor.getString(9);
                    data.motherName = cursor.getString(10);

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
     * Like searchPendingMembers without the member_status filter. Every member in the located
     * household is returned, ordered by slnomember as text.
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


                    data.memberSlNo = cursor.getString(3);
                    data.name = cursor.getString(4);
                    data.relationToHead = cursor.getString(5);
                    data.householdNo = cursor.getString(1);

                    data.latitude = cursor.getString(91);
                    data.longitude = cursor.getString(92);

                    data.fatherName = cursor.getString(9);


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
     * Same join as getCompletedHouseholds, but also drops iscompleted_hh '2'. This keeps '3' and
     * any other non-null value apart from '0' and '1'.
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
                    String hhhead = cursor.getString(4);
                    data.headName = hhhead;

                    String fathername = cursor.getString(9);
                    data.motherName = cursor.getString(10);

                    String mobile = cursor.getString(13);
                    data.formStatus = cursor.getString(20);

                    String iscomplete_form = cursor.getString(20);
                    int icon = getStatusIconRes(iscomplete_form);

                    data.statusIcon = icon;
                    data.statusDesc = cursor.getString(20);

                    String hhresp = cursor.getString(28);
                    data.censusStatus = cursor.getString(38);

                    String availabilityOfMembers = cursor.getString(49);
                    String upayogId = cursor.getString(50);
                    String prior = cursor.getString(51);
                    String holding = cursor.getString(52);
                    String acreage = cursor.getString(53);
                    String landowner = cursor.getString(54);


                    //Getting data of hh members
                    List<MemberRecord> totalmembers = getHouseholdMembers(cursor.getString(1));

                    data.latitude = cursor.getString(91);
                    data.longitude = cursor.getString(92);

                    data.surveyedBy = cursor.getString(85);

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
        // Works on the caller's db and neither locks nor closes it. The caller owns the connection
        // and any transaction around the updates.
        List hhList = new ArrayList<>();
        List<Attachment> attMembersList = new ArrayList<>();


        hhList.addAll(getHouseholdNumbers(db));

        for (int ttlhh =0; ttlhh<hhList.size(); ttlhh++) {
            // The list is reused for each household, so it is cleared before loading the next
            // member list.
            attMembersList.clear();
            // Members come in ascending slnomember text order, so the new numbers follow the
            // existing order.
            attMembersList.addAll(getMemberIds(db, (String) hhList.get(ttlhh)));

            for (int i = 0; i < attMembersList.size(); i++) {

                // Numbering restarts at 1 for every household.
                int index = i + 1;
                String str = String.valueOf(index);

                // Pads to three digits in two steps: 1 gives "001", 12 gives "12" and then "012",
                // and 123 stays "123". From 1000 onward the id has four digits.
                String  memveID = StringHelper.concat(new StringBuilder(), str.length() == 1 ? "00" : "", str);

                String memberID = StringHelper.concat(new StringBuilder(), memveID.length() == 2 ? "0" : "", memveID);

                // m_id identifies the row being renumbered, so a member keeps its identity while
                // its slnomember changes.
                updateMemberSlNo(db, (String) hhList.get(ttlhh), memberID, attMembersList.get(i).data);
            }
        }
    }

    /**
     * The table name is spliced into the SQL text because SQLite cannot bind identifiers. Only the
     * three filters are bound.
     */
    public ArrayList<CensusForm> queryCensusRecords(Context context, String blockCode, String ebNumber, String houseno, String unique_code, String tablename) {
        ArrayList<CensusForm> dataList = new ArrayList<>();
        synchronized (this) {
            // The filters are bound exactly as passed, without added wildcards. A value without %
            // or _ acts as a case-insensitive equality test, and the caller supplies any
            // wildcards.
            String query = "select DISTINCT * from " + tablename + " where blockno LIKE ? " + "COLLATE NOCASE AND subEBNumber LIKE ? " + "COLLATE NOCASE AND slnohhd LIKE ? " + "COLLATE NOCASE order by  slnomember ASC ";
            Log.e("query", "-->" + query);

            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(blockCode), String.valueOf(ebNumber),
                    String.valueOf(houseno)});
            cursor.moveToFirst();

            if (cursor.getCount() > 0) {
                while (!cursor.isAfterLast()) {
                    CensusForm data = new CensusForm();
                    cursor.getInt(0);
                    data.householdNo = cursor.getString(1);
                    cursor.getString(2);

                    data.memberSlNo = cursor.getString(3);
                    cursor.getString(80);
                    cursor.getString(81);
                    cursor.getString(82);
                    data.name = cursor.getString(4);
                    data.relationToHead = cursor.getString(5);
                    data.fatherName = cursor.getString(9);
                    data.motherName = cursor.getString(10);
                    data.mobile = cursor.getString(13);
                    data.surveyTime = cursor.getString(14);
                    data.userName = cursor.getString(15);
                    data.blockNo = cursor.getString(17);
                    data.districtNo = cursor.getString(19);
                    data.formStatus = cursor.getString(20);
                    data.subEbNumber = cursor.getString(21);
                    data.uhid = cursor.getString(22);
                    data.householdHead = cursor.getString(23);
                    cursor.getString(24);
                    data.fatherNameLocal = cursor.getString(27);
                    data.gender = cursor.getString(26);
                    data.age = cursor.getString(28);
                    data.motherNameLocal = cursor.getString(30);
                    data.dob = cursor.getString(31);
                    data.relationshipDesc = cursor.getString(32);
                    cursor.getString(33);
                    data.maritalStatusId = cursor.getString(35);
                    data.censusStatus = cursor.getString(38);
                    data.stateName = cursor.getString(39);

                    data.districtName = cursor.getString(40);
                    data.blockName = cursor.getString(41);
                    cursor.getString(43);
                    cursor.getString(44);
                    data.relationshipOther = cursor.getString(45);
                    data.maritalStatusOther = cursor.getString(46);
                    data.motherNameOther = cursor.getString(47);
                    data.genderDesc = cursor.getString(48);
                    data.availabilityOfMembers = cursor.getString(49);
                    data.upayogId = cursor.getString(50);
                    data.priorHolding = cursor.getString(51);
                    data.landHolding = cursor.getString(52);
                    data.priorNumAcres = cursor.getString(53);
                    data.priorOwnerNameOther = cursor.getString(54);
                    data.landOwnership = cursor.getString(55);
                    data.landHoldingType = cursor.getString(56);
                    data.normalFamilyCount = cursor.getString(57);
                    data.normalOwnerName = cursor.getString(58);
                    data.normalPartyAssociation = cursor.getString(59);
                    data.normalPositionHeld = cursor.getString(60);
                    data.residenceStatus = cursor.getString(61);
                    data.representative = cursor.getString(62);
                    data.voterId = cursor.getString(63);
                    data.voterIdRemarks = cursor.getString(67);

                    data.subEbPlusHh = cursor.getString(68);
                    data.houseStatus = cursor.getString(69);
                    // Column 70 feeds gpsLongitude and column 71 feeds gpsLatitude. This is a
                    // different pair from latitude and longitude at 91 and 92.
                    data.gpsLongitude = cursor.getString(70);
                    data.gpsLatitude = cursor.getString(71);
                    cursor.getString(72);
                    cursor.getString(73);
                    cursor.getString(74);
                    data.surveyedBy = cursor.getString(85);
                    data.latitude = cursor.getString(91);
                    data.longitude = cursor.getString(92);
                    // The only lookup by name, so it follows the column wherever it sits. The
                    // table must contain census_house_no, because a missing column gives index -1
                    // and the read fails.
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
     * Returns slnomember order with the m_id of each member of household hhID, as an exact match.
     * It uses the caller's db and closes only its cursor, never the database.
     */
    public List<Attachment> getMemberIds(SQLiteDatabase db, String hhID) {
        List<Attachment> memberList = new ArrayList<>();
        synchronized (this) {
            String ttl_members_query = "SELECT slnomember , m_id FROM npr_2021_hh_members_details WHERE slnohhd = ? ORDER BY slnomember ASC";
            Log.e("ttl hh no", "-->" + ttl_members_query);

            Cursor cursor4 = db.rawQuery(ttl_members_query, new String[]{String.valueOf(hhID)});
            cursor4.moveToFirst();

            if (cursor4.getCount() > 0) {
                while (!cursor4.isAfterLast()) {
                    Attachment data = new Attachment();

                    String fiftyets_member_slno = cursor4.getString(0);
                    // Attachment.data carries the m_id that renumberMemberIds passes on to the
                    // update.
                    data.data = cursor4.getString(1);

                    memberList.add(data);
                    cursor4.moveToNext();
                }
            }
            cursor4.close();
        }
        return memberList;
    }


}
