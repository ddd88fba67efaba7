/*
 * Shares house, room type, story and referral pages to QQ, Wechat or Wechat Moments through
 * ShareSDK's one-key share, and runs third-party login. Share entry points open a ShareDialog and
 * build an OnekeyShare when a target is picked. House shares go through share. When no logo URL is
 * given, share may request storage permission and copy a placeholder image from assets into
 * FILE_PATH before startShare picks the image. thirdLogin checks that the platform's client is
 * valid and clears any earlier authorization. It then requests user info and posts a
 * ThirdLoginBean on the bus under "third_login".
 */
package com.valmelin.land.tenant.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.fastjson.JSONObject;
import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.bean.login.ThirdLoginBean;
import com.valmelin.land.tenant.dialog.ShareDialog;
import com.valmelin.land.tenant.global.NetUrlConstants;
import com.valmelin.land.tenant.help.PermissionHelper;
import com.sytarix.baselib.utils.blankj.Utils;
import com.teltanor.toast.toast.ToastManager;
import com.teltanor.tool.event.BusManager;
import com.teltanor.tool.utils.convert.EmptyUtils;
import com.teltanor.tool.utils.file.AssetsUtils;
import com.yanzhenjie.permission.Action;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;

/**
 * 分享工具类
 */

public class ShareSDKUtils {

    /**
     * Directory on external storage that receives the copied placeholder and icon images; the path
     * is fixed when the class loads.
     */
    private static final String FILE_PATH = Environment.getExternalStorageDirectory() + "/LYImage";
    /**
     * Fallback title and text used when the caller passes null or an empty string.
     */
    private static String DEF_TITLE_STR = "";
    private static String DEF_CONTENT_STR = "";
    private static String DEF_LOGO_URL = "http://images.tenant-app.example/default_logo.png";

    /**
     * The listener captures all arguments, so every pick in the dialog calls share with the same
     * house, text and logo.
     */
    public static void openShareDialog(final FragmentActivity activity, final String houseItemId, final String roomTypeId, final String title, final String message, final String logo) {
        final ShareDialog shareDialog = new ShareDialog(activity);
        shareDialog.setOnShareClickListener(new ShareDialog.OnShareClickListener() {
            @Override
            public void onShart(ShareDialog.ShareType shareType) {
                share(activity, shareType, houseItemId, roomTypeId, title, message, logo);
            }
        });
        shareDialog.showDialog();
    }

    /**
     * Picks the image in this order: a logo URL, else defLogoPath, else the bundled placeholder
     * bitmap. The link comes from getShareUrl.
     */
    public static void startShare(Activity activity, ShareDialog.ShareType shareType, String houseItemId, String roomTypeId, String title, String message, String logo, String defLogoPath) {
        OnekeyShare oks = new OnekeyShare();

        // text是分享文本，所有平台都需要这个字段
        oks.setTitle(TextUtils.isEmpty(title) ? DEF_TITLE_STR : title);
        oks.setText(TextUtils.isEmpty(message) ? DEF_CONTENT_STR : message);
        if (EmptyUtils.isNotEmpty(logo)) {
            oks.setImageUrl(logo);
        } else if (EmptyUtils.isNotEmpty(defLogoPath)) {
            oks.setImagePath(defLogoPath);
        } else {
            oks.setImageData(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.placeholder));
        }
        // Without a logo or defLogoPath, an already copied placeholder is used if it exists.
        if (EmptyUtils.isEmpty(logo) && EmptyUtils.isEmpty(defLogoPath) && checkDefIamgeexist()) {
            // In that case both the bundled bitmap and this file path are set on oks.
            oks.setImagePath(FILE_PATH + "/placeholder.png");
        }
        oks.setTitleUrl(getShareUrl(houseItemId, roomTypeId));

        // QQ gets only the title link. Every other type also gets url, and only Wechat and
        // WechatMoments choose a platform, so any other type leaves the platform unset.
        if (shareType.equals(ShareDialog.ShareType.QQ)) {
            // titleUrl是标题的网络链接，仅在人人网和QQ空间使用
            oks.setTitleUrl(getShareUrl(houseItemId, roomTypeId));
            oks.setPlatform(QQ.NAME);
        } else {
            oks.setUrl(getShareUrl(houseItemId, roomTypeId));
            // url仅在微信（包括好友和朋友圈）中使用
            if (shareType.equals(ShareDialog.ShareType.Wechat)) {
                oks.setPlatform(Wechat.NAME);
            } else if (shareType.equals(ShareDialog.ShareType.WechatMoments)) {
                oks.setPlatform(WechatMoments.NAME);
            }
        }

