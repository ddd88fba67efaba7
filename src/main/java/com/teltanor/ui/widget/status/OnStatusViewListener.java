package com.teltanor.ui.widget.status;

import android.view.View;

/**
 * Told when a status view is shown or hidden, with its type.
 */
public interface OnStatusViewListener {
    void onShowView(View view, int viewType);

    void onHideView(View view, int viewType);
}
