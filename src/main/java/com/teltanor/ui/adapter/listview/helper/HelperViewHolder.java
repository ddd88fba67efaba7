package com.teltanor.ui.adapter.listview.helper;

import android.util.SparseArray;
import android.view.View;

/**
 * ListView 条目的控件持有者，按 id 缓存查找过的控件。
 */
public class HelperViewHolder {

    private final View mConvertView;
    private final SparseArray<View> mViews = new SparseArray<>();

    public HelperViewHolder(View convertView) {
        this.mConvertView = convertView;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }
}
