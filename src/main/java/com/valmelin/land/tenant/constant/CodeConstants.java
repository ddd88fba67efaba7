/*
 * Holds integer request codes, so a result can be matched back to the request that started it.
 */
package com.valmelin.land.tenant.constant;

public class CodeConstants {
    /********************************* 消息申请返回码 *********************************/
    /*******************************************
     * 其他 *
     ********************************************/
    public static final int REQUEST_CODE_CHOOSE_IMAGE = 10001;
}
