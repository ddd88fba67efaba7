/*
 * Wires the views of the fragment's layout into MineFragment's fields and routes taps on the
 * header, the three groups of entries and the recommend-friend row to its single
 * onViewClicked(View) handler. The constructor looks up each id under the given root. Where the
 * fragment keeps a field, it casts the view to that field's type. It then attaches a debouncing
 * click listener and keeps its own reference to every clickable view so unbind can detach the
 * listeners later. unbind must run only once: it empties the fragment's fields, then strips and
 * forgets the listeners, and a second call throws.
 */
package com.valmelin.land.tenant.mvp.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmelin.land.tenant.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The object whose fields receive the views; set by the constructor and cleared by the first
   * unbind, which uses a null value here to detect a repeated call.
   */
  private MineFragment target;

  /**
   * Copies of every view that got a click listener, kept apart from the fragment's fields for two
   * reasons: unbind empties those fields before it detaches listeners, and some clickable views
   * have no field in the fragment at all.
   */
  private View viewMinePartHeadAvatar;
  private View viewMinePartHeadSetting;
  private View viewMinePartHeadName;
  private View viewMinePartHeadContent;
  private View viewMinePartHeadSwitch;
  private View viewMinePart1Ticketing;
  private View viewMinePart1Contract;
  private View viewMinePart1Bill;
  private View viewMinePart1Roommate;
  private View viewMinePart2Lock;
  private View viewMinePart2Repair;
  private View viewMinePart2Cleanup;
  private View viewMinePart2WattHourMeter;
  private View viewMinePart2WaterMeter;
  private View viewMinePart2Complaint;
  private View viewMinePart3Reserve;
  private View viewMinePart3Appoint;
  private View viewMinePart3Collection;
  /**
   * These three views are clickable but the fragment has no field for them, so this binding's
   * reference is the only one unbind can use to remove their listeners.
   */
  private View viewMinePart2Housekeeper;
  private View viewMinePart2IncrementService;
  private View viewRecommendFriendLayout;

  /**
   * Only one constructor exists here, and it takes the root explicitly, so the caller must supply
   * the view to search. Every lookup searches below source, so it must already hold the full
   * layout. An id that is not found, or is found with the wrong widget type, stops binding with an
   * IllegalStateException whose message carries the quoted field or method description.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // One scratch variable is reused for each clickable view; its value is copied to a dedicated
    // field before the next lookup overwrites it.
    View view;
    // The outer layout is only read by the fragment, so it gets a typed lookup and no listener.
    target.mineLayout = Utils.findRequiredViewAsType(source, R.id.mine_layout, "field 'mineLayout'", LinearLayout.class);
    // Clickable views with a fragment field take two steps: an untyped lookup whose description
    // names both the field and the handler, then a cast to the field's widget type. A missing view
    // and a wrongly typed view therefore produce different error messages.
    view = Utils.findRequiredView(source, R.id.mine_part_head_avatar, "field 'minePartHeadAvatar' and method 'onViewClicked'");
    target.minePartHeadAvatar = Utils.castView(view, R.id.mine_part_head_avatar, "field 'minePartHeadAvatar'", ImageView.class);
    viewMinePartHeadAvatar = view;
    // DebouncingOnClickListener shares one enabled flag among all its instances and re-enables it
    // with a runnable posted to the view. A second tap that lands before that runnable runs is
    // dropped, even if it hits another entry on this screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every view here reports to the same handler with itself as the argument, so
        // onViewClicked has to tell the entries apart from the view it receives; adding a
        // clickable view means handling it there as well.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_part_head_setting, "field 'minePartHeadSetting' and method 'onViewClicked'");
    target.minePartHeadSetting = Utils.castView(view, R.id.mine_part_head_setting, "field 'minePartHeadSetting'", ImageView.class);
    viewMinePartHeadSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name and content lines in the header are TextViews that also respond to taps.
    view = Utils.findRequiredView(source, R.id.mine_part_head_name, "field 'minePartHeadName' and method 'onViewClicked'");
    target.minePartHeadName = Utils.castView(view, R.id.mine_part_head_name, "field 'minePartHeadName'", TextView.class);
    viewMinePartHeadName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_part_head_content, "field 'minePartHeadContent' and method 'onViewClicked'");
    target.minePartHeadContent = Utils.castView(view, R.id.mine_part_head_content, "field 'minePartHeadContent'", TextView.class);
    viewMinePartHeadContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The switch icon is an ImageView; the field's type must match the layout's widget or castView
    // fails.
    view = Utils.findRequiredView(source, R.id.mine_part_head_switch, "field 'minePartHeadSwitch' and method 'onViewClicked'");
    target.minePartHeadSwitch = Utils.castView(view, R.id.mine_part_head_switch, "field 'minePartHeadSwitch'", ImageView.class);
    viewMinePartHeadSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The first group's entries are whole LinearLayout rows, so the fields expose the row
    // containers rather than single labels.
    view = Utils.findRequiredView(source, R.id.mine_part_1_ticketing, "field 'minePart1Ticketing' and method 'onViewClicked'");
    target.minePart1Ticketing = Utils.castView(view, R.id.mine_part_1_ticketing, "field 'minePart1Ticketing'", LinearLayout.class);
    viewMinePart1Ticketing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_part_1_contract, "field 'minePart1Contract' and method 'onViewClicked'");
    target.minePart1Contract = Utils.castView(view, R.id.mine_part_1_contract, "field 'minePart1Contract'", LinearLayout.class);
    viewMinePart1Contract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_part_1_bill, "field 'minePart1Bill' and method 'onViewClicked'");
    target.minePart1Bill = Utils.castView(view, R.id.mine_part_1_bill, "field 'minePart1Bill'", LinearLayout.class);
    viewMinePart1Bill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_part_1_roommate, "field 'minePart1Roommate' and method 'onViewClicked'");
    target.minePart1Roommate = Utils.castView(view, R.id.mine_part_1_roommate, "field 'minePart1Roommate'", LinearLayout.class);
    viewMinePart1Roommate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The second group's entries are bound as TextViews, each with its own field and listener.
    view = Utils.findRequiredView(source, R.id.mine_part_2_lock, "field 'minePart2Lock' and method 'onViewClicked'");
    target.minePart2Lock = Utils.castView(view, R.id.mine_part_2_lock, "field 'minePart2Lock'", TextView.class);
    viewMinePart2Lock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_part_2_repair, "field 'minePart2Repair' and method 'onViewClicked'");
    target.minePart2Repair = Utils.castView(view, R.id.mine_part_2_repair, "field 'minePart2Repair'", TextView.class);
    viewMinePart2Repair = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_part_2_cleanup, "field 'minePart2Cleanup' and method 'onViewClicked'");
    target.minePart2Cleanup = Utils.castView(view, R.id.mine_part_2_cleanup, "field 'minePart2Cleanup'", TextView.class);
    viewMinePart2Cleanup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_part_2_watt_hour_meter, "field 'minePart2WattHourMeter' and method 'onViewClicked'");
    target.minePart2WattHourMeter = Utils.castView(view, R.id.mine_part_2_watt_hour_meter, "field 'minePart2WattHourMeter'", TextView.class);
    viewMinePart2WattHourMeter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_part_2_water_meter, "field 'minePart2WaterMeter' and method 'onViewClicked'");
    target.minePart2WaterMeter = Utils.castView(view, R.id.mine_part_2_water_meter, "field 'minePart2WaterMeter'", TextView.class);
    viewMinePart2WaterMeter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_part_2_complaint, "field 'minePart2Complaint' and method 'onViewClicked'");
    target.minePart2Complaint = Utils.castView(view, R.id.mine_part_2_complaint, "field 'minePart2Complaint'", TextView.class);
    viewMinePart2Complaint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The third group follows the same TextView pattern.
    view = Utils.findRequiredView(source, R.id.mine_part_3_reserve, "field 'minePart3Reserve' and method 'onViewClicked'");
    target.minePart3Reserve = Utils.castView(view, R.id.mine_part_3_reserve, "field 'minePart3Reserve'", TextView.class);
    viewMinePart3Reserve = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_part_3_appoint, "field 'minePart3Appoint' and method 'onViewClicked'");
    target.minePart3Appoint = Utils.castView(view, R.id.mine_part_3_appoint, "field 'minePart3Appoint'", TextView.class);
    viewMinePart3Appoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_part_3_collection, "field 'minePart3Collection' and method 'onViewClicked'");
    target.minePart3Collection = Utils.castView(view, R.id.mine_part_3_collection, "field 'minePart3Collection'", TextView.class);
    viewMinePart3Collection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three recommend-price views are display-only: typed lookups, no listener, and so no copy
    // in this binding.
    target.recommendPriceText = Utils.findRequiredViewAsType(source, R.id.recommend_price_text, "field 'recommendPriceText'", TextView.class);
    target.recommendPrice = Utils.findRequiredViewAsType(source, R.id.recommend_price, "field 'recommendPrice'", TextView.class);
    target.recommendPriceLayout = Utils.findRequiredViewAsType(source, R.id.recommend_price_layout, "field 'recommendPriceLayout'", LinearLayout.class);
    // From here on the views are bound for clicks only; the description names just the method, and
    // the reference is stored solely in this binding.
    view = Utils.findRequiredView(source, R.id.mine_part_2_housekeeper, "method 'onViewClicked'");
    viewMinePart2Housekeeper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_part_2_increment_service, "method 'onViewClicked'");
    viewMinePart2IncrementService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The recommend-friend row receives taps but, unlike the price views above, the fragment keeps
    // no field for it.
    view = Utils.findRequiredView(source, R.id.recommend_friend_layout, "method 'onViewClicked'");
    viewRecommendFriendLayout = view;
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
    // Reading the field into a local first lets the method clear this.target before touching the
    // views, so a second call sees null. Example: the first unbind finds the fragment and
    // proceeds. A repeated unbind finds null and throws the IllegalStateException below instead of
    // failing with a NullPointerException on the already-cleared view references.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Emptying the fragment's view fields lets the views be collected even while the fragment
    // object lives on; fragment code that reads these fields after unbind sees null.
    target.mineLayout = null;
    target.minePartHeadAvatar = null;
    target.minePartHeadSetting = null;
    target.minePartHeadName = null;
    target.minePartHeadContent = null;
    target.minePartHeadSwitch = null;
    target.minePart1Ticketing = null;
    target.minePart1Contract = null;
    target.minePart1Bill = null;
    target.minePart1Roommate = null;
    target.minePart2Lock = null;
    target.minePart2Repair = null;
    target.minePart2Cleanup = null;
    target.minePart2WattHourMeter = null;
    target.minePart2WaterMeter = null;
    target.minePart2Complaint = null;
    target.minePart3Reserve = null;
    target.minePart3Appoint = null;
    target.minePart3Collection = null;
    target.recommendPriceText = null;
    target.recommendPrice = null;
    target.recommendPriceLayout = null;

    // Each listener is an anonymous class that captured target, so removing it breaks the view's
    // path back to the fragment. The views must come from this binding's copies because the
    // fragment's fields were already nulled above.
    viewMinePartHeadAvatar.setOnClickListener(null);
    viewMinePartHeadAvatar = null;
    viewMinePartHeadSetting.setOnClickListener(null);
    viewMinePartHeadSetting = null;
    viewMinePartHeadName.setOnClickListener(null);
    viewMinePartHeadName = null;
    viewMinePartHeadContent.setOnClickListener(null);
    viewMinePartHeadContent = null;
    viewMinePartHeadSwitch.setOnClickListener(null);
    viewMinePartHeadSwitch = null;
    viewMinePart1Ticketing.setOnClickListener(null);
    viewMinePart1Ticketing = null;
    viewMinePart1Contract.setOnClickListener(null);
    viewMinePart1Contract = null;
    viewMinePart1Bill.setOnClickListener(null);
    viewMinePart1Bill = null;
    viewMinePart1Roommate.setOnClickListener(null);
    viewMinePart1Roommate = null;
    viewMinePart2Lock.setOnClickListener(null);
    viewMinePart2Lock = null;
    viewMinePart2Repair.setOnClickListener(null);
    viewMinePart2Repair = null;
    viewMinePart2Cleanup.setOnClickListener(null);
    viewMinePart2Cleanup = null;
    viewMinePart2WattHourMeter.setOnClickListener(null);
    viewMinePart2WattHourMeter = null;
    viewMinePart2WaterMeter.setOnClickListener(null);
    viewMinePart2WaterMeter = null;
    viewMinePart2Complaint.setOnClickListener(null);
    viewMinePart2Complaint = null;
    viewMinePart3Reserve.setOnClickListener(null);
    viewMinePart3Reserve = null;
    viewMinePart3Appoint.setOnClickListener(null);
    viewMinePart3Appoint = null;
    viewMinePart3Collection.setOnClickListener(null);
    viewMinePart3Collection = null;
    // The click-only views are detached the same way; skipping them would leave listeners holding
    // the fragment.
    viewMinePart2Housekeeper.setOnClickListener(null);
    viewMinePart2Housekeeper = null;
    viewMinePart2IncrementService.setOnClickListener(null);
    viewMinePart2IncrementService = null;
    viewRecommendFriendLayout.setOnClickListener(null);
    viewRecommendFriendLayout = null;
  }
}
