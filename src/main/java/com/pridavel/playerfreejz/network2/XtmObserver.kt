/*
 * Base observer that XtmHttp.toSubscribe feeds on the main thread. By default it only logs the
 * response code or the error message under the tag confiInit and leaves real handling to
 * subclasses.
 */
package com.pridavel.playerfreejz.network2

import android.util.Log

import com.pridavel.playerfreejz.bean.LSPResponseBase

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * 基类返回
 */

abstract class XtmObserver<T> : Observer<LSPResponseBase<T>> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: LSPResponseBase<T>) {
        Log.i("confiInit", "Response=" + t.code)
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        Log.i("confiInit", "Throwable=" + e.message)
    }

    override fun onComplete() {
    }
}
