/*
 * Event carrying an Int type code; the companion constants name codes 1 to 4.
 */
package com.pridavel.playerfreejz.event

data class ScanWifiAntiRubNetEvent(val type: Int) {
    companion object {
        const val SCAN_WIFI_TYPE_STAT = 1
        const val SCAN_WIFI_TYPE_END = 2
        const val SCAN_WIFI_TYPE_THREE = 3
        const val SCAN_WIFI_TYPE_FOUR = 4
    }
}
