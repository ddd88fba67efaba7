/*
 * Shows each contract as a card whose header colour, status text and action buttons depend on the
 * contract state and, for states 1 and 3, on the renewal-application status. Every bind first
 * resets the renewal button to hidden and the status and main button to visible, and each branch
 * then re-enables what it needs, so recycled rows never keep another contract's look. After
 * styling, the shared text fields are filled and both buttons are registered as child clicks, so
 * taps reach the adapter's item-child click listener.
 */
package com.valmelin.land.tenant.mvp.adapter.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.constant.StringConstants;
import com.valmelin.land.tenant.utils.UIUtils;
import com.sytarix.baselib.entity.hf.MyContractBean;
import com.sytarix.baselib.utils.blankj.Utils;

/**
 * 我的合同
 */
public class MyContractAdapter extends BaseQuickAdapter<MyContractBean.ListBean, BaseViewHolder> {

    private OnViewContractClickListener mOnViewContractClickListener;

    public interface OnViewContractClickListener {
        void onViewContractClick(String contractId,int position);
    }

    public void setOnViewContractClickListener(OnViewContractClickListener onViewContractClickListener) {
        mOnViewContractClickListener = onViewContractClickListener;
    }


    /**
     * The layout is fixed to item_contract and the adapter starts without a data list, so items
     * are supplied after construction.
     */
    public MyContractAdapter() {
        super(R.layout.item_contract, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyContractBean.ListBean item) {

        TextView tvContractBtn =  helper.getView(R.id.item_contract_btn);
        // Reset for recycling; only state 1 with application status 1 or 3, and state 3 when
        // renewal is allowed, show this button again.
        helper.setGone(R.id.btn_renewal, false);
        int state = item.getState();

        // Reset for recycling because the fallback branch for unknown states hides both views.
        helper.getView(R.id.item_contract_head_status).setVisibility(View.VISIBLE);
        helper.getView(R.id.item_contract_btn).setVisibility(View.VISIBLE);
        //待签约
        if (state == 1) {
            // Read only inside state 1, where it splits the card into under review (1), rejected
            // (3) and ready to sign online (any other value).
            int renewApplyStatus = item.getRenewApplyStatus();
            // Red header and red text are applied up front for all three sub-cases of state 1.
            helper.setBackgroundRes(R.id.item_contract_head_layout, R.mipmap.contract_head_bg_red);
            helper.setTextColor(R.id.item_contract_head_status, UIUtils.getColor(R.color.color_red));
            helper.setTextColor(R.id.item_contract_head_money, UIUtils.getColor(R.color.color_red));
            helper.setTextColor(R.id.item_contract_head_time, UIUtils.getColor(R.color.color_red));
            // Under review: the main button becomes a grey view-contract button and the renewal
            // button shows a yellow in-review label.
            if (renewApplyStatus == 1) {
                helper.setText(R.id.item_contract_head_status, "待审核");
                helper.setBackgroundRes(R.id.item_contract_btn, R.drawable.gray_stroke_bg_corner_5);
                helper.setText(R.id.item_contract_btn, Utils.getApp().getString(R.string.text_check_contract));
                helper.setTextColor(R.id.item_contract_btn, UIUtils.getColor(R.color.color_gray));

                helper.setGone(R.id.btn_renewal, true);

                //oldContractId如果有旧合同id，就代表是续签申请，如果没有，代表是新签申请
                if (!TextUtils.isEmpty(item.getOldContractId())) {
                    helper.setText(R.id.btn_renewal, "续签审核中...");
                } else {
                    helper.setText(R.id.btn_renewal, "新签审核中...");
                }
                helper.setTextColor(R.id.btn_renewal, UIUtils.getColor(R.color.color_yellow));
                helper.setBackgroundRes(R.id.btn_renewal, R.drawable.yellow_stroke_bg_corner_5);

            } else if (renewApplyStatus == 3) {

                // Rejected: the header still reads pending review, but the renewal button turns
                // orange and offers to apply again.
                helper.setText(R.id.item_contract_head_status, "待审核");
                helper.setBackgroundRes(R.id.item_contract_btn, R.drawable.gray_stroke_bg_corner_5);
                helper.setText(R.id.item_contract_btn, Utils.getApp().getString(R.string.text_check_contract));
                helper.setTextColor(R.id.item_contract_btn, UIUtils.getColor(R.color.color_gray));

                helper.setGone(R.id.btn_renewal, true);
                helper.setText(R.id.btn_renewal, "审核未通过 再次申请");
                helper.setTextColor(R.id.btn_renewal, UIUtils.getColor(R.color.color_orange));
                helper.setBackgroundRes(R.id.btn_renewal, R.drawable.orange_stroke_bg_corner_5);

            } else {

                // Any other application status, such as 0, 2 or 4, leaves the renewal button
                // hidden and turns the main button into a red online-sign action.
                helper.setGone(R.id.btn_renewal, false);
                helper.setText(R.id.item_contract_head_status, Utils.getApp().getString(R.string.text_contract_status_sign));
                helper.setBackgroundRes(R.id.item_contract_head_layout, R.mipmap.contract_head_bg_red);
                helper.setBackgroundRes(R.id.item_contract_btn, R.drawable.red_stroke_bg_corner_5);
                helper.setTextColor(R.id.item_contract_btn, UIUtils.getColor(R.color.color_red));
                helper.setText(R.id.item_contract_btn, Utils.getApp().getString(R.string.text_online_sign));
                helper.setTextColor(R.id.item_contract_head_status, UIUtils.getColor(R.color.color_red));
                helper.setTextColor(R.id.item_contract_head_money, UIUtils.getColor(R.color.color_red));
                helper.setTextColor(R.id.item_contract_head_time, UIUtils.getColor(R.color.color_red));
            }

        }
        //待支付
        else if (state == 2) {
            // Awaiting payment uses blue throughout, and the renewal button stays hidden from the
            // reset at the top.
            helper.setText(R.id.item_contract_head_status, Utils.getApp().getString(R.string.text_contract_status_pay));
            helper.setText(R.id.item_contract_btn, Utils.getApp().getString(R.string.text_pay_now));
            helper.setBackgroundRes(R.id.item_contract_head_layout, R.mipmap.contract_head_bg_blue);
            helper.setBackgroundRes(R.id.item_contract_btn, R.drawable.blue_stroke_bg_corner_5);

            helper.setTextColor(R.id.item_contract_btn, UIUtils.getColor(R.color.color_blue));
            helper.setTextColor(R.id.item_contract_head_status, UIUtils.getColor(R.color.color_blue));
            helper.setTextColor(R.id.item_contract_head_money, UIUtils.getColor(R.color.color_blue));
            helper.setTextColor(R.id.item_contract_head_time, UIUtils.getColor(R.color.color_blue));
        }
        else if (state == 4) {
            // State 4 uses orange and, like state 2, keeps the renewal button hidden; the button
            // label depends on whether the contract is electronic.
            helper.setText(R.id.item_contract_head_status, Utils.getApp().getString(R.string.text_contract_status_check_in));
            helper.setBackgroundRes(R.id.item_contract_head_layout, R.mipmap.contract_head_bg_orange);
            helper.setBackgroundRes(R.id.item_contract_btn, R.drawable.orange_stroke_bg_corner_5);
            helper.setTextColor(R.id.item_contract_btn, UIUtils.getColor(R.color.color_orange));
            //判断是否为电子合同
            if (StringConstants.IS_ELE_CONTRACT.equals(item.getIsEle())) {
                helper.setText(R.id.item_contract_btn, Utils.getApp().getString(R.string.text_check_ele_contract));
            } else {
                helper.setText(R.id.item_contract_btn, Utils.getApp().getString(R.string.text_check_contract));
            }
            helper.setTextColor(R.id.item_contract_head_status, UIUtils.getColor(R.color.color_orange));
            helper.setTextColor(R.id.item_contract_head_money, UIUtils.getColor(R.color.color_orange));
            helper.setTextColor(R.id.item_contract_head_time, UIUtils.getColor(R.color.color_orange));
        }
        //租赁中
        else if (state == 3) {
            // Renting: green header, with a view-contract label chosen the same way as in state 4.
            helper.setText(R.id.item_contract_head_status, Utils.getApp().getString(R.string.text_contract_status_renting));
            helper.setBackgroundRes(R.id.item_contract_head_layout, R.mipmap.contract_head_bg_green);
            //判断是否为电子合同
            if (StringConstants.IS_ELE_CONTRACT.equals(item.getIsEle())) {
                helper.setText(R.id.item_contract_btn, Utils.getApp().getString(R.string.text_check_ele_contract));
            } else {
                helper.setText(R.id.item_contract_btn, Utils.getApp().getString(R.string.text_check_contract));
            }
            helper.setTextColor(R.id.item_contract_head_status, UIUtils.getColor(R.color.color_green));
            helper.setTextColor(R.id.item_contract_head_money, UIUtils.getColor(R.color.color_green));
            helper.setTextColor(R.id.item_contract_head_time, UIUtils.getColor(R.color.color_green));

            //租赁中 显示续租按钮
            boolean btnVisible;
            // Renewal is allowed only when this flag is exactly "1"; a null flag counts as not
            // allowed because the constant is the receiver of equals.
            String renewFlag = item.getRenewFlag();

            // Example: renewFlag "1" with status 2 shows the button labelled for immediate
            // renewal, while status 4 hides it even though the flag is "1".
            int renewApplyStatus = item.getRenewApplyStatus();
            //判断是否可续租
            if ("1".equals(renewFlag) && renewApplyStatus != 4) {
                //可续租
                btnVisible = true;
            } else {
                //不可续租，一直都不显示续租按钮
                btnVisible = false;

            }
            // setGone with true makes the view visible and false hides it, so the flag maps
            // directly to visibility.
            helper.setGone(R.id.btn_renewal, btnVisible);
            // When both buttons show, view-contract is greyed so the renewal button carries the
            // emphasis.
            if (btnVisible) {
                //设置查看合同样式
                helper.setBackgroundRes(R.id.item_contract_btn, R.drawable.gray_stroke_bg_corner_5);
                helper.setTextColor(R.id.item_contract_btn, UIUtils.getColor(R.color.color_gray));

                //重新设置续租按钮状态
                if (renewApplyStatus == 0) {
                    //0：续租未申请
                    helper.setText(R.id.btn_renewal, "申请续租");
                    // Not yet applied: green text invites the tenant to apply for renewal.
                    helper.setTextColor(R.id.btn_renewal, UIUtils.getColor(R.color.color_green));
                    helper.setBackgroundRes(R.id.btn_renewal, R.drawable.gray_stroke_bg_corner_5);
                } else if (renewApplyStatus == 1) {
                    //申请中（返回文案：待审核)，
                    helper.setText(R.id.btn_renewal, "续租审核中...");
                    // Application pending review shows a yellow in-progress label.
                    helper.setTextColor(R.id.btn_renewal, UIUtils.getColor(R.color.color_yellow));
                    helper.setBackgroundRes(R.id.btn_renewal, R.drawable.yellow_stroke_bg_corner_5);
                } else if (renewApplyStatus == 2) {
                    //已申请（审核通过，待租约生成）
                    helper.setText(R.id.btn_renewal, "立即续租");
                    // Approved and awaiting the new lease: green text offers immediate renewal.
                    helper.setTextColor(R.id.btn_renewal, UIUtils.getColor(R.color.color_green));
                    helper.setBackgroundRes(R.id.btn_renewal, R.drawable.gray_stroke_bg_corner_5);
                } else if (renewApplyStatus == 3) {
                    //审核不通过的
                    helper.setText(R.id.btn_renewal, "审核未通过 再次申请");
                    // Rejected application: orange text offers to apply again.
                    helper.setTextColor(R.id.btn_renewal, UIUtils.getColor(R.color.color_orange));
                    helper.setBackgroundRes(R.id.btn_renewal, R.drawable.orange_stroke_bg_corner_5);
                }


            } else {
                //隐藏续租按钮，查看合同高亮
                helper.setBackgroundRes(R.id.item_contract_btn, R.drawable.green_stroke_bg_corner_5);
                // With no renewal button, view-contract becomes the green primary action.
                helper.setTextColor(R.id.item_contract_btn, UIUtils.getColor(R.color.color_green));
            }

        } else {
            // Any state other than 1 to 4 hides the status label and the main button; the red
            // styling that follows is applied to those hidden views as well.
            helper.getView(R.id.item_contract_head_status).setVisibility(View.GONE);
            helper.getView(R.id.item_contract_btn).setVisibility(View.GONE);
            helper.setBackgroundRes(R.id.item_contract_head_layout, R.mipmap.contract_head_bg_red);
            helper.setBackgroundRes(R.id.item_contract_btn, R.drawable.red_stroke_bg_corner_5);
            helper.setTextColor(R.id.item_contract_btn, UIUtils.getColor(R.color.color_red));
            helper.setTextColor(R.id.item_contract_head_status, UIUtils.getColor(R.color.color_red));
            helper.setTextColor(R.id.item_contract_head_money, UIUtils.getColor(R.color.color_red));
            helper.setTextColor(R.id.item_contract_head_time, UIUtils.getColor(R.color.color_red));
        }

        // These fields are set for every state, after the state-specific styling.
        helper.setText(R.id.item_contract_head_time, item.getDuration())
                .setText(R.id.item_contract_content_title, item.getItemDesc())
                .setText(R.id.item_contract_content_1, item.getHouseDesc())
                .setText(R.id.item_contract_content_2, item.getLc())
                .setText(R.id.item_contract_content_3, item.getAddress());

        // Both buttons are registered on every bind, including when they are hidden, so the
        // listener must check which view id was clicked.
        helper.addOnClickListener(R.id.item_contract_btn)
                .addOnClickListener(R.id.btn_renewal);
    }
}
