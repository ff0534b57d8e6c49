package fenrodor.bharatnet.panchayatDept.room_database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import fenrodor.bharatnet.panchayatDept.model.attendance.AttendanceResponse

/**
 * Room access for the attendance punches; calls are synchronous. The in and out lookups return the
 * first punch of that kind for the user on that date, or null.
 */
@Dao
interface AttendanceDao {

    /**
     * New punches carry id 0 to get a fresh id; reusing a stored id aborts the insert.
     */
    @Insert
    fun saveAttendance(attendance: AttendanceResponse.DataTable)

    /**
     * Case matters: only inout equal to 'IN' matches.
     */
    @Query("SELECT * FROM attendance WHERE userPhone = :user AND logDate = :date AND inout = 'IN' ORDER BY id LIMIT 1")
    fun getInTime(user: String, date: String): AttendanceResponse.DataTable?

    @Query("SELECT * FROM attendance WHERE userPhone = :user AND logDate = :date AND inout = 'OUT' ORDER BY id LIMIT 1")
    fun getOutTime(user: String, date: String): AttendanceResponse.DataTable?
}
