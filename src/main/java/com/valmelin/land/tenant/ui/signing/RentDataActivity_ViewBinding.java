/*
 * Copies eighteen views of RentDataActivity's layout into its fields when constructed, and sets
 * the same fields to null when unbound. The activity constructor passes the window's decor view to
 * the view constructor, so both paths run the same lookups. Unbind may run only once per binder,
 * and afterwards the binder holds no target.
 */
package com.valmelin.land.tenant.ui.signing;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmelin.land.tenant.R;
import com.teltanor.ui.widget.tv.LineTextView;
import com.valmelin.land.tenant.widget.AddSubItemLayout;

/**
 * Binds the @BindView fields of RentDataActivity. Each lookup throws if the id is missing or the
 * view has another type, so the fields must stay non-private.
 */
public class RentDataActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the bound activity; null afterwards marks the bindings as
     * cleared.
     */
    private RentDataActivity target;

    @UiThread
    public RentDataActivity_ViewBinding(RentDataActivity target) {
        // Looks views up from the decor view, so the content layout must be set first.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Accepts any root view, which must contain every id below; the activity constructor passes
     * the decor view here.
     */
    @UiThread
    public RentDataActivity_ViewBinding(RentDataActivity target, View source) {
        this.target = target;

        // Lookups run top to bottom, so if one id is missing, the fields above it are already set
        // and those below stay untouched; the quoted text names the field in the thrown message.
        target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
        target.etRentName = Utils.findRequiredViewAsType(source, R.id.et_rent_name, "field 'etRentName'", EditText.class);
        target.etRentIdCard = Utils.findRequiredViewAsType(source, R.id.et_rent_id_card, "field 'etRentIdCard'", EditText.class);
        target.etRentTongxunDizhi = Utils.findRequiredViewAsType(source, R.id.et_rent_tongxun_dizhi, "field 'etRentTongxunDizhi'", EditText.class);
        target.etRentYouzhengBianma = Utils.findRequiredViewAsType(source, R.id.et_rent_youzheng_bianma, "field 'etRentYouzhengBianma'", EditText.class);
        target.llAddCoResidentBtn = Utils.findRequiredViewAsType(source, R.id.ll_add_co_resident_btn, "field 'llAddCoResidentBtn'", LinearLayout.class);
        // The four label rows must be LineTextView or a subclass in the layout; a plain TextView
        // with this id fails the type check.
        target.tvLeftContactName = Utils.findRequiredViewAsType(source, R.id.tv_left_contact_name, "field 'tvLeftContactName'", LineTextView.class);
        target.tvLeftContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_left_contact_phone, "field 'tvLeftContactPhone'", LineTextView.class);
        target.tvLeftRentName = Utils.findRequiredViewAsType(source, R.id.tv_left_rent_name, "field 'tvLeftRentName'", LineTextView.class);
        target.tvLeftRentIdCard = Utils.findRequiredViewAsType(source, R.id.tv_left_rent_id_card, "field 'tvLeftRentIdCard'", LineTextView.class);
        // The quoted description repeats the field name exactly, so renaming the field means
        // changing both the assignment and this text.
        target.ll_yu_ruzhuren_guanxi = Utils.findRequiredViewAsType(source, R.id.ll_yu_ruzhuren_guanxi, "field 'll_yu_ruzhuren_guanxi'", LinearLayout.class);
        target.tv_yu_ruzhuren_guanxi = Utils.findRequiredViewAsType(source, R.id.tv_yu_ruzhuren_guanxi, "field 'tv_yu_ruzhuren_guanxi'", TextView.class);
        target.etContactName = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'etContactName'", EditText.class);
        target.etContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'etContactPhone'", EditText.class);
        // The view with btn_submit must be a Button or a subclass, not just any clickable view.
        target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
        target.mAddSubItemLayout = Utils.findRequiredViewAsType(source, R.id.addSubItemLayout, "field 'mAddSubItemLayout'", AddSubItemLayout.class);
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
        target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RentDataActivity target = this.target;
        // Bindings can be cleared once. The target is nulled first, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is cleared here so the activity keeps no view
        // references after unbind; a new binding needs a matching line in both places.
        target.cardView = null;
        target.etRentName = null;
        target.etRentIdCard = null;
        target.etRentTongxunDizhi = null;
        target.etRentYouzhengBianma = null;
        target.llAddCoResidentBtn = null;
        target.tvLeftContactName = null;
        target.tvLeftContactPhone = null;
        target.tvLeftRentName = null;
        target.tvLeftRentIdCard = null;
        target.ll_yu_ruzhuren_guanxi = null;
        target.tv_yu_ruzhuren_guanxi = null;
        target.etContactName = null;
        target.etContactPhone = null;
        target.mBtnSubmit = null;
        target.mAddSubItemLayout = null;
        target.mNestedScrollView = null;
        target.llParent = null;
    }
}
