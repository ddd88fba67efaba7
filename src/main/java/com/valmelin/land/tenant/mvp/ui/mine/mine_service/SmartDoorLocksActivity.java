/*
 * Shows one of three device panels for the current house, chosen by the title_name extra: a water
 * meter, an electricity meter, or, for any other value, a smart door lock. initData reshapes the
 * shared layout for the two meter types. setHouseInfo then fills the header, and
 * showPageByContractStatus either shows a no-result panel or asks the presenter for data. The
 * presenter answers through the View callbacks. On the lock path, lock info comes first and then
 * its password; on a meter path, a reading comes for the selected type. A room change or a
 * successful password edit runs a fetch again.
 */
package com.valmelin.land.tenant.mvp.ui.mine.mine_service;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.constant.StringConstants;
import com.valmelin.land.tenant.help.DialogHelper;
import com.valmelin.land.tenant.mvp.contract.SmartDoorLocksContract;
import com.valmelin.land.tenant.mvp.presenter.SmartDoorLocksPresenter;
import com.valmelin.land.tenant.mvp.ui.mine.SelectRoomPopWindow;
import com.valmelin.land.tenant.utils.UIUtils;
import com.valmelin.land.tenant.widget.TextWithUnderLine;
import com.sytarix.baselib.base.BaseBackActivity;
import com.sytarix.baselib.entity.hf.MeterBean;
import com.sytarix.baselib.entity.hf.SelectRoomBean;
import com.sytarix.baselib.entity.hf.SmartDoorLockBean;
import com.sytarix.baselib.entity.hf.SmartDoorLockPasswordBean;
import com.sytarix.baselib.utils.SPHelper;
import com.teltanor.tool.event.BusManager;

import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 智能门锁
 *
 */
