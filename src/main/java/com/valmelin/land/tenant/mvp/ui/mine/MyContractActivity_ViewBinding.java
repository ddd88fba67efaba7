/*
 * Binds MyContractActivity's four annotated view fields: the constructor looks up each required
 * view by id under a root view and assigns it, and unbind sets them back to null. The one-argument
 * constructor uses the window's decor view as that root. Utils.findRequiredViewAsType throws when
 * a view is missing or of the wrong type.
 */
package com.valmelin.land.tenant.mvp.ui.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmelin.land.tenant.R;
import com.teltanor.ui.widget.list.ListLayout;

public class MyContractActivity_ViewBinding implements Unbinder {
  private MyContractActivity target;

  public MyContractActivity_ViewBinding(MyContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyContractActivity_ViewBinding(MyContractActivity target, View source) {
    this.target = target;

    target.mListLayout = Utils.findRequiredViewAsType(source, R.id.listLayout, "field 'mListLayout'", ListLayout.class);
    target.contractHeadTime = Utils.findRequiredViewAsType(source, R.id.contract_head_time, "field 'contractHeadTime'", TextView.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    target.llCountdownLayout = Utils.findRequiredViewAsType(source, R.id.ll_countdown_layout, "field 'llCountdownLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyContractActivity target = this.target;
    // Clearing target first means a second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListLayout = null;
    target.contractHeadTime = null;
    target.tvCountDown = null;
    target.llCountdownLayout = null;
  }
}
