/*
 * Collects the signer's name, ID number, address, emergency contact and co-residents for a lease
 * signing, validates them and submits a SignInfo through RentDataPresenter. launch packs the
 * extras, getIntent reads them back, and initData binds listeners and, for a renewal, prefills the
 * form from a RenewalRentBean. A single click listener routes to adding a co-resident row, picking
 * the contact relation, or goToSigning. goToSigning validates locally and queues unverified
 * co-residents in tempTongzhuren; each check result arrives in onCheckTongZhuRen, which pops the
 * next entry or calls sendCommit once the queue is empty. Submission results arrive in
 * onSigningSuccess or onSigningFail, which use the shared mTipDialog.
 */
package com.valmelin.land.tenant.ui.signing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.valmelin.land.tenant.MainActivity;
import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.bean.CoResidentInfo;
import com.valmelin.land.tenant.bean.RenewalRentBean;
import com.valmelin.land.tenant.bean.SignInfo;
import com.valmelin.land.tenant.global.TongZhuRenGuanXiType;
import com.valmelin.land.tenant.mvp.ui.mine.MyContractActivity;
import com.valmelin.land.tenant.ui.signing.p.RentDataPresenter;
import com.valmelin.land.tenant.ui.signing.v.IRentDataView;
import com.valmelin.land.tenant.utils.EditTextUtils;
import com.valmelin.land.tenant.utils.IdCardUtil;
import com.valmelin.land.tenant.widget.AddSubItemLayout;
import com.teltanor.network.exception.JesException;
import com.teltanor.toast.toast.ToastManager;
import com.teltanor.tool.manager.ActivityUtils;
import com.teltanor.tool.utils.convert.EmptyUtils;
import com.teltanor.tool.utils.convert.RegexUtils;
import com.teltanor.ui.adapter.TagItemAdapter;
import com.teltanor.ui.base.ac.BaseTitleActivity;
import com.teltanor.ui.bean.BottomDialgBean;
import com.teltanor.ui.common.PerfectClickListener;
import com.teltanor.ui.dialog.TipMsgDialog;
import com.teltanor.ui.dialog.base.BaseDailog;
import com.teltanor.ui.dialog.base.OnCloseListener;
import com.teltanor.ui.widget.dialog.TipLabelBottomSelectDialog;
import com.teltanor.ui.widget.tv.LineTextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class RentDataActivity extends BaseTitleActivity<RentDataPresenter> implements IRentDataView {

    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.et_rent_name)
    EditText etRentName;
    @BindView(R.id.et_rent_id_card)
    EditText etRentIdCard;
    @BindView(R.id.et_rent_tongxun_dizhi)
    EditText etRentTongxunDizhi;
    @BindView(R.id.et_rent_youzheng_bianma)
    EditText etRentYouzhengBianma;
    @BindView(R.id.ll_add_co_resident_btn)//添加同住人
            LinearLayout llAddCoResidentBtn;

    @BindView(R.id.tv_left_contact_name)
    LineTextView tvLeftContactName;
    @BindView(R.id.tv_left_contact_phone)
    LineTextView tvLeftContactPhone;
    @BindView(R.id.tv_left_rent_name)
    LineTextView tvLeftRentName;
    @BindView(R.id.tv_left_rent_id_card)
    LineTextView tvLeftRentIdCard;
    @BindView(R.id.ll_yu_ruzhuren_guanxi)//与入住人关系
            LinearLayout ll_yu_ruzhuren_guanxi;
    @BindView(R.id.tv_yu_ruzhuren_guanxi)
    TextView tv_yu_ruzhuren_guanxi;
    @BindView(R.id.et_contact_name)//紧急联系人姓名
            EditText etContactName;
    @BindView(R.id.et_contact_phone)//紧急联系人电话
            EditText etContactPhone;
    @BindView(R.id.btn_submit)//提交
            Button mBtnSubmit;

    //添加同住人
    @BindView(R.id.addSubItemLayout)
    AddSubItemLayout mAddSubItemLayout;

    @BindView(R.id.nestedScrollView)
    NestedScrollView mNestedScrollView;//滚动scrollview

    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    /**
     * Keeps the most recently shown tip dialog, so claseTipDialog can dismiss it when the activity
     * is destroyed.
     */
    private BaseDailog mTipDialog;
    /**
     * A value of 1, together with a non-null mRenewalRentBean, turns on prefilling in initData.
     * The value is also copied into SignInfo unchanged.
     */
    private int renewFlag = 0;    //续约传
    /**
     * The "" default is overwritten in getIntent. It becomes null when the screen is opened
     * through the two-argument launch.
     */
    private String chengzuId = ""; //续约传
    private SignInfo mSignInfo;
    /**
     * Not read on this screen; it is only forwarded to toSignContract.
     */
    private boolean isNewReCommit = false;

    private RenewalRentBean mRenewalRentBean; //续约传


    @Override
    public RentDataPresenter newP() {
        return new RentDataPresenter();
    }

    @Override
    protected View getNeedToHideView() {
        return mBtnSubmit;
    }

    /**
     * The extra keys must match the ones read in getIntent. FLAG_ACTIVITY_NEW_TASK is required by
     * Android when an activity is started from a context that is not an Activity.
     */
    public static void launch(Context context, SignInfo signInfo, int renewFlag, String chengzuId, RenewalRentBean renewalRentBean, boolean isNewReCommit) {
        Intent intent = new Intent(context, RentDataActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("SignInfo", signInfo);
        intent.putExtra("renewFlag", renewFlag);
        intent.putExtra("chengzuId", chengzuId);
        intent.putExtra("RenewalRentBean", renewalRentBean);
        intent.putExtra("isNewReCommit", isNewReCommit);
        context.startActivity(intent);
    }

    /**
     * Opens a new signing: renewFlag 0, no lease id, no renewal data and no re-commit.
     */
    public static void launch(Context context, SignInfo signInfo) {
        launch(context, signInfo, 0, null, null, false);
    }

    /**
     * Returns true only when no SignInfo extra was passed. sendCommit later writes into mSignInfo
     * without a null check.
     */
    @Override
    protected boolean getIntent(Intent intent) {
        renewFlag = intent.getIntExtra("renewFlag", 0);
        chengzuId = intent.getStringExtra("chengzuId");
        mSignInfo = intent.getParcelableExtra("SignInfo");
        mRenewalRentBean = intent.getParcelableExtra("RenewalRentBean");
        isNewReCommit = intent.getBooleanExtra("isNewReCommit", false);
        return EmptyUtils.isEmpty(mSignInfo);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvLeftRentName.setText("姓名");
        tvLeftRentIdCard.setText("身份证号码");
        tvLeftContactName.setText("姓名");
        tvLeftContactPhone.setText("手机号码");

        // Applies the EditTextUtils filters with a limit of 10 to both name fields.
        EditTextUtils.setFilters(etRentName, 10);
        EditTextUtils.setFilters(etContactName, 10);
        // All three clickable views share one PerfectClickListener, which tells them apart by view
        // id.
        llAddCoResidentBtn.setOnClickListener(mPerfectClickListener);
        ll_yu_ruzhuren_guanxi.setOnClickListener(mPerfectClickListener);
        mBtnSubmit.setOnClickListener(mPerfectClickListener);

        // Prefills only a renewal that carries data; any other case starts with one blank
        // co-resident row.
        if (renewFlag == 1 && mRenewalRentBean != null) {
            RenewalRentBean.UserInfoBean userInfo = mRenewalRentBean.getUserInfo();
            etRentName.setText(userInfo.getUsername());
            // The renewing signer's name is locked. The ID field is locked only when the stored
            // number is non-empty, so a signer with no ID on record can still type one.
            etRentName.setFocusableInTouchMode(false);
            etRentIdCard.setText(userInfo.getSfzNo());
            if (EmptyUtils.isNotEmpty(userInfo.getSfzNo())) {
                etRentIdCard.setFocusableInTouchMode(false);
            }
            etContactName.setText(userInfo.getEmergencyPeo());
            etContactPhone.setText(userInfo.getEmergencyPeoPhone());

            // A null relation is switched as an empty string, since a switch on a null String
            // throws. Codes outside "1" to "5" leave no relation selected, so submit will ask for
            // one.
            switch (userInfo.getEmergencyPeoRelation() == null ? "" : userInfo.getEmergencyPeoRelation()) {
                case "1":
                    guanxiTypesSelected = TongZhuRenGuanXiType.FUMU;
                    tv_yu_ruzhuren_guanxi.setText(guanxiTypesSelected.getName());
                    break;
                case "2":
                    guanxiTypesSelected = TongZhuRenGuanXiType.ZINV;
                    tv_yu_ruzhuren_guanxi.setText(guanxiTypesSelected.getName());
                    break;
                case "3"://配偶
                    guanxiTypesSelected = TongZhuRenGuanXiType.PEIOU;
                    tv_yu_ruzhuren_guanxi.setText(guanxiTypesSelected.getName());
                    break;
                case "4"://亲属
                    guanxiTypesSelected = TongZhuRenGuanXiType.QINSHU;
                    tv_yu_ruzhuren_guanxi.setText(guanxiTypesSelected.getName());
                    break;
                case "5"://朋友
                    guanxiTypesSelected = TongZhuRenGuanXiType.PENGYOU;
                    tv_yu_ruzhuren_guanxi.setText(guanxiTypesSelected.getName());
                    break;
            }

            // Co-residents from the previous lease are flagged as history, so goToSigning accepts
            // them without a name/ID check.
            List<RenewalRentBean.CohabitBean> cohabit = mRenewalRentBean.getCohabit();
            if (EmptyUtils.isNotEmpty(cohabit)) {
                for (RenewalRentBean.CohabitBean cohabitBean : cohabit) {
                    cohabitBean.setHistoryData(true);
                }
                mAddSubItemLayout.addSubItems(cohabit);
            }
        } else {
            mAddSubItemLayout.addSubItem(); //初始化第一个同住人
        }
        //设置焦点
        llParent.setFocusable(true);
        // Gives focus to the parent layout, so no input field holds focus when the form first
        // appears.
        llParent.requestFocus();
        llParent.setFocusableInTouchMode(true);
        // Gives the row layout a live check that only warns. If any entered card equals the
        // signer's card it toasts that, otherwise it checks for duplicates. For example,
        // co-resident cards [B, B] become a list of 2 and a set of 1, so the duplicate toast
        // shows. goToSigning repeats this check and blocks submission.
        mAddSubItemLayout.setActionInterface(new AddSubItemLayout.ActionInterface() {
            @Override
            public void checkIdentityAndName(CoResidentInfo mCoResidentInfo) {
                //同住人核验
                String mRentIdentityCard = etRentIdCard.getText().toString().trim();
                List<CoResidentInfo> totalData = mAddSubItemLayout.getTotalData();//同住人数组
                ArrayList<String> identityCardList = new ArrayList<>(); //存储身份证集合
                boolean removeBrother = false; //同住人中是否包含入住人本人

                for (CoResidentInfo info : totalData) {
                    if (!TextUtils.isEmpty(info.getCardNum())) {
                        if (info.getCardNum().equals(mRentIdentityCard)) {
                            removeBrother = true;
                        }
                        identityCardList.add(info.getCardNum());
                    }
                }
                if (removeBrother) {
                    ToastManager.info("入住人不能作为同住人");
                } else if (identityCardList.size() > 1) {
                    if (!checkRepeat(identityCardList)) {//已经添加的同住人证件号是否有重复的
                        ToastManager.info("同住人证件号码有重复");
                    }
                }
            }
        });

        etRentIdCard.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit but only shows a toast, and only when is18 holds and
                // isCorrect is non-zero. goToSigning validates the number again before submitting.
                if (!TextUtils.isEmpty(etRentIdCard.getText().toString())) {
                    if (new IdCardUtil(etRentIdCard.getText().toString()).is18()) {
                        if (new IdCardUtil(etRentIdCard.getText().toString()).isCorrect() != 0) {
                            ToastManager.info("入住人身份证号不合规");
                            return;
                        }
                    }
                }
            }
        });

    }

    /**
     * 联系人关系
     */
    TongZhuRenGuanXiType guanxiTypesSelected; //select获类型

    /**
     * The order matters because showGuanxiDiloag preselects index getType() - 1, and a tapped
     * position is mapped back through this same list. For example, a type of 3 preselects index 2,
     * the third entry.
     */
    List<TongZhuRenGuanXiType> guanxiTypes = new ArrayList<TongZhuRenGuanXiType>() {{
        add(TongZhuRenGuanXiType.FUMU);
        add(TongZhuRenGuanXiType.ZINV);
        add(TongZhuRenGuanXiType.PEIOU);
        add(TongZhuRenGuanXiType.QINSHU);
        add(TongZhuRenGuanXiType.PENGYOU);
    }};

    /**
     * 选择紧急联系人关系
     */
    private void showGuanxiDiloag(final TextView textView) {

        // -1 is passed to the dialog when no relation has been chosen yet.
        int type = -1;
        if (guanxiTypesSelected != null) {
            type = guanxiTypesSelected.getType() - 1;
        }

        //选择器
        final TipLabelBottomSelectDialog mDialog = new TipLabelBottomSelectDialog(mContext, type);
        mDialog.setAdapter(new TagItemAdapter<TongZhuRenGuanXiType, BottomDialgBean>(guanxiTypes) {
            @Override
            public BottomDialgBean getData(int position, TongZhuRenGuanXiType data) {
                return new BottomDialgBean(data.getName());
            }

        }).setItemClick(new TipLabelBottomSelectDialog.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // This is the value sendCommit sends as the emergency contact relation.
                guanxiTypesSelected = guanxiTypes.get(position);
                textView.setText(guanxiTypes.get(position).getName());
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    //点击事件
    PerfectClickListener mPerfectClickListener = new PerfectClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.ll_add_co_resident_btn://添加同住人
                    // isAddData(true) gates adding a row, so no new row appears while it returns
                    // false.
                    if (mAddSubItemLayout.isAddData(true)) {
                        mAddSubItemLayout.addSubItem();
                        // The scroll is posted so it runs after the new row has been added to the
                        // layout; scrolling immediately could stop short of it.
                        mNestedScrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                //滚动到底部
                                mNestedScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                            }
                        });
                    }
                    break;
                case R.id.btn_submit:
                    //提交信息
                    goToSigning();
                    break;
                case R.id.ll_yu_ruzhuren_guanxi:
                    //选择紧急联系人关系
                    showGuanxiDiloag(tv_yu_ruzhuren_guanxi);
                    break;
            }
        }
    };


    /**
     * 校验资料并提交签约
     */
    private void goToSigning() {
        // Checks run in the order shown, and the first failure shows a toast and returns. The ID
        // number must pass isCorrect (0 means valid) and isMatch18, otherwise the minor-signer
        // message is shown.
        String rentName = etRentName.getText().toString().trim();
        String rentIdCard = etRentIdCard.getText().toString().trim();
        String contactName = etContactName.getText().toString().trim();
        String contactPhone = etContactPhone.getText().toString().trim();
        if (EmptyUtils.isEmpty(rentName)) {
            ToastManager.info("签约人姓名不能为空");
            return;
        }

        if (EmptyUtils.isEmpty(rentIdCard)) {
            ToastManager.info("签约人身份证号不能为空");
            return;
        }
        if (new IdCardUtil(rentIdCard).isCorrect() != 0) {
            ToastManager.info("入住人身份证号不合规");
            return;
        }
        if (!new IdCardUtil(rentIdCard).isMatch18()) {
            ToastManager.info("未成年人签约请联系管家");
            return;
        }

        if (EmptyUtils.isEmpty(contactName)) {
            ToastManager.info("紧急联系人姓名不能为空");
            return;
        }
        if (EmptyUtils.isEmpty(contactPhone)) {
            ToastManager.info("紧急联系人手机号不能为空");
            return;
        }

        if (!RegexUtils.isMobileSimple(contactPhone)) {
            ToastManager.info("紧急联系人手机号不正确");
            return;
        }

        if (guanxiTypesSelected == null) {
            ToastManager.info("紧急联系人关系不能为空");
            return;
        }

        // A false result stops submission silently on this screen.
        if (!mAddSubItemLayout.isAddData(true)) {
            return;
        }

        //核验同住人身份证号

        String rentMineIdCard = etRentIdCard.getText().toString().trim();//入住人身份证号

        List<CoResidentInfo> totalData = mAddSubItemLayout.getTotalData();//同住人数组

        ArrayList<String> identityCardList = new ArrayList<>(); //存储身份证集合
        boolean removeBrother = false; //同住人中是否包含入住人本人
        // History rows are always included, while new rows are included only when isCanAdd(false)
        // accepts them. Rows that fail are left out of the duplicate check.
        for (CoResidentInfo info : totalData) {
            if (info.isHistoryData()) {
                identityCardList.add(info.getCardNum());
            } else if (info.isCanAdd(false)) {
                identityCardList.add(info.getCardNum());
            }
        }
        for (String identityCardNum : identityCardList) {
            if (identityCardNum.equals(rentMineIdCard)) {
                removeBrother = true;
            }
        }
        if (removeBrother) {
            ToastManager.info("入住人不能作为同住人");
            return;
        } else if (identityCardList.size() > 1) {
            if (!checkRepeat(identityCardList)) {//已经添加的同住人证件号是否有重复的
                ToastManager.info("同住人证件号码有重复");
                return;
            }
        }

        // The queue is cleared so a submit after a failed check does not keep stale entries.
        tempTongzhuren.clear();
        // Rows that already passed a check are not queued again, so on a retry only the failed or
        // unchecked rows are sent to the presenter.
        for (CoResidentInfo info : totalData) {//循环添加  核验通过添加
            if (info.isHistoryData()) {
                info.setCheckPass(true);
                continue;
            }
            if (!info.isCheckPass()) {
                tempTongzhuren.add(info);
            }
        }

        // Co-residents are checked one at a time. The remaining entries are popped in
        // onCheckTongZhuRen, in the same order as the rows.
        if (tempTongzhuren.size() > 0) {
            getP().checkIdentityAndName(tempTongzhuren.pop());//核验身份证号码和姓名不匹配
        } else {
            sendCommit();
        }
    }


    @Override
    public void onCheckTongZhuRen(CoResidentInfo info, boolean isPass) {


        List<CoResidentInfo> totalData = mAddSubItemLayout.getTotalData();//同住人数组

        if (isPass) {
            for (CoResidentInfo residentInfo : totalData) {
                if (info.getCardNum().equals(residentInfo.getCardNum())) {
                    residentInfo.setCheckPass(true);
                    break;
                }
            }
            if (tempTongzhuren.size() > 0) {
                getP().checkIdentityAndName(tempTongzhuren.pop());//核验身份证号码和姓名不匹配
            } else {
                sendCommit();
            }

        } else {
            ToastManager.info("同住人" + info.getName() + "证件号码与姓名不匹配请重新填写");
        }
    }

    /**
     * Copies the form into the shared mSignInfo and sends it. The relation is non-null here
     * because it is only reached after goToSigning's relation check. Every row from the layout is
     * sent, including rows that goToSigning left out of its checks.
     */
    void sendCommit() {
        String rentName = etRentName.getText().toString().trim();
        String rentIdCard = etRentIdCard.getText().toString().trim();
        String contactName = etContactName.getText().toString().trim();
        String contactPhone = etContactPhone.getText().toString().trim();
        mSignInfo.setHomeAddress(etRentTongxunDizhi.getText().toString()); //家庭地址
        mSignInfo.setPostalCode(etRentYouzhengBianma.getText().toString()); //邮编

        mSignInfo.setRealName(rentName); //签约人姓名
        mSignInfo.setIdNum(rentIdCard);               //签约人身份证号
        mSignInfo.setEmergencyName(contactName);      //紧急联系人
        mSignInfo.setEmergencyPhone(contactPhone);    //紧急联系人电话

        mSignInfo.setEmergencyPeoRelation(guanxiTypesSelected.getType());   // 紧急联系人关系
        // Holds null for a new signing opened through the short launch.
        mSignInfo.setChengzuId(chengzuId);  //续签传租约id; 新签传null;
        mSignInfo.setRenewFlag(renewFlag);  //是否是续约


        List<CoResidentInfo> totalData = mAddSubItemLayout.getTotalData();//同住人数组
        mSignInfo.setCotenantList(totalData);

        getP().toSignContract(mSignInfo, isNewReCommit);
    }

    /**
     * Entries are appended with add and removed from the front with pop, so checks follow the
     * order of the rows.
     */
    LinkedList<CoResidentInfo> tempTongzhuren = new LinkedList<>();

    /**
     * Returns true when the list has no duplicates, because a HashSet keeps one copy of each
     * string and so only matches the list size when every entry is unique.
     */
    public static boolean checkRepeat(ArrayList<String> list) {
        Set<String> set = new HashSet<String>();//创建没有重复元素的集合对象
        for (String s : list) {
            set.add(s);//将list中数据添加到set集合中
        }
        //判断set和list大小
        if (set.size() == list.size()) {//没有重复值需要添加到set中，所以大小应该相等
            return true;
        } else {
            return false;
        }
    }


    /**
     * Safe to call when no dialog was ever shown.
     */
    public void claseTipDialog() {
        if (mTipDialog != null) {
            mTipDialog.dismiss();
        }
    }


    /**
     * Dismisses any open tip dialog and hides the loading indicator, so neither outlives the
     * destroyed activity's window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        claseTipDialog();
        hideLoading();
    }

    @Override
    public void onSigningSuccess(String mLive) {
        hideLoading();
        showTipDialog("提交成功\n待审核通过后请您确认签字", new OnCloseListener() {
            @Override
            public void onDailogClose(Dialog dialog, boolean isSubmit) {
                ActivityUtils.finishOtherActivities(MainActivity.class);
                MyContractActivity.launch(RentDataActivity.this);
            }
        });
    }

    @Override
    public void onSigningFail(JesException e) {
        // A 403 message is shown in a dialog the user must confirm; any other error is a toast.
        // Concatenating with "" turns a null message into the text "null" instead of passing null.
        if (e.getCode() == 403) {
            showTipDialog(e.getMessage());
        } else {
            ToastManager.info("" + e.getMessage());
        }
    }

    /**
     * The dialog reference is stored so claseTipDialog can later dismiss it. A null listener is
     * allowed by the one-argument overload.
     */
    public void showTipDialog(String msg, OnCloseListener listener) {
        mTipDialog = new TipMsgDialog(mContext, true).setBtnName("确定").setTipMsg(msg).setOnCloseListener(listener).showDialog();
    }

    public void showTipDialog(String msg) {
        showTipDialog(msg, null);
    }

    @Override
    protected String getTitleText() {
        return "";
    }

    @Override
    public int setLayoutId() {
        return R.layout.acitivity_rent_data;
    }
}
