/*
 * Main screen with four bottom tabs: home, house search, activity and profile. Each switch hides
 * all tab fragments and then adds or shows the chosen one in a single transaction, and a draggable
 * floating button opens the map search. On creation it restores tab fragments by their class-name
 * tags and runs the privacy check that starts the crash reporter, MobSDK and the Baidu map SDK. It
 * also registers on the event bus so a "login" event repeats that check. initData opens the
 * environment picker, builds the drag button and selects home. A second back press within two
 * seconds closes the screen.
 */
package com.valmelin.land.tenant;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.baidu.mapapi.SDKInitializer;
import com.valmelin.land.tenant.help.DialogHelper;
import com.valmelin.land.tenant.help.UserInfoManager;
import com.valmelin.land.tenant.mvp.ui.activity.ActivityFragment;
import com.valmelin.land.tenant.mvp.ui.home.HomeFragment2;
import com.valmelin.land.tenant.mvp.ui.mine.MineFragment;
import com.valmelin.land.tenant.mvp.ui.search.FindHouseFragment;
import com.valmelin.land.tenant.mvp.ui.search.MapForHouseActivity;
import com.valmelin.land.tenant.utils.UIUtils;
import com.valmelin.land.tenant.widget.OnUserOkPrivacy;
import com.sytarix.baselib.base.BaseBaseActivity;
import com.sytarix.baselib.utils.QMUIStatusBarHelper;
import com.sytarix.baselib.utils.SPHelper;
import com.sytarix.baselib.utils.blankj.AppUtils;
import com.mob.MobSDK;
import com.mob.OperationCallback;
import com.teltanor.network.retrofiturlmanager.RetrofitUrlManager;
import com.teltanor.toast.toast.ToastManager;
import com.teltanor.tool.event.BusManager;
import com.teltanor.ui.dialog.checkurl.DebuggerManager;
import com.teltanor.ui.dialog.checkurl.IpModel;
import com.teltanor.ui.dialog.checkurl.OnDataChangedListener;
import com.sonnyjack.widget.dragview.SonnyJackDragView;
import com.tencent.bugly.crashreport.CrashReport;

import org.simple.eventbus.Subscriber;

