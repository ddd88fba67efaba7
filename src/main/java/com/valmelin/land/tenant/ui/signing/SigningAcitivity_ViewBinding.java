/*
 * Fills eleven fields of SigningAcitivity with the LinearLayouts and TextViews of its layout in
 * one pass, and nulls them all on unbind so the activity stops referring to its views. The binding
 * holds only the activity; it can be unbound once, and the single-argument constructor must run
 * after the content view is set.
 */
package com.valmelin.land.tenant.ui.signing;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmelin.land.tenant.R;

/**
 * Binds the @BindView fields of SigningAcitivity. Each lookup throws if the id is missing or the
 * view has another type, so the fields must stay non-private.
 */
public class SigningAcitivity_ViewBinding implements Unbinder {
    private SigningAcitivity target;

    @UiThread
    public SigningAcitivity_ViewBinding(SigningAcitivity target) {
        // Uses the decor view as the root, so every id below is looked up in the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SigningAcitivity_ViewBinding(SigningAcitivity target, View source) {
        this.target = target;

        // Runs top to bottom; if a lookup throws, the constructor aborts and only the fields
        // before it are filled, with no binding returned that could unbind them.
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'tvHouseName'", TextView.class);
        target.tvBeginDate = Utils.findRequiredViewAsType(source, R.id.tv_begin_date, "field 'tvBeginDate'", TextView.class);
        // The ll fields must hold a LinearLayout or a subclass of it; any other ViewGroup with
        // this id makes the lookup throw.
        target.llLeaseTerm = Utils.findRequiredViewAsType(source, R.id.ll_lease_term, "field 'llLeaseTerm'", LinearLayout.class);
        target.tvLeaseTerm = Utils.findRequiredViewAsType(source, R.id.tv_lease_term, "field 'tvLeaseTerm'", TextView.class);
        target.llPaymentType = Utils.findRequiredViewAsType(source, R.id.ll_payment_type, "field 'llPaymentType'", LinearLayout.class);
        target.tvPaymentType = Utils.findRequiredViewAsType(source, R.id.tv_payment_type, "field 'tvPaymentType'", TextView.class);
        target.tvDiscountDesc = Utils.findRequiredViewAsType(source, R.id.tv_discount_desc, "field 'tvDiscountDesc'", TextView.class);
        target.tvContractTerm = Utils.findRequiredViewAsType(source, R.id.tv_contract_term, "field 'tvContractTerm'", TextView.class);
        target.tvFirstPayment = Utils.findRequiredViewAsType(source, R.id.tv_first_payment, "field 'tvFirstPayment'", TextView.class);
        target.tvNextStep = Utils.findRequiredViewAsType(source, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SigningAcitivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that a repeated unbind fails at the null check instead of nulling the
        // fields a second time.
        this.target = null;

        target.llContent = null;
        target.tvHouseName = null;
        target.tvBeginDate = null;
        target.llLeaseTerm = null;
        target.tvLeaseTerm = null;
        target.llPaymentType = null;
        target.tvPaymentType = null;
        target.tvDiscountDesc = null;
        target.tvContractTerm = null;
        target.tvFirstPayment = null;
        target.tvNextStep = null;
    }
}
