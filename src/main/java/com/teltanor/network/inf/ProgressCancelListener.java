/*
 * Callback fired when the user cancels a waiting dialog.
 */
package com.teltanor.network.inf;

public interface ProgressCancelListener {
    void onCancelProgress();
}
