/*
 * Profile setup screen where a logged-in user sets a nickname and an avatar. initData fills both
 * from SpCache and then starts watching the nickname field. Choosing the album or camera in a
 * dialog goes through AlbumHelper, and the chosen image comes back in onActivityResult, where it
 * is shown and kept in file. The upload button then does one of three things: it uploads the image
 * with the nickname, it saves only an edited nickname together with the cached avatar URL, or it
 * just opens MainActivity. On success the presenter calls callbackUpdateUserInfo, which caches the
 * new values, posts a "login" bus event, and then either finishes or opens MainActivity depending
 * on the launch extra.
 */
package com.valmelin.land.tenant.mvp.ui.person;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmelin.land.tenant.MainActivity;
import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.help.AlbumHelper;
import com.valmelin.land.tenant.help.UserInfoManager;
import com.valmelin.land.tenant.mvp.contract.PersonDataContract;
import com.valmelin.land.tenant.mvp.presenter.PersonDataPresenter;
import com.valmelin.land.tenant.utils.DialogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.sytarix.baselib.base.BaseBaseActivity;
import com.sytarix.baselib.utils.permission.GuaranteeCallBack;
import com.teltanor.toast.toast.ToastManager;
import com.teltanor.tool.cache.SpCache;
import com.teltanor.tool.event.BusManager;
import com.teltanor.tool.loader.ImageLoaderManager;
import com.sytarix.baselib.utils.blankj.KeyboardUtils;
import com.teltanor.tool.utils.convert.EmptyUtils;
import com.teltanor.ui.widget.btn.StateButton;

import java.io.File;
import java.util.List;

/**
 * 个人设置界面
 */
