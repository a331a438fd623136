/*
 * Holds every subscription a presenter starts, so they can all be cancelled together when the host
 * is destroyed.
 */
package com.gznb.common.baserx;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 管理 Rx 订阅：请求在 io 线程执行、结果回到主线程；clear() 取消所有订阅。
 */
public class RxManager {
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    public <T> void addSubscription(Observable<T> observable, Subscriber<? super T> subscriber) {
        mSubscriptions.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    public void clear() {
        // Unsubscribes all current subscriptions but keeps the composite usable, so new
        // subscriptions can still be added afterwards.
        mSubscriptions.clear();
    }
}
