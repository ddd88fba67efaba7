package com.teltanor.tool.event;

import org.simple.eventbus.EventBus;

/**
 * 事件总线入口
 */
public class BusManager {
    private static final BusManager BUS = new BusManager();

    private BusManager() {
    }

    /**
     * The one shared bus. Callers post with the tag first: post("login", "").
     */
    public static BusManager getBus() {
        return BUS;
    }

    public void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    /**
     * Delivers the event to the @Subscriber methods of this tag whose parameter takes its type.
     */
    public void post(String tag, Object event) {
        EventBus.getDefault().post(event, tag);
    }
}
