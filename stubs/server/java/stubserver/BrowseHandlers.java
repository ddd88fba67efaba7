package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the app's backend (test scope): browsing stores and room types (details, pictures,
 * facilities, special-price rooms, the map) and the user's favourites. Stores, room types and
 * special-price rooms are the home group's (HomeHandlers), the rooms the rent group's
 * (RentHandlers); stub-browse.json adds storeDetails, roomTypeDetails (keyed by id),
 * facilityIcons, favourites, pois (the data a test hands to the Baidu search stand-in) and pages.
 */
public final class BrowseHandlers {

    private BrowseHandlers() {
    }

    public static void register(StubServer s) {
        s.api("/v2/item/house_item/get_app_item_detail", BrowseHandlers::storeDetails);
        s.api("/v2/item/room_type/get_app_roomType_detail", BrowseHandlers::roomTypeDetails);
        s.api("/v2/house/houseDictAppData/getBaseInfo", BrowseHandlers::facilities);
        s.api("/v2/house/focus_house/get_app_teJia_list", BrowseHandlers::cheapRooms);
        s.api("/v2/item/house_item/get_house_item_simpleinfofrom_map", BrowseHandlers::mapStores);
        s.api("/v2/item/room_type/get_roomType_by_map_item_id", BrowseHandlers::mapRoomTypes);
        s.api("/v2/item/room_item_collection/insert", BrowseHandlers::collect);
        s.api("/v2/item/room_item_collection/cancelCollection", BrowseHandlers::cancelCollect);
        s.api("/v2/item/room_item_collection/getByPhone", BrowseHandlers::isCollection);
        s.api("/v2/item/room_item_collection/getCollectionList", BrowseHandlers::collectionList);
        // The web maps the app loads from its server: a store's surroundings and the city's
        // stores around a point.
        s.raw("/ditu.html", BrowseHandlers::storeMapPage);
        s.raw("/duodian.html", BrowseHandlers::cityMapPage);
    }

    static JsonObject browse(StubState state) {
        return state.data("browse");
    }

    /** The room type with this id and its store, as {store, roomType}; null when there is none. */
    public static JsonObject[] roomType(StubState state, String id) {
        for (JsonObject s : Json.objects(HomeHandlers.stores(state))) {
            JsonObject t = Json.find(Json.arr(s, "roomTypes"), "id", id);
            if (t != null) return new JsonObject[]{s, t};
        }
        return null;
    }

    private static JsonObject requireStore(StubRequest req, String id) {
        JsonObject store = HomeHandlers.store(req.state(), id);
        if (store == null) throw new ApiError(500, "门店不存在");
        return store;
    }

    private static JsonObject[] requireRoomType(StubRequest req, String id) {
        JsonObject[] found = roomType(req.state(), id);
        if (found == null) throw new ApiError(500, "房型不存在");
        return found;
    }

    private static JsonArray pics(StubServer server, JsonArray paths) {
        JsonArray out = new JsonArray();
        for (JsonElement p : paths) {
            out.add(Json.of("big", server.url(p.getAsString())));
        }
        return out;
    }

