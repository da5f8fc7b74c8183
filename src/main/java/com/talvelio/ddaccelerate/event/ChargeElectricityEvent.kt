/*
 * Immutable data class carrying one integer electricity value, compared by value through the
 * generated equals.
 */
package com.talvelio.ddaccelerate.event

data class ChargeElectricityEvent (
    val electricity : Int
)
