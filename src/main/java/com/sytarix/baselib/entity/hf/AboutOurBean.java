/*
 * Plain holder for an about-us record: the shown text plus creator, editor and deletion fields. It
 * implements neither Serializable nor Parcelable, so it cannot be passed whole as an Intent extra.
 */
package com.sytarix.baselib.entity.hf;

//关于我们
public class AboutOurBean {
    /**
     * showMe : 其他机构
     * ct : 2019-09-19 11:33:29.0
     * ctId : 1
     * et : 2020-02-10 14:45:23.0
     * isDelete : 0
     * gcid : 5d2d1f362c53397ac371e6d5
     * id : 2
     * etId : 1
     */

    private String showMe;
    /**
     * ct and et are timestamp text with a fractional-second suffix, as in the sample, so parsing
     * them needs a pattern that allows it.
     */
    private String ct;
    private String ctId;
    private String et;
    /**
     * The only int here, so a missing value reads as 0. MyTicketingBean keeps its isDelete as a
     * string instead.
     */
    private int isDelete;
    private String gcid;
    private String id;
    private String etId;

    public String getShowMe() {
        return showMe;
    }

    public void setShowMe(String showMe) {
        this.showMe = showMe;
    }

    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public String getCtId() {
        return ctId;
    }

    public void setCtId(String ctId) {
        this.ctId = ctId;
    }

    public String getEtId() {
        return etId;
    }

    public void setEtId(String etId) {
        this.etId = etId;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public String getGcid() {
        return gcid;
    }

    public void setGcid(String gcid) {
        this.gcid = gcid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEt() {
        return et;
    }

    public void setEt(String et) {
        this.et = et;
    }
}
