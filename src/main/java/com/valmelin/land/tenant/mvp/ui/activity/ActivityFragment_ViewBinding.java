/*
 * Binds ActivityFragment's page LinearLayout, empty-state RelativeLayout, RecyclerView and
 * SmartRefreshLayout into the fragment's fields, and nulls them on unbind. Only the constructor
 * taking a source view exists, so the caller supplies the root to search.
 */
package com.valmelin.land.tenant.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmelin.land.tenant.R;

public class ActivityFragment_ViewBinding implements Unbinder {
  private ActivityFragment target;

  @UiThread
  public ActivityFragment_ViewBinding(ActivityFragment target, View source) {
    this.target = target;

    target.activityPageLayout = Utils.findRequiredViewAsType(source, R.id.activity_page_layout, "field 'activityPageLayout'", LinearLayout.class);
    target.mRlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'mRlEmpty'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityFragment target = this.target;
    // A second call throws IllegalStateException, so each binding supports exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityPageLayout = null;
    target.mRlEmpty = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
