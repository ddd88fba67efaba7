package com.teltanor.ui.widget.banner.holder;

/**
 * 为 Banner 的每一页创建一个 MZViewHolder
 */
public interface MZHolderCreator<VH extends MZViewHolder> {

    VH createViewHolder();
}
