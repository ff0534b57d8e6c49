/*
 * Wraps the Room attendance DAO so callers can save an attendance row and fetch a user's in or out
 * entry for a given day. The constructor takes the DAO from the AttendanceDatabase instance for
 * the application context. The lookups turn the Date into a string with the shared sdfDate
 * formatter before querying, so the DAO matches on formatted day text, not on a Date.
 */
package fenrodor.bharatnet.panchayatDept.repository;

import android.app.Application;

import java.util.Date;

import fenrodor.bharatnet.panchayatDept.model.attendance.AttendanceResponse;
import fenrodor.bharatnet.panchayatDept.room_database.dao.AttendanceDao;
import fenrodor.bharatnet.panchayatDept.room_database.database.AttendanceDatabase;

public class AttendanceRepository {
    private Application application;
    private AttendanceDao dao;

    public AttendanceRepository(Application application) {
        this.application = application;
        // Uses the application context rather than any shorter-lived context to reach the database
        // instance.
        dao = AttendanceDatabase.getInstance(application.getApplicationContext()).attendanceDao();

    }

    public void saveAttendance(AttendanceResponse.DataTable attendanceData) {
        dao.saveAttendance(attendanceData);
    }

    public AttendanceResponse.DataTable getInTime(String user, Date date) {
        // Formatting with AttendanceResponse.DataTable.sdfDate keeps the query string in the same
        // format the row class defines for its dates.
        return dao.getInTime(user, AttendanceResponse.DataTable.sdfDate.format(date));
    }

    public AttendanceResponse.DataTable getOutTime(String user, Date date) {
        return dao.getOutTime(user, AttendanceResponse.DataTable.sdfDate.format(date));
    }
}
