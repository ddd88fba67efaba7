/*
 * Binds two TextViews and a RecyclerView of RoomTypeDetailsActivity2's layout to its fields and
 * nulls them on unbind; the binding keeps only the activity and can be unbound once.
 */
package com.valmelin.land.tenant.ui.store;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmelin.land.tenant.R;

/**
 * Binds the @BindView fields of RoomTypeDetailsActivity2. Each lookup throws if the id is missing
 * or the view has another type, so the fields must stay non-private.
 */
public class RoomTypeDetailsActivity2_ViewBinding implements Unbinder {
    private RoomTypeDetailsActivity2 target;

    @UiThread
    public RoomTypeDetailsActivity2_ViewBinding(RoomTypeDetailsActivity2 target) {
        // Searches from the window's decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RoomTypeDetailsActivity2_ViewBinding(RoomTypeDetailsActivity2 target, View source) {
        this.target = target;

        // tvCommunitPrice is filled from the view with id tv_left and tvPhone below from tv_right;
        // the ids, not the field names, decide which view each field gets.
        target.tvCommunitPrice = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvCommunitPrice'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvPhone'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RoomTypeDetailsActivity2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first so a repeated unbind fails at the check above.
        this.target = null;

        target.tvCommunitPrice = null;
        target.mRecyclerView = null;
        target.tvPhone = null;
    }
}
