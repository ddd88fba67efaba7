package com.valmelin.land.tenant.ui.other;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmelin.land.tenant.R;
import com.teltanor.ui.widget.photoview.PictureViewer;

/**
 * Binds the @BindView fields of PhotoActivity. Each lookup throws if the id is missing or the view
 * has another type, so the fields must stay non-private.
 */
public class PhotoActivity_ViewBinding implements Unbinder {
    private PhotoActivity target;

    @UiThread
    public PhotoActivity_ViewBinding(PhotoActivity target) {
        // Looks views up from the decor view, so the content layout must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhotoActivity_ViewBinding(PhotoActivity target, View source) {
        this.target = target;

        target.mPictureViewer = Utils.findRequiredViewAsType(source, R.id.pictureViewer, "field 'mPictureViewer'", PictureViewer.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoActivity target = this.target;
        // Bindings can be cleared once. The target is nulled first, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPictureViewer = null;
    }
}
