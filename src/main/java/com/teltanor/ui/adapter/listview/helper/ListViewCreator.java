/*
 * Supplies a list view's item layout id and fills a holder for each position.
 */
package com.teltanor.ui.adapter.listview.helper;

public interface ListViewCreator<T> {

    /**
     * 返回适配器布局文件id
     * @return R.layout.item_xxx
     */
    int bindListViewLayout();

    void bindData(int position,HelperViewHolder holder,T data);
}
