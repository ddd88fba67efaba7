/*
 * Connects CheapDetailsActivity's mListLayout field to the view with id listLayoutt, and releases
 * it again on unbind.
 */
package com.valmelin.land.tenant.ui.cheap;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmelin.land.tenant.R;
import com.teltanor.ui.widget.list.ListLayout;

public class CheapDetailsActivity_ViewBinding implements Unbinder {
    private CheapDetailsActivity target;

    public CheapDetailsActivity_ViewBinding(CheapDetailsActivity target) {
        // With no explicit root, the window's decor view is searched, so this constructor only
        // works after the activity's layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    public CheapDetailsActivity_ViewBinding(CheapDetailsActivity target, View source) {
        this.target = target;
        target.mListLayout = Utils.findRequiredViewAsType(source, R.id.listLayoutt, "field 'mListLayout'", ListLayout.class);
    }

    @Override
    public void unbind() {
        CheapDetailsActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListLayout = null;
    }
}
