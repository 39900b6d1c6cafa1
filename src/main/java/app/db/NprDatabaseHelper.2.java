package app.db;

import android.app.ActivityManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import app.household.model.Attachment;
import app.household.model.CensusForm;
import app.household.model.HouseholdRecord;
import app.household.model.Option;

import app.util.UiHelper;
import java.util.ArrayList;
import java.util.List;

/**
 * Every query method locks on this instance and closes the database before returning. Each call
 * therefore reopens the connection, and calls on one instance never overlap.
 */
public class NprDatabaseHelper extends SQLiteOpenHelper {
    public static NprDatabaseHelper instance;
    public static String selectedValue = "";
    /**
     * onUpgrade reads this static context, so it must be assigned before the database is first
     * opened after an upgrade.
     */
    public static Context appContext;

    public ArrayList<HouseholdRecord> searchMembersByName2(Context context, String name) {
        synchronized (this) {
            SQLiteDatabase db = this.getReadableDatabase();
            // The subquery returns the slnohhd of every household that is not in state '2' or '3'
            // and has any member matching the name. The outer query then keeps only member '001'
            // of those households. When several members of one household match, the join repeats
            // identical rows, and DISTINCT collapses them. A NULL iscompleted_hh fails NOT IN, so
            // those households never appear.
            String selectQuery = "SELECT DISTINCT * FROM npr_2021_hh_members_details INNER JOIN ( SELECT npr_2021_hh_members_details.slnohhd FROM npr_2021_hh_members_details INNER JOIN npr_2021_hh_details WHERE npr_2021_hh_members_details.slnohhd = npr_2021_hh_details.slnohhd AND npr_2021_hh_details.iscompleted_hh NOT IN ('2','3') AND npr_2021_hh_members_details.name LIKE ? ) as c on npr_2021_hh_members_details.slnohhd = c.slnohhd WHERE npr_2021_hh_members_details.slnomember = '001'";
            Log.e("query name", "-->" + selectQuery);
            ArrayList<HouseholdRecord> arrayList = new ArrayList<>();
            // The name is wrapped in %, so an empty name matches every non-null name. A % or _
            // inside the name acts as a wildcard.
            Cursor cursor = db.rawQuery(selectQuery, new String[]{"%" + name + "%"});
            cursor.moveToFirst();
            int count_ = cursor.getCount();
            if (count_ > 0) {
                while (!cursor.isAfterLast()) {
                    HouseholdRecord state = new HouseholdRecord();
                    // All positions index the member table's columns in table order, ahead of the
                    // joined slnohhd. Reordering columns in createTables shifts every one of these
                    // reads. The discarded reads still need those positions to exist.
                    state.householdNo = cursor.getString(1);
                    state.column4 = cursor.getString(4);
                    cursor.getString(9);
                    state.column10 =  cursor.getString(10);
                    cursor.getString(13);
                    cursor.getString(49);
                    cursor.getString(50);
                    cursor.getString(51);
                    cursor.getString(52);
                    cursor.getString(53);
                    state.column20 = cursor.getString(20);
                    cursor.getString(28);
                    state.column38 = cursor.getString(38);
                    cursor.getString(54);
                    state.column91 =  cursor.getString(91);
                    state.column92 = cursor.getString(92);
                    state.column85 = cursor.getString(85);
                    arrayList.add(state);
                    cursor.moveToNext();
                }
            }
            cursor.close();
            // Closing here closes the helper's shared connection. The next call opens it again
            // through getReadableDatabase.
            db.close();
            return arrayList;
        }
    }
    public ArrayList<HouseholdRecord> searchPendingMembersByName(Context context, String name) {
        synchronized (this) {
            SQLiteDatabase db = getReadableDatabase();
            // This is the complement of searchMembersByName2: households in state '0' or '1' are
            // excluded instead of '2' or '3'. NULL states are still excluded.
            String selectQuery = "SELECT DISTINCT * FROM npr_2021_hh_members_details INNER JOIN ( SELECT npr_2021_hh_members_details.slnohhd FROM npr_2021_hh_members_details INNER JOIN npr_2021_hh_details WHERE npr_2021_hh_members_details.slnohhd = npr_2021_hh_details.slnohhd AND npr_2021_hh_details.iscompleted_hh NOT IN ('0','1') AND npr_2021_hh_members_details.name LIKE ? ) as c on npr_2021_hh_members_details.slnohhd = c.slnohhd WHERE npr_2021_hh_members_details.slnomember = '001'";
            Log.e("query name", "-->" + selectQuery);
            ArrayList<HouseholdRecord> arrayList = new ArrayList<>();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{"%" + name + "%"});
            cursor.moveToFirst();
            int count_ = cursor.getCount();
            if (count_ > 0) {
                while (!cursor.isAfterLast()) {
                    HouseholdRecord state = new HouseholdRecord();
                    state.householdNo =   cursor.getString(1);
                    state.column4 = cursor.getString(4);
                    cursor.getString(9);
                    state.column10 = cursor.getString(10);
                    cursor.getString(13);
                    // Column 20 feeds both the status text and its icon. It is read again below
                    // for column20.
                    String hhdStatus = cursor.getString(20);
                    state.status =  hhdStatus;
                    int hhdStatusIcon = getStatusIconRes(hhdStatus);
                    state.statusIcon = hhdStatusIcon;
                    state.column20 = cursor.getString(20);
                    cursor.getString(28);
                    state.column38 =  cursor.getString(38);
                    cursor.getString(49);
                    cursor.getString(50);
                    cursor.getString(51);
                    cursor.getString(52);
                    cursor.getString(53);
                    cursor.getString(54);
                     state.column91 =  cursor.getString(91);
                    state.column92 = cursor.getString(92);
                    state.column85 = cursor.getString(85);
                    getHouseholdMembers(cursor.getString(1));
                    arrayList.add(state);
                    cursor.moveToNext();
                }
            }
            cursor.close();
            db.close();
            return arrayList;
        }
    }
    public List<Attachment> getMembersOfHousehold(Context context, String householdNo) {
        synchronized (this) {
            SQLiteDatabase db = this.getReadableDatabase();
            // slnomember is compared as stored. Zero-padded values like '001' therefore sort in
            // member order. Only m_id is copied into each Attachment.
            String query_ = "SELECT slnomember , m_id FROM npr_2021_hh_members_details WHERE slnohhd = ? ORDER BY slnomember ASC";
            Log.e("ttl hh no", "-->" + query_);
            List<Attachment> list_ = new ArrayList<>();
            Cursor cursor = db.rawQuery(query_, new String[]{householdNo});
            cursor.moveToFirst();
            int count_ = cursor.getCount();
            if (count_ > 0) {
                while (!cursor.isAfterLast()) {
                    Attachment model = new Attachment();

                    cursor.getString(0);

                    model.memberId = cursor.getString(1);
                    list_.add(model);

                    cursor.moveToNext();
                }
            }
            cursor.close();
            db.close();
            return list_;
        }
    }
    @Override
    public void onUpgrade(SQLiteDatabase db_, int oldVersion, int newVersion) {
            Log.e("new apk db drop", "--->" + oldVersion);
                Log.e("new apk db drop", "--->" + newVersion);
                // Versions 1 to 8 insert the two tehsil rows, then break. Whether the inserts
                // succeed or throw, control leaves the switch and does not fall into 9 to 11. Any
                // old version outside 1 to 11 returns at once, which skips the data clearing, the
                // schema checks and every step in the finally block.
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
                            db_.insert("tehsil", null, values_tehsil_1);
                            values_tehsil_2.put("statecode", "33");
                            values_tehsil_2.put("districtcode", "2");
                            values_tehsil_2.put("tehsilcode", "1");
                            values_tehsil_2.put("tehsilName", "--");
                            values_tehsil_2.put("tehsilNameinNationalLanguage", "");
                            values_tehsil_2.put("tehsiltNameinStateLanguage", "");
                            db_.insert("tehsil", null, values_tehsil_2);
                            break;
                        } catch (Exception e) {
                            // a failed tehsil insert does not stop the upgrade
                            break;
                        }

                    case 9:
                    case 10:
                    case 11:
                        break;
                    default:
                        return;
                }
            // Runs only when the switch did not return, so only for old versions 1 to 11. The user
            // data is cleared unless the trimmed USER_ID starts with "enu_999". appContext must
            // already be set here or this line throws.
            if (!appContext.getSharedPreferences("USER_DATA", 0).getString("USER_ID", "").trim().startsWith("enu_999")) {
                try {
                    // clearApplicationUserData exists only from KITKAT on, so older releases run
                    // "pm clear" on the package instead. Any failure is only printed, and the
                    // upgrade continues.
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

                        // LIMIT 0 returns the column names without any rows, which is enough for
                        // getColumnIndex.
                        Cursor cursor_ = db_.rawQuery("SELECT * FROM npr_2021_hh_members_details LIMIT 0", null);
                        int index1 = cursor_.getColumnIndex("census_house_no");
                    if (index1 != -1) {
                        Log.e("Column  found", "--->");
                    } else {
                        Log.e("Column  not found", "--->");
                        // If TEMP_TABLE_MEMBERS or TEMP_TABLE_HOUSEHOLD already exists, CREATE
                        // TABLE AS throws before the drops. The old tables then stay in place, and
                        // only the catch and finally blocks run. When the copies succeed, the
                        // earlier rows remain only in the TEMP tables after createTables.
                        db_.execSQL("CREATE TABLE TEMP_TABLE_MEMBERS AS SELECT * FROM npr_2021_hh_members_details");
                        db_.execSQL("CREATE TABLE TEMP_TABLE_HOUSEHOLD AS SELECT * FROM npr_2021_hh_details");
                        db_.execSQL("drop TABLE if EXISTS npr_2021_hh_members_details");
                        db_.execSQL("drop TABLE if EXISTS npr_2021_hh_details");
                        createTables(db_);
                    }

                } catch (Exception exception_) {
                        Log.e("existsColumnInTable", "When checking whether a column exists in the table, an error occurred: " + exception_.getMessage());
                        Log.e("catch block", "--->" + exception_);
                } finally {
                        // HAVING COUNT(*) holds for every group, so each group keeps only its
                        // smallest m_id. For example, household 5 with "Ram" at m_id 3 and m_id 7
                        // loses row 7. This runs on every upgrade that gets past the switch, even
                        // when the column check above threw.
                        db_.execSQL("DELETE FROM npr_2021_hh_members_details WHERE m_id NOT IN ( SELECT MIN( m_id) as mid FROM npr_2021_hh_members_details GROUP BY slnohhd,name HAVING COUNT(*) )");
                        // This is called after the duplicate delete, so it only sees the rows that
                        // were kept.
                        this.renumberMemberIds(db_);
                        String ebNo = this.getActiveBlockNo(db_);
                        // A null block number would throw here, inside finally, and the exception
                        // would escape onUpgrade.
                        Log.e("eb length","-->"+ebNo+" && "+ebNo.length());
                        // left-pad the block number with zeros to four digits
                        if(ebNo.length()<4) {
                            String paddedOnce = UiHelper.concat(new StringBuilder(), ebNo.length() == 3 ? "0" : "", ebNo);
                            String paddedTwice = UiHelper.concat(new StringBuilder(), paddedOnce.length() == 2 ? "00" : "", paddedOnce);
                            String paddedEbNo = UiHelper.concat(new StringBuilder(), paddedTwice.length() == 1 ? "000" : "", paddedTwice);
                            Log.e("eb length", "-->" + paddedEbNo + " && " + paddedEbNo.length());
                            updateActiveBlockNo(db_, paddedEbNo);
                        }
                        Cursor cursor = db_.rawQuery("SELECT * FROM EB_TABLE LIMIT 0", null);
                        // Only enumerator_sign is checked, so it stands in for all five columns.
                        // If it exists, none are added. If it is missing but one of the other four
                        // exists, that ALTER throws, and the exception leaves onUpgrade uncaught.
                        int index2 = cursor.getColumnIndex("enumerator_sign");
                        if (index2 != -1) {
                            Log.e("Column  found", "--->");
                        } else {
                            Log.e("Column  not found", "--->");
                            UiHelper.executeStatements(db_, "ALTER TABLE EB_TABLE ADD COLUMN enumerator_sign BLOB DEFAULT ''","ALTER TABLE EB_TABLE ADD COLUMN supervisor_sign BLOB DEFAULT ''","ALTER TABLE EB_TABLE ADD COLUMN eb_Completion_date TEXT DEFAULT ''","ALTER TABLE EB_TABLE ADD COLUMN supervisor_eb_Completion_date TEXT DEFAULT ''");
                            db_.execSQL("ALTER TABLE EB_TABLE ADD COLUMN supervisor_is_eb_completed TEXT DEFAULT ''");
                        }
                        // This runs on every upgrade that reaches the finally block. Every member
                        // with status '6' in a household with hh_status '1' goes back to '0'.
                        db_.execSQL("UPDATE npr_2021_hh_members_details SET member_status = '0' WHERE m_id IN (SELECT m_id FROM npr_2021_hh_members_details WHERE member_status ='6' AND hh_status = '1')");
                }
    }
    /**
     * The member's dob may match either pattern. Passing the same value twice behaves like a
     * single pattern.
     */
    public ArrayList<HouseholdRecord> searchMembersByDob(Context context, String dob, String otherDob) {
           synchronized (this) {
            SQLiteDatabase db = this.getReadableDatabase();
            String selectQuery = "SELECT DISTINCT * FROM npr_2021_hh_members_details INNER JOIN ( SELECT npr_2021_hh_members_details.slnohhd FROM npr_2021_hh_members_details INNER JOIN npr_2021_hh_details WHERE npr_2021_hh_members_details.slnohhd = npr_2021_hh_details.slnohhd AND npr_2021_hh_details.iscompleted_hh NOT IN ('2','3') AND (npr_2021_hh_members_details.dob LIKE ? OR npr_2021_hh_members_details.dob LIKE ? ) ) as c on npr_2021_hh_members_details.slnohhd = c.slnohhd WHERE npr_2021_hh_members_details.slnomember = '001'";
            Log.e("query", "-->" + selectQuery);
            ArrayList<HouseholdRecord> arrayList = new ArrayList<>();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{"%" + dob + "%", "%" + otherDob + "%"});
            cursor.moveToFirst();
            int count_ = cursor.getCount();
            if (count_ > 0) {
                while (!cursor.isAfterLast()) {
                    HouseholdRecord state = new HouseholdRecord();
                    state.householdNo =  cursor.getString(1);
                    state.column4 =  cursor.getString(4);
                    cursor.getString(9);
                    state.column10 =  cursor.getString(10);
                    cursor.getString(13);
                    state.column20 =  cursor.getString(20);
                    cursor.getString(28);
                    state.column38 =  cursor.getString(38);
                    cursor.getString(49);
                    cursor.getString(50);
                    cursor.getString(51);
                    cursor.getString(52);
                    cursor.getString(53);
                    cursor.getString(54);
                    state.column91 =  cursor.getString(91);
                    state.column92 =  cursor.getString(92);
                    state.column85 =  cursor.getString(85);
                    arrayList.add(state);
                    cursor.moveToNext();
                }
            }
            cursor.close();
            db.close();
            return arrayList;
        }
    }
    public ArrayList<Option> getTehsils(Context context,  String stateCode, String districtNo) {
            synchronized (this) {
                SQLiteDatabase db = getReadableDatabase();
                // Positions 3 and 4 assume the column order statecode, districtcode, tehsilcode,
                // tehsilName after a leading id. These are the same columns onUpgrade inserts. No
                // match returns an empty list.
                String query = "select DISTINCT * from tehsil where statecode = ? AND districtcode = ?  ORDER BY tehsilName ASC";
                Log.e("tehsilonstateDis", "==>" + query);
                ArrayList<Option> list = new ArrayList<>();
                Cursor cursor = db.rawQuery(query, new String[]{stateCode, districtNo});
                cursor.moveToFirst();
                    int count = cursor.getCount();
                    if (count > 0) {
                        while (!cursor.isAfterLast()) {
                            Option state = new Option();
                            cursor.getInt(0);
                            cursor.getString(1);
                            cursor.getString(2);
                            state.code = cursor.getString(3);
                            state.name = cursor.getString(4);
                            cursor.getString(5);
                            cursor.getString(6);
                            list.add(state);
                            cursor.moveToNext();
                        }
                    }
                cursor.close();
                db.close();
                return list;
                }
    }
    public ArrayList<CensusForm> getMembersByBlockEbHousehold(Context context,String blockNo, String subEbNo, String householdNo) {
        synchronized (this) {
                SQLiteDatabase db = this.getReadableDatabase();
                // The caller's values are used as given with no added %, so each test is a
                // case-insensitive exact match unless the values themselves contain % or _.
                String query_ = "select DISTINCT * from npr_2021_hh_members_details where blockno LIKE ? COLLATE NOCASE AND subEBNumber LIKE ? COLLATE NOCASE AND slnohhd LIKE ? COLLATE NOCASE order by  slnomember ASC ";
                Log.e("query", "-->" + query_);
                ArrayList<CensusForm> arrayList = new ArrayList<>();
                Cursor cursor = db.rawQuery(query_, new String[]{blockNo, subEbNo, householdNo});
                cursor.moveToFirst();
                    int count_ = cursor.getCount();
                    if (count_ > 0) {
                        while (!cursor.isAfterLast()) {
                            CensusForm state = new CensusForm();
                            cursor.getInt(0);
                            state.householdNo = cursor.getString(1);
                            cursor.getString(2);
                            state.column3 = cursor.getString(3);
                            cursor.getString(80);
                            cursor.getString(81);
                            cursor.getString(82);
                            state.column4 = cursor.getString(4);
                            state.column5 = cursor.getString(5);
                            state.column9 = cursor.getString(9);
                            state.column10 = cursor.getString(10);
                            state.column13 = cursor.getString(13);
                            state.column14 = cursor.getString(14);
                            state.column15 = cursor.getString(15);
                            state.column17 = cursor.getString(17);
                            state.column19 = cursor.getString(19);
                            state.status = cursor.getString(20);
                            state.column21 = cursor.getString(21);
                            state.column22 = cursor.getString(22);
                            state.column23 = cursor.getString(23);
                            cursor.getString(24);
                            state.column26 = cursor.getString(26);
                            state.column27 = cursor.getString(27);
                            state.column28 = cursor.getString(28);
                            state.column30 = cursor.getString(30);
                            state.column31 = cursor.getString(31);
                            state.column32 = cursor.getString(32);
                            cursor.getString(33);
                            state.column35 = cursor.getString(35);
                            state.column38 = cursor.getString(38);
                            state.column39 = cursor.getString(39);
                            state.column40 = cursor.getString(40);
                            state.column41 = cursor.getString(41);
                            cursor.getString(43);
                            cursor.getString(44);
                            state.column45 = cursor.getString(45);
                            state.column46 = cursor.getString(46);
                            state.column47 = cursor.getString(47);
                            state.column48 = cursor.getString(48);
                            state.column49 = cursor.getString(49);
                            state.column50 = cursor.getString(50);
                            state.column51 = cursor.getString(51);
                            state.column52 = cursor.getString(52);
                            state.column53 = cursor.getString(53);
                            state.column54 = cursor.getString(54);
                            state.column55 = cursor.getString(55);
                            state.column56 = cursor.getString(56);
                            state.column57 = cursor.getString(57);
                        state.column58 = cursor.getString(58);
                            state.column59 = cursor.getString(59);
                            state.column60 = cursor.getString(60);
                            state.column61 = cursor.getString(61);
                            state.column62 = cursor.getString(62);
                            state.column63 = cursor.getString(63);
                            state.column67 = cursor.getString(67);
                            state.column68 = cursor.getString(68);
                            state.column69 = cursor.getString(69);
                            state.column70 = cursor.getString(70);
                            state.column71 = cursor.getString(71);
                            cursor.getString(72);
                            cursor.getString(73);
                            cursor.getString(74);
                        state.column85 = cursor.getString(85);
                        state.column91 = cursor.getString(91);
                            state.column92 = cursor.getString(92);
                            // The column is looked up by name and not by position. If
                            // census_house_no is missing, getColumnIndex gives -1 and getString
                            // fails. onUpgrade rebuilds the tables when that column is absent.
                            state.censusHouseNo = cursor.getString(cursor.getColumnIndex("census_house_no"));
                            arrayList.add(state);
                            cursor.moveToNext();

                        }
                    }
                cursor.close();
                db.close();
                return arrayList;
                }

    }
}
