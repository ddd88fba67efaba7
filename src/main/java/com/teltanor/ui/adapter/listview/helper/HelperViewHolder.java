package com.teltanor.ui.adapter.listview.helper;

/**
 * ListView 条目的控件持有者（ListViewCreator.bindData 的参数类型）。
 */
public class HelperViewHolder {
}
