package fenrodor.bharatnet.panchayatDept.room_database.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import fenrodor.bharatnet.panchayatDept.room_database.dao.AttendanceDao;

/**
 * Room database stored in the file "attendance_db": the attendance punches. Its callers read it on the main
 * thread, hence allowMainThreadQueries.
 */
public abstract class AttendanceDatabase extends RoomDatabase {

    private static AttendanceDatabase instance;

    public abstract AttendanceDao attendanceDao();

    /**
     * Synchronized so that two first calls racing on different threads still build a single
     * instance. The application context keeps no Activity alive for the life of the database.
     */
    public static synchronized AttendanceDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), AttendanceDatabase.class, "attendance_db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
