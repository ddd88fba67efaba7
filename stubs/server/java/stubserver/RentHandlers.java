package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the app's backend (test scope): booking a viewing, reserving a room with a deposit
 * and signing or renewing a lease online. Data: stub-rent.json (fees per store, the rooms of the
 * room types in stub-home.json, lease durations, payment types, the identity register that the
 * name/ID check asks, reservations, appointments). The rooms are the server's one list of rooms:
 * the browse group lists a room type's free ones and the tenancy group the rented ones. Leases
 * are the tenancy group's contracts: signing adds one there, renewing reads the old one there.
 *
 * Rooms: status 10 vacant, 30 a lease application under review or awaiting signature, 40 let; a
 * room with a paid reservation shows as 20. A reservation is "unpaid", "paid" or "used" (signed);
 * an unpaid one holds the room for 20 minutes from createdAt (ms), then it lapses. A signed
 * application is a contract in state 1 with renewApplyStatus 1 (under review); a renewal also
 * names oldContractId.
 */
public final class RentHandlers {

    /** How long an unpaid reservation holds the room. */
    public static final long PAY_LIMIT_MS = 20 * 60 * 1000L;
    /** The latest sign-by date of a reservation is this many days after today (7 days in all). */
    static final int SIGN_WITHIN_DAYS = 6;

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter SEE_TIME_IN = DateTimeFormatter.ofPattern("yyyy-M-d H:mm");
    private static final DateTimeFormatter SEE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private RentHandlers() {
    }

    public static void register(StubServer s) {
        s.orders().onPaid("reserve", order -> {
            JsonObject res = Json.find(reservations(s.state()), "id", Json.str(order, "ref"));
            res.addProperty("state", "paid");
        });
        s.api("/v2/web/wechat_item/yu_yue", RentHandlers::makeAppointment);
        s.api("/v2/web/wechat_item/get_customer_list", RentHandlers::appointmentList);
        s.api("/v2/house/house/get_app_house_detail", RentHandlers::roomDetails);
        s.api("/v2/item/house_item/get_schedule_deposit", RentHandlers::reserveMoney);
        s.api("/v2/house/house/house_reserve_acp", RentHandlers::reserveOrder);
        s.api("/v2/web/wechat_item/get_book_list_by_phone", RentHandlers::reserveList);
        s.api("/v2/compact/chengzu/onlineSignningPre", RentHandlers::signingInfo);
        s.api("/v2/compact/chengzu/getDiscountDesc", RentHandlers::paymentTypes);
        s.api("/v2/compact/chengzu/firstPayMoney", RentHandlers::firstPayment);
        s.api("/v2/compact/chengzu/billDetail", RentHandlers::billDetail);
        s.api("/v2/compact/chengzu/get_link_man", RentHandlers::renewalData);
        s.api("/v2/contract/bestsign/checkIdentityAndName", RentHandlers::checkIdentity);
        s.api("/v2/compact/chengzu/phoneinsert", RentHandlers::signContract);
    }

    // ---- state ----

    static JsonObject rent(StubState st) {
        return st.data("rent");
    }

    public static JsonArray rooms(StubState st) {
        return Json.arr(rent(st), "rooms");
    }

    public static JsonArray reservations(StubState st) {
        return Json.arr(rent(st), "reservations");
    }

    public static JsonArray appointments(StubState st) {
        return Json.arr(rent(st), "appointments");
    }

    public static JsonObject room(StubState st, String id) {
        return Json.find(rooms(st), "id", id);
    }

    private static JsonObject existingRoom(StubState st, String id) {
        JsonObject room = room(st, id);
        if (room == null) throw new ApiError(500, "房间不存在");
        return room;
    }

    /** The store of a room (stub-home.json). */
    public static JsonObject storeOf(StubState st, JsonObject room) {
        return BrowseHandlers.roomType(st, Json.str(room, "roomTypeId"))[0];
    }

