/*
 * Walks whole rent flows through the real screens. Each test starts from Tenant.start() or from
 * records seeded into StandIn's rent data. It taps through the screens that StandIn.next or
 * StandIn.open hand over after each launch. It then asserts both the text shown and the records
 * the server holds afterwards. The shared steps at the bottom encode the order a user must follow,
 * such as ticking the deposit rules before the pay button enables. Seed helpers write straight
 * into state().data("rent"), so they must run before the screen that loads them is opened.
 */
package com.valmelin.land.tenant;

import static android.os.Looper.getMainLooper;
import static com.valmelin.land.tenant.BrowseJobsTest.openRoomType;
import static com.valmelin.land.tenant.MainActivityTest.dialog;
import static com.valmelin.land.tenant.MainActivityTest.click;
import static com.valmelin.land.tenant.MainActivityTest.idle;
import static com.valmelin.land.tenant.MainActivityTest.mine;
import static com.valmelin.land.tenant.MainActivityTest.text;
import static com.valmelin.land.tenant.MainActivityTest.type;
import static com.valmelin.land.tenant.StandIn.state;
import static com.valmelin.land.tenant.TenancyJobsTest.contractRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;
import com.valmelin.land.tenant.mvp.ui.mine.MyContractActivity;
import com.valmelin.land.tenant.ui.reserve.MakeAppointmentActivity;
import com.valmelin.land.tenant.ui.reserve.MyMakeAppointmentListActivity;
import com.valmelin.land.tenant.ui.reserve.MyReserveListActivity;
import com.valmelin.land.tenant.ui.reserve.ReserveActivity;
import com.valmelin.land.tenant.ui.signing.RentDataActivity;
import com.valmelin.land.tenant.ui.signing.SigningAcitivity;
import com.valmelin.land.tenant.ui.signing.SigningBillDeatilAcitivity;
import com.valmelin.land.tenant.ui.store.RoomDetailsActivity;
import com.valmelin.land.tenant.ui.store.RoomTypeDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import stubserver.Json;
import stubserver.RentHandlers;

/**
 * Viewings, reservations with the deposit, and signing or renewing a lease, from
 * MainActivity through the app's screens against the stand-in server: a store of the Home tab,
 * its room type and the room picker that the room type's buttons open, or the Mine tab.
 */
@RunWith(RobolectricTestRunner.class)
public class RentJobsTest {
    /**
     * Server dates and most date labels use this zero-padded form; the date picker's label uses
     * unpadded yyyy-M-d instead.
     */
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    @Test
    public void bookAViewingForADayAndHalfDayThenSeeItInMyAppointments() {
        RoomTypeDetailsActivity roomType = openRoomType(Tenant.start(), "深圳科技园公寓", "精致单间");
        click(roomType, R.id.ll_makeAnAppointment);
        // StandIn.next hands over the screen that the tap on roomType started.
        MakeAppointmentActivity book = StandIn.next(roomType);
        // The booking form comes prefilled with the signed-in tenant's phone.
        assertEquals(Tenant.PHONE, text(book, R.id.tv_phone));

        click(book.findViewById(R.id.tv_date));
        Dialog picker = dialog();
        // Moving the day wheel one row from its start picks tomorrow; the half-day wheel stays on
        // its first entry, the morning.
        tapRowBelowMiddle(picker.findViewById(R.id.wheelVie1));
        click(picker.findViewById(R.id.right));
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        String picked = DateTimeFormatter.ofPattern("yyyy-M-d").format(tomorrow);
        // Two spaces separate the day from the half day in this label, and the day is unpadded.
        assertEquals(picked + "  上午", text(book, R.id.tv_date));

        type(book, R.id.et_name, "林小明");
        click(book, R.id.btn_submit);
        Dialog card = dialog();
        assertEquals("预约成功", text(card, R.id.tv_title));
        JsonObject booked = only("appointments");
        // The morning half day is stored on the server record as 09:00, with a zero-padded date.
        assertEquals(DAY.format(tomorrow) + " 09:00", Json.str(booked, "seeTime"));
        assertEquals("r1101-0806", Json.str(booked, "houseId"));

        click(card.findViewById(R.id.btn_submit));
        // Confirming the success card closes the form and opens the appointment list.
        assertTrue(book.isFinishing());
        MyMakeAppointmentListActivity mine = StandIn.next(book);
        View row = row(mine, 0);
        // The list turns 09:00 back into the morning label and adds its prefix.
        assertEquals("预约时间：" + DAY.format(tomorrow) + " 上午", text(row, R.id.tv_time));
        assertEquals("深圳科技园公寓", text(row, R.id.tv_title1));
        assertEquals("8层0806室", text(row, R.id.tv_louCeng));
    }

