package com.synotia.village.http;

import io.reactivex.disposables.Disposable;

/**
 * Mvp层进行数据请求时的接口标准
 */

public interface RequestImpl<T> {
    /**
     * 加载成功时，进行回调
     * 提供成功获取的返回结果
     * @param response 返回时的响应值
     */
    void loadSuccess(T response);

    /**
     * 加载失败时，进行回调
     * 提供加载失败时返回的异常情况
     * @param exception 异常或者失败名称
     */
    void loadFailed(Throwable exception);

    /**
     * 收集发起的订阅请求
     * @param disposable 订阅的请求结果
     */
    void addSubscription(Disposable disposable);
}
