/**
 * Stand-in for AndPermission's Action (no version on Maven Central fits the app's calls, see
 * AndPermission): called with the granted or the denied permissions.
 */
package com.yanzhenjie.permission;

public interface Action<T> {

    void onAction(T data);
}
