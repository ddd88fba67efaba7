/*
 * Drives the user's own page: it shows login state, user info, the current room and a referral
 * reward, and routes each menu tap to the right screen. onCreateView binds the views, and initData
 * then creates the presenter and registers for bus events. When the user is logged in,
 * setLoginData asks the presenter for user info and the room list. The presenter answers through
 * the MineContract.View callbacks below. selectRoomSuccess saves the room list in device storage,
 * and the click handlers read it back to decide whether to open a page, ask for login or show the
 * no-room dialog. Bill and contract taps take a three-step path: the contract list, then the
 * push-consent status, then either the target page or a consent dialog.
 */
package com.valmelin.land.tenant.mvp.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.request.RequestOptions;
import com.valmelin.land.tenant.MainActivity;
import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.bean.ContactHousekeeperBean;
import com.valmelin.land.tenant.bean.UserInfo;
import com.valmelin.land.tenant.bean.ValueAddedServiceBean;
import com.valmelin.land.tenant.bean.ZhangDanHeTongStatus;
import com.valmelin.land.tenant.help.DialogHelper;
import com.valmelin.land.tenant.help.RoomInfoManager;
import com.valmelin.land.tenant.help.UserInfoManager;
import com.valmelin.land.tenant.login.view.LoginMainActivity;
import com.valmelin.land.tenant.mvp.contract.MineContract;
import com.valmelin.land.tenant.mvp.presenter.MinePresenter;
import com.valmelin.land.tenant.mvp.ui.mine.mine_service.AppointmentServiceActivity;
import com.valmelin.land.tenant.mvp.ui.mine.mine_service.ServiceMainActivity;
import com.valmelin.land.tenant.mvp.ui.mine.mine_service.SmartDoorLocksActivity;
import com.valmelin.land.tenant.ui.reserve.MyCollectionListActivity;
import com.valmelin.land.tenant.ui.reserve.MyMakeAppointmentListActivity;
import com.valmelin.land.tenant.ui.reserve.MyReserveListActivity;
import com.valmelin.land.tenant.ui.service.ValueAddedServiceActivity;
import com.valmelin.land.tenant.utils.UIUtils;
import com.sytarix.baselib.base.BaseFragment;
import com.sytarix.baselib.entity.hf.MyContractBean;
import com.sytarix.baselib.entity.hf.SelectRoomBean;
import com.sytarix.baselib.utils.QMUIDisplayHelper;
import com.sytarix.baselib.utils.SPHelper;
import com.teltanor.network.exception.JesException;
import com.teltanor.tool.cache.SpCache;
import com.teltanor.tool.event.BusManager;
import com.teltanor.tool.loader.ImageLoaderManager;
import com.teltanor.tool.loader.RoundCornersTransformation;
import com.teltanor.tool.utils.convert.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 我的页面
 */
public class MineFragment extends BaseFragment implements MineContract.View {


