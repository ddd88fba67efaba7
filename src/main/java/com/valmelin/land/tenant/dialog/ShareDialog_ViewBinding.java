package com.valmelin.land.tenant.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmelin.land.tenant.R;

/**
 * Binds the @BindView fields of ShareDialog. ButterKnife.bind(dialog) passes the window's decor
 * view as the source. Each lookup throws if the id is missing or the view has another type.
 */
public class ShareDialog_ViewBinding implements Unbinder {
    private ShareDialog target;

    @UiThread
    public ShareDialog_ViewBinding(ShareDialog target, View source) {
        this.target = target;

        target.btnQq = Utils.findRequiredViewAsType(source, R.id.btn_qq, "field 'btnQq'", TextView.class);
        target.btnWechat = Utils.findRequiredViewAsType(source, R.id.btn_wechat, "field 'btnWechat'", TextView.class);
        target.btnWechatmoments = Utils.findRequiredViewAsType(source, R.id.btn_wechatmoments, "field 'btnWechatmoments'", TextView.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareDialog target = this.target;
        // Bindings can be cleared once. The target is nulled first, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnQq = null;
        target.btnWechat = null;
        target.btnWechatmoments = null;
        target.btnCancel = null;
    }
}
