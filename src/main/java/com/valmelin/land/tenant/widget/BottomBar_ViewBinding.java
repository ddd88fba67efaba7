/*
 * Connects BottomBar's annotated fields to the views inside it and clears them again. The
 * constructor looks up each view by its id under a source view and stores it, cast to the field's
 * type, into the target. unbind sets every one of those fields back to null and can run only once
 * per instance.
 */
package com.valmelin.land.tenant.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmelin.land.tenant.R;

public class BottomBar_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses its null state to detect a repeated
   * call.
   */
  private BottomBar target;

  /**
   * Uses the BottomBar itself as the view to search, which works because BottomBar inflates its
   * layout into itself before binding.
   */
  public BottomBar_ViewBinding(BottomBar target) {
    this(target, target);
  }

  /**
   * source must contain every listed id. Each lookup is required, so a missing view or one of
   * another type makes the lookup fail with the quoted field name in the message, rather than
   * leaving a null field.
   */
  public BottomBar_ViewBinding(BottomBar target, View source) {
    this.target = target;

    // The six highlight images come first; the icon, name and frame fields then follow slot by
    // slot, from 1 to 6.
    target.iv_click1 = Utils.findRequiredViewAsType(source, R.id.iv_click1, "field 'iv_click1'", ImageView.class);
    target.iv_click2 = Utils.findRequiredViewAsType(source, R.id.iv_click2, "field 'iv_click2'", ImageView.class);
    target.iv_click3 = Utils.findRequiredViewAsType(source, R.id.iv_click3, "field 'iv_click3'", ImageView.class);
    target.iv_click4 = Utils.findRequiredViewAsType(source, R.id.iv_click4, "field 'iv_click4'", ImageView.class);
    target.iv_click5 = Utils.findRequiredViewAsType(source, R.id.iv_click5, "field 'iv_click5'", ImageView.class);
    target.iv_click6 = Utils.findRequiredViewAsType(source, R.id.iv_click6, "field 'iv_click6'", ImageView.class);
    target.ivIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_icon1, "field 'ivIcon1'", ImageView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.llBtnLayout1 = Utils.findRequiredViewAsType(source, R.id.ll_btn_layout1, "field 'llBtnLayout1'", FrameLayout.class);
    target.ivIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.llBtnLayout2 = Utils.findRequiredViewAsType(source, R.id.ll_btn_layout2, "field 'llBtnLayout2'", FrameLayout.class);
    target.ivIcon3 = Utils.findRequiredViewAsType(source, R.id.iv_icon3, "field 'ivIcon3'", ImageView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
    target.llBtnLayout3 = Utils.findRequiredViewAsType(source, R.id.ll_btn_layout3, "field 'llBtnLayout3'", FrameLayout.class);
    target.ivIcon4 = Utils.findRequiredViewAsType(source, R.id.iv_icon4, "field 'ivIcon4'", ImageView.class);
    target.tvName4 = Utils.findRequiredViewAsType(source, R.id.tv_name4, "field 'tvName4'", TextView.class);
    target.llBtnLayout4 = Utils.findRequiredViewAsType(source, R.id.ll_btn_layout4, "field 'llBtnLayout4'", FrameLayout.class);
    target.ivIcon5 = Utils.findRequiredViewAsType(source, R.id.iv_icon5, "field 'ivIcon5'", ImageView.class);
    target.tvName5 = Utils.findRequiredViewAsType(source, R.id.tv_name5, "field 'tvName5'", TextView.class);
    target.llBtnLayout5 = Utils.findRequiredViewAsType(source, R.id.ll_btn_layout5, "field 'llBtnLayout5'", FrameLayout.class);
    target.ivIcon6 = Utils.findRequiredViewAsType(source, R.id.iv_icon6, "field 'ivIcon6'", ImageView.class);
    target.tvName6 = Utils.findRequiredViewAsType(source, R.id.tv_name6, "field 'tvName6'", TextView.class);
    target.llBtnLayout6 = Utils.findRequiredViewAsType(source, R.id.ll_btn_layout6, "field 'llBtnLayout6'", FrameLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Read into a local so the null check and the clearing below work on one value.
    BottomBar target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding no longer refers to the BottomBar, and any later unbind is
    // rejected by the check above.
    this.target = null;

    // All 25 bound fields, the same set assigned in the constructor, are set to null so the
    // BottomBar stops referring to its views; using them afterwards would throw
    // NullPointerException.
    target.iv_click1 = null;
    target.iv_click2 = null;
    target.iv_click3 = null;
    target.iv_click4 = null;
    target.iv_click5 = null;
    target.iv_click6 = null;
    target.ivIcon1 = null;
    target.tvName1 = null;
    target.llBtnLayout1 = null;
    target.ivIcon2 = null;
    target.tvName2 = null;
    target.llBtnLayout2 = null;
    target.ivIcon3 = null;
    target.tvName3 = null;
    target.llBtnLayout3 = null;
    target.ivIcon4 = null;
    target.tvName4 = null;
    target.llBtnLayout4 = null;
    target.ivIcon5 = null;
    target.tvName5 = null;
    target.llBtnLayout5 = null;
    target.ivIcon6 = null;
    target.tvName6 = null;
    target.llBtnLayout6 = null;
    target.llRoot = null;
  }
}
