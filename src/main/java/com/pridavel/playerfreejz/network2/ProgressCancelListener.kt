/*
 * Declares a single callback with no arguments and no result, onCancelProgress, for implementers
 * to run when progress is cancelled.
 */
package com.pridavel.playerfreejz.network2

interface ProgressCancelListener {
    fun onCancelProgress()
}
