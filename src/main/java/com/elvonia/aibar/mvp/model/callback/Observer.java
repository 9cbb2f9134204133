package com.elvonia.aibar.mvp.model.callback;

import com.elvonia.aibar.core.erro.ExceptionHandle;

import io.reactivex.disposables.Disposable;

/**
 * The RxJava observer the models subscribe with; it hands each item on as T (the models that zip
 * requests take it raw). A failure reaches OnFail as a ResponeThrowable whose message the
 * user can read; after a failure OnCompleted is not called.
 */
public abstract class Observer<T> implements io.reactivex.Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
        OnDisposable(d);
    }

    @Override
    public void onNext(T t) {
        OnSuccess(t);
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
