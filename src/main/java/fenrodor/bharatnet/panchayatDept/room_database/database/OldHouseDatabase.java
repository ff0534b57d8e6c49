/*
 * Keeps one process-wide Room database, built lazily from the application context so no caller's
 * activity context outlives it.
 */
package fenrodor.bharatnet.panchayatDept.room_database.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import fenrodor.bharatnet.panchayatDept.room_database.dao.OldHouseDao;

/**
 * Room database stored in the file "oldhouse_db": downloaded old-house beneficiaries and their photo drafts.
 */
public abstract class OldHouseDatabase extends RoomDatabase {

    private static OldHouseDatabase instance;

    public abstract OldHouseDao oldHouseDao();

    /**
     * Synchronized, so racing first calls build one instance; later calls ignore their context
     * argument.
     */
    public static synchronized OldHouseDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), OldHouseDatabase.class, "oldhouse_db")
                    .build();
        }
        return instance;
    }
}
