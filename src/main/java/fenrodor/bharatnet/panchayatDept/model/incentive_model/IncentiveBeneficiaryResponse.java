/*
 * Holds the parsed reply of an incentive beneficiary lookup, with the same layout as
 * IecBeneficiaryResponse field for field. Gson fills status, errorMsg and a list of DataTable
 * rows, and each row carries location names, scheme, sanction year, registration number,
 * beneficiary and father names and a mobile number. @SerializedName binds each field to its JSON
 * key, and @Expose keeps it under a Gson that excludes fields without the annotation. The
 * accessors only store and return values and check nothing.
 */
package fenrodor.bharatnet.panchayatDept.model.incentive_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class IncentiveBeneficiaryResponse {
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Remains null if the JSON lacks a DataTable key, so callers of getDataTable() must handle
     * null before iterating.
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
     * One incentive beneficiary row. Serializable allows Java serialization of a row, and every
     * field is a String or an int, so default serialization covers it.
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
         * Stored as a string without parsing, so ordering by year is lexical rather than numeric.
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
         * The only snake case key in the row. The annotation, not the field name, is what links
         * mobile_number to this field, so editing it breaks deserialization.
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
