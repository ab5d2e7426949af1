/*
 * Subclasses supply the table's metadata. Every operation goes through a writable database that is
 * opened on first use, and the subclass's create statements run at that first opening. Queries
 * turn each cursor row into a DataWrapper keyed by column name, with each value's type taken from
 * the column's storage type.
 */
package com.mividex.transmit.ext;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * One table of the driver's database dev.db; a subclass names the table, its columns and its
 * create statements, which run on first use. Rows come back as DataWrapper maps.
 */
public abstract class CoreDBService {
    private final SQLiteOpenHelper helper;
    private SQLiteDatabase database;

    public CoreDBService(Context context) {
        // The helper's onCreate and onUpgrade are empty, so the schema comes only from
        // getCreateSQLs in database().
        helper = new SQLiteOpenHelper(context, DeviceInfoDBService.DATABASE_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public abstract String[] getAllTableNames();

    public abstract String[] getColumns();

    public abstract String[] getCreateSQLs();

    public abstract String getIDColumn();

    public abstract String getTableName();

    private synchronized SQLiteDatabase database() {
        // This method is synchronized, so only the first caller opens the database and runs the
        // create statements; later calls reuse the handle. Each instance has its own helper, so
        // each instance runs its create statements on its own first use.
        if (database == null) {
            database = helper.getWritableDatabase();
            for (String sql : getCreateSQLs()) {
                database.execSQL(sql);
            }
        }
        return database;
    }

    /** The first matching row, or null. */
    public DataWrapper querySingle(String selection, String[] args) {
        List rows = query(selection, args);
        // All matching rows are read before the first one is taken.
        return rows.isEmpty() ? null : (DataWrapper) rows.get(0);
    }

    public List query(String selection, String[] args) {
        // No distinct, grouping, having or ordering is applied, so rows come back in the
        // database's order.
        return query(false, selection, args, null, null, null);
    }

    @SuppressWarnings("unchecked")
    public List query(boolean distinct, String selection, String[] args, String groupBy, String having, String orderBy) {
        List rows = new ArrayList();
        // try-with-resources closes the cursor even if mapping a row throws. A null selection
        // returns every row.
        try (Cursor cursor = database().query(distinct, getTableName(), getColumns(), selection, args, groupBy, having, orderBy, null)) {
            while (cursor.moveToNext()) {
                DataWrapper row = new DataWrapper();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    int type = cursor.getType(i);
                    // INTEGER becomes Long, FLOAT becomes Double and NULL a null entry; TEXT and
                    // BLOB go through getString. For example, a stored 5 comes back as the Long 5,
                    // not an Integer.
                    row.setObject(cursor.getColumnName(i), type == Cursor.FIELD_TYPE_INTEGER ? (Object) cursor.getLong(i)
                            : type == Cursor.FIELD_TYPE_FLOAT ? (Object) cursor.getDouble(i)
                            : type == Cursor.FIELD_TYPE_NULL ? null : cursor.getString(i));
                }
                rows.add(row);
            }
        }
        return rows;
    }

    public long insert(ContentValues values) {
        // Returns the new row id, or -1 when SQLite reports a failure.
        return database().insert(getTableName(), null, values);
    }

    public int update(ContentValues values, String selection, String[] args) {
        // Returns the number of rows changed.
        return database().update(getTableName(), values, selection, args);
    }

    public int delete(String selection, String[] args) {
        // Returns the number of rows deleted.
        return database().delete(getTableName(), selection, args);
    }
}
