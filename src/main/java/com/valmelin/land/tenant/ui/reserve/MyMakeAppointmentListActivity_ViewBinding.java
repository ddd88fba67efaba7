/*
 * Connects the list field of MyMakeAppointmentListActivity to its view. The one-argument
 * constructor searches the window's decor view, and findRequiredViewAsType fails if
 * R.id.listLayout is missing or is not a ListLayout. unbind clears both the field and the target,
 * so calling it a second time throws IllegalStateException.
 */
package com.valmelin.land.tenant.ui.reserve;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmelin.land.tenant.R;
import com.teltanor.ui.widget.list.ListLayout;

public class MyMakeAppointmentListActivity_ViewBinding implements Unbinder {
  private MyMakeAppointmentListActivity target;

  public MyMakeAppointmentListActivity_ViewBinding(MyMakeAppointmentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyMakeAppointmentListActivity_ViewBinding(MyMakeAppointmentListActivity target,
      View source) {
    this.target = target;

    target.mListLayout = Utils.findRequiredViewAsType(source, R.id.listLayout, "field 'mListLayout'", ListLayout.class);
  }

  @Override
  public void unbind() {
    MyMakeAppointmentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListLayout = null;
  }
}
