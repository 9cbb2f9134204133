package com.elvonia.aibar.mvp.presenter;

import java.lang.ref.WeakReference;

/**
 * Base of the presenters: holds the view and the lifecycle provider (the screen) that requests are
 * bound to. The view is held weakly and dropped by detachView, so an answer that arrives after the
 * screen is gone finds getView() null and shows nothing.
 */
public class BasePresenter<V, P> {

    private WeakReference<V> mViewRef;
    protected P mLifecycle;

    public BasePresenter(V view, P lifecycle) {
        attachView(view);
        this.mLifecycle = lifecycle;
    }

    public void attachView(V view) {
        mViewRef = view == null ? null : new WeakReference<>(view);
    }

    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

    public V getView() {
        return mViewRef == null ? null : mViewRef.get();
    }
}
