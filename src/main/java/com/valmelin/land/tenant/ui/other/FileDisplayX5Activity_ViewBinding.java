/*
 * Attaches FileDisplayX5Activity's PDF view, SuperFileView and hint text to the views in its
 * window, and detaches them on unbind. Both document views are looked up every time, so the layout
 * must contain both the pdfview and superFileView ids.
 */
package com.valmelin.land.tenant.ui.other;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmelin.land.tenant.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.valmelin.land.tenant.widget.SuperFileView;

/**
 * Binds the @BindView fields of FileDisplayX5Activity. Each lookup throws if the id is missing or
 * the view has another type, so the fields must stay non-private.
 */
public class FileDisplayX5Activity_ViewBinding implements Unbinder {
    private FileDisplayX5Activity target;

    @UiThread
    public FileDisplayX5Activity_ViewBinding(FileDisplayX5Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FileDisplayX5Activity_ViewBinding(FileDisplayX5Activity target, View source) {
        this.target = target;

        // The field is named mPDFView but the id is pdfview; the description string uses the field
        // name, and that name is what appears in the exception message on failure.
        target.mPDFView = Utils.findRequiredViewAsType(source, R.id.pdfview, "field 'mPDFView'", PDFView.class);
        target.mSuperFileView = Utils.findRequiredViewAsType(source, R.id.superFileView, "field 'mSuperFileView'", SuperFileView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FileDisplayX5Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A second unbind finds target null and throws, because target is cleared here before the
        // views.
        this.target = null;

        target.mPDFView = null;
        target.mSuperFileView = null;
        target.tvHint = null;
    }
}