public class MainActivity extends BaseBaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.fragment_content)
    FrameLayout fragmentContent;
    @BindView(R.id.main_home)
    RadioButton mainHome;
    @BindView(R.id.main_find_house)
    RadioButton mainFindHouse;
    @BindView(R.id.main_activity)
    RadioButton mainAtivity;
    @BindView(R.id.main_mine)
    RadioButton mainMine;
    @BindView(R.id.main_bottom_root)
    RadioGroup mainBottomRoot;
    private Fragment mCurrentFragment;
    private HomeFragment2 mHomeFragment;
    private FindHouseFragment mFindHouseFragment;
    private ActivityFragment mActivityFragment;
    private MineFragment mMineFragment;
    private SonnyJackDragView mSonnyJackDragView;

    /**
     * A non-Activity context has no task to start into, so FLAG_ACTIVITY_NEW_TASK is added. An
     * Activity context starts the screen in its own task.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Set by the first back press and cleared two seconds later by mHandler. It is static, so
     * every instance shares it.
     */
    private static boolean isExit = false;
    /**
     * Set true when the profile tab is selected and false when any other tab is.
     */
    public static boolean isForeground = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createView(R.layout.activity_main);

        // After recreation the FragmentManager already holds the old tab fragments, so they are
        // found by the class-name tags used when they were added. Without this, selecting a tab
        // would add a second copy.
        if (savedInstanceState != null) {
            //获取重建时的fragment对象
            mHomeFragment = (HomeFragment2) getSupportFragmentManager().findFragmentByTag(HomeFragment2.class.getName());
            mFindHouseFragment = (FindHouseFragment) getSupportFragmentManager().findFragmentByTag(FindHouseFragment.class.getName());
            mActivityFragment = (ActivityFragment) getSupportFragmentManager().findFragmentByTag(ActivityFragment.class.getName());
            mMineFragment = (MineFragment) getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName());
        }
        checkPrivacy();
        // Paired with the unregister call in onDestroy.
        BusManager.getBus().register(this);
    }


    /**
     * Delivered through BusManager with the "login" tag. It reruns the privacy check, which starts
     * the SDKs again once the flag is set.
     */
    @Subscriber(tag = "login")
    public void updateLoginInfo(String msg) {
        checkPrivacy();
    }

    private void checkPrivacy() {
        // The key includes the app version code, so a flag stored under one version code is not
        // read under another.
        boolean isFirst = SPHelper.getBooleanSF(this, "_is_has_check_privacy_" + AppUtils.getAppVersionCode());
        if (!isFirst) {
            // Without the flag the SDKs start only after the user accepts in the dialog. If the
            // user never accepts, none of them is started.
            DialogHelper.showPrivacyDialog(this, new OnUserOkPrivacy() {
                @Override
                public void onUserOk() {
                    CrashReport.initCrashReport(MainActivity.this.getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
                    MobSDK.init(MainActivity.this.getApplicationContext());
                    MobSDK.submitPolicyGrantResult(true, new OperationCallback<Void>() {
                        @Override
                        public void onComplete(Void data) {
                        }

                        @Override
                        public void onFailure(Throwable t) {
                        }
                    });
                    // Privacy consent is given to the map SDK before initialize is called.
                    SDKInitializer.setAgreePrivacy(MainActivity.this.getApplicationContext(), true);
                    SDKInitializer.initialize(MainActivity.this.getApplicationContext());
                }
            });
        } else {
            // The same startup sequence as the dialog callback: crash reporter, MobSDK with the
            // policy grant reported as accepted, then map SDK consent followed by initialize.
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
            MobSDK.init(getApplicationContext());
            MobSDK.submitPolicyGrantResult(true, new OperationCallback<Void>() {
                @Override
                public void onComplete(Void data) {
                }

                @Override
                public void onFailure(Throwable t) {
                }
            });
            SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
            SDKInitializer.initialize(getApplicationContext());
        }
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initData() {
        initEnvironment();
        initDragView();
        // The listener has to be attached before the toggle, so toggling an unchecked mainHome
        // fires onCheckedChanged and adds the home fragment.
        mainBottomRoot.setOnCheckedChangeListener(this);
        mainHome.toggle();
    }


    /**
     * 环境配置
     */
    private void initEnvironment() {
        DebuggerManager.getInstance().showDiloag(MainActivity.this, new OnDataChangedListener<IpModel>() {
            @Override
            public void onDataChanged(IpModel uiData) {
                // Points the "api" domain at the chosen environment, then logs the user out.
                RetrofitUrlManager.getInstance().putDomain("api", uiData.domain);
                UserInfoManager.getInstance().logout(MainActivity.this);
            }
        });
    }

    /**
     * Places an 80dp square 60dp from the top and 100dp in from the screen's right edge, so its
     * right side sits 20dp from the edge. For example, if dip2Px converts at 3 pixels per dp on a
     * 1080px-wide screen, left is 1080 − 300 = 780px, top is 180px and size is 240px, so the
     * button ends at 1020px. Edge snapping is turned off.
     */
    private void initDragView() {
        //初始化拖拽View
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageResource(R.mipmap.drag_icon);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.openActivity(MainActivity.this, MapForHouseActivity.class);
            }
        });

        //手机宽度
        int widthPixels = getWindowManager().getDefaultDisplay().getWidth();

        //构建DragView.Builder
        SonnyJackDragView.Builder dragViewBuilder = new SonnyJackDragView.Builder()
                .setActivity(this)
                .setDefaultLeft(widthPixels - UIUtils.dip2Px(100))
                .setDefaultTop(UIUtils.dip2Px(60))
                .setNeedNearEdge(false)
                .setSize(UIUtils.dip2Px(80))
                .setView(image);
        //获取DragView
        mSonnyJackDragView = dragViewBuilder.build();
    }

    @Override
    protected void onDestroy() {
        // Unregistering here means no more "login" events reach this screen once it is destroyed.
        BusManager.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * Created in onCheckedChanged and committed in commitFragment. Each tab change uses a new
     * transaction.
     */
    private FragmentTransaction mFragmentTransaction;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Every existing tab fragment is hidden first, then the chosen one is added on its first
        // visit or shown on later ones. Only one tab is visible at a time, and fragments keep
        // their state between switches.
        mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        hideFragments(mFragmentTransaction);
        switch (checkedId) {
            case R.id.main_home:
                // Home and house search show the floating map button, while activity and profile
                // hide it. Only home calls setStatusBarForPic.
                mSonnyJackDragView.getDragView().setVisibility(View.VISIBLE);
                isForeground = false;
                setStatusBarForPic();
                if (mHomeFragment == null) {
                    mHomeFragment = new HomeFragment2();
                    // This class-name tag is the one onCreate uses to find the fragment after
                    // recreation.
                    mFragmentTransaction.add(R.id.fragment_content, mHomeFragment, mHomeFragment.getClass().getName());
                } else {
                    mFragmentTransaction.show(mHomeFragment);
                }

                mCurrentFragment = mHomeFragment;
                commitFragment();

                break;
            case R.id.main_find_house:
                mSonnyJackDragView.getDragView().setVisibility(View.VISIBLE);
                isForeground = false;
                if (mFindHouseFragment == null) {
                    mFindHouseFragment = new FindHouseFragment();
                    mFragmentTransaction.add(R.id.fragment_content,
                            mFindHouseFragment, mFindHouseFragment.getClass().getName());
                } else {
                    mFragmentTransaction.show(mFindHouseFragment);
                }

                mCurrentFragment = mFindHouseFragment;
                commitFragment();
                break;
            case R.id.main_activity:
                mSonnyJackDragView.getDragView().setVisibility(View.GONE);
                isForeground = false;
                if (mActivityFragment == null) {
                    mActivityFragment = new ActivityFragment();
                    mFragmentTransaction.add(R.id.fragment_content,
                            mActivityFragment, mActivityFragment.getClass().getName());
                } else {
                    mFragmentTransaction.show(mActivityFragment);
                }

                mCurrentFragment = mActivityFragment;
                commitFragment();
                break;
            case R.id.main_mine:
                mSonnyJackDragView.getDragView().setVisibility(View.GONE);
                isForeground = true;
                if (mMineFragment == null) {
                    mMineFragment = new MineFragment();
                    mFragmentTransaction.add(R.id.fragment_content, mMineFragment, mMineFragment.getClass().getName());
                } else {
                    mFragmentTransaction.show(mMineFragment);
                }

                mCurrentFragment = mMineFragment;
                commitFragment();

                break;
        }
    }


    private void commitFragment() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // commitAllowingStateLoss lets a tab switch commit even after the activity state has been
        // saved. Such a change may be lost if the activity is later restored.
        mFragmentTransaction.commitAllowingStateLoss();
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (mHomeFragment != null) {
            transaction.hide(mHomeFragment);
        }
        if (mFindHouseFragment != null) {
            transaction.hide(mFindHouseFragment);
        }
        if (mActivityFragment != null) {
            transaction.hide(mActivityFragment);
        }
        if (mMineFragment != null) {
            transaction.hide(mMineFragment);
        }
    }

    //再按一次退出
    private Handler mHandler = new Handler() {
        // Receives the delayed message sent in exit, which ends the two-second window for a second
        // back press.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a held back key counts. Returning true skips the default back
        // handling, so the screen is not closed on the first press.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        // The first press sets the flag, shows a toast and schedules the reset in 2000 ms. A press
        // before the reset finishes the activity.
        if (!isExit) {
            isExit = true;
            ToastManager.info("\u518d\u6309\u4e00\u6b21\u9000\u51fa\u7a0b\u5e8f");
            // 利用handler延迟发送更改状态信息
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            finish();
        }
    }

    /**
     * Lets other code switch to the house search tab. If that button is not already checked,
     * toggling it fires onCheckedChanged just like a user tap.
     */
    public void selectFindHouseFragment() {
        mainFindHouse.toggle();
    }
}
