/*
 * Binds ReserveActivity's nine view fields, among them the back icon, the phone and date labels,
 * the left and right labels, the name input and two LinearLayout containers, to views under one
 * root, and releases them on unbind. With the one-argument constructor the root is the decor view,
 * so the content layout must already be set. A lookup that fails throws at once, so fields bound
 * before it stay set while later ones stay unassigned.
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

/**
 * Binds the @BindView fields of ReserveActivity. Each lookup throws if the id is missing or the
 * view has another type, so the fields must stay non-private.
 */
public class ReserveActivity_ViewBinding implements Unbinder {
    private ReserveActivity target;

    @UiThread
    public ReserveActivity_ViewBinding(ReserveActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReserveActivity_ViewBinding(ReserveActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        // bottomView accepts any view class because its declared type is View.
        target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", View.class);
        // The field is rootView while the id is rooview; the description names the field, not the
        // id.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rooview, "field 'rootView'", LinearLayout.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReserveActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first, so a second unbind throws rather than clearing the fields twice.
        this.target = null;

        target.ivBack = null;
        target.tvPhone = null;
        target.tvLeft = null;
        target.tvRight = null;
        target.bottomView = null;
        target.rootView = null;
        target.etName = null;
        target.tvDate = null;
        target.mToolbar = null;
    }
}
