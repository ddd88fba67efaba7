package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Stand-in for the app's backend (test scope): what a tenant does with a rented room - the room
 * list (selectRoom, also read by SelectRoomPopWindow and by the service group), the consent to
 * push bills and contracts, bills with deductions and the late fee and their pay orders, contracts
 * (list with the countdown, SMS check before e-signing, the signing page, the first payment,
 * details, the contract PDF under /file/), roommates and invoice details.
 * Data: stub-tenancy.json (rooms with their roommates, contracts, bills with items, notices,
 * invoices, pages). A pay order made for bills, a late fee or a first payment is noted on them
 * (orderId, lateFeeOrderId), as the order that will pay them. Contracts that the rent group
 * creates by signing (data "rent", "contracts") are listed after the user's own, as awaiting
 * review unless they say otherwise. The rooms are read by the service group too (each with
 * userId and the SelectRoomBean.ListBean fields).
 */
public final class TenancyHandlers {

    private static final Random RANDOM = new Random();

    /** The SelectRoomBean.ListBean fields a room is listed with. */
    private static final String[] ROOM_FIELDS = {"id", "contractId", "contractNo", "contractStatus", "houseItemId", "name",
            "roomTypeName", "houseInfo", "area", "address", "mendianPhone", "isLead", "lessMoney"};
    /** The MyContractBean.ListBean text fields a contract is listed with. */
    private static final String[] CONTRACT_FIELDS = {"contractId", "oldContractId", "zukeSfz", "zukePhone", "zukeName", "houseId",
            "renewFlag", "mendianPhone", "duration", "address", "houseDesc", "totalFee", "lc", "itemDesc", "isEle", "eleUrl"};
    private static final String[] INVOICE_FIELDS = {"type", "titleType", "titleName", "taxNumber", "address", "phone", "bankName", "bankAccount"};

    private TenancyHandlers() {
    }

    public static void register(StubServer s) {
        // A contract waiting for the tenant's signature is cancelled when its minutes run out,
        // counted from the moment the server's state was loaded.
        long now = System.currentTimeMillis();
        for (JsonObject c : Json.objects(Json.arr(s.state().data("tenancy"), "contracts"))) {
            if (c.has("signMinutes")) {
                c.addProperty("deadline", now + (long) Json.num(c, "signMinutes", 0) * 60000);
            }
        }
        s.api("/v2/compact/chengzu/appMyHouse", TenancyHandlers::roomList);
        s.api("/v2/renter/app_publish_notice/get", TenancyHandlers::noticeGet);
        s.api("/v2/renter/app_publish_notice/save", TenancyHandlers::noticeSave);
        s.api("/v2/compact/chengzu/appBalanceList", TenancyHandlers::billList);
        s.api("/v2/compact/chengzu/payBill", TenancyHandlers::billOrder);
        s.api("/v2/balance/table_balance_sheet/pay_late_fee_app", TenancyHandlers::lateFeeOrder);
        s.api("/v2/compact/chengzu/appContractList", TenancyHandlers::contractList);
        s.api("/v2/contract/bestsign/sendCheckIdCardAndNameMsg", TenancyHandlers::signingSendCode);
        s.api("/v2/contract/bestsign/checkIdCardAndName", TenancyHandlers::signingCheck);
        s.api("/v2/compact/chengzu/contractTemplatePrint", TenancyHandlers::signingPage);
        s.api("/v2/compact/chengzu/payFirstBill", TenancyHandlers::firstPaymentOrder);
        s.api("/v2/compact/chengzu/appMyContract", TenancyHandlers::contractDetails);
        s.api("/v2/compact/chengzu/appMyRoommate", TenancyHandlers::roommates);
        s.api("/v2/house/invoice/get_by_house_id", TenancyHandlers::invoiceGet);
        s.api("/v2/house/invoice/updateOrInsert", TenancyHandlers::invoiceSave);
        s.rawPrefix("/file/", TenancyHandlers::file);

        s.orders().onPaid("bill", order -> {
            for (String tbsId : Json.str(order, "ref").split(",")) {
                item(s.state(), tbsId).addProperty("paid", true);
            }
        });
        s.orders().onPaid("latefee", order -> contract(s.state(), Json.str(order, "ref")).addProperty("lateFee", "0"));
        // The first payment made, the lease waits for the move-in day.
        s.orders().onPaid("firstpay", order -> contract(s.state(), Json.str(order, "ref")).addProperty("state", 4));
    }

