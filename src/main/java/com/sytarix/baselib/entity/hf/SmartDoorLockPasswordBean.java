/*
 * Holds one door-lock password record as a mutable set of text fields, each read and written
 * through a plain getter/setter pair with no validation, conversion or link between fields. Every
 * field is a String, including ids, timestamps, flags and the password itself. A new instance
 * therefore reads null everywhere until its setters run, and callers must parse any number, date
 * or flag they need.
 */
package com.sytarix.baselib.entity.hf;

/**
 * Relies on the implicit no-argument constructor, so an instance is filled only by calling setters
 * after construction. The setters can run in any order, since none depends on another having run
 * first.
 */
public class SmartDoorLockPasswordBean {
    // 密码id
    private String id;
    // 开锁方式
    private String kaisuoFangshi;
    // 当前有效密码索引值
    private String keyId;
    // 成员名称
    private String memberName;
    // 锁类型
    private String lockType;
    // 锁密码
    private String password;
    // 预设密码倒计时timestamp
    private String times;
    // 当前有效轮换密码键
    private String pwdkey;
    // 密钥类型
    private String keyType;
    // 密钥动作
    private String keyAction;
    // 密钥状态
    private String keyStatus;
    // 密码类型
    private String pwdType;
    // 删除标识
    private String isDelete;
    // 最后修改时间
    private String et;
    // 锁ID
    private String lockId;
    // 创建时间
    private String ct;
    // 密钥的密码类型
    private String danBayPwdType;
    // 开锁人姓名
    private String kaisuorenName;
    // 成员绑定ID
    private String memberBs;
    // 关联成员信息ID
    private String ctId;
    // 标识该条密码
    private String code;
    //结束时间
    private String endDate;
    //最后修改成员信息ID
    private String etId;
    //发送时间
    private String sendDate;
    //公司编号
    private String gcid;
    //远程密码权限占用ID
    private String sheetId;
    //成员类型
    private String memberType;
    //开始时间
    private String startDate;
    // 备注
    private String remarks;
    //用户名称
    private String username;

    public String getMemberBs() {
        return memberBs;
    }

    /**
     * Stores the argument as given, null and empty strings included; every setter below passes its
     * value through the same way.
     */
    public void setMemberBs(String memberBs) {
        this.memberBs = memberBs;
    }

    public String getCtId() {
        return ctId;
    }

    public void setCtId(String ctId) {
        this.ctId = ctId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getKeyStatus() {
        return keyStatus;
    }

    public void setKeyStatus(String keyStatus) {
        this.keyStatus = keyStatus;
    }

    /**
     * endDate and the other time fields (times, et, ct, startDate, sendDate) are plain text that
     * is never parsed here. Compared as strings they order by character, so "9" sorts after "10",
     * and any numeric comparison must parse them first.
     */
    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getEtId() {
        return etId;
    }

    public void setEtId(String etId) {
        this.etId = etId;
    }

    public String getSendDate() {
        return sendDate;
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    public String getKaisuoFangshi() {
        return kaisuoFangshi;
    }

    public void setKaisuoFangshi(String kaisuoFangshi) {
        this.kaisuoFangshi = kaisuoFangshi;
    }

    public String getGcid() {
        return gcid;
    }

    public void setGcid(String gcid) {
        this.gcid = gcid;
    }

    /**
     * The index is kept as text, so numeric use requires parsing, and leading zeros survive: "01"
     * and "1" are unequal under equals.
     */
    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getLockType() {
        return lockType;
    }

    public void setLockType(String lockType) {
        this.lockType = lockType;
    }

    /**
     * Returns the stored password text unchanged; nothing here masks or hashes it.
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Returns the countdown value as stored text. Turning it into a number, for example with
     * Long.parseLong, throws NumberFormatException when the text is not digits, and a null here
     * has to be checked before parsing.
     */
    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getPwdkey() {
        return pwdkey;
    }

    public void setPwdkey(String pwdkey) {
        this.pwdkey = pwdkey;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKeyType() {
        return keyType;
    }

    public void setKeyType(String keyType) {
        this.keyType = keyType;
    }

    public String getKeyAction() {
        return keyAction;
    }

    public void setKeyAction(String keyAction) {
        this.keyAction = keyAction;
    }

    public String getPwdType() {
        return pwdType;
    }

    public void setPwdType(String pwdType) {
        this.pwdType = pwdType;
    }

    /**
     * isDelete is a String, so a deletion check has to compare text with equals, and an unset
     * field is null, which matches no flag string.
     */
    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getEt() {
        return et;
    }

    public void setEt(String et) {
        this.et = et;
    }

    public String getLockId() {
        return lockId;
    }

    public void setLockId(String lockId) {
        this.lockId = lockId;
    }

    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public String getDanBayPwdType() {
        return danBayPwdType;
    }

    public void setDanBayPwdType(String danBayPwdType) {
        this.danBayPwdType = danBayPwdType;
    }

    public String getKaisuorenName() {
        return kaisuorenName;
    }

    public void setKaisuorenName(String kaisuorenName) {
        this.kaisuorenName = kaisuorenName;
    }

    public String getSheetId() {
        return sheetId;
    }

    public void setSheetId(String sheetId) {
        this.sheetId = sheetId;
    }

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