    @Test
    public void myAppointmentsCallTheStoreAndOpenTheRoomType() {
        // Seeded straight into the rent data. Row 0 below is the second seeded appointment, so the
        // list is not in insertion order.
        appointment("r1101-1508", "2030-01-02 14:00");
        appointment("r1101-0806", "2030-01-05 09:00");
        MyMakeAppointmentListActivity mine = StandIn.next(mine(Tenant.start(), R.id.mine_part_3_appoint));

        View free = row(mine, 0);
        assertEquals("预约时间：2030-01-05 上午", text(free, R.id.tv_time));
        // ll_mask stays hidden on row 0 and shows over row 1. Tapping the masked row starts no
        // activity.
        assertEquals(View.GONE, free.findViewById(R.id.ll_mask).getVisibility());
        View let = row(mine, 1);
        assertEquals(View.VISIBLE, let.findViewById(R.id.ll_mask).getVisibility());
        click(let);
        assertNull(shadowOf(mine).getNextStartedActivity());

        // With these granted, the confirm tap below leads straight to an ACTION_CALL intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG,
                Manifest.permission.ADD_VOICEMAIL, Manifest.permission.USE_SIP, Manifest.permission.PROCESS_OUTGOING_CALLS);
        click(free.findViewById(R.id.btn_call_phone));
        Dialog call = dialog();
        // The confirm dialog and the intent carry the same store number.
        assertEquals("确认拨打:0755-86001001", text(call, R.id.tv_right));
        click(call.findViewById(R.id.btn_call_phone));
        // Read from the application's shadow, which is where the call intent is recorded.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:0755-86001001", dial.getDataString());

