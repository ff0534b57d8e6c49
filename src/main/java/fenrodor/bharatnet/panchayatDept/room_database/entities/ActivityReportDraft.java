/*
 * Plain data holder for one offline activity-report record: a row id, lattitude and longitude,
 * district, block, panchayat and village names with their codes, the image, and the actType and
 * actPictureType fields. It declares no constructor, so a fresh object has recId 0 and every
 * String null. Each setter stores its argument unchanged with no checks, and each getter returns
 * it as stored.
 */
package fenrodor.bharatnet.panchayatDept.room_database.entities;

/**
 * An activity-report photo kept offline (table activity_report_draft); recId 0 asks for a new row id.
 */
public class ActivityReportDraft {
    /**
     * A primitive int, so it is never null and starts at 0 until set.
     */
    private int recId;
    /**
     * Coordinates are held as text with no range or format check, so a caller reading them as
     * numbers must handle values that do not parse.
     */
    private String lattitude;
    private String longitude;
    /**
     * Each location name sits next to its code, and nothing here keeps a name and its code in
     * agreement.
     */
    private String DistrictName;
    private String DistrictCode;
    private String BlockName;
    private String BlockCode;
    private String PanchayatName;
    private String PanchayatCode;
    private String VillageName;
    private String VillageCode;
    /**
     * Held as a String; no size or encoding rule is enforced here.
     */
    private String image;
    private String actType;
    private String actPictureType;

    public int getRecId() {
        return recId;
    }

    public void setRecId(int recId) {
        this.recId = recId;
    }

    public String getLattitude() {
        return lattitude;
    }

    public void setLattitude(String lattitude) {
        this.lattitude = lattitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public void setDistrictName(String DistrictName) {
        this.DistrictName = DistrictName;
    }

    public String getDistrictCode() {
        return DistrictCode;
    }

    public void setDistrictCode(String DistrictCode) {
        this.DistrictCode = DistrictCode;
    }

    public String getBlockName() {
        return BlockName;
    }

    public void setBlockName(String BlockName) {
        this.BlockName = BlockName;
    }

    public String getBlockCode() {
        return BlockCode;
    }

    public void setBlockCode(String BlockCode) {
        this.BlockCode = BlockCode;
    }

    public String getPanchayatName() {
        return PanchayatName;
    }

    public void setPanchayatName(String PanchayatName) {
        this.PanchayatName = PanchayatName;
    }

    public String getPanchayatCode() {
        return PanchayatCode;
    }

    public void setPanchayatCode(String PanchayatCode) {
        this.PanchayatCode = PanchayatCode;
    }

    public String getVillageName() {
        return VillageName;
    }

    public void setVillageName(String VillageName) {
        this.VillageName = VillageName;
    }

    public String getVillageCode() {
        return VillageCode;
    }

    public void setVillageCode(String VillageCode) {
        this.VillageCode = VillageCode;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getActType() {
        return actType;
    }

    public void setActType(String actType) {
        this.actType = actType;
    }

    public String getActPictureType() {
        return actPictureType;
    }

    public void setActPictureType(String actPictureType) {
        this.actPictureType = actPictureType;
    }
}
