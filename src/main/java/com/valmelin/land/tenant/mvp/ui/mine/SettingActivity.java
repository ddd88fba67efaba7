/*
 * Settings screen for avatar, nickname, cache, policy pages and version, with profile changes sent
 * through SettingPresenter and answered through its view callbacks. A picked image goes from
 * onActivityResult to uploadImage, then uploadImageSuccess stores the returned URL and calls
 * updateUserInfo. updateUserInfoSuccess writes the avatar and nickname to SpCache and posts
 * "login" on the bus. Because this activity subscribes to that same tag, a successful update
 * finishes it. Nickname edits are sent when the soft keyboard closes, and logged-out users see
 * only the rows outside afterLoginLayout.
 */
package com.valmelin.land.tenant.mvp.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.help.ChooseImageHelper;
import com.valmelin.land.tenant.help.DialogHelper;
import com.valmelin.land.tenant.help.UserInfoManager;
import com.valmelin.land.tenant.mvp.contract.SettingContract;
import com.valmelin.land.tenant.mvp.presenter.SettingPresenter;
import com.valmelin.land.tenant.utils.UIUtils;
import com.valmelin.land.tenant.widget.LimitEditText;
import com.valmelin.land.tenant.widget.TextViewForSetting;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.sytarix.baselib.base.BaseBackActivity;
import com.sytarix.baselib.entity.ImageBean;
import com.sytarix.baselib.utils.blankj.AppUtils;
import com.sytarix.baselib.utils.blankj.CacheMemoryUtils;
import com.sytarix.baselib.utils.blankj.KeyboardUtils;
import com.teltanor.tool.cache.SpCache;
import com.teltanor.tool.event.BusManager;
import com.teltanor.tool.loader.ImageLoaderManager;
import com.teltanor.tool.loader.RoundCornersTransformation;
import com.teltanor.ui.base.ac.CommonWebActivity;
import com.teltanor.ui.dialog.checkurl.DebuggerManager;

import java.io.File;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 设置
 */
public class SettingActivity extends BaseBackActivity implements SettingContract.View {

    @BindView(R.id.setting_avatar)
    ImageView settingAvatar;
    @BindView(R.id.setting_nickname)
    LimitEditText settingNickname;
    @BindView(R.id.setting_account_safe)
    TextViewForSetting settingAccountSafe;
    @BindView(R.id.setting_clear_cache)
    TextViewForSetting settingClearCache;
    @BindView(R.id.setting_current_version)
    TextViewForSetting settingCurrentVersion;
    @BindView(R.id.after_login_layout)
    LinearLayout afterLoginLayout;
    private SettingPresenter mSettingPresenter;
    /**
     * Last saved nickname, compared with the edited text so an unchanged name sends no request;
     * stays empty when logged out.
     */
    private String mCurrentNickName = "";
    /**
     * Null until a cached avatar or an upload supplies one; it is sent with every profile update,
     * so a nickname-only change keeps the current avatar.
     */
    private String avatarUrl;//修改后的头像url

