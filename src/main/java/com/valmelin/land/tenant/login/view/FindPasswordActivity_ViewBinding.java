/*
 * Binds FindPasswordActivity to its layout. Each required view is looked up from the source root
 * and stored in the activity's field. The return arrow, the code button and tv_immediately_find
 * all forward their clicks to the single onViewClicked method, which gets the clicked View to tell
 * them apart. unbind clears the fields and listeners so the activity no longer reaches the views,
 * and it may be called only once.
 */
package com.valmelin.land.tenant.login.view;

import android.view.View;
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

public class FindPasswordActivity_ViewBinding implements Unbinder {
  private FindPasswordActivity target;

  /**
   * These three Views are held apart from the activity's fields so unbind can detach their
   * listeners after the fields are set to null.
   */
  private View viewIvReturn;
  private View viewTvGetTheVerificationCode;
  private View viewTvImmediatelyFind;

  @UiThread
  public FindPasswordActivity_ViewBinding(FindPasswordActivity target) {
    // Uses the decor view as root, which works only after setContentView, since every lookup below
    // is required.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPasswordActivity_ViewBinding(final FindPasswordActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent, findRequiredView throws an IllegalStateException carrying the
    // description string, so a layout without iv_return fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    viewIvReturn = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap does
    // not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.findPasswordTitle = Utils.findRequiredViewAsType(source, R.id.find_password_title, "field 'findPasswordTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.enterVerification = Utils.findRequiredViewAsType(source, R.id.enter_verification, "field 'enterVerification'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_the_verification_code, "field 'tvGetTheVerificationCode' and method 'onViewClicked'");
    target.tvGetTheVerificationCode = Utils.castView(view, R.id.tv_get_the_verification_code, "field 'tvGetTheVerificationCode'", CountDownButton.class);
    viewTvGetTheVerificationCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.setPassword = Utils.findRequiredViewAsType(source, R.id.set_password, "field 'setPassword'", EditText.class);
    target.confirmPassword = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'confirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_immediately_find, "field 'tvImmediatelyFind' and method 'onViewClicked'");
    target.tvImmediatelyFind = Utils.castView(view, R.id.tv_immediately_find, "field 'tvImmediatelyFind'", TextView.class);
    viewTvImmediatelyFind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rootView is bound last but is a plain field with no listener to remove.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated unbind hit the check above.
    this.target = null;

    target.ivReturn = null;
    target.findPasswordTitle = null;
    target.etPhone = null;
    target.enterVerification = null;
    target.tvGetTheVerificationCode = null;
    target.setPassword = null;
    target.confirmPassword = null;
    target.tvImmediatelyFind = null;
    target.rootView = null;

    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
    viewTvGetTheVerificationCode.setOnClickListener(null);
    viewTvGetTheVerificationCode = null;
    viewTvImmediatelyFind.setOnClickListener(null);
    viewTvImmediatelyFind = null;
  }
}
