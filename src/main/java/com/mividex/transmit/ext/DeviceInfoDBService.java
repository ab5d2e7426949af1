/*
 * Stores known devices in one SQLite table, keyed in practice by their address column, on top of
 * CoreDBService. The subclass supplies the table name, ID column, column list and create
 * statement, and the inherited query, insert, update and delete helpers run against that table.
 * Lookups by address return rows as DataWrapper maps. Saving a device stamps the current time so
 * the newest one can be found later.
 */
package com.mividex.transmit.ext;

import android.content.ContentValues;
import android.content.Context;

import java.util.List;

public class DeviceInfoDBService extends CoreDBService {
	public static final String COLUMN_ADDRESS = "adress";
	public static final String COLUMN_ALIAS = "alias";
	public static final String COLUMN_AUTH_CODE = "auth_code";
	public static final String COLUMN_DATE = "recorde_date";
	public static final String COLUMN_ID = "_id";
	public static final String COLUMN_MEDIA_ID = "media_id";

	public static final String DATABASE_NAME = "dev.db";
	public static final String TABLE_NAME = "t_device_info";
	public static final String TAG = DeviceInfoDBService.class.getSimpleName();

	public DeviceInfoDBService(Context context) {
		super(context);
	}

	public boolean deleteDeviceInfo(ContentValues cv) {

		boolean ret = false;
		// Without an address key nothing is deleted and false is returned; true means at least one
		// row matched.
		if (cv.containsKey(COLUMN_ADDRESS)) {
			String address = cv.getAsString(COLUMN_ADDRESS);
			int cnt = delete(COLUMN_ADDRESS + "=?", new String[] { address });
			ret = cnt > 0;
		}

		return ret;
	}

	@Override
	public String[] getAllTableNames() {
		return new String[] { TABLE_NAME };
	}

	@Override
	public String[] getColumns() {
		// Same columns, in the same order, as the create statement below.
		return new String[] { COLUMN_ID, COLUMN_MEDIA_ID, COLUMN_AUTH_CODE, COLUMN_DATE, COLUMN_ADDRESS, COLUMN_ALIAS };
	}

	@Override
	public String[] getCreateSQLs() {
		// media_id is required, auth_code defaults to an empty string, and recorde_date is an
		// integer that holds epoch milliseconds.
		String sql = String.format("create table if not exists %s(" + "%s integer primary key autoincrement,"
				+ "%s text not null," + "%s text default '',"
				+ "%s integer," + "%s text," + "%s text" + ")", 
				getTableName(),
				COLUMN_ID, 
				COLUMN_MEDIA_ID, 
				COLUMN_AUTH_CODE, 
				COLUMN_DATE, 
				COLUMN_ADDRESS, 
				COLUMN_ALIAS);
		return new String[] { sql };
	}

	public DataWrapper getDeviceInfo(String address) {
		DataWrapper info = querySingle(COLUMN_ADDRESS + "=?", new String[] { address });
		return info;
	}

	@Override
	public String getIDColumn() {
		return COLUMN_ID;
	}

	/**
	 * Returns the most recently recorded device, or null if there is none.
	 */
	public DataWrapper getLastDeviceInfo() {

		// Sorting by record date descending puts the newest device first, so only element 0 is
		// used.
		List infos = query(false, null, null, null, null, COLUMN_DATE + " desc");
		return infos != null && infos.size() > 0 ? (DataWrapper) infos.get(0) : null;

	}

	@Override
	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Stamps the record date and inserts the device, or updates it if its address is already stored.
	 */
	public boolean insertOrUpdateDeviceInfo(ContentValues cv) {

		boolean ret = false;
		if (cv.containsKey(COLUMN_ADDRESS)) {
			// The timestamp is set before branching, so both a new insert and an update of a known
			// address refresh it; the caller's ContentValues is modified.
			cv.put(COLUMN_DATE, System.currentTimeMillis());
			// An existing row with the same address decides between insert and update, so the
			// address stays unique through this path.
			if (querySingle(COLUMN_ADDRESS + "=?", new String[] { cv.getAsString(COLUMN_ADDRESS) }) == null) {

				// insert returns -1 on failure, so any row ID of zero or more counts as success.
				ret = insert(cv) > -1;
			} else {

				int cnt = update(cv, COLUMN_ADDRESS + "=?", new String[] { cv.getAsString(COLUMN_ADDRESS) });
				ret = cnt > 0;
			}
		}

		return ret;

	}

	public List listAll() {

		return query(null, null);
	}

}
