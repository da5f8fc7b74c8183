package com.pridavel.playerfreejz.bean

import java.io.Serializable

/** One name/value row of a Wi-Fi network's details (LSPWifiItemBean.createArgsList). */
data class LSPWifiDetailBean(val name: String, val value: String) : Serializable
