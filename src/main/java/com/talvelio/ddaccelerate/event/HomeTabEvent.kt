/*
 * Immutable data class holding one integer type, compared by value through generated equals and
 * hashCode.
 */
package com.talvelio.ddaccelerate.event

data class HomeTabEvent(
    val type : Int
)
