/*
 * Shows the app version and an about text fetched from the server. initView fills in the title and
 * version. initData creates an AboutOurPresenter, attaches this activity as its view and starts
 * the request, whose result arrives in success. onDestroy detaches the presenter.
 */
package com.valmelin.land.tenant.mvp.ui.mine;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.mvp.contract.AboutOurContract;
import com.valmelin.land.tenant.mvp.presenter.AboutOurPresenter;
import com.sytarix.baselib.base.BaseBackActivity;
import com.sytarix.baselib.entity.hf.AboutOurBean;
import com.sytarix.baselib.utils.blankj.AppUtils;

/**
 * 关于我们：显示当前版本，以及服务端返回的公司介绍（showMe）。
 */
public class AboutOurActivity extends BaseBackActivity implements AboutOurContract.View {

    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_about_content)
    TextView tvAboutContent;

    private AboutOurPresenter mAboutOurPresenter;

    @Override
    protected int bindLayout() {
        return R.layout.activity_about_our;
    }

    @Override
    protected void initView() {
        mCommonTitle.setTitle("关于我们");
        // The version name comes from the installed package and is shown after the fixed prefix
        // 当前版本 V.
        tvVersion.setText("当前版本 V" + AppUtils.getAppVersionName());
    }

    @Override
    protected void initData(Bundle extras) {
        mAboutOurPresenter = new AboutOurPresenter();
        // The view is attached before aboutOur, so the presenter has a target when the result
        // comes back.
        mAboutOurPresenter.attachView(this);
        mAboutOurPresenter.aboutOur();
    }

    @Override
    public void success(AboutOurBean entity) {
        tvAboutContent.setText(entity.getShowMe());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a request still running, so success never reaches a closed screen.
        mAboutOurPresenter.detachView();
    }
}
