/*
 * SQLiteOpenHelper for the database file "tracker.sqlite" at schema version 2, which holds one apm
 * table of event rows.
 */
package app.tracker;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class TrackerDbHelper extends SQLiteOpenHelper {

    public static TrackerDbHelper instance;

    public TrackerDbHelper(Context context) {
        super(context, "tracker.sqlite", null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // New databases get the full version-2 table with eventName already present, and SQLite
        // fills createTime when an insert leaves it out.
        db.execSQL("CREATE TABLE IF NOT EXISTS apm ( id INTEGER PRIMARY KEY, data BLOB, eventName TEXT, eventId TEXT, createTime TIMESTAMP DEFAULT CURRENT_TIMESTAMP  ) ");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only an upgrade whose target is version 2 adds eventName; any other target leaves the
        // schema as it is.
        if (newVersion == 2)
            db.execSQL("ALTER TABLE apm ADD COLUMN eventName TEXT");
    }
}