    @Override
    protected int bindLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        BusManager.getBus().register(this);
        settingCurrentVersion.setTextRight(AppUtils.getAppVersionName());
        mSettingPresenter = new SettingPresenter();
        mSettingPresenter.attachView(this);
        settingNickname.setFilters(new InputFilter[]{});
    }

    @Override
    protected void initData(Bundle bundle) {
        if (UserInfoManager.getInstance().isLogin()) {
            afterLoginLayout.setVisibility(View.VISIBLE);
            String avatar = SpCache.getInstance().getString("user_avatar");
            // A missing or empty cached avatar shows the default image and leaves avatarUrl unset.
            if (TextUtils.isEmpty(avatar)) {
                settingAvatar.setImageResource(R.mipmap.default_avatar);
            } else {
                avatarUrl = avatar;
                ImageLoaderManager.getLoader().loadCorner(avatar, settingAvatar, 5, RoundCornersTransformation.CornerType.ALL, new RequestOptions()
                        .placeholder(R.mipmap.default_avatar).error(R.mipmap.default_avatar));
            }
            mCurrentNickName = SpCache.getInstance().getString("user_nick_name");
            settingNickname.setText(mCurrentNickName);
        } else {
            afterLoginLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvent() {
        // The keyboard listener that saves the nickname is attached only for logged-in users,
        // matching the visibility of afterLoginLayout.
        if (UserInfoManager.getInstance().isLogin()) {
            // 监听软键盘收起的监听
            settingNickname.setCursorVisible(false);
            KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
                @Override
                public void onSoftInputChanged(int height) {
                    // A height of 0 means the keyboard has closed; e.g. typing " Ann " then
                    // closing it sends "Ann" if it differs from mCurrentNickName.
                    if (height == 0) {
                        settingNickname.setCursorVisible(false);
                        handleUpdateNickname(settingNickname.getText().toString().trim());
                    }
                }
            });
        }
    }

    private void handleUpdateNickname(String newNickName) {
        // A name that is blank after trimming only shows a prompt, and an unchanged name is
        // dropped silently, so neither reaches the presenter.
        if (!TextUtils.isEmpty(newNickName)) {
            if (!mCurrentNickName.equals(newNickName)) {
                mSettingPresenter.updateUserInfo(avatarUrl, newNickName);
            }
        } else {
            showMessage("请输入昵称");
        }
    }

    @OnClick({R.id.setting_nickname, R.id.setting_update_avatar, R.id.setting_clear_cache,
            R.id.setting_about_our, R.id.setting_account_safe, R.id.setting_layout, R.id.setting_nickname_des, R.id.setting_pricavy, R.id.setting_yinsi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_update_avatar://点击修改头像
                ChooseImageHelper.openDialogForChooseImage(this);
                break;
            case R.id.setting_nickname_des:
                // No break here: this case falls through to the nickname case, so tapping the
                // label both opens the keyboard and places the cursor at the end.
                KeyboardUtils.showSoftInput(this);
            case R.id.setting_nickname:
                settingNickname.setCursorVisible(true);
                settingNickname.setSelection(settingNickname.getText().toString().length());
                break;
            case R.id.setting_clear_cache:
                // Clears the in-memory cache, then shows the success dialog after a 1000 ms delay.
                CacheMemoryUtils.getInstance().clear();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DialogHelper.showUpdateDialog(SettingActivity.this, getString(R.string.message_clear_cache_success), false, null);
                    }
                }, 1000);
                break;
            case R.id.setting_account_safe:
                //账号与安全
                UIUtils.openActivity(this, AccountSafeActivity.class);
                break;
            case R.id.setting_about_our:
                //关于我们
                UIUtils.openActivity(this, AboutOurActivity.class);
                break;
            case R.id.setting_layout:
                // Hiding the keyboard here fires the soft-input listener, so tapping the
                // background also commits a pending nickname edit.
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this);
                }
                break;
            case R.id.setting_yinsi:
                // Both policy pages load a fixed path appended to the domain DebuggerManager
                // currently reports.
                CommonWebActivity.launch(this,  "隐私政策", DebuggerManager.getInstance().getCurrentDoamin() + "/privacy.html");
                break;
            case R.id.setting_pricavy:
                CommonWebActivity.launch(this,  "用户协议", DebuggerManager.getInstance().getCurrentDoamin() + "/userAgreement.html");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful image-picker result is handled; the first selected item is uploaded,
        // using its compressed path when it was compressed.
        if (resultCode == RESULT_OK) {
            // 188：图片选择的请求码
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && !selectList.isEmpty() && selectList.get(0) != null) {
                    LocalMedia localMedia = selectList.get(0);
                    String compressPath = localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getPath();
                    File file = new File(compressPath);
                    mSettingPresenter.uploadImage(file);
                }
            }
        }
    }

    //上传头像成功
    @Override
    public void uploadImageSuccess(ImageBean imageBean) {
        avatarUrl = imageBean.getUrl();
        // Uses the last saved nickname, not the edited text, so an avatar change alone does not
        // alter the name.
        mSettingPresenter.updateUserInfo(avatarUrl, mCurrentNickName);
    }

    //修改用户信息成功
    @Override
    public void updateUserInfoSuccess(String message) {
        //修改本地存储的信息
        SpCache.getInstance().putString("user_avatar", avatarUrl);
        ImageLoaderManager.getLoader().loadCorner(avatarUrl, settingAvatar, 5, RoundCornersTransformation.CornerType.ALL, new RequestOptions()
                .placeholder(R.mipmap.default_avatar).error(R.mipmap.default_avatar));
        // The nickname is taken from the field at success time, then cached and echoed back into
        // the field.
        mCurrentNickName = settingNickname.getText().toString().trim();
        SpCache.getInstance().putString("user_nick_name", mCurrentNickName);//修改本地昵称缓存
        settingNickname.setText(SpCache.getInstance().getString("user_nick_name"));
        //通知其他页面更新信息
        BusManager.getBus().post("login", "");
    }

    //收到登录信息变化的通知时关闭页面
    @Subscriber(tag = "login")
    public void updateLoginInfo(String str) {
        // Also runs for the "login" post in updateUserInfoSuccess, so each successful profile
        // update closes this screen.
        finish();
    }


    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown so no "login" event reaches a finishing activity.
        BusManager.getBus().unregister(this);
        super.onDestroy();
    }
}
