/*
 * Holds an immutable integer type that defaults to 0 when the caller omits it.
 */
package com.pridavel.playerfreejz.event

data class ChargeChangeEvent(val type: Int = 0)
