// Working replacement of XSnow's BusManager (com.vise.xsnow.event), written for this project.
package com.vise.xsnow.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The event bus and the objects registered on it. A posted event reaches, on the posting thread,
 * each registered object's public {@link Subscribe} methods whose one parameter takes it.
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

    public void post(Object event) {
        for (Object subscriber : mSubscribers) {
            for (Method method : subscriber.getClass().getMethods()) {
                if (method.isAnnotationPresent(Subscribe.class) && method.getParameterTypes().length == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(subscriber, event);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    } catch (InvocationTargetException e) {
                        throw new RuntimeException(e.getCause());
                    }
                }
            }
        }
    }
}
