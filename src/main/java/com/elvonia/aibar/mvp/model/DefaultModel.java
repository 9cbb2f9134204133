package com.elvonia.aibar.mvp.model;

import com.elvonia.aibar.mvp.model.callback.Observer;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.Map;

/**
 * A model whose answer may join several requests (the home pages); reports to the observer.
 */
public interface DefaultModel<T> {

    void load(Map<String, Object> map, LifecycleProvider lifecycleProvider, Observer observer);
}
