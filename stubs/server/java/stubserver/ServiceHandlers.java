package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Stand-in for the app's backend (test scope): the tenant's services from the Mine tab: the door
 * lock and its password, the meters, repair and cleaning orders with their rating, complaints,
 * value-added services, referrals, and the housekeeper's phone. Data: stub-service.json (houses
 * keyed by house id with housekeeper, lock and meters; repairs, cleanings, evaluationKeys,
 * complaints, valueAddedServices, serviceReservations, referrals, pages). Who rents which room is
 * the tenancy group's (TenancyHandlers.requireRoom).
 */
public final class ServiceHandlers {

    private ServiceHandlers() {
    }

    public static void register(StubServer s) {
        s.api("/v2/compact/chengzu/itemPhone", ServiceHandlers::housekeeperPhone);
        s.api("/v2/mylock/selLockInFo", ServiceHandlers::lockInfo);
        s.api("/v2/mylock/selLockPwd", ServiceHandlers::lockPassword);
        s.api("/v2/mylock/sendSMS", ServiceHandlers::sendLockCode);
        s.api("/v2/mylock/updateLockPwd", ServiceHandlers::updateLockPassword);
        s.api("/v2/myMeter/getMeter", ServiceHandlers::meter);
        s.api("/v2/app/table_web_repair/get_list", req -> orderList(req, "repairs"));
        s.api("/v2/app/table_clean/get_list", req -> orderList(req, "cleanings"));
        s.api("/v2/app/table_web_repair/reservation", req -> book(req, "repairs"));
        s.api("/v2/app/table_clean/reservation", req -> book(req, "cleanings"));
        s.api("/v2/app/table_web_repair/score", req -> rate(req, "repairs", "1"));
        s.api("/v2/app/table_clean/score", req -> rate(req, "cleanings", "2"));
        s.api("/v2/rentservice/evaluation_button/get_list", ServiceHandlers::evaluationKeys);
        s.api("/v2/app/complaint_letter/complaints_and_suggestions", ServiceHandlers::complain);
        s.api("/v2/zhongliang/value_added_service_config/get_service_type", ServiceHandlers::valueAddedServices);
        s.api("/v2/rentservice/value_added_service/insert", ServiceHandlers::reserveService);
        s.api("/v2/recommend/oldBringNewRecord/recommendList", ServiceHandlers::referrals);
    }

    static JsonObject data(StubRequest req) {
        return req.state().data("service");
    }

    // ---- houses ----

    /** The house record (housekeeper, lock, meters) of a house id; else code 404. */
    static JsonObject requireHouse(StubRequest req, String houseId) {
        JsonObject h = Json.find(Json.arr(data(req), "houses"), "houseId", houseId);
        if (h == null) {
            throw new ApiError(404, "未找到房间信息");
        }
        return h;
    }

    /** ContactHousekeeperBean: the phone of the housekeeper of houseId. */
    static Object housekeeperPhone(StubRequest req) {
        JsonObject o = new JsonObject();
        o.addProperty("itemPhone", Json.str(requireHouse(req, req.str("houseId")), "housekeeperPhone"));
        return o;
    }

    // ---- door lock ----

    /** The house whose lock has this id, or null. */
    static JsonObject houseOfLock(StubRequest req, String lockId) {
        for (JsonObject h : Json.objects(Json.arr(data(req), "houses"))) {
            if (Json.str(Json.obj(h, "lock"), "lockId").equals(lockId)) return h;
        }
        return null;
    }

    /** SmartDoorLockBean of the lock in houseId; a house without a lock answers 404. */
    static Object lockInfo(StubRequest req) {
        JsonObject lock = Json.obj(requireHouse(req, req.str("houseId")), "lock");
        if (lock.size() == 0) {
            throw new ApiError(404, "该房间没有智能门锁");
        }
        JsonObject o = new JsonObject();
        o.addProperty("lockId", Json.str(lock, "lockId"));
        o.addProperty("lockTpye", Json.str(lock, "lockTpye"));
        o.addProperty("tableLock", Json.str(lock, "tableLock"));
        o.addProperty("electric", Json.str(lock, "electric"));
        o.addProperty("hasElectric", Json.str(lock, "electric") + "%");
        return o;
    }

