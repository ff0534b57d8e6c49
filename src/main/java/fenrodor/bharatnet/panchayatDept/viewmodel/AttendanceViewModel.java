/*
 * Moves attendance records between screens and AttendanceRepository. saveAttendance flattens an
 * AttendanceDto's location, in/out flag, duty type and timestamp into a string-based DataTable and
 * hands it to the repository. getInTime and getOutTime fetch a stored DataTable for a user and
 * date and map it back through createDto.
 */
package fenrodor.bharatnet.panchayatDept.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import java.text.ParseException;
import java.util.Date;

import fenrodor.bharatnet.panchayatDept.model.attendance.AttendanceResponse;
import fenrodor.bharatnet.panchayatDept.model.attendance.AttendanceResponse.DataTable;
import fenrodor.bharatnet.panchayatDept.repository.AttendanceRepository;
import fenrodor.bharatnet.panchayatDept.view.attendance_module.AttendanceDto;

public class AttendanceViewModel extends AndroidViewModel {
    private AttendanceRepository repository;

    public AttendanceViewModel(Application application) {
        super(application);
        repository = new AttendanceRepository(application);
    }

    public void saveAttendance(final AttendanceDto attendanceDto) {
        new AttendanceResponse();
        AttendanceResponse.DataTable dataTable = new AttendanceResponse.DataTable();
        // The DTO must carry a non-null location, because accuracy, address and coordinates are
        // all read from it and stored as strings.
        dataTable.setAccuracy(String.valueOf(attendanceDto.getLocation().getAccuracy()));
        dataTable.setAddress(attendanceDto.getLocation().getAddress());
        dataTable.setInout(attendanceDto.getInout());
        dataTable.setLongitude(String.valueOf(attendanceDto.getLocation().getLongitude()));
        dataTable.setLatitute(String.valueOf(attendanceDto.getLocation().getLatitude()));
        // One timestamp is split into separate date and time strings with DataTable's shared
        // formatters; createDto parses only the time string back, so logDate never reaches the
        // returned DTO.
        dataTable.setLogDate(DataTable.sdfDate.format(attendanceDto.getDateTime()));
        dataTable.setLogTime(DataTable.sdfTime.format(attendanceDto.getDateTime()));
        dataTable.setUserPhone(attendanceDto.getUser());
        dataTable.setOnDutyType(attendanceDto.getOnDutyType());
        dataTable.setOtherComments(attendanceDto.getOtherLocationComments());
        repository.saveAttendance(dataTable);
    }

    public AttendanceDto getInTime(String user, Date date) {
        DataTable dataTable = repository.getInTime(user, date);
        return createDto(dataTable);
    }

    public AttendanceDto getOutTime(String user, Date date) {
        DataTable dataTable = repository.getOutTime(user, date);
        return createDto(dataTable);
    }

    /**
     * A null record still yields a new, non-null DTO with unset fields, so callers test fields
     * rather than the reference.
     */
    private AttendanceDto createDto(DataTable dataTable) {
        AttendanceDto attendanceDto = new AttendanceDto();
        if (dataTable != null) {
            attendanceDto.setUser(dataTable.getUserPhone());
            attendanceDto.setInout(dataTable.getInout());
            attendanceDto.setOnDutyType(dataTable.getOnDutyType());
            try {
                String inTime = dataTable.getLogTime();
                if (inTime != null) {
                    attendanceDto.setDateTime(DataTable.sdfTime.parse(inTime));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return attendanceDto;
    }
}
