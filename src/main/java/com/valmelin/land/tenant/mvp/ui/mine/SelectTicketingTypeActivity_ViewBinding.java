/*
 * Binds SelectTicketingTypeActivity's content layout and makes the two ticketing-type views
 * deliver taps to onViewClicked(View); unbind clears the layout field and the listeners, and may
 * run only once.
 */
package com.valmelin.land.tenant.mvp.ui.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmelin.land.tenant.R;

public class SelectTicketingTypeActivity_ViewBinding implements Unbinder {
  private SelectTicketingTypeActivity target;

  /**
   * The two type views have no field in the activity, so these are the only references unbind can
   * use to detach their listeners.
   */
  private View viewTicketingType1;
  private View viewTicketingType2;

  @UiThread
  public SelectTicketingTypeActivity_ViewBinding(SelectTicketingTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTicketingTypeActivity_ViewBinding(final SelectTicketingTypeActivity target, View source) {
    this.target = target;

    View view;
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    // Lookup descriptions name only the method, since no field is assigned; the handler receives
    // the tapped view and must distinguish the two types from it.
    view = Utils.findRequiredView(source, R.id.ticketing_type_1, "method 'onViewClicked'");
    viewTicketingType1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ticketing_type_2, "method 'onViewClicked'");
    viewTicketingType2 = view;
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
    SelectTicketingTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;

    // Detaching the listeners removes the views' references to the captured activity, so a view
    // that outlives the screen does not keep it reachable.
    viewTicketingType1.setOnClickListener(null);
    viewTicketingType1 = null;
    viewTicketingType2.setOnClickListener(null);
    viewTicketingType2 = null;
  }
}
