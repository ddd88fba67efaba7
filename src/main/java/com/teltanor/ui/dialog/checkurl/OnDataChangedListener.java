/*
 * Callback handed the address entry the user has just selected.
 */
package com.teltanor.ui.dialog.checkurl;

public interface OnDataChangedListener<T extends IpModel> {

    public void onDataChanged(T model);
}