    /** The room type of a room (stub-home.json). */
    public static JsonObject typeOf(StubState st, JsonObject room) {
        return BrowseHandlers.roomType(st, Json.str(room, "roomTypeId"))[1];
    }

    /** The fees of the room's store: deposit, propertyFee and specialMainFund (a month, "" = none). */
    static JsonObject fees(StubState st, JsonObject room) {
        JsonObject all = Json.obj(rent(st), "fees");
        JsonObject fees = Json.obj(all, Json.str(storeOf(st, room), "id"));
        return fees.size() > 0 ? fees : Json.obj(all, "default");
    }

    static long now() {
        return System.currentTimeMillis();
    }

    /** Paid, or unpaid within the time limit. */
    static boolean live(JsonObject res) {
        String state = Json.str(res, "state");
        return "paid".equals(state)
                || "unpaid".equals(state) && now() - (long) Json.num(res, "createdAt", 0) <= PAY_LIMIT_MS;
    }

    /** The live reservation that holds a room, or null. */
    static JsonObject holder(StubState st, String houseId) {
        for (JsonObject res : Json.objects(reservations(st))) {
            if (houseId.equals(Json.str(res, "houseId")) && live(res)) return res;
        }
        return null;
    }

    /** The room's status as the lists show it: a paid reservation makes a vacant room 20. */
    static int status(StubState st, JsonObject room) {
        int status = (int) Json.num(room, "status", 10);
        JsonObject res = holder(st, Json.str(room, "id"));
        return status == 10 && res != null && "paid".equals(Json.str(res, "state")) ? 20 : status;
    }

    /** Why this user cannot reserve or sign this room; "" when they can. */
    static String blocked(StubState st, JsonObject room, String userId) {
        int status = (int) Json.num(room, "status", 10);
        if (status == 40) return "该房间已出租";
        if (status == 30) return "该房间正在签约中";
        JsonObject res = holder(st, Json.str(room, "id"));
        return res != null && !userId.equals(Json.str(res, "userId")) ? "该房间已被预定" : "";
    }

    private static JsonObject userOf(StubRequest req, String field) {
        JsonObject user = req.state().user("userId", req.str(field));
        if (user == null) throw new ApiError(1000, "登录已失效，请重新登录");
        return user;
    }

