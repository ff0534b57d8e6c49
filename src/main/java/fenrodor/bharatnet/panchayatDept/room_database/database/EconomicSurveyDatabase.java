/*
 * Keeps a single shared instance, built lazily by the first getInstance call and returned as-is
 * afterwards. economicSurveyDao is left for Room's implementation class to supply.
 */
package fenrodor.bharatnet.panchayatDept.room_database.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import fenrodor.bharatnet.panchayatDept.room_database.dao.EconomicSurveyDao;

/**
 * Room database stored in the file "economic_survey_db": downloaded survey beneficiaries and their photo drafts.
 */
public abstract class EconomicSurveyDatabase extends RoomDatabase {

    private static EconomicSurveyDatabase instance;

    public abstract EconomicSurveyDao economicSurveyDao();

    /**
     * Class-level synchronization makes concurrent first calls create exactly one database.
     */
    public static synchronized EconomicSurveyDatabase getInstance(Context context) {
        if (instance == null) {
            // Using the application context keeps the instance from holding an activity. Contexts
            // passed on later calls are not used.
            instance = Room.databaseBuilder(context.getApplicationContext(), EconomicSurveyDatabase.class, "economic_survey_db")
                    .build();
        }
        return instance;
    }
}
