/*
 * Connects MyTicketingActivity to its layout: nine views are looked up by ID and stored in the
 * activity's fields, and three clickable views are wired so that each click reaches onViewClicked.
 * The clickable views are also kept in this object, because unbind has to detach their listeners
 * as well as null the activity's fields. As with other ButterKnife bindings, a missing or wrongly
 * typed view throws during construction, and unbind can run only once.
 */
package com.valmelin.land.tenant.mvp.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmelin.land.tenant.R;

public class MyTicketingActivity_ViewBinding implements Unbinder {
  private MyTicketingActivity target;

  /**
   * Held only so that unbind can remove the click listeners set on these views.
   */
  private View ticketingEnterpriseView;
  private View ticketingPersonView;
  private View ticketingSaveView;

  public MyTicketingActivity_ViewBinding(MyTicketingActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners capture it.
   */
  public MyTicketingActivity_ViewBinding(final MyTicketingActivity target, View source) {
    this.target = target;

    target.ticketingEnterpriseSelect = Utils.findRequiredViewAsType(source, R.id.ticketing_enterprise_select, "field 'ticketingEnterpriseSelect'", ImageView.class);
    target.ticketingPersonSelect = Utils.findRequiredViewAsType(source, R.id.ticketing_person_select, "field 'ticketingPersonSelect'", ImageView.class);
    target.ticketingInput1 = Utils.findRequiredViewAsType(source, R.id.ticketing_input_1, "field 'ticketingInput1'", EditText.class);
    target.ticketingInput2 = Utils.findRequiredViewAsType(source, R.id.ticketing_input_2, "field 'ticketingInput2'", EditText.class);
    target.ticketingInputAddress = Utils.findRequiredViewAsType(source, R.id.ticketing_input_address, "field 'ticketingInputAddress'", EditText.class);
    target.ticketingInputPhone = Utils.findRequiredViewAsType(source, R.id.ticketing_input_phone, "field 'ticketingInputPhone'", EditText.class);
    target.ticketingInputBankCard = Utils.findRequiredViewAsType(source, R.id.ticketing_input_bank_card, "field 'ticketingInputBankCard'", EditText.class);
    target.ticketingInputBankName = Utils.findRequiredViewAsType(source, R.id.ticketing_input_bank_name, "field 'ticketingInputBankName'", EditText.class);
    target.specialTicketingLayout = Utils.findRequiredViewAsType(source, R.id.special_ticketing_layout, "field 'specialTicketingLayout'", LinearLayout.class);
    // One variable is reused for all three lookups. Each view is stored in its own field before
    // the next lookup.
    View view;
    // The quoted text names onViewClicked in the exception message if the ID is missing.
    view = Utils.findRequiredView(source, R.id.ticketing_enterprise, "method 'onViewClicked'");
    ticketingEnterpriseView = view;
    // DebouncingOnClickListener cuts down rapid repeated taps before they reach onViewClicked,
    // which limits duplicate save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All three views share this handler, which tells them apart by view ID.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ticketing_person, "method 'onViewClicked'");
    ticketingPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ticketing_save, "method 'onViewClicked'");
    ticketingSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MyTicketingActivity target = this.target;
    // target is nulled before any cleanup, so a second unbind throws right away.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ticketingEnterpriseSelect = null;
    target.ticketingPersonSelect = null;
    target.ticketingInput1 = null;
    target.ticketingInput2 = null;
    target.ticketingInputAddress = null;
    target.ticketingInputPhone = null;
    target.ticketingInputBankCard = null;
    target.ticketingInputBankName = null;
    target.specialTicketingLayout = null;

    // Removing the listeners drops their captured reference to the activity. The view fields are
    // then nulled.
    ticketingEnterpriseView.setOnClickListener(null);
    ticketingEnterpriseView = null;
    ticketingPersonView.setOnClickListener(null);
    ticketingPersonView = null;
    ticketingSaveView.setOnClickListener(null);
    ticketingSaveView = null;
  }
}
