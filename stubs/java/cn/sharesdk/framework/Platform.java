/**
 * Stand-in for ShareSDK's Platform (not served by Maven Central): a plain stand-in for a
 * third-party sign-in service. No client app is installed here, so isClientValid() is false and
 * showUser answers onError, unless a test registered an account for the platform with
 * ShareSDK.setStandInAccount: then the client counts as installed and showUser fills the
 * PlatformDb with that account and answers onComplete. Answers are posted on the main looper.
 */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class Platform {

    public static final int ACTION_USER_INFOR = 8;

    private final String mName;
    private final PlatformDb mDb = new PlatformDb();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private PlatformActionListener mListener;

    Platform(String name) {
        mName = name;
    }

    public PlatformDb getDb() {
        return mDb;
    }

    public boolean isClientValid() {
        return ShareSDK.standInAccount(mName) != null;
    }

    public void removeAccount(boolean removeCookie) {
        mDb.clear();
    }

    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    public void showUser(String account) {
        final Map<String, String> stored = ShareSDK.standInAccount(mName);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (stored == null) {
                    if (mListener != null) {
                        mListener.onError(Platform.this, ACTION_USER_INFOR,
                                new IllegalStateException(mName + " 客户端未安装"));
                    }
                    return;
                }
                HashMap<String, Object> res = new HashMap<>();
                for (Map.Entry<String, String> e : stored.entrySet()) {
                    mDb.put(e.getKey(), e.getValue());
                    res.put(e.getKey(), e.getValue());
                }
                if (mListener != null) {
                    mListener.onComplete(Platform.this, ACTION_USER_INFOR, res);
                }
            }
        });
    }
}
