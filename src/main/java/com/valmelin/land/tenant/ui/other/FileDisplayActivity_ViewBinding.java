package com.valmelin.land.tenant.ui.other;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmelin.land.tenant.R;
import com.github.barteksc.pdfviewer.PDFView;

/**
 * Binds the @BindView fields of FileDisplayActivity. Each lookup throws if the id is missing or
 * the view has another type, so the fields must stay non-private.
 */
public class FileDisplayActivity_ViewBinding implements Unbinder {
    private FileDisplayActivity target;

    @UiThread
    public FileDisplayActivity_ViewBinding(FileDisplayActivity target) {
        // Looks views up from the decor view, so the content layout must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FileDisplayActivity_ViewBinding(FileDisplayActivity target, View source) {
        this.target = target;

        target.pdfview = Utils.findRequiredViewAsType(source, R.id.pdfview, "field 'pdfview'", PDFView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FileDisplayActivity target = this.target;
        // Bindings can be cleared once. The target is nulled first, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pdfview = null;
        target.tvHint = null;
    }
}
