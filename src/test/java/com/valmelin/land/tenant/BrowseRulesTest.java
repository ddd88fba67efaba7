/*
 * Robolectric tests for the rules the browsing flows depend on: how the find tab checks a custom
 * rent range, how its list pages and refreshes, and how nearby places are measured, sorted and
 * labelled. Each test starts the app as a returning user, sets up data either in the StandIn
 * server's state or in PoiSearch, drives the screens with clicks, and reads back list columns,
 * toasts and the last search request.
 */
package com.valmelin.land.tenant;

import static com.valmelin.land.tenant.BrowseJobsTest.openStore;
import static com.valmelin.land.tenant.BrowseSupport.column;
import static com.valmelin.land.tenant.BrowseSupport.laidOut;
import static com.valmelin.land.tenant.BrowseSupport.place;
import static com.valmelin.land.tenant.MainActivityTest.click;
import static com.valmelin.land.tenant.MainActivityTest.idle;
import static com.valmelin.land.tenant.MainActivityTest.startAsReturningUser;
import static com.valmelin.land.tenant.MainActivityTest.tab;
import static com.valmelin.land.tenant.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmelin.land.tenant.mvp.ui.search.FindHouseFragment;
import com.valmelin.land.tenant.ui.nearby.p.vn.NearbyServiceActivity;
import com.valmelin.land.tenant.ui.store.StoresDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.HomeHandlers;
import stubserver.StubRequest;

/** The rules the browsing jobs rest on: the find tab's rent filter and paging, and nearby distances. */
@RunWith(RobolectricTestRunner.class)
public class BrowseRulesTest {
    /**
     * Path of the find tab's search request, used as the key for reading back its last request.
     */
    private static final String SEARCH = "/v2/item/house_item/get_house_item_quick";

    /**
     * An empty range and a range whose minimum is above its maximum each raise their own toast;
     * only a valid range updates the title, goes out as minMoney and maxMoney, and filters the
     * list.
     */
    @Test
    public void aCustomRentRangeIsCheckedThenAskedFor() {
        View find = findTab();
        click(find.findViewById(R.id.ll_price));
        find.findViewById(R.id.commit_btn).performClick();
        assertEquals("请输入要查找的价格区间", ShadowToast.getTextOfLatestToast());
        ((EditText) find.findViewById(R.id.et_min_price)).setText("5000");
        ((EditText) find.findViewById(R.id.et_max_price)).setText("3000");
        find.findViewById(R.id.commit_btn).performClick();
        assertEquals("请输入正确的价格区间", ShadowToast.getTextOfLatestToast());
        ((EditText) find.findViewById(R.id.et_min_price)).setText("3000");
        ((EditText) find.findViewById(R.id.et_max_price)).setText("5000");
        click(find.findViewById(R.id.commit_btn));

        assertEquals("3000元-5000元", text(find, R.id.tv_price_title));
        assertEquals(Arrays.asList("3000", "5000"), bounds());
        assertEquals(Arrays.asList("深圳科技园公寓", "深圳蛇口海景公寓", "深圳华强北青年公寓"),
                column(find.findViewById(R.id.recyclerView), R.id.item_find_house_name));
    }

    @Test
    public void theFindListComesInPagesOfTenUntilTheLast() {
        MainActivity main = startAsReturningUser();
        JsonArray stores = HomeHandlers.stores(StandIn.server().state());
        for (int i = 1; i <= 7; i++) {
            // deepCopy keeps the original store unchanged while each copy gets its own id and
            // name.
            JsonObject copy = HomeHandlers.store(StandIn.server().state(), "1005").deepCopy();
            copy.addProperty("id", "19" + i);
            copy.addProperty("name", "深圳新店" + i);
            stores.add(copy);
        }
        click(main, R.id.main_find_house);
        View find = tab(main, FindHouseFragment.class);
        RecyclerView list = find.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = find.findViewById(R.id.refreshLayout);
        assertEquals(10, column(list, R.id.item_find_house_name).size());

        // autoLoadMore returns true while more pages may follow; the second page comes back with
        // only two stores, so another load is refused.
        assertTrue(refresh.autoLoadMore());
        idle();
        StubRequest page = StandIn.server().lastRequest(SEARCH);
        assertEquals(Arrays.asList("2", "10"), Arrays.asList(page.str("pageNo"), page.str("pageSize")));
        assertEquals(12, column(list, R.id.item_find_house_name).size());
        // Index 11, the twelfth row, is the last copy added.
        assertEquals("深圳新店7", column(list, R.id.item_find_house_name).get(11));
        assertFalse(refresh.autoLoadMore());

        // A refresh goes back to page 1 and replaces the list with ten rows instead of adding to
        // it.
        assertTrue(refresh.autoRefresh());
        idle();
        assertEquals("1", StandIn.server().lastRequest(SEARCH).str("pageNo"));
        assertEquals(10, column(list, R.id.item_find_house_name).size());
    }

    @Test
    public void nearbyPlacesShowTheirWholeMetresFromTheStore() {
        MainActivity main = startAsReturningUser();
        PoiSearch.setStandInPois(Arrays.asList(
                place("面馆", "餐饮街2号", "深圳市", 22.5451108, 113.9523),
                place("湘菜馆", "餐饮街1号", "深圳市", 22.5413984, 113.9523),
                place("粤菜馆", "餐饮街4号", "深圳市", 22.5494977, 113.9523),
                place("茶餐厅", "餐饮街3号", "深圳市", 22.5494896, 113.9523)));
        StoresDetailsActivity store = openStore(main, "深圳科技园公寓");
        click(laidOut((RecyclerView) store.findViewById(R.id.recyclerView)).findViewById(R.id.tv_address));
        NearbyServiceActivity nearby = StandIn.next(store);
        BaiduMap map = ((MapView) nearby.findViewById(R.id.mapView)).getMap();

        click(nearby.findViewById(R.id.ll_btn_layout3));
        List<String> labels = new ArrayList<>();
        // Marker 0 is the store's own marker, so the loop starts at 1.
        for (int i = 1; i < map.getMarkers().size(); i++) {
            map.performMarkerClick(map.getMarkers().get(i));
            labels.add(text(nearby, R.id.tv_name) + " " + text(nearby, R.id.tv_distance));
        }
        // A gap a little under 100 m shows as 99 m, so the fraction is dropped, not rounded; the
        // place with the largest gap, just past 1000 m, gets no marker.
        assertEquals(Arrays.asList("湘菜馆 99米", "面馆 512米", "茶餐厅 999米"), labels);
    }

    /**
     * Opens the app and switches to the find tab, returning the tab's view.
     */
    private static View findTab() {
        MainActivity main = startAsReturningUser();
        click(main, R.id.main_find_house);
        return tab(main, FindHouseFragment.class);
    }

    private static List<String> bounds() {
        // The range bounds the last search actually sent, read as strings.
        StubRequest search = StandIn.server().lastRequest(SEARCH);
        return Arrays.asList(search.str("minMoney"), search.str("maxMoney"));
    }
}
