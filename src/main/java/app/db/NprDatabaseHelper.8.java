package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import app.util.UiHelper;

import india.orgi.npr.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Local SQLite persistence layer for the population register (NPR) app.
 * 
 * This class holds the database operations for households, member profiles,
 * enumeration blocks (EB_TABLE), and master data (states, districts, tehsils).
 */
public class NprDatabaseHelper extends SQLiteOpenHelper{
	
	public static NprDatabaseHelper instance;

	/**
	 * If households come from more than one district, whichever row SQLite returns first is used,
	 * because there is no ORDER BY. The result is an empty string when there are no households.
	 */
	synchronized public String getDistrictCode(Context appContext){
	String districtCode="";
	SQLiteDatabase db = getReadableDatabase();
	String ttlHH="select distinct districtcode from npr_2021_hh_details";
	Cursor c = db.rawQuery(ttlHH, null);
	if(c.getCount() > 0) {  
			c.moveToFirst();
			districtCode= c.getString(0);
	 }
	c.close();
	db.close();
	return districtCode;
}
	
	synchronized public  String getExtra36ForHousehold(String hhn){
		String extra36="";
		SQLiteDatabase db = getReadableDatabase();
		// slnomember is TEXT, so ORDER BY sorts it as text: "10" comes before "2". The value
		// returned is from the first row in that order.
		String ttlHH="SELECT extra36 FROM npr_2021_hh_members_details WHERE slnohhd =? ORDER BY slnomember ASC";
		Log.e("ttl hh no", "-->"+ttlHH);
		Cursor c = db.rawQuery(ttlHH, new String[]{String.valueOf(hhn)});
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
	 * is cleared, extra36 gets the current time and extra35 gets update_status. The four
	 * statements run separately, not in one transaction. The time uses the pattern dd-MM-yyyy
	 * HH:mm:ss in the device's default zone. In that form, sorting the text does not give
	 * chronological order.
	 */
	synchronized public  void markHouseholdDone(String hhn,String update_status){
		SQLiteDatabase db = getReadableDatabase();
		DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
				Calendar cal = Calendar.getInstance(TimeZone.getDefault());
				String curDateTime=dateFormat.format(cal.getTime());
				db.execSQL("UPDATE npr_2021_hh_members_details SET extra37 ='OK' WHERE slnohhd = ?", new Object[]{String.valueOf(hhn)});
				db.execSQL("UPDATE npr_2021_hh_members_details SET extra38 ='' WHERE slnohhd = ?", new Object[]{String.valueOf(hhn)});
				db.execSQL("UPDATE npr_2021_hh_members_details SET extra36 =? WHERE slnohhd = ?", new Object[]{curDateTime, String.valueOf(hhn)});
				db.execSQL("UPDATE npr_2021_hh_members_details SET extra35 =? WHERE slnohhd = ?", new Object[]{String.valueOf(update_status), String.valueOf(hhn)});
		db.close();
		
	}
	
	/**
	 * COUNT(*) always returns exactly one row, so the result is 0 only when the table is empty.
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
	
	synchronized public String getTehsilName(Context appContext,String stateCode, String districtCode, String tehsilCode){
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

	synchronized public  String getExtra37ForHousehold(String hhn){
		String extra37="";
		SQLiteDatabase db = getReadableDatabase();
		// If members of the household have different extra37 values, one of them is returned and
		// the others are ignored.
		String ttlHH="SELECT DISTINCT extra37 FROM npr_2021_hh_members_details WHERE slnohhd =?";
		Cursor c = db.rawQuery(ttlHH, new String[]{String.valueOf(hhn)});
		c.moveToFirst();
		if(c.getCount() > 0) {  
				extra37= c.getString(0);
		 }
		return extra37;
	}

	/**
	 * ts is joined into the SQL as a table name, because table names cannot be passed as ?
	 * parameters. It must name a table that has both an extra34 and a slnohhd column.
	 */
	synchronized public void markExtra34Set(String ts,String currentSampleHh){
		SQLiteDatabase db = getWritableDatabase();
		db.execSQL("update "+ts+" set extra34= '1' WHERE slnohhd =?", new Object[]{String.valueOf(currentSampleHh)});
		db.close();
	}

	synchronized public int countFoundOldMembers(Context appContext){
		SQLiteDatabase db = getReadableDatabase();
		int rt=0;
		String query="";
			query="select count(*) from npr_2021_hh_members_details WHERE member_status = '1'";
			Log.e("getFoundTotalOldMe", "Query"+query);
			Cursor c = db.rawQuery(query, null);
			c.moveToFirst();
			if(c.getCount() > 0) {  
					rt= c.getInt(0);
			 }
			c.close();
		
		db.close();
		return rt;
	}
	
	synchronized public int getSupervisorEbCompleted(String eb_no){
		
		SQLiteDatabase db = getReadableDatabase();
		int rt = 0;
		// If more than one row has this eb_no, the value comes from the first row returned. The
		// result is 0 when there is no row.
		String ebmarkDone="SELECT supervisor_is_eb_completed FROM EB_TABLE WHERE eb_no =?";
		Log.e("ttl hh no", "-->"+ebmarkDone);
		Cursor c = db.rawQuery(ebmarkDone, new String[]{String.valueOf(eb_no)});
		c.moveToFirst();
		if(c.getCount() > 0) {  
				rt= c.getInt(0);
		 }
		c.close();
		db.close();
		return rt;
	}	
	
	/**
	 * The count is returned as text. It is "0" when no EB is complete.
	 */
	synchronized public String getCompletedEbCount(){
		SQLiteDatabase db = getWritableDatabase();
		String x="";
		String query="SELECT count(*) from EB_TABLE WHERE is_eb_completed='1'";
		Cursor c = db.rawQuery(query, null);
		if(c.getCount() > 0) {  
				c.moveToFirst();
				x= c.getString(0);
		 }
		c.close();
		db.close();
		return x;
	}
	
	/**
	 * The count is returned as text, starting from "0".
	 */
	synchronized public String countMembers(Context appContext, String block_no,String sub_eb_number, String hh_no){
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
	
	
	synchronized public int countCompletedHouseholds(){
		SQLiteDatabase db = getReadableDatabase();
		int rt=0;
			// Only households with iscompleted_hh '2' or '3' are counted. Any other value,
			// including NULL, is not counted.
			Cursor c = db.rawQuery("select count(*) from npr_2021_hh_details WHERE (iscompleted_hh = '3' OR iscompleted_hh = '2')", null);
			c.moveToFirst();
			if(c.getCount() > 0) {  
					rt= c.getInt(0);
			 }
			c.close();

		db.close();
		return rt;
	}
	
	synchronized public String getExtra34ForHousehold(String hhn){
		String extra34="";
		SQLiteDatabase db = getReadableDatabase();
		// As in getExtra36ForHousehold, the rows are sorted by the text value of slnomember, so
		// member "10" sorts ahead of "2".
		String ttlHH="SELECT extra34 FROM npr_2021_hh_members_details WHERE slnohhd =? ORDER BY slnomember ASC";
		Log.e("ttl hh no", "-->"+ttlHH);
		Cursor c = db.rawQuery(ttlHH, new String[]{String.valueOf(hhn)});
		c.moveToFirst();
		if(c.getCount() > 0) {  
			extra34= c.getString(0);
		 }
		c.close();
		db.close();
		return extra34;
	}
	
	synchronized public void updateMemberSerial(Context appContext, String hhno, String nsno,String mid){
		SQLiteDatabase db = getWritableDatabase();
		// Matching on both slnohhd and m_id means only one member row, inside this household, gets
		// the new serial.
		String query="update npr_2021_hh_members_details set slnomember= ? where slnohhd= ? AND m_id= ?";
		Log.e("update member query", "-->"+query);
		db.execSQL(query, new Object[]{String.valueOf(nsno), String.valueOf(hhno), String.valueOf(mid)});
		db.close();
	}

	/**
	 * There is no WHERE clause, so this sets extra34 on every member row in the table.
	 */
	synchronized public void markAllExtra34Done(){

		SQLiteDatabase db = getWritableDatabase();
		String query="update npr_2021_hh_members_details set extra34= '1'";
		Log.e("update eb compl","-->"+query);
		db.execSQL(query);
		db.close();
	}
	
		synchronized public void insertEb(String ebNo){
		SQLiteDatabase db = getWritableDatabase();
		ContentValues cv=new ContentValues();
		try{
		cv.put("eb_no", ebNo);
		// eb_block_no is taken from the characters at index 15 to 18 of ebNo, so ebNo must be at
		// least 19 characters long. For a 19-character ebNo, this is its last four characters. A
		// shorter ebNo makes substring throw; the catch block ignores it and no row is inserted.
		cv.put("eb_block_no", ebNo.substring(15, 19));
		cv.put("is_eb_downloaded", "0");
		cv.put("is_eb_completed", "0");
		cv.put("eb_active", "0");
		// EB_TABLE has no unique constraint on eb_no, so calling this twice with the same number
		// adds two rows.
		db.insert("EB_TABLE", null, cv);
		}catch(Exception e){
		}finally{
			db.close();
		}
	}
	
	/**
	 * This method does not touch the database, so it is not synchronized. A null statusCode
	 * throws. Any code other than "2", "3" or "4" gets the blank_fake icon.
	 */
	public final int getStatusIconRes(String statusCode) {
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
	
	synchronized public List<String> getHouseholdNumbers(Context appContext) {
		SQLiteDatabase db = getReadableDatabase();
		// slnohhd is TEXT, so the list is sorted as text ("10" before "9"). If there are no
		// households, the list is empty.
		String ttlHH = "SELECT DISTINCT slnohhd FROM npr_2021_hh_details ORDER BY slnohhd ASC";
		Log.e("ttl hh no", "-->" + ttlHH);
		List<String> hvName = new ArrayList<>();
		Cursor c = db.rawQuery(ttlHH, null);
		c.moveToFirst();
		if (c.getCount() > 0) {
			while (!c.isAfterLast()) {
				hvName.add(c.getString(0));
				c.moveToNext();
			}
		}
		c.close();
		db.close();
		return hvName;
	}

	/**
	 * Every EB_TABLE row with this block number is marked complete and gets the same completion
	 * time, in dd-MM-yyyy HH:mm:ss format.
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
		db.execSQL(query2, new Object[]{curDateTime, String.valueOf(block_no)});
		db.close();
	}
	
	synchronized public List<String> getMemberNames(Context appContext, String hhn){
		SQLiteDatabase db = getReadableDatabase();
		// member_status is a TEXT column, so SQLite turns the numbers 2 and 3 into text before
		// comparing, and this acts like != '2'. Members whose member_status is NULL are left out,
		// because comparing with NULL gives NULL. DISTINCT means two members with the same name
		// come back as one entry.
		String mbr="SELECT DISTINCT name FROM npr_2021_hh_members_details WHERE slnohhd =? AND member_status != 2 AND member_status !=3 ORDER BY slnomember ASC";
		Log.e("ttl hh no", "-->"+mbr);
		List<String> mName = new ArrayList<>();
		Cursor c = db.rawQuery(mbr, new String[]{String.valueOf(hhn)});
		c.moveToFirst();
		if(c.getCount() > 0) {
				while (!c.isAfterLast()) {
					mName.add(c.getString(0));
					c.moveToNext();
				}
		 }
		c.close();
		db.close();
		return mName;
	}
	
	/**
	 * First every EB is made inactive, then the one matching eb_no is made active, so at most one
	 * matching number is active. If eb_no matches no row, no EB is active afterwards.
	 */
	synchronized public void setActiveEb(String eb_no){
		SQLiteDatabase db = getWritableDatabase();
		db.execSQL("UPDATE EB_TABLE SET eb_active='0'");
		db.execSQL("UPDATE EB_TABLE SET eb_active='1' WHERE eb_no =?", new Object[]{String.valueOf(eb_no)});
		db.close();
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		// onCreate runs only when the database file is first created. Changes to these tables
		// reach existing installs only through an upgrade path. slnohhd and hhtin are unique in
		// the household table but not in the member table.
		String table1="CREATE TABLE npr_2021_hh_details(h_id INTEGER PRIMARY KEY AUTOINCREMENT, statecode TEXT, districtcode TEXT, tehsilcode TEXT, towncode TEXT, wardid TEXT, blockno TEXT,slnohhd TEXT unique,iscompleted_hh TEXT,subEBNumber TEXT, hhtin TEXT unique,hh_status TEXT,is_signtaure_updated TEXT)";
		String table3="CREATE TABLE country(country_id INTEGER PRIMARY KEY AUTOINCREMENT, country_code TEXT, country_name TEXT )";
		String table5="CREATE TABLE EB_TABLE(eb_sr INTEGER PRIMARY KEY AUTOINCREMENT, eb_no TEXT ,eb_block_no TEXT ,is_eb_downloaded TEXT ,is_eb_completed TEXT ,eb_active TEXT ,enumerator_sign BLOB ,supervisor_sign BLOB ,eb_Completion_date TEXT ,supervisor_eb_Completion_date TEXT ,supervisor_is_eb_completed TEXT )";
		String table6="CREATE TABLE state(stateId INTEGER PRIMARY KEY AUTOINCREMENT, statecode TEXT, stateName TEXT, stateNameinNationalLanguage TEXT, stateNameinStateLanguage TEXT )";
		String table7="CREATE TABLE district(districtId INTEGER PRIMARY KEY AUTOINCREMENT, statecode TEXT, districtcode TEXT, districtName TEXT, districtNameinNationalLanguage TEXT, districtNameinStateLanguage TEXT )";
		String table8="CREATE TABLE tehsil(tehsilId INTEGER PRIMARY KEY AUTOINCREMENT, statecode TEXT, districtcode TEXT, tehsilcode TEXT, tehsilName TEXT, tehsilNameinNationalLanguage TEXT, tehsiltNameinStateLanguage TEXT )";
		String table9="CREATE TABLE npr_2021_hh_members_details(m_id INTEGER PRIMARY KEY AUTOINCREMENT, slnohhd TEXT,tin TEXT, slnomember TEXT, name TEXT, relname TEXT, residentid TEXT, name_instateLanguage TEXT, is_started TEXT, genderid TEXT, dob TEXT,dob_type TEXT,age TEXT,mstatusid TEXT,eduname TEXT,occuname TEXT,fathercode TEXT,fathernm TEXT,fatherdob_type TEXT,fatherdob TEXT,hh_status TEXT,fatherbirthCountry TEXT,fatherbirthState TEXT,fatherbirthDistrict TEXT,fatherbirthplace TEXT,mothercode TEXT,mothernm TEXT,motherdob TEXT,member_status TEXT,motherdob_type TEXT,motherbirthCountry TEXT,motherbirthstate TEXT,motherbirthdistrict TEXT,motherbirthplace TEXT,spousecode TEXT,spousenm TEXT,spousedob TEXT,census_house_no TEXT,census_household_no TEXT,lastresidencycountry TEXT,lastresidencystate TEXT,lastresidencydistrict TEXT,spousebirthplace TEXT,birthaddress TEXT,birthvillagename TEXT,birthdistrictname TEXT,birthstatename TEXT,birthcountryname TEXT,birthnatname TEXT,addressline1 TEXT,addressline2 TEXT,addressline3 TEXT,addressline4 TEXT,addressline5 TEXT,pincode TEXT,durationinyear TEXT,paddressline1 TEXT,paddress_town TEXT,paddress_tehsil TEXT,paddress_district TEXT,paddress_state TEXT,ppincode TEXT,mobile TEXT,paddress_country TEXT,eid_available TEXT,aadhaar_not_available TEXT,aadhaar_not_enrolled TEXT,aadhaar TEXT,passport TEXT,voter_id TEXT,pancard TEXT,driving_licence TEXT,slno_respondent TEXT,name_respondent TEXT,phone_respondent TEXT,genderid_enu TEXT,document1 BLOB,document2 BLOB,document3 BLOB,document4 BLOB,available TEXT,migrated TEXT,died TEXT,uploaded_via TEXT,date_data_entered TEXT,iscompleted_member TEXT,latitude TEXT,longitude TEXT,imei TEXT,ipaddress TEXT,userId TEXT,blockno TEXT, subEBNumber TEXT, is_signtaure_updated TEXT, formnumber TEXT, cont_formnumber TEXT, ration_card_no TEXT, meber_status_from_previous TEXT, db_file_name TEXT, TIN_LL TEXT, namesl TEXT, name_on_cardsl TEXT, relnamesl TEXT, edunamesl TEXT, occunamesl TEXT, fathernmsl TEXT, mothernmsl TEXT, spousenmsl TEXT, villagenamesl TEXT, districtnamesl TEXT, statenamesl TEXT, countrynamesl TEXT, natnamesl TEXT, addressline1sl TEXT, addressline2sl TEXT, addressline3sl TEXT, addressline4sl TEXT, addressline5sl TEXT, paddressline1sl TEXT, paddressline2sl TEXT, paddressline3sl TEXT, paddressline4sl TEXT, paddressline5sl TEXT, name_respondentsl TEXT, extra1 TEXT, extra2 TEXT, extra3 TEXT, extra4 TEXT, extra5 TEXT, extra6 TEXT, extra7 TEXT, extra8 TEXT, extra9 TEXT, extra10 TEXT, extra11 TEXT, extra12 TEXT, extra13 TEXT, extra14 TEXT, extra15 TEXT, extra16 TEXT, extra17 TEXT, extra18 TEXT, extra19 TEXT, extra20 TEXT, extra21 TEXT, extra22 TEXT, extra23 TEXT, extra24 TEXT, extra25 TEXT, extra26 TEXT, extra27 TEXT, extra28 TEXT, extra29 TEXT, extra30 TEXT, extra31 TEXT, extra32 TEXT, extra33 TEXT, extra34 TEXT, extra35 TEXT, extra36 TEXT, extra37 TEXT, extra38 TEXT, extra39 TEXT, extra40 TEXT)";

		UiHelper.executeStatements(db,table1,table3,table5,table6);
		db.execSQL(table7);
		db.execSQL(table8);
		db.execSQL(table9);
	}
	
	synchronized public int countMembersWithStatus6(Context appContext){
		SQLiteDatabase db = getReadableDatabase();
		int rt=0;
			Cursor c = db.rawQuery("select count(*) from npr_2021_hh_members_details WHERE member_status = '6'", null);
			c.moveToFirst();
			if(c.getCount() > 0) {  
					rt= c.getInt(0);
			 }
			c.close();

		db.close();
		return rt;
	}
	
	synchronized public String getSignatureUpdated(Context appContext,String slnohhd){
		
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
	 * The household row and all of its member rows get hh_status '0'. Only the household row has
	 * iscompleted_hh reset.
	 */
	synchronized public void resetHousehold(String slnohhd){
		SQLiteDatabase db = getWritableDatabase();
		db.execSQL("UPDATE npr_2021_hh_details SET iscompleted_hh='0' WHERE slnohhd =?", new Object[]{String.valueOf(slnohhd)});
		db.execSQL("UPDATE npr_2021_hh_details SET hh_status ='0' WHERE slnohhd = ?", new Object[]{String.valueOf(slnohhd)});
		db.execSQL("UPDATE npr_2021_hh_members_details SET hh_status ='0' WHERE slnohhd = ?", new Object[]{String.valueOf(slnohhd)});
		db.close();
	}
	
	synchronized public int countAadhaarHolders(Context appContext){
		
		SQLiteDatabase db = getReadableDatabase();
		int rt=0;
			// A member is counted only if aadhaar is not a single space, not empty and not the
			// text 'NULL'. A real SQL NULL also fails these comparisons and is not counted.
			// Members with member_status '4' are left out.
			Cursor c = db.rawQuery("select count(*) from npr_2021_hh_members_details WHERE aadhaar != ' ' AND aadhaar !='' AND aadhaar != 'NULL' AND member_status !='4'", null);
			c.moveToFirst();
			if(c.getCount() > 0) {  
					rt= c.getInt(0);
			 }
			c.close();
		
		db.close();
		return rt;
	}

	synchronized public String getStateName(Context appContext,String statecode){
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
	 * Order matters here. The first statement picks rows by member_status = '6'. The second then
	 * sets that status to '0'. If they were swapped, the first statement would match no rows.
	 */
	synchronized public void resetMemberStatus(String slnohhd){
		SQLiteDatabase db = getWritableDatabase();
		db.execSQL("UPDATE npr_2021_hh_members_details SET iscompleted_member='0' WHERE slnohhd =? AND (iscompleted_member ='1' OR iscompleted_member ='2') AND member_status ='6'", new Object[]{String.valueOf(slnohhd)});
		db.execSQL("UPDATE npr_2021_hh_members_details SET member_status='0' WHERE slnohhd =? AND member_status ='6'", new Object[]{String.valueOf(slnohhd)});
		db.close();
	}
	
	synchronized public int countPanHolders(Context appContext){
		SQLiteDatabase db = getReadableDatabase();
		int rt=0;
			// The same filter as countAadhaarHolders, applied to pancard.
			Cursor c = db.rawQuery("select count(*) from npr_2021_hh_members_details WHERE pancard != ' ' AND pancard !='' AND pancard !='NULL' AND member_status !='4'", null);
			c.moveToFirst();
			if(c.getCount() > 0) {  
					rt= c.getInt(0);
			 }
			c.close();

		db.close();
		return rt;
	}
	
}
