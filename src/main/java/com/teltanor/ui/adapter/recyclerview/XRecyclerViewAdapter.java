/*
 * Takes the item layout id from the creator once, at construction. Every bind is then forwarded to
 * the creator's bindData along with the holder's adapter position.
 */
package com.teltanor.ui.adapter.recyclerview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 通用 RecyclerView 适配器：布局和绑定都交给 RecyclerViewCreator，不用为每个列表写子类。
 */
public class XRecyclerViewAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    private RecyclerViewCreator<T> mCreator;

    public XRecyclerViewAdapter(RecyclerViewCreator<T> creator) {
        super(creator.bindListViewLayout(), null);
        this.mCreator = creator;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a layout update is
        // pending.
        mCreator.bindData(helper.getAdapterPosition(), helper, item);
    }
}
