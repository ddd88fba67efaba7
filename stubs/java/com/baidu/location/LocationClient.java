/**
 * Stand-in for the Baidu Location SDK's LocationClient (not served by Maven Central): a plain
 * stand-in for the device location service. start() (and requestLocation() while started) posts
 * one fix to the registered listeners on the main looper, unless stop() comes first. The fix is
 * a copy of the location a test or the start set with setStandInLocation; with none set it is a
 * "no location" fix (TypeCriteriaException, coordinates 0, no city or address). Constructing a
 * client before setAgreePrivacy(true) throws, as the SDK does.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class LocationClient {

    private static boolean sAgreePrivacy;
    private static BDLocation sStandInLocation;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;
    private boolean mPending;

    public static void setAgreePrivacy(boolean agree) {
        sAgreePrivacy = agree;
    }

    /**
     * Stand-in hook: the location the device "knows"; null for none.
     */
    public static void setStandInLocation(BDLocation location) {
        sStandInLocation = location;
    }

    public LocationClient(Context context) throws Exception {
        if (!sAgreePrivacy) {
            throw new Exception("请先同意隐私政策 (LocationClient.setAgreePrivacy)");
        }
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        mListeners.add(listener);
    }

    public void start() {
        if (!mStarted) {
            mStarted = true;
            deliver();
        }
    }

    public void requestLocation() {
        if (mStarted) {
            deliver();
        }
    }

    public void stop() {
        mStarted = false;
    }

    private void deliver() {
        if (mPending) {
            return;
        }
        mPending = true;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mPending = false;
                if (!mStarted) {
                    return;
                }
                BDLocation location = sStandInLocation != null ? new BDLocation(sStandInLocation) : new BDLocation();
                if (!mOption.isNeedAddress) {
                    location.setCity(null);
                    location.setAddrStr(null);
                }
                for (BDAbstractLocationListener listener : new ArrayList<>(mListeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }
}
