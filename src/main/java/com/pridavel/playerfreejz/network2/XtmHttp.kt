package com.pridavel.playerfreejz.network2

import com.pridavel.playerfreejz.bean.LSPResponseBase

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 *http请求封装类
 */
object XtmHttp {

    /**
     * retryTimes counts resubscriptions after an error. With 0, the first error goes straight to
     * onError.
     */
    fun <T> toSubscribe(observable: Observable<LSPResponseBase<T>>, observer: XtmObserver<T>, retryTimes: Long = 0) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(retryTimes)
                .subscribe(observer)
    }

}
