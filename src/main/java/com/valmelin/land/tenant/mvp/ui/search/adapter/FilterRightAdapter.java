package com.valmelin.land.tenant.mvp.ui.search.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.mvp.ui.search.entity.FilterEntity;

import java.util.List;

/**
 * 二级筛选右侧列表（商圈、地铁站）。选中项橙字。
 */
public class FilterRightAdapter extends BaseAdapter {
    private Context mContext;
    private List<FilterEntity> mList;
    private FilterEntity mSelectedEntity;

    public FilterRightAdapter(Context context, List<FilterEntity> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * The entry is matched by identity. null, or an entry of another list, leaves every row
     * unselected.
     */
    public void setSelectedEntity(FilterEntity selectedEntity) {
        this.mSelectedEntity = selectedEntity;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public FilterEntity getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_filter_right, parent, false);
        }
        TextView tvName = convertView.findViewById(R.id.tv_filter_right);
        FilterEntity entity = getItem(position);
        tvName.setText(entity.getKey());
        tvName.setTextColor(Color.parseColor(entity == mSelectedEntity ? "#D98E00" : "#333333"));
        return convertView;
    }
}
