/*
 * Holds a single database for the whole process, created by the first getInstance call and reused
 * afterwards. incompleteDao is provided by Room's implementation class.
 */
package fenrodor.bharatnet.panchayatDept.room_database.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import fenrodor.bharatnet.panchayatDept.room_database.dao.IncompleteDao;

/**
 * Room database stored in the file "incomplete_db": downloaded incomplete-house beneficiaries and their photo drafts.
 */
public abstract class IncompleteDatabase extends RoomDatabase {

    private static IncompleteDatabase instance;

    public abstract IncompleteDao incompleteDao();

    /**
     * Synchronizing on the class keeps simultaneous first calls from building two databases.
     */
    public static synchronized IncompleteDatabase getInstance(Context context) {
        if (instance == null) {
            // The application context is used so the instance never keeps an activity alive. Later
            // calls disregard their context.
            instance = Room.databaseBuilder(context.getApplicationContext(), IncompleteDatabase.class, "incomplete_db")
                    .build();
        }
        return instance;
    }
}
