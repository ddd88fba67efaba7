/*
 * Binds HomeFragment2's RecyclerView, SmartRefreshLayout, city-select RelativeLayout, city-name
 * TextView, top-menu LinearLayout and bar view into the fragment's fields, and nulls all six on
 * unbind. Only the constructor taking an explicit source view exists, so the caller supplies the
 * root to search.
 */
package com.valmelin.land.tenant.mvp.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmelin.land.tenant.R;

public class HomeFragment2_ViewBinding implements Unbinder {
  private HomeFragment2 target;

  @UiThread
  public HomeFragment2_ViewBinding(HomeFragment2 target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // The field names do not follow the ids here: rl_citySelect goes to rlCityselect1,
    // tv_city_name to tvCityName1, and tv_top to mTopMenu.
    target.rlCityselect1 = Utils.findRequiredViewAsType(source, R.id.rl_citySelect, "field 'rlCityselect1'", RelativeLayout.class);
    target.tvCityName1 = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tvCityName1'", TextView.class);
    target.mTopMenu = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'mTopMenu'", LinearLayout.class);
    // This uses findRequiredView without a cast, so barView is typed as a plain View and any view
    // class with that id is accepted.
    target.barView = Utils.findRequiredView(source, R.id.bar_view, "field 'barView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.rlCityselect1 = null;
    target.tvCityName1 = null;
    target.mTopMenu = null;
    target.barView = null;
  }
}
