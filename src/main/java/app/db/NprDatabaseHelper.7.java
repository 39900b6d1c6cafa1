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
 * Every method is synchronized on this helper, so calls through one instance run one at a time.
 * Most methods open and close their own database handle.
 */
public class NprDatabaseHelper extends SQLiteOpenHelper {

	public static NprDatabaseHelper instance;
	
	public synchronized void markMemberDead(Context context, String blockNo, String subEbNo,
			String hhNo, String memberNo, String wardid) {
		
		SQLiteDatabase database = this.getWritableDatabase();
		
		String formattedDate;
		// Day-month-year text with 24-hour time in the device's default zone. As a string it does
		// not sort by time.
		SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		formattedDate = sdf1.format(Calendar.getInstance(TimeZone.getDefault()).getTime());
		
		String updateQuery = "update npr_2021_hh_members_details set iscompleted_member= '1' , "
				+ "member_status= '2' , date_data_entered = ? where slnohhd= ? AND blockno = ? AND "
				+ "subEBNumber = ? AND slnomember = ?";
		
		// Logs only the SQL with its ? placeholders, not the bound values.
		Log.e("dead member query", "-->"+updateQuery);
		
		database.execSQL(updateQuery, new Object[]{formattedDate, hhNo, blockNo, subEbNo, memberNo});
		
		// Serials are compared as text, so only "001" counts as head; "1" or "01" do not. A null
		// memberNo throws here, after the status update has already been applied.
		boolean isHead = memberNo.equalsIgnoreCase("001");
		
		// Runs after the status update because that update still finds the head by serial 001;
		// moving it to -1 first would leave the status unchanged. The parked head then no longer
		// matches the '001' lookups in getMemberAddress and getHeadAddress until another member is
		// promoted with updateMemberAsHead.
		if( isHead )
		{
			// move the head's serial number to -1
			String updateSrnoQuery = "UPDATE npr_2021_hh_members_details SET slnomember ='-1'"
					+ " WHERE slnohhd = ? AND slnomember = ?"; 
			
			database.execSQL(updateSrnoQuery, new Object[]{hhNo, memberNo});
		}
			
		database.close();
		
		updateHouseholdStatus(blockNo, subEbNo, hhNo, wardid);
	}
	
	/**
	 * dataList holds, in order, state, district, tehsil, town, ward, block and household number. A
	 * list shorter than seven throws inside the try and is swallowed, so no row is stored and the
	 * method still returns normally.
	 */
	public synchronized void insertHousehold(List<String> dataList) {
		
		SQLiteDatabase database = this.getWritableDatabase();
		ContentValues cValues = new ContentValues();
		
		try {
			
			cValues.put("statecode", (String) dataList.get(0));
			cValues.put("districtcode", (String) dataList.get(1));
			cValues.put("tehsilcode", (String) dataList.get(2));
			cValues.put("towncode", (String) dataList.get(3));
			cValues.put("wardid", (String) dataList.get(4));
			cValues.put("blockno", (String) dataList.get(5));
			cValues.put("slnohhd", (String) dataList.get(6));
			
			cValues.put("iscompleted_hh", "0");
			cValues.put("subEBNumber", "00");
			// hhtin is "11", then the six location codes and the household number joined with no
			// separator, with "00" matching the subEBNumber set above. With codes "09", "123",
			// "456", "7890", "01", "0012" and household "0034" it is "11091234567890010012000034".
			// Without separators the parts can be split back only by their lengths.
			cValues.put("hhtin" , "11"+(String) dataList.get(0)+(String) dataList.get(1)+(String) dataList.get(2)+(String) dataList.get(3)+(String) dataList.get(4)+(String) dataList.get(5)+"00"+(String) dataList.get(6));
			cValues.put("hh_status", "0");
			cValues.put("is_signtaure_updated", "0");
			
			
			database.insert("npr_2021_hh_details", null, cValues);
			
		} catch (Exception e) {
		} finally {
			database.close();
		}
	}
	
