/*
 * Immutable data class carrying a single string, with generated equals, hashCode and copy.
 */
package com.talvelio.ddaccelerate.event

data class ChargeTypeEvent (
    val str : String
)
