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
import java.util.Map;
import java.util.TimeZone;

/**
 * Helper over the household and member tables. Every method is synchronized on this instance and
 * closes the database before returning. SQLiteOpenHelper hands out one shared connection, so the
 * lock keeps one method from closing it while another is still using it.
 */
public class NprDatabaseHelper extends SQLiteOpenHelper{
    public static NprDatabaseHelper instance;

    public synchronized int countDrivingLicences(Context ctx) {
        int count = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        // Counts only members that have a licence value. Blank, single-space and the literal text
        // 'NULL' are excluded. A SQL NULL also fails a != test and is not counted. Rows with
        // member_status '4' are left out, and that includes every row written by
        // insertMemberAndHousehold and saveMemberRecord, because both store '4'.
        String sql = "select count(*) from npr_2021_hh_members_details WHERE driving_licence != ' ' AND driving_licence !='' AND driving_licence != 'NULL' AND member_status !='4'";
        Cursor cursor = db.rawQuery(sql, null);
        // count(*) always yields exactly one row, so an empty table gives 0 rather than no row.
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            count = cursor.getInt(0);
        }
        cursor.close();
        db.close();
        return count;
    }

    public synchronized int countVoterIds(Context ctx) {
        int count = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        // Same rules as countDrivingLicences, applied to voter_id.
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

    public synchronized String getStateCode(Context ctx) {
        String code1;
        SQLiteDatabase db = this.getReadableDatabase();
        // Only the first distinct value is returned. If the table holds several state codes, which
        // one comes back is not fixed by the query. An empty table returns "".
        String sql = "select distinct statecode from npr_2021_hh_details";
        Cursor cursor = db.rawQuery(sql, null);
        code1 = "";
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            code1 = cursor.getString(0);
        }
        cursor.close();
        db.close();
        return code1;
    }

    public synchronized String getTehsilCode(Context ctx) {
        String code1;
        SQLiteDatabase db = this.getReadableDatabase();
        // First distinct tehsil code only; "" when the table is empty.
        String sql = "select distinct tehsilcode from npr_2021_hh_details";
        Cursor cursor = db.rawQuery(sql, null);
        code1 = "";
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            code1 = cursor.getString(0);
        }
        cursor.close();
        db.close();
        return code1;
    }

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

    public synchronized int countHouseholdsNotStatus5(Context ctx) {
        int count = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        // A row whose hh_status is SQL NULL fails the != test and is not counted either.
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

    public synchronized int countMembersNotStatus4(Context ctx) {
        int count = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        // Rows with a NULL member_status are not counted, for the same reason.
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

    public synchronized String getTownCode(Context ctx) {
        String code1;
        SQLiteDatabase db = this.getReadableDatabase();
        // First distinct town code only; "" when the table is empty.
        String sql = "select distinct towncode from npr_2021_hh_details";
        Cursor cursor = db.rawQuery(sql, null);
        code1 = "";
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            code1 = cursor.getString(0);
        }
        cursor.close();
        db.close();
        return code1;
    }

    public synchronized int countCompletedMembers(Context ctx) {
        int count = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        // '1' is written on insert by this helper. Both '1' and '2' count as completed here, while
        // countIncompleteMembers looks only for '0'.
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

    public synchronized List<String> listCompletedHouseholdSlnos(Context ctx) {
        SQLiteDatabase db = this.getReadableDatabase();
        List<String> slNoList = new ArrayList<>();
        // '3' is the value markHouseholdsUploaded sets, so this lists the households already
        // marked uploaded.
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

    public synchronized String getWardId(Context ctx) {
        String code;
        SQLiteDatabase db = this.getReadableDatabase();
        // First distinct ward id only; "" when the table is empty.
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

    public synchronized void markHouseholdsUploaded(Context context) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Moves every household from '2' to '3' in one statement. insertMemberAndHousehold creates
        // households at '2', so those become '3' here and then show up in
        // listCompletedHouseholdSlnos.
        String query = "update npr_2021_hh_details set  iscompleted_hh= '3' where iscompleted_hh= '2'";
        db.execSQL(query);
        Log.e("setHHUpload query", "-->" + query);
        db.close();
    }

    /**
     * Returns the completion flag of one member, identified by block, sub-EB, household serial and
     * member serial. When no row matches the result is 0, the same number a stored '0' gives.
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
     * Counts members of household hhslNo in the table named by houseno that have
     * iscompleted_member '2' and extra34 '1'.
     */
    public synchronized int countExtra35Members(String hhslNo, String houseno) {
        int count = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        // houseno is the table name and cannot be bound as a parameter
        String sql = "SELECT count(*) extra35 FROM "
                + houseno
                + " WHERE ( extra35 is NOT NULL or extra35 !='') AND slnohhd =? AND iscompleted_member = '2' AND extra34 ='1'";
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
     * Expects at least two entries: index 0 is the code and index 1 the name. A shorter list
     * throws IndexOutOfBoundsException. The returned row id is -1 when SQLiteDatabase.insert
     * fails.
     */
    public synchronized long insertCountry(List<String> listOfRecord) {
        long l;
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("country_code", listOfRecord.get(0));
        values.put("country_name", listOfRecord.get(1));
        l = db.insert("country", null, values);
        db.close();
        return l;
    }

    public synchronized List<String> listHouseholdNumbers(String blockno, String subEBNumber, String hhslNo) {
        SQLiteDatabase db = this.getReadableDatabase();
        List<String> householdNos = new ArrayList<>();
        // Household numbers already used in the same block and sub-EB by households other than
        // hhslNo.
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
     * The two deletes are separate statements, not one transaction.
     */
    public synchronized void clearHouseholdTables() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from npr_2021_hh_details");
        db.execSQL("delete from npr_2021_hh_members_details");
        db.close();
    }

    /**
     * Empties the country, state, district and tehsil tables.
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
     * Writes one member row and one household row for the same block, sub-EB and serial. The two
     * inserts are independent statements with no shared transaction.
     */
    public synchronized void insertMemberAndHousehold(Context ctx, String blockno, String subEBNumber, String slNo, String hhmemberslno, String userid, Map<String, String> data) {
        // The timestamp uses the device's default time zone and day-first order, for example
        // "05-03-2024 14:07:09". Text in this form does not sort by date.
        SimpleDateFormat fmtdtTime = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String date_data_entered = fmtdtTime.format(Calendar.getInstance(TimeZone.getDefault()).getTime());
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("slnohhd", slNo);
        // The member tin joins state, district, tehsil, town, ward, block, household serial and
        // member serial, with no separator and without subEBNumber. For example,
        // "09"+"123"+"0456"+"80001"+"0007"+"0012"+"3"+"1" gives "0912304568000100070012" + "31". A
        // key missing from data adds the text "null".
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
        // hh_status '5' and member_status '4' mark rows created here. The '5' is what
        // countHouseholdsWithStatus5 counts, and the '4' keeps these members out of the licence
        // and voter-id counts.
        values.put("hh_status", "5");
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
        db.insert("npr_2021_hh_members_details", null, values);

        ContentValues values2 = new ContentValues();
        values2.put("statecode", data.get("StateCode"));
        values2.put("districtcode", data.get("DistrictCode"));
        values2.put("tehsilcode", data.get("TehsilCode"));
        values2.put("towncode", data.get("TownCode"));
        values2.put("wardid", data.get("WardCode"));
        values2.put("blockno", blockno);
        values2.put("subEBNumber", subEBNumber);

        values2.put("slnohhd", slNo);
        values2.put("is_signtaure_updated", "0");
        values2.put("hh_status", "5");
        // '2' is the state that markHouseholdsUploaded later turns into '3'.
        values2.put("iscompleted_hh", "2");
        // Same prefix as the member tin, without the member serial.
        values2.put("hhtin", data.get("StateCode") + data.get("DistrictCode") + data.get("TehsilCode") + data.get("TownCode") + data.get("WardCode") + blockno + slNo);
        db.insert("npr_2021_hh_details", null, values2);

        db.close();

    }

    /**
     * Inserts a member and then copies the present address to every member row of the household.
     * hhStatus goes on the member row only. memberNo 0 also marks the household as started.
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
        // Unlike insertMemberAndHousehold, this tin places subEBNumber between block and household
        // serial. Tins built by the two methods for the same member therefore differ.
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
        // String.valueOf turns a missing key into the text "null". The insert above stores SQL
        // NULL for the same missing key, so after this update the new row holds "null" as text.
        // The WHERE matches slnohhd alone, so rows with the same serial in other blocks or sub-EBs
        // are updated too.
        db.execSQL(updateAddressQuery, new Object[]{
                String.valueOf(data.get("PresentAddress1")),
                String.valueOf(data.get("PresentAddress2")),
                String.valueOf(data.get("PresentAddressSubDistrict")),
                String.valueOf(data.get("PresentAddressDistrict")),
                String.valueOf(data.get("PresentAddressState")),
                String.valueOf(data.get("PresentAddressPincode")),
                String.valueOf(slNo)});
        // Only the call with memberNo 0 sets the household to '1'. Later members leave
        // iscompleted_hh unchanged.
        if (memberNo == 0) {
            String hhUpdate = "UPDATE npr_2021_hh_details SET iscompleted_hh ='1' WHERE slnohhd =?";
            db.execSQL(hhUpdate, new Object[]{String.valueOf(slNo)});
        }

        // Called with this method's writes already done and before the database is closed.
        updateCensusNumbers(slNo, data.get("NewCensusHouseHoldNo"), data.get("CensusHouseNo"));

        db.close();
    }
}