    private static LocalDate day(String text) {
        try {
            return LocalDate.parse(text, DAY);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** An amount with two decimals, "2806.50". */
    static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    // ---- rooms ----

    /**
     * RoomListBean: the rooms of a room type that can still be reserved or signed, for the room
     * picker (the houseList of the room-type detail, getRoomTypeDetails).
     */
    public static JsonArray roomList(StubServer server, String roomTypeId) {
        JsonArray list = new JsonArray();
        for (JsonObject r : Json.objects(rooms(server.state()))) {
            if (!roomTypeId.equals(Json.str(r, "roomTypeId")) || !blocked(server.state(), r, "").isEmpty()) continue;
            JsonObject o = roomJson(server.state(), r);
            o.add("pic", Json.of("big", server.url(Json.str(typeOf(server.state(), r), "pic"))));
            list.add(o);
        }
        return list;
    }

    /**
     * A room as the lists show it: the fields RoomListBean, RoomDetailBean, the lists' houseJson
     * and the special-price rooms share.
     */
    static JsonObject roomJson(StubState st, JsonObject room) {
        JsonObject type = typeOf(st, room);
        JsonObject o = new JsonObject();
        o.addProperty("id", Json.str(room, "id"));
        o.addProperty("louNo", Json.str(room, "louNo"));
        o.addProperty("fangNo", Json.str(room, "fangNo"));
        o.addProperty("loucengA", Json.str(room, "floor"));
        o.addProperty("shi", Json.str(type, "shi"));
        o.addProperty("ting", Json.str(type, "ting"));
        o.addProperty("mianji", Json.str(room, "area"));
        o.addProperty("zujin", Json.str(room, "rent"));
        o.addProperty("scenery", Json.str(room, "scenery"));
        o.add("chaoxiang", Json.of("key", Json.str(room, "orientation")));
        return o;
    }

    /** BaseResult&lt;RoomDetailBean&gt;: isAllowSign is "" when this user may sign, else why not. */
    static Object roomDetails(StubRequest req) {
        StubState st = req.state();
        JsonObject user = st.requireUser(req);
        JsonObject room = existingRoom(st, req.str("houseId"));
        JsonObject o = roomJson(st, room);
        o.addProperty("isAllowSign", blocked(st, room, Json.str(user, "userId")));
        o.addProperty("mendianphone", Json.str(storeOf(st, room), "phone"));
        o.addProperty("pic", req.server().url(Json.str(typeOf(st, room), "pic")));
        return Json.of("list", o);
    }

    /** The room as the appointment and reservation lists show it (houseJson). */
    private static JsonObject houseJson(StubServer server, JsonObject room, boolean chaoxiangObject) {
        JsonObject o = roomJson(server.state(), room);
        o.addProperty("roomNo", Json.str(room, "fangNo"));
        if (!chaoxiangObject) {
            o.addProperty("chaoxiang", Json.str(room, "orientation"));
        }
        o.addProperty("status", status(server.state(), room));
        return o;
    }

    private static JsonObject itemJson(StubState st, JsonObject room) {
        JsonObject store = storeOf(st, room);
        JsonObject o = new JsonObject();
        o.addProperty("hiItemName", Json.str(store, "name"));
        o.addProperty("hiDetailedAddress", Json.str(store, "address"));
        o.addProperty("mendianPhone", Json.str(store, "phone"));
        return o;
    }

    // ---- viewings ----

    /**
     * makeAppointment: userid, and params = the MakeAppointmentReq as JSON text (houseId or
     * roomTypeId, name, phone, seeTime "yyyy-M-d HH:mm", needRemark). Booked by room type, the
     * viewing is of the first room of that type that is still free.
     */
    static Object makeAppointment(StubRequest req) {
        StubState st = req.state();
        JsonObject user = userOf(req, "userid");
        JsonElement parsed = JsonParser.parseString(req.str("params").isEmpty() ? "{}" : req.str("params"));
        JsonObject p = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        if (Json.str(p, "name").isEmpty() || Json.str(p, "phone").isEmpty()) {
            throw new ApiError(500, "请填写姓名和手机号");
        }
        LocalDateTime time;
        try {
            time = LocalDateTime.parse(Json.str(p, "seeTime"), SEE_TIME_IN);
        } catch (DateTimeParseException e) {
            throw new ApiError(500, "预约时间不正确");
        }
        if (time.toLocalDate().isBefore(LocalDate.now())) throw new ApiError(500, "预约时间不能早于今天");
        JsonObject room = null;
        if (!Json.str(p, "houseId").isEmpty()) {
            room = existingRoom(st, Json.str(p, "houseId"));
        } else {
            String typeId = Json.str(p, "roomTypeId");
            if (BrowseHandlers.roomType(st, typeId) == null) throw new ApiError(500, "房型不存在");
            for (JsonObject r : Json.objects(rooms(st))) {
                if (typeId.equals(Json.str(r, "roomTypeId")) && blocked(st, r, "").isEmpty()) {
                    room = r;
                    break;
                }
            }
            if (room == null) throw new ApiError(500, "该房型暂无可看房源");
        }
        JsonObject a = new JsonObject();
        a.addProperty("id", st.nextId());
        a.addProperty("userId", Json.str(user, "userId"));
        a.addProperty("name", Json.str(p, "name"));
        a.addProperty("phone", Json.str(p, "phone"));
        a.addProperty("houseId", Json.str(room, "id"));
        a.addProperty("roomTypeId", Json.str(room, "roomTypeId"));
        a.addProperty("seeTime", SEE_TIME.format(time));
        a.addProperty("needRemark", Json.str(p, "needRemark"));
        appointments(st).add(a);
        return "预约成功";
    }

    /** BaseResutlList&lt;MakeAppointmentListInfo&gt; (renterInfoArr): the phone's viewings, newest first. */
    static Object appointmentList(StubRequest req) {
        StubState st = req.state();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : Json.objects(appointments(st))) {
            if (!req.str("phone").equals(Json.str(a, "phone"))) continue;
            JsonObject room = room(st, Json.str(a, "houseId"));
            JsonObject type = typeOf(st, room);
            JsonObject rt = new JsonObject();
            rt.addProperty("id", Json.str(type, "id"));
            rt.addProperty("roomTypeName", Json.str(type, "name"));
            rt.add("picObj", Json.of("big", req.server().url(Json.str(type, "pic"))));
            rt.add("itemJson", itemJson(st, room));
            rt.add("houseJson", houseJson(req.server(), room, false));
            JsonObject o = new JsonObject();
            o.addProperty("seeTime", Json.str(a, "seeTime"));
            o.add("roomTypeJson", rt);
            out.add(0, o);
        }
        return Json.of("renterInfoArr", out);
    }

    // ---- reservations ----

    /** ReserveInfo: the deposit of the room's store. */
    static Object reserveMoney(StubRequest req) {
        StubState st = req.state();
        return Json.of("scheduleDeposit", Json.str(fees(st, existingRoom(st, req.str("houseId"))), "deposit"));
    }

    /**
     * getReserveOrder: a new reservation (houseId, zukeName, endtime = the sign-by date, within 7
     * days) or the pending one houseShouDingId, and an unpaid deposit order for it:
     * BaseResult&lt;OrderInfo&gt;. One unpaid reservation at a time: another room can be reserved
     * once it is paid or has lapsed.
     */
    static Object reserveOrder(StubRequest req) {
        StubState st = req.state();
        JsonObject user = st.requireUser(req);
        String userId = Json.str(user, "userId");
        JsonObject res;
        if (req.has("houseShouDingId")) {
            res = Json.find(reservations(st), "id", req.str("houseShouDingId"));
            if (res == null || !userId.equals(Json.str(res, "userId"))) throw new ApiError(500, "预定不存在");
            if ("paid".equals(Json.str(res, "state"))) throw new ApiError(500, "定金已支付");
            if (!live(res)) throw new ApiError(500, "已超过20分钟支付时限，请重新预定");
        } else {
            JsonObject room = existingRoom(st, req.str("houseId"));
            if (!req.has("zukeName")) throw new ApiError(500, "请填写姓名");
            LocalDate end = day(req.str("endtime"));
            if (end == null || end.isBefore(LocalDate.now()) || end.isAfter(LocalDate.now().plusDays(SIGN_WITHIN_DAYS))) {
                throw new ApiError(500, "最晚签约日期须在7天内");
            }
            String why = blocked(st, room, userId);
            if (!why.isEmpty()) throw new ApiError(500, why);
            res = null;
            for (JsonObject r : Json.objects(reservations(st))) {
                if (!userId.equals(Json.str(r, "userId")) || !live(r)) continue;
                boolean sameRoom = req.str("houseId").equals(Json.str(r, "houseId"));
                if (sameRoom && "paid".equals(Json.str(r, "state"))) throw new ApiError(500, "您已预定该房间");
                if (!sameRoom && "unpaid".equals(Json.str(r, "state"))) {
                    throw new ApiError(500, "您当前已预定一套房源尚未支付，支付完成后可预定其他房源，或20分钟后再预定其他房源");
                }
                if (sameRoom) res = r;
            }
            if (res == null) {
                res = new JsonObject();
                res.addProperty("id", "RS" + st.nextId());
                res.addProperty("userId", userId);
                res.addProperty("houseId", req.str("houseId"));
                res.addProperty("zukePhone", Json.str(user, "phone"));
                res.addProperty("state", "unpaid");
                res.addProperty("createdAt", now());
                reservations(st).add(res);
            }
            res.addProperty("zukeName", req.str("zukeName"));
            res.addProperty("endtime", DAY.format(end));
        }
        JsonObject room = room(st, Json.str(res, "houseId"));
        JsonObject order = req.server().orders().create(st, "reserve", Json.str(res, "id"), Json.str(fees(st, room), "deposit"));
        res.addProperty("merOrderId", Json.str(order, "merOrderId"));
        return Json.of("list", order);
    }

    /**
     * BaseResutlList&lt;ReserveListInfo&gt; (list): the live reservations of zukePhone not yet used
     * for a lease (the app asks isUsed "0"), newest first. zukePayType 1 = deposit paid (sign
     * now), 2 = deposit to pay.
     */
    static Object reserveList(StubRequest req) {
        StubState st = req.state();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject res : Json.objects(reservations(st))) {
            if (!req.str("zukePhone").equals(Json.str(res, "zukePhone")) || !live(res)) continue;
            JsonObject room = room(st, Json.str(res, "houseId"));
            JsonObject house = houseJson(req.server(), room, true);
            house.add("itemJson", itemJson(st, room));
            house.add("houseRoomType", Json.of("roomTypeName", Json.str(typeOf(st, room), "name")));
            JsonObject o = new JsonObject();
            o.addProperty("id", Json.str(res, "id"));
            o.addProperty("houseId", Json.str(res, "houseId"));
            o.addProperty("zukeName", Json.str(res, "zukeName"));
            o.addProperty("zukePhone", Json.str(res, "zukePhone"));
            o.addProperty("zukePayType", "unpaid".equals(Json.str(res, "state")) ? 2 : 1);
            o.addProperty("endtime", Json.str(res, "endtime"));
            o.add("picObj", Json.of("big", req.server().url(Json.str(typeOf(st, room), "pic"))));
            o.add("houseJson", house);
            out.add(0, o);
        }
        return Json.of("list", out);
    }

