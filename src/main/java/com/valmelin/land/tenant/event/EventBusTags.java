/*
 * Holds string keys for event-bus events as interface constants, so senders and subscribers use
 * the same values.
 */
package com.valmelin.land.tenant.event;

public interface EventBusTags {

    String LOGIN = "login";
    String LOGOUT = "login";
    String THIRD_LOGIN = "third_login";

    String REFRESH = "refresh";
    String REFRESH_ROOM = "refresh_room";
    String SELECT_ROOM = "select_room";

    String CHOOSE_CITY = "choose_city";

    String CHOOSE_CITY2 = "choose_city2";
}