public class SmartDoorLocksActivity extends BaseBackActivity implements
        SmartDoorLocksContract.View, RadioGroup.OnCheckedChangeListener {

    /**
     * Request code that onActivityResult matches to recognise a return from the password update
     * screen.
     */
    private static final int REQUEST_CODE_UPDATE_PASSWORD = 0x9D;

    @BindView(R.id.door_locks_icon_3)
    ImageView doorLocksIcon3;
    @BindView(R.id.door_locks_icon_1)
    ImageView doorLocksIcon1;
    @BindView(R.id.door_locks_icon_2)
    ImageView doorLocksIcon2;
    @BindView(R.id.door_locks_percent)
    TextView doorLocksPercent;
    @BindView(R.id.door_locks_pwd)
    TextView doorLocksPwd;
    @BindView(R.id.door_locks_eye_close)
    ImageView doorLocksEyeClose;
    @BindView(R.id.door_locks_eye_open)
    ImageView doorLocksEyeOpen;
    @BindView(R.id.door_locks_update_pwd)
    TextView doorLocksUpdatePwd;
    @BindView(R.id.password_layout)
    LinearLayout passwordLayout;
    @BindView(R.id.service_content_describe_1)
    TextView serviceContentDescribe1;
    @BindView(R.id.service_content_describe_2)
    TextView serviceContentDescribe2;
    @BindView(R.id.water_type_1)
    RadioButton waterType1;
    @BindView(R.id.water_type_2)
    RadioButton waterType2;
    @BindView(R.id.water_type_3)
    RadioButton waterType3;
    @BindView(R.id.water_type_layout)
    RadioGroup waterTypeLayout;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.door_locks_icon_text)
    ImageView doorLocksIconText;
    @BindView(R.id.roommate_detail_title)
    TextWithUnderLine roommateDetailTitle;
    @BindView(R.id.roommate_detail_content)
    TextView roommateDetailContent;
    @BindView(R.id.not_result_text)
    TextView notResultText;
    @BindView(R.id.not_result_layout)
    RelativeLayout notResultLayout;

    private SmartDoorLocksPresenter mSmartDoorLocksPresenter;
    /**
     * Last fetched lock password. Null means none is known, and both the eye buttons and the
     * update button check for that before using it.
     */
    private SmartDoorLockPasswordBean mSmartDoorLockPasswordBean;

    private String mServiceType; // 当前查询的设备类型
    /**
     * Starts at 20, which onCheckedChanged pairs with the first radio button, so the first water
     * request uses that type.
     */
    private String mCurrentWaterType = "20"; // 当前选择的用水类型
    /**
     * Saved from the lock info response, then handed to the password update screen along with
     * lockType.
     */
    private String lockId;
    private String lockType;

    @Override
    protected int bindLayout() {
        return R.layout.activity_smart_door_locks;
    }

    @Override
    protected void initView() {
        BusManager.getBus().register(this);
        // The room switch action appears only when more than one room is stored.
        List selectRoomList = (List) SPHelper.getDeviceData(UIUtils.getContext(), "key_select_room_list");
        if (selectRoomList != null && selectRoomList.size() > 1) {
            mCommonTitle.setRightTextAndListener(getString(R.string.select_room), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new SelectRoomPopWindow(SmartDoorLocksActivity.this).show(mCommonTitle);
                }
            });
        }

        mSmartDoorLocksPresenter = new SmartDoorLocksPresenter();
        // The presenter has to be attached before showPageByContractStatus runs, because that
        // method calls it for any status outside the three listed.
        mSmartDoorLocksPresenter.attachView(this);
    }

    @Override
    protected void initData(Bundle extras) {
        mServiceType = extras.getString("title_name");
        // The water branch hides the password row and the update link, and shows the water type
        // choices. The electricity branch hides the same two views but leaves the water choices as
        // the layout has them. Any other service type keeps the lock layout unchanged.
        if ("service_type_water_meter".equals(mServiceType)) { // 水表
            passwordLayout.setVisibility(View.GONE);
            doorLocksUpdatePwd.setVisibility(View.GONE);
            waterTypeLayout.setVisibility(View.VISIBLE);
            doorLocksIcon3.setImageResource(R.mipmap.water_icon_shui);
            doorLocksIconText.setImageResource(R.mipmap.water_icon_shui);
            doorLocksIcon2.setImageResource(R.mipmap.water_icon_center);
            serviceContentDescribe1.setText("当前用水量：");
            serviceContentDescribe2.setText("吨");
        } else if ("service_type_watt_hour_meter".equals(mServiceType)) { // 电表
            passwordLayout.setVisibility(View.GONE);
            doorLocksUpdatePwd.setVisibility(View.GONE);
            doorLocksIcon3.setImageResource(R.mipmap.watt_hour_icon_dian);
            doorLocksIconText.setImageResource(R.mipmap.watt_hour_icon_dian);
            doorLocksIcon2.setImageResource(R.mipmap.watt_hour_icon_center);
            serviceContentDescribe1.setText("当前用电量：");
            serviceContentDescribe2.setText("度");
        }
        // Runs after the panel is configured, because the contract check may immediately start a
        // request that fills it.
        setHouseInfo(SPHelper.getStringSF(UIUtils.getContext(), "key_current_house_title"), SPHelper.getStringSF(UIUtils.getContext(), "key_current_house_content"));
    }

    @Override
    protected void initEvent() {
        waterTypeLayout.setOnCheckedChangeListener(this);
    }

    @OnClick({R.id.door_locks_eye_close, R.id.door_locks_eye_open, R.id.door_locks_update_pwd})
    public void onViewClicked(View view) {
        // The closed eye masks the password with six asterisks when one is known, and with blank
        // spaces otherwise. The open eye shows the real password, or a toast when none has been
        // fetched.
        switch (view.getId()) {
            case R.id.door_locks_eye_close:
                if (mSmartDoorLockPasswordBean != null) {
                    doorLocksPwd.setText(getString(R.string.content_password, "******"));
                } else {
                    doorLocksPwd.setText(getString(R.string.content_password, "      "));
                }
                break;
            case R.id.door_locks_eye_open:
                if (mSmartDoorLockPasswordBean != null) {
                    doorLocksPwd.setText(getString(R.string.content_password, mSmartDoorLockPasswordBean.getPassword()));
                } else {
                    showMessage("暂无门锁密码");
                }
                break;
            case R.id.door_locks_update_pwd:
                // Does nothing until a password has been fetched. Password type 1 opens the update
                // screen for a result, passing the password, lock id and lock type. Any other type
                // only shows a message dialog.
                if (mSmartDoorLockPasswordBean != null) {
                    if ("1".equals(mSmartDoorLockPasswordBean.getPwdType())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("key_door_lock_password", mSmartDoorLockPasswordBean.getPassword());
                        bundle.putString("key_door_lock_id", lockId);
                        bundle.putString("key_door_lock_type", lockType);
                        UIUtils.openActivityForResult(this, UpdatePwdForLocksActivity.class, bundle, REQUEST_CODE_UPDATE_PASSWORD);
                    } else {
                        DialogHelper.showUpdateDialog(this, getString(R.string.message_update_password), true, "");
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusManager.getBus().unregister(this);
    }

    private void setHouseInfo(String title, String content) {
        roommateDetailTitle.setUnderLineText(title);
        roommateDetailContent.setText(content);
        // 根据合同状态显示对应的界面
        showPageByContractStatus();
    }

    /**
     * 选择房间回调
     */
    @Subscriber(tag = "select_room")
    public void selectCurrentRoom(SelectRoomBean.ListBean listBean) {
        setHouseInfo(listBean.getName(), listBean.getRoomTypeName() + "-" + listBean.getHouseInfo());
    }

    /**
     * The three listed statuses hide the content and show a matching message. Any other status
     * shows the content and requests data for mServiceType. Water uses the selected water type,
     * electricity uses the fixed meter type, and everything else asks for lock info.
     */
    private void showPageByContractStatus() {
        SelectRoomBean.ListBean listBean = (SelectRoomBean.ListBean) SPHelper.getDeviceData(UIUtils.getContext(), "key_current_house_bean");
        String contractStatus = listBean.getContractStatus();
        if (StringConstants.CONTRACT_STATUS_NO_SIGNING.equals(contractStatus)) {
            contentLayout.setVisibility(View.GONE);
            notResultLayout.setVisibility(View.VISIBLE);
            notResultText.setText(getString(R.string.msg_contract_not_signing));
        } else if (StringConstants.CONTRACT_STATUS_TO_BE_PAID.equals(contractStatus)) {
            contentLayout.setVisibility(View.GONE);
            notResultLayout.setVisibility(View.VISIBLE);
            notResultText.setText(getString(R.string.msg_contract_to_be_paid));
        } else if (StringConstants.CONTRACT_STATUS_COMING_IN.equals(contractStatus)) {
            contentLayout.setVisibility(View.GONE);
            notResultLayout.setVisibility(View.VISIBLE);
            notResultText.setText(getString(R.string.msg_contract_coming_in));
        } else {
            contentLayout.setVisibility(View.VISIBLE);
            notResultLayout.setVisibility(View.GONE);
            if ("service_type_water_meter".equals(mServiceType)) { // 水表
                mSmartDoorLocksPresenter.getWaterMeterOrWattHourMeter(mCurrentWaterType);
            } else if ("service_type_watt_hour_meter".equals(mServiceType)) { // 电表
                mSmartDoorLocksPresenter.getWaterMeterOrWattHourMeter(StringConstants.TYPE_WATT_HOUR_METER);
            } else {
                mSmartDoorLocksPresenter.getSmartDoorLocksInfo();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and click handlers to this activity through
        // SmartDoorLocksActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * 获取智能门锁信息成功
     */
    @Override
    public void getSmartDoorLocksSuccess(SmartDoorLockBean smartDoorLockBean) {
        // The lock id and type are stored for the update screen. The same values start the
        // password request, which completes in getDoorLockPasswordSuccess.
        lockId = smartDoorLockBean.getLockId();
        lockType = smartDoorLockBean.getLockTpye();
        // A null or empty electric value is shown as 0.
        doorLocksPercent.setText(TextUtils.isEmpty(smartDoorLockBean.getElectric()) ? "0" : smartDoorLockBean.getElectric());
        mSmartDoorLocksPresenter.getDoorLockPassword(smartDoorLockBean.getLockId(), smartDoorLockBean.getLockTpye());
    }

    /**
     * 获取智能门锁密码成功
     */
    @Override
    public void getDoorLockPasswordSuccess(SmartDoorLockPasswordBean smartDoorLockPasswordBean) {
        mSmartDoorLockPasswordBean = smartDoorLockPasswordBean;
        // Stores the password but keeps it masked; the open eye button reveals it.
        doorLocksPwd.setText(getString(R.string.content_password, "******"));
    }

    /**
     * 获取智能电表、水表信息成功
     */
    @Override
    public void getMeterSuccess(MeterBean meterBean) {
        if ("service_type_water_meter".equals(mServiceType)) { // 水表
            // Checks the radio button that matches mCurrentWaterType, the reverse of
            // onCheckedChanged: 10 checks the third button, 20 the first and 50 the second. Any
            // other value leaves the buttons as they are.
            switch (mCurrentWaterType) {
                case "10":
                    waterType1.setChecked(false);
                    waterType2.setChecked(false);
                    waterType3.setChecked(true);
                    break;
                case "20":
                    waterType1.setChecked(true);
                    waterType2.setChecked(false);
                    waterType3.setChecked(false);
                    break;
                case "50":
                    waterType1.setChecked(false);
                    waterType2.setChecked(true);
                    waterType3.setChecked(false);
                    break;
                default:
                    break;
            }
        }
        // The meter reading goes into the same text view that the lock path uses for its electric
        // value.
        doorLocksPercent.setText(meterBean.getSumYongShuiLiang());
    }

    /**
     * 获取智能电表、水表信息失败
     */
    @Override
    public void getMeterFailed() {
        if ("service_type_water_meter".equals(mServiceType)) { // 水表
            switch (mCurrentWaterType) {
                case "10":
                    waterType1.setChecked(false);
                    waterType2.setChecked(false);
                    waterType3.setChecked(true);
                    break;
                case "20":
                    waterType1.setChecked(true);
                    waterType2.setChecked(false);
                    waterType3.setChecked(false);
                    break;
                case "50":
                    waterType1.setChecked(false);
                    waterType2.setChecked(true);
                    waterType3.setChecked(false);
                    break;
                default:
                    break;
            }
        }
        // A failed meter request also forgets any known lock password and resets the reading to 0
        // and the password text to blanks, so the eye buttons treat the password as missing.
        mSmartDoorLockPasswordBean = null;
        doorLocksPercent.setText("0");
        doorLocksPwd.setText(getString(R.string.content_password, "      "));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the password update screen fetches lock info again, which
        // in turn requests the new password.
        if (resultCode == Activity.RESULT_OK
                && requestCode == REQUEST_CODE_UPDATE_PASSWORD) {
            mSmartDoorLocksPresenter.getSmartDoorLocksInfo();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps each button to a water type: the first to 20, the second to 50 and the third to 10.
        // An unknown id keeps the previous type.
        switch (checkedId) {
            case R.id.water_type_1:
                mCurrentWaterType = "20";
                break;
            case R.id.water_type_2:
                mCurrentWaterType = "50";
                break;
            case R.id.water_type_3:
                mCurrentWaterType = "10";
                break;
            default:
                break;
        }

        // The type is recorded on any screen, but a request is sent only on the water meter
        // screen.
        if ("service_type_water_meter".equals(mServiceType)) {
            mSmartDoorLocksPresenter.getWaterMeterOrWattHourMeter(mCurrentWaterType);
        }
    }
}
