/*
 * Holds a billing-title record: title name and type, tax number, bank details, a linked id and
 * creator/editor fields, each stored as a string with a getter and setter. It implements neither
 * Serializable nor Parcelable, so it cannot be placed whole into an Intent extra.
 */
package com.sytarix.baselib.entity.hf;

public class MyTicketingBean {
/**
 * {"ct":"2019-09-19 11:41:04.0","titleType":"1","ctId":"1","etId":"1","isDelete":"0","gcid":"5d835e4b42eacb2c81898572","taxNumber":"AAAAAC","bankName":"建行","type":"2","chengzuId":"","et":"2020-02-10 14:45:23.0","ctSource":"2","titleName":"滴滴打车","etSource":"2","id":"5d2cb85455a9be427da56e8a"}
 */
    private String address;
    private String bankName;
    /**
     * address, bankAccount and phone do not appear in the sample above. These fields start as null
     * and stay null unless set.
     */
    private String bankAccount;
    /**
     * type and titleType are separate codes, "2" and "1" in the sample. Keep them as text and
     * compare with string equality.
     */
    private String type;
    private String titleName;
    private String titleType;
    private String taxNumber;
    private String phone;
    private String id;
    /**
     * ct and et hold timestamp text as in the sample; this class never parses them.
     */
    private String ct;
    private String ctId;
    private String gcid;
    /**
     * A string here, unlike the int isDelete in AboutOurBean, so test it with "0".equals(...)
     * rather than a numeric comparison.
     */
    private String isDelete;
    private String et;
    private String etId;

    /**
     * The sample sends chengzuId as an empty string, so callers checking for a missing link need
     * to handle both empty and null.
     */
    private String chengzuId;
    private String etSource;
    private String ctSource;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getTitleType() {
        return titleType;
    }

    public void setTitleType(String titleType) {
        this.titleType = titleType;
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

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getGcid() {
        return gcid;
    }

    public void setGcid(String gcid) {
        this.gcid = gcid;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getChengzuId() {
        return chengzuId;
    }

    public void setChengzuId(String chengzuId) {
        this.chengzuId = chengzuId;
    }

    public String getEt() {
        return et;
    }

    public void setEt(String et) {
        this.et = et;
    }

    public String getCtSource() {
        return ctSource;
    }

    public void setCtSource(String ctSource) {
        this.ctSource = ctSource;
    }

    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getEtSource() {
        return etSource;
    }

    public void setEtSource(String etSource) {
        this.etSource = etSource;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
