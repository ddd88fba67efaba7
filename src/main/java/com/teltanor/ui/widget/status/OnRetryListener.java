package com.teltanor.ui.widget.status;

/**
 * Callback asked to retry, given the error type that triggered it.
 */
public interface OnRetryListener {
    void onRetry(int errorType);
}
