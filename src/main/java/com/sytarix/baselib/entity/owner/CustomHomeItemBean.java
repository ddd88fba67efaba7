/*
 * Describes one house item by several string fields plus a checked flag. It implements
 * Serializable, so one item can be written and read back whole, and all fields are stored and
 * returned without checks.
 */
package com.sytarix.baselib.entity.owner;

import java.io.Serializable;

public class CustomHomeItemBean implements Serializable{

    /**
     * zukeName :
     * houseId : 75
     * parentHouseId : 34
     * districtName :
     * compactId : 65
     * buildingInfo :
     */

    private String zukeName;
    /**
     * houseId, parentHouseId and compactId are Strings although the sample values are numbers, so
     * comparisons between them are on text, not numeric value.
     */
    private String houseId;
    private String parentHouseId;
    private String districtName;
    private String compactId;
    private String buildingInfo;
    /**
     * Not among the sample keys. It defaults to false and, being non-transient, is included when
     * the object is serialized.
     */
    private boolean isChecked;

    /**
     * The accessors are named isChecked and setChecked, so the boolean property they expose is
     * called checked.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getZukeName() {
        return zukeName;
    }

    public void setZukeName(String zukeName) {
        this.zukeName = zukeName;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getParentHouseId() {
        return parentHouseId;
    }

    public void setParentHouseId(String parentHouseId) {
        this.parentHouseId = parentHouseId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getCompactId() {
        return compactId;
    }

    public void setCompactId(String compactId) {
        this.compactId = compactId;
    }

    public String getBuildingInfo() {
        return buildingInfo;
    }

    public void setBuildingInfo(String buildingInfo) {
        this.buildingInfo = buildingInfo;
    }


}
