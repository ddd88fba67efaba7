/*
 * Computes per-item offsets for an evenly spaced grid, converting the dp spacing to pixels once in
 * the constructor.
 */
package com.teltanor.ui.common;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.teltanor.tool.utils.ui.UiUtils;

/**
 * GridLayoutManager 的等间距：列与列、行与行之间都是 spacing（单位 dp），
 * includeEdge 为 true 时四周边缘也留同样的间距。
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = UiUtils.dp2px(spacing);
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The column calculation assumes every item spans exactly one cell; for example, index 7
        // with 3 columns is in column 1.
        int column = position % spanCount;
        if (includeEdge) {
            // Example with edges, spacing 30px and 3 columns: left/right are 30/10, 20/20 and
            // 10/30, so every gap between neighbours and each outer edge is 30px.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // Without edges the same 30px gives left/right of 0/20, 10/10 and 20/0, so inner gaps
            // are 30px and the outer sides get nothing; every row except the first gets the top
            // gap.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
