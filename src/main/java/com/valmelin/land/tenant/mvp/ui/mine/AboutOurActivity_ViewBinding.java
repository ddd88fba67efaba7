/*
 * Fills AboutOurActivity's two TextView fields from the window's view tree and clears them again
 * on unbind. Construction must follow setContentView, since both lookups throw when the ids are
 * absent.
 */
package com.valmelin.land.tenant.mvp.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmelin.land.tenant.R;

/**
 * ButterKnife binder for AboutOurActivity. It writes the fields directly, so they must stay
 * non-private.
 */
public class AboutOurActivity_ViewBinding implements Unbinder {
  private AboutOurActivity target;

  @UiThread
  public AboutOurActivity_ViewBinding(AboutOurActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutOurActivity_ViewBinding(AboutOurActivity target, View source) {
    this.target = target;

    // The quoted field name goes into the exception message if this lookup fails.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvAboutContent = Utils.findRequiredViewAsType(source, R.id.tv_about_content, "field 'tvAboutContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutOurActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated unbind throws instead of running twice.
    this.target = null;

    target.tvVersion = null;
    target.tvAboutContent = null;
  }
}
