/*
 * Binds SetPasswordActivity's return ImageView, two password EditTexts, confirm TextView and root
 * RelativeLayout into its fields. It also routes clicks on the return icon, the confirm text and
 * the set_password_jump view to the activity's onViewClicked. The three clickable views are kept
 * here as well, so unbind can remove their listeners after nulling the activity's fields.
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

import com.valmelin.land.tenant.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  private View viewIvReturn;
  private View viewTvConfirm;
  /**
   * set_password_jump has no activity field, so this is the only reference unbind has to it.
   */
  private View viewSetPasswordJump;

  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    // This searches the window's decor view, so the content layout must be set before the binder
    // is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    viewIvReturn = view;
    // The debounced listener forwards the clicked view itself, so all three views share one entry
    // point and onViewClicked must distinguish them by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.setPassword = Utils.findRequiredViewAsType(source, R.id.set_password, "field 'setPassword'", EditText.class);
    target.confirmPassword = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'confirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.set_password_jump, "method 'onViewClicked'");
    viewSetPasswordJump = view;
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
    SetPasswordActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.setPassword = null;
    target.confirmPassword = null;
    target.tvConfirm = null;
    target.rootView = null;

    // Listeners are detached after the fields are cleared. Each holder is non-null here because
    // the constructor either set all three or threw.
    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewSetPasswordJump.setOnClickListener(null);
    viewSetPasswordJump = null;
  }
}
