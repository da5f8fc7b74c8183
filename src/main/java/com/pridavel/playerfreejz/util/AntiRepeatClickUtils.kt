/*
 * Rate-limits rewarded-ad requests across the whole process with one shared timestamp, taken from
 * the boot-relative clock so that wall-clock changes cannot move the window.
 */
package com.pridavel.playerfreejz.util

import android.os.SystemClock

object AntiRepeatClickUtils {
    private const val JL_INTERVAL_MS = 1000L
    private var lastJLClick = 0L

    /**
     * True when a rewarded-ad request may go ahead: the last one that went ahead was at least a second
     * ago. A request inside that second is refused and does not restart it.
     */
    fun isFastClickJL(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // Zero means nothing has gone ahead yet, so the first call passes. For example, with calls
        // at 5000 and 5600 ms the second is refused (600 < 1000), and a call at 6000 passes
        // because 1000 is not below the interval.
        if (lastJLClick != 0L && now - lastJLClick < JL_INTERVAL_MS) {
            return false
        }
        lastJLClick = now
        return true
    }
}
