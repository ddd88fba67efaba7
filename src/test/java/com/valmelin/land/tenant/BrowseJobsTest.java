/*
 * Robolectric tests that walk the app's browsing flows from MainActivity, each starting with
 * startAsReturningUser. Tests move by clicks on views found by id or by shown text, and take each
 * screen that opens with StandIn.next from the activity that started it, so home, store, room type
 * and later screens chain in order. Checks read laid-out list columns, titles, web view URLs,
 * toasts, share parameters, started intents and the last request the StandIn server recorded for a
 * path. Helpers at the end open stores and room types by row text, pick find-tab filters and
 * locate title icons and lists.
 */
package com.valmelin.land.tenant;

import static com.valmelin.land.tenant.BrowseSupport.clickBanner;
import static com.valmelin.land.tenant.BrowseSupport.clickRow;
import static com.valmelin.land.tenant.BrowseSupport.column;
import static com.valmelin.land.tenant.BrowseSupport.find;
import static com.valmelin.land.tenant.BrowseSupport.laidOut;
import static com.valmelin.land.tenant.BrowseSupport.placesFromServer;
import static com.valmelin.land.tenant.BrowseSupport.texts;
import static com.valmelin.land.tenant.MainActivityTest.dialog;
import static com.valmelin.land.tenant.MainActivityTest.click;
import static com.valmelin.land.tenant.MainActivityTest.idle;
import static com.valmelin.land.tenant.MainActivityTest.startAsReturningUser;
import static com.valmelin.land.tenant.MainActivityTest.tab;
import static com.valmelin.land.tenant.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.valmelin.land.tenant.login.view.LoginMainActivity;
import com.valmelin.land.tenant.mvp.ui.activity.ActivityFragment;
import com.valmelin.land.tenant.mvp.ui.activity.HtmlWithShareActivity;
import com.valmelin.land.tenant.mvp.ui.home.CityChooseActivity;
import com.valmelin.land.tenant.mvp.ui.home.HomeFragment2;
import com.valmelin.land.tenant.mvp.ui.search.FindHouseFragment;
import com.valmelin.land.tenant.mvp.ui.search.MapForHouseActivity;
import com.valmelin.land.tenant.ui.cheap.CheapDetailsActivity;
import com.valmelin.land.tenant.ui.cheap.CheapListActivity;
import com.valmelin.land.tenant.ui.nearby.p.vn.NearbyServiceActivity;
import com.valmelin.land.tenant.ui.other.PhotoActivity;
import com.valmelin.land.tenant.ui.reserve.CollectionListFrament;
import com.valmelin.land.tenant.ui.reserve.MyCollectionListActivity;
import com.valmelin.land.tenant.ui.signing.SigningAcitivity;
import com.valmelin.land.tenant.ui.store.RoomTypeDetailsActivity;
import com.valmelin.land.tenant.ui.store.StoresDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import stubserver.Json;
import stubserver.StubRequest;

