/*
 * Binds HouseDetailsActivity's views and click handling. Twelve fields are written into the
 * activity: six non-clickable TextViews (tvPrice, tvMj, tvLc, tvCx, tvJg, tvHx), the configuration
 * RecyclerView and five clickable views. The five clickable views all forward taps to the
 * activity's single onViewClicked method. Each is also kept in a binder field, so unbind can
 * remove its listener after clearing the activity's fields. A second unbind throws.
 */
package com.valmelin.land.tenant.mvp.ui.home;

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

import com.valmelin.land.tenant.R;

public class HouseDetailsActivity_ViewBinding implements Unbinder {
  private HouseDetailsActivity target;

  /**
   * There is one holder per clickable view. The holders are named after the ids, which is why the
   * holder for tvPhone is viewTvRight.
   */
  private View viewIvReturn;
  private View viewLlYD;
  private View viewIvPic;
  private View viewTvRight;
  private View viewLlYYve;

  @UiThread
  public HouseDetailsActivity_ViewBinding(HouseDetailsActivity target) {
    // This searches the window's decor view, so the content layout must be set before the binder
    // is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseDetailsActivity_ViewBinding(final HouseDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view goes through findRequiredView and then castView. The first fails if the
    // id is missing, the second if the view is not the declared class, and the error text names
    // both the field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    viewIvReturn = view;
    // The debounced listener ignores a repeat tap that arrives before clicks are re-enabled on the
    // main thread. For example, a double tap on the return icon calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_y_d, "field 'llYD' and method 'onViewClicked'");
    target.llYD = Utils.castView(view, R.id.ll_y_d, "field 'llYD'", LinearLayout.class);
    viewLlYD = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onViewClicked'");
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    viewIvPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMj = Utils.findRequiredViewAsType(source, R.id.tv_mj, "field 'tvMj'", TextView.class);
    target.tvLc = Utils.findRequiredViewAsType(source, R.id.tv_lc, "field 'tvLc'", TextView.class);
    target.tvCx = Utils.findRequiredViewAsType(source, R.id.tv_cx, "field 'tvCx'", TextView.class);
    target.tvJg = Utils.findRequiredViewAsType(source, R.id.tv_jg, "field 'tvJg'", TextView.class);
    target.tvHx = Utils.findRequiredViewAsType(source, R.id.tv_hx, "field 'tvHx'", TextView.class);
    target.recyclerViewConfigure = Utils.findRequiredViewAsType(source, R.id.recyclerView_configure, "field 'recyclerViewConfigure'", RecyclerView.class);
    // The id is tv_right but the activity field is tvPhone. Renaming either side means changing
    // this line and the matching unbind lines together.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_right, "field 'tvPhone'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_y_yve, "field 'llYYve' and method 'onViewClicked'");
    target.llYYve = Utils.castView(view, R.id.ll_y_yve, "field 'llYYve'", LinearLayout.class);
    viewLlYYve = view;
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
    HouseDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvPrice = null;
    target.llYD = null;
    target.ivPic = null;
    target.tvMj = null;
    target.tvLc = null;
    target.tvCx = null;
    target.tvJg = null;
    target.tvHx = null;
    target.recyclerViewConfigure = null;
    target.tvPhone = null;
    target.llYYve = null;

    // Every holder is non-null here, because the constructor either set all five or threw.
    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
    viewLlYD.setOnClickListener(null);
    viewLlYD = null;
    viewIvPic.setOnClickListener(null);
    viewIvPic = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewLlYYve.setOnClickListener(null);
    viewLlYYve = null;
  }
}
