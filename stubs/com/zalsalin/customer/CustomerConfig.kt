/*
 * Stand-in for the maker's customer-service library (com.zalsalin.customer), which no registry
 * serves: the values its screen sends with a feedback form.
 */
package com.zalsalin.customer

object CustomerConfig {
    var appId = ""
        private set
    var djid = ""
        private set

    @JvmStatic
    fun setDjValue(appId: String, djid: String) {
        this.appId = appId
        this.djid = djid
    }
}
