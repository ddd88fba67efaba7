/*
 * Fills the view fields of a MapForHouseActivity from its layout and clears them again. The
 * one-argument constructor searches the window's decor view, so it works only after the activity
 * has set its content; the two-argument form accepts any root. unbind nulls every field once and
 * throws on a second call. No listeners are attached, so the fields are the only thing to release.
 */
package com.valmelin.land.tenant.mvp.ui.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.valmelin.land.tenant.R;

public class MapForHouseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  private MapForHouseActivity target;

  @UiThread
  public MapForHouseActivity_ViewBinding(MapForHouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapForHouseActivity_ViewBinding(MapForHouseActivity target, View source) {
    this.target = target;

    // Each view is required. A missing id or a view of another class throws during construction,
    // and the fields assigned before it stay set.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mapHouseTitle = Utils.findRequiredViewAsType(source, R.id.map_house_title, "field 'mapHouseTitle'", TextView.class);
    target.mapHouseLocation = Utils.findRequiredViewAsType(source, R.id.map_house_location, "field 'mapHouseLocation'", TextView.class);
    target.mapHouseTypeNum = Utils.findRequiredViewAsType(source, R.id.map_house_type_num, "field 'mapHouseTypeNum'", TextView.class);
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.back_layout, "field 'backLayout'", RelativeLayout.class);
    target.houseTypeLayout = Utils.findRequiredViewAsType(source, R.id.house_type_layout, "field 'houseTypeLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapForHouseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.recyclerView = null;
    target.mapHouseTitle = null;
    target.mapHouseLocation = null;
    target.mapHouseTypeNum = null;
    target.backLayout = null;
    target.houseTypeLayout = null;
  }
}