    static JsonObject data(StubState state) {
        return state.data("tenancy");
    }

    // ---- rooms ----

    /** The rooms a user rents (live records: id, houseItemId, contractId, ..., roommates). */
    public static List<JsonObject> rooms(StubState state, String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : Json.objects(Json.arr(data(state), "rooms"))) {
            if (userId.equals(Json.str(r, "userId"))) out.add(r);
        }
        return out;
    }

    /** The user's room with this id, or else code 2001. */
    static JsonObject requireRoom(StubState state, JsonObject user, String houseId) {
        for (JsonObject r : rooms(state, Json.str(user, "userId"))) {
            if (Json.str(r, "id").equals(houseId)) return r;
        }
        throw new ApiError(2001, "未找到该房间");
    }

    /** SelectRoomBean: the rooms of the user, as the room switch shows them. */
    static Object roomList(StubRequest req) {
        JsonObject user = req.state().requireUser(req);
        JsonArray list = new JsonArray();
        for (JsonObject r : rooms(req.state(), Json.str(user, "userId"))) {
            list.add(copy(r, ROOM_FIELDS));
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    /** BaseArrayResult&lt;MyRoommateBean&gt;: the others living in the user's room; ID numbers masked. */
    static Object roommates(StubRequest req) {
        JsonObject room = requireRoom(req.state(), req.state().requireUser(req), req.str("houseId"));
        if (!Json.str(room, "contractId").equals(req.str("contractId"))) {
            throw new ApiError(2002, "合同与房间不符");
        }
        JsonArray list = new JsonArray();
        for (JsonObject m : Json.objects(Json.arr(room, "roommates"))) {
            JsonObject o = m.deepCopy();
            String id = Json.str(m, "idNo");
            o.addProperty("idNo", id.length() <= 6 ? id : id.substring(0, 3) + "*".repeat(id.length() - 6) + id.substring(id.length() - 3));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    // ---- consent to push bills and contracts ----

    static JsonObject notice(StubRequest req) {
        String userId = Json.str(req.state().requireUser(req), "userId");
        JsonArray notices = Json.arr(data(req.state()), "notices");
        JsonObject n = Json.find(notices, "userId", userId);
        if (n == null) {
            n = new JsonObject();
            n.addProperty("userId", userId);
            n.addProperty("isAgreePushBalance", "0");
            n.addProperty("isAgreePushContract", "0");
            notices.add(n);
        }
        return n;
    }

    /** ZhangDanHeTongStatus of userId: "1" = agreed. */
    static Object noticeGet(StubRequest req) {
        JsonObject n = notice(req);
        JsonObject o = new JsonObject();
        o.addProperty("isAgreePushBalance", Json.str(n, "isAgreePushBalance"));
        o.addProperty("isAgreePushContract", Json.str(n, "isAgreePushContract"));
        return o;
    }

    /** Agrees for userId: type "1" bills, "0" contracts. */
    static Object noticeSave(StubRequest req) {
        String type = req.str("type");
        if (!"1".equals(type) && !"0".equals(type)) {
            throw new ApiError(400, "类型错误");
        }
        notice(req).addProperty("1".equals(type) ? "isAgreePushBalance" : "isAgreePushContract", "1");
        return "保存成功";
    }

    // ---- bills ----

    /** The bill item with this tbsId, or null. */
    static JsonObject item(StubState state, String tbsId) {
        for (JsonObject b : Json.objects(Json.arr(data(state), "bills"))) {
            JsonObject i = Json.find(Json.arr(b, "items"), "tbsId", tbsId);
            if (i != null) return i;
        }
        return null;
    }

    static boolean paid(JsonObject item) {
        return "true".equals(Json.str(item, "paid"));
    }

    static boolean deductible(JsonObject item) {
        return "1".equals(Json.str(item, "deduction")) && Json.num(item, "moneyType", 0) == 2;
    }

    /** What an item adds to a sum: charges (moneyType 1) add, credits (2) subtract. */
    static BigDecimal signed(JsonObject item) {
        BigDecimal m = new BigDecimal(Json.str(item, "moneyNumber"));
        return Json.num(item, "moneyType", 0) == 2 ? m.negate() : m;
    }

    static String money(BigDecimal m) {
        return m.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * MyBillBean of a contract of the user: needType "1" = the bills with unpaid items (those
     * items) and the unpaid late fee; "2" = the bills with paid items (those items).
     */
    static Object billList(StubRequest req) {
        JsonObject user = req.state().requireUser(req);
        JsonObject contract = contract(req.state(), req.str("contractId"));
        if (contract == null || !Json.str(user, "userId").equals(Json.str(contract, "userId"))) {
            throw new ApiError(2002, "未找到合同");
        }
        boolean history = "2".equals(req.str("needType"));
        JsonArray list = new JsonArray();
        for (JsonObject b : Json.objects(Json.arr(data(req.state()), "bills"))) {
            if (!Json.str(b, "contractId").equals(Json.str(contract, "contractId"))) continue;
            JsonArray items = new JsonArray();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject i : Json.objects(Json.arr(b, "items"))) {
                if (paid(i) != history) continue;
                JsonObject o = copy(i, "tbsId", "feeType", "moneyNumber", "deduction", "preDate", "cycle", "desc");
                o.addProperty("moneyType", (int) Json.num(i, "moneyType", 1));
                o.addProperty("money", money(signed(i)) + "元");
                items.add(o);
                total = total.add(signed(i));
            }
            if (items.size() == 0) continue;
            JsonObject o = copy(b, "id", "key1", "key2");
            o.addProperty("totalMoney", money(total) + "元");
            o.add("list", items);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        if (history) {
            o.add("lateFee", JsonNull.INSTANCE);
        } else {
            JsonObject lateFee = new JsonObject();
            lateFee.addProperty("money", contract.has("lateFee") ? Json.str(contract, "lateFee") : "0");
            lateFee.addProperty("chengzuId", Json.str(contract, "contractId"));
            o.add("lateFee", lateFee);
        }
        return o;
    }

    /**
     * BaseResult&lt;OrderInfo&gt; for unpaid items tbsIds (comma separated): charges less credits; a
     * deductible credit counts only when deduction is "1"; the total must be above 0.
     */
    static Object billOrder(StubRequest req) {
        List<String> ids = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (String id : req.str("tbsIds").split(",")) {
            if (id.trim().isEmpty()) continue;
            JsonObject item = item(req.state(), id.trim());
            if (item == null) {
                throw new ApiError(2003, "账单不存在");
            }
            if (paid(item)) {
                throw new ApiError(2004, "账单已支付，请刷新");
            }
            if (deductible(item) && !"1".equals(req.str("deduction"))) {
                throw new ApiError(2005, "未选择抵扣，不能使用抵扣账单");
            }
            ids.add(id.trim());
            total = total.add(signed(item));
        }
        if (ids.isEmpty()) {
            throw new ApiError(2003, "请选择需要支付的账单");
        }
        if (total.signum() <= 0) {
            throw new ApiError(2006, "账单总额需大于0元");
        }
        JsonObject order = req.server().orders().create(req.state(), "bill", String.join(",", ids), money(total));
        for (String id : ids) {
            item(req.state(), id).addProperty("orderId", Json.str(order, "merOrderId"));
        }
        return orderResult(order);
    }

    /** BaseResult&lt;OrderInfo&gt; for the late fee of contract chengzuId. */
    static Object lateFeeOrder(StubRequest req) {
        JsonObject contract = contract(req.state(), req.str("chengzuId"));
        if (contract == null || Json.num(contract, "lateFee", 0) <= 0) {
            throw new ApiError(2007, "没有需要缴纳的滞纳金");
        }
        JsonObject order = req.server().orders().create(req.state(), "latefee", Json.str(contract, "contractId"),
                Json.str(contract, "lateFee"));
        contract.addProperty("lateFeeOrderId", Json.str(order, "merOrderId"));
        return orderResult(order);
    }

    static JsonObject orderResult(JsonObject order) {
        JsonObject o = new JsonObject();
        o.add("list", order);
        return o;
    }

    // ---- contracts ----

    /** Every contract: this group's, then those the rent group made by signing. */
    static List<JsonObject> contracts(StubState state) {
        List<JsonObject> all = Json.objects(Json.arr(data(state), "contracts"));
        JsonElement signed = state.data("rent").get("contracts");
        if (signed != null && signed.isJsonArray()) {
            all.addAll(Json.objects(signed.getAsJsonArray()));
        }
        return all;
    }

    static String contractId(JsonObject c) {
        return c.has("contractId") ? Json.str(c, "contractId") : Json.str(c, "id");
    }

    /** The contract with this id (live record), or null. */
    public static JsonObject contract(StubState state, String id) {
        for (JsonObject c : contracts(state)) {
            if (!id.isEmpty() && id.equals(contractId(c))) return c;
        }
        return null;
    }

    /**
     * The state a contract is in now: 1 to sign (cancelled, -1, once its signing time is over), 2
     * to pay, 3 renting, 4 paid and waiting for the move-in. A signed lease from the rent group
     * without a state is 1, under review (renewApplyStatus 1).
     */
    static int state(JsonObject c) {
        int state = (int) Json.num(c, "state", 1);
        if (state == 1 && c.has("deadline") && System.currentTimeMillis() > (long) Json.num(c, "deadline", 0)) {
            c.addProperty("state", -1);
            return -1;
        }
        return state;
    }

    /** Whole seconds left to act on the contract, a second begun counting as left. */
    static int secondsLeft(JsonObject c) {
        return (int) Math.max(0, ((long) Json.num(c, "deadline", 0) - System.currentTimeMillis() + 999) / 1000);
    }

    /**
     * MyContractBean of userId: the list, and the countdown of the first contract waiting for a
     * signature (timeType "1") or else for its first payment (timeType "2").
     */
    static Object contractList(StubRequest req) {
        String userId = Json.str(req.state().requireUser(req), "userId");
        JsonArray list = new JsonArray();
        JsonObject toSign = null;
        JsonObject toPay = null;
        for (JsonObject c : contracts(req.state())) {
            if (!userId.equals(Json.str(c, "userId"))) continue;
            int state = state(c);
            int review = (int) Json.num(c, "renewApplyStatus", c.has("state") ? 0 : 1);
            if (state == 1 && review != 1 && review != 3 && toSign == null) toSign = c;
            if (state == 2 && toPay == null) toPay = c;
            JsonObject o = copy(c, CONTRACT_FIELDS);
            o.addProperty("contractId", contractId(c));
            o.addProperty("state", state);
            o.addProperty("renewApplyStatus", review);
            o.addProperty("eleContractUrl", req.server().url(Json.str(c, "eleContractUrl")));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("signType", "1");
        if (toSign != null) {
            o.addProperty("timeType", "1");
            o.addProperty("time", secondsLeft(toSign));
        } else if (toPay != null) {
            o.addProperty("timeType", "2");
            o.addProperty("time", secondsLeft(toPay));
        } else {
            o.addProperty("timeType", "0");
            o.addProperty("time", 0);
        }
        o.add("list", list);
        return o;
    }

    /**
     * SendCodeResult: checks name, ID number and phone against a contract's tenant, texts a
     * 6-digit code to the phone (channel "sms") and answers the key that goes with it.
     */
    static Object signingSendCode(StubRequest req) {
        String phone = req.str("phone");
        boolean known = false;
        for (JsonObject c : contracts(req.state())) {
            known |= phone.equals(Json.str(c, "zukePhone")) && req.str("identity").equals(Json.str(c, "zukeSfz"))
                    && req.str("name").equals(Json.str(c, "zukeName"));
        }
        if (!known) {
            throw new ApiError(2010, "身份信息与合同不一致");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        req.state().channel("sms").put(phone, code);
        String key = "sign-" + req.state().nextId();
        JsonObject k = new JsonObject();
        k.addProperty("phone", phone);
        k.addProperty("code", code);
        k.addProperty("checked", false);
        if (!data(req.state()).has("signKeys")) {
            data(req.state()).add("signKeys", new JsonObject());
        }
        data(req.state()).getAsJsonObject("signKeys").add(key, k);
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        return o;
    }

    /** Checks the code texted with this key; a right code lets that phone's contracts be signed. */
    static Object signingCheck(StubRequest req) {
        JsonObject k = Json.obj(Json.obj(data(req.state()), "signKeys"), req.str("key"));
        if (k.size() == 0 || !Json.str(k, "code").equals(req.str("code"))) {
            throw new ApiError(2011, "验证码错误");
        }
        k.addProperty("checked", true);
        return "验证通过";
    }

    /** MyContractBean.ListBean with eleUrl, the signing page of contract chengZuId. */
    static Object signingPage(StubRequest req) {
        JsonObject c = contract(req.state(), req.str("chengZuId"));
        if (c == null || state(c) != 1) {
            throw new ApiError(2012, "合同当前不可签约");
        }
        boolean checked = false;
        for (JsonElement k : Json.obj(data(req.state()), "signKeys").asMap().values()) {
            checked |= Json.str(k.getAsJsonObject(), "phone").equals(Json.str(c, "zukePhone"))
                    && "true".equals(Json.str(k.getAsJsonObject(), "checked"));
        }
        if (!checked) {
            throw new ApiError(2013, "请先完成短信验证");
        }
        JsonObject o = new JsonObject();
        o.addProperty("contractId", contractId(c));
        o.addProperty("eleUrl", req.server().url("/page/sign-" + contractId(c) + ".html"));
        return o;
    }

    /** BaseResult&lt;OrderInfo&gt; for the first payment of a contract waiting for it (state 2). */
    static Object firstPaymentOrder(StubRequest req) {
        JsonObject c = contract(req.state(), req.str("contractId"));
        if (c == null || state(c) != 2) {
            throw new ApiError(2014, "合同不是待支付状态");
        }
        JsonObject order = req.server().orders().create(req.state(), "firstpay", contractId(c), Json.str(c, "firstPayment"));
        c.addProperty("orderId", Json.str(order, "merOrderId"));
        return orderResult(order);
    }

    /** ContractDetails of contractId; the house from the rented room (or the store) it is for. */
    static Object contractDetails(StubRequest req) {
        JsonObject c = contract(req.state(), req.str("contractId"));
        if (c == null) {
            throw new ApiError(2002, "未找到合同");
        }
        JsonObject room = Json.find(Json.arr(data(req.state()), "rooms"), "id", Json.str(c, "houseId"));
        JsonObject o = new JsonObject();
        o.addProperty("itemName", room == null ? Json.str(c, "itemDesc") : Json.str(room, "name"));
        o.addProperty("roomTypeName", room == null ? "" : Json.str(room, "roomTypeName"));
        o.addProperty("floorInfo", room == null ? "" : Json.str(room, "houseInfo"));
        o.addProperty("renterName", Json.str(c, "zukeName"));
        o.addProperty("renterPhone", Json.str(c, "zukePhone"));
        o.addProperty("IDCardNo", Json.str(c, "zukeSfz"));
        for (String f : new String[]{"address", "duration", "contractNo", "monthPrice", "deposit", "beginDate", "specialMainFund"}) {
            o.addProperty(f, Json.str(c, f));
        }
        return o;
    }

    /** A file of the server (the e-contract PDFs): class-path resource files/&lt;name&gt;. */
    static Reply file(StubRequest req) {
        String name = req.path().substring("/file/".length());
        try (InputStream in = TenancyHandlers.class.getClassLoader().getResourceAsStream("files/" + name)) {
            return in == null ? Reply.notFound() : new Reply(200, "application/pdf", in.readAllBytes());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- invoices ----

    /** MyTicketingBean of room houseId and type ("1" normal, "2" special), or null. */
    static Object invoiceGet(StubRequest req) {
        for (JsonObject i : Json.objects(Json.arr(data(req.state()), "invoices"))) {
            if (Json.str(i, "houseId").equals(req.str("houseId")) && Json.str(i, "type").equals(req.str("type"))) {
                return i;
            }
        }
        return null;
    }

    /**
     * Keeps the invoice details of the user's room: a title and tax number always; a special
     * invoice (type "2") also needs address, phone, bank and account.
     */
    static Object invoiceSave(StubRequest req) {
        requireRoom(req.state(), req.state().requireUser(req), req.str("houseId"));
        String type = req.str("type");
        if (!req.has("titleName") || !req.has("taxNumber")) {
            throw new ApiError(2020, "请填写抬头和税号");
        }
        if ("2".equals(type) && (!req.has("address") || !req.has("phone") || !req.has("bankName") || !req.has("bankAccount"))) {
            throw new ApiError(2021, "专用发票需填写地址、电话、开户行和账号");
        }
        JsonArray invoices = Json.arr(data(req.state()), "invoices");
        JsonObject invoice = null;
        for (JsonObject i : Json.objects(invoices)) {
            if (Json.str(i, "houseId").equals(req.str("houseId")) && Json.str(i, "type").equals(type)) invoice = i;
        }
        if (invoice == null) {
            invoice = new JsonObject();
            invoice.addProperty("id", req.state().nextId());
            invoice.addProperty("houseId", req.str("houseId"));
            invoices.add(invoice);
        }
        for (String f : INVOICE_FIELDS) {
            invoice.addProperty(f, req.str(f));
        }
        return "保存成功";
    }

    // ---- helpers ----

    static JsonObject copy(JsonObject from, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) {
            if (from.has(f)) o.add(f, from.get(f).deepCopy());
        }
        return o;
    }
}
