/*
 * Binds CityChooseActivity's current-city TextView and RecyclerView into its fields and clears
 * them on unbind. No click handlers are attached.
 */
package com.valmelin.land.tenant.mvp.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmelin.land.tenant.R;

public class CityChooseActivity_ViewBinding implements Unbinder {
  private CityChooseActivity target;

  @UiThread
  public CityChooseActivity_ViewBinding(CityChooseActivity target) {
    // This searches the window's decor view, so the content layout must be set before the binder
    // is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityChooseActivity_ViewBinding(CityChooseActivity target, View source) {
    this.target = target;

    // Both views are required: a missing id, or a view of another class, throws
    // IllegalStateException naming the field.
    target.currentCity = Utils.findRequiredViewAsType(source, R.id.current_city, "field 'currentCity'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentCity = null;
    target.recyclerView = null;
  }
}
