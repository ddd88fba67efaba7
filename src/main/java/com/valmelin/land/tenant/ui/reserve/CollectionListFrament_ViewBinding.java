/*
 * Binds the fragment's ListLayout field to the view with id listLayout and clears it again on
 * unbind. unbind drops the stored target before clearing the field, so a second unbind throws
 * IllegalStateException.
 */
package com.valmelin.land.tenant.ui.reserve;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmelin.land.tenant.R;
import com.teltanor.ui.widget.list.ListLayout;

public class CollectionListFrament_ViewBinding implements Unbinder {
  private CollectionListFrament target;

  public CollectionListFrament_ViewBinding(CollectionListFrament target, View source) {
    this.target = target;

    target.mListLayout = Utils.findRequiredViewAsType(source, R.id.listLayout, "field 'mListLayout'", ListLayout.class);
  }

  @Override
  public void unbind() {
    CollectionListFrament target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListLayout = null;
  }
}
