/*
 * Connects NearbyServiceActivity's seven view fields, from the bottom bar to the card, to views
 * found by id under one root view, and releases them in unbind. The one-argument constructor takes
 * the activity's decor view as that root, so it works only once the layout is set. Lookups run in
 * declaration order and stop at the first missing or mistyped view, leaving earlier fields set.
 */
package com.valmelin.land.tenant.ui.nearby.p.vn;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.widget.BottomBar;

/**
 * Binds the @BindView fields of NearbyServiceActivity. Each lookup throws if the id is missing or
 * the view has another type, so the fields must stay non-private.
 */
public class NearbyServiceActivity_ViewBinding implements Unbinder {
    private NearbyServiceActivity target;

    @UiThread
    public NearbyServiceActivity_ViewBinding(NearbyServiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Marked for the UI thread because it reads the view hierarchy, which belongs to the main
     * thread.
     */
    @UiThread
    public NearbyServiceActivity_ViewBinding(NearbyServiceActivity target, View source) {
        this.target = target;

        target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'mBottomBar'", BottomBar.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.ibLocation = Utils.findRequiredViewAsType(source, R.id.ib_location, "field 'ibLocation'", ImageView.class);
        // Typed as plain View, so any view class under this id passes the type check.
        target.v_rlv_translucent = Utils.findRequiredViewAsType(source, R.id.v_rlv_translucent, "field 'v_rlv_translucent'", View.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NearbyServiceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first, so a second unbind call hits the guard above and throws.
        this.target = null;

        target.mBottomBar = null;
        target.tvDistance = null;
        target.tvName = null;
        target.tvAddress = null;
        target.ibLocation = null;
        target.v_rlv_translucent = null;
        target.cardView = null;
    }
}
