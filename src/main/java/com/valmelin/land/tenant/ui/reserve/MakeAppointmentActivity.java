/*
 * Booking form for viewing a room or room type. The phone number is filled in from
 * UserInfoManager, the user types name and remarks, and the date comes from CustomTimePicker. Taps
 * on the date field, submit button and back icon all go through one click listener. Submit
 * validates the fields in makeAppointment, which hands them to reqMakeAppointment. That method
 * converts the time text, packs a MakeAppointmentReq as JSON and posts it. Either outcome opens a
 * ResultDialog, and closing a success dialog leaves only MainActivity plus the appointment list.
 */
package com.valmelin.land.tenant.ui.reserve;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valmelin.land.tenant.MainActivity;
import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.bean.MakeAppointmentReq;
import com.valmelin.land.tenant.dialog.ResultDialog;
import com.valmelin.land.tenant.dialog.timepicker.CustomTimePicker;
import com.valmelin.land.tenant.help.UserInfoManager;
import com.valmelin.land.tenant.utils.EditTextUtils;
import com.valmelin.land.tenant.utils.NetworkUtils;
import com.valmelin.land.tenant.utils.UIUtils;
import com.google.gson.Gson;
import com.teltanor.network.net.HttpResultFunc;
import com.teltanor.network.net.JesSubscribe;
import com.teltanor.toast.toast.ToastManager;
import com.teltanor.tool.manager.ActivityUtils;
import com.teltanor.tool.utils.common.TimeUtils;
import com.teltanor.tool.utils.convert.EmptyUtils;
import com.teltanor.ui.base.ac.BaseStatusBarActivity;
import com.teltanor.ui.common.PerfectClickListener;
import com.teltanor.ui.dialog.base.OnCloseListener;
import com.teltanor.ui.widget.btn.StateButton;

import java.text.SimpleDateFormat;
import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 预约
 */
public class MakeAppointmentActivity extends BaseStatusBarActivity {

