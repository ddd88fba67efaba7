/*
 * Empty class with no members, so instances carry no data.
 */
package com.sytarix.baselib.entity.hf;

public class RepairListBean {
}
