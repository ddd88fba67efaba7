package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app's backend (test scope): what a tenant does with a rented room - the room
 * list (selectRoom, also read by SelectRoomPopWindow and by the service group), the consent to
 * push bills and contracts, bills with deductions and the late fee and their pay orders, contracts
 * (list with the countdown, SMS check before e-signing, the signing page, the first payment,
 * details, the contract PDF under /file/), roommates and invoice details.
 * Data: stub-tenancy.json (contracts, bills with items, notices, invoices, pages). The contracts
 * are the server's one list of leases: the rent group adds those signed in the app and renews
 * from them. A contract is for a room of the rent group's (houseId) and holds the lease (userId,
 * the signer zuke*, startDate/endDate or endsInDays from today, months, rent, deposit, cotenants,
 * the emergency contact) and its state; the rooms a user rents are those of their contracts in
 * state 3. A pay order made for bills, a late fee or a first payment is noted on them (orderId,
 * lateFeeOrderId), as the order that will pay them.
 */
public final class TenancyHandlers {

    /** The MyContractBean.ListBean text fields a contract is listed with as it holds them. */
    private static final String[] CONTRACT_FIELDS = {"contractId", "oldContractId", "zukeSfz", "zukePhone", "zukeName", "houseId",
            "renewFlag", "totalFee", "lc", "isEle"};
    /** MyRoommateBean's words for the signing form's certificate types (CardType) and genders. */
    private static final String[] ID_TYPES = {"", "身份证", "护照", "港澳通行证", "台湾同胞证"};
    private static final String[] SEXES = {"", "男", "女"};
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final String[] INVOICE_FIELDS = {"type", "titleType", "titleName", "taxNumber", "address", "phone", "bankName", "bankAccount"};

    private TenancyHandlers() {
    }

