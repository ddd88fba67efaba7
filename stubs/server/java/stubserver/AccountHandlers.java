package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend (test scope): the account calls. Captcha (graphVCode): a PNG of
 * a new 4-digit code, kept per key in channel "captcha". SMS code (sendVCode): only after the
 * captcha of that key matches (each captcha is good for one try); a 6-digit code, printed as
 * "[SMS] phone code" and kept per phone in channel "sms" until a call uses it. Logins, register,
 * passwords, profile, cancelling and the upload work on the users of the home data ("users"); a
 * password is the SHA1-of-MD5 hex the app sends. Data: stub-account.json (aboutUs, pages,
 * thirdAccounts = {openType, openId, userId} bindings of social accounts).
 *
 * Error codes: 998 wrong password (the app counts these), 1000 not logged in, 1001 wrong or used
 * SMS code, 1002 wrong captcha, 1003 phone already registered, 1004 phone not registered, 1005
 * phone format, 1006 social sign-in without an account id.
 */
public final class AccountHandlers {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /** Digits 0-9 as 5x7 pixel glyphs, one string of 7 rows of 5 bits each. */
    private static final String[] GLYPHS = {
            "01110100011001110101110011000101110", "00100011000010000100001000010001110",
            "01110100010000100010001000100011111", "11111000100010000010000011000101110",
            "00010001100101010010111110001000010", "11111100001111000001000011000101110",
            "00110010001000011110100011000101110", "11111000010001000100010000100001000",
            "01110100011000101110100011000101110", "01110100011000101111000010001001100"};

    private AccountHandlers() {
    }

    public static void register(StubServer s) {
        s.api("/v2/renter/graphVCode", AccountHandlers::captcha);
        s.api("/v2/renter/sendVCode", AccountHandlers::sendCode);
        s.api("/v2/renter/vcodeLogin", AccountHandlers::loginByCode);
        s.api("/v2/renter/login", AccountHandlers::login);
        s.api("/v2/renter/loginByThirdParty", AccountHandlers::loginByThirdParty);
        s.api("/v2/renter/bindPhone", AccountHandlers::bindPhone);
        s.api("/v2/renter/register", AccountHandlers::register);
        s.api("/v2/renter/setPwd", AccountHandlers::setPassword);
        s.api("/v2/renter/forgetPwd", AccountHandlers::forgetPassword);
        s.api("/v2/renter/modifyPwd", AccountHandlers::modifyPassword);
        s.api("/v2/renter/saveInfo", AccountHandlers::saveInfo);
        s.api("/v2/renter/cancel", AccountHandlers::cancel);
        s.api("/v2/zhongliang/zl_about_us/get", req -> Json.obj(account(req), "aboutUs"));
        // uploadImg: the plain ImageBean, no envelope (the app maps it with HttpResultForImageFunc).
        s.raw("/UploadHouseServlet", AccountHandlers::upload);
        // Uploaded pictures are served from /img/ too; other names stay the server's drawn ones.
        s.rawPrefix("/img/", AccountHandlers::image);
        s.raw("/userAgreement.html", AccountHandlers::page);
        s.raw("/privacy.html", AccountHandlers::page);
    }

    static JsonObject account(StubRequest req) {
        return req.state().data("account");
    }

    // ---- captcha and SMS code ----

    /** GetPicCodeResult: {id, base64 = "data:image/png;base64,..."} of a new code. */
    static Object captcha(StubRequest req) {
        String key = "pic" + req.state().nextId();
        String code = String.format("%04d", RANDOM.nextInt(10000));
        req.state().channel("captcha").put(key, code);
        JsonObject o = new JsonObject();
        o.addProperty("id", key);
        o.addProperty("base64", "data:image/png;base64," + Base64.getEncoder().encodeToString(drawCode(code)));
        return o;
    }

