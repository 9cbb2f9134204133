package com.elvonia.aibar.core.converter;

import io.reactivex.disposables.Disposable;

/**
 * @description: activity Rx管理类
 * @function:泛型指数据类型
 *
 */
public interface RxActionManager<T> {
    /**
     * @description 添加一条请求
     */
    void add(Disposable subscribe);
    /**根据请求，做移除异步请求动作*/
    void cancel(Disposable subscribe);
    /**做移除所有的异步请求动作*/
    void cancelall();
}
