/*
 * Binds LoginActivity, the screen with phone and password inputs, to its layout. It fills eight
 * activity fields, among them etPhone, etPassword, the cbAgree checkbox and rootView. It also
 * hooks six clickable views to onViewClicked. Four of these six are also stored in fields:
 * iv_return, tv_register, retrieve_password and tv_login. tv_yinsizhengce and tv_yonghuxieyi are
 * only given a listener. unbind releases everything and must be called at most once.
 */
package com.valmelin.land.tenant.login.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmelin.land.tenant.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * One View per listener, six in all; unbind needs them because two of these views have no
   * activity field through which to reach them.
   */
  private View viewIvReturn;
  private View viewTvRegister;
  private View viewRetrievePassword;
  private View viewTvLogin;
  private View viewTvYinsizhengce;
  private View viewTvYonghuxieyi;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Taking the root from the window means this constructor only works once the layout has been
    // set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    viewIvReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType finds and casts in one call; a missing id or a view of another class
    // throws at once with the quoted field name in the message.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // cbAgree is only a field; this binding puts no listener on it and does not watch its checked
    // state.
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.retrieve_password, "field 'retrievePassword' and method 'onViewClicked'");
    target.retrievePassword = Utils.castView(view, R.id.retrieve_password, "field 'retrievePassword'", TextView.class);
    viewRetrievePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    // tv_yinsizhengce and tv_yonghuxieyi are wired for clicks only, so the activity sees them
    // solely through the View passed to onViewClicked.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target goes null first, so a second unbind fails the check above instead of clearing twice.
    this.target = null;

    target.ivReturn = null;
    target.etPhone = null;
    target.etPassword = null;
    target.cbAgree = null;
    target.tvRegister = null;
    target.retrievePassword = null;
    target.tvLogin = null;
    target.rootView = null;

    // Listeners are removed as well as references dropped, so a click arriving after unbind cannot
    // call into the captured activity.
    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewRetrievePassword.setOnClickListener(null);
    viewRetrievePassword = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvYinsizhengce.setOnClickListener(null);
    viewTvYinsizhengce = null;
    viewTvYonghuxieyi.setOnClickListener(null);
    viewTvYonghuxieyi = null;
  }
}
