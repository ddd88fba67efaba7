/**
 * Stand-in for ShareSDK's ShareSDK entry class (not served by Maven Central): a plain stand-in
 * for third-party sign-in and share services. getPlatform gives one Platform per name; a test
 * makes a platform's client "installed" and its sign-in succeed with setStandInAccount.
 */
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {

    private static final Map<String, Platform> sPlatforms = new HashMap<>();
    private static final Map<String, Map<String, String>> sAccounts = new HashMap<>();

    public static Platform getPlatform(String name) {
        Platform platform = sPlatforms.get(name);
        if (platform == null) {
            platform = new Platform(name);
            sPlatforms.put(name, platform);
        }
        return platform;
    }

    /**
     * Stand-in hook: the account the platform's sign-in returns, as PlatformDb entries ("userID",
     * "nickname", "icon", plus extras such as "unionid").
     */
    public static void setStandInAccount(String platformName, Map<String, String> dbData) {
        sAccounts.put(platformName, new HashMap<>(dbData));
    }

    /**
     * Stand-in hook: shorthand for an account with user id, name and icon only.
     */
    public static void setStandInAccount(String platformName, String userId, String userName, String userIcon) {
        Map<String, String> data = new HashMap<>();
        data.put("userID", userId);
        data.put("nickname", userName);
        data.put("icon", userIcon);
        setStandInAccount(platformName, data);
    }

    static Map<String, String> standInAccount(String platformName) {
        return sAccounts.get(platformName);
    }
}