    /** The code's digits, dark on light, 4 px a glyph pixel, with a speckle of noise. */
    static byte[] drawCode(String code) {
        int scale = 4, w = (code.length() * 6 + 2) * scale, h = 11 * scale;
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                image.setRGB(x, y, RANDOM.nextInt(12) == 0 ? 0xB0B0C0 : 0xF2F2F2);
            }
        }
        for (int i = 0; i < code.length(); i++) {
            String glyph = GLYPHS[code.charAt(i) - '0'];
            for (int bit = 0; bit < glyph.length(); bit++) {
                if (glyph.charAt(bit) != '1') continue;
                int gx = (1 + i * 6 + bit % 5) * scale, gy = (2 + bit / 5) * scale;
                for (int dy = 0; dy < scale; dy++) {
                    for (int dx = 0; dx < scale; dx++) {
                        image.setRGB(gx + dx, gy + dy, 0x203060);
                    }
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** sendVCode: phone, pictureKey, validateCode (the captcha typed); sends a new SMS code. */
    static Object sendCode(StubRequest req) {
        String phone = checkPhone(req);
        String expected = req.state().channel("captcha").remove(req.str("pictureKey"));
        if (expected == null || !expected.equals(req.str("validateCode"))) {
            throw new ApiError(1002, "图形验证码错误");
        }
        String code = textCode(req.state(), phone);
        System.out.println("[SMS] " + phone + " " + code);
        return "发送成功";
    }

    /** Texts a new 6-digit code to the phone: channel "sms" maps the phone to the last code sent. */
    static String textCode(StubState state, String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        state.channel("sms").put(phone, code);
        return code;
    }

    private static String checkPhone(StubRequest req) {
        String phone = req.str("phone");
        if (!PHONE.matcher(phone).matches()) {
            throw new ApiError(1005, "手机号格式不正确");
        }
        return phone;
    }

    /** The SMS code sent to the request's phone must be its vcode; a code works once. */
    private static String useCode(StubRequest req) {
        String phone = checkPhone(req);
        Map<String, String> sms = req.state().channel("sms");
        if (req.str("vcode").isEmpty() || !req.str("vcode").equals(sms.get(phone))) {
            throw new ApiError(1001, "验证码错误");
        }
        sms.remove(phone);
        return phone;
    }

    // ---- users ----

    private static JsonObject newUser(StubState state, String phone) {
        String id = state.nextId();
        JsonObject u = new JsonObject();
        u.addProperty("userId", id);
        u.addProperty("phone", phone);
        u.addProperty("nickName", "");
        u.addProperty("avatar", "");
        u.addProperty("token", "tok-" + id + "-" + Integer.toHexString(RANDOM.nextInt()));
        u.addProperty("password", "");
        u.addProperty("isFirstReg", "1");
        u.addProperty("illegalPwd", "0");
        u.addProperty("isReg", "1");
        u.addProperty("havePwd", false);
        state.users().add(u);
        return u;
    }

    private static void setPassword(JsonObject user, String pwd) {
        user.addProperty("password", pwd);
        user.addProperty("havePwd", true);
        user.addProperty("isFirstReg", "0");
        user.addProperty("illegalPwd", "0");
    }

    private static JsonObject requirePhoneUser(StubRequest req, String phone) {
        JsonObject user = req.state().user("phone", phone);
        if (user == null) {
            throw new ApiError(1004, "该手机号未注册");
        }
        return user;
    }

    /** vcodeLogin: phone, vcode. A new phone is registered (isFirstReg "1": set a password next). */
    static Object loginByCode(StubRequest req) {
        String phone = useCode(req);
        JsonObject user = req.state().user("phone", phone);
        if (user == null) {
            user = newUser(req.state(), phone);
        }
        return HomeHandlers.userInfo(req.server(), user);
    }

    /** login: phone, pwd (SHA1 of MD5); a wrong password is code 998. */
    static Object login(StubRequest req) {
        JsonObject user = requirePhoneUser(req, req.str("phone"));
        String password = Json.str(user, "password");
        if (password.isEmpty() || !password.equalsIgnoreCase(req.str("pwd"))) {
            throw new ApiError(998, "密码错误");
        }
        return HomeHandlers.userInfo(req.server(), user);
    }

    /** loginByThirdParty: openId, openType. An account bound to no user answers isReg "0". */
    static Object loginByThirdParty(StubRequest req) {
        if (req.str("openId").isEmpty()) {
            throw new ApiError(1006, "授权失败，请重试");
        }
        JsonObject user = boundUser(req);
        if (user == null) {
            JsonObject o = new JsonObject();
            o.addProperty("isReg", "0");
            o.addProperty("havePwd", false);
            return o;
        }
        return HomeHandlers.userInfo(req.server(), user);
    }

    private static JsonObject boundUser(StubRequest req) {
        for (JsonObject b : Json.objects(Json.arr(account(req), "thirdAccounts"))) {
            if (Json.str(b, "openType").equals(req.str("openType")) && Json.str(b, "openId").equals(req.str("openId"))) {
                return req.state().user("userId", Json.str(b, "userId"));
            }
        }
        return null;
    }

    /**
     * bindPhone: openId, openType, nickname, pic, phone, vcode. Binds the social account to the
     * phone's user, a new one named and pictured as the social account when the phone is new.
     */
    static Object bindPhone(StubRequest req) {
        String phone = useCode(req);
        JsonObject user = req.state().user("phone", phone);
        if (user == null) {
            user = newUser(req.state(), phone);
            user.addProperty("nickName", req.str("nickname"));
            user.addProperty("avatar", req.str("pic"));
        }
        JsonObject binding = new JsonObject();
        binding.addProperty("openType", req.str("openType"));
        binding.addProperty("openId", req.str("openId"));
        binding.addProperty("userId", Json.str(user, "userId"));
        Json.arr(account(req), "thirdAccounts").add(binding);
        return HomeHandlers.userInfo(req.server(), user);
    }

    /** register: phone, pwd, vcode. */
    static Object register(StubRequest req) {
        String phone = useCode(req);
        if (req.state().user("phone", phone) != null) {
            throw new ApiError(1003, "该手机号已注册");
        }
        JsonObject user = newUser(req.state(), phone);
        setPassword(user, req.str("pwd"));
        return HomeHandlers.userInfo(req.server(), user);
    }

    /** setPwd: joyer_token, pwd. */
    static Object setPassword(StubRequest req) {
        JsonObject user = req.state().requireUser(req);
        setPassword(user, req.str("pwd"));
        return HomeHandlers.userInfo(req.server(), user);
    }

    /** forgetPwd: phone, vcode, pwd; answers the user, who is then logged in. */
    static Object forgetPassword(StubRequest req) {
        JsonObject user = requirePhoneUser(req, useCode(req));
        setPassword(user, req.str("pwd"));
        return HomeHandlers.userInfo(req.server(), user);
    }

    /** modifyPwd: phone, vcode, pwd. */
    static Object modifyPassword(StubRequest req) {
        JsonObject user = requirePhoneUser(req, useCode(req));
        setPassword(user, req.str("pwd"));
        return "修改成功";
    }

    /** saveInfo: userId (and joyer_token), nickname, pic; an empty one stays as it was. */
    static Object saveInfo(StubRequest req) {
        JsonObject user = req.state().requireUser(req);
        if (req.has("nickname")) {
            user.addProperty("nickName", req.str("nickname"));
        }
        if (req.has("pic")) {
            user.addProperty("avatar", req.str("pic"));
        }
        return "保存成功";
    }

    /** cancel: userId. The user and their social bindings are gone. */
    static Object cancel(StubRequest req) {
        JsonObject user = req.state().requireUser(req);
        req.state().users().remove(user);
        JsonArray bindings = Json.arr(account(req), "thirdAccounts");
        for (JsonObject b : Json.objects(bindings)) {
            if (Json.str(b, "userId").equals(Json.str(user, "userId"))) {
                bindings.remove(b);
            }
        }
        return "注销成功";
    }

    // ---- upload, pictures, pages ----

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    /**
     * The multipart upload: the first part with a file name is kept (channel "uploads", Base64 by
     * name) and served at /img/&lt;name&gt;. Answers ImageBean {"url": ...}.
     */
    static Reply upload(StubRequest req) {
        Matcher b = BOUNDARY.matcher(req.contentType());
        if (!b.find()) {
            return new Reply(400, "text/plain; charset=utf-8", "no multipart body".getBytes(StandardCharsets.UTF_8));
        }
        // ISO-8859-1 maps each byte to one char, so offsets in the text are offsets in the bytes.
        String body = new String(req.raw(), StandardCharsets.ISO_8859_1);
        String delimiter = "--" + b.group(1);
        for (String part : body.split(Pattern.quote(delimiter))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            Matcher f = FILENAME.matcher(part.substring(0, end));
            if (!f.find()) continue;
            String content = part.substring(end + 4, part.length() - 2); // the part ends in CRLF
            String name = "up" + req.state().nextId() + extension(f.group(1));
            req.state().channel("uploads").put(name,
                    Base64.getEncoder().encodeToString(content.getBytes(StandardCharsets.ISO_8859_1)));
            JsonObject o = new JsonObject();
            o.addProperty("url", req.server().url("/img/" + name));
            return Reply.json(o.toString());
        }
        return new Reply(400, "text/plain; charset=utf-8", "no file".getBytes(StandardCharsets.UTF_8));
    }

    private static String extension(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot).toLowerCase();
    }

    static Reply image(StubRequest req) {
        String uploaded = req.state().channel("uploads").get(req.path().substring("/img/".length()));
        if (uploaded == null) {
            return Reply.png(StubServer.png(req.path()));
        }
        String type = req.path().endsWith(".png") ? "image/png" : "image/jpeg";
        return new Reply(200, type, Base64.getDecoder().decode(uploaded));
    }

    /** The user agreement and the privacy policy (GET), from "pages" of the account data. */
    static Reply page(StubRequest req) {
        JsonObject p = Json.obj(Json.obj(account(req), "pages"), req.path());
        String title = Json.str(p, "title");
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(title).append("</title></head><body><h1>").append(title).append("</h1>");
        for (JsonObject section : Json.objects(Json.arr(p, "sections"))) {
            html.append("<h2>").append(Json.str(section, "heading")).append("</h2><p>")
                    .append(Json.str(section, "text")).append("</p>");
        }
        return Reply.html(html.append("</body></html>").toString());
    }
}
