/*
 * Connects RecommendListActivity's service button to its onViewClicked method. The one-argument
 * constructor uses the window's decor view as the root to search. The two-argument one looks up
 * the required view and attaches a DebouncingOnClickListener that forwards clicks. unbind releases
 * the target and the listener and may run only once.
 */
package com.valmelin.land.tenant.mvp.ui.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmelin.land.tenant.R;

public class RecommendListActivity_ViewBinding implements Unbinder {
  private RecommendListActivity target;

  private View serviceBtn;

  @UiThread
  public RecommendListActivity_ViewBinding(RecommendListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendListActivity_ViewBinding(final RecommendListActivity target, View source) {
    this.target = target;

    View view;
    // The view must exist in the layout; the string names the method it feeds, for use in the
    // lookup failure message.
    view = Utils.findRequiredView(source, R.id.service_btn, "method 'onViewClicked'");
    serviceBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    serviceBtn.setOnClickListener(null);
    serviceBtn = null;
  }
}
