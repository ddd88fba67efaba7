package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the app's backend (test scope): the calls the four tabs make when they open (home,
 * find, activity, mine). Data: stub-home.json (cities, areas, subwayLines, stores with roomTypes
 * and teJiaRooms, banners, stories, enterpriseLink, users, pages).
 */
public final class HomeHandlers {

    private HomeHandlers() {
    }

    public static void register(StubServer s) {
        s.api("/v2/location/city/getHouseItemCityList", HomeHandlers::cityList);
        s.api("/v2/spread/cotton_banner/get_app_list", HomeHandlers::bannerList);
        s.api("/v2/item/house_item/get_hot_house_item", HomeHandlers::hotStores);
        s.api("/v2/company/app_link/getForApp", HomeHandlers::enterpriseLink);
        // getSearchList (find tab) and getCheapRoomList (special-price list, hasTejia "1") share it.
        s.api("/v2/item/house_item/get_house_item_quick", HomeHandlers::searchStores);
        s.api("/v2/item/house_item/get_trading_area_list", HomeHandlers::areaList);
        s.api("/v2/subways/subways/get_line_station_subways", HomeHandlers::subwayList);
        s.api("/v2/zhongliang/customer_story/get_list", HomeHandlers::storyList);
        s.api("/v2/renter/userInfo", HomeHandlers::userInfo);
    }

    static JsonObject home(StubRequest req) {
        return req.state().data("home");
    }

    /** Every store of the home data (live). */
    public static JsonArray stores(StubState state) {
        return Json.arr(state.data("home"), "stores");
    }

    /** The store with this id, or null. */
    public static JsonObject store(StubState state, String id) {
        return Json.find(stores(state), "id", id);
    }

    /** The lowest room-type price of a store, or -1 when it has none. */
    public static double minPrice(JsonObject store) {
        double min = -1;
        for (JsonObject t : Json.objects(Json.arr(store, "roomTypes"))) {
            double p = Json.num(t, "price", -1);
            if (p >= 0 && (min < 0 || p < min)) min = p;
        }
        return min;
    }

