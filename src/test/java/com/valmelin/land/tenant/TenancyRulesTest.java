package com.valmelin.land.tenant;

import static com.valmelin.land.tenant.MainActivityTest.click;
import static com.valmelin.land.tenant.MainActivityTest.dialog;
import static com.valmelin.land.tenant.MainActivityTest.text;
import static com.valmelin.land.tenant.Tenant.*;
import static com.valmelin.land.tenant.TenancyJobsTest.billRow;
import static com.valmelin.land.tenant.TenancyJobsTest.childRow;
import static com.valmelin.land.tenant.TenancyJobsTest.contractRow;
import static com.valmelin.land.tenant.TenancyJobsTest.openBills;
import static com.valmelin.land.tenant.TenancyJobsTest.openContracts;
import static com.valmelin.land.tenant.TenancyJobsTest.pending;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.valmelin.land.tenant.common.WebViewActivity;
import com.valmelin.land.tenant.dialog.SigningTipDialog;
import com.valmelin.land.tenant.dialog.TipCallPhoneDialog;
import com.valmelin.land.tenant.mvp.ui.mine.MyBillActivity;
import com.valmelin.land.tenant.mvp.ui.mine.MyContractActivity;
import com.valmelin.land.tenant.mvp.ui.mine.MyContractDetailActivity;
import com.valmelin.land.tenant.pay.PayDailog;
import com.valmelin.land.tenant.widget.PopBillDi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.Json;
import stubserver.StubRequest;

/** The rules the tenancy jobs rest on: bill selection and deductions, the late fee, the contract states. */
@RunWith(RobolectricTestRunner.class)
public class TenancyRulesTest {

    /**
     * Selecting only bill b7101 opens the PopBillDi deduction popup. Item t7101 gets no row there,
     * while deduction t7106 does get a visible row.
     */
    @Test
    public void aDeductionLeftOutMustBeTickedAndATotalNotAboveZeroGoesToTheHousekeeper() {
        MyBillActivity bills = openBills().get();
        click(billRow(pending(bills), "b7101"), R.id.rl_item_bill_select);
        click(bills.findViewById(R.id.pay_now));
        View popup = dialog().getWindow().getDecorView();
        assertTrue(dialog() instanceof PopBillDi);
        assertNull(childRow(popup, "t7101"));
        assertEquals(View.VISIBLE, childRow(popup, "t7106").findViewById(R.id.rootview).getVisibility());

        // Paying before any deduction is ticked shows the toast asking for one and sends nothing.
        click(popup, R.id.pop_bill_pay);
        assertEquals("请选择抵扣账单", ShadowToast.getTextOfLatestToast());
        // Ticking t7107 drives the total to -2393.50. Because it is not above zero, the pay step
        // opens the housekeeper call dialog instead of paying. The final null check confirms that
        // payBill was never requested.
        click(childRow(popup, "t7107"), R.id.rl_item_bill_child_select);
        assertEquals("合计：-2393.50元", text(popup, R.id.pop_bill_total));
        click(popup, R.id.pop_bill_pay);

        View call = dialog().getWindow().getDecorView();
        assertTrue(dialog() instanceof TipCallPhoneDialog);
        assertEquals("账单总额需大于0元，若您仍需抵扣，请联系管家处理", text(call, R.id.tv_right));
        assertEquals("一键拨打管家电话", text(call, R.id.btn_call_phone));
        assertNull(StandIn.server().lastRequest("/v2/compact/chengzu/payBill"));
    }

    /**
     * Picking b7101, b7102 and b7103 together sums to 26.50. The pay dialog then sends one payBill
     * request with deduction set to 1 and every item id from t7101 to t7107. The order linked to
     * t7107 carries the whole 26.50.
     */
    @Test
    public void billsSelectedWithAllTheirDeductionsArePaidAtOnceAsADeduction() {
        MyBillActivity bills = openBills().get();
        for (String bill : new String[]{"b7101", "b7102", "b7103"}) {
            click(billRow(pending(bills), bill), R.id.rl_item_bill_select);
        }
        assertEquals("合计：26.50元", text(bills.findViewById(R.id.bottom_layout), R.id.bill_sum));
        click(bills.findViewById(R.id.pay_now));
        assertTrue(dialog() instanceof PayDailog);
        click(dialog().getWindow().getDecorView(), R.id.btn_submit);

        StubRequest sent = StandIn.server().lastRequest("/v2/compact/chengzu/payBill");
        assertEquals("1", sent.str("deduction"));
        assertEquals("t7101,t7102,t7103,t7104,t7105,t7106,t7107", sent.str("tbsIds"));
        assertEquals("26.50", Json.str(StandIn.server().orders().order(Json.str(item("t7107"), "orderId")), "amount"));
    }

