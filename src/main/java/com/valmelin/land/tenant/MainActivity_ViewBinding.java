/*
 * Connects MainActivity's view fields to the views with matching ids under a root view, and clears
 * them again. The one-argument constructor uses the window's decor view as that root. unbind nulls
 * the stored activity and every bound field, and a second call throws IllegalStateException.
 */
package com.valmelin.land.tenant;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error reported when a required view is missing or has
    // the wrong type.
    target.fragmentContent = Utils.findRequiredViewAsType(source, R.id.fragment_content, "field 'fragmentContent'", FrameLayout.class);
    target.mainHome = Utils.findRequiredViewAsType(source, R.id.main_home, "field 'mainHome'", RadioButton.class);
    target.mainFindHouse = Utils.findRequiredViewAsType(source, R.id.main_find_house, "field 'mainFindHouse'", RadioButton.class);
    target.mainAtivity = Utils.findRequiredViewAsType(source, R.id.main_activity, "field 'mainAtivity'", RadioButton.class);
    target.mainMine = Utils.findRequiredViewAsType(source, R.id.main_mine, "field 'mainMine'", RadioButton.class);
    target.mainBottomRoot = Utils.findRequiredViewAsType(source, R.id.main_bottom_root, "field 'mainBottomRoot'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentContent = null;
    target.mainHome = null;
    target.mainFindHouse = null;
    target.mainAtivity = null;
    target.mainMine = null;
    target.mainBottomRoot = null;
  }
}
