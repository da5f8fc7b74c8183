/*
 * Models one Wi-Fi network for list and detail screens. Each companion create overload builds an
 * item from a different source. The first takes a scan result, the saved configurations and the
 * current network name; it derives an encryption label from the capability string and sets the
 * saved and connected flags and a status description. The second takes the live connection info.
 * createArgsList turns an item into label/value detail rows, and getWifiLev returns the same
 * 0..100 signal percentage as a number.
 */
package com.pridavel.playerfreejz.bean

import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager

import java.io.Serializable
import java.util.Locale

data class LSPWifiItemBean(
        var name: String = "",
        var level: Int = 0,
        var isEncrypt: Boolean = false,
        var encryption: String = "",
        var bssid: String = "",
        var capabilities: String = "",
        var description: String = "",
        var state: String = "",
        var ipStr: String = "",
        var isConnected: Boolean = false,
        var isSaved: Boolean = false,
        var ssid: String = ""
) : Serializable {
    fun createArgsList(context: Context): List<LSPWifiDetailBean> {
        val mArgsList = ArrayList<LSPWifiDetailBean>()
        mArgsList.add(LSPWifiDetailBean("Wi-Fi名称", this.name))
        // Map RSSI between -100 and -55 dBm onto a 0..100 percentage
        val imageResId = if (this.level <= -100) "0%" else if (this.level >= -55)
            "100%"
        else
            "${(this.level - -100) * 100 / 45}%"
        // With level -70, integer division gives 30*100/45 = 66, so the row reads 66%.
        mArgsList.add(LSPWifiDetailBean("信号强度", imageResId))
        val s: String = if (this.isEncrypt)
            this.encryption
        else
            "无"
        mArgsList.add(LSPWifiDetailBean("加密方式", s))

        // Link speed is read from the current connection, not from this bean, so those rows appear
        // only for a connected item.
        if (isConnected) {
            val mWifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val mWifiInfo = mWifiManager.connectionInfo

            mArgsList.add(LSPWifiDetailBean("最大连接速度", "${mWifiInfo.linkSpeed}Mbps"))
            mArgsList.add(LSPWifiDetailBean("分配的IP地址", ipStr))
        }
        return mArgsList
    }


    companion object {
        fun create(scanResult: ScanResult, list: List<WifiConfiguration>, name: String, ipStr: String): LSPWifiItemBean? {
            // Scan results with an empty SSID yield null, so callers must drop nulls.
            if (scanResult.SSID.isEmpty()) {
                return null
            }
            val mWifiItemBean = LSPWifiItemBean()
            mWifiItemBean.isConnected = false
            mWifiItemBean.isSaved = false
            mWifiItemBean.name = scanResult.SSID
            // The raw scan SSID is compared with the name that is passed in, so the caller must
            // pass the name without quotes.
            if (mWifiItemBean.name == name)
                mWifiItemBean.isConnected = true

            mWifiItemBean.capabilities = scanResult.capabilities

            // Starts as encrypted and is cleared only by the final else below.
            mWifiItemBean.isEncrypt = true
            mWifiItemBean.encryption = ""

            mWifiItemBean.ipStr = ipStr
            mWifiItemBean.level = scanResult.level
            mWifiItemBean.bssid = scanResult.BSSID
            // Mixed-mode networks advertise both WPA2-PSK and WPA-PSK. A network with none of the
            // PSK, WEP, SAE or EAP markers leaves isEncrypt false.
            if (mWifiItemBean.capabilities!!.toUpperCase(Locale.getDefault()).contains("WPA2-PSK") && mWifiItemBean.capabilities!!.toUpperCase(Locale.getDefault()).contains("WPA-PSK")) {
                // "WPA2-PSK" does not contain the substring "WPA-PSK", so this branch fires only
                // when both markers are present.
                mWifiItemBean.encryption = "WPA/WPA2"
            } else if (mWifiItemBean.capabilities!!.toUpperCase(Locale.getDefault()).contains("WPA2-PSK")) {
                mWifiItemBean.encryption = "WPA2"
            } else if (mWifiItemBean.capabilities!!.toUpperCase(Locale.getDefault()).contains("WPA-PSK")) {
                mWifiItemBean.encryption = "WPA"
            } else if (mWifiItemBean.capabilities!!.toUpperCase(Locale.getDefault()).contains("WEP")) {
                mWifiItemBean.encryption = "WEP"
            } else if (mWifiItemBean.capabilities!!.toUpperCase(Locale.getDefault()).contains("SAE")) {
                mWifiItemBean.encryption = "WPA3"
            } else if (mWifiItemBean.capabilities!!.toUpperCase(Locale.getDefault()).contains("EAP")) {
                mWifiItemBean.encryption = "EAP"
            } else {
                mWifiItemBean.isEncrypt = false
            }

            for (config in list) {
                // Saved configuration SSIDs carry surrounding quotes, which are stripped before
                // comparing; any single match marks the item saved.
                val mSSID = config.SSID.replace("\"", "")
                if (mSSID == mWifiItemBean.name)
                    mWifiItemBean.isSaved = true
            }

            if (mWifiItemBean.isSaved)
                mWifiItemBean.description = "已保存"
            // Runs after the saved check, so a network that is both saved and connected shows the
            // connected text.
            if (mWifiItemBean.isConnected)
                mWifiItemBean.description = "已连接"
            mWifiItemBean.ssid = scanResult.SSID
            return mWifiItemBean
        }

        /**
         * Builds a connected item whose name has its quotes stripped while ssid keeps the raw
         * form; encryption fields and description keep their defaults.
         */
        fun create(wifiInfo: WifiInfo): LSPWifiItemBean {
            val mWifiItemBean = LSPWifiItemBean()
            val SSID = wifiInfo.ssid
            mWifiItemBean.name = SSID.replace("\"", "")
            mWifiItemBean.level =  wifiInfo.rssi
            // The lowest byte is the first octet, so 0x0101A8C0 formats as 192.168.1.1.
            val ipAddress = wifiInfo.ipAddress
            mWifiItemBean.ipStr =  String.format("%d.%d.%d.%d",
                    ipAddress and 0xff,
                    ipAddress shr 8 and 0xff,
                    ipAddress shr 16 and 0xff,
                    ipAddress shr 24 and 0xff)

            mWifiItemBean.isConnected = true
            mWifiItemBean.ssid = SSID

            return mWifiItemBean
        }

        /**
         * Same mapping as in createArgsList, but returned as a number: -80 gives 20*100/45 = 44,
         * and -55 or stronger gives 100.
         */
        fun getWifiLev(level: Int): Int {
            val imageResId = if (level <= -100) 0 else if (level >= -55)
                100
            else
                (level - -100) * 100 / 45
            return imageResId
        }
    }
}