    // ---- signing ----

    /**
     * The lease a renewal renews: the user's lease chengzuId of this room, let (state 3), open to
     * renewal (renewFlag "1") and with no renewal under review; a rejected renewal application
     * stands for the lease it renews.
     */
    static JsonObject leaseToRenew(StubState st, String contractId, String userId, String houseId) {
        JsonObject c = TenancyHandlers.contract(st, contractId);
        if (c != null && Json.num(c, "state", 0) == 1 && Json.num(c, "renewApplyStatus", 0) == 3) {
            c = TenancyHandlers.contract(st, Json.str(c, "oldContractId"));
        }
        if (c == null || !userId.equals(Json.str(c, "userId")) || !houseId.equals(Json.str(c, "houseId"))
                || Json.num(c, "state", 0) != 3 || !"1".equals(Json.str(c, "renewFlag"))
                || Json.num(c, "renewApplyStatus", 0) == 1) {
            throw new ApiError(403, "该合同暂不可续租");
        }
        return c;
    }

    /** The user's rejected application with this id for this room (to apply again), or null. */
    static JsonObject rejected(StubState st, String contractId, String userId, String houseId) {
        JsonObject c = TenancyHandlers.contract(st, contractId);
        boolean own = c != null && userId.equals(Json.str(c, "userId")) && houseId.equals(Json.str(c, "houseId"));
        return own && Json.num(c, "state", 0) == 1 && Json.num(c, "renewApplyStatus", 0) == 3 ? c : null;
    }

