/*
 * Connects AccountSafeActivity's three rows to their fields and click handler. The constructor
 * finds each required view in the source, casts it into the activity's field and sends its clicks
 * through a DebouncingOnClickListener to onViewClicked. The one-argument constructor uses the
 * window's decor view as the source. Each view is kept in its own field so that unbind can later
 * remove its listener, and unbind may run only once.
 */
package com.valmelin.land.tenant.mvp.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.widget.TextViewForSetting;

public class AccountSafeActivity_ViewBinding implements Unbinder {
  private AccountSafeActivity target;

  private View updatePasswordView;

  private View zhuxiaoView;

  private View logoutView;

  public AccountSafeActivity_ViewBinding(AccountSafeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountSafeActivity_ViewBinding(final AccountSafeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent, so the layout must
    // contain all three ids.
    view = Utils.findRequiredView(source, R.id.setting_update_password, "field 'settingUpdatePassword' and method 'onViewClicked'");
    target.settingUpdatePassword = Utils.castView(view, R.id.setting_update_password, "field 'settingUpdatePassword'", TextViewForSetting.class);
    updatePasswordView = view;
    // The debouncing listener drops rapid repeated taps, so a quick double tap does not open two
    // dialogs or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_zhuxiao, "field 'settingZhuxiao' and method 'onViewClicked'");
    target.settingZhuxiao = Utils.castView(view, R.id.setting_zhuxiao, "field 'settingZhuxiao'", TextViewForSetting.class);
    zhuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSafeActivity target = this.target;
    // A null target marks bindings that were already cleared, so a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's fields and removes the listeners so that neither the binding nor the
    // views keep the activity reachable.
    target.settingUpdatePassword = null;
    target.settingZhuxiao = null;
    target.tvLogout = null;

    updatePasswordView.setOnClickListener(null);
    updatePasswordView = null;
    zhuxiaoView.setOnClickListener(null);
    zhuxiaoView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
