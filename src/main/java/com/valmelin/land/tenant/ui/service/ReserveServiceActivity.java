/*
 * Form screen for booking a value-added service. It is opened through launch with a
 * ValueAddedServiceBean and binds name, phone and remarks fields. A submit click validates those
 * fields in order, then posts a reserveService request whose serviceType comes from the bean. A
 * successful reply shows a centered success toast and calls ActivityUtils.finishOtherActivities
 * with MainActivity.class. Failures are left to JesSubscribe's own handling, since no _onError is
 * overridden here.
 */
package com.valmelin.land.tenant.ui.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.valmelin.land.tenant.MainActivity;
import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.bean.ValueAddedServiceBean;
import com.valmelin.land.tenant.utils.EditTextUtils;
import com.valmelin.land.tenant.utils.NetworkUtils;
import com.valmelin.land.tenant.utils.UIUtils;
import com.teltanor.network.net.HttpResultFunc;
import com.teltanor.network.net.JesSubscribe;
import com.teltanor.toast.toast.ToastManager;
import com.teltanor.tool.manager.ActivityUtils;
import com.teltanor.tool.utils.convert.EmptyUtils;
import com.teltanor.ui.base.ac.BaseTitleActivity;
import com.teltanor.ui.common.PerfectClickListener;
import com.teltanor.ui.widget.et.XEditText;

import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReserveServiceActivity extends BaseTitleActivity {

    @BindView(R.id.et_name)
    XEditText etName;
    @BindView(R.id.et_phone)
    XEditText etPhone;
    @BindView(R.id.et_remarks)
    EditText etRemarks;

    @BindView(R.id.submit)
    TextView mSubmit;

    /**
     * Set from the intent in getIntent and read only at submit time, for its service type.
     */
    private ValueAddedServiceBean mInfo;

    /**
     * FLAG_ACTIVITY_NEW_TASK is added only for non-Activity contexts, because Android requires it
     * when an activity is started from, for example, an application context.
     */
    public static void launch(Context context, ValueAddedServiceBean info) {
        Intent intent = new Intent(context, ReserveServiceActivity.class);
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("ValueAddedServiceBean", info);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntent(Intent intent) {
        // Reads back the same extra key that launch writes, and returns true when the bean is
        // missing.
        mInfo = intent.getParcelableExtra("ValueAddedServiceBean");
        return EmptyUtils.isEmpty(mInfo);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        EditTextUtils.setFilters(etName, 10);
        mSubmit.setOnClickListener(mPerfectClickListener);
    }

    @Override
    protected View getNeedToHideView() {
        return mSubmit;
    }

    PerfectClickListener mPerfectClickListener = new PerfectClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            // Only the submit id is handled; any other id falls to the empty default.
            switch (v.getId()) {
                case R.id.submit:
                    reserveService();
                    break;
                default:
            }
        }
    };

    /**
     * Checks run in a fixed order: name present, phone present, phone format, remarks present. The
     * first failing check shows its toast and returns, so no request is sent until all four pass.
     * For example, an empty name stops at the first check even if the phone is also invalid.
     */
    private void reserveService() {
        String name = etName.getTextEx().trim();
        if (TextUtils.isEmpty(name)) {
            ToastManager.info("姓名不能为空");
            return;
        }

        String phone = etPhone.getTextEx().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastManager.info("请输入手机号码");
            return;
        }
        if (!UIUtils.isChinaPhoneLegal(phone)) {
            ToastManager.info("请输入正确的手机号");
            return;
        }

        // Remarks come from a plain EditText, so getText().toString() is used here instead of
        // getTextEx.
        String remarks = etRemarks.getText().toString().trim();
        if (TextUtils.isEmpty(remarks)) {
            ToastManager.info("备注不能为空");
            return;
        }

        HashMap<String, String> param = new HashMap<>();
        // mInfo is dereferenced without a null check, which relies on getIntent having populated
        // it.
        param.put("serviceType", mInfo.getServiceType());
        param.put("remarks", remarks);
        param.put("renterName", name);
        param.put("renterPhone", phone);

        //请求网络
        Subscription subscription = NetworkUtils.getApiService()
                .reserveService(NetworkUtils.getRequestBody(param))
                .map(new HttpResultFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JesSubscribe<String>(this, true) {
                    @Override
                    public void _onSuccess(String s) {
                        ToastManager.centerSuccess("预约服务成功");
                        ActivityUtils.finishOtherActivities(MainActivity.class);
                    }
                });
        // Added to the activity's subscriptions, so the request is tracked with this screen.
        getSubscriptions().add(subscription);
    }

    @Override
    protected String getTitleText() {
        return "预约服务";
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_reserve_service;
    }
}
