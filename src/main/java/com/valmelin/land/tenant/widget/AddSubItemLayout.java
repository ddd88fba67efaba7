/*
 * Collects co-resident entries as a vertical stack of form rows, one inflated row per person, each
 * backed by a CoResidentInfo kept in datas. addSubItem appends the model and the row together and
 * the row's close button removes both, so child index i and datas index i refer to the same
 * person; getTotalData depends on that alignment to copy field text back into the models. Rows
 * built from records marked as history are tagged "1" and locked, and isAddData skips them when
 * validating. Card-number edits are checked locally and, if no check fails, passed to the
 * ActionInterface.
 */
package com.valmelin.land.tenant.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.bean.CoResidentInfo;
import com.valmelin.land.tenant.bean.RenewalRentBean;
import com.valmelin.land.tenant.global.CardType;
import com.valmelin.land.tenant.global.GenderType;
import com.valmelin.land.tenant.utils.EditTextUtils;
import com.valmelin.land.tenant.utils.IdCardUtil;
import com.teltanor.toast.toast.ToastManager;
import com.teltanor.tool.utils.convert.EmptyUtils;
import com.teltanor.tool.utils.ui.UiUtils;
import com.teltanor.ui.adapter.TagItemAdapter;
import com.teltanor.ui.bean.BottomDialgBean;
import com.teltanor.ui.common.PerfectClickListener;
import com.teltanor.ui.widget.dialog.TipLabelBottomSelectDialog;
import com.teltanor.ui.widget.tv.LineTextView;

import java.util.ArrayList;
import java.util.List;

public class AddSubItemLayout extends LinearLayout {
    //卡类型
    List<CardType> cardTypes = new ArrayList<CardType>() {
        {
            add(CardType.SFZ);
        }
    };
    //性别类型
    List<GenderType> genderTypes = new ArrayList<GenderType>() {
        {
            add(GenderType.MALE);
            add(GenderType.FEMALE);
        }
    };

    private Context mContext;
    /**
     * Models in the same order as the child rows; addSubItem and the close handler keep the two in
     * step.
     */
    private List<CoResidentInfo> datas;

    /**
     * Optional; card-number edits skip the callback while it is null.
     */
    ActionInterface actionInterface;


    public AddSubItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public AddSubItemLayout(Context context) {
        // Null attrs lead to the three-argument constructor, which sets the orientation and the
        // empty model list.
        this(context, null);
    }

