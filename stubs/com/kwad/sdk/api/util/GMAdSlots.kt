/*
 * Stand-in for the ad network's slot helpers (com.kwad.sdk.api.util), an ad service that is not
 * rebuilt here. There is no ad network: a load reports no fill through the listener the caller
 * registered, isReady() is false, showing reports a show error, and a feed container stays empty.
 */
package com.kwad.sdk.api.util

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout

/** Interstitial slot callbacks. */
interface CpAdListener {
    fun onSuccess()
    fun onError()
    fun showVideoClosed()
    fun onShowError()
}

/** An interstitial slot that never fills. */
open class CpAdSlot {
    private var listener: CpAdListener? = null

    fun init(activity: Activity?, listener: CpAdListener) {
        this.listener = listener
    }

    fun isReady(): Boolean = false

    fun initPreloading(adId: String) {
        listener?.onError()
    }

    fun showInterstitialFullAd(activity: Activity?) {
        listener?.onShowError()
    }
}

object GMCPAdUtils : CpAdSlot() { interface GirdMenuStateListener : CpAdListener }
object GMCPTwoAdUtils : CpAdSlot() { interface GirdMenuStateListener : CpAdListener }
object GMCPThreeAdUtils : CpAdSlot() { interface GirdMenuStateListener : CpAdListener }
object GMCPFourAdUtils : CpAdSlot() { interface GirdMenuStateListener : CpAdListener }

/** Rewarded video slot callbacks. */
interface RvAdListener {
    fun onLoadError()
    fun onEarnRewards()
    fun onLoadSuccess()
    fun showVideoClosed()
    fun onShowError()
}

/** A rewarded video slot that never fills. */
open class RvAdSlot {
    private var listener: RvAdListener? = null

    fun init(listener: RvAdListener, activity: Activity) {
        this.listener = listener
    }

    fun isReady(): Boolean = false

    fun initPreloading(adId: String) {
        listener?.onLoadError()
    }

    fun showRewardAd(activity: Activity) {
        listener?.onShowError()
    }
}

object GMRVAdUtils : RvAdSlot() { interface GirdMenuStateListener : RvAdListener }
object GMRVATwodUtils : RvAdSlot() { interface GirdMenuStateListener : RvAdListener }

/** Feed slot callbacks of the first kind. */
interface FeedAdListener {
    fun onSuccess()
    fun onError()
}

/** A feed slot that never fills. */
open class FeedAdSlot {
    private var listener: FeedAdListener? = null

    fun init(context: Context, listener: FeedAdListener) {
        this.listener = listener
    }

    fun initPreloading() {
        listener?.onError()
    }

    fun initPreloading(adId: String) = initPreloading()

    fun showAd(container: FrameLayout, activity: Activity) {}
}

object GMFeedSimpleAdOneUtils : FeedAdSlot() { interface GirdMenuStateListener : FeedAdListener }
object GMFeedSimpleAdTwoUtils : FeedAdSlot() { interface GirdMenuStateListener : FeedAdListener }
object GMFeedSimpleAdFiveUtils : FeedAdSlot() { interface GirdMenuStateListener : FeedAdListener }
object GMFeedSimpleAdSixUtils : FeedAdSlot() { interface GirdMenuStateListener : FeedAdListener }

/** Feed slot callbacks of the second kind. */
interface FeedLoadListener {
    fun onLoadSuccess()
    fun onLoadError()
    fun onShowSuccess()
}

/** A feed slot of the second kind that never fills. */
open class FeedLoadSlot {
    private var listener: FeedLoadListener? = null

    fun init(activity: Activity, listener: FeedLoadListener) {
        this.listener = listener
    }

    fun isReady(): Boolean = false

    fun initPreloading() {
        listener?.onLoadError()
    }

    fun showAd(container: FrameLayout, activity: Activity) {}
}

object GMFeedSimpleAdThreeUtils : FeedLoadSlot() { interface GirdMenuStateListener : FeedLoadListener }
object GMFeedSimpleAdFourUtils : FeedLoadSlot() { interface GirdMenuStateListener : FeedLoadListener }
