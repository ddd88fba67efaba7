/**
 * Stand-in for ShareSDK's OnekeyShare (not served by Maven Central): a plain stand-in for the
 * share service. show() shares nothing (no client app is installed here); it records what was
 * set, which a test reads with getLastShareParams().
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class OnekeyShare {

    private static Map<String, Object> sLastShareParams;

    private final HashMap<String, Object> mParams = new HashMap<>();

    public void setTitle(String title) {
        mParams.put("title", title);
    }

    public void setText(String text) {
        mParams.put("text", text);
    }

    public void setImageUrl(String imageUrl) {
        mParams.put("imageUrl", imageUrl);
    }

    public void setImagePath(String imagePath) {
        mParams.put("imagePath", imagePath);
    }

    public void setImageData(Bitmap imageData) {
        mParams.put("imageData", imageData);
    }

    public void setTitleUrl(String titleUrl) {
        mParams.put("titleUrl", titleUrl);
    }

    public void setUrl(String url) {
        mParams.put("url", url);
    }

    public void setPlatform(String platform) {
        mParams.put("platform", platform);
    }

    public void show(Context context) {
        sLastShareParams = Collections.unmodifiableMap(new HashMap<>(mParams));
    }

    /**
     * Stand-in hook: the values set on the last OnekeyShare shown (keys "title", "text",
     * "imageUrl", "imagePath", "imageData", "titleUrl", "url", "platform"); null if none.
     */
    public static Map<String, Object> getLastShareParams() {
        return sLastShareParams;
    }
}
