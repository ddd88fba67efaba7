/*
 * Abstract BaseAdapter that draws each item as a single-line, rounded tag built in code, with no
 * layout file. Subclasses implement getData, which turns the raw item at a position into a
 * BottomDialgBean whose name is shown. The adapter tracks one selected position and draws it in
 * blue with a light fill, and draws the others in dark grey on white.
 */
package com.teltanor.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.teltanor.ui.bean.BottomDialgBean;

import java.util.List;

/**
 * 标签适配器：原始数据 T 由 getData 转成要显示的 D，每项显示成一个圆角标签，选中项高亮。
 */
public abstract class TagItemAdapter<T, D extends BottomDialgBean> extends BaseAdapter {

    private static final int COLOR_NORMAL = Color.parseColor("#333333");
    private static final int COLOR_SELECTED = Color.parseColor("#2F6FD0");

    private List<T> mList;
    /**
     * -1 matches no position, so nothing is highlighted until setSelectedPosition is called.
     */
    private int mSelectedPosition = -1;

    public TagItemAdapter(List<T> list) {
        this.mList = list;
    }

    /**
     * 把第 position 项原始数据转成显示数据
     */
    public abstract D getData(int position, T data);

    /**
     * 选中的位置，-1 表示没有
     */
    public void setSelectedPosition(int position) {
        this.mSelectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public D getItem(int position) {
        // Converts the item anew on every call, so getData runs each time a row is bound.
        return getData(position, mList.get(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tag = (TextView) convertView;
        // Only new rows get the fixed styling and height, while recycled views keep theirs. The
        // colours and the text below are set on every call.
        if (tag == null) {
            tag = new TextView(parent.getContext());
            tag.setGravity(Gravity.CENTER);
            tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tag.setSingleLine(true);
            float density = parent.getResources().getDisplayMetrics().density;
            // Example: at density 3, 36 dp gives (int)(108 + 0.5) = 108 px.
            tag.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (36 * density + 0.5f)));
        }
        boolean selected = position == mSelectedPosition;
        int color = selected ? COLOR_SELECTED : COLOR_NORMAL;
        float density = parent.getResources().getDisplayMetrics().density;
        GradientDrawable bg = new GradientDrawable();
        // Half the 36 dp row height, so both ends of the tag are fully round.
        bg.setCornerRadius(18 * density);
        bg.setStroke((int) (1 * density + 0.5f), selected ? COLOR_SELECTED : Color.parseColor("#E3E3E3"));
        bg.setColor(selected ? Color.parseColor("#E3EEFF") : Color.WHITE);
        tag.setBackground(bg);
        tag.setTextColor(color);
        tag.setText(getItem(position).getName());
        return tag;
    }
}
