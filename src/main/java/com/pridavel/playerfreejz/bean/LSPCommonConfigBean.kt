package com.pridavel.playerfreejz.bean

/** One contact detail of the backend's common config: key is email, phone or qq. */
data class LSPCommonConfigBean(
        var key: String = "",
        var value: String = ""
)
