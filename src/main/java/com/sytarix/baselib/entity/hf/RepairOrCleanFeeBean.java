/*
 * Holds one money string and no methods, so nothing here reads it.
 */
package com.sytarix.baselib.entity.hf;

/**
 * 维修/保洁/水电等费用
 */
public class RepairOrCleanFeeBean {

    private String money;
}
