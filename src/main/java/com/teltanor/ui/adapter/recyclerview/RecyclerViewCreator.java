/*
 * Supplies a RecyclerView item layout id and binds each position's data onto a BaseViewHolder.
 */
package com.teltanor.ui.adapter.recyclerview;

import com.chad.library.adapter.base.BaseViewHolder;

public interface RecyclerViewCreator<T> {


    /**
     * 返回适配器布局文件id
     * @return R.layout.item_xxx
     */
    int bindListViewLayout();

    void bindData(int position, BaseViewHolder holder, T data);
}
