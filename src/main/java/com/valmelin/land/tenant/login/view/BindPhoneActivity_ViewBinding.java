/*
 * Connects BindPhoneActivity's fields and clicks to the views of its layout, following
 * ButterKnife's Unbinder contract. The constructor looks up the phone and code inputs and the code
 * button. Clicks on that button and on btn_bind go to the activity's onViewClicked. unbind undoes
 * all of this and may run only once.
 */
package com.valmelin.land.tenant.login.view;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltanor.ui.widget.CountDownButton;
import com.valmelin.land.tenant.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View viewTvGetTheVerificationCode;
  private View viewBtnBind;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_the_verification_code, "field 'tvGetTheVerificationCode' and method 'onViewClicked'");
    // castView throws if the view found under this id is not a CountDownButton, so the layout and
    // the field type must agree.
    target.tvGetTheVerificationCode = Utils.castView(view, R.id.tv_get_the_verification_code, "field 'tvGetTheVerificationCode'", CountDownButton.class);
    viewTvGetTheVerificationCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_bind has no activity field; the View is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_bind, "method 'onViewClicked'");
    viewBtnBind = view;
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
    BindPhoneActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is cleared first below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvGetTheVerificationCode = null;

    viewTvGetTheVerificationCode.setOnClickListener(null);
    viewTvGetTheVerificationCode = null;
    viewBtnBind.setOnClickListener(null);
    viewBtnBind = null;
  }
}
