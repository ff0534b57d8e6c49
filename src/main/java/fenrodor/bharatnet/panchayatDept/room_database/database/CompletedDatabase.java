/*
 * Keeps one process-wide instance, built by the first getInstance call and returned unchanged
 * afterwards; Room instantiates CompletedDatabase_Impl behind it.
 */
package fenrodor.bharatnet.panchayatDept.room_database.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import fenrodor.bharatnet.panchayatDept.room_database.dao.CompletedDao;

/**
 * Room database stored in the file "completed_db": downloaded completed-house beneficiaries and their photo drafts.
 */
public abstract class CompletedDatabase extends RoomDatabase {

    private static CompletedDatabase instance;

    public abstract CompletedDao completedDao();

    /**
     * Synchronized on the class, so two threads making the first call together still build only
     * one database.
     */
    public static synchronized CompletedDatabase getInstance(Context context) {
        if (instance == null) {
            // The application context stops the instance from pinning an activity; later calls
            // ignore their context argument.
            instance = Room.databaseBuilder(context.getApplicationContext(), CompletedDatabase.class, "completed_db")
                    .build();
        }
        return instance;
    }
}
