/*
 * Carries one ArrayList of room id Strings, null when the list is absent.
 */
package com.valmelin.land.tenant.bean;

import java.util.ArrayList;

/**
 * 已被预约/出租的房间 id 列表
 */
public class QueryYuyueResult {

    private ArrayList<String> houseIds;

    public ArrayList<String> getHouseIds() {
        return houseIds;
    }
}
