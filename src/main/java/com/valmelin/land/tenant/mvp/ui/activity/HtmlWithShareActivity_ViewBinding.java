package com.valmelin.land.tenant.mvp.ui.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmelin.land.tenant.R;

/**
 * ButterKnife binder for HtmlWithShareActivity. It writes the field directly, so it must stay
 * non-private.
 */
public class HtmlWithShareActivity_ViewBinding implements Unbinder {
  private HtmlWithShareActivity target;

  @UiThread
  public HtmlWithShareActivity_ViewBinding(HtmlWithShareActivity target) {
    // Looks views up from the decor view, so the content layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HtmlWithShareActivity_ViewBinding(HtmlWithShareActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HtmlWithShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
