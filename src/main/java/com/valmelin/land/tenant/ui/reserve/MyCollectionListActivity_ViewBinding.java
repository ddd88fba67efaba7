/*
 * Gives MyCollectionListActivity its tab layout and view pager by finding them under the window's
 * decor view, and nulls both on unbind. The binder does not connect the two views to each other;
 * it only stores references.
 */
package com.valmelin.land.tenant.ui.reserve;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmelin.land.tenant.R;
import com.androidkun.xtablayout.XTabLayout;

/**
 * Binds the @BindView fields of MyCollectionListActivity. Each lookup throws if the id is missing
 * or the view has another type, so the fields must stay non-private.
 */
public class MyCollectionListActivity_ViewBinding implements Unbinder {
    private MyCollectionListActivity target;

    @UiThread
    public MyCollectionListActivity_ViewBinding(MyCollectionListActivity target) {
        // The decor view is the search root, so setContentView must have been called first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCollectionListActivity_ViewBinding(MyCollectionListActivity target, View source) {
        this.target = target;

        // The cast fails if the layout holds a class other than XTabLayout under the xTablayout
        // id.
        target.mXTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'mXTablayout'", XTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCollectionListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this, calling unbind again throws IllegalStateException.
        this.target = null;

        target.mXTablayout = null;
        target.vp = null;
    }
}
