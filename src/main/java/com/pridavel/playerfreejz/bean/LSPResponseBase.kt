package com.pridavel.playerfreejz.bean

/** The backend's answer: code 200 on success, msg for the user, data the payload. */
data class LSPResponseBase<T>(
        var code: Int = 0,
        var msg: String = "",
        var data: T? = null
)
