/*
 * Holds a mutable active flag and an integer source, both changeable after construction.
 */
package com.pridavel.playerfreejz.event

data class ActiveEvent(
    var isActive: Boolean,
    var source: Int
)
