package com.elvonia.aibar.mvp.model.callback;

import com.elvonia.aibar.core.erro.ExceptionHandle;

import io.reactivex.disposables.Disposable;

/**
 * The RxJava observer the models subscribe with. It takes any item, so it also fits a zipped
 * stream, and hands it on as T. A failure reaches OnFail as a ResponeThrowable whose message the
 * user can read; after a failure OnCompleted is not called.
 */
public abstract class Observer<T> implements io.reactivex.Observer<Object> {

    @Override
    public void onSubscribe(Disposable d) {
        OnDisposable(d);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onNext(Object t) {
        OnSuccess((T) t);
    }

    @Override
    public void onError(Throwable e) {
        OnFail(ExceptionHandle.handleException(e));
    }

    @Override
    public void onComplete() {
        OnCompleted();
    }

    public abstract void OnSuccess(T t);

    public abstract void OnFail(ExceptionHandle.ResponeThrowable e);

    public abstract void OnCompleted();

    public abstract void OnDisposable(Disposable d);
}
