/*
 * Drives a logged-in tenant through the Mine tab and the service screens it opens. Each test
 * starts MainActivity, clicks through the app's real screens, and asserts on both the shown views
 * and the server state that StandIn exposes. Screens are reached one after another with
 * StandIn.next, which builds the activity the previous screen started and idles the main looper,
 * so that screen's server replies are already applied when the test looks at it. Server-side
 * effects are read back through data() and house(), and list() reaches the RecyclerView of screens
 * that host a single list fragment.
 */
package com.valmelin.land.tenant;

import static android.os.Looper.getMainLooper;
import static com.valmelin.land.tenant.BrowseSupport.find;
import static com.valmelin.land.tenant.BrowseSupport.row;
import static com.valmelin.land.tenant.BrowseSupport.shown;
import static com.valmelin.land.tenant.MainActivityTest.dialog;
import static com.valmelin.land.tenant.MainActivityTest.click;
import static com.valmelin.land.tenant.MainActivityTest.idle;
import static com.valmelin.land.tenant.MainActivityTest.mine;
import static com.valmelin.land.tenant.MainActivityTest.startAsReturningUser;
import static com.valmelin.land.tenant.MainActivityTest.text;
import static com.valmelin.land.tenant.MainActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RatingBar;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valmelin.land.tenant.mvp.ui.mine.MineFragment;
import com.valmelin.land.tenant.mvp.ui.mine.RecommendFriendActivity;
import com.valmelin.land.tenant.mvp.ui.mine.RecommendListActivity;
import com.valmelin.land.tenant.mvp.ui.mine.mine_service.AppointmentServiceActivity;
import com.valmelin.land.tenant.mvp.ui.mine.mine_service.ServiceMainActivity;
import com.valmelin.land.tenant.mvp.ui.mine.mine_service.SmartDoorLocksActivity;
import com.valmelin.land.tenant.mvp.ui.mine.mine_service.UpdatePwdForLocksActivity;
import com.valmelin.land.tenant.mvp.ui.search.FindHouseFragment;
import com.valmelin.land.tenant.ui.service.ReserveServiceActivity;
import com.valmelin.land.tenant.ui.service.ServiceDetailActivity;
import com.valmelin.land.tenant.ui.service.ValueAddedServiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Map;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import stubserver.Json;

