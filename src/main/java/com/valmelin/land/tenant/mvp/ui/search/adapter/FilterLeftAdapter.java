package com.valmelin.land.tenant.mvp.ui.search.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.mvp.ui.search.entity.FilterTwoEntity;

import java.util.List;

/**
 * 二级筛选左侧列表（区域、地铁线路）。选中项白底橙字，其余灰底黑字。
 */
public class FilterLeftAdapter extends BaseAdapter {
    private Context mContext;
    private List<FilterTwoEntity> mList;
    private FilterTwoEntity mSelectedEntity;

    public FilterLeftAdapter(Context context, List<FilterTwoEntity> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * The entry is matched by identity, so it must be one of this adapter's own items to show as
     * selected.
     */
    public void setSelectedEntity(FilterTwoEntity selectedEntity) {
        this.mSelectedEntity = selectedEntity;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public FilterTwoEntity getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_filter_left, parent, false);
        }
        TextView tvName = convertView.findViewById(R.id.tv_filter_left);
        FilterTwoEntity entity = getItem(position);
        tvName.setText(entity.getType());
        if (entity == mSelectedEntity) {
            convertView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            tvName.setTextColor(Color.parseColor("#D98E00"));
        } else {
            convertView.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvName.setTextColor(Color.parseColor("#333333"));
        }
        return convertView;
    }
}