    /** A room type as the lists show it (HouseTypeListBean, room types of StoresDetailsBean and favourites). */
    private static JsonObject typeItem(StubServer server, JsonObject type) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Json.str(type, "id"));
        o.addProperty("roomTypeName", Json.str(type, "name"));
        o.addProperty("shi", (int) Json.num(type, "shi", 0));
        o.addProperty("ting", (int) Json.num(type, "ting", 0));
        o.addProperty("mianji", Json.str(type, "area"));
        o.addProperty("minzujin", Json.str(type, "price"));
        o.add("pics", Json.of("big", server.url(Json.str(type, "pic"))));
        return o;
    }

    private static String whole(double n) {
        return String.valueOf((long) n);
    }

    // ---- store and room type details ----

    /**
     * StoresDetailsBean of houseItemId: the store, its room types, pictures and lowest rent, and
     * its first special-price room (houseDetail) with their count. The app shows a special room's
     * zujin as its rent and teJiaPrice struck through, so zujin is the special price and teJiaPrice
     * the price before.
     */
    static Object storeDetails(StubRequest req) {
        JsonObject store = requireStore(req, req.str("houseItemId"));
        JsonObject extra = Json.obj(Json.obj(browse(req.state()), "storeDetails"), Json.str(store, "id"));
        JsonObject item = new JsonObject();
        item.addProperty("id", Json.str(store, "id"));
        item.addProperty("hiItemName", Json.str(store, "name"));
        item.addProperty("hiDetailedAddress", Json.str(store, "address"));
        item.addProperty("mendianPhone", Json.str(store, "phone"));
        item.addProperty("hiItemDesc", extra.has("desc") ? Json.str(extra, "desc") : Json.str(store, "description"));
        item.addProperty("hiZhoubianDesc", Json.str(extra, "zhoubian"));
        item.addProperty("hiTraffic", Json.str(extra, "traffic"));
        item.addProperty("xuanchuanText", Json.str(extra, "xuanchuan"));
        item.addProperty("mendianLink", req.server().url(Json.str(extra, "link")));
        item.addProperty("vrUrl", req.server().url(Json.str(extra, "vrUrl")));
        item.addProperty("lat", Json.num(store, "lat", 0));
        item.addProperty("lng", Json.num(store, "lng", 0));
        item.add("discount", Json.obj(store, "discount").deepCopy());

        JsonArray types = new JsonArray();
        for (JsonObject t : Json.objects(Json.arr(store, "roomTypes"))) {
            JsonObject o = typeItem(req.server(), t);
            o.addProperty("houseItemName", Json.str(store, "name"));
            types.add(o);
        }

        JsonArray teJia = Json.arr(store, "teJiaRooms");
        JsonObject o = new JsonObject();
        o.addProperty("teJiaCount", teJia.size());
        o.add("houseItemDetail", item);
        o.add("houseDetail", teJia.size() == 0 ? null : cheapRoom(req, teJia.get(0).getAsJsonObject()));
        double min = HomeHandlers.minPrice(store);
        o.addProperty("minZuJin", min < 0 ? "" : whole(min));
        o.add("roomTypeList", types);
        o.add("pic", pics(req.server(), Json.arr(store, "pics")));
        return o;
    }

    /**
     * RoomTypeDetailsBean of roomTypeId: its store's name and phone, its pictures and its rooms
     * still free to rent (houseList, the rent group's room list).
     */
    static Object roomTypeDetails(StubRequest req) {
        JsonObject[] found = requireRoomType(req, req.str("roomTypeId"));
        JsonObject store = found[0], type = found[1];
        JsonObject extra = Json.obj(Json.obj(browse(req.state()), "roomTypeDetails"), Json.str(type, "id"));
        JsonObject detail = new JsonObject();
        detail.addProperty("id", Json.str(type, "id"));
        detail.addProperty("roomTypeName", Json.str(type, "name"));
        detail.addProperty("roomTypeIntro", Json.str(extra, "intro"));
        detail.addProperty("vrUrl", req.server().url(Json.str(extra, "vrUrl")));

        JsonArray picPaths = Json.arr(extra, "pics");
        if (picPaths.size() == 0) {
            picPaths = new JsonArray();
            picPaths.add(Json.str(type, "pic"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("hiItemName", Json.str(store, "name"));
        o.addProperty("mendianphone", Json.str(store, "phone"));
        o.addProperty("minZuJin", Json.str(type, "price"));
        o.add("roomTypeDetail", detail);
        o.add("houseList", RentHandlers.roomList(req.server(), Json.str(type, "id")));
        o.add("roomTypePic", pics(req.server(), picPaths));
        return o;
    }

    /**
     * BaseArrayResult&lt;FacilitiesListBean&gt;: type "3" the store's facilities (houseItemId), else
     * those of the room type (roomTypeId) or of the room's type (houseId).
     */
    static Object facilities(StubRequest req) {
        JsonArray names;
        if ("3".equals(req.str("type"))) {
            names = Json.arr(Json.obj(Json.obj(browse(req.state()), "storeDetails"), Json.str(requireStore(req, req.str("houseItemId")), "id")), "facilities");
        } else {
            String typeId = req.str("roomTypeId");
            if (typeId.isEmpty()) {
                JsonObject room = RentHandlers.room(req.state(), req.str("houseId"));
                if (room == null) throw new ApiError(500, "房间不存在");
                typeId = Json.str(room, "roomTypeId");
            }
            names = Json.arr(Json.obj(Json.obj(browse(req.state()), "roomTypeDetails"), Json.str(requireRoomType(req, typeId)[1], "id")), "facilities");
        }
        JsonObject icons = Json.obj(browse(req.state()), "facilityIcons");
        JsonArray list = new JsonArray();
        for (JsonElement n : names) {
            JsonObject f = new JsonObject();
            f.addProperty("key", n.getAsString());
            f.addProperty("picBig", req.server().url(Json.str(icons, n.getAsString())));
            list.add(f);
        }
        return Json.of("list", list);
    }

    // ---- special-price rooms ----

    /**
     * One special-price room (teJia: the room's id and its special price) as
     * StoresDetailsBean.HouseDetailBean and CheapProjectRoomListBean.ListBean.
     */
    private static JsonObject cheapRoom(StubRequest req, JsonObject teJia) {
        JsonObject room = RentHandlers.room(req.state(), Json.str(teJia, "roomId"));
        JsonObject type = RentHandlers.typeOf(req.state(), room);
        JsonObject o = RentHandlers.roomJson(req.state(), room);
        o.addProperty("zujin", Json.num(teJia, "teJiaPrice", 0));
        o.addProperty("teJiaPrice", Json.num(room, "rent", 0));
        JsonObject rt = new JsonObject();
        rt.addProperty("id", Json.str(type, "id"));
        rt.addProperty("roomTypeName", Json.str(type, "name"));
        o.add("houseRoomType", rt);
        o.add("pic", Json.of("small", req.server().url(Json.str(type, "pic"))));
        return o;
    }

    /** CheapProjectRoomListBean: the special-price rooms of houseItemId. */
    static Object cheapRooms(StubRequest req) {
        JsonObject store = requireStore(req, req.str("houseItemId"));
        JsonArray list = new JsonArray();
        for (JsonObject t : Json.objects(Json.arr(store, "teJiaRooms"))) {
            list.add(cheapRoom(req, t));
        }
        return Json.of("list", list);
    }

    // ---- the map ----

    private static List<JsonObject> cityStoresByDistance(StubState state, String cityId, double lat, double lng) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : Json.objects(HomeHandlers.stores(state))) {
            if (cityId.isEmpty() || cityId.equals(Json.str(s, "cityId"))) found.add(s);
        }
        found.sort(Comparator.comparingDouble(s -> HomeHandlers.distance(lat, lng, Json.num(s, "lat", 0), Json.num(s, "lng", 0))));
        return found;
    }

    /** MapHouseListBean: the stores of hiCityId, nearest to lat/lng first. */
    static Object mapStores(StubRequest req) {
        JsonArray list = new JsonArray();
        for (JsonObject s : cityStoresByDistance(req.state(), req.str("hiCityId"), req.doubleOr("lat", 0), req.doubleOr("lng", 0))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Json.str(s, "id"));
            o.addProperty("hiItemName", Json.str(s, "name"));
            o.addProperty("lat", Json.num(s, "lat", 0));
            o.addProperty("lng", Json.num(s, "lng", 0));
            o.add("discount", Json.obj(s, "discount").deepCopy());
            list.add(o);
        }
        return Json.of("list", list);
    }

    /** HouseTypeListBean: the room types of the store houseItemId. */
    static Object mapRoomTypes(StubRequest req) {
        JsonObject store = requireStore(req, req.str("houseItemId"));
        JsonArray list = new JsonArray();
        for (JsonObject t : Json.objects(Json.arr(store, "roomTypes"))) {
            list.add(typeItem(req.server(), t));
        }
        return Json.of("list", list);
    }

    /** The store map page (ditu.html): the point jingNum (longitude) / weiNum (latitude) and the stores around it. */
    static Reply storeMapPage(StubRequest req) {
        return mapPage(req, "", req.params().get("weiNum"), req.params().get("jingNum"));
    }

    /** The city map page (duodian.html): the stores of hiCityId, nearest to latData/lngData first. */
    static Reply cityMapPage(StubRequest req) {
        return mapPage(req, req.params().getOrDefault("hiCityId", ""), req.params().get("latData"), req.params().get("lngData"));
    }

    private static Reply mapPage(StubRequest req, String cityId, String lat, String lng) {
        double la, ln;
        try {
            la = Double.parseDouble(lat);
            ln = Double.parseDouble(lng);
        } catch (RuntimeException e) {
            return Reply.notFound();
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>地图</title></head><body><ul>");
        for (JsonObject s : cityStoresByDistance(req.state(), cityId, la, ln)) {
            html.append("<li>").append(Json.str(s, "name")).append(" ")
                    .append(Math.round(HomeHandlers.distance(la, ln, Json.num(s, "lat", 0), Json.num(s, "lng", 0)))).append("米</li>");
        }
        return Reply.html(html.append("</ul></body></html>").toString());
    }

    // ---- favourites ----

    /** The user named by the request's phone; code 1000 without one. */
    private static JsonObject requireUserByPhone(StubRequest req) {
        JsonObject user = req.state().user("phone", req.str("phone"));
        if (user == null) throw new ApiError(1000, "登录已失效，请重新登录");
        return user;
    }

    /** collectionType "1" names a store (houseItemId), any other a room type (roomTypeId). */
    private static String collectedId(StubRequest req) {
        return "1".equals(req.str("collectionType")) ? req.str("houseItemId") : req.str("roomTypeId");
    }

    private static JsonObject favourite(StubRequest req, String phone) {
        String type = "1".equals(req.str("collectionType")) ? "1" : "2";
        String id = collectedId(req);
        for (JsonObject f : Json.objects(Json.arr(browse(req.state()), "favourites"))) {
            if (phone.equals(Json.str(f, "phone")) && type.equals(Json.str(f, "collectionType")) && id.equals(Json.str(f, "id"))) return f;
        }
        return null;
    }

    static Object collect(StubRequest req) {
        String phone = Json.str(requireUserByPhone(req), "phone");
        if ("1".equals(req.str("collectionType"))) requireStore(req, collectedId(req));
        else requireRoomType(req, collectedId(req));
        if (favourite(req, phone) == null) {
            JsonObject f = new JsonObject();
            f.addProperty("phone", phone);
            f.addProperty("collectionType", "1".equals(req.str("collectionType")) ? "1" : "2");
            f.addProperty("id", collectedId(req));
            Json.arr(browse(req.state()), "favourites").add(f);
        }
        return "收藏成功";
    }

    static Object cancelCollect(StubRequest req) {
        String phone = Json.str(requireUserByPhone(req), "phone");
        JsonObject f = favourite(req, phone);
        for (Iterator<JsonElement> it = Json.arr(browse(req.state()), "favourites").iterator(); it.hasNext(); ) {
            if (it.next() == f) it.remove();
        }
        return "取消收藏成功";
    }

    /** CollectionBean: whether the user has saved this store or room type. */
    static Object isCollection(StubRequest req) {
        String phone = Json.str(requireUserByPhone(req), "phone");
        JsonObject o = new JsonObject();
        o.addProperty("isCollection", favourite(req, phone) != null);
        return o;
    }

    /**
     * BaseResutlList&lt;CollectionListInfo&gt; as {collectionList: [...]}: the user's saved stores
     * (collectionType "1", store items) or room types (room-type items), latest first.
     */
    static Object collectionList(StubRequest req) {
        String phone = Json.str(requireUserByPhone(req), "phone");
        String type = "1".equals(req.str("collectionType")) ? "1" : "2";
        JsonArray list = new JsonArray();
        List<JsonObject> saved = Json.objects(Json.arr(browse(req.state()), "favourites"));
        for (int i = saved.size() - 1; i >= 0; i--) {
            JsonObject f = saved.get(i);
            if (!phone.equals(Json.str(f, "phone")) || !type.equals(Json.str(f, "collectionType"))) continue;
            if ("1".equals(type)) {
                JsonObject store = HomeHandlers.store(req.state(), Json.str(f, "id"));
                if (store != null) list.add(HomeHandlers.storeItem(req.server(), store));
            } else {
                JsonObject[] found = roomType(req.state(), Json.str(f, "id"));
                if (found == null) continue;
                list.add(typeItem(req.server(), found[1]));
            }
        }
        return Json.of("collectionList", list);
    }
}
