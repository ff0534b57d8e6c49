/*
 * Plain data holder for one attendance punch: who punched, whether it was in or out, where, when,
 * the on-duty type and optional remarks for an off-site location. The attendance screen fills one
 * of these when a punch is confirmed and hands it to its view model.
 */
package fenrodor.bharatnet.panchayatDept.view.attendance_module;

import java.util.Date;

public class AttendanceDto {
    private String user;
    /**
     * Holds the punch direction; the attendance screen stores "IN" or "OUT" here.
     */
    private String inout;
    private LocationDto location;
    private Date dateTime;
    /**
     * Holds the on-duty heading text shown on screen, such as "In Office" or "At Other Location".
     */
    private String onDutyType;
    private String otherLocationComments;

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public LocationDto getLocation() {
        return location;
    }

    public String getOtherLocationComments() {
        return otherLocationComments;
    }

    public void setOtherLocationComments(String otherLocationComments) {
        this.otherLocationComments = otherLocationComments;
    }

    public void setLocation(LocationDto location) {
        this.location = location;
    }

    public String getOnDutyType() {
        return onDutyType;
    }

    public void setOnDutyType(String onDutyType) {
        this.onDutyType = onDutyType;
    }

    public String getInout() {
        return inout;
    }

    public void setInout(String inout) {
        this.inout = inout;
    }

    public Date getDateTime() {
        return dateTime;
    }

    public void setDateTime(Date dateTime) {
        this.dateTime = dateTime;
    }
}
