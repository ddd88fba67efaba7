/*
 * Wires four views of ReserveServiceActivity's layout into its fields and nulls them on unbind, so
 * the activity stops holding its views. Each binding can be unbound once.
 */
package com.valmelin.land.tenant.ui.service;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmelin.land.tenant.R;
import com.teltanor.ui.widget.et.XEditText;

/**
 * Binds the @BindView fields of ReserveServiceActivity. Each lookup throws if the id is missing or
 * the view has another type, so the fields must stay non-private.
 */
public class ReserveServiceActivity_ViewBinding implements Unbinder {
    private ReserveServiceActivity target;

    @UiThread
    public ReserveServiceActivity_ViewBinding(ReserveServiceActivity target) {
        // The window's decor view is the search root, so this form needs the content view set
        // first, or the lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReserveServiceActivity_ViewBinding(ReserveServiceActivity target, View source) {
        this.target = target;

        // Lookups run in this order; when one throws, the fields assigned above it keep their
        // views.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", XEditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", XEditText.class);
        target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
        target.mSubmit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'mSubmit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReserveServiceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later call fails at the check above.
        this.target = null;

        target.etName = null;
        target.etPhone = null;
        target.etRemarks = null;
        target.mSubmit = null;
    }
}