    public static void register(StubServer s) {
        // Times given relative to the moment the server's state was loaded: a contract waiting for
        // the tenant's signature is cancelled when its signMinutes run out; a lease given as
        // endsInDays ends that many days from today.
        long now = System.currentTimeMillis();
        for (JsonObject c : Json.objects(contracts(s.state()))) {
            if (c.has("signMinutes")) {
                c.addProperty("deadline", now + (long) Json.num(c, "signMinutes", 0) * 60000);
            }
            if (c.has("endsInDays")) {
                LocalDate end = LocalDate.now().plusDays((long) Json.num(c, "endsInDays", 0));
                c.addProperty("endDate", DAY.format(end));
                c.addProperty("startDate", DAY.format(end.plusDays(1).minusMonths((long) Json.num(c, "months", 12))));
                c.remove("endsInDays");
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

    /** The rooms a user rents, as the leases they rent them by (their contracts in state 3). */
    public static List<JsonObject> rooms(StubState state, String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : Json.objects(contracts(state))) {
            if (!userId.isEmpty() && userId.equals(Json.str(c, "userId")) && state(c) == 3) out.add(c);
        }
        return out;
    }

    /** The lease by which this user rents room houseId, or else code 2001. */
    public static JsonObject requireRoom(StubState state, String userId, String houseId) {
        for (JsonObject c : rooms(state, userId)) {
            if (Json.str(c, "houseId").equals(houseId)) return c;
        }
        throw new ApiError(2001, "未找到该房间");
    }

    /** SelectRoomBean: the rooms of the user, as the room switch shows them. */
    static Object roomList(StubRequest req) {
        JsonObject user = req.state().requireUser(req);
        JsonArray list = new JsonArray();
        for (JsonObject c : rooms(req.state(), Json.str(user, "userId"))) {
            JsonObject room = RentHandlers.room(req.state(), Json.str(c, "houseId"));
            JsonObject store = RentHandlers.storeOf(req.state(), room);
            JsonObject o = new JsonObject();
            o.addProperty("id", Json.str(room, "id"));
            o.addProperty("houseItemId", Json.str(store, "id"));
            o.addProperty("contractId", Json.str(c, "contractId"));
            o.addProperty("contractNo", Json.str(c, "contractNo"));
            o.addProperty("contractStatus", String.valueOf(state(c)));
            o.addProperty("name", Json.str(store, "name"));
            o.addProperty("roomTypeName", Json.str(RentHandlers.typeOf(req.state(), room), "name"));
            o.addProperty("houseInfo", floorInfo(room));
            o.addProperty("area", " " + Json.str(room, "area") + "㎡");
            o.addProperty("address", Json.str(store, "address"));
            o.addProperty("mendianPhone", Json.str(store, "phone"));
            // The user signed the lease: the lead tenant, who gets the referral reward.
            o.addProperty("isLead", "1");
            o.addProperty("lessMoney", Json.str(c, "lessMoney"));
            list.add(o);
        }
        return Json.of("list", list);
    }

    /** "8层0808室" */
    static String floorInfo(JsonObject room) {
        return Json.str(room, "floor") + "层" + Json.str(room, "fangNo") + "室";
    }

    /**
     * BaseArrayResult&lt;MyRoommateBean&gt;: the others living in the user's room, the co-residents of
     * its lease; ID numbers masked.
     */
    static Object roommates(StubRequest req) {
        JsonObject lease = requireRoom(req.state(), Json.str(req.state().requireUser(req), "userId"), req.str("houseId"));
        if (!Json.str(lease, "contractId").equals(req.str("contractId"))) {
            throw new ApiError(2002, "合同与房间不符");
        }
        JsonArray list = new JsonArray();
        for (JsonObject m : Json.objects(Json.arr(lease, "cotenants"))) {
            String id = Json.str(m, "sfzNo");
            JsonObject o = new JsonObject();
            o.addProperty("name", Json.str(m, "nickname"));
            o.addProperty("phone", Json.str(m, "phone"));
            o.addProperty("idType", ID_TYPES[(int) Json.num(m, "certificateType", 0)]);
            o.addProperty("idNo", id.length() <= 6 ? id : id.substring(0, 3) + "*".repeat(id.length() - 6) + id.substring(id.length() - 3));
            o.addProperty("sex", SEXES[(int) Json.num(m, "gender", 0)]);
            list.add(o);
        }
        return Json.of("list", list);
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
        return RentHandlers.money(m.doubleValue());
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
        return Json.of("list", order);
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
        return Json.of("list", order);
    }

    // ---- contracts ----

    /** Every contract (live). */
    public static JsonArray contracts(StubState state) {
        return Json.arr(data(state), "contracts");
    }

    /** The contract with this id (live record), or null. */
    public static JsonObject contract(StubState state, String id) {
        return id.isEmpty() ? null : Json.find(contracts(state), "contractId", id);
    }

    /**
     * The state a contract is in now: 1 to sign (cancelled, -1, once its signing time is over), 2
     * to pay, 3 renting, 4 paid and waiting for the move-in.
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
     * signature (timeType "1") or else for its first payment (timeType "2"). A contract with a
     * time limit (a deadline) is signType "1", cancelled when the time runs out; one without is
     * "4", confirmed and waiting with no time left to count.
     */
    static Object contractList(StubRequest req) {
        String userId = Json.str(req.state().requireUser(req), "userId");
        JsonArray list = new JsonArray();
        JsonObject toSign = null;
        JsonObject toPay = null;
        for (JsonObject c : Json.objects(contracts(req.state()))) {
            if (!userId.equals(Json.str(c, "userId"))) continue;
            int state = state(c);
            int review = (int) Json.num(c, "renewApplyStatus", 0);
            if (state == 1 && review != 1 && review != 3 && toSign == null) toSign = c;
            if (state == 2 && toPay == null) toPay = c;
            JsonObject room = RentHandlers.room(req.state(), Json.str(c, "houseId"));
            JsonObject store = RentHandlers.storeOf(req.state(), room);
            JsonObject o = copy(c, CONTRACT_FIELDS);
            o.addProperty("state", state);
            o.addProperty("renewApplyStatus", review);
            o.addProperty("eleContractUrl", req.server().url(Json.str(c, "eleContractUrl")));
            o.addProperty("duration", duration(c));
            o.addProperty("itemDesc", Json.str(store, "name"));
            o.addProperty("houseDesc", Json.str(RentHandlers.typeOf(req.state(), room), "name") + " "
                    + Json.str(room, "area") + "㎡ " + floorInfo(room));
            o.addProperty("address", Json.str(store, "address"));
            o.addProperty("mendianPhone", Json.str(store, "phone"));
            list.add(o);
        }
        JsonObject waiting = toSign != null ? toSign : toPay;
        JsonObject o = new JsonObject();
        o.addProperty("signType", waiting != null && !waiting.has("deadline") ? "4" : "1");
        o.addProperty("timeType", toSign != null ? "1" : toPay != null ? "2" : "0");
        o.addProperty("time", waiting == null ? 0 : secondsLeft(waiting));
        o.add("list", list);
        return o;
    }

    /** "2024.03.01-2025.02.28" */
    static String duration(JsonObject c) {
        return Json.str(c, "startDate").replace('-', '.') + "-" + Json.str(c, "endDate").replace('-', '.');
    }

    /**
     * SendCodeResult: checks name, ID number and phone against a contract's tenant, texts a
     * 6-digit code to the phone (channel "sms") and answers the key that goes with it.
     */
    static Object signingSendCode(StubRequest req) {
        String phone = req.str("phone");
        boolean known = false;
        for (JsonObject c : Json.objects(contracts(req.state()))) {
            known |= phone.equals(Json.str(c, "zukePhone")) && req.str("identity").equals(Json.str(c, "zukeSfz"))
                    && req.str("name").equals(Json.str(c, "zukeName"));
        }
        if (!known) {
            throw new ApiError(2010, "身份信息与合同不一致");
        }
        String code = AccountHandlers.textCode(req.state(), phone);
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
        o.addProperty("contractId", Json.str(c, "contractId"));
        o.addProperty("eleUrl", req.server().url("/page/sign-" + Json.str(c, "contractId") + ".html"));
        return o;
    }

    /** BaseResult&lt;OrderInfo&gt; for the first payment of a contract waiting for it (state 2). */
    static Object firstPaymentOrder(StubRequest req) {
        JsonObject c = contract(req.state(), req.str("contractId"));
        if (c == null || state(c) != 2) {
            throw new ApiError(2014, "合同不是待支付状态");
        }
        JsonObject order = req.server().orders().create(req.state(), "firstpay", Json.str(c, "contractId"), Json.str(c, "firstPayment"));
        c.addProperty("orderId", Json.str(order, "merOrderId"));
        return Json.of("list", order);
    }

    /** ContractDetails of contractId: the lease, its room and the room's store with its fees. */
    static Object contractDetails(StubRequest req) {
        JsonObject c = contract(req.state(), req.str("contractId"));
        if (c == null) {
            throw new ApiError(2002, "未找到合同");
        }
        JsonObject room = RentHandlers.room(req.state(), Json.str(c, "houseId"));
        JsonObject store = RentHandlers.storeOf(req.state(), room);
        JsonObject o = new JsonObject();
        o.addProperty("itemName", Json.str(store, "name"));
        o.addProperty("roomTypeName", Json.str(RentHandlers.typeOf(req.state(), room), "name"));
        o.addProperty("floorInfo", floorInfo(room));
        o.addProperty("address", Json.str(store, "address"));
        o.addProperty("renterName", Json.str(c, "zukeName"));
        o.addProperty("renterPhone", Json.str(c, "zukePhone"));
        o.addProperty("IDCardNo", Json.str(c, "zukeSfz"));
        o.addProperty("duration", duration(c));
        o.addProperty("contractNo", Json.str(c, "contractNo"));
        o.addProperty("monthPrice", RentHandlers.money(Json.num(c, "rent", 0)));
        o.addProperty("deposit", RentHandlers.money(Json.num(c, "deposit", 0)));
        o.addProperty("beginDate", Json.str(c, "startDate"));
        o.addProperty("specialMainFund", Json.str(RentHandlers.fees(req.state(), room), "specialMainFund"));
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
        requireRoom(req.state(), Json.str(req.state().requireUser(req), "userId"), req.str("houseId"));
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
