/*
 * Binds CommonWebActivity's mWebLayout field to the view with id WebLayout, looking in the window
 * decor view when no source view is given. unbind() clears that field so the activity no longer
 * holds the view.
 */
package com.teltanor.ui.base.ac;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltanor.ui.R;
import com.teltanor.ui.widget.webview.WebLayout;

public class CommonWebActivity_ViewBinding implements Unbinder {
  private CommonWebActivity target;

  public CommonWebActivity_ViewBinding(CommonWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommonWebActivity_ViewBinding(CommonWebActivity target, View source) {
    this.target = target;

    target.mWebLayout = Utils.findRequiredViewAsType(source, R.id.WebLayout, "field 'mWebLayout'", WebLayout.class);
  }

  @Override
  public void unbind() {
    CommonWebActivity target = this.target;
    // Target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebLayout = null;
  }
}
