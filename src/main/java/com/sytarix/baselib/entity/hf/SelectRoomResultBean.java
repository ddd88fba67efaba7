/*
 * Wraps the room list one level down: the rooms are reached by getResult().getList().
 */
package com.sytarix.baselib.entity.hf;

/**
 * 选择房间弹窗直接请求“我的房间”接口时解析的整段返回，房间列表在 result 里
 */
public class SelectRoomResultBean {

    private SelectRoomBean result;

    public SelectRoomBean getResult() {
        return result;
    }
}
