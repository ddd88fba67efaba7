/*
 * Connects a FindHouseFragment to views found under a root view it is given. The constructor looks
 * up each required view by id and stores it in the fragment's fields. It also gives the area,
 * subway and price rows a debouncing click listener that forwards the clicked view to the
 * fragment's onViewClicked. unbind reverses this once: it clears the fragment's fields, then
 * removes the three listeners through references kept here. Each lookup throws if an id is absent
 * or its view has another type, so the layout and the field types must stay in step.
 */
package com.valmelin.land.tenant.mvp.ui.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmelin.land.tenant.R;

public class FindHouseFragment_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; unbind treats null as "already cleared".
   */
  private FindHouseFragment target;

  /**
   * These three rows are kept apart from the fragment's fields because unbind nulls those fields
   * before it detaches the listeners.
   */
  private View viewLlArea;
  private View viewLlSubway;
  private View viewLlPrice;

  /**
   * The caller supplies source, the root to search; every id below must resolve under it.
   */
  @UiThread
  public FindHouseFragment_ViewBinding(final FindHouseFragment target, View source) {
    this.target = target;

    // Reused for each clickable row, which is found as a plain View, cast to LinearLayout for the
    // field, and kept as the listener owner.
    View view;
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.textNotResult = Utils.findRequiredViewAsType(source, R.id.text_not_result, "field 'textNotResult'", TextView.class);
    target.filterView = Utils.findRequiredViewAsType(source, R.id.filterView, "field 'filterView'", FilterView.class);
    target.tvAreaTitle = Utils.findRequiredViewAsType(source, R.id.tv_area_title, "field 'tvAreaTitle'", TextView.class);
    target.ivAreaArrow = Utils.findRequiredViewAsType(source, R.id.iv_area_arrow, "field 'ivAreaArrow'", ImageView.class);
    target.tvSubwayTitle = Utils.findRequiredViewAsType(source, R.id.tv_subway_title, "field 'tvSubwayTitle'", TextView.class);
    target.ivSubwayArrow = Utils.findRequiredViewAsType(source, R.id.iv_subway_arrow, "field 'ivSubwayArrow'", ImageView.class);
    target.tvPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_price_title, "field 'tvPriceTitle'", TextView.class);
    target.ivPriceArrow = Utils.findRequiredViewAsType(source, R.id.iv_price_arrow, "field 'ivPriceArrow'", ImageView.class);
    // bottomView is a plain View, so any view class with this id is accepted.
    target.bottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
    // The description string only feeds the error message when the id is missing or the cast
    // fails.
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onViewClicked'");
    target.llArea = Utils.castView(view, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    viewLlArea = view;
    // A debouncing listener ignores clicks that arrive before its re-enable runs on the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_subway, "field 'llSubway' and method 'onViewClicked'");
    target.llSubway = Utils.castView(view, R.id.ll_subway, "field 'llSubway'", LinearLayout.class);
    viewLlSubway = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onViewClicked'");
    target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    viewLlPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindHouseFragment target = this.target;
    // this.target is nulled right after this check, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.textNotResult = null;
    target.filterView = null;
    target.tvAreaTitle = null;
    target.ivAreaArrow = null;
    target.tvSubwayTitle = null;
    target.ivSubwayArrow = null;
    target.tvPriceTitle = null;
    target.ivPriceArrow = null;
    target.bottomView = null;
    target.llArea = null;
    target.llSubway = null;
    target.llPrice = null;

    // The fragment fields were nulled above, so the saved references are the only way left to
    // detach the anonymous listeners, which hold the fragment.
    viewLlArea.setOnClickListener(null);
    viewLlArea = null;
    viewLlSubway.setOnClickListener(null);
    viewLlSubway = null;
    viewLlPrice.setOnClickListener(null);
    viewLlPrice = null;
  }
}
