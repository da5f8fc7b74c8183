/*
 * Data event wrapping a single Int msg; equality and hashing use that value.
 */
package com.pridavel.playerfreejz.event

data class SimpleEvent(val msg: Int)