    @BindView(R.id.toolbar)
    LinearLayout mToolbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.btn_submit)
    StateButton mBtnSubmit;
    private String mRoomId;
    private String mRoomTypeId;

    /**
     * Passes roomId and roomTypeId under the keys getIntent reads, and either one may be null.
     */
    public static void launch(Context context, String roomId, String roomTypeId) {
        Intent mIntent = new Intent(context, MakeAppointmentActivity.class);
        if (!(context instanceof Activity)) {
            // 若context(上下文)不在activity中则设置加入FLAG_ACTIVITY_NEW_TASK,
            // 如在Activity中跳转调用、栈顶显示的是将要跳转的Activity而不是之前的Activity
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mIntent.putExtra("roomId", roomId);
        mIntent.putExtra("roomTypeId", roomTypeId);
        context.startActivity(mIntent);
    }

    @Override
    protected boolean getIntent(Intent it) {
        mRoomId = it.getStringExtra("roomId");
        mRoomTypeId = it.getStringExtra("roomTypeId");
        // The flag is true only when both ids are empty. With roomId set and roomTypeId missing it
        // is false.
        return EmptyUtils.isEmpty(mRoomId) && EmptyUtils.isEmpty(mRoomTypeId);
    }

    @Override
    protected void setStatusBar() {
        setTransparentStatusBar(mToolbar);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The phone shown here is the value that is later validated and sent on submit.
        tvPhone.setText(UserInfoManager.getInstance().getPhone());
        tvDate.setOnClickListener(mPerfectClickListener);
        mBtnSubmit.setOnClickListener(mPerfectClickListener);
        ivBack.setOnClickListener(mPerfectClickListener);
        EditTextUtils.setFilters(etName, 10);
    }

    /**
     * Dispatches by view id, and ids other than the three below are ignored.
     */
    PerfectClickListener mPerfectClickListener = new PerfectClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.tv_date://选择时间
                    showTimePicker();
                    break;
                case R.id.btn_submit://提交
                    makeAppointment();
                    break;
                case R.id.iv_back://关闭
                    finish();
                    break;
            }
        }
    };


    /**
     * Checks run in this order: name, phone present, phone format, time chosen. The first failure
     * shows its toast and returns, so one tap shows at most one message.
     */
    private void makeAppointment() {
        String name = etName.getText().toString().trim();
        String phone = tvPhone.getText().toString().trim();
        String time = tvDate.getText().toString().trim();
        String remarks = etRemarks.getText().toString().trim();
        if (EmptyUtils.isEmpty(name)) {
            ToastManager.info("请填写姓名");
            return;
        }
        if (EmptyUtils.isEmpty(phone)) {
            ToastManager.info("请填写手机号");
            return;
        }
        if (!UIUtils.isChinaPhoneLegal(phone)) {
            ToastManager.info("请输入正确的手机号");
            return;
        }
        if (EmptyUtils.isEmpty(time)) {
            ToastManager.info("请选择预约时间");
            return;
        }
        reqMakeAppointment(name, phone, time, remarks);
    }

    /**
     * The picker's text is rewritten before display. Text starting with 今天 has that word replaced
     * by the current date in yyyy-MM-dd. Otherwise 年 and 月 become hyphens and 日 is dropped, so
     * "Y年M月D日" becomes "Y-M-D". Any 上午 or 下午 is converted later in reqMakeAppointment.
     */
    private void showTimePicker() {
        CustomTimePicker customTimePicker = new CustomTimePicker(this);
        customTimePicker.setTitleClick(new CustomTimePicker.TitleClickListener() {
            @Override
            public void submit(String time) {
                String s = time;
                if (time.startsWith("今天")) {
                    s = time.replace("今天", TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));
                } else {
                    s = time.replace("年", "-").replace("月", "-").replace("日", "");
                }
                tvDate.setText(s);
            }
        });
        customTimePicker.showDialog();
    }

    @Override
    protected int bindView(Bundle savedInstanceState) {
        return R.layout.activity_make_appointment;
    }

    @Override
    protected View getNeedToHideView() {
        return mBtnSubmit;
    }


    /**
     * 请求预约接口
     */
    private void reqMakeAppointment(String name, String phone, String time, String remarks) {
        // Half-day words become fixed clock times: 上午 becomes 09:00 and 下午 becomes 14:00. A double
        // space then becomes one, so "Y-M-D 上午" ends up as "Y-M-D 09:00".
        time = time.replace("上午", "09:00").replace("下午", "14:00");
        time = time.replace("  ", " ");

        HashMap<String, String> params = new HashMap<>();
        // The request body holds two entries: userid, and params, which is the JSON of
        // MakeAppointmentReq.
        params.put("userid", UserInfoManager.getInstance().getUserId());

        MakeAppointmentReq makeAppointmentReq = new MakeAppointmentReq();
        // Only non-empty ids are set, so the request carries whichever of house id and room type
        // id the screen was opened with.
        if (!TextUtils.isEmpty(mRoomId)) {
            makeAppointmentReq.setHouseId(mRoomId);
        }
        if (!TextUtils.isEmpty(mRoomTypeId)) {
            makeAppointmentReq.setRoomTypeId(mRoomTypeId);
        }
        makeAppointmentReq.setName(name);
        makeAppointmentReq.setSeeTime(time);
        makeAppointmentReq.setPhone(phone);
        makeAppointmentReq.setNeedRemark(remarks);
        params.put("params", new Gson().toJson(makeAppointmentReq));

        Subscription subscription = NetworkUtils.getApiService().makeAppointment(NetworkUtils.getRequestBody(params))
                .map(new HttpResultFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JesSubscribe<String>(this, true) {
                    @Override
                    public void _onSuccess(String result) {
                        showDialog(true);
                    }

                    // onError is overridden rather than _onError. super.onError runs first, and
                    // then the failure dialog is shown.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showDialog(false);
                    }
                });
        getSubscriptions().add(subscription);
    }

    /**
     * Title, text, header image and title colour all follow isSuccess.
     */
    public void showDialog(boolean isSuccess) {
        ResultDialog dialog = new ResultDialog(this);
        dialog.setContent(isSuccess ? "欢迎您加入乐邑！" : "乐邑在这等您来！");
        dialog.setTitle(isSuccess ? "预约成功" : "预约失败");
        dialog.setImage(isSuccess ? R.mipmap.result_bg_top_success : R.mipmap.result_bg_top_fail);
        dialog.setTitleColor(isSuccess ? R.color.result_success : R.color.result_fial);
        dialog.setOnCloseListener(new OnCloseListener() {
            @Override
            public void onDailogClose(Dialog dialog, boolean confirm) {
                // Only a success close acts, and the confirm flag is not checked. Every activity
                // except MainActivity is finished, and then the appointment list opens from this
                // activity.
                if (isSuccess) {
                    //关闭除主界面外的其他界面
                    ActivityUtils.finishOtherActivities(MainActivity.class);
                    //跳转预约列表
                    MyMakeAppointmentListActivity.launch(MakeAppointmentActivity.this);

                }
            }
        });
        dialog.show();
    }

}
