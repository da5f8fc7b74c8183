/*
 * Data event pairing a String message with an LSPWifiItemBean, both read-only.
 */
package com.pridavel.playerfreejz.event

import com.pridavel.playerfreejz.bean.LSPWifiItemBean

data class WifiDetailEvent(
    val message:String,val wifiItemBean: LSPWifiItemBean
)
