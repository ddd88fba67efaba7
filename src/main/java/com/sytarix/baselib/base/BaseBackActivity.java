package com.sytarix.baselib.base;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.sytarix.baselib.utils.QMUIStatusBarHelper;
import com.sytarix.baselib.widget.CommonTitle;

/**
 * 带返回标题栏的Activity基类
 * <p>
 * The screen is a CommonTitle on top of the layout from bindLayout. The title's back button
 * finishes the screen and its text starts as the activity's label. After the views are bound,
 * initView, initData(the intent's extras) and initEvent run in that order.
 */
public abstract class BaseBackActivity extends BaseBaseActivity {

    protected CommonTitle mCommonTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createView(bindLayout());
    }

    /**
     * Puts the layout below the title bar.
     */
    @Override
    public void setContentView(int layoutResID) {
        LinearLayout rootView = new LinearLayout(this);
        rootView.setOrientation(LinearLayout.VERTICAL);
        mCommonTitle = new CommonTitle(this, null);
        mCommonTitle.setTitle(getTitle().toString());
        mCommonTitle.setFinished(this);
        rootView.addView(mCommonTitle, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        getLayoutInflater().inflate(layoutResID, rootView, true);
        super.setContentView(rootView);
    }

    /**
     * 页面布局
     */
    protected abstract int bindLayout();

    /**
     * 初始化视图，视图已绑定
     */
    protected abstract void initView();

    /**
     * 初始化数据
     *
     * @param extras 启动Intent的extras，没有时为null
     */
    protected abstract void initData(Bundle extras);

    @Override
    protected void initData() {
        initView();
        initData(getIntent().getExtras());
    }

    @Override
    protected void initEvent() {

    }

    /**
     * 设置状态栏和标题栏的背景色
     *
     * @param color     颜色值
     * @param lightMode true时状态栏文字和图标为深色
     */
    protected void setStatusBarAndTitleColor(int color, boolean lightMode) {
        getWindow().setStatusBarColor(color);
        mCommonTitle.setBackgroundColor(color);
        if (lightMode) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }
    }

    /**
     * 添加Fragment到容器
     */
    protected void addFragment(int containerViewId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .add(containerViewId, fragment)
                .commit();
    }
}
