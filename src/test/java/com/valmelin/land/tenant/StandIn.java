package com.valmelin.land.tenant;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.valmelin.land.tenant.bean.UserInfo;
import com.valmelin.land.tenant.help.UserInfoManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import stubserver.StubState;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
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

    public static StubState state() {
        return server().state();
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
        UserInfo user = new Gson().fromJson(state().user("phone", phone), UserInfo.class);
        UserInfoManager.getInstance().login(user);
        return user;
    }

    /**
     * The device allows the album and the camera, where the picture picker stand-in finds one
     * 300x200 picture of this colour.
     */
    public static void pick(int colour) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PictureSelector.setStandInPicks(Collections.singletonList(file.getAbsolutePath()));
    }

    /**
     * The screen that this one (or, with null, the application context) started, created and shown
     * as the system would, with what it asked the server for already answered.
     */
    public static <T extends Activity> T next(Activity from) {
        return StandIn.<T>open(from).get();
    }

    /** As next, with the screen's controller (to leave it and come back). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> open(Activity from) {
        Intent intent = from == null
                ? shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                : shadowOf(from).getNextStartedActivity();
        ActivityController<T> screen;
        try {
            screen = (ActivityController<T>) Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(getMainLooper()).idle();
        return screen;
    }

    /** The pay channel took this order's money (the server hears it first) and the app is back on the screen. */
    public static void paidAndBack(ActivityController<?> screen, String merOrderId) {
        server().orders().pay(merOrderId);
        screen.pause().resume();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Runs the main looper until done holds (10 s at most): work done off the main thread (the
     * app's own OkHttp calls, pictures, downloads) ends with a post to it.
     */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("waited 10 s in vain");
    }
}
