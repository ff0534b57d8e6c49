/*
 * Holds one offline house-photo draft as plain mutable fields with getters and setters. It has no
 * logic or validation, so each setter stores its value exactly as given and each getter returns it
 * unchanged. Every field except recId is a String, so coordinates, serial and registration numbers
 * and the capture date are all kept as text. A field that has never been set reads null.
 */
package fenrodor.bharatnet.panchayatDept.room_database.entities;

/**
 * A beneficiary's own house photo kept offline (table beneficiary_module_draft); recId 0 asks for a new row id.
 */
public class BeneficiaryDraft {
    /**
     * An instance that has never had setRecId called holds 0 here, because an int field defaults
     * to 0.
     */
    private int recId;
    /**
     * Latitude and longitude are kept as text, so nothing here parses them or checks their range.
     * A malformed or empty value is stored as given.
     */
    private String lat;
    private String lng;
    /**
     * The photo is held inline as a String. This class does not check its encoding.
     */
    private String image;
    private String benName;
    private String regdNo;
    private String slNo;
    private String constructionLevel;
    private String districtName;
    private String blockName;
    /**
     * No date format is enforced here; whatever text is set is what any later reader gets back.
     */
    private String captureDate;

    public int getRecId() {
        return recId;
    }

    public void setRecId(int recId) {
        this.recId = recId;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getBenName() {
        return benName;
    }

    public void setBenName(String benName) {
        this.benName = benName;
    }

    public String getRegdNo() {
        return regdNo;
    }

    public void setRegdNo(String regdNo) {
        this.regdNo = regdNo;
    }

    public String getSlNo() {
        return slNo;
    }

    public void setSlNo(String slNo) {
        this.slNo = slNo;
    }

    public String getConstructionLevel() {
        return constructionLevel;
    }

    public void setConstructionLevel(String constructionLevel) {
        this.constructionLevel = constructionLevel;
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

    public String getCaptureDate() {
        return captureDate;
    }

    public void setCaptureDate(String captureDate) {
        this.captureDate = captureDate;
    }
}
