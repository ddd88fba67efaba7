/*
 * Connects UpdatePwdForLocksActivity to its layout. The constructor looks up the four views by id,
 * stores them in the activity's fields, and routes clicks on the code and save views to
 * onViewClicked through debouncing listeners. unbind undoes each of these steps. The one-argument
 * constructor searches the window's decor view, so the activity's content must already be set when
 * it is called.
 */
package com.valmelin.land.tenant.mvp.ui.mine.mine_service;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmelin.land.tenant.R;

public class UpdatePwdForLocksActivity_ViewBinding implements Unbinder {
    private UpdatePwdForLocksActivity target;

    /**
     * These hold the two clickable views so unbind can remove the listeners attached to them.
     */
    private View view2131297322;
    private View view2131297324;

    public UpdatePwdForLocksActivity_ViewBinding(UpdatePwdForLocksActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required, so a missing id or a view of the wrong type fails at this
     * point instead of leaving a null field.
     */
    public UpdatePwdForLocksActivity_ViewBinding(final UpdatePwdForLocksActivity target, View source) {
        this.target = target;

        View view;
        target.updatePwdNewPwd = Utils.findRequiredViewAsType(source, R.id.update_pwd_new_pwd, "field 'updatePwdNewPwd'", EditText.class);
        target.updatePwdCode = Utils.findRequiredViewAsType(source, R.id.update_pwd_code, "field 'updatePwdCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.update_pwd_get_code, "field 'updatePwdGetCode' and method 'onViewClicked'");
        target.updatePwdGetCode = Utils.castView(view, R.id.update_pwd_get_code, "field 'updatePwdGetCode'", TextView.class);
        view2131297322 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.update_pwd_save, "field 'updatePwdSave' and method 'onViewClicked'");
        target.updatePwdSave = Utils.castView(view, R.id.update_pwd_save, "field 'updatePwdSave'", TextView.class);
        view2131297324 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UpdatePwdForLocksActivity target = this.target;
        // The first unbind sets target to null, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.updatePwdNewPwd = null;
        target.updatePwdCode = null;
        target.updatePwdGetCode = null;
        target.updatePwdSave = null;

        // Removing the listeners releases the anonymous classes that hold a reference to the
        // activity.
        view2131297322.setOnClickListener(null);
        view2131297322 = null;
        view2131297324.setOnClickListener(null);
        view2131297324 = null;
    }
}