    @BindView(R.id.mine_layout)
    LinearLayout mineLayout;
    @BindView(R.id.mine_part_head_avatar)
    ImageView minePartHeadAvatar;
    @BindView(R.id.mine_part_head_setting)
    ImageView minePartHeadSetting;
    @BindView(R.id.mine_part_head_name)
    TextView minePartHeadName;
    @BindView(R.id.mine_part_head_content)
    TextView minePartHeadContent;
    @BindView(R.id.mine_part_head_switch)
    ImageView minePartHeadSwitch;
    @BindView(R.id.mine_part_1_ticketing)
    LinearLayout minePart1Ticketing;
    @BindView(R.id.mine_part_1_contract)
    LinearLayout minePart1Contract;
    @BindView(R.id.mine_part_1_bill)
    LinearLayout minePart1Bill;
    @BindView(R.id.mine_part_1_roommate)
    LinearLayout minePart1Roommate;
    @BindView(R.id.mine_part_2_lock)
    TextView minePart2Lock;
    @BindView(R.id.mine_part_2_repair)
    TextView minePart2Repair;
    @BindView(R.id.mine_part_2_cleanup)
    TextView minePart2Cleanup;
    @BindView(R.id.mine_part_2_watt_hour_meter)
    TextView minePart2WattHourMeter;
    @BindView(R.id.mine_part_2_water_meter)
    TextView minePart2WaterMeter;
    @BindView(R.id.mine_part_2_complaint)
    TextView minePart2Complaint;
    @BindView(R.id.mine_part_3_reserve)
    TextView minePart3Reserve;
    @BindView(R.id.mine_part_3_appoint)
    TextView minePart3Appoint;
    @BindView(R.id.mine_part_3_collection)
    TextView minePart3Collection;
    @BindView(R.id.recommend_price_text)
    TextView recommendPriceText;
    @BindView(R.id.recommend_price)
    TextView recommendPrice;
    @BindView(R.id.recommend_price_layout)
    LinearLayout recommendPriceLayout;
    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields can only be used
     * between those two calls.
     */
    Unbinder unbinder;
    /**
     * Created in initData. Every event handler, click and callback that uses it depends on
     * onViewCreated having already run.
     */
    private MinePresenter mMinePresenter;
    /**
     * Store phone taken from the first room of the latest non-empty room list and passed as the
     * "mendianPhone" extra to the bill page. It stays null until such a list arrives, and an empty
     * list later does not clear it.
     */
    private String mendianPhone;
    /**
     * Last contract list from getMyContractListSuccess. It is passed to MyContractActivity on both
     * the direct path and the post-consent path.
     */
    private MyContractBean contractresult;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_mine, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        // Top padding equals the status bar height, so the page content starts below the bar.
        mineLayout.setPadding(0, QMUIDisplayHelper.getStatusBarHeight(getActivity()), 0, 0);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only after the views are bound in onCreateView, because setLoginData writes to them
        // straight away.
        initData();
    }

    private void initData() {
        // Paired with the unregister call in onDestroyView, so there is one registration for each
        // view lifetime.
        BusManager.getBus().register(this);
        mMinePresenter = new MinePresenter();
        // The view must be attached before setLoginData, since that starts requests whose results
        // call back into this fragment.
        mMinePresenter.attachView(this);
        setLoginData();
    }

    @Subscriber(tag = "login")
    public void updateLoginInfo(String event) {
        // The event string is ignored; any "login" event re-runs the full logged-in or logged-out
        // setup.
        setLoginData();
    }

    @Subscriber(tag = "refresh_room")
    public void refreshRoom(String event) {
        // Same request as getRoomList; its result arrives in selectRoomSuccess.
        String userId = SpCache.getInstance().getString("user_userid");
        mMinePresenter.selectRoom(userId);
    }

    @Subscriber(tag = "select_room")
    public void selectCurrentRoom(SelectRoomBean.ListBean listBean) {
        // The posted room is not read here. setOldBeltNewData takes the current room from storage
        // instead.
        setOldBeltNewData();
    }

    /**
     * 设置顶部数据，若已登录，则需要重新获取房间列表数据，和设置用户信息；
     */
    private void setLoginData() {
        if (UserInfoManager.getInstance().isLogin()) {
            // Both requests are asynchronous; their results land in getUserInfoSuccess and
            // selectRoomSuccess.
            mMinePresenter.getUserInfo();
            getRoomList();
        } else {
            // The logged-out state resets only the avatar, the name and the reward texts. The
            // room-switch icon keeps whatever visibility it had.
            minePartHeadAvatar.setImageResource(R.mipmap.default_avatar);
            minePartHeadName.setText(getString(R.string.text_not_login));
            recommendPriceText.setVisibility(View.GONE);
            recommendPrice.setVisibility(View.GONE);
        }
    }

    /**
     * 请求已租房间列表接口
     */
    private void getRoomList() {
        //获取用户userid
        String userId = SpCache.getInstance().getString("user_userid");
        // The user id comes from the "user_userid" cache entry, not from UserInfoManager.
        mMinePresenter.selectRoom(userId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the room list every time the page resumes while logged in, so the switch icon
        // and reward texts follow room changes made on other screens.
        if (UserInfoManager.getInstance().isLogin()) {
            getRoomList();
        }
    }

    /**
     * 设置当前用户信息
     */
    private void setUserInfo() {
        // An empty cached avatar shows the default image. Otherwise the image loads with corner
        // radius 5 on all corners, and the default image serves as both placeholder and error
        // image.
        String avatar = SpCache.getInstance().getString("user_avatar");
        if (TextUtils.isEmpty(avatar)) {
            minePartHeadAvatar.setImageResource(R.mipmap.default_avatar);
        } else {
            ImageLoaderManager
                    .getLoader()
                    .loadCorner(avatar,
                            minePartHeadAvatar,
                            5,
                            RoundCornersTransformation.CornerType.ALL,
                            new RequestOptions()
                                    .placeholder(R.mipmap.default_avatar)
                                    .error(R.mipmap.default_avatar));
        }
        String nickName = SpCache.getInstance().getString("user_nick_name");
        // The nickname is shown exactly as cached, so an empty cache entry leaves the name blank.
        minePartHeadName.setText(nickName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbind means no bus event can reach the handlers once the bound
        // views are released.
        BusManager.getBus().unregister(this);
        unbinder.unbind();
    }

    /**
     * One handler covers every listed id, including the housekeeper, value-added service and
     * recommend-friend views that have no field. Taps on the avatar and the head content fall
     * through to the default case and do nothing.
     */
    @OnClick({
            R.id.mine_part_head_switch
            , R.id.mine_part_1_ticketing
            , R.id.mine_part_1_contract
            , R.id.mine_part_1_bill
            , R.id.mine_part_1_roommate
            , R.id.mine_part_2_lock
            , R.id.mine_part_2_repair
            , R.id.mine_part_2_cleanup
            , R.id.mine_part_2_watt_hour_meter
            , R.id.mine_part_2_water_meter
            , R.id.mine_part_2_housekeeper
            , R.id.mine_part_2_increment_service
            , R.id.mine_part_2_complaint
            , R.id.mine_part_3_reserve
            , R.id.mine_part_3_appoint
            , R.id.mine_part_3_collection
            , R.id.mine_part_head_avatar
            , R.id.mine_part_head_content
            , R.id.mine_part_head_name
            , R.id.mine_part_head_setting
            , R.id.recommend_friend_layout
    })
    public void onViewClicked(View view) {
        List<SelectRoomBean.ListBean> selectRoomList;
        switch (view.getId()) {
            case R.id.mine_part_head_switch:
                if (UserInfoManager.getInstance().isLogin()) {
                    // Reads the list that selectRoomSuccess stored. A null or empty list shows the
                    // no-room dialog, exactly one room does nothing, and two or more open the room
                    // popup anchored on the switch icon.
                    selectRoomList = (List<SelectRoomBean.ListBean>) SPHelper.getDeviceData(UIUtils.getContext(), "key_select_room_list");
                    if (selectRoomList == null || selectRoomList.size() <= 0) {
                        showNoRoomDialog();
                    } else {
                        if (selectRoomList.size() > 1) {
                            SelectRoomPopWindow mSelectRoomPopWindow = new SelectRoomPopWindow(getActivity());
                            mSelectRoomPopWindow.show(minePartHeadSwitch);
                        }
                    }
                } else {
                    UIUtils.openActivity(getActivity(), LoginMainActivity.class);
                }
                break;
            case R.id.mine_part_1_ticketing:
                // A null name means no "title_name" extra is added; the room and login checks
                // still apply.
                openActivityWithTitle(SelectTicketingTypeActivity.class, null);
                break;
            case R.id.mine_part_1_contract:
                if (UserInfoManager.getInstance().checkLogin(getActivity(), true)) {
                    // Flag "2" marks the contract path and "1" the bill path. The flag travels
                    // through getMyContractListSuccess into ZhangDanHeTongSuccess.
                    mMinePresenter.getMyContractList("2");

                }
                break;
            case R.id.mine_part_1_bill:
                if (UserInfoManager.getInstance().checkLogin(getActivity(), true)) {
                    mMinePresenter.getMyContractList("1");

                }
                break;
            case R.id.mine_part_1_roommate:
                openActivityWithTitle(MyRoomMateActivity.class, null);
                break;
            case R.id.mine_part_2_lock:
                // The door lock and both meter entries pass a fixed type key as "title_name".
                // Repair and cleanup, by contrast, pass the button's visible text.
                openActivityWithTitle(SmartDoorLocksActivity.class, "service_type_smart_door_lock");
                break;
            case R.id.mine_part_2_repair:
                openActivityWithTitle(ServiceMainActivity.class, minePart2Repair.getText().toString());
                break;
            case R.id.mine_part_2_cleanup:
                openActivityWithTitle(ServiceMainActivity.class, minePart2Cleanup.getText().toString());
                break;
            case R.id.mine_part_2_watt_hour_meter:
                openActivityWithTitle(SmartDoorLocksActivity.class, "service_type_watt_hour_meter");
                break;
            case R.id.mine_part_2_water_meter:
                openActivityWithTitle(SmartDoorLocksActivity.class, "service_type_water_meter");
                break;
            case R.id.mine_part_2_housekeeper:
                if (UserInfoManager.getInstance().isLogin()) {
                    // Uses the same stored-room check as openActivityWithTitle. The presenter
                    // result arrives in contactHousekeeperSuccess.
                    selectRoomList = (List<SelectRoomBean.ListBean>) SPHelper.getDeviceData(UIUtils.getContext(), "key_select_room_list");
                    if (selectRoomList == null || selectRoomList.size() == 0) {
                        showNoRoomDialog();
                    } else {
                        mMinePresenter.contactHousekeeper();
                    }
                } else {
                    UIUtils.openActivity(getActivity(), LoginMainActivity.class);
                }
                break;
            case R.id.mine_part_2_increment_service:
                if (UserInfoManager.getInstance().checkLogin(getActivity(), true)) {
                    // This entry checks for a room through RoomInfoManager instead of the stored
                    // room list that the other entries read.
                    if (RoomInfoManager.getInstance().isAvailableRoom()) {
                        mMinePresenter.getRoomServiceList();
                    } else {
                        showNoRoomDialog();
                    }
                }
                break;
            case R.id.mine_part_2_complaint:
                openActivityWithTitle(AppointmentServiceActivity.class, getString(R.string.title_complaint_suggestion));
                break;
            case R.id.mine_part_3_reserve:
                // The reserve, appointment and collection lists need only a login, not a rented
                // room.
                if (UserInfoManager.getInstance().checkLogin(getActivity(), true)) {
                    MyReserveListActivity.launch(getActivity());
                }
                break;
            case R.id.mine_part_3_appoint:
                if (UserInfoManager.getInstance().checkLogin(getActivity(), true)) {
                    MyMakeAppointmentListActivity.launch(getActivity());
                }
                break;
            case R.id.mine_part_3_collection:
                if (UserInfoManager.getInstance().checkLogin(getActivity(), true)) {
                    MyCollectionListActivity.launch(getActivity());
                }
                break;
            case R.id.mine_part_head_name:
                // When the user is already logged in, tapping the name does nothing.
                if (!UserInfoManager.getInstance().isLogin()) {
                    UIUtils.openActivity(getActivity(), LoginMainActivity.class);
                }
                break;
            case R.id.mine_part_head_setting:
                // Settings open with no login or room check.
                UIUtils.openActivity(getActivity(), SettingActivity.class);
                break;
            case R.id.recommend_friend_layout:
                if (UserInfoManager.getInstance().isLogin()) {
                    // The referral page uses the same login-then-stored-room gate as the other
                    // room-bound entries.
                    selectRoomList = (List<SelectRoomBean.ListBean>) SPHelper.getDeviceData(UIUtils.getContext(), "key_select_room_list");
                    if (selectRoomList == null || selectRoomList.size() == 0) {
                        showNoRoomDialog();
                    } else {
                        UIUtils.openActivity(getActivity(), RecommendFriendActivity.class);
                    }
                } else {
                    UIUtils.openActivity(getActivity(), LoginMainActivity.class);
                }
                break;
            default:
                break;

        }
    }

    /**
     * 已登录且有房间时打开页面，否则跳转登录或提示无房间
     */
    private void openActivityWithTitle(Class<?> cls, final String name) {
        // Gate for room-bound pages: a logged-out user goes to login, a logged-in user without a
        // stored room sees the no-room dialog, and otherwise the page opens. For example, a repair
        // tap with button text "Repair" opens ServiceMainActivity with "title_name" set to
        // "Repair"; a null or empty name sends an empty bundle.
        if (UserInfoManager.getInstance().isLogin()) {
            List<SelectRoomBean.ListBean> selectRoomList = (List<SelectRoomBean.ListBean>) SPHelper.getDeviceData(UIUtils.getContext(), "key_select_room_list");
            if (selectRoomList == null || selectRoomList.size() == 0) {
                showNoRoomDialog();
            } else {
                Bundle bundle = new Bundle();
                if (!TextUtils.isEmpty(name)) {
                    bundle.putString("title_name", name);
                }
                UIUtils.openActivity(getActivity(), cls, bundle);
            }
        } else {
            UIUtils.openActivity(getActivity(), LoginMainActivity.class);
        }
    }

    /**
     * 已租房间列表获取成功后的回调
     *
     * @param result 获取成功数据
     */
    @Override
    public void selectRoomSuccess(SelectRoomBean result) {
        // Assumes the result itself is non-null. The store phone and the presenter's selected home
        // are updated only when the list has at least one room.
        List<SelectRoomBean.ListBean> list = result.getList();
        if (list != null && list.size() > 0) {
            mendianPhone = list.get(0).getMendianPhone();
            mMinePresenter.setSelectHomeItem(list);
        }
        // The callback can arrive after the view is destroyed, so bound views are touched only
        // while it exists. The icon shows for two or more rooms, which matches the click handler
        // opening the popup only for more than one.
        if (getView() != null) {
            if (list != null && list.size() >= 2) {
                minePartHeadSwitch.setVisibility(View.VISIBLE);
            } else {
                minePartHeadSwitch.setVisibility(View.GONE);
            }
        }
        //所有的领租人房间
        List<SelectRoomBean.ListBean> listLeadRoom = mMinePresenter.getLeadRoomList(list);
        // Both lists are saved even when the list is null or empty, replacing older data. The
        // click gates then treat the user as having no room.
        SPHelper.setDeviceData(UIUtils.getContext(), "key_select_lead_room_list", listLeadRoom);
        SPHelper.setDeviceData(UIUtils.getContext(), "key_select_room_list", list);
        // Runs after the list is saved, because setOldBeltNewData reads it back from storage.
        setOldBeltNewData();

    }

    /**
     * 有老带新 设置带新的钱
     */
    private void setOldBeltNewData() {
        // Skipped when the view is gone, since it writes to bound views.
        if (getView() == null) {
            return;
        }
        List<SelectRoomBean.ListBean> selectRoomList = (List<SelectRoomBean.ListBean>) SPHelper.getDeviceData(UIUtils.getContext(), "key_select_room_list");
        // With no stored rooms nothing changes, so the reward texts keep their previous
        // visibility.
        if (selectRoomList != null && selectRoomList.size() > 0) {
            SelectRoomBean.ListBean currentHouseBean = (SelectRoomBean.ListBean) SPHelper.getDeviceData(UIUtils.getContext(), "key_current_house_bean");
            String instruction = SPHelper.getStringSF(UIUtils.getContext(), "key_current_house_discount_money");
            // Both reward texts show only when the current room's lead flag is "1" and a discount
            // amount is stored. For example, flag "1" with amount "200" fills both format strings
            // with "200"; any other flag or an empty amount hides them.
            if (!"1".equals(currentHouseBean.getIsLead())) {
                recommendPriceText.setVisibility(View.GONE);
                recommendPrice.setVisibility(View.GONE);
            } else {
                if (TextUtils.isEmpty(instruction)) {
                    recommendPriceText.setVisibility(View.GONE);
                    recommendPrice.setVisibility(View.GONE);
                } else {
                    recommendPriceText.setVisibility(View.VISIBLE);
                    recommendPrice.setVisibility(View.VISIBLE);
                    recommendPriceText.setText(getString(R.string.content_price_yuan, instruction));
                    recommendPrice.setText(getString(R.string.content_price_yuan_mark, instruction));
                }
            }
        }
    }


    @Override
    public void getMyContractListSuccess(MyContractBean result, String flag) {
        contractresult = result;

        // An empty contract list is treated like having no room. Otherwise the consent status is
        // requested with the same flag, and an empty flag stops the flow here.
        if (EmptyUtils.isEmpty(contractresult.getList())) {
            showNoRoomDialog();
        } else {
            //先查询是是否已绑定过提醒
            if (!TextUtils.isEmpty(flag))
                mMinePresenter.getZhangDanHeTongStatus(flag);
        }
    }


    @Override
    public void getUserInfoSuccess(UserInfo result) {
        if (result != null) {
            // The phone is replaced with the cached login phone before saving. saveLoginInfo runs
            // even when the result is null.
            result.setPhone(SpCache.getInstance().getString("user_phone"));

        }
        UserInfoManager.getInstance().saveLoginInfo(result);
        // The info is saved even without a view, but it is displayed only while the view exists.
        if (getView() != null) {
            setUserInfo();
        }
    }

    @Override
    public void getUserInfoFailed(JesException throwable) {
        // Only failure code 1000 logs the user out; every other failure is ignored here.
        if (throwable.getCode() == 1000) {
            UserInfoManager.getInstance().logout(getActivity());
        }
    }

    @Override
    public void contactHousekeeperSuccess(ContactHousekeeperBean result) {
        // The dialog receives the phone number from the presenter result.
        DialogHelper.showHousekeeperDialog(getActivity(), result.getItemPhone());
    }

    @Override
    public void getRoomServiceSuccess(ArrayList<ValueAddedServiceBean> result) {
        // A null result becomes an empty list, so the service page always receives a list.
        ValueAddedServiceActivity.launch(getActivity(), result == null ? new ArrayList<>() : result);
    }

    @Override
    public void ZhangDanHeTongSuccess(ZhangDanHeTongStatus result, String flag) {
        // Flag "1" reads the balance consent, and any other flag is handled as the contract path.
        // Consent "1" opens the page directly; any other value, empty included, shows the consent
        // dialog with the matching flag.
        if ("1".equals(flag)) {//表示账单
            if (!TextUtils.isEmpty(result.getIsAgreePushBalance())) {
                if ("1".equals(result.getIsAgreePushBalance())) {//直接跳转
                    // Same bill launch as after consent, carrying the stored store phone.
                    Intent intent = new Intent(getActivity(), MyBillActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("mendianPhone", mendianPhone);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    return;
                } else {//弹框不过提醒手机还能重新点
                    showbangDingDialog("1", "是否允许我们将您的账单推送至您的账号中?\n允许后可以在线支付房租哦");
                }
            } else {
                showbangDingDialog("1", "是否允许我们将您的账单推送至您的账号中?\n允许后可以在线支付房租哦");
            }
        } else {//表示合同
            if (!TextUtils.isEmpty(result.getIsAgreePushContract())) {
                if ("1".equals(result.getIsAgreePushContract())) {//直接跳转
                    // Opens the contract page with the list kept from getMyContractListSuccess.
                    MyContractActivity.launch(getActivity(), contractresult);
                    return;
                } else {
                    showbangDingDialog("2", "是否允许我们将您的合同推送至您的账号中?\n允许后可以在线查看合同哦");
                }
            } else {
                showbangDingDialog("2", "是否允许我们将您的合同推送至您的账号中?\n允许后可以在线查看合同哦");
            }
        }


    }

    private void showNoRoomDialog() {
        // The dialog cannot be dismissed by Back or by an outside tap; only its two views close
        // it.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.update_dialog);
        View dialogView = View.inflate(getActivity(), R.layout.dialog_with_title_message_btn, null);
        TextView dialogBtn = dialogView.findViewById(R.id.dialog_btn);
        ImageView dialogClose = dialogView.findViewById(R.id.dialog_close);
        final AlertDialog dialogUpdate = builder.setView(dialogView).create();
        dialogUpdate.setCanceledOnTouchOutside(false);
        dialogUpdate.setCancelable(false);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.dialog_close:
                        break;
                    case R.id.dialog_btn:
                        ((MainActivity) getActivity()).selectFindHouseFragment();
                        break;
                    default:
                        break;
                }
                // Runs after the switch, so both the close view and the button dismiss the dialog.
                dialogUpdate.dismiss();
            }
        };
        dialogClose.setOnClickListener(clickListener);
        dialogBtn.setOnClickListener(clickListener);
        dialogUpdate.show();
    }

    /**
     * flag is "1" for bill or "2" for contract, as in ZhangDanHeTongSuccess, and message is the
     * prompt shown in the dialog.
     */
    private void showbangDingDialog(final String flag, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.update_dialog);
        View dialogView = View.inflate(getActivity(), R.layout.dialog_with_title_message_doublebtn, null);
        TextView dialogBtnno = dialogView.findViewById(R.id.dialog_btn_no);
        TextView dialogBtnyes = dialogView.findViewById(R.id.dialog_btn_yes);
        TextView dialogMessage = dialogView.findViewById(R.id.dialog_message);
        dialogMessage.setText(message);
        ImageView dialogClose = dialogView.findViewById(R.id.dialog_close);
        final AlertDialog dialogUpdate = builder.setView(dialogView).create();
        dialogUpdate.setCanceledOnTouchOutside(false);
        // Like the no-room dialog, it can close only through its own buttons.
        dialogUpdate.setCancelable(false);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.dialog_close:

                        // Close and No dismiss the dialog without saving consent, so the same
                        // prompt appears on the next tap.
                        break;
                    case R.id.dialog_btn_no:
                        break;

                    case R.id.dialog_btn_yes:
                        // Consent is saved before the page opens. The bill page needs a stored
                        // room and gets the mendianPhone extra, as on the direct path.
                        mMinePresenter.saveZhangDanHeTongStatus(flag);
                        if ("1".equals(flag)) {
                            // If no room is available, consent is still saved but the no-room
                            // dialog appears instead of the bill page.
                            if (RoomInfoManager.getInstance().isAvailableRoom()) {
                                Intent intent = new Intent(getActivity(), MyBillActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("mendianPhone", mendianPhone);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            } else {
                                showNoRoomDialog();
                            }
                        } else if ("2".equals(flag)) {
                            // A flag other than "1" or "2" saves consent but opens no page.
                            MyContractActivity.launch(getActivity(), contractresult);
                        }
                        break;
                    default:
                        break;
                }
                // Reached after every button, so each choice closes the dialog.
                dialogUpdate.dismiss();
            }
        };
        dialogClose.setOnClickListener(clickListener);
        dialogBtnno.setOnClickListener(clickListener);
        dialogBtnyes.setOnClickListener(clickListener);
        dialogUpdate.show();
    }
}