/**
 * The service jobs and the Mine tab of a logged-in tenant: each starts from MainActivity's Mine
 * tab and goes through the app's own screens against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {
    /**
     * Phone of a server user with no rented room; StandIn.loginAs looks the user up by this phone
     * in the server state and stores it as the logged-in user.
     */
    static final String NO_ROOM_USER = "13900139000";
    /**
     * House id of the tenant's current room: house() finds the lock record under it, and the
     * complaint test expects it as the complaint's houseId.
     */
    static final String HOUSE = "r1101-0808";

    // ---- Mine tab ----

    @Test
    public void theMineTabShowsTheTenantTheirReferralRewardAndTheHousekeeper() {
        // tab() gives the MineFragment's view, so the id lookups below stay inside the Mine tab
        // rather than the whole activity.
        MainActivity main = Tenant.startOnMine();
        View mine = MainActivityTest.tab(main, MineFragment.class);

        // Both texts come from the logged-in user's record that the server returns when the tab
        // loads.
        assertEquals("小林", text(mine, R.id.mine_part_head_name));
        assertEquals("300元", text(mine, R.id.recommend_price_text));
        // Two rented rooms: the header offers to switch between them.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.mine_part_head_switch).getVisibility());

        // The housekeeper entry shows a dialog instead of starting a screen; the check reads the
        // phone number that dialog shows.
        click(mine, R.id.mine_part_2_housekeeper);

        assertEquals("13922220808", text(dialog(), R.id.dialog_phone));
    }

    /**
     * Logging in before startAsReturningUser matters: the app starts with this roomless user
     * already stored, so the Mine tab loads that user's data.
     */
    @Test
    public void aUserWithoutARoomIsOfferedTheFindTab() {
        StandIn.loginAs(NO_ROOM_USER);
        MainActivity main = startAsReturningUser();
        click(main, R.id.main_mine);
        View mine = MainActivityTest.tab(main, MineFragment.class);
        assertEquals("小周", text(mine, R.id.mine_part_head_name));

        // Without a room the lock entry only shows a dialog; the assertion on
        // getNextStartedActivity confirms no SmartDoorLocksActivity was started.
        click(mine, R.id.mine_part_2_lock);
        Dialog noRoom = dialog();
        assertTrue(noRoom.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());

        // The dialog's button is found under android.R.id.content, the content root of the
        // dialog's window.
        click(noRoom.findViewById(android.R.id.content), R.id.dialog_btn);

        assertFalse(noRoom.isShowing());
        // Confirming the dialog switches MainActivity to the find-house tab, whose fragment view
        // then becomes visible.
        assertEquals(View.VISIBLE, MainActivityTest.tab(main, FindHouseFragment.class).getVisibility());
    }

    // ---- door lock ----

    @Test
    public void theLockShowsItsBatteryAndThePasswordOnDemand() {
        // mine() clicks a Mine-tab entry and returns MainActivity, from which StandIn.next builds
        // the screen the click started.
        SmartDoorLocksActivity lock = StandIn.next(mine(Tenant.start(), R.id.mine_part_2_lock));

        // The lock screen reuses door_locks_percent for the battery level; the meter screens show
        // their readings in the same view.
        assertEquals("80", text(lock, R.id.door_locks_percent));
        // The password stays masked until the open-eye toggle is clicked, and the closed-eye
        // toggle masks it again.
        assertEquals("密码：******", text(lock, R.id.door_locks_pwd));
        click(lock, R.id.door_locks_eye_open);
        assertEquals("密码：135790", text(lock, R.id.door_locks_pwd));
        click(lock, R.id.door_locks_eye_close);
        assertEquals("密码：******", text(lock, R.id.door_locks_pwd));
    }

    @Test
    public void theNewLockPasswordIsWhatTheLockScreenThenShows() {
        SmartDoorLocksActivity lock = StandIn.next(mine(Tenant.start(), R.id.mine_part_2_lock));
        click(lock, R.id.door_locks_update_pwd);
        UpdatePwdForLocksActivity update = StandIn.next(lock);

        // The code must be requested first so the server sends one; Tenant.sentCode then reads it
        // back for typing.
        click(update, R.id.update_pwd_get_code);
        type(update, R.id.update_pwd_new_pwd, "246810");
        type(update, R.id.update_pwd_code, Tenant.sentCode());
        click(update, R.id.update_pwd_save);

        // A successful save finishes the update screen instead of showing an error.
        assertTrue(update.isFinishing());
        // The lock screen and update screen were built separately, so the lock screen does not
        // receive the result by itself. receiveResult passes it the finished screen's result code
        // and intent, and idle runs the reload that this triggers.
        shadowOf(lock).receiveResult(update.getIntent(), shadowOf(update).getResultCode(), shadowOf(update).getResultIntent());
        idle();
        click(lock, R.id.door_locks_eye_open);
        assertEquals("密码：246810", text(lock, R.id.door_locks_pwd));
        // The server's lock record for the current house holds the same new password, not only the
        // screen.
        assertEquals("246810", Json.str(Json.obj(house(), "lock"), "password"));
    }

    @Test
    public void theLockPasswordMustBeSixDigitsAndComeWithACode() {
        SmartDoorLocksActivity lock = StandIn.next(mine(Tenant.start(), R.id.mine_part_2_lock));
        click(lock, R.id.door_locks_update_pwd);
        UpdatePwdForLocksActivity update = StandIn.next(lock);

        // Five digits fail the six-digit check before the code is looked at.
        type(update, R.id.update_pwd_new_pwd, "12345");
        click(update, R.id.update_pwd_save);
        assertEquals("请输入6位数字密码", ShadowToast.getTextOfLatestToast());
        // With six digits, the next check rejects the empty verification code.
        type(update, R.id.update_pwd_new_pwd, "123456");
        click(update, R.id.update_pwd_save);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // No request reached the server's password endpoint, so both rejections happened in the
        // app itself.
        assertNull(StandIn.server().lastRequest("/v2/mylock/updateLockPwd"));
        assertFalse(update.isFinishing());
    }

    // ---- meters ----

    @Test
    public void theWaterMeterReadsByWaterTypeAndTheElectricityMeterInKwh() {
        MainActivity main = Tenant.startOnMine();
        // The water meter opens SmartDoorLocksActivity too: the same screen class serves the lock,
        // the water meter and the electricity meter, each with its own labels.
        SmartDoorLocksActivity water = StandIn.next(mine(main, R.id.mine_part_2_water_meter));
        assertEquals("当前用水量：", text(water, R.id.service_content_describe_1));
        // The first water type is checked on entry, and its reading is shown without any click.
        assertTrue(((RadioButton) water.findViewById(R.id.water_type_1)).isChecked());
        assertEquals("12.5", text(water, R.id.door_locks_percent));

        // Choosing the second water type reloads the reading for that type.
        click(water, R.id.water_type_2);
        assertEquals("3.8", text(water, R.id.door_locks_percent));

        // The same MainActivity starts the electricity screen, which shows its reading in the same
        // view as the water meter, followed by a unit label.
        SmartDoorLocksActivity power = StandIn.next(mine(main, R.id.mine_part_2_watt_hour_meter));
        assertEquals("当前用电量：", text(power, R.id.service_content_describe_1));
        assertEquals("356.4", text(power, R.id.door_locks_percent));
        assertEquals("度", text(power, R.id.service_content_describe_2));
    }

    // ---- repair and cleaning ----

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aBookedRepairWithAPhotoAppearsInTheRepairList() throws Exception {
        // Photo uploads go to the app's fixed image host, so that HTTPS host has to be served
        // before the booking is submitted.
        StandIn.serveImgHost();
        ServiceMainActivity repairs = StandIn.next(mine(Tenant.start(), R.id.mine_part_2_repair));
        RecyclerView list = list(repairs);
        // The tenant starts with two repair orders; the booking below raises this to three.
        assertEquals(2, list.getAdapter().getItemCount());
        click(repairs, R.id.service_btn);
        AppointmentServiceActivity book = StandIn.next(repairs);

        // The picked picture is mostly blue (blue 200), so a later check on the thumbnail's blue
        // channel tells whether the picture itself has been loaded.
        StandIn.pick(Color.rgb(40, 60, 200));
        click(book, R.id.add_image);
        AccountJobsTest.chooseAlbum();
        RecyclerView photos = book.findViewById(R.id.recyclerView_image);
        // The picker's result reaches the photo list after work off the main thread, so the test
        // waits instead of asserting at once.
        StandIn.waitFor(() -> photos.getAdapter().getItemCount() == 1);
        ImageView photo = row(photos, 0).findViewById(R.id.image);
        // The centre pixel of the thumbnail must have blue above 150, which the picked colour (40,
        // 60, 200) passes only once the picture is decoded and shown.
        StandIn.waitFor(() -> Color.blue(AccountJobsTest.centre(photo.getDrawable())) > 150);
        click(book, R.id.appointment_service_select_time);
        // Confirming the time picker without changing it accepts its preselected time; the next
        // line reads the time shown so it can be compared with what the server stored.
        click(shown(book.getWindow().getDecorView(), "确定"));
        String time = text(book, R.id.appointment_service_time);
        type(book, R.id.appointment_service_content, "门锁把手松动");
        click(book, R.id.appointment_service_btn);

        assertEquals("预约维修服务成功", text(dialog(), R.id.dialog_message));
        // The new order is first in the server's repairs array.
        JsonObject order = Json.arr(data(), "repairs").get(0).getAsJsonObject();
        assertEquals("门锁把手松动", Json.str(order, "repairServiceContent"));
        // The time sent to the server is exactly the text the screen displayed.
        assertEquals(time, Json.str(order, "expectCompletionTime"));
        assertEquals(1, Json.arr(order, "picList").size());
        // The order carries one picture URL, which assertUploadedPicture checks against the upload
        // made to the image host.
        AccountJobsTest.assertUploadedPicture(Json.arr(order, "picList").get(0).getAsString());
        // The repair list reloads after booking: two rows become three, with the new order on top
        // and still pending.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("门锁把手松动", text(row(list, 0), R.id.service_explain));
        assertEquals("待处理", text(row(list, 0), R.id.service_status));
    }

    @Test
    public void aRepairIsTrackedCancelledByPhoneAndRated() {
        ServiceMainActivity repairs = StandIn.next(mine(Tenant.start(), R.id.mine_part_2_repair));
        RecyclerView list = list(repairs);
        // Row 0 is a pending repair; its button does not cancel but shows a dialog that refers the
        // tenant to the housekeeper.
        assertEquals("待处理", text(row(list, 0), R.id.service_status));
        click(row(list, 0), R.id.service_item_btn);
        View cancel = dialog().findViewById(android.R.id.content);
        assertEquals("如需取消服务，请联系管家", text(cancel, R.id.dialog_message));
        click(cancel, R.id.dialog_close);

        // Row 1 is a finished repair that is not yet rated, so its button opens the rating dialog.
        assertEquals("完成，请评价本次服务", text(row(list, 1), R.id.service_status));
        click(row(list, 1), R.id.service_item_btn);
        Dialog rating = dialog();
        ((RatingBar) rating.findViewById(R.id.rb)).setRating(4);
        // Setting four stars updates the tip text under the stars.
        assertEquals("不错", text(rating.findViewById(android.R.id.content), R.id.tv_tip));
        RecyclerView keys = rating.findViewById(R.id.recyclerView);
        // The key list offers repair keys; the second one is selected by clicking it.
        assertEquals("技术专业", text(row(keys, 1), R.id.evaluate_key));
        click(row(keys, 1), R.id.evaluate_key);
        // The comment field is an EditText somewhere inside the edit container, so find searches
        // it by type.
        find(rating.findViewById(R.id.edit), EditText.class).setText("修得很快");
        click(rating.findViewById(android.R.id.content), R.id.btn_submit);

        // A valid rating closes the dialog and saves grade, comment and selected key ids on the
        // order r100.
        assertFalse(rating.isShowing());
        JsonObject order = Json.find(Json.arr(data(), "repairs"), "id", "r100");
        assertEquals("4", Json.str(order, "grade"));
        assertEquals("修得很快", Json.str(order, "gradeContent"));
        // Only the clicked key's id is sent, as a one-element array.
        assertEquals("[\"ek12\"]", Json.arr(order, "keyIds").toString());
        // After reload, row 1 shows the rated status, four stars, and no action button.
        assertEquals("本次维修服务已完成", text(row(list, 1), R.id.service_status));
        assertEquals(4f, ((RatingBar) row(list, 1).findViewById(R.id.ratingBar)).getRating(), 0f);
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.service_item_btn).getVisibility());
    }

    @Test
    public void aRatingNeedsAStarAndOffersTheKeysOfItsKindOfService() throws InterruptedException {
        ServiceMainActivity cleanings = StandIn.next(mine(Tenant.start(), R.id.mine_part_2_cleanup));
        RecyclerView list = list(cleanings);
        // Row 1 of the cleaning list is already finished and rated, so row 0 is the one whose
        // button opens the rating dialog.
        assertEquals("本次保洁服务已完成", text(row(list, 1), R.id.service_status));
        click(row(list, 0), R.id.service_item_btn);
        Dialog rating = dialog();
        RecyclerView keys = rating.findViewById(R.id.recyclerView);
        // A cleaning rating offers two keys, which are different from the repair keys seen in the
        // previous test.
        assertEquals(2, keys.getAdapter().getItemCount());
        assertEquals("打扫干净", text(row(keys, 0), R.id.evaluate_key));

        // With zero stars, submitting only shows a toast; the dialog stays open and the score
        // endpoint is never called.
        click(rating.findViewById(android.R.id.content), R.id.btn_submit);
        assertEquals("您还没有评星哦", ShadowToast.getTextOfLatestToast());
        assertTrue(rating.isShowing());
        assertNull(StandIn.server().lastRequest("/v2/app/table_clean/score"));

        ((RatingBar) rating.findViewById(R.id.rb)).setRating(5);
        click(row(keys, 0), R.id.evaluate_key);
        Thread.sleep(600); // the submit button ignores a second tap within 500 ms of wall time
        click(rating.findViewById(android.R.id.content), R.id.btn_submit);

        // The cleaning order q201 received five stars and the id of the first key.
        JsonObject order = Json.find(Json.arr(data(), "cleanings"), "id", "q201");
        assertEquals("5", Json.str(order, "grade"));
        assertEquals("[\"ek21\"]", Json.arr(order, "keyIds").toString());
    }

    // ---- complaint ----

    @Test
    public void aComplaintIsSentAndTheScreenCloses() {
        // The complaint uses the same AppointmentServiceActivity as a repair booking, but with the
        // time selection hidden.
        AppointmentServiceActivity complaint = StandIn.next(mine(Tenant.start(), R.id.mine_part_2_complaint));
        assertEquals(View.GONE, complaint.findViewById(R.id.select_time_layout).getVisibility());

        type(complaint, R.id.appointment_service_content, "楼道的灯坏了一周");
        click(complaint, R.id.appointment_service_btn);

        assertEquals("投诉成功", text(dialog(), R.id.dialog_message));
        JsonObject sent = Json.arr(data(), "complaints").get(0).getAsJsonObject();
        assertEquals("楼道的灯坏了一周", Json.str(sent, "content"));
        // The complaint is filed against the tenant's current house.
        assertEquals(HOUSE, Json.str(sent, "houseId"));
        // The screen closes only after a delay, so the main looper's clock is advanced three
        // seconds before checking that it is finishing.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(complaint.isFinishing());
    }

    // ---- value-added services ----

    @Test
    public void aValueAddedServiceIsBookedFromItsPage() {
        MainActivity main = Tenant.startOnMine();
        ValueAddedServiceActivity services = StandIn.next(mine(main, R.id.mine_part_2_increment_service));
        // The service list is the RecyclerView inside listLayout, found by type.
        RecyclerView list = find(services.findViewById(R.id.listLayout), RecyclerView.class);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("搬家服务", text(row(list, 0), R.id.tv_service_name));

        click(row(list, 0));
        ServiceDetailActivity detail = StandIn.next(services);
        // The title view id comes from the com.teltanor.ui library's resources, not the app's own
        // R.
        assertEquals("搬家服务", text(detail, com.teltanor.ui.R.id.tt_title_text));
        WebView page = find(detail.findViewById(R.id.content_fg), WebView.class);
        // The detail page is a WebView loading a page served by the test server, whose URL is
        // built with server().url.
        assertEquals(StandIn.server().url("/page/svc-move.html"), shadowOf(page).getLastLoadedUrl());
        click(detail, R.id.submit);
        ReserveServiceActivity reserve = StandIn.next(detail);
        type(reserve, R.id.et_name, "小林");
        type(reserve, R.id.et_phone, Tenant.PHONE);
        type(reserve, R.id.et_remarks, "周六上午搬家");
        click(reserve, R.id.submit);

        // Booking succeeds with a toast, and the reservation is stored with the service name and
        // remarks.
        assertEquals("预约服务成功", ShadowToast.getTextOfLatestToast());
        JsonObject booked = Json.arr(data(), "serviceReservations").get(0).getAsJsonObject();
        assertEquals("搬家服务", Json.str(booked, "serviceType"));
        assertEquals("周六上午搬家", Json.str(booked, "remarks"));
        // Booking finishes the whole chain of service screens (list, detail and reservation) but
        // not MainActivity.
        assertTrue(reserve.isFinishing() && detail.isFinishing() && services.isFinishing());
        assertFalse(main.isFinishing());
    }

    // ---- referrals ----

    @Test
    public void theReferralPageListsMyReferralsAndShares() {
        RecommendFriendActivity page = StandIn.next(mine(Tenant.start(), R.id.recommend_friend_layout));
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        // The referral page URL carries the user, the house item and isShow=0; the shared link
        // below differs only in isShow=1.
        assertTrue(url, url.contains("userId=10001&houseItemId=1001&isShow=0"));

        click(page, R.id.recommend_friend_btn1);
        RecommendListActivity referrals = StandIn.next(page);
        RecyclerView list = list(referrals);
        // Three referrals come back, and the first one's name and phone are shown partly masked.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("张*明", text(row(list, 0), R.id.name));
        assertEquals("139****5678", text(row(list, 0), R.id.phone));
        assertEquals("已签约", text(row(list, 0), R.id.status));

        // The share button opens a dialog of platforms; choosing WeChat passes the parameters to
        // OnekeyShare, whose last call is recorded.
        click(referrals, R.id.service_btn);
        click(dialog().findViewById(android.R.id.content), R.id.btn_wechat);
        Map<String, Object> shared = OnekeyShare.getLastShareParams();
        assertEquals(Wechat.NAME, shared.get("platform"));
        assertTrue(((String) shared.get("url")).contains("userId=10001&houseItemId=1001&isShow=1"));
        // The shared image is written to a real file whose path goes in the share parameters.
        assertTrue(new File((String) shared.get("imagePath")).isFile());
    }

    // ---- helpers ----

    static JsonObject data() {
        // The "service" section of the server state; tests read it after an action, so it reflects
        // the requests the server has handled by then.
        return StandIn.state().data("service");
    }

    static JsonObject house() {
        // The server's record for the tenant's current house, found by houseId among the houses.
        return Json.find(Json.arr(data(), "houses"), "houseId", HOUSE);
    }

    /** The list of the screen's one list fragment. */
    static RecyclerView list(FragmentActivity activity) {
        // Takes the first fragment of the support FragmentManager, so it only works for screens
        // that hold exactly one fragment with a created view.
        return activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
    }
}
