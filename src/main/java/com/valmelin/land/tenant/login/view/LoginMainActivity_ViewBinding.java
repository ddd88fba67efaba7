/*
 * Binds LoginMainActivity, the screen with a phone input, an SMS code input and a countdown code
 * button, to its layout. Five views become activity fields, and ten views send their clicks to the
 * one onViewClicked method. Those ten are the code button, iv_return, login_weibo, login_wechat,
 * login_qq, tv_register, tv_yinsizhengce, tv_yonghuxieyi, tv_login and password_login. Only the
 * code button is both a field and a click target. The activity reaches the other nine only through
 * the View passed to onViewClicked. unbind clears the five fields and the ten listeners and may
 * run once.
 */
package com.valmelin.land.tenant.login.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltanor.ui.widget.CountDownButton;
import com.valmelin.land.tenant.R;

public class LoginMainActivity_ViewBinding implements Unbinder {
  private LoginMainActivity target;

  /**
   * Ten View references, one per listener, kept only so unbind can detach each of them.
   */
  private View viewTvGetTheVerificationCode;
  private View viewIvReturn;
  private View viewLoginWeibo;
  private View viewLoginWechat;
  private View viewTvRegister;
  private View viewLoginQq;
  private View viewTvYinsizhengce;
  private View viewTvYonghuxieyi;
  private View viewTvLogin;
  private View viewPasswordLogin;

  @UiThread
  public LoginMainActivity_ViewBinding(LoginMainActivity target) {
    // The decor view is searched, so setContentView must come before binding or every required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginMainActivity_ViewBinding(final LoginMainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_get_the_verification_code, "field 'tvGetTheVerificationCode' and method 'onViewClicked'");
    // The code button must be a CountDownButton in the layout; otherwise castView fails, naming
    // the field in its message.
    target.tvGetTheVerificationCode = Utils.castView(view, R.id.tv_get_the_verification_code, "field 'tvGetTheVerificationCode'", CountDownButton.class);
    viewTvGetTheVerificationCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // cbAgree and rootView are plain fields with no listener, so this binding never reacts to
    // their state.
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    // iv_return and the views after it have no field in the activity, but a missing id still
    // throws because findRequiredView is used.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    viewIvReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three third-party buttons share the handler with everything else, so telling them apart
    // is left to onViewClicked's use of the View it receives.
    view = Utils.findRequiredView(source, R.id.login_weibo, "method 'onViewClicked'");
    viewLoginWeibo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_wechat, "method 'onViewClicked'");
    viewLoginWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_qq, "method 'onViewClicked'");
    viewLoginQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsizhengce, "method 'onViewClicked'");
    viewTvYinsizhengce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yonghuxieyi, "method 'onViewClicked'");
    viewTvYonghuxieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_login, "method 'onViewClicked'");
    viewPasswordLogin = view;
    // A second click that arrives before the debounce resets is dropped, on this listener or any
    // other DebouncingOnClickListener, so tapping tv_login and password_login together does not
    // fire both.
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
    LoginMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields turns any second unbind into the IllegalStateException
    // above.
    this.target = null;

    target.tvGetTheVerificationCode = null;
    target.etPhone = null;
    target.etCode = null;
    target.cbAgree = null;
    target.rootView = null;

    // Each listener is removed before its reference is dropped, which stops the captured activity
    // from getting clicks after unbind.
    viewTvGetTheVerificationCode.setOnClickListener(null);
    viewTvGetTheVerificationCode = null;
    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
    viewLoginWeibo.setOnClickListener(null);
    viewLoginWeibo = null;
    viewLoginWechat.setOnClickListener(null);
    viewLoginWechat = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewLoginQq.setOnClickListener(null);
    viewLoginQq = null;
    viewTvYinsizhengce.setOnClickListener(null);
    viewTvYinsizhengce = null;
    viewTvYonghuxieyi.setOnClickListener(null);
    viewTvYonghuxieyi = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewPasswordLogin.setOnClickListener(null);
    viewPasswordLogin = null;
  }
}