        oks.show(activity);
    }

    /**
     * Chooses the room-type page when roomTypeId is non-empty, else the whole-house page. Example:
     * houseItemId "12" with roomTypeId "" gives housedetailed.html?houseItemId=12&isPhone=1.
     */
    public static String getShareUrl(String houseItemId, String roomTypeId) {

        String houseUrl = "";
        if (EmptyUtils.isEmpty(roomTypeId)) {// 如果 roomType为空，就分享整套房的url
            houseUrl = "https://wechat.tenant-app.example/homeCenter/housedetailed.html?houseItemId=" + houseItemId + "&isPhone=1";
        } else {// 分享房型的url
            houseUrl = "https://wechat.tenant-app.example/homeCenter/housetypejieshao.html?roomTypeId=" + roomTypeId + "&isPhone=1";
        }

        String url = "";
        //对url进行一下解码
        try {
            // Decoding turns %xx escapes and '+' inside the ids into plain characters. If the
            // charset is refused, the undecoded link is kept.
            url = URLDecoder.decode(houseUrl, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            url = houseUrl;
        }
        return url;
    }

    /**
     * @param activity
     * @param title    分享的标题
     * @param message  分享的内容
     * @param logo     分享的图片
     * @param clickUrl 点击分享的图片的url
     */
    public static void openShareDialogForTenantStory(final Activity activity, final String title, final String message, final String logo, final String clickUrl) {
        // Unlike house shares, the logo is always set as a remote image URL and no default image
        // is tried. clickUrl serves as both title link and page link.
        final ShareDialog shareDialog = new ShareDialog(activity);
        shareDialog.setOnShareClickListener(new ShareDialog.OnShareClickListener() {
            @Override
            public void onShart(ShareDialog.ShareType shareType) {
                OnekeyShare oks = new OnekeyShare();

                // text是分享文本，所有平台都需要这个字段
                oks.setTitle(TextUtils.isEmpty(title) ? DEF_TITLE_STR : title);
                oks.setText(TextUtils.isEmpty(message) ? DEF_CONTENT_STR : message);
                oks.setImageUrl(logo);

                oks.setTitleUrl(clickUrl);

                if (shareType.equals(ShareDialog.ShareType.QQ)) {
                    // titleUrl是标题的网络链接，仅在人人网和QQ空间使用
                    oks.setTitleUrl(clickUrl);
                    oks.setPlatform(QQ.NAME);
                } else {
                    oks.setUrl(clickUrl);
                    // url仅在微信（包括好友和朋友圈）中使用
                    if (shareType.equals(ShareDialog.ShareType.Wechat)) {
                        oks.setPlatform(Wechat.NAME);
                    } else if (shareType.equals(ShareDialog.ShareType.WechatMoments)) {
                        oks.setPlatform(WechatMoments.NAME);
                    }
                }

                oks.show(activity);
            }
        });
        shareDialog.showDialog();
    }

    /**
     * 第三方登录
     *
     * @param name ShareSdk名称
     */
    public static void thirdLogin(final String name) {
        // Looks up the ShareSDK platform by its NAME constant, such as QQ.NAME.
        final Platform plat = ShareSDK.getPlatform(name);
        // When the client is not valid, a toast names QQ, Wechat or Weibo; any other name returns
        // with no message.
        if (!plat.isClientValid()) {
            if (name.equals(QQ.NAME)) {
                ToastManager.info(Utils.getApp().getString(R.string.notification_third_login_qq));
            } else if (name.equals(Wechat.NAME)) {
                ToastManager.info(Utils.getApp().getString(R.string.notification_third_login_wechat));
            } else if (name.equals(SinaWeibo.NAME)) {
                ToastManager.info(Utils.getApp().getString(R.string.notification_third_login_weibo));
            }
            return;
        }
        // 删除授权---授权一次后，对方信息会保存一段时间，无法切换账号登录
        plat.removeAccount(true);
        plat.SSOSetting(false);
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                if (name.equals(QQ.NAME)) {//qq授权
                    String userName = platform.getDb().getUserName();//获取用户名字
                    String userIcon = platform.getDb().getUserIcon();//获取用户头像
                    // 获取 unionid
                    String exportData = platform.getDb().exportData();
                    // The exported platform record is JSON. Its unionid becomes the open id for QQ
                    // and Wechat, while Weibo uses getUserId instead.
                    JSONObject jsonObject = JSONObject.parseObject(exportData);

                    String unionid = jsonObject.getString("unionid");

                    ThirdLoginBean bean = new ThirdLoginBean();
                    bean.setOpenId(unionid);
                    bean.setUserName(userName);
                    bean.setUserIcon(userIcon);
                    // The type codes are "3" for QQ, "1" for Wechat and "2" for Weibo. Subscribers
                    // of "third_login" tell the platforms apart by this code.
                    bean.setType("3");
                    BusManager.getBus().post("third_login", bean);
                } else if (name.equals(Wechat.NAME)) {// 微信授权
                    ThirdLoginBean bean = new ThirdLoginBean();
                    bean.setOpenId(JSONObject.parseObject(platform.getDb().exportData()).getString("unionid"));
                    bean.setUserName(platform.getDb().getUserName());
                    bean.setUserIcon(platform.getDb().getUserIcon());
                    bean.setType("1");
                    BusManager.getBus().post("third_login", bean);
                } else if (name.equals(SinaWeibo.NAME)) {//新浪微博授权
                    String userName = platform.getDb().getUserName();
                    String userIcon = platform.getDb().getUserIcon();
                    String userId = platform.getDb().getUserId();// 获取 openID
                    ThirdLoginBean bean = new ThirdLoginBean();
                    bean.setOpenId(userId);
                    bean.setUserName(userName);
                    bean.setUserIcon(userIcon);
                    bean.setType("2");
                    BusManager.getBus().post("third_login", bean);
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // Clears the stored authorization after a failure so the next attempt starts
                // fresh; nothing is posted on error or cancel.
                plat.removeAccount(true);
            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        // Starts authorization and the user-info request. Results arrive only through the listener
        // set above, so that listener must be set first.
        plat.showUser(null);//执行授权,获取用户信息
    }

    /**
     * Only checks for the copied file in FILE_PATH; it never copies it.
     */
    public static boolean checkDefIamgeexist() {
        return com.teltanor.tool.utils.file.FileUtils.isFileExists(FILE_PATH + "/placeholder.png");
    }

    /**
     * Copies the placeholder asset into FILE_PATH and returns its full path. If the copy fails it
     * returns an empty string, and startShare then uses the bundled bitmap.
     */
    public static String getDefImagePath(Context context) {
        String fileDirPath = FILE_PATH;
        if (AssetsUtils.copyFilesAassets(context, "placeholder.png", fileDirPath)) {
            return fileDirPath + "/placeholder.png";
        } else {
            return "";
        }
    }

    /**
     * Same copy as getDefImagePath, but for icon.png.
     */
    public static String getIconPath(Context context) {
        String fileDirPath = FILE_PATH;
        if (AssetsUtils.copyFilesAassets(context, "icon.png", fileDirPath)) {
            return fileDirPath + "/icon.png";
        } else {
            return "";
        }
    }

    public static void share(final Activity activity, final ShareDialog.ShareType shareType, final String houseItemId, final String roomTypeId, final String title, final String message, final String logo) {

        // A given logo URL skips all placeholder handling.
        if (EmptyUtils.isEmpty(logo)) {
            if (checkDefIamgeexist()) {
                // The image already exists, so startShare uses the existing copy.
                startShare(activity, shareType, houseItemId, roomTypeId, title, message, logo, "");
            } else {
                // Requests WRITE_EXTERNAL_STORAGE before copying into FILE_PATH. If granted, the
                // copy runs and its path goes to startShare. If denied, startShare gets an empty
                // path and falls back to the bundled bitmap.
                new PermissionHelper().requestPermission(activity, new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        String defLogoPath = getDefImagePath(activity);
                        startShare(activity, shareType, houseItemId, roomTypeId, title, message, logo, defLogoPath);
                    }
                }, new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        startShare(activity, shareType, houseItemId, roomTypeId, title, message, logo, "");
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            }
        } else {
            startShare(activity, shareType, houseItemId, roomTypeId, title, message, logo, "");
        }
    }

    /**
     * Shares the referral page with fixed text, copies the icon into FILE_PATH on each pick and
     * closes the dialog after oks.show.
     */
    public static void shareRecommendFriend(final Activity activity) {
        final ShareDialog shareDialog = new ShareDialog(activity);
        shareDialog.setOnShareClickListener(new ShareDialog.OnShareClickListener() {
            @Override
            public void onShart(ShareDialog.ShareType shareType) {
                OnekeyShare oks = new OnekeyShare();

                // text是分享文本，所有平台都需要这个字段
                oks.setTitle("推荐好友 荐者有礼");
                oks.setText("快来加入我们吧~");
                // Both the bitmap data and the copied icon path are set; getIconPath returns an
                // empty string when the copy fails.
                oks.setImageData(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.icon));
                oks.setImagePath(ShareSDKUtils.getIconPath(activity));
                String url = "";
                //对url进行一下解码
                try {
                    // If decoding fails, the link becomes empty here rather than keeping the raw
                    // value as getShareUrl does.
                    url = URLDecoder.decode(NetUrlConstants.getRecommendFriendUrl("1"), "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    url = "";
                }

                oks.setTitleUrl(url);

                // QQ gets only the title link, without url.
                if (shareType.equals(ShareDialog.ShareType.QQ)) {
                    oks.setPlatform(QQ.NAME);
                } else {
                    oks.setUrl(url);
                    // url仅在微信（包括好友和朋友圈）中使用
                    if (shareType.equals(ShareDialog.ShareType.Wechat)) {
                        oks.setPlatform(Wechat.NAME);
                    } else if (shareType.equals(ShareDialog.ShareType.WechatMoments)) {
                        oks.setPlatform(WechatMoments.NAME);
                    }
                }

                oks.show(activity);
                // Dismisses this dialog.
                shareDialog.dismiss();
            }
        });
        shareDialog.showDialog();
    }

}
