/*
 * A bottom-aligned dialog that shows a TagItemAdapter in a GridView. setAdapter and setItemClick
 * must be called before show, because initData uses them when the dialog is first created. Item
 * taps move the adapter's selection and call the listener, and the cancel button closes with
 * isConfirm false.
 */
package com.teltanor.ui.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.teltanor.ui.R;
import com.teltanor.ui.adapter.TagItemAdapter;
import com.teltanor.ui.common.PerfectClickListener;
import com.teltanor.ui.dialog.base.BaseDailog;

/**
 * 底部标签选择框：标签三列排开，打开时高亮传入的位置，点击标签回调 ItemClickListener（由调用方关闭）。
 */
public class TipLabelBottomSelectDialog extends BaseDailog {

    private int mSelectedPosition;
    private TagItemAdapter mAdapter;
    private ItemClickListener mItemClickListener;

    /**
     * @param selectedPosition 预先选中的位置，-1 表示没有
     */
    public TipLabelBottomSelectDialog(Context context, int selectedPosition) {
        super(context);
        this.mSelectedPosition = selectedPosition;
    }

    public TipLabelBottomSelectDialog setAdapter(TagItemAdapter adapter) {
        this.mAdapter = adapter;
        return this;
    }

    public TipLabelBottomSelectDialog setItemClick(ItemClickListener listener) {
        this.mItemClickListener = listener;
        return this;
    }

    @Override
    public int setLayoutId() {
        return R.layout.tt_dialog_label_select;
    }

    @Override
    protected void initData() {
        // BaseDailog assigns mWindow before initData, so the gravity can be changed here.
        mWindow.setGravity(Gravity.BOTTOM);
        GridView gridView = (GridView) findViewById(R.id.tt_label_grid);
        // Applied before setAdapter so the first drawn grid already uses it; a null adapter here
        // throws.
        mAdapter.setSelectedPosition(mSelectedPosition);
        gridView.setAdapter(mAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The selection changes without closing; the listener decides whether to dismiss.
                mAdapter.setSelectedPosition(position);
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(position);
                }
            }
        });
        findViewById(R.id.tt_label_cancel).setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Notifies any OnCloseListener with isConfirm false.
                dismiss(false);
            }
        });
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
