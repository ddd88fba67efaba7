/*
 * Binds MyRoomMateActivity's list, detail texts, scroll container and empty-state views by id,
 * with no click handling; unbind clears those references once and throws if called again.
 */
package com.valmelin.land.tenant.mvp.ui.mine;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.widget.TextWithUnderLine;

public class MyRoomMateActivity_ViewBinding implements Unbinder {
  private MyRoomMateActivity target;

  /**
   * Convenience form that searches the activity's whole decor view, so it works only after the
   * content view has been set.
   */
  @UiThread
  public MyRoomMateActivity_ViewBinding(MyRoomMateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRoomMateActivity_ViewBinding(MyRoomMateActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.roommateDetailTitle = Utils.findRequiredViewAsType(source, R.id.roommate_detail_title, "field 'roommateDetailTitle'", TextWithUnderLine.class);
    target.roommateDetailContent = Utils.findRequiredViewAsType(source, R.id.roommate_detail_content, "field 'roommateDetailContent'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", ScrollView.class);
    // The empty view is taken as a plain View with no cast, so any widget type in the layout is
    // accepted.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.textNotResult = Utils.findRequiredViewAsType(source, R.id.text_not_result, "field 'textNotResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // With no listeners attached, unbinding only has to null the six fields after the repeat-call
    // check.
    MyRoomMateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.roommateDetailTitle = null;
    target.roommateDetailContent = null;
    target.contentView = null;
    target.emptyView = null;
    target.textNotResult = null;
  }
}
