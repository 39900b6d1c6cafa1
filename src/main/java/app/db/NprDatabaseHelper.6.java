package app.db;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Helper for the household, member, EB, country and district tables. Methods that receive a
 * SQLiteDatabase leave it open; all others open a database themselves and close it before
 * returning.
 */
public class NprDatabaseHelper extends SQLiteOpenHelper
{

    private static final String TABLE_npr_2021_hh_details = "npr_2021_hh_details";

    public static String databasePath = "";

    private static final String TABLE_npr_2021_hh_MEMBERs = "npr_2021_hh_members_details";

    private static final String TABLE_EB = "EB_TABLE";

    private static final String TABLE_COUNTRY = "country";

    private static final String TABLE_DISTRICT = "district";

    public static NprDatabaseHelper instance;

    /**
     * Uses the caller's open database and leaves it open. Matching on both slnohhd and m_id keeps
     * rows of other households with the same m_id unchanged.
     */
    public synchronized void updateMemberSlNo(SQLiteDatabase syncNow, String hhno, String subSlno, String mid)
    {

        syncNow.execSQL("update " + TABLE_npr_2021_hh_MEMBERs + " set slnomember= ? where slnohhd= ? AND m_id= ?",
                new Object[]{String.valueOf(subSlno), String.valueOf(hhno), String.valueOf(mid)});
    }

    /**
     * Copies both main tables into NPR<count>MEMBER and NPR<count>HH. For example, count "3" gives
     * NPR3MEMBER and NPR3HH. CREATE TABLE fails if the name already exists, so each count works
     * only once. If the household copy fails, the member copy made just before it remains.
     */
    public synchronized void createBackupTables(String count)
    {
        SQLiteDatabase Sync = this.getWritableDatabase();

        // count is concatenated into the statement because table names cannot be bound parameters.
        // CREATE TABLE ... AS SELECT copies column names and rows but not keys or constraints.
        String CREATE_Member_Table = "CREATE TABLE NPR" + count + "MEMBER AS SELECT * FROM " + TABLE_npr_2021_hh_MEMBERs;
        String CREATE_HH_Table = "CREATE TABLE NPR" + count + "HH AS SELECT * FROM " + TABLE_npr_2021_hh_details;
        Sync.execSQL(CREATE_Member_Table);
        Sync.execSQL(CREATE_HH_Table);
        Sync.close();
    }

    public final void updateHouseholdStatus(String blockno, String subEBno, String hhno, String status)
    {
        synchronized (this)
        {
            SQLiteDatabase myDataBase = this.getReadableDatabase();

            int all_Members = 0, all_members_completed = 0;

            // COUNT(*) with no GROUP BY always returns exactly one row, so the getCount check
            // passes even for an unknown household, and all_Members is then 0.
            String qu450 = "SELECT COUNT(*) FROM " + TABLE_npr_2021_hh_MEMBERs + " WHERE slnohhd =?";
            Log.e("check member query", "-->" + qu450);

            Cursor mCursor44 = myDataBase.rawQuery(qu450, new String[]{String.valueOf(hhno)});
            mCursor44.moveToFirst();

            if (mCursor44.getCount() > 0)
            {
                all_Members = mCursor44.getInt(0);
            }
            Log.e("totalmembers 1 ", "--> query" + all_Members);

            mCursor44.close();

            // Completion is read from the text value '1' in iscompleted_member. insertMember
            // starts each member at '0'.
            String qu4501 = "SELECT COUNT(*) FROM " + TABLE_npr_2021_hh_MEMBERs + " WHERE slnohhd =? AND iscompleted_member = '1'";
            Log.e("check member query", "-->" + qu4501);

            Cursor mCursor447 = myDataBase.rawQuery(qu4501, new String[]{String.valueOf(hhno)});
            mCursor447.moveToFirst();

            if (mCursor447.getCount() > 0)
            {
                all_members_completed = 0;
                while (!mCursor44.isAfterLast())
                {
                    all_members_completed = mCursor447.getInt(0);
                    mCursor44.moveToNext();
                }
            }
            Log.e("totalCompletedMembers 1", "query" + all_members_completed);
            mCursor447.close();

            // When the household has members and every one is complete, or has no members at all
            // (0 equals 0), the household row for this block and sub-EB gets iscompleted_hh '2'
            // and the member rows get the status. Otherwise only the household row gets
            // iscompleted_hh '1', matched on slnohhd alone across every block.
            String query_24;
            if (all_Members == all_members_completed)
            {
                query_24 = "update " + TABLE_npr_2021_hh_details + " set hh_status= ? , iscompleted_hh= '2' where slnohhd= ? AND blockno =? AND subEBNumber =?";
                Log.e("hh", "complete query" + query_24);
                myDataBase.execSQL(query_24, new Object[]{String.valueOf(status), String.valueOf(hhno), String.valueOf(blockno), String.valueOf(subEBno)});

                query_24 = "update " + TABLE_npr_2021_hh_MEMBERs + " set hh_status= ? where slnohhd= ?";
                Log.e("hh", "complete query table2" + query_24);
            }
            else
            {
                query_24 = "update " + TABLE_npr_2021_hh_details + " set hh_status= ? , iscompleted_hh= '1' where slnohhd= ?";
                Log.e("hh", "available query" + query_24);
            }
            // Runs the second statement of whichever branch was taken, binding status and
            // household number. In the complete branch that is the member-table update; in the
            // other branch it is the only household update.
            myDataBase.execSQL(query_24, new Object[]{String.valueOf(status), String.valueOf(hhno)});
            myDataBase.close();
        }
    }

