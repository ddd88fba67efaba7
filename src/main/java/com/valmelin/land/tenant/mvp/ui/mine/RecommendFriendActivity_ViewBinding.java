/*
 * Binds RecommendFriendActivity's web view, title, content text, two buttons and two layout
 * sections, and sends taps on either button to its onViewClicked(View) handler. The button views
 * are also kept in this binding so unbind can remove their listeners after it has cleared the
 * activity's fields. Calling unbind twice throws.
 */
package com.valmelin.land.tenant.mvp.ui.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.widget.TextWithUnderLine;

public class RecommendFriendActivity_ViewBinding implements Unbinder {
  private RecommendFriendActivity target;

  /**
   * Separate references to the two buttons, needed because the activity's fields are nulled before
   * the listeners are detached.
   */
  private View viewRecommendFriendBtn1;
  private View viewRecommendFriendBtn2;

  /**
   * Looks up views under the decor view, so setContentView must already have run.
   */
  @UiThread
  public RecommendFriendActivity_ViewBinding(RecommendFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendFriendActivity_ViewBinding(final RecommendFriendActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.recommendFriendTitle = Utils.findRequiredViewAsType(source, R.id.recommend_friend_title, "field 'recommendFriendTitle'", TextWithUnderLine.class);
    target.recommendFriendContent = Utils.findRequiredViewAsType(source, R.id.recommend_friend_content, "field 'recommendFriendContent'", TextView.class);
    // Each button is fetched untyped, cast to TextView for the field, then given a debouncing
    // listener. Taps on both buttons arrive at one handler, which receives the tapped view to tell
    // them apart.
    view = Utils.findRequiredView(source, R.id.recommend_friend_btn1, "field 'recommendFriendBtn1' and method 'onViewClicked'");
    target.recommendFriendBtn1 = Utils.castView(view, R.id.recommend_friend_btn1, "field 'recommendFriendBtn1'", TextView.class);
    viewRecommendFriendBtn1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_friend_btn2, "field 'recommendFriendBtn2' and method 'onViewClicked'");
    target.recommendFriendBtn2 = Utils.castView(view, R.id.recommend_friend_btn2, "field 'recommendFriendBtn2'", TextView.class);
    viewRecommendFriendBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy and the null check make a second call throw rather than fail on the
    // already-cleared button references.
    RecommendFriendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.recommendFriendTitle = null;
    target.recommendFriendContent = null;
    target.recommendFriendBtn1 = null;
    target.recommendFriendBtn2 = null;
    target.contentLayout = null;
    target.bottomLayout = null;

    // Removing the listeners drops the anonymous instances that captured the activity.
    viewRecommendFriendBtn1.setOnClickListener(null);
    viewRecommendFriendBtn1 = null;
    viewRecommendFriendBtn2.setOnClickListener(null);
    viewRecommendFriendBtn2 = null;
  }
}
