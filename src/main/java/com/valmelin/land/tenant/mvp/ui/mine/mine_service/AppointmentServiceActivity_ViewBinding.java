/*
 * Binds AppointmentServiceActivity's annotated fields to views found under a source view and
 * routes clicks on the time selector, the submit button and the add-image icon to onViewClicked.
 * The three clickable views are also kept in fields of their own so that unbind can detach their
 * listeners. unbind nulls every bound field and the stored views, and it works only once.
 */
package com.valmelin.land.tenant.mvp.ui.mine.mine_service;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmelin.land.tenant.R;

public class AppointmentServiceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  private AppointmentServiceActivity target;

  private View selectTimeView;

  private View serviceBtnView;

  private View addImageView;

  public AppointmentServiceActivity_ViewBinding(AppointmentServiceActivity target) {
    // The activity form searches from the window's decor view, so the content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AppointmentServiceActivity_ViewBinding(final AppointmentServiceActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the id is missing or the
    // view has the wrong type.
    target.appointmentServiceTitle = Utils.findRequiredViewAsType(source, R.id.appointment_service_title, "field 'appointmentServiceTitle'", TextView.class);
    target.selectTimeLayout = Utils.findRequiredViewAsType(source, R.id.select_time_layout, "field 'selectTimeLayout'", LinearLayout.class);
    // The view is looked up once and then cast, because the same view is both a field and a click
    // target.
    view = Utils.findRequiredView(source, R.id.appointment_service_select_time, "field 'appointmentServiceSelectTime' and method 'onViewClicked'");
    target.appointmentServiceSelectTime = Utils.castView(view, R.id.appointment_service_select_time, "field 'appointmentServiceSelectTime'", TextView.class);
    selectTimeView = view;
    // The debouncing listener drops a rapid repeat tap until the previous one has been handled, so
    // onViewClicked is not fired twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.appointmentServiceTime = Utils.findRequiredViewAsType(source, R.id.appointment_service_time, "field 'appointmentServiceTime'", TextView.class);
    target.appointmentServiceContentTip = Utils.findRequiredViewAsType(source, R.id.appointment_service_content_tip, "field 'appointmentServiceContentTip'", TextView.class);
    target.appointmentServiceContentNum = Utils.findRequiredViewAsType(source, R.id.appointment_service_content_num, "field 'appointmentServiceContentNum'", TextView.class);
    target.appointmentServiceContent = Utils.findRequiredViewAsType(source, R.id.appointment_service_content, "field 'appointmentServiceContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.appointment_service_btn, "field 'appointmentServiceBtn' and method 'onViewClicked'");
    target.appointmentServiceBtn = Utils.castView(view, R.id.appointment_service_btn, "field 'appointmentServiceBtn'", TextView.class);
    serviceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerViewImage = Utils.findRequiredViewAsType(source, R.id.recyclerView_image, "field 'recyclerViewImage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_image, "field 'addImage' and method 'onViewClicked'");
    target.addImage = Utils.castView(view, R.id.add_image, "field 'addImage'", ImageView.class);
    addImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound as a plain View with no cast, because the activity declares this field as View.
    target.contentLayout = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.serviceTitle = Utils.findRequiredViewAsType(source, R.id.service_title, "field 'serviceTitle'", TextView.class);
    target.statusPage = Utils.findRequiredViewAsType(source, R.id.status_page, "field 'statusPage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AppointmentServiceActivity target = this.target;
    // A second unbind call fails here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appointmentServiceTitle = null;
    target.selectTimeLayout = null;
    target.appointmentServiceSelectTime = null;
    target.appointmentServiceTime = null;
    target.appointmentServiceContentTip = null;
    target.appointmentServiceContentNum = null;
    target.appointmentServiceContent = null;
    target.appointmentServiceBtn = null;
    target.recyclerViewImage = null;
    target.addImage = null;
    target.contentLayout = null;
    target.scrollView = null;
    target.serviceTitle = null;
    target.statusPage = null;

    // The click listeners are removed through the stored views, because the target's fields were
    // nulled above.
    selectTimeView.setOnClickListener(null);
    selectTimeView = null;
    serviceBtnView.setOnClickListener(null);
    serviceBtnView = null;
    addImageView.setOnClickListener(null);
    addImageView = null;
  }
}
