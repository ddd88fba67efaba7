package stubserver;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

/**
 * Stand-in for the app's backend (test scope): the pay orders that the order endpoints create
 * (deposit, first payment, bills, late fee) and the order query the app makes after a pay channel
 * returns. An order stays unpaid: the pay channels here are stand-ins that never pay, and only a
 * test's own call to {@link #pay(String)} marks one paid, which runs what its kind registered.
 */
public class PayOrders {
    private final Map<String, JsonObject> orders = new ConcurrentHashMap<>();
    private final Map<String, Consumer<JsonObject>> onPaid = new ConcurrentHashMap<>();

    static void register(StubServer server) {
        // QueryOrderResult: {"status": "TRADE_SUCCESS"} once paid, else "WAIT_BUYER_PAY".
        server.api("/v2/costpay/chinaums/bill_query", req -> {
            JsonObject order = server.orders().order(req.str("merOrderId"));
            if (order == null) {
                throw new ApiError(404, "订单不存在");
            }
            JsonObject result = new JsonObject();
            result.addProperty("status", Json.str(order, "status"));
            return result;
        });
    }

    /**
     * A new unpaid order of a kind ("reserve", "bill", ...) for a record (ref), as the OrderInfo
     * the app reads: merOrderId, tn (UnionPay) and appPayRequest (WeChat/Alipay parameters).
     */
    public JsonObject create(StubState state, String kind, String ref, String amount) {
        String id = "M" + state.nextId();
        JsonObject order = new JsonObject();
        order.addProperty("merOrderId", id);
        order.addProperty("tn", "TN" + id);
        order.addProperty("kind", kind);
        order.addProperty("ref", ref);
        order.addProperty("amount", amount);
        order.addProperty("status", "WAIT_BUYER_PAY");
        JsonObject request = new JsonObject();
        request.addProperty("appid", "stand-in");
        request.addProperty("partnerid", "stand-in");
        request.addProperty("prepayid", "P" + id);
        request.addProperty("noncestr", id);
        request.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        request.addProperty("sign", "stand-in");
        request.addProperty("qrCode", "https://qr.stand-in/" + id);
        order.add("appPayRequest", request);
        orders.put(id, order);
        return order;
    }

    public JsonObject order(String merOrderId) {
        return merOrderId == null ? null : orders.get(merOrderId);
    }

    /** What paying an order of this kind changes on the server (e.g. the bill becomes paid). */
    public void onPaid(String kind, Consumer<JsonObject> effect) {
        onPaid.put(kind, effect);
    }

    /** Test-only: the order is paid, as a real channel would report to the server. */
    public void pay(String merOrderId) {
        JsonObject order = orders.get(merOrderId);
        order.addProperty("status", "TRADE_SUCCESS");
        Consumer<JsonObject> effect = onPaid.get(Json.str(order, "kind"));
        if (effect != null) {
            effect.accept(order);
        }
    }
}
