/**
 * Stand-in for WheelView's OnItemSelectedListener (not served by Maven Central): called with the
 * new index when the wheel comes to rest on another item.
 */
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
