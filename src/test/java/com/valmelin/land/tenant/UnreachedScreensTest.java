/*
 * Starts screens directly with Robolectric, without navigating to them, and checks that none
 * finishes itself during setup. The show() helper sets the intent's component and runs the full
 * lifecycle. It then drains the main looper, so posted work and server answers land before the
 * check. The second test drives the NFC payment screen, whose payment config is filled in after
 * create and before start. That test also follows the screen's broadcast handling across a destroy
 * and a rebuild.
 */
package com.valmelin.land.tenant;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.widget.TextView;

import com.chinaums.pppay.ActivityNFCPay;
import com.chinaums.pppay.BasicActivity;
import com.chinaums.pppay.IdentityVerifyActivity;
import com.valmelin.land.tenant.bean.House;
import com.valmelin.land.tenant.login.view.LoginRegisterActivity;
import com.valmelin.land.tenant.mvp.ui.home.HouseDetailsActivity;
import com.valmelin.land.tenant.mvp.ui.mine.mine_list.ListWithTitleActivity;
import com.valmelin.land.tenant.ui.other.FileDisplayActivity;
import com.valmelin.land.tenant.ui.store.RoomDetailsActivity2;
import com.valmelin.land.tenant.ui.store.RoomTypeDetailsActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * The screens of other versions that nothing in the app opens: each still builds its layout and
 * binds its views when started directly.
 */
@RunWith(RobolectricTestRunner.class)
public class UnreachedScreensTest {

    /**
     * The first four screens open while logged out, and the login comes only before the room
     * screens. Tapping the room banner starts a picture viewer whose pics list holds exactly one
     * image URL.
     */
    @Test
    public void eachStartsWithItsLayoutBound() {
        House house = new House();
        house.setId("r1101-0806");
        show(LoginRegisterActivity.class, new Intent());
        show(HouseDetailsActivity.class, new Intent().putExtra("House", house));
        show(ListWithTitleActivity.class, new Intent().putExtra("title_name", "我的收藏"));
        show(FileDisplayActivity.class, new Intent().putExtra("title", "合同").putExtra("fileUrl",
                StandIn.server().url("/file/contract-c5001.pdf")));
        StandIn.loginAs(Tenant.PHONE);
        Activity room = show(RoomDetailsActivity2.class, new Intent().putExtra("roomId", "r1101-0806"));
        room.findViewById(R.id.banner).performClick();
        assertEquals(Arrays.asList(StandIn.server().url("/img/rt1101.png")),
                shadowOf(room).getNextStartedActivity().getStringArrayListExtra("pics"));
        // The room type's name comes back from the server for id 1101.
        Activity roomType = show(RoomTypeDetailsActivity2.class, new Intent().putExtra("roomTypeId", "1101"));

        assertEquals("精致单间", ((TextView) roomType.findViewById(R.id.tv_stores_name)).getText().toString());
    }

    @Test
    public void nfcPayShowsThePaidDialogAndOpensTheVerifyScreen() {
        ActivityController<ActivityNFCPay> controller = Robolectric.buildActivity(ActivityNFCPay.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityNFCPay.class)).create();
        // With unSuportOffline set to "0" before start, the seed-download view is shown on screen.
        controller.get().paymentConfig = new BasicActivity.PaymentConfig();
        controller.get().paymentConfig.unSuportOffline = "0";
        ActivityNFCPay activity = controller.start().postCreate(null).resume().visible().get();
        assertTrue(activity.findViewById(R.id.tv_download_seed).isShown());

        // The online-dialog broadcast only takes effect once the main looper is idled. After that,
        // the latest dialog is the paid one.
        activity.sendBroadcast(new Intent(ActivityNFCPay.onlineDialogAction));
        shadowOf(getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("支付成功", ((TextView) dialog.findViewById(R.id.toast_dialog_content_textview)).getText().toString());

        activity.findViewById(R.id.tv_download_seed).performClick();
        assertEquals(IdentityVerifyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // a recreated screen shows its own dialog, and the old screen takes no broadcast
        dialog.dismiss();
        // The first screen is destroyed and a new one is built. The same broadcast then leaves the
        // old dismissed dialog closed and opens a fresh dialog whose base context is the new
        // activity.
        controller.pause().stop().destroy();
        ActivityNFCPay again = Robolectric.buildActivity(ActivityNFCPay.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityNFCPay.class)).setup().get();
        again.sendBroadcast(new Intent(ActivityNFCPay.onlineDialogAction));
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertSame(again, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
    }

    /**
     * On failure, the assertion message carries the screen's simple name, so the screen that
     * finished during setup can be identified.
     */
    private static Activity show(Class<? extends Activity> screen, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        assertFalse(screen.getSimpleName(), activity.isFinishing());
        return activity;
    }
}
