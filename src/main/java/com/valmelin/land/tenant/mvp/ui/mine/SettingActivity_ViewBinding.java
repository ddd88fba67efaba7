/*
 * Binds SettingActivity's avatar, nickname editor, setting rows and post-login section, and makes
 * nine views forward taps to onViewClicked(View). Views the activity keeps as fields are cast to
 * their widget types, including LimitEditText and TextViewForSetting. The remaining clickable
 * views exist only as references in this binding. unbind nulls the activity's six fields, then
 * detaches the nine listeners, and throws if repeated.
 */
package com.valmelin.land.tenant.mvp.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.widget.LimitEditText;
import com.valmelin.land.tenant.widget.TextViewForSetting;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Every clickable view is stored here whether or not the activity also has a field for it,
   * because unbind needs them after those fields are cleared.
   */
  private View viewSettingNickname;
  private View viewSettingAccountSafe;
  private View viewSettingClearCache;
  private View viewSettingUpdateAvatar;
  private View viewSettingAboutOur;
  private View viewSettingLayout;
  private View viewSettingNicknameDes;
  private View viewSettingPricavy;
  private View viewSettingYinsi;

  /**
   * Searches the activity's decor view, which holds the content only after setContentView.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The avatar image is display-only here; the separate setting_update_avatar view below is the
    // one that receives clicks.
    target.settingAvatar = Utils.findRequiredViewAsType(source, R.id.setting_avatar, "field 'settingAvatar'", ImageView.class);
    // The nickname editor gets a click listener as well as a field; the cast to LimitEditText
    // fails with an IllegalStateException if the layout uses a different widget.
    view = Utils.findRequiredView(source, R.id.setting_nickname, "field 'settingNickname' and method 'onViewClicked'");
    target.settingNickname = Utils.castView(view, R.id.setting_nickname, "field 'settingNickname'", LimitEditText.class);
    viewSettingNickname = view;
    // The shared debouncing flag means that a second tap on any of these settings, arriving before
    // the main thread re-enables clicks, is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same handler with the tapped view, which is the only way it
        // can distinguish the rows.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_account_safe, "field 'settingAccountSafe' and method 'onViewClicked'");
    target.settingAccountSafe = Utils.castView(view, R.id.setting_account_safe, "field 'settingAccountSafe'", TextViewForSetting.class);
    viewSettingAccountSafe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_clear_cache, "field 'settingClearCache' and method 'onViewClicked'");
    target.settingClearCache = Utils.castView(view, R.id.setting_clear_cache, "field 'settingClearCache'", TextViewForSetting.class);
    viewSettingClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The current-version row and the after-login layout are bound without listeners, so they need
    // no copy in this binding.
    target.settingCurrentVersion = Utils.findRequiredViewAsType(source, R.id.setting_current_version, "field 'settingCurrentVersion'", TextViewForSetting.class);
    target.afterLoginLayout = Utils.findRequiredViewAsType(source, R.id.after_login_layout, "field 'afterLoginLayout'", LinearLayout.class);
    // From here on the views are click-only: the description names just the method, and no
    // activity field is assigned.
    view = Utils.findRequiredView(source, R.id.setting_update_avatar, "method 'onViewClicked'");
    viewSettingUpdateAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about_our, "method 'onViewClicked'");
    viewSettingAboutOur = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_layout, "method 'onViewClicked'");
    viewSettingLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_nickname_des, "method 'onViewClicked'");
    viewSettingNicknameDes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_pricavy, "method 'onViewClicked'");
    viewSettingPricavy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_yinsi, "method 'onViewClicked'");
    viewSettingYinsi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Holding the target in a local lets this.target be cleared first; a second call then finds
    // null and throws instead of dereferencing the already-nulled view references below.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingAvatar = null;
    target.settingNickname = null;
    target.settingAccountSafe = null;
    target.settingClearCache = null;
    target.settingCurrentVersion = null;
    target.afterLoginLayout = null;

    // Removing each listener drops the anonymous instance that captured the activity, so the views
    // no longer keep it reachable.
    viewSettingNickname.setOnClickListener(null);
    viewSettingNickname = null;
    viewSettingAccountSafe.setOnClickListener(null);
    viewSettingAccountSafe = null;
    viewSettingClearCache.setOnClickListener(null);
    viewSettingClearCache = null;
    viewSettingUpdateAvatar.setOnClickListener(null);
    viewSettingUpdateAvatar = null;
    viewSettingAboutOur.setOnClickListener(null);
    viewSettingAboutOur = null;
    viewSettingLayout.setOnClickListener(null);
    viewSettingLayout = null;
    viewSettingNicknameDes.setOnClickListener(null);
    viewSettingNicknameDes = null;
    viewSettingPricavy.setOnClickListener(null);
    viewSettingPricavy = null;
    viewSettingYinsi.setOnClickListener(null);
    viewSettingYinsi = null;
  }
}
