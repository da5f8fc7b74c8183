/*
 * Data event wrapping one LSPWifiAntiRubNetBean; its equality delegates to that bean's equals.
 */
package com.pridavel.playerfreejz.event

import com.pridavel.playerfreejz.bean.LSPWifiAntiRubNetBean

data class WifiAntiRubNetEvent(val wifiAntiRubNetBean: LSPWifiAntiRubNetBean)
