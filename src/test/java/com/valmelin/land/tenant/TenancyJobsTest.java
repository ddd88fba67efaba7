/*
 * Drives the tenancy screens reached from the Mine tab (bills, room switching, contracts,
 * roommates and invoices) for the logged-in tenant, asserting on the shown views and on the server
 * records behind them. Most tests first call agreedToPush, so the bill and contract entries open
 * their screens directly, and then build the started screen with open or StandIn.next. Payment
 * tests keep the ActivityController so that StandIn.paidAndBack can pay the order on the server
 * and pause and resume that screen before the success dialog is checked. The helpers at the end
 * find bill and contract rows by id through the adapters' data instead of by position.
 */
package com.valmelin.land.tenant;

import static com.valmelin.land.tenant.BrowseSupport.laidOut;
import static com.valmelin.land.tenant.MainActivityTest.click;
import static com.valmelin.land.tenant.MainActivityTest.dialog;
import static com.valmelin.land.tenant.MainActivityTest.mine;
import static com.valmelin.land.tenant.MainActivityTest.text;
import static com.valmelin.land.tenant.StandIn.open;
import static com.valmelin.land.tenant.Tenant.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.sytarix.baselib.entity.hf.MyBillBean;
import com.sytarix.baselib.entity.hf.MyContractBean;
import com.valmelin.land.tenant.common.WebViewActivity;
import com.valmelin.land.tenant.dialog.ResultDialog;
import com.valmelin.land.tenant.mvp.ui.mine.MyBillActivity;
import com.valmelin.land.tenant.mvp.ui.mine.MyBillFragment;
import com.valmelin.land.tenant.mvp.ui.mine.MyBillHistoryFragment;
import com.valmelin.land.tenant.mvp.ui.mine.MyContractActivity;
import com.valmelin.land.tenant.mvp.ui.mine.MyContractDetailActivity;
import com.valmelin.land.tenant.mvp.ui.mine.MyRoomMateActivity;
import com.valmelin.land.tenant.mvp.ui.mine.MyTicketingActivity;
import com.valmelin.land.tenant.mvp.ui.mine.SelectTicketingTypeActivity;
import com.valmelin.land.tenant.pay.PayDailog;
import com.valmelin.land.tenant.ui.other.FileDisplayX5Activity;
import com.valmelin.land.tenant.widget.PopBillDi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.Json;

/** The tenancy jobs, each from the Mine tab of MainActivity, logged in as the tenant. */
@RunWith(RobolectricTestRunner.class)
public class TenancyJobsTest {

    /**
     * This test skips agreedToPush, so the first click on Bill asks for consent before anything
     * opens.
     */
    @Test
    public void agreeingToHaveBillsPushedSavesTheConsentAndOpensTheBills() {
        MainActivity main = startOnMine();

        click(main.findViewById(R.id.mine_part_1_bill));
        Dialog consent = dialog();
        assertEquals("是否允许我们将您的账单推送至您的账号中?\n允许后可以在线支付房租哦", text(consent, R.id.dialog_message));
        click(consent.getWindow().getDecorView(), R.id.dialog_btn_yes);

        // Saying yes stores isAgreePushBalance "1" on the user's server notice record, and only
        // then is MyBillActivity started.
        assertEquals("1", Json.str(record("notices", "userId", "10001"), "isAgreePushBalance"));
        Activity bills = open(main).get();
        assertEquals(MyBillActivity.class, bills.getClass());
        // The bill screen receives the store phone as the "mendianPhone" extra.
        assertEquals("0755-86001001", bills.getIntent().getStringExtra("mendianPhone"));
        click(main.findViewById(R.id.mine_part_1_bill));
        // ShadowDialog keeps every dialog shown in the test, so exactly one AlertDialog means the
        // second click did not ask again and went straight to the bills.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog).count());
        assertEquals(MyBillActivity.class, open(main).get().getClass());
    }