    private static boolean renewal(StubRequest req) {
        return "1".equals(req.str("renewFlag"));
    }

    /**
     * SigningBean: the room's name, the first day of the lease (today; for a renewal the day after
     * the old lease ends) and the durations on offer. Refused with the reason when the room cannot
     * be signed or the lease not renewed.
     */
    static Object signingInfo(StubRequest req) {
        StubState st = req.state();
        String userId = Json.str(st.requireUser(req), "userId");
        JsonObject room = existingRoom(st, req.str("houseId"));
        String previous = req.first("newChengzuId", "chengzuId");
        LocalDate begin = LocalDate.now();
        if (renewal(req)) {
            begin = day(Json.str(leaseToRenew(st, previous, userId, req.str("houseId")), "endDate")).plusDays(1);
        } else if (rejected(st, previous, userId, req.str("houseId")) == null) {
            String why = blocked(st, room, userId);
            if (!why.isEmpty()) throw new ApiError(500, why);
        }
        JsonArray durations = new JsonArray();
        for (JsonObject d : Json.objects(Json.arr(rent(st), "durations"))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Json.str(d, "id"));
            o.addProperty("name", Json.str(d, "name"));
            durations.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("houseId", Json.str(room, "id"));
        o.addProperty("houseName", houseName(st, room));
        o.addProperty("beginDate", DAY.format(begin));
        o.add("durationList", durations);
        return o;
    }

