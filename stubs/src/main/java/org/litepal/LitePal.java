/*
 * Stand-in for LitePal (org.litepal), which no registry here serves: the start call that hands
 * over the Application's context. Written from this app's callers only.
 */
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashSet;
import java.util.Set;

public class LitePal {

    private static final String DB_NAME = "litepal.db";

    private static Context context;
    private static SQLiteDatabase database;
    /** tables made in this database since it was opened */
    private static final Set<String> tables = new HashSet<>();

    /**
     * Called once from the Application's onCreate. A new context (a new run) closes the old
     * database, which is opened again on first use.
     */
    public static synchronized void initialize(Context ctx) {
        if (database != null) {
            database.close();
            database = null;
        }
        tables.clear();
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    /** The database, with the table for the given columns created if it is missing. */
    public static synchronized SQLiteDatabase getDatabase(String table, String columns) {
        if (context == null) {
            throw new IllegalStateException("LitePal.initialize(context) has not been called");
        }
        if (database == null) {
            database = context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
        }
        if (tables.add(table)) {
            database.execSQL("CREATE TABLE IF NOT EXISTS " + table
                    + " (id INTEGER PRIMARY KEY AUTOINCREMENT" + columns + ")");
        }
        return database;
    }
}
