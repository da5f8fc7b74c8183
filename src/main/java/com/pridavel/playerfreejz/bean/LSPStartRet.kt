package com.pridavel.playerfreejz.bean

/** The app config the backend gives this device at start. */
data class LSPStartRet(
        var banStatus: String = "0",
        var isCurrChannel: String = "0",
        var djid: String = "",
        var riseId: String = "",
        var isShowAd: Boolean = false
)
