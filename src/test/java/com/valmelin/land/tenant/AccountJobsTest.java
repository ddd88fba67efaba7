/*
 * Robolectric tests that drive account flows through the real activities. Each test starts
 * MainActivity and reaches a screen from the Mine tab, then types and clicks with
 * MainActivityTest's helpers. It then checks toasts, started intents, UserInfoManager and the
 * records that StandIn.state() holds for the server. The static helpers at the bottom chain the
 * steps: requestSms types the phone, answers the newest captcha from the server state and returns
 * the SMS code the server recorded, which the login, register and password screens then consume.
 * nextStarted consumes each intent it reads, so every started screen can be checked only once.
 */
package com.valmelin.land.tenant;

import static android.os.Looper.getMainLooper;
import static com.valmelin.land.tenant.MainActivityTest.dialog;
import static com.valmelin.land.tenant.MainActivityTest.click;
import static com.valmelin.land.tenant.MainActivityTest.idle;
import static com.valmelin.land.tenant.MainActivityTest.mine;
import static com.valmelin.land.tenant.MainActivityTest.startAsReturningUser;
import static com.valmelin.land.tenant.MainActivityTest.tab;
import static com.valmelin.land.tenant.MainActivityTest.text;
import static com.valmelin.land.tenant.MainActivityTest.type;
import static com.valmelin.land.tenant.StandIn.state;
import static com.valmelin.land.tenant.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.teltanor.tool.cache.SpCache;
import com.teltanor.tool.utils.cipher.EncryptUtils;
import com.teltanor.ui.base.ac.CommonWebActivity;
import com.teltanor.ui.widget.webview.WebLayout;
import com.valmelin.land.tenant.bean.login.ThirdLoginBean;
import com.valmelin.land.tenant.help.UserInfoManager;
import com.valmelin.land.tenant.login.view.BindPhoneActivity;
import com.valmelin.land.tenant.login.view.FindPasswordActivity;
import com.valmelin.land.tenant.login.view.LoginActivity;
import com.valmelin.land.tenant.login.view.LoginMainActivity;
import com.valmelin.land.tenant.login.view.RegisterActivity;
import com.valmelin.land.tenant.login.view.SetPasswordActivity;
import com.valmelin.land.tenant.mvp.ui.mine.AboutOurActivity;
import com.valmelin.land.tenant.mvp.ui.mine.AccountSafeActivity;
import com.valmelin.land.tenant.mvp.ui.mine.MineFragment;
import com.valmelin.land.tenant.mvp.ui.mine.SettingActivity;
import com.valmelin.land.tenant.mvp.ui.person.PersonDataActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logging in (SMS code, password, social account), registering, passwords,
 * profile, settings and the account, each from MainActivity through the app's own screens against
 * the stand-in server; then the rules they rest on (phone format, three failures, the captcha step,
 * the stored login).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountJobsTest {
    /**
     * The password the tests expect Tenant.PHONE's account to accept; the password-login tests
     * fail if it no longer matches.
     */
    static final String TENANT_PASSWORD = "123456";
    /**
     * A phone the tests treat as having no account. SMS login and binding are expected to create a
     * user for it, and the new user's Mine header shows its last six digits, 345678.
     */
    static final String NEW_PHONE = "13912345678";
    /**
     * After hash(), this is compared with the password field stored in the user record.
     */
    static final String NEW_PASSWORD = "Tenant@2024x";

    // ---- logging in, registering, passwords ----

    @Test
    public void smsCodeLoginRegistersANewPhoneThenAsksForAPassword() {
        MainActivity main = startAsReturningUser();
        LoginMainActivity login = openLogin(main);
        String code = requestSms(login, R.id.et_phone, NEW_PHONE);
        assertTrue(ShadowToast.showedToast("短信已成功发送，请注意查收"));
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);

        // The first click has no code typed, so the latest toast must be the prompt for one and no
        // code check has happened yet.
        click(login, R.id.tv_login);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // Builds a wrong code of the same length by changing only the last digit: a 9 becomes 0
        // and anything else becomes 9, so for 482917 it types 482919.
        type(login, R.id.et_code, code.substring(0, 5) + (code.charAt(5) == '9' ? '0' : '9'));
        click(login, R.id.tv_login);
        assertTrue(ShadowToast.showedToast("验证码错误"));
        assertFalse(UserInfoManager.getInstance().isLogin());

        type(login, R.id.et_code, code);
        click(login, R.id.tv_login);
        // With the right code, a phone with no account is sent on to set a password, and the login
        // screen finishes. The new record is then looked up by phone to compare user ids.
        assertEquals(SetPasswordActivity.class.getName(), nextStarted(login));
        assertTrue(login.isFinishing());
        JsonObject user = state().user("phone", NEW_PHONE);
        assertEquals(user.get("userId").getAsString(), UserInfoManager.getInstance().getUserId());
        // The header of a new user shows the formatted title built from the last six digits of
        // NEW_PHONE.
        assertEquals(login.getString(R.string.title_with_geren, "345678"), headName(main));
    }

    @Test
    public void passwordLoginStoresTheUserAndTheMineHeaderShowsThem() {
        MainActivity main = startAsReturningUser();
        LoginMainActivity sms = openLogin(main);
        // loginWithPassword moves on to a separate password screen. The started activity is
        // therefore read from that screen, while the SMS screen is also expected to finish.
        LoginActivity login = loginWithPassword(sms, Tenant.PHONE, TENANT_PASSWORD);

        assertEquals(MainActivity.class.getName(), nextStarted(login));
        assertTrue(sms.isFinishing());
        assertEquals("10001", UserInfoManager.getInstance().getUserId());
        // The token must also be in SpCache under the key token, not only in UserInfoManager.
        assertEquals("tok-10001-7f3a2c", SpCache.getInstance().getString("token"));
        assertEquals("小林", headName(main));
    }

    @Test
    public void socialLoginLogsInABoundAccountAndSendsAnUnknownOneToBindAPhone() {
        MainActivity main = startAsReturningUser();
        LoginMainActivity login = openLogin(main);
        // An unbound QQ account. The tap is expected to start BindPhoneActivity with a
        // ThirdLoginBean whose openId is the unionid given to signIn.
        signIn(QQ.NAME, "林在QQ", "qq-union-778899");
        click(login, R.id.login_qq);
        Intent bind = shadowOf(login).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("qq-union-778899", ((ThirdLoginBean) bind.getSerializableExtra("key_third_login_bean")).getOpenId());
        // Weibo is set through the other setStandInAccount overload, which takes the id directly.
        // Its request is expected to carry openType 2.
        ShareSDK.setStandInAccount(SinaWeibo.NAME, "weibo-5566001", "林在微博", "https://weibo.example/lin.png");
        click(login, R.id.login_weibo);
        bind = shadowOf(login).getNextStartedActivity();
        assertEquals("weibo-5566001", ((ThirdLoginBean) bind.getSerializableExtra("key_third_login_bean")).getOpenId());
        assertEquals("2", StandIn.server().lastRequest("/v2/renter/loginByThirdParty").str("openType"));
        assertFalse(UserInfoManager.getInstance().isLogin());

        // The test expects this Wechat unionid to be bound already, so the tap logs straight in as
        // user 10001, and the request's openType is 1.
        signIn(Wechat.NAME, "林在微信", "wx-union-330022");
        click(login, R.id.login_wechat);
        assertEquals("1", StandIn.server().lastRequest("/v2/renter/loginByThirdParty").str("openType"));
        assertEquals("10001", UserInfoManager.getInstance().getUserId());
        assertTrue(login.isFinishing());
        assertEquals("小林", headName(main));
    }

    @Test
    public void bindingAPhoneToASocialAccountRegistersItAndAsksForAPassword() {
        MainActivity main = startAsReturningUser();
        LoginMainActivity login = openLogin(main);
        signIn(Wechat.NAME, "林在微信", "wx-union-778899");
        click(login, R.id.login_wechat);
        // This unionid is not bound, so the tap leads to the bind screen. requestSms fills that
        // screen's phone field and returns the code that is typed next.
        BindPhoneActivity bind = StandIn.next(login);

        type(bind, R.id.et_code, requestSms(bind, R.id.et_phone, NEW_PHONE));
        click(bind, R.id.btn_bind);

        assertEquals(SetPasswordActivity.class.getName(), nextStarted(bind));
        assertTrue(login.isFinishing());
        JsonObject user = state().user("phone", NEW_PHONE);
        assertEquals("林在微信", user.get("nickName").getAsString());
        // The new binding is read at index 1 of thirdAccounts, so the test relies on it being
        // added after exactly one earlier entry.
        JsonObject binding = state().data("account").getAsJsonArray("thirdAccounts").get(1).getAsJsonObject();
        assertEquals("1", binding.get("openType").getAsString());
        assertEquals("wx-union-778899", binding.get("openId").getAsString());
        assertEquals(user.get("userId").getAsString(), binding.get("userId").getAsString());
        assertEquals(user.get("userId").getAsString(), UserInfoManager.getInstance().getUserId());
    }

    @Test
    public void registeringLogsInAndOpensTheProfile() {
        MainActivity main = startAsReturningUser();
        RegisterActivity register = openRegister(main);
        // register() fills in the phone, SMS code and password, ticks the terms, taps register and
        // returns the next screen, which must be the profile.
        PersonDataActivity profile = register(register);

        assertNotNull(profile);
        assertTrue(register.isFinishing());
        JsonObject user = state().user("phone", NEW_PHONE);
        // The stored password is the SHA-1 of the MD5 string, exactly as hash() computes it.
        assertEquals(hash(NEW_PASSWORD), user.get("password").getAsString());
        assertEquals(user.get("userId").getAsString(), UserInfoManager.getInstance().getUserId());
    }

    @Test
    public void theFirstPasswordIsSetAfterTheFirstSmsLogin() {
        MainActivity main = startAsReturningUser();
        LoginMainActivity login = openLogin(main);
        type(login, R.id.et_code, requestSms(login, R.id.et_phone, NEW_PHONE));
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        click(login, R.id.tv_login);
        SetPasswordActivity set = StandIn.next(login);

        type(set, R.id.set_password, NEW_PASSWORD);
        type(set, R.id.confirm_password, NEW_PASSWORD);
        click(set, R.id.tv_confirm);

        assertTrue(ShadowToast.showedToast("新密码设置成功"));
        assertEquals(MainActivity.class.getName(), nextStarted(set));
        JsonObject user = state().user("phone", NEW_PHONE);
        assertEquals(hash(NEW_PASSWORD), user.get("password").getAsString());
        // After the first password is saved, the server record's isFirstReg must read 0.
        assertEquals("0", user.get("isFirstReg").getAsString());
    }

    @Test
    public void aForgottenPasswordIsResetWithAnSmsCodeAndTheNewOneLogsIn() {
        MainActivity main = startAsReturningUser();
        LoginMainActivity sms = openLogin(main);
        click(sms, R.id.password_login);
        LoginActivity login = StandIn.next(sms);
        click(login, R.id.retrieve_password);
        FindPasswordActivity find = StandIn.next(login);

        type(find, R.id.enter_verification, requestSms(find, R.id.et_phone, Tenant.PHONE));
        type(find, R.id.set_password, NEW_PASSWORD);
        type(find, R.id.confirm_password, NEW_PASSWORD);
        click(find, R.id.tv_immediately_find);

        assertEquals(MainActivity.class.getName(), nextStarted(find));
        // A successful reset finishes all three screens of the login chain and logs the user in
        // directly.
        assertTrue(find.isFinishing() && login.isFinishing() && sms.isFinishing());
        assertEquals("10001", UserInfoManager.getInstance().getUserId());
        // Logging out through UserInfoManager is expected to start the SMS login screen from main.
        // loginWithPassword then drives it with the new password.
        UserInfoManager.getInstance().logout(main);
        LoginActivity again = loginWithPassword(StandIn.next(main), Tenant.PHONE, NEW_PASSWORD);
        assertEquals(MainActivity.class.getName(), nextStarted(again));
        assertEquals("10001", UserInfoManager.getInstance().getUserId());
    }

    // ---- profile, agreements, settings, account ----

    @Test
    public void theProfileSavesTheNicknameAndThePickedAvatar() throws Exception {
        // Uploads are expected to reach StandIn's server under a fixed Host header, which
        // assertUploadedPicture checks at the end.
        StandIn.serveImgHost();
        MainActivity main = startAsReturningUser();
        PersonDataActivity profile = register(openRegister(main));
        StandIn.pick(Color.rgb(40, 160, 60));

        type(profile, R.id.person_data_username, "阿林");
        click(profile, R.id.iv_iconfont_zhaoxiangji);
        // chooseAlbum taps the first option and idles the main looper, so the picked picture is in
        // place before the upload button is tapped.
        chooseAlbum();
        click(profile, R.id.upload_btn);
        // The save finishes after the click returns, so the toast is polled with waitFor rather
        // than asserted at once.
        waitFor(() -> ShadowToast.showedToast("设置个人信息成功"));

        JsonObject user = state().user("phone", NEW_PHONE);
        assertEquals("阿林", user.get("nickName").getAsString());
        assertUploadedPicture(user.get("avatar").getAsString());
        assertEquals(MainActivity.class.getName(), nextStarted(profile));
    }

    @Test
    public void aPickedAvatarAloneKeepsTheNickname() throws Exception {
        StandIn.serveImgHost();
        StandIn.loginAs(Tenant.PHONE);
        // Logged in through StandIn.loginAs and opened on its own, with no MainActivity or
        // register flow in front.
        PersonDataActivity profile = Robolectric.buildActivity(PersonDataActivity.class).setup().get();
        StandIn.pick(Color.rgb(40, 160, 60));

        click(profile, R.id.iv_iconfont_zhaoxiangji);
        chooseAlbum();
        click(profile, R.id.upload_btn);
        waitFor(() -> ShadowToast.showedToast("设置个人信息成功"));

        // The nickname field was never typed, so the existing nickname must survive a save that
        // changes only the avatar.
        assertEquals("小林", UserInfoManager.getInstance().getNickName());
        assertUploadedPicture(state().user("phone", Tenant.PHONE).get("avatar").getAsString());
    }

    @Test
    public void theAgreementAndThePrivacyPolicyArePagesOfTheServer() throws Exception {
        MainActivity main = startAsReturningUser();
        LoginMainActivity login = openLogin(main);
        click(login, R.id.tv_yonghuxieyi);
        // assertWebPage checks the title bar and the URL the WebView loaded. It also checks that
        // the page the server returns has the same title element.
        assertWebPage(StandIn.next(login), "用户协议", "/userAgreement.html");

        SettingActivity settings = openSettings(main);
        click(settings, R.id.setting_yinsi);
        assertWebPage(StandIn.next(settings), "隐私政策", "/privacy.html");
    }

    @Test
    public void aNewAvatarFromTheSettingsIsSavedAndShownInTheMineHeader() throws Exception {
        StandIn.serveImgHost();
        // Unlike the tests above, these begin from Tenant.start, and the steps that follow expect
        // user 10001 to be logged in.
        MainActivity main = Tenant.start();
        SettingActivity settings = openSettings(main);
        StandIn.pick(Color.rgb(200, 40, 40));

        click(settings, R.id.setting_update_avatar);
        chooseAlbum();
        // Picking a new avatar from the settings is expected to finish the settings screen once it
        // is saved, so the test waits for that instead of a toast.
        waitFor(settings::isFinishing);

        JsonObject user = state().user("phone", Tenant.PHONE);
        assertEquals("小林", user.get("nickName").getAsString());
        assertUploadedPicture(user.get("avatar").getAsString());
        ImageView avatar = tab(main, MineFragment.class).findViewById(R.id.mine_part_head_avatar);
        // The header picture loads later, so this polls until its centre pixel is mostly red,
        // matching the rgb(200, 40, 40) picked above. centre returns 0 for a drawable that is not
        // a bitmap, which keeps the loop waiting.
        waitFor(() -> Color.red(centre(avatar.getDrawable())) > 150 && Color.green(centre(avatar.getDrawable())) < 100);
    }

    @Test
    public void changingThePasswordLogsOutAndOnlyTheNewOneLogsIn() {
        MainActivity main = Tenant.start();
        SettingActivity settings = openSettings(main);
        click(settings, R.id.setting_account_safe);
        AccountSafeActivity safe = StandIn.next(settings);
        click(safe, R.id.setting_update_password);
        FindPasswordActivity change = StandIn.next(safe);
        // The forgotten-password screen serves here for changing the password, and its title is
        // what tells the two uses apart.
        assertEquals("修改密码", ((TextView) change.findViewById(R.id.find_password_title)).getText().toString());

        type(change, R.id.enter_verification, requestSms(change, R.id.et_phone, Tenant.PHONE));
        type(change, R.id.set_password, NEW_PASSWORD);
        type(change, R.id.confirm_password, NEW_PASSWORD);
        click(change, R.id.tv_immediately_find);

        // A successful change logs the user out, finishes the screens back to main and starts the
        // SMS login screen, which is read next.
        assertTrue(change.isFinishing() && settings.isFinishing());
        assertFalse(UserInfoManager.getInstance().isLogin());
        LoginMainActivity sms = StandIn.next(change);
        LoginActivity login = loginWithPassword(sms, Tenant.PHONE, TENANT_PASSWORD);
        // The old password must now fail. The same login screen is then retyped and clicked
        // directly with the new password.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UserInfoManager.getInstance().isLogin());
        type(login, R.id.et_password, NEW_PASSWORD);
        click(login, R.id.tv_login);
        assertEquals("10001", UserInfoManager.getInstance().getUserId());
    }

    @Test
    public void loggingOutKeepsTheAccountAndCancellingRemovesItOnTheServer() {
        MainActivity main = Tenant.start();
        AccountSafeActivity safe = openAccountSafe(main);
        click(safe, R.id.tv_logout);
        // The logout is confirmed in the dialog, not on the screen. The login screen is started
        // from the application context, hence nextStarted(null).
        click(dialog().findViewById(R.id.btn_logout));
        assertTrue(safe.isFinishing());
        assertEquals(LoginMainActivity.class.getName(), nextStarted(null));
        assertFalse(UserInfoManager.getInstance().isLogin());
        assertEquals(main.getString(R.string.text_not_login), headName(main));
        // Logging out leaves the server record in place; cancelling below is what removes it.
        assertNotNull(state().user("phone", Tenant.PHONE));

        // Logged back in without the UI, so that the cancel flow starts from the same account.
        StandIn.loginAs(Tenant.PHONE);
        safe = openAccountSafe(main);
        click(safe, R.id.setting_zhuxiao);
        Dialog confirm = dialog();
        assertEquals("是否注销账户？", ((TextView) confirm.findViewById(R.id.tv_single_msg)).getText().toString());
        // The cancel confirmation uses the same btn_logout id as the logout dialog.
        click(confirm.findViewById(R.id.btn_logout));
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertNull(state().user("phone", Tenant.PHONE));
        // The cancel request must carry user id 10001. The user record is gone from the server
        // state and the user is logged out.
        assertEquals("10001", StandIn.server().lastRequest("/v2/renter/cancel").str("userId"));
        assertFalse(UserInfoManager.getInstance().isLogin());
        assertTrue(safe.isFinishing());
    }

    @Test
    public void clearingTheCacheShowingTheVersionAndAboutUs() {
        MainActivity main = startAsReturningUser();
        SettingActivity settings = openSettings(main);
        // The version is the right-hand text of a TextViewForSetting row, so it is looked up
        // inside that row by tv_setting_right.
        TextView version = settings.findViewById(R.id.setting_current_version).findViewById(R.id.tv_setting_right);
        assertEquals("1.0", version.getText().toString());

        click(settings, R.id.setting_clear_cache);
        // The cache-cleared dialog appears only after a delay, so the main looper is advanced one
        // second before the dialog is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView message = dialog().findViewById(R.id.dialog_message);
        assertEquals("缓存已清除", message.getText().toString());

        click(settings, R.id.setting_about_our);
        AboutOurActivity about = StandIn.next(settings);
        assertEquals("当前版本 V1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        // The about text must equal the aboutUs.showMe field of the server's account data.
        assertEquals(state().data("account").getAsJsonObject("aboutUs").get("showMe").getAsString(),
                ((TextView) about.findViewById(R.id.tv_about_content)).getText().toString());
    }

    // ---- the rules ----

    @Test
    public void aBadPhoneNumberIsRefusedBeforeAnythingIsSent() {
        MainActivity main = startAsReturningUser();
        LoginMainActivity sms = openLogin(main);
        // This number has eleven digits and is still refused, so the check is about more than
        // length. The number used below for password login has only ten digits.
        type(sms, R.id.et_phone, "12800138000");
        click(sms, R.id.tv_get_the_verification_code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // A refused number must not even open the captcha dialog.
        assertNull(dialog());

        loginWithPassword(sms, "1380013800", TENANT_PASSWORD);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // No recorded request for the captcha or login endpoint shows that nothing reached the
        // server.
        assertNull(StandIn.server().lastRequest("/v2/renter/graphVCode"));
        assertNull(StandIn.server().lastRequest("/v2/renter/login"));
    }

    @Test
    public void threeWrongPasswordsInARowOpenTheForgottenPasswordScreen() {
        MainActivity main = startAsReturningUser();
        // The first wrong attempt shows the error. The second click starts nothing, and the third
        // opens the forgotten-password screen, so the switch happens on the third failure in a
        // row.
        LoginActivity login = loginWithPassword(openLogin(main), Tenant.PHONE, "654321");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        click(login, R.id.tv_login);
        assertNull(nextStarted(login));
        click(login, R.id.tv_login);
        assertEquals(FindPasswordActivity.class.getName(), nextStarted(login));
        assertFalse(UserInfoManager.getInstance().isLogin());
    }

    @Test
    public void theSmsCodeIsSentOnlyAfterTheCaptchaIsTyped() {
        MainActivity main = startAsReturningUser();
        LoginMainActivity login = openLogin(main);
        type(login, R.id.et_phone, NEW_PHONE);
        click(login, R.id.tv_get_the_verification_code);
        Dialog captcha = dialog();
        // captchaCode reads the newest captcha from the server state, and the answer typed below
        // is chosen to differ from it.
        String code = captchaCode();
        assertNotNull(((ImageView) captcha.findViewById(R.id.iv_pic_code)).getDrawable());

        ((EditText) captcha.findViewById(R.id.dialog_et_input)).setText(code.equals("0000") ? "1111" : "0000");
        // A wrong captcha gives the captcha-error toast and then the send-failed toast as the
        // latest one. No SMS code is recorded for the phone.
        click(captcha.findViewById(R.id.dialog_btn_agree));
        assertTrue(ShadowToast.showedToast("图形验证码错误"));
        assertEquals("短信发送失败", ShadowToast.getTextOfLatestToast());
        assertNull(state().channel("sms").get(NEW_PHONE));

        String sent = requestSms(login, R.id.et_phone, NEW_PHONE);
        // A correct captcha on the retry sends a six-character code.
        assertEquals(6, sent.length());
    }

    @Test
    public void aLoginFromAGateIsStoredAndKeptWhenTheAppStartsAgain() throws Exception {
        MainActivity main = startAsReturningUser();
        // A collection entry tapped while logged out leads to the SMS login screen. After login
        // both login screens finish and nothing new starts, so the user is back on MainActivity.
        LoginMainActivity sms = StandIn.next(mine(main, R.id.mine_part_3_collection));
        LoginActivity login = loginWithPassword(sms, Tenant.PHONE, TENANT_PASSWORD);
        assertTrue(login.isFinishing() && sms.isFinishing());
        assertNull(nextStarted(login));
        assertEquals("小林", headName(main));

        // Clearing the singleton's instance field through reflection means the next getInstance
        // cannot reuse the user held in memory. The checks below then show that the login came
        // back from what was stored.
        Field instance = UserInfoManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        MainActivity again = startAsReturningUser();
        assertEquals("10001", UserInfoManager.getInstance().getUserId());
        assertEquals("小林", headName(again));
    }

    // ---- helpers ----

    /** The class of the screen this one (or, with null, the application context) started last. */
    static String nextStarted(Activity from) {
        // With an activity, that activity's shadow queue is read; with null, the application's
        // queue is read, for screens started outside any activity. Each call consumes the intent
        // it returns.
        Intent intent = from == null
                ? shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                : shadowOf(from).getNextStartedActivity();
        // Null means nothing was started, which the tests assert when a screen must stay put.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static String hash(String password) {
        // The MD5 string first, then the SHA-1 of that string, which is the form the tests find
        // stored for a password.
        return EncryptUtils.encryptSHA1ToString(EncryptUtils.encryptMd5Sting(password));
    }

    static String headName(MainActivity main) {
        // Switches to the Mine tab first, because the header is read from that tab's MineFragment.
        click(main, R.id.main_mine);
        return text(tab(main, MineFragment.class), R.id.mine_part_head_name);
    }

    /** The SMS login screen from the Mine tab of a logged-out user. */
    static LoginMainActivity openLogin(MainActivity main) {
        // Tapping the head name leads to login only while nobody is logged in.
        return StandIn.next(mine(main, R.id.mine_part_head_name));
    }

    static RegisterActivity openRegister(MainActivity main) {
        LoginMainActivity login = openLogin(main);
        click(login, R.id.tv_register);
        return StandIn.next(login);
    }

    static SettingActivity openSettings(MainActivity main) {
        return StandIn.next(mine(main, R.id.mine_part_head_setting));
    }

    static AccountSafeActivity openAccountSafe(MainActivity main) {
        SettingActivity settings = openSettings(main);
        click(settings, R.id.setting_account_safe);
        return StandIn.next(settings);
    }

    /** The password login from the SMS login screen, with the phone and password typed, the terms
     * ticked and the login tapped. */
    static LoginActivity loginWithPassword(LoginMainActivity sms, String phone, String password) {
        // Each call opens a fresh password screen from the SMS screen. A retry on the same
        // LoginActivity therefore retypes and clicks on it directly, as the tests do.
        click(sms, R.id.password_login);
        LoginActivity login = StandIn.next(sms);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        // Returns right after the click and leaves the checks on toasts and started screens to the
        // caller.
        click(login, R.id.tv_login);
        return login;
    }

    /** The register screen filled in with a new phone, its SMS code and a password; registering
     * opens the profile. */
    static PersonDataActivity register(RegisterActivity register) {
        // The register screen's phone field is login_phone, which is why requestSms takes the
        // field id.
        type(register, R.id.verification_code, requestSms(register, R.id.login_phone, NEW_PHONE));
        type(register, R.id.password, NEW_PASSWORD);
        ((CheckBox) register.findViewById(R.id.cb_agree)).setChecked(true);
        click(register, R.id.tv_register);
        return StandIn.next(register);
    }

    /** The phone typed, the code button tapped, the captcha typed: the SMS code sent. */
    static String requestSms(Activity screen, int phoneField, String phone) {
        type(screen, phoneField, phone);
        click(screen, R.id.tv_get_the_verification_code);
        // The captcha dialog that the code button opens; its input gets the newest captcha code
        // from the server state.
        Dialog captcha = dialog();
        ((EditText) captcha.findViewById(R.id.dialog_et_input)).setText(captchaCode());
        click(captcha.findViewById(R.id.dialog_btn_agree));
        // Returns null if the server recorded no code for this phone, as after a wrong captcha.
        return state().channel("sms").get(phone);
    }

    /** The code of the newest captcha the server drew. */
    static String captchaCode() {
        // Keys carry three characters before a number, and the largest number is the newest. A
        // numeric compare ranks abc12 above abc9, where a string compare would not. The call
        // throws if no captcha has been drawn.
        String key = Collections.max(state().channel("captcha").keySet(),
                (a, b) -> Long.compare(Long.parseLong(a.substring(3)), Long.parseLong(b.substring(3))));
        return state().channel("captcha").get(key);
    }

    /** A QQ or Wechat account signed in on the share stand-in; both give their unionid. */
    static void signIn(String platform, String nickname, String unionid) {
        // Only these three keys are supplied. The bind tests show the unionid becomes the openId
        // the app sends.
        Map<String, String> account = new HashMap<>();
        account.put("nickname", nickname);
        account.put("icon", "https://social.example/lin.png");
        account.put("unionid", unionid);
        ShareSDK.setStandInAccount(platform, account);
    }

    /** "从相册中选择" in the album-or-camera list; the picker answers on the main looper. */
    static void chooseAlbum() {
        Dialog choice = dialog();
        // The list is the first child of the dialog's content view, and item 0 must be the album
        // option before it is clicked.
        ListView list = (ListView) ((ViewGroup) choice.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("从相册中选择", list.getAdapter().getItem(0));
        list.performItemClick(null, 0, 0);
        // idle() lets the picker's answer, posted to the main looper, arrive before the caller
        // continues.
        idle();
    }

    /**
     * The URL is a picture the app uploaded to its fixed upload host: the compressed (JPEG)
     * picture the picker gave.
     */
    static void assertUploadedPicture(String url) {
        assertTrue(url, url.startsWith(StandIn.server().baseUrl() + "/img/up"));
        // The file name is the last path segment. It is the key into the uploads channel, whose
        // value is the Base64 of the uploaded bytes.
        String name = url.substring(url.lastIndexOf('/') + 1);
        byte[] bytes = Base64.getDecoder().decode(state().channel("uploads").get(name));
        // The first two bytes, FF D8, are the JPEG start-of-image marker.
        assertEquals((byte) 0xFF, bytes[0]);
        assertEquals((byte) 0xD8, bytes[1]);
        Bitmap picture = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // The picture decoded from the uploaded bytes must be 300 by 200.
        assertEquals(300, picture.getWidth());
        assertEquals(200, picture.getHeight());
        // The request reached StandIn's server, but its Host header must still name the fixed
        // upload host.
        assertEquals("pms.tenant.example", StandIn.server().lastRequest("/UploadHouseServlet").header("Host"));
    }

    static void assertWebPage(CommonWebActivity web, String title, String path) throws Exception {
        assertEquals(title, ((TextView) web.findViewById(R.id.tt_title_text)).getText().toString());
        // The last URL loaded by the WebView is read through its Robolectric shadow. The page is
        // then fetched over HTTP to check its title element.
        String url = shadowOf(((WebLayout) web.findViewById(R.id.WebLayout)).getWebView()).getLastLoadedUrl();
        assertEquals(StandIn.server().baseUrl() + path, url);
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(page.body().string().contains("<title>" + title + "</title>"));
        }
    }

    static int centre(Drawable drawable) {
        // Returns 0 for anything that is not a bitmap, such as a placeholder, so callers polling
        // on colour keep waiting.
        if (!(drawable instanceof BitmapDrawable)) return 0;
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
