/**
 * Stand-in for AndPermission's Action (not served by Maven Central): called with the granted or
 * the denied permissions.
 */
package com.yanzhenjie.permission;

public interface Action<T> {

    void onAction(T data);
}
