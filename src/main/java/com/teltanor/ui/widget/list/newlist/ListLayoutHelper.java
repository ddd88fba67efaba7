/*
 * Holds an empty init step, and getNativeLayout always returns null.
 */
package com.teltanor.ui.widget.list.newlist;

public class ListLayoutHelper {

    public void init() {

    }

    public RxListView getNativeLayout() {
        return null;
    }
}
