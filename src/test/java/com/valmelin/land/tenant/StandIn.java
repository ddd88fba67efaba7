package com.valmelin.land.tenant;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.google.gson.Gson;
import com.valmelin.land.tenant.bean.UserInfo;
import com.valmelin.land.tenant.help.UserInfoManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The stand-in server that tests and the start talk to: one per JVM on 127.0.0.1, its state
 * reloaded for each application the tests create.
 */
public final class StandIn {
    private static StubServer server;

    private StandIn() {
    }

    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = new StubServer().start();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return server;
    }

    /**
     * The app's fixed upload host (BaseApplication's "img" domain, https://pms.tenant.example) is
     * served by the stand-in server: HTTPS on 127.0.0.1:443, started once. The run maps the name to
     * 127.0.0.1 and trusts the certificate (the pom's surefire argLine).
     */
    public static synchronized void serveImgHost() {
        try {
            server().startHttps(443, "pms.tenant.example.p12", "standin");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The device grants location and the location stand-in reports this fix. */
    public static void locate(String city, double latitude, double longitude) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        BDLocation location = new BDLocation();
        location.setLocType(BDLocation.TypeGpsLocation);
        location.setCity(city);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        LocationClient.setStandInLocation(location);
    }

    /**
     * Starts a test logged in as the server's user with this phone, stored the way the app's login
     * screens store it (UserInfoManager.login). The login screens themselves have their own tests.
     */
    public static UserInfo loginAs(String phone) {
        UserInfo user = new Gson().fromJson(server().state().user("phone", phone), UserInfo.class);
        UserInfoManager.getInstance().login(user);
        return user;
    }

    /**
     * The screen that this one (or, with null, the application context) started, created and shown
     * as the system would, with what it asked the server for already answered.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = from == null
                ? shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                : shadowOf(from).getNextStartedActivity();
        Activity started;
        try {
            started = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(getMainLooper()).idle();
        return (T) started;
    }
}
