/*
 * Wires MakeAppointmentActivity's toolbar, back icon, phone and date labels, name and remarks
 * inputs and submit button to the views of its window, and clears them in unbind. Views are found
 * by id under the root view, which is the decor view when the one-argument constructor is used,
 * and each is cast to the field's declared type. Because every lookup is required, the layout must
 * contain all seven ids before this binder is built.
 */
package com.valmelin.land.tenant.ui.reserve;

import android.view.View;
import android.widget.EditText;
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
 * Binds the @BindView fields of MakeAppointmentActivity. Each lookup throws if the id is missing
 * or the view has another type, so the fields must stay non-private.
 */
public class MakeAppointmentActivity_ViewBinding implements Unbinder {
    private MakeAppointmentActivity target;

    @UiThread
    public MakeAppointmentActivity_ViewBinding(MakeAppointmentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MakeAppointmentActivity_ViewBinding(MakeAppointmentActivity target, View source) {
        this.target = target;

        // The toolbar id must resolve to a LinearLayout here; a layout that used another container
        // type under this id would fail the type check.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", LinearLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
        target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", StateButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MakeAppointmentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes unbind one-shot, so the activity must not call
        // it twice.
        this.target = null;

        target.mToolbar = null;
        target.ivBack = null;
        target.tvPhone = null;
        target.etName = null;
        target.tvDate = null;
        target.etRemarks = null;
        target.mBtnSubmit = null;
    }
}
