/*
 * Pins the rules under the rent flows: each test sets up server state, drives one screen and reads
 * toasts, rows or the server's request log. The deposit limit uses back-dated reservations from
 * RentJobsTest.reservation. The countdown advances the main looper's clock with idleFor. The pay
 * sheet is built directly from hand-made PayInfo objects. WeChat's answer is simulated by
 * launching WXPayEntryActivity with an intent from fromWeChat, while an EventBus listener collects
 * the result codes.
 */
package com.valmelin.land.tenant;

import static android.os.Looper.getMainLooper;
import static com.valmelin.land.tenant.MainActivityTest.click;
import static com.valmelin.land.tenant.MainActivityTest.idle;
import static com.valmelin.land.tenant.MainActivityTest.mine;
import static com.valmelin.land.tenant.MainActivityTest.text;
import static com.valmelin.land.tenant.MainActivityTest.type;
import static com.valmelin.land.tenant.RentJobsTest.picker;
import static com.valmelin.land.tenant.RentJobsTest.requests;
import static com.valmelin.land.tenant.RentJobsTest.reservation;
import static com.valmelin.land.tenant.RentJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.valmelin.land.tenant.mvp.ui.mine.MyContractActivity;
import com.valmelin.land.tenant.pay.PayDailog;
import com.valmelin.land.tenant.pay.constans.PayConstants;
import com.valmelin.land.tenant.pay.constans.PayMode;
import com.valmelin.land.tenant.pay.constans.PayPageType;
import com.valmelin.land.tenant.pay.model.BusPayResult;
import com.valmelin.land.tenant.pay.model.PayInfo;
import com.valmelin.land.tenant.ui.reserve.MyReserveListActivity;
import com.valmelin.land.tenant.ui.reserve.ReserveActivity;
import com.valmelin.land.tenant.ui.store.RoomDetailsActivity;
import com.valmelin.land.tenant.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The rules the rent jobs rest on: the 20-minute deposit limit, the contract countdown, the pay
 * sheet's checks of the pay info, the room-number search, and WeChat's answer to a payment.
 */
@RunWith(RobolectricTestRunner.class)
public class RentRulesTest {

    @Test
    public void anUnpaidDepositHoldsTheRoomForTwentyMinutesAndBlocksOtherReservations() {
        // The 19-minute reservation still holds its room and the 21-minute one has lapsed. Only
        // the first blocks a new reservation, and only it is listed.
        JsonObject pending = reservation("r1102-1602", 19);
        reservation("r1201-0301", 21);
        MainActivity main = Tenant.start();
        RoomDetailsActivity picker = picker(main, R.id.ll_Reserve);
        click(row(picker, 0));
        ReserveActivity other = StandIn.next(picker);
        type(other, R.id.et_name, "林小明");
        click(other, R.id.tv_right);
        RentJobsTest.payWithWeChat();
        // The block is reported when the pay sheet is submitted.
        assertEquals("您当前已预定一套房源尚未支付，支付完成后可预定其他房源，或20分钟后再预定其他房源", ShadowToast.getTextOfLatestToast());

        MyReserveListActivity list = StandIn.next(mine(main, R.id.mine_part_3_reserve));
        RecyclerView rows = list.findViewById(R.id.tt_list_recycler);
        // The lapsed reservation is not listed, so there is one row.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("16层1602室", text(row(list, 0), R.id.tv_louCeng));
        assertEquals("请在20分钟内支付定金！", text(row(list, 0), R.id.tv_time));

        // The record object is the one in the server state, so back-dating it past 20 minutes
        // takes effect without reseeding.
        pending.addProperty("createdAt", System.currentTimeMillis() - 21 * 60_000L);
        click(row(list, 0).findViewById(R.id.btn_signing));
        RentJobsTest.payWithWeChat();
        assertEquals("已超过20分钟支付时限，请重新预定", ShadowToast.getTextOfLatestToast());
        // No pay request reached UnifyPayPlugin, so the time check runs before any payment is
        // launched.
        assertTrue(UnifyPayPlugin.getInstance(list).getRequests().isEmpty());
    }

    @Test
    public void theContractHeaderCountsDownAndReloadsTheListAtZero() {
        MyContractActivity contracts = TenancyJobsTest.openContracts();
        // c5003 waits 30 minutes for the tenant's signature, counted from when the server's data was loaded.
        assertEquals("30分钟内未在线签字确认将自动取消合同", text(contracts, R.id.tv_count_down));
        String shown = text(contracts, R.id.contract_head_time);
        // Allows a few seconds between load and read: 30:00 or 29:5x.
        assertTrue(shown, shown.matches("30:00|29:5\\d"));
        // Seconds left after one more tick: 29:58, for example, gives 60 x 29 + 58 - 1 = 1797,
        // shown as 29:57.
        int left = 60 * Integer.parseInt(shown.substring(0, 2)) + Integer.parseInt(shown.substring(3)) - 1;
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(String.format("%02d:%02d", left / 60, left % 60), text(contracts, R.id.contract_head_time));

        // The half hour passes on the server too: c5003 is cancelled, c5004 waits for its first payment.
        Tenant.record("contracts", "contractId", "c5003").addProperty("deadline", System.currentTimeMillis());
        int loads = requests("/v2/compact/chengzu/appContractList");
        // Thirty-one minutes passes the 30-minute countdown, so the header reaches zero and the
        // list is requested exactly once more.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(31));
        assertEquals(loads + 1, requests("/v2/compact/chengzu/appContractList"));
        assertEquals("合同确认无误，请尽快支付", text(contracts, R.id.tv_count_down));
        // After the reload the timer stays at 00:00 instead of restarting.
        assertEquals("00:00", text(contracts, R.id.contract_head_time));
    }

