package com.valmelin.land.tenant;

import static com.valmelin.land.tenant.BrowseSupport.find;
import static com.valmelin.land.tenant.BrowseSupport.laidOut;
import static com.valmelin.land.tenant.BrowseSupport.shown;

import android.view.View;

import com.google.gson.JsonObject;

import java.util.function.Predicate;

import stubserver.Json;

/**
 * The tenant of the server's data (user 10001, renting two rooms by leases c5001 and c5002) and
 * what the tests of their jobs share.
 */
final class Tenant {
    static final String PHONE = "13800138000";

    private Tenant() {
    }

    /** Logged in as the tenant, on the Home tab. */
    static MainActivity start() {
        StandIn.loginAs(PHONE);
        return MainActivityTest.startAsReturningUser();
    }

    /** Logged in as the tenant, on the Mine tab. */
    static MainActivity startOnMine() {
        MainActivity main = start();
        MainActivityTest.click(main, R.id.main_mine);
        return main;
    }

    /** The tenant agreed before to have bills and contracts pushed, so the Mine entries open at once. */
    static void agreedToPush() {
        JsonObject notice = Json.find(Json.arr(data(), "notices"), "userId", "10001");
        notice.addProperty("isAgreePushBalance", "1");
        notice.addProperty("isAgreePushContract", "1");
    }

    static JsonObject data() {
        return StandIn.state().data("tenancy");
    }

    static JsonObject record(String array, String field, String value) {
        return Json.find(Json.arr(data(), array), field, value);
    }

    /** The bill item with this tbsId, as the server holds it. */
    static JsonObject item(String tbsId) {
        for (JsonObject bill : Json.objects(Json.arr(data(), "bills"))) {
            JsonObject item = Json.find(Json.arr(bill, "items"), "tbsId", tbsId);
            if (item != null) return item;
        }
        return null;
    }

    /** The code the server last texted to the tenant's phone. */
    static String sentCode() {
        return StandIn.state().channel("sms").get(PHONE);
    }

    /** The row view whose tag (under the key tagKey) is the record with this id. */
    static View row(View root, int tagKey, Predicate<Object> record) {
        laidOut(root);
        return find(root, v -> v.getTag(tagKey) != null && record.test(v.getTag(tagKey)));
    }

    /** The smallest view around the text shown that also holds the view with this id. */
    static View rowWith(View root, String text, int id) {
        View v = shown(root, text);
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        return v;
    }
}
