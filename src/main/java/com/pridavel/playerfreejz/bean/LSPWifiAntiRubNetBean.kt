/*
 * Serializable record of a device's IP, name and integer type, defaulting to 0.
 */
package com.pridavel.playerfreejz.bean

import java.io.Serializable

data class LSPWifiAntiRubNetBean(val ip: String, val name: String,val deviceType:Int=0) : Serializable {
}