    @Test
    public void thePaySheetChecksThePayInfoBeforeAskingForAnOrder() {
        MainActivity main = Tenant.start();
        // Each row holds pay page type, house id, time, user id and tenant name, then the expected
        // toast; an empty type becomes null.
        String[][] cases = {
                {"RESERVE", "", "2030-01-01", "10001", "林小明", "缺少房间信息"},
                {"RESERVE", "r1101-0806", "", "10001", "林小明", "支付时间错误"},
                {"RESERVE", "r1101-0806", "2030-01-01", "", "林小明", "缺少用户id"},
                {"RESERVE", "r1101-0806", "2030-01-01", "10001", "", "缺少姓名"},
                {"CONTRACT", "", "", "", "", "缺少支付信息:01"},
                {"ORDER", "", "", "", "", "缺少支付信息:02"},
                {"LATEFEE", "", "", "", "", "缺少支付信息:03"},
                {"", "", "", "", "", "未知错误"},
        };
        for (String[] c : cases) {
            PayInfo info = new PayInfo();
            info.setPayPageType(c[0].isEmpty() ? null : PayPageType.valueOf(c[0]));
            info.setHouseId(c[1]);
            info.setTime(c[2]);
            info.setUserId(c[3]);
            info.setZukeName(c[4]);
            // Each case gets a fresh sheet, so no state carries over between cases.
            PayDailog sheet = new PayDailog(main);
            sheet.addPayInfo(info);
            sheet.show();
            click(sheet.findViewById(R.id.btn_submit));
            assertEquals(c[0], c[5], ShadowToast.getTextOfLatestToast());
            sheet.dismiss(false);
        }
        // No case reached the server: no request path contains house_reserve_acp or pay.
        assertEquals(0, StandIn.server().requests().stream().filter(r -> r.path().contains("house_reserve_acp")
                || r.path().contains("pay")).count());
    }

    @Test
    public void theRoomPickerSearchesRoomNumbersAndTheSearchButtonShowsAllAgain() {
        RoomDetailsActivity picker = picker(Tenant.start(), R.id.ll_Reserve);
        RecyclerView rows = picker.findViewById(R.id.recyclerView);
        EditText search = picker.findViewById(R.id.et_search);
        assertEquals(2, rows.getAdapter().getItemCount());

        search.setText("07");
        // The IME search action runs the filter; "07" matches only room 0807 of the two.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("A栋0807室", text(row(picker, 0), R.id.tv_louceng));
        // "12" matches neither room, leaving the list empty.
        search.setText("12");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals(0, rows.getAdapter().getItemCount());

        // The search button clears the field and restores the full list.
        click(picker.findViewById(R.id.tv_search));
        assertEquals("", search.getText().toString());
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    @Test
    public void weChatsAnswerToAPaymentIsPassedOnAndItsScreenCloses() {
        Tenant.start();
        List<Integer> codes = new ArrayList<>();
        // EventBus delivers each BusPayResult posted with PAY_RESULT_TAG to this subscriber.
        Object listener = new Object() {
            @Subscriber(tag = PayConstants.PAY_RESULT_TAG)
            public void onPayResult(BusPayResult result) {
                codes.add(result.getCode());
            }
        };
        EventBus.getDefault().register(listener);
        // WeChat's OK, cancel and error codes arrive as 0, 1 and 2, in turn, and each callback
        // screen finishes itself.
        for (int errCode : new int[]{BaseResp.ErrCode.ERR_OK, BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_COMM}) {
            WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(errCode)).setup().get();
            idle();
            assertTrue(entry.isFinishing());
        }
        assertEquals(List.of(0, 1, 2), codes);

        // in native pay mode the answer comes back to the same screen
        PayMode mode = PayConstants.PAY_MODE;
        PayConstants.PAY_MODE = PayMode.NATIVE_WXPAY;
        // PAY_MODE is static, so it is restored in finally to keep later tests on the default
        // mode.
        try {
            WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(BaseResp.ErrCode.ERR_OK)).setup().get();
            idle();
            assertTrue(entry.isFinishing());
        } finally {
            PayConstants.PAY_MODE = mode;
        }
        // The native-mode answer is posted on the bus as well, appending a 0.
        assertEquals(List.of(0, 1, 2, 0), codes);
    }

    // ---- helpers ----

    /** The intent WeChat starts the pay callback screen with, answering a payment with errCode. */
    static Intent fromWeChat(int errCode) {
        // The PayResp is written into the extras with toBundle.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "P1";
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=stand-in";
        int sdkVersion = 0x27000D00;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class);
        intent.putExtras(extras);
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_content", content);
        intent.putExtra("_mmessage_sdkVersion", sdkVersion);
        intent.putExtra("_mmessage_appPackage", "com.tencent.mm");
        intent.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
        return intent;
    }
}
