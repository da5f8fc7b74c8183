/*
 * Immutable data event holding one Int type value, compared by value equality.
 */
package com.pridavel.playerfreejz.event

data class ScanWifiProgressEvent(val type: Int)
