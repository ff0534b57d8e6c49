package fenrodor.bharatnet.panchayatDept.room_database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The Room database that holds the activity and beneficiary draft tables.
 */
public abstract class AmaGharaDatabase extends RoomDatabase {
    private static AmaGharaDatabase databaseInstance;

    /**
     * Synchronized so that concurrent first calls build only one instance; later calls return the
     * cached one.
     */
    public static synchronized AmaGharaDatabase getInstance(Context context) {
        if (databaseInstance == null) {
            // The application context keeps the singleton from holding on to an Activity, and the
            // destructive fallback drops all saved drafts when the schema version changes without
            // a migration. Its file is not the current version's "ama_ghara_db" (another schema),
            // so opening one does not drop the other's tables.
            databaseInstance = Room.databaseBuilder(context.getApplicationContext(), AmaGharaDatabase.class, "ama_ghara_draft_db")
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return databaseInstance;
    }

    public abstract AmaGharaDao amaGharaDao();
}