        click(free);
        Intent roomType = shadowOf(mine).getNextStartedActivity();
        assertEquals(RoomTypeDetailsActivity.class.getName(), roomType.getComponent().getClassName());
        // The extra is the appointment's room type: 1101 for house r1101-0806.
        assertEquals("1101", roomType.getStringExtra("roomTypeId"));
    }

    @Test
    public void reserveARoomReturnUnpaidAndFindTheReservationWaitingForItsDeposit() {
        RoomDetailsActivity picker = picker(Tenant.start(), R.id.ll_Reserve);
        // Row 1 of the picker is room 0807 of building A.
        assertEquals("A栋0807室", text(row(picker, 1), R.id.tv_louceng));
        click(row(picker, 1));
        // open keeps the ActivityController, so the test can pause and resume the reservation
        // screen the way leaving for WeChat and coming back does.
        ActivityController<ReserveActivity> reserving = StandIn.open(picker);
        ReserveActivity reserve = reserving.get();
        assertEquals("定金：500元", text(reserve, R.id.tv_left));
        // A new reservation holds until six days from today.
        assertEquals(DAY.format(LocalDate.now().plusDays(6)), text(reserve, R.id.tv_date));

        type(reserve, R.id.et_name, "林小明");
        click(reserve, R.id.tv_right);
        payWithWeChat();
        assertEquals("正在调起微信支付...", ShadowToast.getTextOfLatestToast());
        // UnifyPayPlugin records launched requests. The first one must target WeChat and carry the
        // server's merOrderId inside payData.
        UnifyPayRequest launched = UnifyPayPlugin.getInstance(reserve).getRequests().get(0);
        assertEquals(UnifyPayRequest.CHANNEL_WEIXIN, launched.payChannel);
        // The reservation exists on the server, still unpaid, before any payment result arrives.
        JsonObject reservation = only("reservations", "userId", "10001");
        assertEquals("unpaid", Json.str(reservation, "state"));
        assertEquals("r1101-0807", Json.str(reservation, "houseId"));
        assertTrue(launched.payData.contains(Json.str(reservation, "merOrderId")));

        // Back from WeChat without paying: the order query says so, once.
        reserving.pause().resume();
        idle();
        reserving.pause().resume();
        idle();
        assertEquals(1, queries());
        Dialog card = dialog();
        assertEquals("支付失败", text(card, R.id.tv_title));
        assertEquals("支付未完成，请重试", text(card, R.id.tv_content));

        click(card.findViewById(R.id.btn_submit));
        // Dismissing the failure card opens the reservation list.
        MyReserveListActivity list = StandIn.next(reserve);
        View row = row(list, 0);
        // An unpaid reservation shows the 20-minute deposit reminder and a pay-now button.
        assertEquals("请在20分钟内支付定金！", text(row, R.id.tv_time));
        assertEquals("立即支付", text(row, R.id.btn_signing));
        assertEquals("8层0807室", text(row, R.id.tv_louCeng));
    }

    @Test
    public void payThePendingDepositFromMyReservationsThenGoToSigning() {
        // Seeded five minutes ago, well inside the 20-minute limit, so paying is still allowed.
        JsonObject pending = reservation("r1102-1602", 5);
        // The controller is kept so paidAndBack can resume the list after payment.
        ActivityController<MyReserveListActivity> listing = StandIn.open(mine(Tenant.start(), R.id.mine_part_3_reserve));
        MyReserveListActivity list = listing.get();
        assertEquals("立即支付", text(row(list, 0), R.id.btn_signing));

        click(row(list, 0).findViewById(R.id.btn_signing));
        payWithWeChat();
        // paidAndBack gets the list's controller and the pending merOrderId. After it, the card
        // and the row reflect a paid reservation.
        StandIn.paidAndBack(listing, Json.str(pending, "merOrderId"));
        Dialog card = dialog();
        assertEquals("预定成功", text(card, R.id.tv_title));
        assertEquals("房间预定成功，请按时签约", text(card, R.id.tv_content));
        // The server record itself turns paid, not only the screen.
        assertEquals("paid", Json.str(pending, "state"));
        View row = row(list, 0);
        assertEquals("立即签约", text(row, R.id.btn_signing));
        // Once paid, the row shows the latest signing date, which is the reservation's endtime.
        assertEquals("最晚签约入住时间： " + Json.str(pending, "endtime"), text(row, R.id.tv_time));

        // The success card is dismissed before the row's signing button is tapped.
        click(card.findViewById(R.id.btn_submit));
        click(row.findViewById(R.id.btn_signing));
        SigningAcitivity signing = StandIn.next(list);
        assertEquals("深圳科技园公寓 一室一厅 A栋1602室", text(signing, R.id.tv_house_name));
        // Signing from a reservation starts today.
        assertEquals(DAY.format(LocalDate.now()), text(signing, R.id.tv_begin_date));
    }

    @Test
    public void signANewLeaseOnlineAndItWaitsForReview() {
        RoomDetailsActivity picker = picker(Tenant.start(), R.id.tv_signing);
        click(row(picker, 0));
        SigningAcitivity signing = StandIn.next(picker);
        assertEquals("深圳科技园公寓 精致单间 A栋0806室", text(signing, R.id.tv_house_name));
        String begin = DAY.format(LocalDate.now());
        assertEquals(begin, text(signing, R.id.tv_begin_date));

        // pick taps label-sheet entries by position. Term entry 1 with payment entry 3 gives a
        // 12-month term paid yearly, as the assertions below show.
        pick(signing, R.id.ll_lease_term, 1);
        pick(signing, R.id.ll_payment_type, 3);
        // The end date is one day short of twelve months: today plus 12 months minus 1 day.
        String term = begin + "至" + DAY.format(LocalDate.now().plusMonths(12).minusDays(1));
        assertEquals("年付租金95折", text(signing, R.id.tv_discount_desc));
        assertEquals(term, text(signing, R.id.tv_contract_term));
        // (2600 x 0.95 rent + 120 property fee + 30 fund) x 12 months + 2600 deposit
        assertEquals("首期款：34040.00元", text(signing, R.id.tv_first_payment));

        click(signing, R.id.tv_next_step);
        SigningBillDeatilAcitivity bill = StandIn.next(signing);
        // The contract total leaves out the deposit. The rent is 2600 x 0.95 = 2470, and 2470 +
        // 150 = 2620 a month. 2620 x 12 = 31440, and 31440 + 2600 gives the 34040 first payment.
        assertEquals("31440.00元", text(bill, R.id.tv_contract_total_price));
        assertEquals("2600.00元", text(bill, R.id.tv_deposit));
        // A new lease has no earlier deposit to carry over, so the original-deposit row stays
        // hidden.
        assertEquals(View.GONE, bill.findViewById(R.id.ll_original_deposit).getVisibility());
        click(bill, R.id.btn);
        RentDataActivity data = StandIn.next(bill);

        click(data, R.id.btn_submit);
        // An empty form fails first on the signer's name.
        assertEquals("签约人姓名不能为空", ShadowToast.getTextOfLatestToast());
        type(data, R.id.et_rent_name, "林小明");
        type(data, R.id.et_rent_id_card, "440305199503121237");
        // This ID is rejected as soon as it is typed, before any submit. It differs from the
        // accepted one only in its last, check, digit.
        assertEquals("入住人身份证号不合规", ShadowToast.getTextOfLatestToast());
        type(data, R.id.et_rent_id_card, "440305199503121236");
        type(data, R.id.et_contact_name, "林建国");
        type(data, R.id.et_contact_phone, "13900139000");
        // Relation entry 0 for the emergency contact.
        pick(data, R.id.ll_yu_ruzhuren_guanxi, 0);
        // The co-tenant's fields are typed within addSubItemLayout, so each lookup stays inside
        // that form.
        View co = data.findViewById(R.id.addSubItemLayout);
        type(co, R.id.et_name, "陈丽");
        // Gender entry 1 comes from the co-tenant's own label sheet.
        pick(co.findViewById(R.id.item_gender), 1);
        type(co, R.id.et_phone_num, "13600136000");
        type(co, R.id.et_card_num, "440306199608201247");
        click(data, R.id.btn_submit);

        Dialog done = dialog();
        assertEquals("提交成功\n待审核通过后请您确认签字", text(done, R.id.tv_content));
        // The new contract is found by house. Its empty oldContractId marks it as a new lease
        // rather than a renewal.
        JsonObject contract = Tenant.record("contracts", "houseId", "r1101-0806");
        assertEquals("", Json.str(contract, "oldContractId"));
        assertEquals(term, Json.str(contract, "startDate") + "至" + Json.str(contract, "endDate"));
        assertEquals("陈丽", Json.str(Json.arr(contract, "cotenants").get(0).getAsJsonObject(), "nickname"));
        click(done.findViewById(R.id.btn_submit));
        MyContractActivity contracts = StandIn.next(data);
        String id = Json.str(contract, "contractId");
        // The new contract is listed as pending review, and its renewal button shows a review
        // notice instead.
        TenancyRulesTest.assertRow(contracts, id, "待审核", "查看合同");
        assertEquals("新签审核中...", text(contractRow(contracts, id), R.id.btn_renewal));
    }

    @Test
    public void renewALeaseWithTheSignerDataFilledIn() {
        // The record object is held before opening, so the test can see the server change it in
        // place after submit.
        JsonObject lease = Tenant.record("contracts", "contractId", "c5002");
        MyContractActivity contracts = TenancyJobsTest.openContracts();
        assertEquals("申请续租", text(contractRow(contracts, "c5002"), R.id.btn_renewal));
        click(contractRow(contracts, "c5002"), R.id.btn_renewal);
        SigningAcitivity signing = StandIn.next(contracts);
        // A renewal starts the day after the current lease ends.
        LocalDate begin = LocalDate.parse(Json.str(lease, "endDate")).plusDays(1);
        assertEquals(DAY.format(begin), text(signing, R.id.tv_begin_date));
        // Payment entry 1 makes the first payment cover three months, as the figure below works
        // out.
        pick(signing, R.id.ll_lease_term, 1);
        pick(signing, R.id.ll_payment_type, 1);
        // (6800 + 150) x 3 months + a month's rent as deposit, less the 13600 deposit carried over
        assertEquals("首期款：14050.00元", text(signing, R.id.tv_first_payment));

        click(signing, R.id.tv_next_step);
        SigningBillDeatilAcitivity bill = StandIn.next(signing);
        assertEquals(View.VISIBLE, bill.findViewById(R.id.ll_original_deposit).getVisibility());
        // Three months cost (6800 + 150) x 3 = 20850. Adding the 6800 deposit gives 27650, and
        // less the 13600 carried over that is 14050. The bill shows the 13600 as refunded.
        assertEquals("退还13600.00元", text(bill, R.id.tv_original_deposit_hint));
        click(bill, R.id.btn);
        RentDataActivity data = StandIn.next(bill);
        assertEquals("林小明", text(data, R.id.et_rent_name));
        // The signer's name is filled from the existing lease and locked against editing.
        assertFalse(data.findViewById(R.id.et_rent_name).isFocusableInTouchMode());
        assertEquals("440305199503121236", text(data, R.id.et_rent_id_card));
        assertEquals("林建国", text(data, R.id.et_contact_name));
        assertEquals("父母", text(data, R.id.tv_yu_ruzhuren_guanxi));
        assertEquals("周一鸣", text(data.findViewById(R.id.addSubItemLayout), R.id.et_name));

        click(data, R.id.btn_submit);
        Dialog done = dialog();
        assertEquals("提交成功\n待审核通过后请您确认签字", text(done, R.id.tv_content));
        JsonObject renewal = Tenant.record("contracts", "oldContractId", "c5002");
        assertEquals(DAY.format(begin), Json.str(renewal, "startDate"));
        // Both the renewal and the old lease get renewApplyStatus 1; with the 0 default, a missing
        // field fails.
        assertEquals(1, (int) Json.num(renewal, "renewApplyStatus", 0));
        assertEquals(1, (int) Json.num(lease, "renewApplyStatus", 0));
        // The renewal fetches the contact data once and makes no identity-and-name check request.
        assertEquals(1, requests("/v2/compact/chengzu/get_link_man"));
        assertEquals(0, requests("/v2/contract/bestsign/checkIdentityAndName"));
    }

    // ---- steps ----

    /** The deposit rules ticked, then WeChat picked in the pay sheet and paid. */
    static void payWithWeChat() {
        Dialog rules = dialog();
        // The pay button starts disabled; tapping the rules row enables it.
        assertFalse(rules.findViewById(R.id.btn_pay).isEnabled());
        click(rules.findViewById(R.id.ll_rule_layout));
        click(rules.findViewById(R.id.btn_pay));
        // Once the rules dialog gives way, the pay sheet is the newest dialog.
        Dialog pay = dialog();
        click(pay.findViewById(R.id.item_rl_weixin));
        click(pay.findViewById(R.id.btn_submit));
    }

    /** Picks an entry of the label sheet that this view opens. */
    static void pick(View opener, int position) {
        click(opener);
        GridView grid = dialog().findViewById(R.id.tt_label_grid);
        // Passes a null view and the position as id, calling the grid's item listener as a tapped
        // cell would.
        grid.performItemClick(null, position, position);
        idle();
    }

    static void pick(Activity activity, int id, int position) {
        pick(activity.findViewById(id), position);
    }

    /** A tap on the wheel row just below the middle one; the wheel scrolls there and settles. */
    static void tapRowBelowMiddle(WheelView wheel) {
        // With rows a seventh of the height each, half the height plus a seventh lands in the row
        // just below the centre one.
        float y = wheel.getHeight() / 2f + wheel.getHeight() / 7f;
        long t = SystemClock.uptimeMillis();
        // DOWN and UP at the same point, 50 ms apart, read as a tap, not a drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, wheel.getWidth() / 2f, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, wheel.getWidth() / 2f, y, 0));
        // Advancing the clock a second lets the scroll settle and the selection callback run.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    // ---- helpers ----

    /** From the Home tab, the store 深圳科技园公寓, its room type 精致单间 and this button of it: the room picker. */
    static RoomDetailsActivity picker(MainActivity main, int button) {
        RoomTypeDetailsActivity roomType = openRoomType(main, "深圳科技园公寓", "精致单间");
        click(roomType, button);
        return StandIn.next(roomType);
    }

    /** A viewing the tenant booked earlier. */
    static void appointment(String houseId, String seeTime) {
        JsonObject a = new JsonObject();
        a.addProperty("id", state().nextId());
        a.addProperty("userId", "10001");
        a.addProperty("name", "林小明");
        a.addProperty("phone", Tenant.PHONE);
        a.addProperty("houseId", houseId);
        // The room type id comes from the room record in the server state, so it matches what the
        // screens look up.
        a.addProperty("roomTypeId", Json.str(RentHandlers.room(state(), houseId), "roomTypeId"));
        a.addProperty("seeTime", seeTime);
        // Appended straight into the rent data; only screens loaded afterwards see it.
        Json.arr(state().data("rent"), "appointments").add(a);
    }

    /** An unpaid reservation the tenant made this many minutes ago. */
    static JsonObject reservation(String houseId, int minutesAgo) {
        JsonObject r = new JsonObject();
        // Reservation ids are the state's next id with an RS prefix.
        r.addProperty("id", "RS" + state().nextId());
        r.addProperty("userId", "10001");
        r.addProperty("houseId", houseId);
        r.addProperty("zukeName", "林小明");
        r.addProperty("zukePhone", Tenant.PHONE);
        // Holds until six days from now, the same span that ReserveActivity shows for a new
        // reservation.
        r.addProperty("endtime", DAY.format(LocalDate.now().plusDays(6)));
        r.addProperty("state", "unpaid");
        // createdAt is in epoch milliseconds, back-dated by minutesAgo x 60000; 19 minutes, for
        // example, is 1,140,000 ms earlier.
        r.addProperty("createdAt", System.currentTimeMillis() - minutesAgo * 60_000L);
        Json.arr(state().data("rent"), "reservations").add(r);
        return r;
    }

    /** The one record of a list in the rent data (whose field has this value). */
    static JsonObject only(String list, String... fieldAndValue) {
        JsonObject found = null;
        for (JsonObject o : Json.objects(Json.arr(state().data("rent"), list))) {
            // With no field given, every record matches; otherwise records whose field has another
            // value are skipped.
            if (fieldAndValue.length > 0 && !Json.str(o, fieldAndValue[0]).equals(fieldAndValue[1])) continue;
            // A second match fails the test; no match returns null.
            assertNull("more than one", found);
            found = o;
        }
        return found;
    }

    static int requests(String path) {
        // Counts the logged server requests whose path is exactly this one.
        return (int) StandIn.server().requests().stream().filter(r -> r.path().equals(path)).count();
    }

    static int queries() {
        return requests("/v2/costpay/chinaums/bill_query");
    }

    /** The row at this position of the screen's list. */
    static View row(Activity screen, int position) {
        // The room picker's list has the id recyclerView; the other screens passed here use
        // tt_list_recycler.
        return BrowseSupport.row(screen.findViewById(screen instanceof RoomDetailsActivity ? R.id.recyclerView : R.id.tt_list_recycler), position);
    }
}
