/*
 * Lists recommended friends with masked names and phone numbers and colours each status text by
 * comparing it with two string resources.
 */
package com.valmelin.land.tenant.mvp.adapter.mine;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.bean.RecommendListBean;
import com.valmelin.land.tenant.utils.UIUtils;
import com.sytarix.baselib.utils.blankj.Utils;

import java.util.List;

public class RecommendFriendAdapter extends BaseQuickAdapter<RecommendListBean.ListBean, BaseViewHolder> {

    public RecommendFriendAdapter(int layoutResId, List<RecommendListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendListBean.ListBean item) {

        // The name must be non-null, since its length is read directly.
        String name = item.getName();
        // Names of three or more characters have their second character replaced, so "ABC" becomes
        // "A*C" and "ABCD" becomes "A*CD"; two-character names become "A*", and shorter names are
        // left unchanged.
        if (name.length() > 2) {
            String name1 = name.substring(0, 1);
            String name2 = name.substring(2, name.length());
            name = name1 + "*" + name2;
        } else if(name.length() == 2) {
            name = name.substring(0, 1) + "*";
        }

        // The first three and everything from index 7 are kept, so "12345678901" becomes
        // "123****8901"; a non-empty phone shorter than seven characters makes substring throw.
        String phone = item.getPhone();
        if (!TextUtils.isEmpty(phone)) {
            phone = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
        }

        String status = item.getStatus();

        helper.setText(R.id.name, name);
        helper.setText(R.id.phone, phone);
        helper.setText(R.id.status, status);

        // Both success statuses get the yellow colour; any other value, including null, gets the
        // grey c3 colour.
        if (Utils.getApp().getString(R.string.text_recommend_status_success).equals(status)) {
            helper.setTextColor(R.id.status, UIUtils.getColor(R.color.color_yellow_bg));
        } else if(Utils.getApp().getString(R.string.text_recommend_status_be_success).equals(status)) {
            helper.setTextColor(R.id.status, UIUtils.getColor(R.color.color_yellow_bg));
        }else {
            helper.setTextColor(R.id.status, UIUtils.getColor(R.color.color_c3));
        }

    }
}
