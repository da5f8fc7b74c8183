/*
 * Holds a mutable boolean risk flag that can be changed after construction.
 */
package com.pridavel.playerfreejz.event

data class IpRiskEvent(var isRiskUser:Boolean)
