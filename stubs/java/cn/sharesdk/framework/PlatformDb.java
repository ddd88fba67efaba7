/**
 * Stand-in for ShareSDK's PlatformDb (not served by Maven Central): the signed-in account of a
 * platform, as key/value pairs ("userID", "nickname", "icon", and whatever else the platform
 * gave, e.g. QQ's "unionid"); exportData gives them as a JSON object.
 */
package cn.sharesdk.framework;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class PlatformDb {

    private final Map<String, String> mData = new HashMap<>();

    public void put(String key, String value) {
        mData.put(key, value);
    }

    public String getUserId() {
        return mData.get("userID");
    }

    public String getUserName() {
        return mData.get("nickname");
    }

    public String getUserIcon() {
        return mData.get("icon");
    }

    public String exportData() {
        return new JSONObject(mData).toString();
    }

    void clear() {
        mData.clear();
    }
}
