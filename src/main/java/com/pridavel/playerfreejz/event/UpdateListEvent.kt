/*
 * Data event carrying one read-only Int msg, compared by value.
 */
package com.pridavel.playerfreejz.event

data class UpdateListEvent(val msg: Int)
