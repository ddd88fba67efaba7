/*
 * Connects three views of ValueAddedServiceActivity's layout to its fields, then clears them on
 * unbind so the activity no longer keeps the views. The activity is the binding's only state, and
 * unbind works once.
 */
package com.valmelin.land.tenant.ui.service;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmelin.land.tenant.R;
import com.teltanor.ui.widget.list.ListLayout;

/**
 * Binds the @BindView fields of ValueAddedServiceActivity. Each lookup throws if the id is missing
 * or the view has another type, so the fields must stay non-private.
 */
public class ValueAddedServiceActivity_ViewBinding implements Unbinder {
    private ValueAddedServiceActivity target;

    @UiThread
    public ValueAddedServiceActivity_ViewBinding(ValueAddedServiceActivity target) {
        // Searches the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ValueAddedServiceActivity_ViewBinding(ValueAddedServiceActivity target, View source) {
        this.target = target;

        // The view with id listLayout must be a ListLayout; a view of another class with this id
        // makes the lookup throw.
        target.mListLayout = Utils.findRequiredViewAsType(source, R.id.listLayout, "field 'mListLayout'", ListLayout.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ValueAddedServiceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the reference first makes a repeated unbind hit the check above.
        this.target = null;

        target.mListLayout = null;
        target.contentLayout = null;
        target.tvHint = null;
    }
}