    public AddSubItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
        setOrientation(VERTICAL);
        datas = new ArrayList<CoResidentInfo>();
    }


    public boolean isAddData(boolean mustFlag) {
        //将填写的信息整合
        List<CoResidentInfo> datas = getTotalData();
        for (CoResidentInfo mCoResidentInfo : datas) {
            // History rows are not revalidated; only new rows must pass isCanAdd with the given
            // mustFlag.
            if (!mCoResidentInfo.isHistoryData()) {
                if (!mCoResidentInfo.isCanAdd(mustFlag)) {
                    return false;
                }
            }
        }
        return true;
    }

    public List<CoResidentInfo> getTotalData() {
        // Each child must be a row inflated by addSubItem, and datas.get(i) must be its model.
        for (int i = 0; i < getChildCount(); i++) {
            View mView = getChildAt(i);
            EditText etName = mView.findViewById(R.id.et_name);//同住人姓名
            EditText etPhoneNum = mView.findViewById(R.id.et_phone_num);//同住人手机号
            TextView tvCardType = mView.findViewById(R.id.tv_card_type);//证件类型
            TextView tvGender = mView.findViewById(R.id.tv_gender);//性别
            EditText etCardNum = mView.findViewById(R.id.et_card_num);//证件号码

            String userName = etName.getText().toString().trim();
            String phoneNum = etPhoneNum.getText().toString().trim();
            String cardType = tvCardType.getText().toString().trim();

            String cardNum = etCardNum.getText().toString().trim();
            String gender = tvGender.getText().toString().trim();

            CoResidentInfo data = datas.get(i);
            // The displayed card name is converted back to a type code: the SFZ name stores "1"
            // and any other text "2".
            data.setCardType(name2Type(cardType));
            data.setName(userName);
            data.setPhone(phoneNum);
            data.setCardNum(cardNum);
            data.setGender(GenderType.Name2Type(gender));

            // The tag set in addSubItem restores the history flag: "1" sets it, "0" clears it.
            if (mView.getTag()!=null){
                data.setHistoryData(mView.getTag().equals("1") ? true : false);
            }

        }
        return datas;
    }

    // 卡类型转换
    public String name2Type(String name) {
        if (name.equals(CardType.SFZ.getName())) {
            return "1";
        } else {
            return "2";
        }
    }

    // 卡类型转换
    public String type2Name(String type) {
        // Any type other than the SFZ code maps to the HZ name; type2position likewise maps it to
        // 1.
        if (type.equals(CardType.SFZ.getType())) {
            return CardType.SFZ.getName();
        } else {
            return CardType.HZ.getName();
        }
    }


    // 卡类型position
    public int type2position(String type) {
        if (type.equals(CardType.SFZ.getType())) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * 添加入住人事件
     */
    public void addSubItem() {
        // Null means a blank, editable row with the first card type preselected.
        addSubItem(null);
    }

    public void addSubItems(List<RenewalRentBean.CohabitBean> data) {
        // Rows are added in list order, so their models land in datas in the same order.
        if (EmptyUtils.isEmpty(data)) return;
        for (RenewalRentBean.CohabitBean item : data) {
            addSubItem(item);
        }
    }

    /**
     * 添加入住人事件
     */
    public void addSubItem(RenewalRentBean.CohabitBean cohabit) {
        //构造布局
        View itemView = UiUtils.newInstance(mContext, R.layout.add_co_resident_sub_layout);
        ImageView ivClose = itemView.findViewById(R.id.close);
        LineTextView tvLeftName = itemView.findViewById(R.id.tv_left_name);
        EditText etName = itemView.findViewById(R.id.et_name);//同住人姓名

        LineTextView tvLeftGender = itemView.findViewById(R.id.tv_left_gender);
        TextView tvGender = itemView.findViewById(R.id.tv_gender);//性别

        LineTextView tvLeftPhoneNum = itemView.findViewById(R.id.tv_left_phone_num);
        EditText etPhoneNum = itemView.findViewById(R.id.et_phone_num);//同住人手机号

        LineTextView tvLeftCardType = itemView.findViewById(R.id.tv_left_card_type);
        TextView tvCardType = itemView.findViewById(R.id.tv_card_type);//证件类型

        LineTextView tvLeftCardNum = itemView.findViewById(R.id.tv_left_card_num);
        EditText etCardNum = itemView.findViewById(R.id.et_card_num);//证件号码

        LinearLayout llCardType = itemView.findViewById(R.id.item_card_type);//证件类型
        LinearLayout llGender = itemView.findViewById(R.id.item_gender);//性别


        EditTextUtils.setFilters(etName,10);

        tvLeftName.setText("姓名");
        tvLeftGender.setText("性别");
        tvLeftPhoneNum.setText("手机号码");
        tvLeftCardType.setText("证件类型");
        tvLeftCardNum.setText("证件号码");

        //构造相应的数据模型
        final CoResidentInfo  mCoResidentInfo = new CoResidentInfo();
        // Every new row starts at position 0 with the first card type shown; a given record then
        // overrides the position.
        mCoResidentInfo.setCardTypePosition(0);
        mCoResidentInfo.setCardType(cardTypes.get(0).getName());
        tvCardType.setText(cardTypes.get(0).getName());
        //将数据模型添加到数据集合中
        datas.add(mCoResidentInfo);
        // Removing the view and its model together keeps child and datas indexes aligned; removal
        // is by object, so other rows' models are untouched.
        ivClose.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                AddSubItemLayout.this.removeView(itemView);
                //同时去除集合中的相应数据
                datas.remove(mCoResidentInfo);
            }
        });


        // Prefilled text is set before the text watchers are attached below, so loading a record
        // neither clears checkPass nor calls checkIdentityAndName; the model's name, phone and
        // card number are filled later by getTotalData.
        if (cohabit != null) {
            mCoResidentInfo.setCardTypePosition(type2position(cohabit.getCertificateType()));
            mCoResidentInfo.setGenderPosition(GenderType.getPosition(cohabit.getGender()));

            etName.setText(cohabit.getNickname());
            etPhoneNum.setText(cohabit.getPhone());
            etCardNum.setText(cohabit.getSfzNo());
            tvCardType.setText(type2Name(cohabit.getCertificateType()));
            tvGender.setText(GenderType.type2Name(cohabit.getGender()));

            // History rows become read-only: text fields lose focus and click, and the card and
            // gender selectors below return early.
            if (cohabit.isHistoryData()) {
                etName.setClickable(false);
                etName.setFocusable(false);
                etPhoneNum.setClickable(false);
                etPhoneNum.setFocusable(false);
                etCardNum.setClickable(false);
                etCardNum.setFocusable(false);
            }
        }


        // The captured cohabit record decides the history check here, not the row tag.
        llCardType.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                //历史数据不允许点击
                if (cohabit != null && cohabit.isHistoryData()) {
                    return;
                }

                showCardDialog(mCoResidentInfo, tvCardType);
            }
        });

        llGender.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                //历史数据不允许点击
                if (cohabit != null && cohabit.isHistoryData()) {
                    return;
                }
                showGenderDiloag(mCoResidentInfo, tvGender,etCardNum);
            }
        });


        //监听对应的编辑框的变化
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any name change invalidates an earlier identity check, but unlike card-number
                // edits it does not call checkIdentityAndName.
                mCoResidentInfo.setCheckPass(false);
                mCoResidentInfo.setName(etName.getText().toString());
            }
        });

        etCardNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                //身份证号码改变后，允许重新获取验证
                mCoResidentInfo.setCheckPass(false);
                mCoResidentInfo.setCardNum(etCardNum.getText().toString());

                // Only numbers for which is18 holds are checked locally; an isCorrect result other
                // than 0 is treated as invalid and stops here without the callback. Empty or
                // non-18 numbers skip these checks and still reach the callback.
                if (!TextUtils.isEmpty(etCardNum.getText().toString()) && new IdCardUtil(etCardNum.getText().toString()).is18()) {
                    if (new IdCardUtil(etCardNum.getText().toString()).isCorrect()!=0) {
                        ToastManager.info("同住人身份证号不合规");
                        return;
                    }else {
                        // The gender check runs only once a gender is shown, comparing its name
                        // with the one IdCardUtil derives from the number; a mismatch also skips
                        // the callback.
                        if (!TextUtils.isEmpty(tvGender.getText().toString()) && !tvGender.getText().toString().equals(new IdCardUtil(etCardNum.getText().toString()).getSex())) {
                            ToastManager.info("输入的同住人身份证号码与性别不符");
                            return;
                        }
                    }
                }
                if (actionInterface!=null) {
                    actionInterface.checkIdentityAndName(mCoResidentInfo);
                }
            }
        });
        // Read back by getTotalData to set each model's history flag.
        itemView.setTag(cohabit != null && cohabit.isHistoryData() ? "1" : "0");

        // Appended last, matching the datas.add above, so the new row's child index equals its
        // model index.
        addView(itemView);
    }


    //显示对应的选择弹窗
    private void showCardDialog(final CoResidentInfo  mCoResidentInfo, final TextView tvCardType) {
        // The dialog is given the model's current position; on a pick the model gets the position
        // and type code while the TextView gets the display name, which getTotalData later
        // converts back to a code.
        final TipLabelBottomSelectDialog mDialog = new TipLabelBottomSelectDialog(mContext, mCoResidentInfo.getCardTypePosition());
        mDialog.setAdapter(new TagItemAdapter<CardType, BottomDialgBean>(cardTypes) {
            @Override
            public BottomDialgBean getData(int index, CardType oriData) {
                return new BottomDialgBean(oriData.getName());
            }
        }).setItemClick(new TipLabelBottomSelectDialog.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mCoResidentInfo.setCardTypePosition(position);
                mCoResidentInfo.setCardType(cardTypes.get(position).getType());
                tvCardType.setText(cardTypes.get(position).getName());
                mDialog.dismiss();
            }
        });

        mDialog.show();
    }


    /**
     * Implemented by the host to verify a row's identity details after its card number changes; it
     * receives the row's live model.
     */
    public interface ActionInterface {
        void checkIdentityAndName(CoResidentInfo mCoResidentInfo);
    }

    public void setActionInterface(ActionInterface actionInterface) {
        this.actionInterface = actionInterface;
    }

    private void showGenderDiloag(final CoResidentInfo  mCoResidentInfo, final TextView tvGender, final EditText etCardNum) {
        // Mirrors showCardDialog for gender, then repeats the ID-number sex check on the new
        // choice; a mismatch only shows a toast and neither clears the selection nor calls
        // checkIdentityAndName.
        final TipLabelBottomSelectDialog mDialog = new TipLabelBottomSelectDialog(mContext, mCoResidentInfo.getGenderPosition());
        mDialog.setAdapter(new TagItemAdapter<GenderType, BottomDialgBean>(genderTypes) {
            @Override
            public BottomDialgBean getData(int index, GenderType oriData) {
                return new BottomDialgBean(oriData.getName());
            }
        }).setItemClick(new TipLabelBottomSelectDialog.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mCoResidentInfo.setGenderPosition(position);
                mCoResidentInfo.setGender(genderTypes.get(position).getType());
                tvGender.setText(genderTypes.get(position).getName());
                mDialog.dismiss();

                if (!TextUtils.isEmpty(etCardNum.getText().toString()) && new IdCardUtil(etCardNum.getText().toString()).is18()) {
                    if (new IdCardUtil(etCardNum.getText().toString()).isCorrect()==0) {
                        if (!TextUtils.isEmpty(tvGender.getText().toString()) && !tvGender.getText().toString().equals(new IdCardUtil(etCardNum.getText().toString()).getSex())) {
                            ToastManager.info("输入的同住人身份证号码与性别不符");
                            return;
                        }
                    }
                }

            }
        });

        mDialog.show();
    }
}
