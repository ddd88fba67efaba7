package com.sytarix.baselib.utils.permission;

import java.io.Serializable;

/**
 * Permission result callback extending Serializable, so an implementation and every field it holds
 * must be serializable to be written out.
 */
public interface PermissionCallback extends Serializable {
    void onFinish();
    void onDeny(String permission, int position);//拒绝
    void onGuarantee(String permission, int position);//保证
    void onClose();
}
