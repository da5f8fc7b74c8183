/*
 * Data class pairing an integer type, which can be reassigned after construction, with a string
 * that stays fixed.
 */
package com.talvelio.ddaccelerate.event

data class IPTypeEvent(
    var type : Int,
    val str : String
)
