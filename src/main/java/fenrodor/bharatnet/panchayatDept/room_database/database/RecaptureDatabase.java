/*
 * Lazily builds a single Room database for the recapture data and caches it in a static field for
 * every later caller.
 */
package fenrodor.bharatnet.panchayatDept.room_database.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import fenrodor.bharatnet.panchayatDept.room_database.dao.RecaptureDao;

/**
 * Room database stored in the file "recapture_db": downloaded recapture beneficiaries and their photo drafts.
 */
public abstract class RecaptureDatabase extends RoomDatabase {

    private static RecaptureDatabase instance;

    public abstract RecaptureDao recaptureDao();

    /**
     * The lock makes the null check and the build one step; only the first call's application
     * context is used.
     */
    public static synchronized RecaptureDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), RecaptureDatabase.class, "recapture_db")
                    .build();
        }
        return instance;
    }
}
