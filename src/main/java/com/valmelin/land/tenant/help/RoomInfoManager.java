/*
 * Answers room questions from stored preferences on every call, holding no state beyond the
 * singleton.
 */
package com.valmelin.land.tenant.help;

import com.valmelin.land.tenant.utils.UIUtils;
import com.sytarix.baselib.utils.SPHelper;
import com.teltanor.tool.utils.convert.EmptyUtils;

public class RoomInfoManager {
    private static RoomInfoManager instance;

    public static RoomInfoManager getInstance() {
        if (instance == null) {
            synchronized (RoomInfoManager.class) {
                if (instance == null) {
                    instance = new RoomInfoManager();
                }
            }
        }
        return instance;
    }

    private RoomInfoManager() {
    }

    public String getRoomItemId() {
        return SPHelper.getStringSF(UIUtils.getContext(),"key_current_house_item_id");
    }


    public boolean isAvailableRoom() {
        // True only when the data under the room list key is non-empty as judged by EmptyUtils.
        return EmptyUtils.isNotEmpty( SPHelper.getDeviceData(UIUtils.getContext(),"key_select_room_list"));
    }


}
