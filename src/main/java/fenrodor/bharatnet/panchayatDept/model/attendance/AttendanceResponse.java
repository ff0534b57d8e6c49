/*
 * Plain data holder for attendance punches. The outer class only wraps the nested DataTable, which
 * has one private field per value and plain getters and setters with no checks. DataTable keeps
 * every value except the integer id as a String. The shared static formatters sdfDate and sdfTime
 * give one text pattern for dates and one for times.
 */
package fenrodor.bharatnet.panchayatDept.model.attendance;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Attendance punches. Each DataTable row is one IN or OUT punch kept in the table "attendance";
 * logDate and logTime are written and read with sdfDate and sdfTime.
 */
public class AttendanceResponse {
    /**
     * DataTable is static, so rows are created without an enclosing AttendanceResponse.
     */
    public static class DataTable {
        /**
         * Locale.ENGLISH keeps digits and the AM/PM marker in English whatever the device
         * language, so stored strings read back the same way.
         */
        public static final SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        /**
         * hh is the 12-hour clock (01 to 12) and a is the marker, so 14:05:09 formats as 02:05:09
         * PM. Parsing needs the marker to tell morning from afternoon.
         */
        public static final SimpleDateFormat sdfTime = new SimpleDateFormat("hh:mm:ss a", Locale.ENGLISH);

        /**
         * Because id is a primitive int, a row that has not been given one reads 0.
         */
        private int id;
        private String userPhone;
        private String inout;
        private String logDate;
        private String logTime;
        /**
         * Coordinates and accuracy are stored as strings, so nothing here parses or range-checks
         * them.
         */
        private String latitute;
        private String longitude;
        private String accuracy;
        private String address;
        private String onDutyType;
        private String otherComments;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getInout() {
            return inout;
        }

        public void setInout(String inout) {
            this.inout = inout;
        }

        public String getLogDate() {
            return logDate;
        }

        public void setLogDate(String logDate) {
            this.logDate = logDate;
        }

        public String getLogTime() {
            return logTime;
        }

        public void setLogTime(String logTime) {
            this.logTime = logTime;
        }

        public String getLatitute() {
            return latitute;
        }

        public void setLatitute(String latitute) {
            this.latitute = latitute;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getAccuracy() {
            return accuracy;
        }

        public void setAccuracy(String accuracy) {
            this.accuracy = accuracy;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getOnDutyType() {
            return onDutyType;
        }

        public void setOnDutyType(String onDutyType) {
            this.onDutyType = onDutyType;
        }

        public String getOtherComments() {
            return otherComments;
        }

        public void setOtherComments(String otherComments) {
            this.otherComments = otherComments;
        }
    }
}