	/**
	 * Returns -1 when no EB_TABLE row has this eb_no, otherwise is_eb_completed of the first
	 * match.
	 */
	public synchronized int getEbCompletedStatus(Context context, String ebNo) {
		
		SQLiteDatabase database = this.getReadableDatabase();
		
		String selectQuery = "select is_eb_completed from EB_TABLE WHERE eb_no = ?";
		
		Cursor cursor = database.rawQuery(selectQuery, new String[]{ebNo});
		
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
	 * dataList must hold code, name, national-language name and state-language name, in that
	 * order. Returns the new row id, or -1 when SQLite rejects the insert.
	 */
	public synchronized long insertState(List<String> dataList) {
		
		SQLiteDatabase database = this.getWritableDatabase();
		
		ContentValues cValues = new ContentValues();
		
		cValues.put("statecode", (String) dataList.get(0));
		cValues.put("stateName", (String) dataList.get(1));
		cValues.put("stateNameinNationalLanguage", (String) dataList.get(2));
		cValues.put("stateNameinStateLanguage", (String) dataList.get(3));
		
		long rowId = database.insert("state", null, cValues);
		
		database.close();
		
		return rowId;
	}
	
	/**
	 * Without ORDER BY, SQLite decides which block comes first. Returns "" when no household rows
	 * exist. getFirstBlockNo runs the same query.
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
	 * Returns "" when no EB row has this block, and the first match when several do.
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
	
	/**
	 * Only the head row (serial 001) is read, so the list is empty once the head is parked at -1.
	 * Seven values are appended per distinct row, in the column order of the query.
	 */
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
			
			String presentAddress = "";
			// moveToFirst on an empty cursor just returns false. The getCount check keeps the loop
			// from reading it.
			cursor.moveToFirst();
			if(cursor.getCount()>0)
			{
				while (!cursor.isAfterLast())
				{
					presentAddress = cursor.getString(0);
					finalAddress.add(presentAddress);
					
					presentAddress = cursor.getString(1);
					finalAddress.add(presentAddress);
					
					presentAddress = cursor.getString(2);
					finalAddress.add(presentAddress);
					
					presentAddress = cursor.getString(3);
					finalAddress.add(presentAddress);
					
					presentAddress = cursor.getString(4);
					finalAddress.add(presentAddress);
					
					presentAddress = cursor.getString(5);
					finalAddress.add(presentAddress);
					
					presentAddress = cursor.getString(6);
					finalAddress.add(presentAddress);
					
					cursor.moveToNext();
				}
			}
			
			cursor.close();
			database.close();
			
			return finalAddress;
		}
	}
	
	/**
	 * Matches on serial and household number only, not block or sub-EB. Appends ten values per
	 * matching row: the father's five fields, then the mother's five.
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
			
			String presentAddress = "";
			cursor.moveToFirst();
			if(cursor.getCount()>0)
			{
				while (!cursor.isAfterLast())
				{
					presentAddress = cursor.getString(0);
					finalData.add(presentAddress);
					
					presentAddress = cursor.getString(1);
					finalData.add(presentAddress);
					
					presentAddress = cursor.getString(2);
					finalData.add(presentAddress);
					
					presentAddress = cursor.getString(3);
					finalData.add(presentAddress);
					
					presentAddress = cursor.getString(4);
					finalData.add(presentAddress);
					
					presentAddress = cursor.getString(5);
					finalData.add(presentAddress);
					
					presentAddress = cursor.getString(6);
					finalData.add(presentAddress);
					
					presentAddress = cursor.getString(7);
					finalData.add(presentAddress);
					
					presentAddress = cursor.getString(8);
					finalData.add(presentAddress);
					
					presentAddress = cursor.getString(9);
					finalData.add(presentAddress);
					
					cursor.moveToNext();
				}
			}
			
			cursor.close();
			database.close();
				
			return finalData;
		}
		
	}
	
	/**
	 * Clears households and members only; EB_TABLE, state and tehsil rows stay.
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
	
	public synchronized void markMemberMigrated(Context context, String blockNo, String subEbNo,
			String hhNo, String memberNo, String wardid) {
		
		SQLiteDatabase database = this.getWritableDatabase();
		
		String formattedDate;
		SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		formattedDate = sdf1.format(Calendar.getInstance(TimeZone.getDefault()).getTime());
		
		String updateQuery = "update npr_2021_hh_members_details set iscompleted_member= '1' , "
				+ "member_status= '3' ,date_data_entered = ? "
				+ "where slnohhd= ? AND blockno = ? AND "
				+ "subEBNumber = ? AND slnomember = ?";
		
		Log.e("migrated member query", "-->"+updateQuery);
		
		database.execSQL(updateQuery, new Object[]{formattedDate, hhNo, blockNo, subEbNo, memberNo});
		
		updateHouseholdStatus(blockNo, subEbNo, hhNo, wardid);
		
		database.close();
	}
	
	/**
	 * Applies to every member row of the household, matched by slnohhd alone.
	 */
	public synchronized void updateCensusNumbers(String slnohhd, String cHouseHoldNo, String cHouseNo) {
		
		SQLiteDatabase database = this.getReadableDatabase();
		
		String updateQuery = "UPDATE npr_2021_hh_members_details SET census_household_no = ? ,census_house_no = ? WHERE slnohhd = ?";
		
		database.execSQL(updateQuery, new Object[]{cHouseHoldNo, cHouseNo, slnohhd});
		
		database.close();
	}
	
	/**
	 * Counts member rows, not distinct households. One household with three members lacking
	 * extra35 adds 3.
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
	 * Needs state, district, tehsil code and tehsil name, in that order. Both translated names are
	 * stored as empty strings, and each entry is logged first.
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
			
			cValues.put("statecode", (String) dataList.get(0));
			cValues.put("districtcode", (String) dataList.get(1));
			cValues.put("tehsilcode", (String) dataList.get(2));
			cValues.put("tehsilName", (String) dataList.get(3));
			
			cValues.put("tehsilNameinNationalLanguage", "");
			cValues.put("tehsiltNameinStateLanguage", "");
			
			long rowId = database.insert("tehsil", null, cValues);
			
			database.close();
			
			return rowId;
		}
	}
	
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
					String hhNo = cursor.getString(0);
					hhSlno.add(hhNo);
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
			
			String presentAddress = "";
			cursor.moveToFirst();
			if(cursor.getCount()>0)
			{
				while (!cursor.isAfterLast())
				{
					presentAddress = cursor.getString(0);
					finalAddress.add(presentAddress);
					
					presentAddress = cursor.getString(1);
					finalAddress.add(presentAddress);
					
					presentAddress = cursor.getString(2);
					finalAddress.add(presentAddress);
					
					presentAddress = cursor.getString(3);
					finalAddress.add(presentAddress);
					
					presentAddress = cursor.getString(4);
					finalAddress.add(presentAddress);
					
					presentAddress = cursor.getString(5);
					finalAddress.add(presentAddress);
					
					cursor.moveToNext();
				}
			}
			
			cursor.close();
			database.close();
			
			return finalAddress;
		}
	}
	
	/**
	 * Appends five values per matching row: name, dob, birth country, state and district.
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
			
			String presentAddress = "";
			cursor.moveToFirst();
			if(cursor.getCount()>0)
			{
				while (!cursor.isAfterLast())
				{
					presentAddress = cursor.getString(0);
					finalData.add(presentAddress);
					
					presentAddress = cursor.getString(1);
					finalData.add(presentAddress);
					
					presentAddress = cursor.getString(2);
					finalData.add(presentAddress);
					
					presentAddress = cursor.getString(3);
					finalData.add(presentAddress);
					
					presentAddress = cursor.getString(4);
					finalData.add(presentAddress);
					
					cursor.moveToNext();
				}
			}
			
			cursor.close();
			database.close();
				
			return finalData;
		}
	}
	
	/**
	 * Gives every row of the household parked at -1 the serial memberNo, so two parked rows would
	 * both receive the same serial. Nothing changes when no row is at -1.
	 */
	public synchronized void updateSerialNumber(Context context, String blockNo, String subEbNo,
			String hhNo, String memberNo) {
		
		SQLiteDatabase database = this.getWritableDatabase();
		
		String updateQuery = "update npr_2021_hh_members_details set slnomember = ?"
				+ "  where blockno = ? AND subEBNumber = ? AND slnohhd = "
				+ "? AND slnomember ='-1'";
		
		Log.e("update srno", "-->"+updateQuery);
		
		database.execSQL(updateQuery, new Object[]{memberNo, blockNo, subEbNo, hhNo});
	}
	
	public synchronized void markMemberMigratedAndReset(Context context, String blockNo, String subEbNo,
			String hhNo, String memberNo, String wardid) {
		
		SQLiteDatabase database = this.getWritableDatabase();
		
		String formattedDate;
		SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		formattedDate = sdf1.format(Calendar.getInstance(TimeZone.getDefault()).getTime());
		
		// Parks the member at serial -1 in the same statement as the status change, whatever
		// serial it had, so it drops out of every lookup by its old number.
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
		
		updateHouseholdStatus(blockNo, subEbNo, hhNo, wardid);
		
	}
	
	/**
	 * tableName is spliced into the SQL text because a table name cannot be bound as a ? argument,
	 * so it must be a plain table name. Writes extra37 'OK', clears extra38, stamps extra36 and
	 * sets extra35 to wardid for every row of the household. Each statement is applied on its own.
	 */
	public synchronized void updateHouseholdExtras(String slno, String wardid, String tableName) {
		
		SQLiteDatabase database = this.getReadableDatabase();
		
		String formattedDate;
		SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		formattedDate = sdf1.format(Calendar.getInstance(TimeZone.getDefault()).getTime());
		
		database.execSQL("UPDATE "+tableName+" SET extra37 ='OK' WHERE slnohhd = ?", new Object[]{slno});
		
		database.execSQL("UPDATE "+tableName+" SET extra38 ='' WHERE slnohhd = ?", new Object[]{slno});

		database.execSQL("UPDATE "+tableName+" SET extra36 = ? WHERE slnohhd = ?", new Object[]{formattedDate, slno});
		
		// Written last. A non-empty extra35 is what getHouseholdNumbersFromTable selects, so an
		// empty wardid leaves the household out of that list.
		database.execSQL("UPDATE "+tableName+" SET extra35 = ? WHERE slnohhd = ?", new Object[]{wardid, slno});
				
		database.close();
	}
	
	/**
	 * Counts rows with member_status '2', the value markMemberDead writes, across all households.
	 */
	public synchronized int getCompletedMemberCount(Context context)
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
	 * COUNT(*) always returns one row, so the result is a decimal string such as "0" and never the
	 * "" default.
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
	 * With DISTINCT over several members, the query does not fix which value comes first. Returns
	 * "" when the household has no rows and null when the first value is NULL.
	 */
	public synchronized String getExtra38FromTable(String HouseNo, String tableName)
	{
		SQLiteDatabase database = this.getReadableDatabase();
		
		String selectQuery = "SELECT DISTINCT extra38 FROM "+tableName+" WHERE slnohhd = ?";
		
		Cursor cursor = database.rawQuery(selectQuery, new String[]{HouseNo});
		
		cursor.moveToFirst();
		
		String dataCount = "";
		
		if(cursor.getCount()>0)
		{
			dataCount = cursor.getString(0);
		}
		
		return dataCount;
	}
	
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
					String hhNo = cursor.getString(0);
					hhSlno.add(hhNo);
					cursor.moveToNext();
				}
			}
			
			cursor.close();
			database.close();
			
			return hhSlno;
		}
	}
	
	/**
	 * Promotes the member at currentSrno to serial 001 with relname '01' and overwrites its name.
	 * The household's old 001 row is expected to be at -1 already, as markMemberDead leaves it;
	 * otherwise two rows hold 001 and the head lookups append a set of values for each.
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
		
		database.execSQL(updateSrnoQuery, new Object[]{headName, blockNo, subEbNo, hhNo, currentSrno});
		
	}
	
	/**
	 * Counterpart of updateHouseholdExtras for the members table. It stores remarks in extra38 and
	 * clears extra37 instead of setting 'OK', for every member row of the household.
	 */
	public synchronized void updateMemberExtras(String slno, String remarks, String wardid) {
		
		SQLiteDatabase database = this.getReadableDatabase();
		
		String formattedDate;
		SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		formattedDate = sdf1.format(Calendar.getInstance(TimeZone.getDefault()).getTime());
		
		database.execSQL("UPDATE npr_2021_hh_members_details SET extra38 = ? WHERE slnohhd = ?", new Object[]{remarks, slno});
		
		
		database.execSQL("UPDATE npr_2021_hh_members_details SET extra37 ='' WHERE slnohhd = ?", new Object[]{slno});

		database.execSQL("UPDATE npr_2021_hh_members_details SET extra36 = ?"
				+ " WHERE slnohhd = ?", new Object[]{formattedDate, slno});
		
		// A non-empty extra35 moves the household's members into getCompletedHouseholdNumbers and
		// out of getPendingHouseholdCount. An empty wardid keeps them pending.
		database.execSQL("UPDATE npr_2021_hh_members_details SET extra35 = ? "
				+ "WHERE slnohhd = ?", new Object[]{wardid, slno});
				
		database.close();
	}
	
	/**
	 * Returns the first EB row flagged eb_active '1', or "" when none is.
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
	
	public synchronized String getExtra38( String HouseNo )
	{
		SQLiteDatabase database = this.getReadableDatabase();
		
		String selectQuery = "SELECT DISTINCT extra38 FROM npr_2021_hh_members_details WHERE slnohhd = ?";
		
		Cursor cursor = database.rawQuery(selectQuery, new String[]{HouseNo});
		
		cursor.moveToFirst();
		
		String dataCount = "";
		
		if(cursor.getCount()>0)
		{
			dataCount = cursor.getString(0);
		}
		
		return dataCount;
	}
	
	public synchronized String getExtra37FromTable( String HouseNo, String tableName )
	{
		SQLiteDatabase database = this.getReadableDatabase();
		
		String selectQuery = "SELECT DISTINCT extra37 FROM "+tableName+" WHERE slnohhd = ?";
		
		Cursor cursor = database.rawQuery(selectQuery, new String[]{HouseNo});
		
		cursor.moveToFirst();
		
		String dataCount = "";
		
		if(cursor.getCount()>0)
		{
			dataCount = cursor.getString(0);
		}
		
		return dataCount;
	}
	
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
					String hhNo = cursor.getString(0);
					hhSlno.add(hhNo);
					cursor.moveToNext();
				}
			}
			
			cursor.close();
			database.close();
			
			return hhSlno;
		}
	}
	
	/**
	 * As in getIncompleteEbCount, COUNT(*) always yields one row, so "" is never returned.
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
}
