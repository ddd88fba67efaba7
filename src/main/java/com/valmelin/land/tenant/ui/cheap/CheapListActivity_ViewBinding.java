/*
 * Binds CheapListActivity's mListLayout and tvCommunitPrice to the views with ids listLayout and
 * tv_left, and clears both on unbind.
 */
package com.valmelin.land.tenant.ui.cheap;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmelin.land.tenant.R;
import com.teltanor.ui.widget.list.ListLayout;

public class CheapListActivity_ViewBinding implements Unbinder {
    private CheapListActivity target;

    public CheapListActivity_ViewBinding(CheapListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CheapListActivity_ViewBinding(CheapListActivity target, View source) {
        this.target = target;
        target.mListLayout = Utils.findRequiredViewAsType(source, R.id.listLayout, "field 'mListLayout'", ListLayout.class);
        // findRequiredViewAsType fails when the id is absent from the layout or the view has the
        // wrong type, and its error message names the quoted field.
        target.tvCommunitPrice = Utils.findRequiredViewAsType(source
                , R.id.tv_left, "field 'tvCommunitPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        CheapListActivity target = this.target;
        // Guards against a second unbind. The target reference is dropped before the fields are
        // cleared, so nothing is left bound afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListLayout = null;
        target.tvCommunitPrice = null;
    }
}
