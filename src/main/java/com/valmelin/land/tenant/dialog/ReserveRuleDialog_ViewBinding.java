/*
 * Fills five view fields of ReserveRuleDialog from a source view when constructed, and sets them
 * back to null in unbind. Both steps share the target reference, which unbind clears, so each
 * binding can be undone only once.
 */
package com.valmelin.land.tenant.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmelin.land.tenant.R;
import com.teltanor.ui.widget.btn.StateButton;

/**
 * Binds the @BindView fields of ReserveRuleDialog. ButterKnife.bind(dialog) passes the window's
 * decor view as the source. Each lookup throws if the id is missing or the view has another type.
 */
public class ReserveRuleDialog_ViewBinding implements Unbinder {
    private ReserveRuleDialog target;

    @UiThread
    public ReserveRuleDialog_ViewBinding(ReserveRuleDialog target, View source) {
        // Kept only so unbind can reach the dialog; null afterwards marks the bindings as cleared.
        this.target = target;

        // The quoted string names the field in the exception message when a lookup fails.
        target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
        target.llRuleLayout = Utils.findRequiredViewAsType(source, R.id.ll_rule_layout, "field 'llRuleLayout'", LinearLayout.class);
        target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", StateButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReserveRuleDialog target = this.target;
        // A second unbind call fails here instead of quietly clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.close = null;
        target.tvContent = null;
        target.ivCheck = null;
        target.llRuleLayout = null;
        target.btnPay = null;
    }
}
