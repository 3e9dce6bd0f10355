/*
 * Opens the writable "crrepa-db" database through DbOpenHelper, which runs any pending upgrade,
 * then builds a new DAO session on it and stores that session in DaoSessionHolder.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import dao.DaoMaster;
import n4.DaoSession;

public class DatabaseInitializer {

    public void initDatabase(Context context) {
        DbOpenHelper dbOpenHelper = new DbOpenHelper(context, "crrepa-db");
        SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
        DaoSession session = new DaoMaster(db).newSession();
        DaoSessionHolder.getInstance().setSession(session);

    }
}
