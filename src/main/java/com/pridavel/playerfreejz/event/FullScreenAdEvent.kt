/*
 * Holds one immutable string; two instances are equal exactly when their strings match.
 */
package com.pridavel.playerfreejz.event

data class FullScreenAdEvent(val str: String)