    /**
     * Builds one member row from positional lists. memberList must hold at least 50 entries
     * (indices 0 to 49), and hh_member at least 6, because blockno comes from hh_member index 5. A
     * short list or a failed insert raises nothing to the caller and writes no row.
     */
    public synchronized void insertMember(List<String> memberList, List<String> hh_member)
    {
        Log.e("hhNoList", "--->" + hh_member.size());
        int count = hh_member.size();

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        try
        {
            values.put("tin", memberList.get(0));
            values.put("slnohhd", memberList.get(1));
            values.put("slnomember", memberList.get(2));
            values.put("name", memberList.get(3));
            values.put("residentid", memberList.get(4));
            values.put("blockno", hh_member.get(5));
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
            // Every member inserted here gets sub-EB "00", so countRows on this table only matches
            // these rows when called with subEbNumber "00".
            values.put("subEBNumber", "00");
            values.put("date_data_entered", memberList.get(43));
            // New members start incomplete ('0') with hh_status "0", and is_started set to "1".
            values.put("iscompleted_member", "0");
            values.put("formnumber", memberList.get(41));
            values.put("cont_formnumber", memberList.get(42));
            values.put("ration_card_no", memberList.get(47));
            values.put("meber_status_from_previous", memberList.get(48));
            values.put("db_file_name", memberList.get(49));
            if(count<50 && count >72) {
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

            // SQLiteDatabase.insert reports constraint errors by returning -1 rather than
            // throwing, and that result is not returned from this method.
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
     * Returns 0 when no household row matches. With DISTINCT, more than one stored value gives
     * back whichever row SQLite returns first.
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
            status = cursor.getInt(0);
        }
        cursor.close();
        db.close();
        return status;
    }

    /**
     * Counts members of the household with iscompleted_member '2' and extra34 '1'. The alias
     * extra35 only labels the count column. COUNT always yields one row, so an unknown household
     * gives 0.
     */
    public synchronized int getCompletedMemberCount(String householdNumber)
    {
        SQLiteDatabase myDataBase = this.getReadableDatabase();

        String queryCount = "SELECT count(*) extra35 FROM " + TABLE_npr_2021_hh_MEMBERs + " WHERE ( extra35 is NOT NULL or extra35 !='') AND slnohhd =? AND iscompleted_member = '2' AND extra34 ='1'";
        Cursor mCursor4 = myDataBase.rawQuery(queryCount, new String[]{String.valueOf(householdNumber)});
        mCursor4.moveToFirst();

        int countStatus = 0;
        if (mCursor4.getCount() > 0)
        {
            countStatus = mCursor4.getInt(0);
        }
        mCursor4.close();
        myDataBase.close();
        return countStatus;
    }

    /**
     * districtList is ordered as state code, district code, name, and name in the national
     * language. Returns the new row id, or -1 if the insert fails.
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

        long _id = db.insert(TABLE_DISTRICT, null, values);

        db.close(); // Closing database connection

        return _id;
    }

    /**
     * subEbNumber is compared with slnohhd. Returns the first distinct census house number, or ""
     * when none match.
     */
    public synchronized String getCensusHouseNo(Context _context, String subEbNumber)
    {

        String censusHouseNo = "";
        SQLiteDatabase myDataBase = this.getWritableDatabase();

        String qu4502 = "select DISTINCT census_house_no from npr_2021_hh_members_details WHERE slnohhd = ?";

        Cursor mCursorHouseNo = myDataBase.rawQuery(qu4502, new String[]{String.valueOf(subEbNumber)});
        mCursorHouseNo.moveToFirst();
        if (mCursorHouseNo.getCount() > 0)
        {
            int i = 0;
            {
                censusHouseNo = mCursorHouseNo.getString(i);
            }
        }
        mCursorHouseNo.close();
        myDataBase.close();
        return censusHouseNo;
    }

    /**
     * Returns "" when the state and district pair is not found.
     */
    public synchronized String getDistrictName(Context _context, String statecode, String districtcode)
    {
        String districtName = "";

        SQLiteDatabase myDataBase = this.getReadableDatabase();

        String q = "select DISTINCT districtName from " + TABLE_DISTRICT + " where statecode = ? AND districtcode = ?";
        Log.e("dist name query", "--->" + q);
        Cursor cursorDist = myDataBase.rawQuery(q, new String[]{String.valueOf(statecode), String.valueOf(districtcode)});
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
     * table is concatenated into the query, so it must name a table that has blockno, subEBNumber
     * and slnohhd columns. The count comes back as text, for example "4", and "0" when nothing
     * matches.
     */
    public synchronized String countRows(Context _context, String blockNo, String subEbNumber, String hh_NO, String status, String table)
    {

        String membersCount = "0";
        SQLiteDatabase db = this.getReadableDatabase();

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
     * Uses the caller's database and leaves it open. Returns the block number of the first row
     * with eb_active '1', or "" if none is active.
     */
    public synchronized String getActiveBlockNo(SQLiteDatabase myDataBase)
    {
        String blockNo = "";
        Cursor cursorBlockNo = myDataBase.rawQuery("SELECT eb_block_no FROM EB_TABLE WHERE eb_active ='1'", null);
        cursorBlockNo.moveToFirst();
        if (cursorBlockNo.getCount() > 0)
        {
            int i = 0;
            {
                blockNo = cursorBlockNo.getString(i);
            }
        }
        cursorBlockNo.close();
        return blockNo;
    }

    /**
     * Returns the first distinct census household number among the household's members, or "" when
     * there are none.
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
     * Returns extra36 of the household's member with the lowest slnomember in the given table, or
     * "" when the household has no rows.
     */
    public synchronized String getMemberExtra36(String householdNumber, String blockNo, String tableN)
    {
        String extra36 = "";
        SQLiteDatabase myDataBase = this.getReadableDatabase();

        String query = "SELECT extra36 FROM " + tableN + " WHERE slnohhd =? ORDER BY slnomember ASC";
        Log.e("ttl hh no", "-->" + query);
        Cursor cursor1 = myDataBase.rawQuery(query, new String[]{String.valueOf(householdNumber)});
        cursor1.moveToFirst();
        if (cursor1.getCount() > 0)
        {
            extra36 = cursor1.getString(0);
        }
        cursor1.close();
        myDataBase.close();
        return extra36;
    }

    /**
     * Reads column index 2 of SELECT *, so this depends on the country table's column order.
     * DISTINCT * removes only fully identical rows, so one name can appear more than once. Returns
     * an empty list when the table is empty.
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
     * Keeps only the row with the lowest m_id for each slnohhd and name pair and deletes the rest.
     * HAVING COUNT(*) holds for every group. SQLite groups NULLs together, so members with a NULL
     * name in the same household also collapse to one row.
     */
    public synchronized void deleteDuplicateMembers()
    {
        String qry = "DELETE FROM npr_2021_hh_members_details WHERE m_id NOT IN ( SELECT MIN( m_id) as mid FROM npr_2021_hh_members_details GROUP BY slnohhd,name HAVING COUNT(*) )";
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(qry);
        db.close();

    }
    /**
     * The signature bytes are bound as a blob and written to every EB row with that block number.
     */
    public synchronized void updateSupervisorSign(Context context, String block, byte [] s)
    {
        SQLiteDatabase db = this.getWritableDatabase();

        db.execSQL("UPDATE "+TABLE_EB+" SET supervisor_sign = ? WHERE eb_block_no =?", new Object[]{s, String.valueOf(block)});
        db.close();

    }
    /**
     * Renames the block on every row with eb_active '1'. The caller's database stays open.
     */
    public synchronized  void updateActiveBlockNo(SQLiteDatabase db, String newblock)
    {
        db.execSQL("UPDATE "+TABLE_EB+" SET eb_block_no =? WHERE eb_active ='1'", new Object[]{String.valueOf(newblock)});
    }
    /**
     * Stamps every row of the household in the given table. extra38 gets lastupdatetime, extra37
     * is cleared, extra36 gets the current local time as day-month-year with 24-hour time, and
     * extra35 gets the updated flag. The four statements run without a transaction, so a failure
     * part-way keeps the earlier changes.
     */
    public synchronized void markHouseholdUpdated(String hhno, String lastupdatetime , String updated , String tableName)
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String date = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(Calendar.getInstance(TimeZone.getDefault()).getTime());
        db.execSQL("UPDATE "+tableName+" SET extra38 =? WHERE slnohhd = ?", new Object[]{String.valueOf(lastupdatetime), String.valueOf(hhno)});
        db.execSQL("UPDATE "+tableName+" SET extra37 ='' WHERE slnohhd = ?", new Object[]{String.valueOf(hhno)});
        db.execSQL("UPDATE "+tableName+" SET extra36 =? WHERE slnohhd = ?", new Object[]{date, String.valueOf(hhno)});
        // countPendingRows treats NULL or empty extra35 as pending, so passing an empty updated
        // value leaves the household counted as pending.
        db.execSQL("UPDATE "+tableName+" SET extra35 =? WHERE slnohhd = ?", new Object[]{String.valueOf(updated), String.valueOf(hhno)});
        db.close();
    }
    /**
     * Returns -1 when the EB number is not found, so callers can tell a missing block from
     * eb_active 0.
     */
    public synchronized int getEbActive(Context context, String eb_no)
    {
        SQLiteDatabase myDataBase = this.getReadableDatabase();
        String query = "select eb_active from EB_TABLE WHERE eb_no =?";
        Cursor cursor = myDataBase.rawQuery(query, new String[]{String.valueOf(eb_no)});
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
     * Returns 0 when no household row matches, which cannot be told apart from a stored status of
     * 0.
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
     * Counts rows whose extra35 is NULL or empty. Rows written by insertMember start with an empty
     * extra35 and stay in this count until markHouseholdUpdated stores a non-empty value.
     */
    public synchronized int countPendingRows(String table)
    {
        SQLiteDatabase myDataBase = this.getReadableDatabase();

        String query = "SELECT COUNT(*) FROM "+table+" WHERE extra35 is NULL OR extra35 =''";
        Log.e("ttl hh no", "-->" + query);
        Cursor cursor1 = myDataBase.rawQuery(query, null);
        cursor1.moveToFirst();
        int countStatus = 0;
        if (cursor1.getCount() > 0)
        {
            countStatus = cursor1.getInt(0);
        }
        cursor1.close();
        myDataBase.close();
        return countStatus;

    }

/**
 * Returns the first distinct census house number among the household's members, or "" when there
 * are none.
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
 * Returns extra34 of the household's member with the lowest slnomember in the given table, or ""
 * when the household has no rows.
 */
public synchronized String getMemberExtra34(String householdNumber, String blockNo, String tableN)
{
    String extra34 = "";
    SQLiteDatabase myDataBase = this.getReadableDatabase();

    String query = "SELECT extra34 FROM " + tableN + " WHERE slnohhd =? ORDER BY slnomember ASC";
    Log.e("ttl hh no", "-->" + query);
    Cursor cursor1 = myDataBase.rawQuery(query, new String[]{String.valueOf(householdNumber)});
    cursor1.moveToFirst();
    if (cursor1.getCount() > 0)
    {
        extra34 = cursor1.getString(0);
    }
    cursor1.close();
    myDataBase.close();
    return extra34;

}


    /**
     * Uses the caller's database and leaves it open. Returns household numbers in ascending order,
     * or an empty list when there are none.
     */
    public List<String> getHouseholdNumbers(SQLiteDatabase myDataBase)
{
    List<String> list;
    synchronized (this)
    {
        String qu45 = "SELECT DISTINCT slnohhd FROM " + TABLE_npr_2021_hh_details + " ORDER BY slnohhd ASC";
        Log.e("ttl hh no", "-->" + qu45);
        list = new ArrayList<>();

        Cursor mCursor45 = myDataBase.rawQuery(qu45, null);
        mCursor45.moveToFirst();

        if (mCursor45.getCount() > 0)
        {
            while (!mCursor45.isAfterLast())
            {
                list.add(mCursor45.getString(0));
                mCursor45.moveToNext();
            }
        }

        mCursor45.close();
    }

    return list;
}

/**
 * Keeps the row with the lowest eb_sr for each eb_no and deletes the others. HAVING COUNT(*) holds
 * for every group.
 */
public void deleteDuplicateBlocks()
{
    String qry = "DELETE FROM EB_TABLE WHERE eb_sr NOT IN ( SELECT MIN( eb_sr ) AS MID FROM EB_TABLE GROUP BY eb_no HAVING COUNT(*))";
    SQLiteDatabase db = this.getWritableDatabase();
    db.execSQL(qry);
    db.close();
}
}
