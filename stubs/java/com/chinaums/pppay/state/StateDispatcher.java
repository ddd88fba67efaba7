/**
 * Stand-in for the UnifyPay SDK's StateDispatcher (not served by Maven Central): hands each event
 * to every listener, in the order they were added, on the caller's thread.
 */
package com.chinaums.pppay.state;

import java.util.ArrayList;
import java.util.List;

public class StateDispatcher {

    private final List<StateListener> listeners = new ArrayList<>();

    public void addListener(StateListener listener) {
        listeners.add(listener);
    }

    public void dispatch(Object event) {
        for (StateListener listener : new ArrayList<>(listeners)) {
            listener.onEvent(event);
        }
    }

    public interface StateListener {

        void onEvent(Object e);
    }
}
