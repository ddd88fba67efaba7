/*
 * A serializable record of one local crash log entry, with every attribute kept as a plain string
 * behind a getter and setter pair.
 */
package com.sytarix.baselib.entity;

import java.io.Serializable;

/**
 * 本地日志信息
 */
public class CrashBean implements Serializable {

    /**
     * Fixing the id keeps a serialized CrashBean readable after compatible edits to this class.
     * Changing the number makes previously written copies fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -4579007245018796882L;
    /**
     * 版本
     */
    private String version;
    /**
     * 日志ID,UUID
     */
    private String gcId;
    /**
     * 时间:yyyy-MM-dd HH:mm:ss
     */
    private String crashTime;
    /**
     * 日志内容
     */
    private String logMsg;
    /**
     * 设备类型：Android、IOS、PC
     */
    private String crashDeviceType;
    /**
     * 设备用户ID，若没有登录，则返回设备唯一标识码，例如Android中Android_ID
     */
    private String crashUserId;
    /**
     * 设备用户名称，若没有登录，则返回用户名“Crash日志”
     */
    private String crashUserName;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getGcId() {
        return gcId;
    }

    public void setGcId(String gcId) {
        this.gcId = gcId;
    }

    /**
     * Returns the stored text exactly as set; no parsing or formatting against the pattern noted
     * on the field happens here.
     */
    public String getCrashTime() {
        return crashTime;
    }

    public void setCrashTime(String crashTime) {
        this.crashTime = crashTime;
    }

    public String getLogMsg() {
        return logMsg;
    }

    public void setLogMsg(String logMsg) {
        this.logMsg = logMsg;
    }

    public String getCrashDeviceType() {
        return crashDeviceType;
    }

    public void setCrashDeviceType(String crashDeviceType) {
        this.crashDeviceType = crashDeviceType;
    }

    public String getCrashUserId() {
        return crashUserId;
    }

    public void setCrashUserId(String crashUserId) {
        this.crashUserId = crashUserId;
    }

    public String getCrashUserName() {
        return crashUserName;
    }

    public void setCrashUserName(String crashUserName) {
        this.crashUserName = crashUserName;
    }
}