    private static String houseName(StubState st, JsonObject room) {
        return Json.str(storeOf(st, room), "name") + " " + roomDesc(st, room);
    }

    private static String roomDesc(StubState st, JsonObject room) {
        return Json.str(typeOf(st, room), "name") + " " + Json.str(room, "louNo") + "栋" + Json.str(room, "fangNo") + "室";
    }

    private static JsonObject duration(StubState st, String id) {
        JsonObject d = Json.find(Json.arr(rent(st), "durations"), "id", id);
        if (d == null) throw new ApiError(500, "请选择租期");
        return d;
    }

    /** BaseArrayResult&lt;PaymentType&gt;: the payment types whose period divides the duration. */
    static Object paymentTypes(StubRequest req) {
        StubState st = req.state();
        st.requireUser(req);
        existingRoom(st, req.str("houseId"));
        long months = (long) Json.num(duration(st, req.str("durationId")), "months", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : Json.objects(Json.arr(rent(st), "payTypes"))) {
            if (months % (long) Json.num(t, "months", 1) != 0) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", Json.str(t, "id"));
            o.addProperty("name", Json.str(t, "name"));
            o.addProperty("discountDesc", Json.str(t, "discountDesc"));
            out.add(o);
        }
        return Json.of("list", out);
    }

    /**
     * The cost of a lease of houseId for durationId, paid by the pay type in payTypeField, from
     * beginDate: rent at the pay type's rate, the store's monthly fees, a month's rent as deposit
     * (a renewal keeps the old lease's deposit).
     */
    private static final class Cost {
        JsonObject payType;
        JsonObject duration;
        String term;
        long months;
        long payMonths;
        double monthRent;
        double propertyFee;
        double fund;
        boolean hasFund;
        double deposit;
        double originalDeposit = -1;

        Cost(StubRequest req, String payTypeField) {
            StubState st = req.state();
            String userId = Json.str(st.requireUser(req), "userId");
            JsonObject room = existingRoom(st, req.str("houseId"));
            duration = duration(st, req.str("durationId"));
            payType = Json.find(Json.arr(rent(st), "payTypes"), "id", req.str(payTypeField));
            if (payType == null) throw new ApiError(500, "请选择付款方式");
            LocalDate begin = day(req.str("beginDate"));
            if (begin == null) throw new ApiError(500, "起租日期不正确");
            months = (long) Json.num(duration, "months", 0);
            payMonths = (long) Json.num(payType, "months", 1);
            term = DAY.format(begin) + "至" + DAY.format(begin.plusMonths(months).minusDays(1));
            monthRent = Json.num(room, "rent", 0) * Json.num(payType, "rate", 1);
            JsonObject fees = fees(st, room);
            propertyFee = Json.num(fees, "propertyFee", 0);
            hasFund = !Json.str(fees, "specialMainFund").isEmpty();
            fund = Json.num(fees, "specialMainFund", 0);
            deposit = Json.num(room, "rent", 0);
            if (renewal(req)) {
                originalDeposit = Json.num(leaseToRenew(st, req.str("chengzuId"), userId, req.str("houseId")), "deposit", 0);
            }
        }

        double total() {
            return (monthRent + propertyFee + fund) * months;
        }

        double firstPayment() {
            return (monthRent + propertyFee + fund) * payMonths + deposit - Math.max(originalDeposit, 0);
        }
    }

