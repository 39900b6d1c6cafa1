package app.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

// Household and member status updates and the count queries that report on them.
public class NprDatabaseHelper extends SQLiteOpenHelper {

	// update supervisor_is_eb_completed (for supervisor)
	public synchronized void markEbCompleted2(String ebno) {
		// Each method opens and closes the database itself, so no handle is kept between calls.
		SQLiteDatabase db = this.getWritableDatabase();

		// The flag is written first and the date in a separate statement afterwards. The two are
		// not wrapped in one transaction.
		String qry = "update EB_TABLE set supervisor_is_eb_completed= '1' where eb_no= ?";
		Log.e("update eb compl", "-->" + qry);
		db.execSQL(qry, new Object[]{ebno});

		// The text runs day first (dd-MM-yyyy), so ordering by this column as a string does not
		// give time order. The device's default time zone is used.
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

		qry = "update npr_2021_hh_details set hh_status= '3' , iscompleted_hh= '2' where slnohhd= ?";
		db.execSQL(qry, new Object[]{slnoHhd});
		Log.e("migrated query", "-->" + qry);

		// Only member rows get the timestamp. The household row above keeps no date of its own.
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
		SQLiteDatabase db = this.getWritableDatabase();

		// Marks every member of the household, whatever their status.
		String qry = "update npr_2021_hh_members_details set extra34= '1' WHERE slnohhd = ?";
		db.execSQL(qry, new Object[]{slnoHhd});

		db.close();
	}


	public synchronized void setTableExtra34(String table_name) {
		SQLiteDatabase db = this.getWritableDatabase();

		// Every row of the named table is set. The name is joined into the text because SQLite
		// binds only values, not table names.
		String qry = "update " + table_name + " set extra34= '1'";
		Log.e("update eb compl", "-->" + qry);
		db.execSQL(qry);

		db.close();
	}

	// marks completed members of a household as uploaded (iscompleted_member 1 -> 2)
	public synchronized void setHHMemberUpload(Context context, String slnoHhd) {
		SQLiteDatabase db = this.getWritableDatabase();

		// Only rows at '1' move to '2'. A second call for the same household changes nothing, and
		// members not yet completed are left as they are.
		String qry = "update npr_2021_hh_members_details set  iscompleted_member= '2' where iscompleted_member= '1' AND slnohhd= ?";
		db.execSQL(qry, new Object[]{slnoHhd});
		Log.e("setHHMemberUpload query", "-->" + qry);

		db.close();
	}

	// get counts

	public synchronized int countEnteredMembers(Context context) {
		SQLiteDatabase database = this.getReadableDatabase();
		int finalcount = 0;
		// '3' is the member_status that markHouseholdMigrated writes, so every member of a
		// migrated household is counted here.
		String countQuery = "select count(*) from npr_2021_hh_members_details WHERE member_status = '3'";
		Cursor cursor = database.rawQuery(countQuery, null);
		cursor.moveToFirst();
		// count(*) always yields exactly one row, so this branch runs whenever the query succeeds.
		// An empty table gives 0.
		if (cursor.getCount() > 0) {
			finalcount = cursor.getInt(0);
		}
		cursor.close();
		database.close();
		return finalcount;
	}

	public synchronized int countMembersWithPassport(Context context) {
		SQLiteDatabase database = this.getReadableDatabase();
		int finalcount = 0;
		// Comparisons with != drop rows where passport is SQL NULL, and 'NULL' matches only the
		// literal text. Only a single space is excluded, so a value of two spaces is still
		// counted. New members (member_status '4') are left to countNewMembersWithPassportNumber,
		// so the two counts never overlap.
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

	public synchronized int countMigratedHouseholds(Context context) {
		SQLiteDatabase database = this.getReadableDatabase();
		int finalcount = 0;
		// '3' is the hh_status that markHouseholdMigrated writes. Locked ('2') and not-available
		// ('4') households are left out.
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
	public synchronized int countNewMembers2(Context context) {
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