    /**
     * A store as the lists show it (StoresInfo, HouseListBean.ListBean and CheapRoomListBean.ListBean
     * in one): id, hiItemName, hiDetailedAddress, minPrice, hiCity{name}, pic{big}, discount,
     * teJiaCount.
     */
    public static JsonObject storeItem(StubServer server, JsonObject store) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Json.str(store, "id"));
        o.addProperty("hiItemName", Json.str(store, "name"));
        o.addProperty("hiDetailedAddress", Json.str(store, "address"));
        double min = minPrice(store);
        o.addProperty("minPrice", min < 0 ? "" : String.valueOf((long) min));
        JsonObject city = new JsonObject();
        JsonObject c = Json.find(Json.arr(server.state().data("home"), "cities"), "id", Json.str(store, "cityId"));
        city.addProperty("name", c == null ? "" : Json.str(c, "name"));
        o.add("hiCity", city);
        JsonObject pic = new JsonObject();
        JsonArray pics = Json.arr(store, "pics");
        pic.addProperty("big", pics.size() == 0 ? "" : server.url(pics.get(0).getAsString()));
        o.add("pic", pic);
        JsonObject d = Json.obj(store, "discount");
        JsonObject discount = new JsonObject();
        discount.addProperty("typeName", Json.str(d, "typeName"));
        discount.addProperty("ratio", Json.str(d, "ratio"));
        discount.addProperty("amountReduced", Json.str(d, "amountReduced"));
        o.add("discount", discount);
        o.addProperty("teJiaCount", Json.arr(store, "teJiaRooms").size());
        return o;
    }

    // ---- cities ----

    /** CitysBean: the cities that have at least one store. */
    static Object cityList(StubRequest req) {
        JsonArray list = new JsonArray();
        for (JsonObject c : Json.objects(Json.arr(home(req), "cities"))) {
            String id = Json.str(c, "id");
            if (Json.find(stores(req.state()), "cityId", id) == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("cityId", id);
            o.addProperty("cityName", Json.str(c, "name"));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("cityList", list);
        return o;
    }

    // ---- banners ----

    /** BannerBean: userType "1" banners, "2" discounts; bannerType is the place they show in. */
    static Object bannerList(StubRequest req) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject b : Json.objects(Json.arr(home(req), "banners"))) {
            if (req.has("userType") && !req.str("userType").equals(Json.str(b, "userType"))) continue;
            if (req.has("bannerType") && !req.str("bannerType").equals(Json.str(b, "bannerType"))) continue;
            items.add(b);
        }
        items.sort(Comparator.comparingDouble(b -> Json.num(b, "order", 0)));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : items) {
            JsonObject o = new JsonObject();
            o.addProperty("name", Json.str(b, "name"));
            o.addProperty("link", req.server().url(Json.str(b, "link")));
            o.addProperty("pic", req.server().url(Json.str(b, "pic")));
            out.add(o);
        }
        return Json.of("list", out);
    }

    // ---- stores ----

    /** BaseArrayResult&lt;StoresInfo&gt;: the stores of cityId, nearest to lat/lng first. */
    static Object hotStores(StubRequest req) {
        String cityId = req.first("cityId", "hiCityId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : Json.objects(stores(req.state()))) {
            if (cityId.isEmpty() || cityId.equals(Json.str(s, "cityId"))) found.add(s);
        }
        if (req.has("lat") && req.has("lng")) {
            double lat = req.doubleOr("lat", 0), lng = req.doubleOr("lng", 0);
            found.sort(Comparator.comparingDouble(s -> distance(lat, lng, Json.num(s, "lat", 0), Json.num(s, "lng", 0))));
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : found) {
            out.add(storeItem(req.server(), s));
        }
        return Json.of("list", out);
    }

    /** Metres between two points (haversine). */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * HouseListBean / CheapRoomListBean: stores of hiCityId; type "0" with location = a trading
     * area (or district) id, type "1" with location = a subway station (or line) id; a room type
     * priced within minMoney..maxMoney; searchName in the name or address; hasTejia "1" = only
     * stores with special-price rooms; orderType "1"/"2" = by lowest price up/down; paged by
     * pageNo/pageSize (no pageNo = everything).
     */
    static Object searchStores(StubRequest req) {
        String cityId = req.first("hiCityId", "cityId");
        String type = req.str("type");
        String location = req.str("location");
        double minMoney = req.doubleOr("minMoney", Double.NEGATIVE_INFINITY);
        double maxMoney = req.doubleOr("maxMoney", Double.POSITIVE_INFINITY);
        String keyword = req.str("searchName");
        boolean teJiaOnly = "1".equals(req.str("hasTejia"));

        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : Json.objects(stores(req.state()))) {
            if (!cityId.isEmpty() && !cityId.equals(Json.str(s, "cityId"))) continue;
            if (!location.isEmpty() && !atLocation(req.state(), s, type, location)) continue;
            if (!priceWithin(s, minMoney, maxMoney)) continue;
            if (!keyword.isEmpty() && !Json.str(s, "name").contains(keyword) && !Json.str(s, "address").contains(keyword)) continue;
            if (teJiaOnly && Json.arr(s, "teJiaRooms").size() == 0) continue;
            found.add(s);
        }
        if ("1".equals(req.str("orderType"))) {
            found.sort(Comparator.comparingDouble(HomeHandlers::minPrice));
        } else if ("2".equals(req.str("orderType"))) {
            found.sort(Comparator.comparingDouble(HomeHandlers::minPrice).reversed());
        }
        List<JsonObject> page = req.has("pageNo")
                ? Json.page(found, req.intOr("pageNo", 1), req.intOr("pageSize", 10))
                : found;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : page) {
            out.add(storeItem(req.server(), s));
        }
        JsonObject o = Json.of("list", out);
        o.addProperty("totalRecord", found.size());
        return o;
    }

    private static boolean atLocation(StubState state, JsonObject store, String type, String location) {
        boolean byArea = location.equals(Json.str(store, "tradingAreaId")) || location.equals(Json.str(store, "areaId"));
        JsonObject line = Json.find(Json.arr(state.data("home"), "subwayLines"), "id", location);
        boolean bySubway = false;
        for (JsonElement st : Json.arr(store, "stationIds")) {
            String station = st.getAsString();
            if (station.equals(location)) bySubway = true;
            if (line != null && Json.find(Json.arr(line, "stations"), "id", station) != null) bySubway = true;
        }
        if ("0".equals(type)) return byArea;
        if ("1".equals(type)) return bySubway;
        return byArea || bySubway;
    }

    private static boolean priceWithin(JsonObject store, double min, double max) {
        if (min == Double.NEGATIVE_INFINITY && max == Double.POSITIVE_INFINITY) return true;
        for (JsonObject t : Json.objects(Json.arr(store, "roomTypes"))) {
            double p = Json.num(t, "price", -1);
            if (p >= 0 && p >= min && p <= max) return true;
        }
        return false;
    }

    /** EnterpriseRoomLinkBean: the enterprise-housing page. */
    static Object enterpriseLink(StubRequest req) {
        JsonObject o = Json.obj(home(req), "enterpriseLink").deepCopy();
        o.addProperty("link", req.server().url(Json.str(o, "link")));
        return o;
    }

    // ---- find-tab filters ----

    /** AreaBean: the districts of cityId, each with its trading areas. */
    static Object areaList(StubRequest req) {
        String cityId = req.first("cityId", "hiCityId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : Json.objects(Json.arr(home(req), "areas"))) {
            if (!cityId.equals(Json.str(a, "cityId"))) continue;
            JsonArray districts = new JsonArray();
            for (JsonObject t : Json.objects(Json.arr(a, "tradingAreas"))) {
                JsonObject d = new JsonObject();
                d.addProperty("districtId", Json.str(t, "id"));
                d.addProperty("districtName", Json.str(t, "name"));
                districts.add(d);
            }
            JsonObject o = new JsonObject();
            o.addProperty("eareId", Json.str(a, "id"));
            o.addProperty("eareName", Json.str(a, "name"));
            o.add("houseItemDistrictList", districts);
            out.add(o);
        }
        return Json.of("list", out);
    }

    /** SubwaysBean: the lines of cityId, each with its stations (data = the station id). */
    static Object subwayList(StubRequest req) {
        String cityId = req.first("cityId", "hiCityId");
        JsonObject city = Json.find(Json.arr(home(req), "cities"), "id", cityId);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : Json.objects(Json.arr(home(req), "subwayLines"))) {
            if (!cityId.equals(Json.str(l, "cityId"))) continue;
            JsonArray stations = new JsonArray();
            for (JsonObject st : Json.objects(Json.arr(l, "stations"))) {
                JsonObject d = new JsonObject();
                d.addProperty("station", Json.str(st, "name"));
                d.addProperty("data", Json.str(st, "id"));
                stations.add(d);
            }
            JsonObject o = new JsonObject();
            o.addProperty("line", Json.str(l, "name"));
            o.addProperty("city", city == null ? "" : Json.str(city, "name"));
            o.add("houseItemDistrictList", stations);
            out.add(o);
        }
        return Json.of("list", out);
    }

    // ---- activity tab ----

    /**
     * StoryListBean: stories with the requested status, sorted by sortFields/sortType ("asc" or
     * "desc"), paged by pageNo/pageSize (default 1 and 10).
     */
    static Object storyList(StubRequest req) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject st : Json.objects(Json.arr(home(req), "stories"))) {
            if (req.has("status") && !req.str("status").equals(Json.str(st, "status"))) continue;
            found.add(st);
        }
        if (req.has("sortFields")) {
            String field = req.str("sortFields");
            Comparator<JsonObject> byField = Comparator.comparingDouble(st -> Json.num(st, field, 0));
            found.sort("desc".equalsIgnoreCase(req.str("sortType")) ? byField.reversed() : byField);
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject st : Json.page(found, req.intOr("pageNo", 1), req.intOr("pageSize", 10))) {
            JsonObject o = new JsonObject();
            o.addProperty("titleName", Json.str(st, "titleName"));
            o.addProperty("subtitle", Json.str(st, "subtitle"));
            o.addProperty("img", req.server().url(Json.str(st, "img")));
            o.addProperty("link", req.server().url(Json.str(st, "link")));
            out.add(o);
        }
        JsonObject o = Json.of("list", out);
        o.addProperty("totalRecord", found.size());
        return o;
    }

    // ---- mine tab ----

    /** UserInfo of the user the request names (joyer_token / token / userId); else code 1000. */
    static Object userInfo(StubRequest req) {
        return userInfo(req.server(), req.state().requireUser(req));
    }

    /** A user as UserInfo (everything but the password). */
    public static JsonObject userInfo(StubServer server, JsonObject user) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", Json.str(user, "userId"));
        o.addProperty("phone", Json.str(user, "phone"));
        o.addProperty("nickName", Json.str(user, "nickName"));
        o.addProperty("avatar", server.url(Json.str(user, "avatar")));
        o.addProperty("token", Json.str(user, "token"));
        o.addProperty("isFirstReg", Json.str(user, "isFirstReg"));
        o.addProperty("illegalPwd", Json.str(user, "illegalPwd"));
        o.addProperty("isReg", Json.str(user, "isReg"));
        o.addProperty("havePwd", "true".equals(Json.str(user, "havePwd")));
        return o;
    }
}
