package com.valmelin.land.tenant;

import static com.valmelin.land.tenant.MainActivityTest.idle;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import stubserver.Json;

/**
 * Helpers for what screens show: views laid out, list rows, texts found in a view, pages of
 * banners, and the places of the Baidu search stand-in.
 */
final class BrowseSupport {
    private static final int WIDTH = 1080;

    private BrowseSupport() {
    }

    /** Lays a view out at phone width and full height, so lists hold all their rows, headers and footers. */
    static <T extends View> T laidOut(T view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, WIDTH, view.getMeasuredHeight());
        return view;
    }

    /** The item rows of a list (headers and footers aside), laid out. */
    static List<View> rows(RecyclerView list) {
        laidOut(list);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (list.getChildViewHolder(child).getItemViewType() == 0) rows.add(child);
        }
        return rows;
    }

    /** The view of a list's row at this adapter position (headers counted), laid out. */
    static View row(RecyclerView list, int position) {
        laidOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of view id in each row of the list. */
    static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list)) {
            texts.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Taps the row of the list that shows this text. */
    static void clickRow(RecyclerView list, String text) {
        for (View row : rows(list)) {
            if (texts(row).contains(text)) {
                row.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Every text shown in the view and its children. */
    static List<String> texts(View view) {
        List<String> all = new ArrayList<>();
        if (view instanceof TextView) all.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all;
    }

    /** The first view under root that matches, or null. */
    static View find(View root, Predicate<View> match) {
        if (match.test(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first view under root of this type, or null. */
    static <V extends View> V find(View root, Class<V> type) {
        return type.cast(find(root, type::isInstance));
    }

    /** The first view under root that shows this text, or null. */
    static View shown(View root, String text) {
        return find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** Taps the page a banner (MZBannerView, a ViewPager inside) shows now. */
    static void clickBanner(View banner) {
        laidOut(banner);
        ViewPager pager = (ViewPager) ((ViewGroup) banner).getChildAt(0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("the banner shows no page");
    }

    /** Hands the places of the server's browse data ("pois") to the Baidu search stand-in. */
    static void placesFromServer() {
        List<PoiInfo> pois = new ArrayList<>();
        for (JsonObject p : Json.objects(Json.arr(StandIn.server().state().data("browse"), "pois"))) {
            pois.add(place(Json.str(p, "name"), Json.str(p, "address"), Json.str(p, "city"),
                    Json.num(p, "lat", 0), Json.num(p, "lng", 0)));
        }
        PoiSearch.setStandInPois(pois);
    }

    static PoiInfo place(String name, String address, String city, double lat, double lng) {
        PoiInfo poi = new PoiInfo();
        poi.uid = name;
        poi.name = name;
        poi.address = address;
        poi.city = city;
        poi.location = new LatLng(lat, lng);
        return poi;
    }
}
