/*
 * Binds six views of RoomDetailsActivity's layout (two ImageViews, a RecyclerView, a LinearLayout,
 * an EditText and a TextView) to its fields, and nulls them on unbind so the activity drops its
 * view references. Only the activity is kept, and unbind succeeds once.
 */
package com.valmelin.land.tenant.ui.store;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmelin.land.tenant.R;

/**
 * Binds the @BindView fields of RoomDetailsActivity. Each lookup throws if the id is missing or
 * the view has another type, so the fields must stay non-private.
 */
public class RoomDetailsActivity_ViewBinding implements Unbinder {
    private RoomDetailsActivity target;

    @UiThread
    public RoomDetailsActivity_ViewBinding(RoomDetailsActivity target) {
        // The decor view is the lookup root, so call this after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RoomDetailsActivity_ViewBinding(RoomDetailsActivity target, View source) {
        this.target = target;

        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        // Checked against the AndroidX RecyclerView class; a view of another RecyclerView class
        // under this id makes the lookup throw.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RoomDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference before the fields makes a second unbind throw at the check above.
        this.target = null;

        target.iv = null;
        target.mRecyclerView = null;
        target.titleLayout = null;
        target.etSearch = null;
        target.tvSearch = null;
        target.ivBack = null;
    }
}
