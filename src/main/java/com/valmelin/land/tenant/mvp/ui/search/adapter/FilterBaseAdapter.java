/*
 * Shared base for the filter lists. It holds the items and the selected item, and it inflates a
 * row or reuses one from the given layout. It then passes the row, its text view and a selected
 * flag to the subclass's bind. Subclasses decide only how a row looks.
 */
package com.valmelin.land.tenant.mvp.ui.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 筛选列表的共用部分：每行一个文字，选中项由子类决定怎么显示。
 */
public abstract class FilterBaseAdapter<T> extends BaseAdapter {
    private Context mContext;
    private List<T> mList;
    private int mLayoutId;
    private int mTextId;
    /**
     * Compared by reference in getView and changed only through setSelectedEntity.
     */
    private T mSelectedEntity;

    FilterBaseAdapter(Context context, List<T> list, int layoutId, int textId) {
        this.mContext = context;
        this.mList = list;
        this.mLayoutId = layoutId;
        this.mTextId = textId;
    }

    /**
     * The entry is matched by identity. null, or an entry of another list, leaves every row
     * unselected.
     */
    public void setSelectedEntity(T selectedEntity) {
        this.mSelectedEntity = selectedEntity;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // mList must be non-null; an empty list shows no rows.
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused row keeps the look the last bind gave it, so bind must set every property that
        // differs between the selected and unselected states.
        if (convertView == null) {
            // Inflated with attachToRoot false; the parent adds the returned row itself.
            convertView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        }
        T entity = getItem(position);
        bind(convertView, (TextView) convertView.findViewById(mTextId), entity, entity == mSelectedEntity);
        return convertView;
    }

    abstract void bind(View row, TextView tvName, T entity, boolean selected);
}
