package com.pridavel.playerfreejz.event

/**
 * 切换网络的事件
 */
data class NetworkSwitchingEvent(var type:Boolean)
