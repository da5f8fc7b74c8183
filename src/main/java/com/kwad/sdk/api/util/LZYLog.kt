/*
 * Forwards to android.util.Log at error and info level, with tag and message unchanged.
 */
package com.kwad.sdk.api.util

import android.util.Log

/** The ad helpers' log lines. */
object LZYLog {
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }
}