    /** The lock of lockId/lockType whose house the user with this phone rents; else 400/404. */
    static JsonObject requireTenantsLock(StubRequest req) {
        JsonObject house = houseOfLock(req, req.str("lockId"));
        JsonObject lock = house == null ? null : Json.obj(house, "lock");
        if (lock == null || !Json.str(lock, "lockTpye").equals(req.str("lockType"))) {
            throw new ApiError(404, "未找到门锁");
        }
        JsonObject user = req.state().user("phone", req.str("phone"));
        TenancyHandlers.requireRoom(req.state(), user == null ? "" : Json.str(user, "userId"), Json.str(house, "houseId"));
        return lock;
    }

    /** SmartDoorLockPasswordBean: the lock's password, for a tenant of its house (by phone). */
    static Object lockPassword(StubRequest req) {
        JsonObject lock = requireTenantsLock(req);
        JsonObject o = new JsonObject();
        o.addProperty("lockId", Json.str(lock, "lockId"));
        o.addProperty("lockType", Json.str(lock, "lockTpye"));
        o.addProperty("password", Json.str(lock, "password"));
        o.addProperty("pwdType", Json.str(lock, "pwdType"));
        return o;
    }

    /** Sends a 6-digit code to a known user's phone (channel "sms": phone to code). */
    static Object sendLockCode(StubRequest req) {
        String phone = req.str("phone");
        if (req.state().user("phone", phone) == null) {
            throw new ApiError(400, "手机号未注册");
        }
        AccountHandlers.textCode(req.state(), phone);
        return "验证码已发送";
    }

    /**
     * A tenant changes the lock password: the code last sent to the phone (used up on success),
     * the current password as oldPassword, and a new password of exactly 6 digits.
     */
    static Object updateLockPassword(StubRequest req) {
        String phone = req.str("phone");
        String sent = req.state().channel("sms").get(phone);
        if (sent == null || !sent.equals(req.str("code"))) {
            throw new ApiError(400, "验证码错误");
        }
        JsonObject lock = requireTenantsLock(req);
        if (!Json.str(lock, "password").equals(req.str("oldPassword"))) {
            throw new ApiError(400, "原密码错误");
        }
        String password = req.str("newPassword");
        if (!password.matches("[0-9]{6}")) {
            throw new ApiError(400, "密码须为6位数字");
        }
        lock.addProperty("password", password);
        req.state().channel("sms").remove(phone);
        return "修改成功";
    }

    // ---- meters ----

    /** MeterBean: the reading of the meter type (water 20/50/10, electricity 40) of houseId. */
    static Object meter(StubRequest req) {
        JsonObject meters = Json.obj(requireHouse(req, req.str("houseId")), "meters");
        if (!meters.has(req.str("type"))) {
            throw new ApiError(404, "暂无表计数据");
        }
        JsonObject o = new JsonObject();
        o.addProperty("sumYongShuiLiang", Json.str(meters, req.str("type")));
        return o;
    }

    // ---- repair and cleaning orders ("repairs" / "cleanings") ----