    @Test
    public void payingBillsWithADeductionMarksThemPaidAndTheListReloads() {
        // The controller is kept because paidAndBack needs it to pause and resume the bill screen.
        ActivityController<MyBillActivity> controller = openBills();
        MyBillActivity bills = controller.get();
        View pending = pending(bills);

        // Selecting bill b7101 alone gives a total of 2806.50.
        click(billRow(pending, "b7101"), R.id.rl_item_bill_select);
        assertEquals("合计：2806.50元", text(bills.findViewById(R.id.bottom_layout), R.id.bill_sum));
        click(bills.findViewById(R.id.pay_now));
        PopBillDi deductions = (PopBillDi) dialog();
        // Only the two deductible items are rows: hidden rows would still push the pay button down.
        assertEquals(2, laidOut((RecyclerView) deductions.findViewById(R.id.pop_bill_recycler)).getChildCount());
        // Selecting item t7106 in the dialog changes the total from 2806.50 to 5226.50, a
        // difference of 2420.00.
        click(childRow(deductions.getWindow().getDecorView(), "t7106"), R.id.rl_item_bill_child_select);
        assertEquals("合计：5226.50元", text(deductions, R.id.pop_bill_total));
        click(deductions.getWindow().getDecorView(), R.id.pop_bill_pay);
        PayDailog pay = (PayDailog) dialog();
        // Submitting the pay dialog makes the server create an order, whose orderId is then stored
        // on item t7101.
        click(pay.getWindow().getDecorView(), R.id.btn_submit);

        JsonObject order = StandIn.server().orders().order(Json.str(item("t7101"), "orderId"));
        assertEquals("5226.50", Json.str(order, "amount"));
        // The order's ref joins the six item ids it pays, from t7101 to t7106.
        assertEquals("t7101,t7102,t7103,t7104,t7105,t7106", Json.str(order, "ref"));
        StandIn.paidAndBack(controller, Json.str(order, "merOrderId"));

        // After the payment the screen shows a ResultDialog with the success title and closes the
        // pay dialog, and the server marks t7106 paid.
        assertEquals("支付成功", text(dialog(), R.id.tv_title));
        assertTrue(dialog() instanceof ResultDialog);
        assertFalse(pay.isShowing());
        assertEquals("true", Json.str(item("t7106"), "paid"));
        // The pending list reloads, and only b7103 is left in it.
        assertEquals(List.of("b7103"), billIds(pending));
    }

    @Test
    public void theHistoryTabShowsThePaidBillsWithTheirDeductions() {
        MyBillActivity bills = openBills().get();

        click(bills.findViewById(R.id.bill_check_2));
        // Each bill tab is a fragment tagged with its class name, which is how the history
        // fragment is found here and the pending one in pending().
        View history = bills.getSupportFragmentManager().findFragmentByTag(MyBillHistoryFragment.class.getName()).getView();

        // History holds only the paid bill b7100.
        assertEquals(List.of("b7100"), billIds(history));
        View row = BrowseSupport.row(history.findViewById(R.id.recyclerView), 0);
        assertEquals("2520.00元", text(row, R.id.item_bill_money));
        // Clicking a bill expands its items, and laidOut lays them out so rowWith can find the
        // deduction row by its text.
        click(row, R.id.item_bill_layout);
        laidOut(history);
        View deduction = rowWith(history, "优惠券抵扣", R.id.item_bill_di);
        assertEquals("[已抵扣]", text(deduction, R.id.item_bill_di));
        assertEquals("-200.00元", text(deduction, R.id.item_bill_child_2));
        // The history tab hides the bottom bar with the total and the pay button.
        assertEquals(View.GONE, bills.findViewById(R.id.bottom_layout).getVisibility());
    }

    @Test
    public void switchingTheRoomReloadsTheBillsForTheChosenRoom() {
        agreedToPush();
        MainActivity main = startOnMine();
        assertEquals(View.VISIBLE, main.findViewById(R.id.mine_part_head_switch).getVisibility());
        click(main.findViewById(R.id.mine_part_1_bill));
        // agreedToPush already ran, so the Bill click starts MyBillActivity directly.
        MyBillActivity bills = StandIn.next(main);
        assertEquals("精致单间-8层0808室", text(bills.findViewById(R.id.content_layout), R.id.bill_house_name));

        click(bills.findViewById(R.id.title_right));
        // The room switch shows a PopupWindow, not a dialog, so it is fetched from the application
        // shadow.
        PopupWindow rooms = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = rooms.getContentView().findViewById(R.id.recyclerView);
        // The room list gets its adapter only after the rooms are loaded, so the test waits for it
        // and then lays it out before reading children.
        StandIn.waitFor(() -> list.getAdapter() != null);
        laidOut(list);
        assertEquals("门店：深圳蛇口海景公寓", text(list.getChildAt(1), R.id.select_room_text_1));
        // Picking the second room closes the popup, and the store and house shown switch to that
        // room.
        click(list.getChildAt(1));

        assertFalse(rooms.isShowing());
        assertEquals("深圳蛇口海景公寓", text(bills.findViewById(R.id.textWithUnderLine), R.id.tv_under_line_text));
        assertEquals("两室一厅-15层1502室", text(bills.findViewById(R.id.content_layout), R.id.bill_house_name));
        // The pending bills reload for the chosen room, and the bill request carries that room's
        // contract c5002.
        assertEquals(List.of("b7201"), billIds(pending(bills)));
        assertEquals("c5002", StandIn.server().lastRequest("/v2/compact/chengzu/appBalanceList").str("contractId"));
    }