public class PersonDataActivity extends BaseBaseActivity implements PersonDataContract.View {

    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.person_data_username)
    EditText etNickName;
    @BindView(R.id.iv_iconfont_zhaoxiangji)
    ImageView ivIconfontZhaoxiangji;
    @BindView(R.id.setting_user_avatar_upload)
    TextView settingUserAvatarUpload;
    @BindView(R.id.upload_btn)
    StateButton uploadBtn;

    public static final int REQUEST_CAMERA = 9001;
    public static final int REQUEST_ALBUM = 9002;
    @BindView(R.id.img_layout)
    LinearLayout imgLayout;

    private PersonDataPresenter mPersonDataPresenter;
    /**
     * Because this starts empty, the upload button only opens MainActivity unless the nickname was
     * edited or an image was picked.
     */
    private String mCurrentUserName = "";
    //是否关闭当前activity
    boolean closeCurrentActivity = false;

    /**
     * 启动
     */
    public static void launch(Context context, boolean closeActivity) {
        // FLAG_ACTIVITY_NEW_TASK is added for non-Activity contexts, because Android needs it to
        // start an activity from outside an activity task. The boolean extra decides what happens
        // after a successful save.
        Intent intent = new Intent(context, PersonDataActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("key_close_current_activity", closeActivity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createView(R.layout.activity_person_data);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        // The default is false, so after a save the screen opens MainActivity instead of
        // finishing.
        closeCurrentActivity = getIntent().getBooleanExtra("key_close_current_activity", false);
        // setUserInfo fills the nickname before the watcher is added, so the prefill does not fire
        // it. mCurrentUserName stays empty until the user edits the field or saves a picked image.
        setUserInfo();
        etNickName.setCursorVisible(false);
        etNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the field, stores the trimmed text and recomputes
                // whether the button is enabled.
                mCurrentUserName = etNickName.getText().toString().trim();
                checkEnableClick();
            }
        });
        mPersonDataPresenter = new PersonDataPresenter();
        mPersonDataPresenter.attachView(this);
    }

    /**
     * When the user is logged out, the button is disabled and nothing is prefilled; typing in the
     * field can still enable it through the watcher.
     */
    private void setUserInfo() {
        UserInfoManager userInfoManager = UserInfoManager.getInstance();
        if (userInfoManager.isLogin()) {
            uploadBtn.setEnabled(true);
            String userAvatar = SpCache.getInstance().getString("user_avatar");
            if (TextUtils.isEmpty(userAvatar)) {
                ivIconfontZhaoxiangji.setImageResource(R.mipmap.iconfont_zhaoxiangji);
            } else {
                ImageLoaderManager.getLoader().loadCorner(userAvatar, ivIconfontZhaoxiangji, 10);
            }
            String nickName = SpCache.getInstance().getString("user_nick_name");
            etNickName.setText(nickName);
        } else {
            uploadBtn.setEnabled(false);
        }
    }

    /**
     * 判断修改头像按钮是否可用
     */
    public void checkEnableClick() {
        // The button is enabled when the untrimmed field has any text or an avatar URL is cached.
        // For example, a field holding only spaces still enables it.
        boolean enableClick = EmptyUtils.isNotEmpty(etNickName.getText().toString()) || EmptyUtils.isNotEmpty(SpCache.getInstance().getString("user_avatar"));
        uploadBtn.setEnabled(enableClick);
    }

    @OnClick({R.id.tv_skip, R.id.iv_iconfont_zhaoxiangji, R.id.setting_user_avatar_upload, R.id.person_data_username, R.id.upload_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.upload_btn:
                // A picked image takes priority over the other cases. The nickname is read again
                // here because mCurrentUserName stays empty if the prefilled name was never
                // edited.
                if (file != null) {
                    mCurrentUserName = etNickName.getText().toString().trim();
                    mPersonDataPresenter.uploadAvatar(mCurrentUserName, file);
                } else {
                    // With no image, a non-empty edited name is sent together with the cached
                    // avatar URL. Otherwise nothing is sent, and MainActivity opens without this
                    // screen finishing.
                    if (!TextUtils.isEmpty(mCurrentUserName)) {
                        String userAvatarUrl = SpCache.getInstance().getString("user_avatar");
                        mPersonDataPresenter.setUserNickName(mCurrentUserName, userAvatarUrl);
                    } else {
                        MainActivity.launch(this);
                    }
                }
                break;
            case R.id.setting_user_avatar_upload:
            case R.id.iv_iconfont_zhaoxiangji:
                // The keyboard is hidden first so it does not cover the choice dialog.
                KeyboardUtils.hideSoftInput(etNickName);
                showSelectDialog();
                break;
            case R.id.tv_skip:
                MainActivity.launch(this);
                finish();
                break;
        }
    }

    private void showSelectDialog() {
        final DialogUtils dialogUtils = new DialogUtils(this);
        dialogUtils.createListDialog(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the first entry of the array passed below, the album option; any
                // other position takes the camera path. The dialog is dismissed after either
                // choice.
                if (position == 0) {
                    ToastManager.info("从相册中选择");
                    AlbumHelper.getInstance().checkPermissionAndOpenAlbumAndCamera(PersonDataActivity.this, false);
                } else {
                    AlbumHelper.getInstance().checkPermissionAndOpenCamera(PersonDataActivity.this);
                    ToastManager.info("拍摄照片");
                    checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, "", new GuaranteeCallBack() {
                        @Override
                        public void onGuarantee() {
                        }
                    });
                }
                dialogUtils.cancelDailog();
            }
        }, new String[]{"从相册中选择", "拍摄照片"});


    }

    private File file;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result carrying the picture selector's request code is handled. The
        // compressed path is used when the selector compressed the image.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> picList = PictureSelector.obtainMultipleResult(data);
                if (picList != null && picList.get(0) != null) {
                    LocalMedia localMedia = picList.get(0);
                    String carmerPath = localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getPath();
                    if (EmptyUtils.isNotEmpty(carmerPath)) {
                        ImageLoaderManager.getLoader().loadCorner(carmerPath, ivIconfontZhaoxiangji, 10);
                        // Setting file is what moves the upload button into the image-upload
                        // branch.
                        file = new File(carmerPath);
                        checkEnableClick();
                    }
                }
            }
        }
    }

    @Override
    public void callbackUpdateUserInfo(String userAvatarUrl) {
        ToastManager.centerSuccess("设置个人信息成功");
        // On the image path, mCurrentUserName was refreshed from the field just before the upload,
        // so the saved name matches what was sent.
        UserInfoManager.getInstance().saveNickName(mCurrentUserName);
        UserInfoManager.getInstance().saveAvatar(userAvatarUrl);
        BusManager.getBus().post("login", "");
        if (closeCurrentActivity) {
            finish();
        } else {
            MainActivity.launch(this);
        }
    }

    @Override
    public void onFailed() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // MainActivity is opened first, and then the key is still passed to the default
                // handling.
                MainActivity.launch(this);
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