    /** FirstPaymentBean: the contract term and the first payment. */
    static Object firstPayment(StubRequest req) {
        Cost cost = new Cost(req, "payMonthId");
        JsonObject o = new JsonObject();
        o.addProperty("contract", cost.term);
        o.addProperty("firstPayMoney", money(cost.firstPayment()));
        return o;
    }

    /** PaymentDetails: the cost summary the app shows before the signer's data. */
    static Object billDetail(StubRequest req) {
        Cost cost = new Cost(req, "payTypeId");
        JsonObject o = new JsonObject();
        o.addProperty("durationName", Json.str(cost.duration, "name"));
        o.addProperty("contractTerm", cost.term);
        o.addProperty("totalMoney", money(cost.total()) + "元");
        o.addProperty("paymentMethodName", Json.str(cost.payType, "name"));
        o.addProperty("deposit", money(cost.deposit) + "元");
        o.addProperty("originalDeposit", cost.originalDeposit);
        JsonObject rentBean = new JsonObject();
        rentBean.addProperty("money", money(cost.monthRent) + "元/月");
        rentBean.addProperty("term", "每" + cost.payMonths + "个月付一次");
        rentBean.addProperty("misc", Json.str(cost.payType, "discountDesc"));
        o.add("rent", rentBean);
        JsonObject fee = new JsonObject();
        fee.addProperty("money", money(cost.propertyFee) + "元/月");
        fee.addProperty("term", "随租金支付");
        o.add("propertyFee", fee);
        if (cost.hasFund) {
            JsonObject fund = new JsonObject();
            fund.addProperty("money", money(cost.fund) + "元/月");
            fund.addProperty("term", "随租金支付");
            o.add("specialMainFund", fund);
        }
        JsonArray discount = new JsonArray();
        if (!Json.str(cost.payType, "discountDesc").isEmpty()) discount.add(Json.str(cost.payType, "discountDesc"));
        o.add("discount", discount);
        return o;
    }

    /** BaseResult&lt;RenewalRentBean&gt;: the signer, emergency contact and co-residents of a lease. */
    static Object renewalData(StubRequest req) {
        JsonObject c = TenancyHandlers.contract(req.state(), req.str("chengzuId"));
        if (c == null) throw new ApiError(500, "合同不存在");
        JsonObject user = new JsonObject();
        user.addProperty("username", Json.str(c, "zukeName"));
        user.addProperty("sfzNo", Json.str(c, "zukeSfz"));
        user.addProperty("emergencyPeo", Json.str(c, "emergencyName"));
        user.addProperty("emergencyPeoPhone", Json.str(c, "emergencyPhone"));
        user.addProperty("emergencyPeoRelation", Json.str(c, "emergencyPeoRelation"));
        JsonObject o = new JsonObject();
        o.add("userInfo", user);
        o.add("cohabit", Json.arr(c, "cotenants").deepCopy());
        return Json.of("list", o);
    }

    /** Whether the identity register holds this ID number under this name. */
    static boolean registered(StubState st, String name, String idNo) {
        JsonObject person = Json.find(Json.arr(rent(st), "identities"), "idNo", idNo);
        return person != null && Json.str(person, "name").equals(name);
    }

    /** SendCodeResult: the name matches the ID number (identity), else an error. */
    static Object checkIdentity(StubRequest req) {
        if (!registered(req.state(), req.str("name"), req.str("identity"))) {
            throw new ApiError(500, "身份证号码与姓名不匹配");
        }
        return Json.of("key", req.state().nextId());
    }

