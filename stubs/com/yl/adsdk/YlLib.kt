/*
 * Stand-in for an ad SDK's entry point (com.yl.adsdk), an ad service that is not rebuilt here: it
 * counts the privacy checks it is asked for and does nothing else.
 */
package com.yl.adsdk

object YlLib {
    @JvmStatic
    var privacyChecks = 0
        private set

    @JvmStatic
    fun setCheckPrivacy() {
        privacyChecks++
    }
}