    @Test
    public void contractsOpenAsThePdfFromTheServerOrAsPaperDetails() throws Exception {
        // Downloading the contract file needs storage permission, which is granted first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MyContractActivity contracts = openContracts();
        click(contractRow(contracts, "c5001"), R.id.item_contract_btn);
        FileDisplayX5Activity pdf = StandIn.next(contracts);
        // The download is expected under the screen's cache directory, named after the contract
        // id.
        File file = new File(pdf.getCacheDir(), "download/contract-c5001.pdf");
        // Shown by the file view, or by the PDF view it falls back to (Robolectric has no PDF engine).
        StandIn.waitFor(() -> pdf.findViewById(R.id.superFileView).getVisibility() == View.VISIBLE
                || pdf.findViewById(R.id.pdfview).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, pdf.findViewById(R.id.tv_hint).getVisibility());
        assertEquals("电子合同", text(pdf, R.id.tt_title_text));
        // The downloaded bytes must equal the test resource that the server serves for c5001.
        try (InputStream served = getClass().getClassLoader().getResourceAsStream("files/contract-c5001.pdf")) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(file.toPath()));
        }

        // Contract c5002 has no file, so its button opens the detail screen; rightText reads each
        // setting row's right-hand text.
        click(contractRow(contracts, "c5002"), R.id.item_contract_btn);
        MyContractDetailActivity details = StandIn.next(contracts);
        assertEquals("林小明", rightText(details, R.id.tenant_info_1));
        assertEquals("15层1502室", rightText(details, R.id.house_info_2));
        assertEquals("HT20230901-5002", rightText(details, R.id.contract_info_2));
        assertEquals("6800.00", rightText(details, R.id.contract_info_3));
    }

    @Test
    public void aSigningCodeFromTheSmsOpensTheSigningPage() {
        MyContractActivity contracts = openContracts();

        click(contractRow(contracts, "c5003"), R.id.item_contract_btn);
        // Contract c5003 first asks for the code the server sent by SMS, and a correct code opens
        // WebViewActivity on its signing page.
        Dialog code = dialog();
        ((EditText) code.findViewById(R.id.et)).setText(sentCode());
        click(code.findViewById(R.id.btn_submit));

        WebViewActivity page = StandIn.next(contracts);
        assertEquals("在线签约", text(page, R.id.tt_title_text));
        assertEquals(StandIn.server().url("/page/sign-c5003.html"), page.getIntent().getStringExtra("url"));
    }

    @Test
    public void payingTheFirstPaymentLeavesTheContractWaitingForTheMoveIn() {
        // The controller of the contract screen is kept so paidAndBack can resume it after the
        // payment.
        ActivityController<MyContractActivity> controller = open(startWithContractsAgreed());
        MyContractActivity contracts = controller.get();

        click(contractRow(contracts, "c5004"), R.id.item_contract_btn);
        // Confirming the dialog creates a server order for the first payment of contract c5004,
        // amounting to 7800.00.
        click(dialog().findViewById(R.id.btn_submit));
        JsonObject contract = record("contracts", "contractId", "c5004");
        assertEquals("7800.00", Json.str(StandIn.server().orders().order(Json.str(contract, "orderId")), "amount"));
        StandIn.paidAndBack(controller, Json.str(contract, "orderId"));

        assertEquals("支付成功", text(dialog(), R.id.tv_title));
        // After payment the server moves the contract to state "4", and the reloaded row shows the
        // waiting-for-move-in status.
        assertEquals("4", Json.str(contract, "state"));
        assertEquals("待入住", text(contractRow(contracts, "c5004"), R.id.item_contract_head_status));
    }

    @Test
    public void theRoommatesOfTheCurrentRoomAreListed() {
        MyRoomMateActivity roommates = StandIn.next(mine(start(), R.id.mine_part_1_roommate));

        RecyclerView list = roommates.findViewById(R.id.recyclerView);
        laidOut(list);
        // The current room has one roommate, whose ID number is shown masked.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("陈丽", rightText(list.getChildAt(0), R.id.roommate_info_1));
        assertEquals("440************247", rightText(list.getChildAt(0), R.id.roommate_info_4));
        assertEquals("深圳科技园公寓", text(roommates.findViewById(R.id.roommate_detail_title), R.id.tv_under_line_text));
    }

    @Test
    public void invoiceDetailsAreShownAndKeptByTheServer() {
        SelectTicketingTypeActivity types = StandIn.next(mine(start(), R.id.mine_part_1_ticketing));
        click(types.findViewById(R.id.ticketing_type_1));
        MyTicketingActivity invoice = StandIn.next(types);
        // The invoice form opens with the personal title prefilled and the person option visible.
        assertEquals("林小明", ((EditText) invoice.findViewById(R.id.ticketing_input_1)).getText().toString());
        assertEquals(View.VISIBLE, invoice.findViewById(R.id.ticketing_person_select).getVisibility());

        // Switching to an enterprise title and saving stores titleType "1" with the name and tax
        // number on the server's invoice record for the current house.
        click(invoice.findViewById(R.id.ticketing_enterprise));
        ((EditText) invoice.findViewById(R.id.ticketing_input_1)).setText("深圳市林氏科技有限公司");
        ((EditText) invoice.findViewById(R.id.ticketing_input_2)).setText("91440300MA5F000001");
        click(invoice.findViewById(R.id.ticketing_save));

        assertEquals("保存成功", text(dialog(), R.id.dialog_message));
        JsonObject kept = record("invoices", "houseId", "r1101-0808");
        assertEquals("1", Json.str(kept, "titleType"));
        assertEquals("深圳市林氏科技有限公司", Json.str(kept, "titleName"));
        assertEquals("91440300MA5F000001", Json.str(kept, "taxNumber"));
    }

    /** Mine -> Bill, the tenant having agreed to have bills pushed. */
    static ActivityController<MyBillActivity> openBills() {
        // Agreeing to the push first lets the Bill click start MyBillActivity without the consent
        // dialog.
        agreedToPush();
        return open(mine(start(), R.id.mine_part_1_bill));
    }

    /** Mine -> Contract, the tenant having agreed to have contracts pushed; returns the Mine screen. */
    static MainActivity startWithContractsAgreed() {
        agreedToPush();
        // Clicks the Contract entry and returns MainActivity, which the caller passes to open or
        // StandIn.next to build the contract screen.
        return mine(start(), R.id.mine_part_1_contract);
    }

    static MyContractActivity openContracts() {
        return StandIn.next(startWithContractsAgreed());
    }

    static RecyclerView contractList(MyContractActivity contracts) {
        return contracts.findViewById(R.id.tt_list_recycler);
    }

    static List<String> contractIds(MyContractActivity contracts) {
        // The adapter's data is in row order, so the index of an id here is also the row position.
        List<?> data = ((BaseQuickAdapter<?, ?>) contractList(contracts).getAdapter()).getData();
        return data.stream().map(o -> ((MyContractBean.ListBean) o).getContractId()).collect(Collectors.toList());
    }

    static View contractRow(MyContractActivity contracts, String contractId) {
        // An id that is not in the data gives index -1, which is passed on to BrowseSupport.row.
        return BrowseSupport.row(contractList(contracts), contractIds(contracts).indexOf(contractId));
    }

    static String rightText(Activity screen, int id) {
        // Uses the window's decor view so activity screens and plain views share one lookup.
        return rightText(screen.getWindow().getDecorView(), id);
    }

    static String rightText(View root, int id) {
        // Each info line is a setting row whose value is in its tv_setting_right child.
        return text(root.findViewById(id), R.id.tv_setting_right);
    }

    static View pending(MyBillActivity bills) {
        // The pending bills are the MyBillFragment, found by its class-name tag.
        return bills.getSupportFragmentManager().findFragmentByTag(MyBillFragment.class.getName()).getView();
    }

    static View billRow(View list, String billId) {
        // Finds the bill layout whose item is the ListBeanX with this id.
        return row(list, R.id.item_bill_layout, o -> billId.equals(((MyBillBean.ListBeanX) o).getId()));
    }

    static View childRow(View list, String tbsId) {
        // Finds an item's select view by the tbsId of its ListBean.
        return row(list, R.id.item_bill_child_select, o -> tbsId.equals(((MyBillBean.ListBeanX.ListBean) o).getTbsId()));
    }

    static List<String> billIds(View fragment) {
        // Returns the bill ids in adapter order, which is the order the list shows them.
        RecyclerView list = fragment.findViewById(R.id.recyclerView);
        List<?> data = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        return data.stream().map(o -> ((MyBillBean.ListBeanX) o).getId()).collect(Collectors.toList());
    }
}