    /**
     * toSignContract: a lease application (state 1, under review) for houseId over
     * startTimeAndEndTime "yyyy-MM-dd至yyyy-MM-dd", from the signer's data and cotenantList (JSON
     * text). A renewal (renewFlag 1) names the lease in chengzuId; a chengzuId of a rejected
     * application applies again with it. Code 403 when the room or lease is no longer open.
     */
    static Object signContract(StubRequest req) {
        StubState st = req.state();
        JsonObject user = st.requireUser(req);
        String userId = Json.str(user, "userId");
        String houseId = req.str("houseId");
        JsonObject room = existingRoom(st, houseId);
        if (!req.has("realName") || !req.has("idNum")) throw new ApiError(500, "请填写签约人信息");
        if (!registered(st, req.str("realName"), req.str("idNum"))) throw new ApiError(500, "签约人身份证号码与姓名不匹配");
        if (!req.has("emergencyName") || !req.has("emergencyPhone")) throw new ApiError(500, "请填写紧急联系人");
        JsonObject payType = Json.find(Json.arr(rent(st), "payTypes"), "id", req.str("payTypeId"));
        if (payType == null) throw new ApiError(500, "请选择付款方式");
        String[] term = req.str("startTimeAndEndTime").split("至");
        LocalDate begin = term.length == 2 ? day(term[0]) : null;
        LocalDate end = term.length == 2 ? day(term[1]) : null;
        if (begin == null || end == null || !end.isAfter(begin)) throw new ApiError(500, "租期不正确");
        long months = ChronoUnit.MONTHS.between(begin, end.plusDays(1));

        String previous = req.first("newChengzuId", "chengzuId");
        JsonObject again = rejected(st, previous, userId, houseId);
        JsonObject lease = renewal(req) ? leaseToRenew(st, previous, userId, houseId) : null;
        if (lease == null && again == null) {
            String why = blocked(st, room, userId);
            if (!why.isEmpty()) throw new ApiError(403, why);
        }
        JsonObject c = again;
        if (c == null) {
            c = new JsonObject();
            c.addProperty("contractId", "C" + st.nextId());
            TenancyHandlers.contracts(st).add(c);
        }
        c.addProperty("userId", userId);
        c.addProperty("houseId", houseId);
        c.addProperty("oldContractId", lease == null ? Json.str(c, "oldContractId") : Json.str(lease, "contractId"));
        c.addProperty("zukeName", req.str("realName"));
        c.addProperty("zukeSfz", req.str("idNum"));
        c.addProperty("zukePhone", Json.str(user, "phone"));
        c.addProperty("emergencyName", req.str("emergencyName"));
        c.addProperty("emergencyPhone", req.str("emergencyPhone"));
        c.addProperty("emergencyPeoRelation", req.str("emergencyPeoRelation"));
        c.addProperty("homeAddress", req.str("homeAddress"));
        c.addProperty("postalCode", req.str("postalCode"));
        c.addProperty("zukeSource", req.str("zukeSource"));
        c.addProperty("payTypeId", req.str("payTypeId"));
        c.addProperty("startDate", DAY.format(begin));
        c.addProperty("endDate", DAY.format(end));
        c.addProperty("months", months);
        c.addProperty("rent", Json.str(room, "rent"));
        c.addProperty("deposit", Json.str(room, "rent"));
        JsonArray cotenants = new JsonArray();
        JsonElement list = JsonParser.parseString(req.str("cotenantList").isEmpty() ? "[]" : req.str("cotenantList"));
        for (JsonElement e : list.isJsonArray() ? list.getAsJsonArray() : new JsonArray()) {
            JsonObject in = e.getAsJsonObject();
            JsonObject co = new JsonObject();
            for (String field : new String[]{"nickname", "phone", "gender", "certificateType", "sfzNo"}) {
                co.add(field, in.get(field));
            }
            cotenants.add(co);
        }
        c.add("cotenants", cotenants);
        c.addProperty("state", 1);
        c.addProperty("renewApplyStatus", 1);
        c.addProperty("isEle", "1");
        c.addProperty("totalFee", money(Json.num(room, "rent", 0) * Json.num(payType, "rate", 1) * months));
        c.addProperty("lc", "0/1");
        if (lease != null) {
            lease.addProperty("renewApplyStatus", 1);
        } else {
            room.addProperty("status", 30);
            JsonObject res = holder(st, houseId);
            if (res != null) res.addProperty("state", "used");
        }
        return "提交成功";
    }
}
