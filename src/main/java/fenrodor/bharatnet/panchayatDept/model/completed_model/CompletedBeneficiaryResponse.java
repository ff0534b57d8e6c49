/*
 * Maps a JSON response for Gson: the outer object carries a status string, an error message and a
 * list of DataTable rows. Each row is a set of string fields describing one beneficiary by
 * district, block, panchayat, village, scheme and registration, plus an int recId. Getters and
 * setters only store and return values; nothing here validates, trims or converts them. The nested
 * DataTable is Serializable while the outer response is not, so single rows, not whole responses,
 * can be put in a Bundle or Intent extra.
 */
package fenrodor.bharatnet.panchayatDept.model.completed_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CompletedBeneficiaryResponse {



    /**
     * The JSON key is DataTable with a capital D. Changing the annotation value breaks parsing,
     * while renaming the Java field does not.
     */
    @SerializedName("DataTable")
    @Expose
    private List<DataTable> dataTable = null;
    /**
     * Kept as a raw string; no conversion to a boolean or enum happens here, so callers compare
     * the text themselves.
     */
    @SerializedName("status")
    @Expose
    private String status;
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
     * Serializable so a single row can be passed between screens. Every field is a String or an
     * int, and both serialize without extra code.
     */
    public static class DataTable implements Serializable {

        @SerializedName("districtName")
        @Expose
        private String districtName;
        @SerializedName("blockName")
        @Expose
        private String blockName;
        @SerializedName("panchayatName")
        @Expose
        private String panchayatName;
        /**
         * Kept as a String, so any year comparison or arithmetic needs parsing by the caller.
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
        @SerializedName("fatherName")
        @Expose
        private String fatherName;
        @SerializedName("villageName")
        @Expose
        private String villageName;
        /**
         * The JSON key is snake_case mobile_number, unlike the camelCase keys of the other fields.
         */
        @SerializedName("mobile_number")
        @Expose
        private String mobileNumber;
        /**
         * A String, not a number, so the value keeps whatever format the server sends, including
         * leading zeros.
         */
        @SerializedName("compId")
        @Expose
        private String compId;


        /**
         * Has no SerializedName or Expose, so Gson matches it by the field name recId. It is
         * skipped if the Gson instance excludes fields without Expose, and it stays 0 when unset.
         */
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

        public String getBlockName() {
            return blockName;
        }

        public void setBlockName(String blockName) {
            this.blockName = blockName;
        }

        public String getPanchayatName() {
            return panchayatName;
        }

        public void setPanchayatName(String panchayatName) {
            this.panchayatName = panchayatName;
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

        public String getCompId() {
            return compId;
        }

        public void setCompId(String compId) {
            this.compId = compId;
        }
    }




}
