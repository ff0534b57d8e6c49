/*
 * Holds the parsed reply of a beneficiary lookup. Gson fills status, errorMsg and a list of
 * DataTable rows from JSON, and each row carries district, block, panchayat and village names,
 * scheme, sanction year, registration number, beneficiary and father names and a mobile number.
 * @SerializedName ties each field to its JSON key, and @Expose keeps the field when Gson is built
 * to skip fields without the annotation. The getters and setters only store and return values, and
 * nothing checks that status, errorMsg and the rows agree with each other.
 */
package fenrodor.bharatnet.panchayatDept.model.iec_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class IecBeneficiaryResponse {
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Stays null when the reply has no DataTable key, so getDataTable() can return null and any
     * loop over it needs a null check first.
     */
    @SerializedName("DataTable")
    @Expose
    private List<DataTable> dataTable = null;
    @SerializedName("errorMsg")
    @Expose
    private String errorMsg;

    public List<DataTable> getDataTable() {
        return dataTable;
    }

    public void setDataTable(List<DataTable> dataTable) {
        this.dataTable = dataTable;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * One beneficiary record. Serializable lets a row go through Java serialization, and every
     * field is a String or an int, so no custom write logic is needed.
     */
    public static class DataTable implements Serializable {
        @SerializedName("districtName")
        @Expose
        private String districtName;
        @SerializedName("fatherName")
        @Expose
        private String fatherName;
        @SerializedName("panchayatName")
        @Expose
        private String panchayatName;
        @SerializedName("compId")
        @Expose
        private String compId;
        @SerializedName("blockName")
        @Expose
        private String blockName;
        /**
         * Kept as text and never parsed here, so sorting or comparing years compares strings
         * character by character.
         */
        @SerializedName("sanctionYear")
        @Expose
        private String sanctionYear;
        @SerializedName("schemeName")
        @Expose
        private String schemeName;
        @SerializedName("regdNo")
        @Expose
        private String regdNo;
        @SerializedName("benName")
        @Expose
        private String benName;
        @SerializedName("villageName")
        @Expose
        private String villageName;
        /**
         * This JSON key is snake case, unlike the other keys. Renaming the Java field is harmless,
         * but changing the annotation value breaks the mapping.
         */
        @SerializedName("mobile_number")
        @Expose
        private String mobileNumber;

        private int recId;

        public int getRecId() {
            return recId;
        }

        public void setRecId(int recId) {
            this.recId = recId;
        }

        public String getFatherName() {
            return fatherName;
        }

        public void setFatherName(String fatherName) {
            this.fatherName = fatherName;
        }

        public String getDistrictName() {
            return districtName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public String getPanchayatName() {
            return panchayatName;
        }

        public void setPanchayatName(String panchayatName) {
            this.panchayatName = panchayatName;
        }

        public String getCompId() {
            return compId;
        }

        public void setCompId(String compId) {
            this.compId = compId;
        }

        public String getBlockName() {
            return blockName;
        }

        public void setBlockName(String blockName) {
            this.blockName = blockName;
        }

        public String getSanctionYear() {
            return sanctionYear;
        }

        public void setSanctionYear(String sanctionYear) {
            this.sanctionYear = sanctionYear;
        }

        public String getSchemeName() {
            return schemeName;
        }

        public void setSchemeName(String schemeName) {
            this.schemeName = schemeName;
        }

        public String getRegdNo() {
            return regdNo;
        }

        public void setRegdNo(String regdNo) {
            this.regdNo = regdNo;
        }

        public String getBenName() {
            return benName;
        }

        public void setBenName(String benName) {
            this.benName = benName;
        }

        public String getVillageName() {
            return villageName;
        }

        public void setVillageName(String villageName) {
            this.villageName = villageName;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

    }
}
