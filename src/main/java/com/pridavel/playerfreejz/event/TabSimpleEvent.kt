/*
 * Data event with a mutable Int tabType; changing it alters equals and hashCode.
 */
package com.pridavel.playerfreejz.event

data class TabSimpleEvent(var tabType:Int)
