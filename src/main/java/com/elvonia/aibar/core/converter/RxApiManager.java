package com.elvonia.aibar.core.converter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Keeps the requests in flight, so one (cancel) or all (cancelall) can be stopped.
 */
public class RxApiManager implements RxActionManager<Object> {

    private final CompositeDisposable mDisposables = new CompositeDisposable();

    private static class SingletonHolder {
        static final RxApiManager INSTANCE = new RxApiManager();
    }

    public static RxApiManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public void add(Disposable subscribe) {
        if (subscribe != null) {
            mDisposables.add(subscribe);
        }
    }

    /**
     * Stops the request and forgets it; null (no earlier request) is ignored.
     */
    @Override
    public void cancel(Disposable subscribe) {
        if (subscribe != null) {
            subscribe.dispose();
            mDisposables.remove(subscribe);
        }
    }

    @Override
    public void cancelall() {
        mDisposables.clear();
    }
}
