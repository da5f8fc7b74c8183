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
     * delayMILLISECONDS is passed to retry, so it counts resubscriptions after an error. With 0,
     * the first error goes straight to onError.
     */
    fun <T> toSubscribe(o: Observable<LSPResponseBase<T>>, b: XtmObserver<T>, delayMILLISECONDS: Long = 0) {
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(delayMILLISECONDS)
                .subscribe(b)
    }

}