    private static SimpleDateFormat timeFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }

    /** ServiceListBean: the user's orders for houseId, newest first. */
    static Object orderList(StubRequest req, String kind) {
        JsonObject data = data(req);
        JsonArray list = new JsonArray();
        for (JsonObject order : Json.objects(Json.arr(data, kind))) {
            if (!Json.str(order, "houseId").equals(req.str("houseId"))) continue;
            if (!Json.str(order, "userId").equals(req.str("userId"))) continue;
            list.add(orderItem(req, order));
        }
        return Json.of("list", list);
    }

    private static JsonObject orderItem(StubRequest req, JsonObject order) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Json.str(order, "id"));
        o.addProperty("status", (int) Json.num(order, "status", 1));
        try {
            o.addProperty("expectCompletionTime", timeFormat().parse(Json.str(order, "expectCompletionTime")).getTime());
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
        o.addProperty("repairServiceContent", Json.str(order, "repairServiceContent"));
        o.addProperty("workerName", Json.str(order, "workerName"));
        JsonObject house = Json.find(Json.arr(data(req), "houses"), "houseId", Json.str(order, "houseId"));
        o.addProperty("housekeeperPhone", house == null ? "" : Json.str(house, "housekeeperPhone"));
        o.addProperty("grade", Json.str(order, "grade"));
        o.addProperty("gradeContent", Json.str(order, "gradeContent"));
        JsonArray pics = new JsonArray();
        for (JsonElement p : Json.arr(order, "picList")) {
            pics.add(req.server().url(p.getAsString()));
        }
        o.add("picList", pics);
        JsonArray buttons = new JsonArray();
        for (JsonElement id : Json.arr(order, "keyIds")) {
            JsonObject key = Json.find(Json.arr(data(req), "evaluationKeys"), "id", id.getAsString());
            if (key == null) continue;
            JsonObject b = new JsonObject();
            b.addProperty("id", Json.str(key, "id"));
            b.addProperty("content", Json.str(key, "content"));
            buttons.add(b);
        }
        o.add("buttonList", buttons);
        return o;
    }

    /** A new pending order (status 1) of a tenant for their house, at a chosen time, with text. */
    static Object book(StubRequest req, String kind) {
        TenancyHandlers.requireRoom(req.state(), req.str("userid"), req.str("houseId"));
        String time = req.str("expectCompletionTime");
        try {
            timeFormat().parse(time);
        } catch (ParseException e) {
            throw new ApiError(400, "请选择预约时间");
        }
        if (req.str("repairServiceContent").isEmpty()) {
            throw new ApiError(400, "请填写服务说明");
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", req.state().nextId());
        order.addProperty("houseId", req.str("houseId"));
        order.addProperty("userId", req.str("userid"));
        order.addProperty("status", 1);
        order.addProperty("expectCompletionTime", time);
        order.addProperty("repairServiceContent", req.str("repairServiceContent"));
        order.addProperty("customer", req.str("customer"));
        order.addProperty("phone", req.str("phone"));
        order.addProperty("workerName", "");
        order.addProperty("grade", "");
        order.addProperty("gradeContent", "");
        order.add("picList", pics(req.str("picList")));
        order.add("keyIds", new JsonArray());
        // newest first
        JsonArray orders = new JsonArray();
        orders.add(order);
        orders.addAll(Json.arr(data(req), kind));
        data(req).add(kind, orders);
        return "预约成功";
    }

    /** The comma-joined picture urls as an array ("" gives none). */
    private static JsonArray pics(String joined) {
        JsonArray a = new JsonArray();
        for (String p : joined.split(",")) {
            if (!p.trim().isEmpty()) a.add(p.trim());
        }
        return a;
    }

    /**
     * Rates a finished order (status 3 or 5) that has no grade yet: grade 1..5, optional text, and
     * the chosen keys, which must be keys of this kind (keyType "1" repair, "2" cleaning).
     */
    static Object rate(StubRequest req, String kind, String keyType) {
        JsonObject order = Json.find(Json.arr(data(req), kind), "id", req.str("id"));
        if (order == null) {
            throw new ApiError(404, "未找到该服务");
        }
        int status = (int) Json.num(order, "status", 0);
        if ((status != 3 && status != 5) || !Json.str(order, "grade").isEmpty()) {
            throw new ApiError(400, "该服务不能评价");
        }
        int grade = req.intOr("grade", 0);
        if (grade < 1 || grade > 5) {
            throw new ApiError(400, "请选择评分");
        }
        JsonArray keyIds = new JsonArray();
        JsonElement ids = req.body().get("ids");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject key = Json.find(Json.arr(data(req), "evaluationKeys"), "id", id.getAsString());
                if (key == null || !keyType.equals(Json.str(key, "type"))) {
                    throw new ApiError(400, "评价标签无效");
                }
                keyIds.add(id.getAsString());
            }
        }
        order.addProperty("grade", String.valueOf(grade));
        order.addProperty("gradeContent", req.str("gradeContent"));
        order.add("keyIds", keyIds);
        return "评价成功";
    }

    /** EvaluateKeyBean: the keys of type ("1" repair, "2" cleaning) for the store houseItemId. */
    static Object evaluationKeys(StubRequest req) {
        JsonArray list = new JsonArray();
        for (JsonObject key : Json.objects(Json.arr(data(req), "evaluationKeys"))) {
            if (!Json.str(key, "type").equals(req.str("type"))) continue;
            if (!Json.str(key, "houseItemId").equals(req.str("houseItemId"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", Json.str(key, "id"));
            o.addProperty("content", Json.str(key, "content"));
            list.add(o);
        }
        return Json.of("list", list);
    }

    // ---- complaints ----

    /** Keeps a tenant's complaint or suggestion about their house. */
    static Object complain(StubRequest req) {
        TenancyHandlers.requireRoom(req.state(), req.str("userid"), req.str("houseId"));
        if (req.str("repairServiceContent").isEmpty()) {
            throw new ApiError(400, "请填写投诉或建议");
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", req.state().nextId());
        c.addProperty("houseId", req.str("houseId"));
        c.addProperty("userId", req.str("userid"));
        c.addProperty("content", req.str("repairServiceContent"));
        c.addProperty("customer", req.str("customer"));
        c.addProperty("phone", req.str("phone"));
        c.add("picList", pics(req.str("picList")));
        Json.arr(data(req), "complaints").add(c);
        return "提交成功";
    }

    // ---- value-added services ----

    /** BaseArrayResult&lt;ValueAddedServiceBean&gt;: the services of the store houseItemId. */
    static Object valueAddedServices(StubRequest req) {
        JsonArray list = new JsonArray();
        for (JsonObject s : Json.objects(Json.arr(data(req), "valueAddedServices"))) {
            if (!Json.str(s, "houseItemId").equals(req.str("houseItemId"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("serviceType", Json.str(s, "serviceType"));
            o.addProperty("url", req.server().url(Json.str(s, "url")));
            o.addProperty("pictureUrl", req.server().url(Json.str(s, "pictureUrl")));
            list.add(o);
        }
        return Json.of("list", list);
    }

    /** Books a service that exists, for a name and an 11-digit mobile, with remarks. */
    static Object reserveService(StubRequest req) {
        if (Json.find(Json.arr(data(req), "valueAddedServices"), "serviceType", req.str("serviceType")) == null) {
            throw new ApiError(404, "该服务不存在");
        }
        if (req.str("renterName").isEmpty() || req.str("remarks").isEmpty()) {
            throw new ApiError(400, "请填写完整信息");
        }
        if (!req.str("renterPhone").matches("1[0-9]{10}")) {
            throw new ApiError(400, "请输入正确的手机号");
        }
        JsonObject r = new JsonObject();
        r.addProperty("id", req.state().nextId());
        r.addProperty("serviceType", req.str("serviceType"));
        r.addProperty("renterName", req.str("renterName"));
        r.addProperty("renterPhone", req.str("renterPhone"));
        r.addProperty("remarks", req.str("remarks"));
        Json.arr(data(req), "serviceReservations").add(r);
        return "预约成功";
    }

    // ---- referrals ----

    /** RecommendListBean: the friends this user referred, with their state. */
    static Object referrals(StubRequest req) {
        JsonArray list = new JsonArray();
        for (JsonObject r : Json.objects(Json.arr(data(req), "referrals"))) {
            if (!Json.str(r, "userId").equals(req.str("userId"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("name", Json.str(r, "name"));
            o.addProperty("phone", Json.str(r, "phone"));
            o.addProperty("status", Json.str(r, "status"));
            list.add(o);
        }
        return Json.of("list", list);
    }
}
