/*
 * ButterKnife binding for MyBillActivity: it looks up each bound view in a root view, assigns it
 * to the activity field, and routes clicks on bill_sum and pay_now to onViewClicked. The
 * single-argument constructor uses the window's decor view as the root. unbind reverses all of
 * this and may run only once.
 */
package com.valmelin.land.tenant.mvp.ui.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.widget.TextWithUnderLine;

public class MyBillActivity_ViewBinding implements Unbinder {
  private MyBillActivity target;

  private View billSumClickView;
  private View payNowClickView;

  public MyBillActivity_ViewBinding(MyBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyBillActivity_ViewBinding(MyBillActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong type; the quoted text names the
    // field in that error.
    target.textWithUnderLine = Utils.findRequiredViewAsType(source, R.id.textWithUnderLine, "field 'textWithUnderLine'", TextWithUnderLine.class);
    target.billHouseName = Utils.findRequiredViewAsType(source, R.id.bill_house_name, "field 'billHouseName'", TextView.class);
    target.billCheck1 = Utils.findRequiredViewAsType(source, R.id.bill_check_1, "field 'billCheck1'", RadioButton.class);
    target.billCheck2 = Utils.findRequiredViewAsType(source, R.id.bill_check_2, "field 'billCheck2'", RadioButton.class);
    target.billCheckLayout = Utils.findRequiredViewAsType(source, R.id.bill_check_layout, "field 'billCheckLayout'", RadioGroup.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    View view;
    // The two clickable views are looked up once, cast into their fields and kept here, so that
    // unbind can detach their listeners later.
    view = Utils.findRequiredView(source, R.id.bill_sum, "field 'billSum' and method 'onViewClicked'");
    target.billSum = Utils.castView(view, R.id.bill_sum, "field 'billSum'", TextView.class);
    billSumClickView = view;
    // The debouncing listener drops a second click posted before the first is handled, so a double
    // tap does not start two payment flows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_now, "field 'payNow' and method 'onViewClicked'");
    target.payNow = Utils.castView(view, R.id.pay_now, "field 'payNow'", TextView.class);
    payNowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyBillActivity target = this.target;
    // A second unbind throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textWithUnderLine = null;
    target.billHouseName = null;
    target.billCheck1 = null;
    target.billCheck2 = null;
    target.billCheckLayout = null;
    target.flContainer = null;
    target.contentLayout = null;
    target.billSum = null;
    target.payNow = null;
    target.bottomLayout = null;

    // Removing the listeners stops the views from keeping the activity reachable through the click
    // callbacks.
    billSumClickView.setOnClickListener(null);
    billSumClickView = null;
    payNowClickView.setOnClickListener(null);
    payNowClickView = null;
  }
}
