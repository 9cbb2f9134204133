// Working replacement of XSnow's BusManager (com.vise.xsnow.event), written for this project.
package com.vise.xsnow.event;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The event bus and the objects registered on it. The project posts nothing on it, so it keeps its
 * subscribers only.
 */
public final class BusManager {
    private static final BusManager BUS = new BusManager();

    private final Set<Object> mSubscribers = new CopyOnWriteArraySet<>();

    private BusManager() {
    }

    public static BusManager getBus() {
        return BUS;
    }

    public void register(Object subscriber) {
        mSubscribers.add(subscriber);
    }

    public void unregister(Object subscriber) {
        mSubscribers.remove(subscriber);
    }
}
