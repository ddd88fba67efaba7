/*
 * Binds ServiceMainActivity's title, content text, content layout, container frame and service
 * button, and forwards taps on the button to a no-argument onViewClicked(). unbind clears the five
 * fields and the button's listener once; a repeat call throws.
 */
package com.valmelin.land.tenant.mvp.ui.mine.mine_service;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.widget.TextWithUnderLine;

public class ServiceMainActivity_ViewBinding implements Unbinder {
  private ServiceMainActivity target;

  /**
   * Kept apart from the activity's serviceBtn field so the listener can still be removed after
   * that field is nulled.
   */
  private View viewServiceBtn;

  /**
   * Uses the decor view as the search root, so the layout must already be set.
   */
  @UiThread
  public ServiceMainActivity_ViewBinding(ServiceMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceMainActivity_ViewBinding(final ServiceMainActivity target, View source) {
    this.target = target;

    View view;
    target.roommateDetailTitle = Utils.findRequiredViewAsType(source, R.id.roommate_detail_title, "field 'roommateDetailTitle'", TextWithUnderLine.class);
    target.roommateDetailContent = Utils.findRequiredViewAsType(source, R.id.roommate_detail_content, "field 'roommateDetailContent'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    // The container is only bound as a FrameLayout; nothing here adds content to it.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.service_btn, "field 'serviceBtn' and method 'onViewClicked'");
    target.serviceBtn = Utils.castView(view, R.id.service_btn, "field 'serviceBtn'", TextView.class);
    viewServiceBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other screens' handlers, this one takes no view, so the tapped view is
        // discarded. A second clickable view wired here would leave the handler no way to tell the
        // two apart.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roommateDetailTitle = null;
    target.roommateDetailContent = null;
    target.contentLayout = null;
    target.container = null;
    target.serviceBtn = null;

    viewServiceBtn.setOnClickListener(null);
    viewServiceBtn = null;
  }
}
