package com.elvonia.aibar.mvp.model;

import com.elvonia.aibar.mvp.model.callback.Observer;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.Map;

/**
 * A model that sends one request built from a parameter map and reports to the observer.
 */
public interface Default1Model<T> {

    void load(Map<String, Object> map, LifecycleProvider lifecycleProvider, Observer observer);
}
