/*
 * Looks up each filter panel child view by id under the given root and stores it in the matching
 * FilterView field, failing at once if an id is absent or has the wrong view type; unbind() nulls
 * all of those fields again.
 */
package com.valmelin.land.tenant.mvp.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmelin.land.tenant.R;

public class FilterView_ViewBinding implements Unbinder {
  private FilterView target;

  /**
   * Uses the FilterView itself as the root to search, so every id must be inside its own inflated
   * layout.
   */
  public FilterView_ViewBinding(FilterView target) {
    this(target, target);
  }

  public FilterView_ViewBinding(FilterView target, View source) {
    this.target = target;

    target.lvLeft = Utils.findRequiredViewAsType(source, R.id.lv_left, "field 'lvLeft'", ListView.class);
    target.lvRight = Utils.findRequiredViewAsType(source, R.id.lv_right, "field 'lvRight'", ListView.class);
    target.llContentListView = Utils.findRequiredViewAsType(source, R.id.ll_content_list_view, "field 'llContentListView'", LinearLayout.class);
    target.checkPriceRoot = Utils.findRequiredViewAsType(source, R.id.check_price_root, "field 'checkPriceRoot'", LinearLayout.class);
    target.lvPrice = Utils.findRequiredViewAsType(source, R.id.lv_price, "field 'lvPrice'", ListView.class);
    target.etMinPrice = Utils.findRequiredViewAsType(source, R.id.et_min_price, "field 'etMinPrice'", EditText.class);
    target.etMaxPrice = Utils.findRequiredViewAsType(source, R.id.et_max_price, "field 'etMaxPrice'", EditText.class);
    target.resetBtn = Utils.findRequiredViewAsType(source, R.id.reset_btn, "field 'resetBtn'", TextView.class);
    target.commitBtn = Utils.findRequiredViewAsType(source, R.id.commit_btn, "field 'commitBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    FilterView target = this.target;
    // A second unbind() throws, because the first call clears target to null before it nulls the
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvLeft = null;
    target.lvRight = null;
    target.llContentListView = null;
    target.checkPriceRoot = null;
    target.lvPrice = null;
    target.etMinPrice = null;
    target.etMaxPrice = null;
    target.resetBtn = null;
    target.commitBtn = null;
  }
}
