/*
 * Connects RegisterActivity's layout to its fields and click handling. Three EditTexts, a
 * CountDownButton, a TextView, a CheckBox, an ImageView and the root RelativeLayout are written
 * into the activity. Five views send their clicks to the activity's single onViewClicked method.
 * Each clicked view is also kept in this binder's own fields so unbind can detach its listener.
 * unbind can run only once, and afterwards the activity's view fields are null.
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

import com.teltanor.ui.widget.CountDownButton;
import com.valmelin.land.tenant.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * These five fields hold the clickable views. Two of them, tv_yinsizhengce and tv_yonghuxieyi,
   * have no field on the activity, so these references are the only way unbind reaches them.
   */
  private View viewTvGetTheVerificationCode;
  private View viewTvRegister;
  private View viewIvReturn;
  private View viewTvYinsizhengce;
  private View viewTvYonghuxieyi;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor view is the search root, so the activity's content view must already be set, or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.loginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'loginPhone'", EditText.class);
    target.verificationCode = Utils.findRequiredViewAsType(source, R.id.verification_code, "field 'verificationCode'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    // findRequiredView throws if the id is missing, and castView then checks the class and writes
    // the field. The same View object is reused for the listener below.
    view = Utils.findRequiredView(source, R.id.tv_get_the_verification_code, "field 'tvGetTheVerificationCode' and method 'onViewClicked'");
    target.tvGetTheVerificationCode = Utils.castView(view, R.id.tv_get_the_verification_code, "field 'tvGetTheVerificationCode'", CountDownButton.class);
    viewTvGetTheVerificationCode = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicks after an earlier one, so a double tap calls onViewClicked once. All five listeners
    // pass the clicked view, so onViewClicked tells them apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    viewIvReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is bound only for its click. The description names just the method, so the error
    // for a missing view mentions no field.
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
    RegisterActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginPhone = null;
    target.verificationCode = null;
    target.password = null;
    target.tvGetTheVerificationCode = null;
    target.tvRegister = null;
    target.cbAgree = null;
    target.rootView = null;
    target.ivReturn = null;

    // Removing the listeners drops the anonymous listeners' reference to the activity from these
    // views.
    viewTvGetTheVerificationCode.setOnClickListener(null);
    viewTvGetTheVerificationCode = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
    viewTvYinsizhengce.setOnClickListener(null);
    viewTvYinsizhengce = null;
    viewTvYonghuxieyi.setOnClickListener(null);
    viewTvYonghuxieyi = null;
  }
}
