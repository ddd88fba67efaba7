/*
 * Binds PersonDataActivity's skip text, nickname editor, ivIconfontZhaoxiangji image, upload text,
 * StateButton and image layout, then attaches debouncing click listeners that all call
 * onViewClicked(View). Five of the six fields are looked up a second time for their listeners.
 * Those views are also stored in the numbered fields so unbind can detach them after clearing the
 * activity's fields. unbind must be called only once; a second call throws.
 */
package com.valmelin.land.tenant.mvp.ui.person;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltanor.ui.widget.btn.StateButton;
import com.valmelin.land.tenant.R;

public class PersonDataActivity_ViewBinding implements Unbinder {
  private PersonDataActivity target;

  /**
   * One reference per clickable view, in the order the listeners are attached; each name is tied
   * to its view solely by the assignments in the constructor.
   */
  private View view2131297285;
  private View view2131296659;
  private View view2131297016;
  private View view2131296852;
  private View view2131297326;

  /**
   * Searches under the decor view, so the content layout must already be set.
   */
  @UiThread
  public PersonDataActivity_ViewBinding(PersonDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonDataActivity_ViewBinding(final PersonDataActivity target, View source) {
    this.target = target;

    View view;
    // Typed lookups for the six fields come first; imgLayout is the only one that gets no listener
    // below.
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.person_data_username, "field 'etNickName'", EditText.class);
    target.ivIconfontZhaoxiangji = Utils.findRequiredViewAsType(source, R.id.iv_iconfont_zhaoxiangji, "field 'ivIconfontZhaoxiangji'", ImageView.class);
    target.settingUserAvatarUpload = Utils.findRequiredViewAsType(source, R.id.setting_user_avatar_upload, "field 'settingUserAvatarUpload'", TextView.class);
    target.uploadBtn = Utils.findRequiredViewAsType(source, R.id.upload_btn, "field 'uploadBtn'", StateButton.class);
    target.imgLayout = Utils.findRequiredViewAsType(source, R.id.img_layout, "field 'imgLayout'", LinearLayout.class);
    // The same ids are fetched again untyped for the listeners; searching the same tree for the
    // same id finds the same view, so the field and the listener refer to one object.
    view = Utils.findRequiredView(source, R.id.tv_skip, "method 'onViewClicked'");
    view2131297285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_iconfont_zhaoxiangji, "method 'onViewClicked'");
    view2131296659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_user_avatar_upload, "method 'onViewClicked'");
    view2131297016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The nickname EditText also receives taps, which reach the shared handler alongside those of
    // the other four views.
    view = Utils.findRequiredView(source, R.id.person_data_username, "method 'onViewClicked'");
    view2131296852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_btn, "method 'onViewClicked'");
    view2131297326 = view;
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
    // The local copy and the null check make a repeated unbind throw rather than hit the
    // already-null listener references.
    PersonDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSkip = null;
    target.etNickName = null;
    target.ivIconfontZhaoxiangji = null;
    target.settingUserAvatarUpload = null;
    target.uploadBtn = null;
    target.imgLayout = null;

    // Detaching the listeners removes the anonymous instances that captured the activity.
    view2131297285.setOnClickListener(null);
    view2131297285 = null;
    view2131296659.setOnClickListener(null);
    view2131296659 = null;
    view2131297016.setOnClickListener(null);
    view2131297016 = null;
    view2131296852.setOnClickListener(null);
    view2131296852 = null;
    view2131297326.setOnClickListener(null);
    view2131297326 = null;
  }
}
