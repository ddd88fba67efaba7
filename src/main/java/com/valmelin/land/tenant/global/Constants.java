/*
 * Holds app-wide constants; at present only the key string for the privacy flag.
 */
package com.valmelin.land.tenant.global;

public class Constants {

    public static final String FLAG_PRIVACY = "_is_has_check_privacy_";


}
