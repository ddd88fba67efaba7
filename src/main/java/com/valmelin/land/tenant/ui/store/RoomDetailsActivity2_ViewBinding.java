/*
 * Connects each view field of RoomDetailsActivity2 to its view in the inflated layout and later
 * clears them. The constructor looks up every id with findRequiredViewAsType, which fails when a
 * view is missing or has the wrong type, and unbind sets each field back to null so the activity
 * stops holding the views. A binding is meant to be unbound at most once.
 */
package com.valmelin.land.tenant.ui.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.widget.FacilitiesLayout;

public class RoomDetailsActivity2_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null marks the bindings as already cleared.
     */
    private RoomDetailsActivity2 target;

    public RoomDetailsActivity2_ViewBinding(RoomDetailsActivity2 target) {
        // With only the activity given, lookups start at its window's decor view, which contains
        // the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    public RoomDetailsActivity2_ViewBinding(RoomDetailsActivity2 target, View source) {
        this.target = target;

        // The quoted string names the field in the error raised when the view is missing or has
        // another type.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ImageView.class);
        target.tvLc = Utils.findRequiredViewAsType(source, R.id.tv_lc, "field 'tvLc'", TextView.class);
        target.tvHx = Utils.findRequiredViewAsType(source, R.id.tv_hx, "field 'tvHx'", TextView.class);
        target.tvCx = Utils.findRequiredViewAsType(source, R.id.tv_cx, "field 'tvCx'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvMj = Utils.findRequiredViewAsType(source, R.id.tv_mj, "field 'tvMj'", TextView.class);
        target.tvJg = Utils.findRequiredViewAsType(source, R.id.tv_jg, "field 'tvJg'", TextView.class);
        target.mFacilitiesLayout = Utils.findRequiredViewAsType(source, R.id.facilitieslayout, "field 'mFacilitiesLayout'", FacilitiesLayout.class);
        target.llMakeAnAppointment = Utils.findRequiredViewAsType(source, R.id.ll_makeAnAppointment, "field 'llMakeAnAppointment'", LinearLayout.class);
        target.ivMakeAnAppointment = Utils.findRequiredViewAsType(source, R.id.iv_makeAnAppointment, "field 'ivMakeAnAppointment'", ImageView.class);
        target.tvMakeAnAppointment = Utils.findRequiredViewAsType(source, R.id.tv_makeAnAppointment, "field 'tvMakeAnAppointment'", TextView.class);
        target.llReserve = Utils.findRequiredViewAsType(source, R.id.ll_Reserve, "field 'llReserve'", LinearLayout.class);
        target.tvSigning = Utils.findRequiredViewAsType(source, R.id.tv_signing, "field 'tvSigning'", TextView.class);
        // The tv_right view is stored in tvPhone, which the activity's listener treats as the
        // phone action.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvPhone'", TextView.class);
    }

    @Override
    public void unbind() {
        RoomDetailsActivity2 target = this.target;
        // A second unbind throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so this binding no longer references the activity afterwards.
        this.target = null;

        target.mBanner = null;
        target.tvLc = null;
        target.tvHx = null;
        target.tvCx = null;
        target.tvPrice = null;
        target.tvMj = null;
        target.tvJg = null;
        target.mFacilitiesLayout = null;
        target.llMakeAnAppointment = null;
        target.ivMakeAnAppointment = null;
        target.tvMakeAnAppointment = null;
        target.llReserve = null;
        target.tvSigning = null;
        target.tvPhone = null;
    }
}