    /**
     * While contract c5001 has a late fee, the pending list carries exactly one header showing
     * ¥52.00. Paying from that header creates a separate order of 52.00, recorded on the contract
     * as lateFeeOrderId.
     */
    @Test
    public void theLateFeeShowsWhileDueAndIsPaidOnItsOwn() {
        ActivityController<MyBillActivity> controller = openBills();
        MyBillActivity bills = controller.get();
        RecyclerView list = pending(bills).findViewById(R.id.recyclerView);
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount());
        assertEquals("￥52.00", text(list, R.id.tv_latefee_price));

        click(list, R.id.tv_latefee_pay);
        click(dialog().getWindow().getDecorView(), R.id.btn_submit);
        JsonObject contract = record("contracts", "contractId", "c5001");
        assertEquals("52.00", Json.str(StandIn.server().orders().order(Json.str(contract, "lateFeeOrderId")), "amount"));
        // Once that order is marked paid and the flow returns to the bills screen, the header is
        // gone and the contract's lateFee reads 0. Item t7101 still has an empty paid field, so
        // paying the fee touched no bill item.
        StandIn.paidAndBack(controller, Json.str(contract, "lateFeeOrderId"));

        assertEquals("支付成功", text(dialog(), R.id.tv_title));
        assertEquals(0, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount());
        assertEquals("0", Json.str(contract, "lateFee"));
        assertEquals("", Json.str(item("t7101"), "paid"));
    }

    /**
     * A new contract C900001 is added in state 1 with renewApplyStatus 1, and c5004 is moved to
     * state 4. These edits give the list one row for each status the assertions check.
     */
    @Test
    public void eachContractStateShowsItsStatusAndLeadsToItsStep() {
        JsonObject signed = new JsonObject();
        for (String[] f : new String[][]{{"contractId", "C900001"}, {"userId", "10001"}, {"houseId", "r1102-1602"}, {"isEle", "1"}}) {
            signed.addProperty(f[0], f[1]);
        }
        signed.addProperty("state", 1);
        signed.addProperty("renewApplyStatus", 1);
        Json.arr(data(), "contracts").add(signed);
        record("contracts", "contractId", "c5004").addProperty("state", 4);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MyContractActivity contracts = openContracts();

        assertRow(contracts, "c5003", "待签约", "在线签约");
        assertRow(contracts, "c5004", "待入住", "查看电子合同");
        assertRow(contracts, "c5001", "租住中", "查看电子合同");
        assertRow(contracts, "c5002", "租住中", "查看合同");
        assertRow(contracts, "C900001", "待审核", "查看合同");
        assertEquals("新签审核中...", text(contractRow(contracts, "C900001"), R.id.btn_renewal));

        // The three taps lead to three different places. C900001, pending review, opens the detail
        // screen with its id. c5004 opens its contract page in a WebView. The unsigned c5003 shows
        // SigningTipDialog, after the app has asked the server to check the tenant's id card and
        // name.
        click(contractRow(contracts, "C900001"), R.id.item_contract_btn);
        MyContractDetailActivity review = StandIn.next(contracts);
        assertEquals("C900001", review.getIntent().getStringExtra("key_current_contract_id"));
        click(contractRow(contracts, "c5004"), R.id.item_contract_btn);
        WebViewActivity page = StandIn.next(contracts);
        assertEquals(StandIn.server().url("/page/contract-c5004.html"), page.getIntent().getStringExtra("url"));
        click(contractRow(contracts, "c5003"), R.id.item_contract_btn);
        assertTrue(dialog() instanceof SigningTipDialog);
        assertEquals("440305199503121236", StandIn.server().lastRequest("/v2/contract/bestsign/sendCheckIdCardAndNameMsg").str("identity"));
    }

    /**
     * Finds the row tagged with this contract id and compares its header status and main button
     * text.
     */
    static void assertRow(MyContractActivity contracts, String contractId, String status, String button) {
        View row = contractRow(contracts, contractId);
        assertEquals(status, text(row, R.id.item_contract_head_status));
        assertEquals(button, text(row, R.id.item_contract_btn));
    }
}
