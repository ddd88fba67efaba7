package com.valmelin.land.tenant.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmelin.land.tenant.R;

/**
 * Binds the @BindView fields of FacilitiesLayout after its layout is inflated into it; the view
 * itself is the source. Each lookup throws if the id is missing or the view has another type.
 */
public class FacilitiesLayout_ViewBinding implements Unbinder {
    private FacilitiesLayout target;

    @UiThread
    public FacilitiesLayout_ViewBinding(FacilitiesLayout target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FacilitiesLayout target = this.target;
        // Bindings can be cleared once. The target is nulled first, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.tvTitle = null;
    }
}
