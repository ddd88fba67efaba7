/*
 * Feeds a wheel picker straight from a list. The count and each item come directly from that list,
 * in its order.
 */
package com.valmelin.land.tenant.dialog.timepicker;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

/**
 * Wheel items straight from a list, in its order.
 */
public class MyArrayWheelAdapter<T> implements WheelAdapter<T> {

    private final List<T> items;

    public MyArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        // items must be non-null; the adapter keeps the caller's list reference, so a list changed
        // later changes the wheel.
        return items.size();
    }

    @Override
    public T getItem(int index) {
        // List.get throws IndexOutOfBoundsException for an index outside 0 to size minus 1.
        return items.get(index);
    }
}
