package com.valmelin.land.tenant;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.sytarix.baselib.utils.SPHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README): the stand-in server, BaseApplication and MainActivity under Robolectric, and
 * a screenshot of the first screen at target/start.png. Not a test: run it with
 * mvn test -Dtest=AppLaunch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppLaunch {

    @Test
    public void start() throws Exception {
        // A returning user in Shenzhen who accepted the terms and granted location.
        StandIn.locate("深圳市", 22.5405, 113.9523);
        SPHelper.setBooleanSF(RuntimeEnvironment.getApplication(), MainActivityTest.PRIVACY_KEY, true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Pictures come from the stand-in server through Glide's own threads: give them a moment.
        for (int i = 0; i < 30; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(100);
        }
        System.out.println("stand-in server: " + StandIn.server().baseUrl());
        screenshot(activity.getWindow().getDecorView(), new File("target/start.png"));
    }

    static void screenshot(View view, File file) throws Exception {
        view.jumpDrawablesToCurrentState();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
