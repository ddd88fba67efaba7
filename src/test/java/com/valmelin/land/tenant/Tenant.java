package com.valmelin.land.tenant;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import stubserver.Json;

/** The tenant of the server's data (user 10001 with two rented rooms) and what the tenancy tests share. */
final class Tenant {
    static final String PHONE = "13800138000";

    private Tenant() {
    }

    /** Logged in as the tenant, on the Mine tab. */
    static MainActivity startOnMine() {
        StandIn.loginAs(PHONE);
        MainActivity main = MainActivityTest.startAsReturningUser();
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
        return StandIn.server().state().data("tenancy");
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

    /** The screen that this one started, with its controller (to leave and come back to it). */
    static <T extends Activity> ActivityController<T> open(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            idle();
            return controller;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    static void click(View root, int id) {
        click(root.findViewById(id));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Lays the views out as on a tall screen, so that every list row exists. */
    static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
    }

    /** The first view under root (laid out first) that matches. */
    static View find(View root, Predicate<View> match) {
        if (match.test(root)) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The row view whose tag (under the key tagKey) is the record with this id. */
    static View row(View root, int tagKey, Predicate<Object> record) {
        layOut(root);
        return find(root, v -> v.getTag(tagKey) != null && record.test(v.getTag(tagKey)));
    }

    /** The view of a list's row (headers counted). */
    static View listRow(RecyclerView list, int position) {
        layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The smallest view around the text shown that also holds the view with this id. */
    static View rowWith(View root, String shown, int id) {
        View v = find(root, t -> t instanceof TextView && shown.equals(((TextView) t).getText().toString()));
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Work done off the main thread (the app's own OkHttp calls, downloads) ends with a post to it. */
    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue(done.getAsBoolean());
    }
}