/** The browsing jobs, each from MainActivity's tabs against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest {
    /**
     * Changes the city from the home tab and checks that both the home list and the find tab's
     * list follow the new city.
     */
    @Test
    public void browseStoresByCityAndChangeTheCity() {
        MainActivity main = startAsReturningUser();
        View home = tab(main, HomeFragment2.class);
        assertEquals("深圳科技园公寓", column(home.findViewById(R.id.recyclerView), R.id.tv_name).get(0));
        // Visiting the find tab before the change means its list already exists, so the final
        // assertion shows it followed the change instead of being built afterwards.
        click(main, R.id.main_find_house);
        click(main, R.id.main_home);

        click(home.findViewById(R.id.rl_citySelect));
        CityChooseActivity choose = StandIn.next(main);
        assertEquals("深圳市", text(choose, R.id.current_city));
        clickRow(choose.findViewById(R.id.recyclerView), "广州市");

        // Picking a row must both close the chooser and update the home header with the chosen
        // city.
        assertTrue(choose.isFinishing());
        assertEquals("广州市", text(home, R.id.tv_city_name));
        assertEquals(Arrays.asList("广州客村公寓", "广州珠江新城公寓"), column(home.findViewById(R.id.recyclerView), R.id.tv_name));
        // The find tab lists the same two stores as home but in the opposite order, so each list's
        // order is checked on its own.
        assertEquals(Arrays.asList("广州珠江新城公寓", "广州客村公寓"),
                column(tab(main, FindHouseFragment.class).findViewById(R.id.recyclerView), R.id.item_find_house_name));
    }

    /**
     * Opens the home banner, the enterprise-housing entry and a discount row, then the activity
     * tab's banner; each must open a titled web page.
     */
    @Test
    public void openPromotionsDiscountsAndEnterpriseHousing() {
        MainActivity main = startAsReturningUser();
        // laidOut makes the list bind its header and footer views, so the banner and entries can
        // be found by id.
        RecyclerView homeList = laidOut((RecyclerView) tab(main, HomeFragment2.class).findViewById(R.id.recyclerView));

        clickBanner(homeList.findViewById(R.id.banner));
        assertPage(StandIn.next(main), "春季租房节", "/page/banner1.html");
        // The list is laid out again before each lookup, since the activities opened in between
        // may have left it with views that are not laid out.
        click(laidOut(homeList).findViewById(R.id.rl_qiye_home));
        assertPage(StandIn.next(main), "企业住房", "/page/enterprise.html");
        clickRow(laidOut(homeList).findViewById(R.id.discount_recy), "老带新双方各返300元");
        assertPage(StandIn.next(main), "老带新双方各返300元", "/page/discount2.html");

        click(main, R.id.main_activity);
        clickBanner(laidOut((RecyclerView) tab(main, ActivityFragment.class).findViewById(R.id.recyclerView)).findViewById(R.id.banner));
        assertPage(StandIn.next(main), "新租客首月立减200元", "/page/discount1.html");
    }

    /**
     * Narrows the find list through the area, subway and price filters and checks the request the
     * last filter sends.
     */
    @Test
    public void searchStoresByAreaSubwayOrPrice() {
        MainActivity main = startAsReturningUser();
        click(main, R.id.main_find_house);
        View find = tab(main, FindHouseFragment.class);
        RecyclerView list = find.findViewById(R.id.recyclerView);
        // With no filter all five stores of the server's data are listed.
        assertEquals(5, column(list, R.id.item_find_house_name).size());

        // An area pick takes a district from the left list and a sub-area from the right; the tab
        // title then shows the sub-area.
        pickFilter(find, R.id.ll_area, "南山区", "蛇口");
        assertEquals(Arrays.asList("深圳蛇口海景公寓"), column(list, R.id.item_find_house_name));
        assertEquals(Arrays.asList("首月折扣9.5折"), column(list, R.id.tv_preferential));
        assertEquals("蛇口", text(find, R.id.tv_area_title));
        // A subway pick replaces the area pick instead of adding to it: the list shows a different
        // store, and the final request carries only the subway location.
        pickFilter(find, R.id.ll_subway, "1号线", "车公庙");
        assertEquals(Arrays.asList("深圳车公庙公寓"), column(list, R.id.item_find_house_name));
        pickFilter(find, R.id.ll_price, null, "4000-6000元");
        assertEquals(Arrays.asList("深圳车公庙公寓"), column(list, R.id.item_find_house_name));
        // No store passes this range, so the list empties and the empty-result text shows.
        pickFilter(find, R.id.ll_price, null, "2000元以下");

        assertEquals(0, column(list, R.id.item_find_house_name).size());
        assertEquals("暂无更多房源", text(find, R.id.text_not_result));
        StubRequest search = StandIn.server().lastRequest("/v2/item/house_item/get_house_item_quick");
        // The open lower bound goes out as an empty minMoney, and pageNo is 1 because each new
        // filter reloads from the first page.
        assertEquals(Arrays.asList("440300", "1", "sz-cgm", "", "2000", "1"), Arrays.asList(search.str("hiCityId"),
                search.str("type"), search.str("location"), search.str("minMoney"), search.str("maxMoney"), search.str("pageNo")));
    }

    /**
     * Taps the floating map icon on the main screen and checks the map screen's request and the
     * page its web view loads.
     */
    @Test
    public void findStoresOnAMap() {
        MainActivity main = startAsReturningUser();
        // placesFromServer hands the server's browse places to PoiSearch before the map screen
        // opens.
        placesFromServer();

        dragIcon(main).performClick();
        MapForHouseActivity map = StandIn.next(main);

        StubRequest stores = StandIn.server().lastRequest("/v2/item/house_item/get_house_item_simpleinfofrom_map");
        // The request's lat, lng and city id must reappear in the web view URL, there with lng
        // before lat.
        assertEquals(Arrays.asList("22.5431", "114.0579", "440300"),
                Arrays.asList(stores.str("lat"), stores.str("lng"), stores.str("hiCityId")));
        assertEquals(StandIn.server().baseUrl() + "/duodian.html?lngData=114.0579&latData=22.5431&hiCityId=440300&gcidData=0100011",
                shadowOf((WebView) map.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /**
     * Follows the special-price entry to a store's special rooms, then to signing for one room.
     */
    @Test
    public void browseSpecialPriceRooms() {
        // The tenant logs in before the app starts, as the last tap is expected to open signing.
        StandIn.loginAs(Tenant.PHONE);
        MainActivity main = startAsReturningUser();
        click(laidOut((RecyclerView) tab(main, HomeFragment2.class).findViewById(R.id.recyclerView)).findViewById(R.id.rl_tejia_home));
        CheapListActivity cheap = StandIn.next(main);
        RecyclerView stores = cheap.findViewById(R.id.tt_list_recycler);
        assertEquals(Arrays.asList("深圳科技园公寓", "深圳车公庙公寓"), column(stores, R.id.tv_cheap_name));
        // Index 1 is the second store; its one remaining special room matches the count shown on
        // its details and the single room row later.
        assertEquals("剩余特价房1套", column(stores, R.id.tv_cheap_preferential).get(1));

        clickRow(stores, "深圳车公庙公寓");
        StoresDetailsActivity store = StandIn.next(cheap);
        RecyclerView details = laidOut((RecyclerView) store.findViewById(R.id.recyclerView));
        assertEquals("共1间", text(details, R.id.tv_hsl_tejiacount));
        click(details.findViewById(R.id.tv_check_more));
        CheapDetailsActivity rooms = StandIn.next(store);
        RecyclerView roomList = rooms.findViewById(R.id.tt_list_recycler);
        assertEquals(Arrays.asList("C栋1203室"), column(roomList, R.id.tv_louceng));
        clickRow(roomList, "C栋1203室");

        // The signing screen is not opened; the test checks only the intent's target class and its
        // roomId extra.
        Intent signing = shadowOf(rooms).getNextStartedActivity();
        assertEquals(SigningAcitivity.class.getName(), signing.getComponent().getClassName());
        assertEquals("r1301-1203", signing.getStringExtra("roomId"));
    }

    /**
     * Checks a store's details list: address, facilities, room types, photos and the transit
     * popup.
     */
    @Test
    public void viewStoreDetails() {
        MainActivity main = startAsReturningUser();
        StoresDetailsActivity store = openStore(main, "深圳科技园公寓");
        RecyclerView list = laidOut((RecyclerView) store.findViewById(R.id.recyclerView));

        assertEquals("深圳市南山区高新南一道8号", text(list, R.id.tv_address));
        // The facilities grid holds five facilities followed by one extra closing entry, six rows
        // in all.
        assertEquals(Arrays.asList("WiFi", "空调", "洗衣机", "健身房", "门禁", "更多"),
                column(list.findViewById(R.id.facilitieslayout).findViewById(R.id.recyclerView), R.id.tv_name));
        assertEquals("精致单间·A栋0806室·25.0㎡·南", text(list, R.id.tv_house_name));
        assertEquals(Arrays.asList("精致单间", "一室一厅"), column(list, R.id.tv_fx_name));
        // Store facilities are asked for with type 3, while the room type test expects type 4
        // together with a roomTypeId.
        assertEquals("3", StandIn.server().lastRequest("/v2/house/houseDictAppData/getBaseInfo").str("type"));

        clickBanner(list.findViewById(R.id.banner));
        PhotoActivity photos = StandIn.next(store);
        // Tapping the banner passes every store image, as full server URLs in order, to
        // PhotoActivity under the pics extra.
        assertEquals(Arrays.asList(StandIn.server().url("/img/store1001-1.png"), StandIn.server().url("/img/store1001-2.png")),
                photos.getIntent().getStringArrayListExtra("pics"));
        list.findViewById(R.id.ll_deatils_layout).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertTrue(texts(popup.getContentView()).contains("地铁1号线高新园站A口步行5分钟。"));
    }

    /**
     * Opens the nearby screen from a store's address, shows a place's details, then navigates to
     * the store from its marker.
     */
    @Test
    public void seeWhatIsNearAStoreAndNavigate() {
        MainActivity main = startAsReturningUser();
        placesFromServer();
        StoresDetailsActivity store = openStore(main, "深圳科技园公寓");
        click(laidOut((RecyclerView) store.findViewById(R.id.recyclerView)).findViewById(R.id.tv_address));
        NearbyServiceActivity nearby = StandIn.next(store);
        BaiduMap map = ((MapView) nearby.findViewById(R.id.mapView)).getMap();

        click(nearby.findViewById(R.id.ll_btn_layout1));
        // The first category yields three markers; marker 0 belongs to the store, since tapping it
        // navigates to the store's address.
        assertEquals(3, map.getMarkers().size());
        map.performMarkerClick(map.getMarkers().get(1));
        assertEquals(Arrays.asList("高新园地铁站", "地铁1号线", "300米"), Arrays.asList(text(nearby, R.id.tv_name),
                text(nearby, R.id.tv_address), text(nearby, R.id.tv_distance)));
        map.performMarkerClick(map.getMarkers().get(0));
        // idle lets the marker tap finish before the navigation popup is read.
        idle();
        PopupWindow ways = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup methods = ways.getContentView().findViewById(R.id.ll_map_navigation_methods);
        // Only one navigation method is offered, so child 0 is the one tapped.
        assertEquals(Arrays.asList("百度地图"), texts(methods));
        methods.getChildAt(0).performClick();

        Intent navigate = shadowOf(nearby).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, navigate.getAction());
        assertTrue(navigate.getDataString(), navigate.getDataString().startsWith("http://api.map.baidu.com/direction?"));
        // The destination joins the store's address with its coordinates, the same point that
        // BrowseRulesTest measures distances from.
        assertTrue(navigate.getDataString().contains("destination=深圳市南山区高新南一道8号|latlng:22.5405,113.9523"));
    }

    /**
     * Opens a room type from a store and checks its name, description, facilities, signing button
     * and VR page.
     */
    @Test
    public void viewRoomTypeDetails() {
        MainActivity main = startAsReturningUser();
        RoomTypeDetailsActivity roomType = openRoomType(main, "深圳科技园公寓", "精致单间");

        assertEquals("精致单间", text(roomType, R.id.tv_stores_name));
        assertEquals("朝南单间，独立卫浴，采光好。", text(roomType, R.id.tv_deatils));
        assertEquals("房型配置", text(roomType.findViewById(R.id.Facilitieslayout), R.id.tv_title));
        assertEquals(Arrays.asList("床", "衣柜", "书桌", "空调"),
                column(roomType.findViewById(R.id.Facilitieslayout).findViewById(R.id.recyclerView), R.id.tv_name));
        StubRequest facilities = StandIn.server().lastRequest("/v2/house/houseDictAppData/getBaseInfo");
        // Room type facilities go out with the room type's id and type 4.
        assertEquals(Arrays.asList("1101", "4"), Arrays.asList(facilities.str("roomTypeId"), facilities.str("type")));
        // Signing is only checked for a listener here; it is not tapped.
        assertTrue(roomType.findViewById(R.id.tv_signing).hasOnClickListeners());

        roomType.findViewById(R.id.tv_vr_look).performClick();
        assertPage(StandIn.next(roomType), "VR看房", "/page/vr1101.html");
    }

    /**
     * Saves a store as a favourite, first logged out and then logged in, checks it on the
     * favourites screen, and removes it again.
     */
    @Test
    public void saveFavouritesAndViewThem() {
        MainActivity main = startAsReturningUser();
        StoresDetailsActivity store = openStore(main, "深圳蛇口海景公寓");
        titleIcon(store, 0).performClick();
        // A logged-out tap opens LoginMainActivity instead of saving anything.
        assertEquals(LoginMainActivity.class.getName(), shadowOf(store).getNextStartedActivity().getComponent().getClassName());

        StandIn.loginAs(Tenant.PHONE);
        // After login the store is opened anew and the new details screen replaces the old one.
        store = openStore(main, "深圳蛇口海景公寓");
        click(titleIcon(store, 0));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // Two favourites: the new store plus a room type already saved in the server's browse
        // data, which shows up on the second favourites tab.
        assertEquals(2, Json.arr(StandIn.state().data("browse"), "favourites").size());

        MyCollectionListActivity favourites = StandIn.next(MainActivityTest.mine(main, R.id.mine_part_3_collection));
        // Laying the pager out and then idling makes it create its page fragments, which
        // favouriteList needs.
        laidOut((ViewPager) favourites.findViewById(R.id.vp));
        idle();
        assertEquals(Arrays.asList("深圳蛇口海景公寓"), column(favouriteList(favourites, 0), R.id.tv_name));
        assertEquals(Arrays.asList("首月折扣9.5折"), column(favouriteList(favourites, 0), R.id.tv_preferential));
        assertEquals(Arrays.asList("一室一厅"), column(favouriteList(favourites, 1), R.id.tv_fx_name));

        // The store screen is still alive behind the favourites screen, so a second tap on the
        // same icon unsaves the store.
        click(titleIcon(store, 0));
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Json.arr(StandIn.state().data("browse"), "favourites").size());
    }

    /**
     * Shares a store to QQ and a room type to WeChat and checks the parameters passed to
     * OnekeyShare.
     */
    @Test
    public void shareAStoreOrRoomType() {
        StandIn.loginAs(Tenant.PHONE);
        MainActivity main = startAsReturningUser();
        StoresDetailsActivity store = openStore(main, "深圳科技园公寓");
        titleIcon(store, 1).performClick();
        dialog().findViewById(R.id.btn_qq).performClick();
        Map<String, Object> shared = OnekeyShare.getLastShareParams();
        assertEquals(Arrays.asList(QQ.NAME, "深圳科技园公寓", StandIn.server().url("/img/store1001-1.png"),
                        "https://wechat.tenant-app.example/homeCenter/housedetailed.html?houseItemId=1001&isPhone=1"),
                Arrays.asList(shared.get("platform"), shared.get("title"), shared.get("imageUrl"), shared.get("titleUrl")));
        // The QQ share carries a remote image URL with no local image path.
        assertFalse(shared.containsKey("imagePath"));

        clickRow(store.findViewById(R.id.recyclerView), "一室一厅");
        RoomTypeDetailsActivity roomType = StandIn.next(store);
        titleIcon(roomType, 1).performClick();
        dialog().findViewById(R.id.btn_wechat).performClick();
        shared = OnekeyShare.getLastShareParams();
        // For a room type the title stays the store name, the text is the room type name, and the
        // link goes under url instead of titleUrl.
        assertEquals(Arrays.asList(Wechat.NAME, "深圳科技园公寓", "一室一厅",
                        "https://wechat.tenant-app.example/homeCenter/housetypejieshao.html?roomTypeId=1102&isPhone=1"),
                Arrays.asList(shared.get("platform"), shared.get("title"), shared.get("text"), shared.get("url")));
    }

    /**
     * Taps the call icon, confirms the dialog and expects a dial intent for the store's number.
     */
    @Test
    public void callTheStore() {
        StandIn.loginAs(Tenant.PHONE);
        MainActivity main = startAsReturningUser();
        StoresDetailsActivity store = openStore(main, "深圳科技园公寓");
        // Phone permissions are granted up front so the tap leads straight to the dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.CALL_PHONE, Manifest.permission.ANSWER_PHONE_CALLS,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG, Manifest.permission.ADD_VOICEMAIL,
                Manifest.permission.USE_SIP, Manifest.permission.PROCESS_OUTGOING_CALLS);

        store.findViewById(R.id.tv_right).performClick();
        Dialog dialog = dialog();
        assertEquals("0755-86001001", text(dialog.getWindow().getDecorView(), R.id.dialog_phone));
        dialog.findViewById(R.id.dialog_btn).performClick();

        // Confirming must close the dialog and start ACTION_DIAL, not a direct call, with the
        // shown number as a tel: URI.
        assertFalse(dialog.isShowing());
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0755-86001001", dial.getDataString());
    }

    /**
     * Opens a story from the activity tab and shares it to WeChat Moments.
     */
    @Test
    public void readTenantStories() {
        MainActivity main = startAsReturningUser();
        click(main, R.id.main_activity);
        clickRow(tab(main, ActivityFragment.class).findViewById(R.id.recyclerView), "海边的公寓生活");
        HtmlWithShareActivity story = StandIn.next(main);
        assertEquals("海边的公寓生活", text(story, R.id.title_name));
        assertEquals(StandIn.server().url("/page/story2.html"), shadowOf((WebView) story.findViewById(R.id.webView)).getLastLoadedUrl());

        story.findViewById(R.id.title_right).performClick();
        dialog().findViewById(R.id.btn_wechatmoments).performClick();
        Map<String, Object> shared = OnekeyShare.getLastShareParams();
        // The share reuses the story's title, a short text, its image and the same page URL the
        // web view loaded.
        assertEquals(Arrays.asList("海边的公寓生活", "蛇口租客的一天", StandIn.server().url("/img/story2.png"), StandIn.server().url("/page/story2.html")),
                Arrays.asList(shared.get("title"), shared.get("text"), shared.get("imageUrl"), shared.get("url")));
    }

    // ---- helpers ----

    /** Taps a store of the home list and shows its details. */
    static StoresDetailsActivity openStore(MainActivity main, String name) {
        // clickRow idles after the tap, so the details screen is already started when StandIn.next
        // takes it.
        clickRow(tab(main, HomeFragment2.class).findViewById(R.id.recyclerView), name);
        return StandIn.next(main);
    }

    /** Taps a store of the home list, then one of its room types, and shows the room type's details. */
    static RoomTypeDetailsActivity openRoomType(MainActivity main, String store, String roomType) {
        StoresDetailsActivity details = openStore(main, store);
        // Room type rows sit in the same details list as the store's headers, so a row is found by
        // its shown name.
        clickRow(details.findViewById(R.id.recyclerView), roomType);
        return StandIn.next(details);
    }

    /** A title-bar icon: 0 the favourite (collect) icon, 1 share. */
    static View titleIcon(Activity activity, int index) {
        // The icons are children of tt_title_right in display order; an index with no child gives
        // null.
        return ((ViewGroup) activity.findViewById(R.id.tt_title_right)).getChildAt(index);
    }

    /** Opens a filter tab of the find tab and picks an entry (left list, then right or price list). */
    static void pickFilter(View find, int tab, String left, String right) {
        // A null left selects the price list, which has a single column; otherwise the left pick
        // comes before the right one.
        click(find.findViewById(tab));
        if (left != null) {
            pick(find.findViewById(R.id.lv_left), left);
            pick(find.findViewById(R.id.lv_right), right);
        } else {
            pick(find.findViewById(R.id.lv_price), right);
        }
        // idle lets the search fired by the pick answer before the caller reads the list.
        idle();
    }

    /**
     * Builds every row fresh from the adapter with no recycled view, so entries beyond the visible
     * rows are found too; the first row showing the text is clicked with its position as both
     * position and id, and a missing entry fails the test.
     */
    private static void pick(ListView list, String entry) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (texts(row).contains(entry)) {
                list.performItemClick(row, i, i);
                return;
            }
        }
        throw new AssertionError("no entry " + entry);
    }

    /**
     * Checks an activity that shows a title and a web view: the title text and the server URL of
     * the path it last loaded.
     */
    static void assertPage(Activity page, String title, String path) {
        assertEquals(title, text(page, R.id.title_name));
        assertEquals(StandIn.server().url(path), shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /** MainActivity's floating map icon. */
    static View dragIcon(MainActivity main) {
        // Walks the whole window for an ImageView whose drawable came from R.mipmap.drag_icon; the
        // null check is needed before shadowOf, and no match gives null.
        return find(main.getWindow().getDecorView(), v -> v instanceof ImageView && ((ImageView) v).getDrawable() != null
                && shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId() == R.mipmap.drag_icon);
    }

    /** The list of a favourites tab (0 stores, 1 room types). */
    static RecyclerView favouriteList(MyCollectionListActivity favourites, int tab) {
        for (Fragment f : favourites.getSupportFragmentManager().getFragments()) {
            // Favourites fragments are told apart by their page-type argument, which is the tab
            // index plus one: tab 0 is type 1, tab 1 is type 2.
            if (f instanceof CollectionListFrament && f.getArguments().getInt(CollectionListFrament.BUNDLE_ARGUMENTS_PAGE_TYPE) == tab + 1) {
                return f.getView().findViewById(R.id.tt_list_recycler);
            }
        }
        // Reached when no fragment of that type exists yet, for example when the pager has not
        // created its pages.
        throw new AssertionError("no favourites tab " + tab);
    }
}
