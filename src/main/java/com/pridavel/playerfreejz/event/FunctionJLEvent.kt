/*
 * Holds one required immutable integer type with no default value.
 */
package com.pridavel.playerfreejz.event

data class FunctionJLEvent(val type: Int)
