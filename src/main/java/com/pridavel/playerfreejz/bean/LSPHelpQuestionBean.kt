package com.pridavel.playerfreejz.bean

/** One entry of the backend's FAQ list. */
data class LSPHelpQuestionBean(
        var question: String = "",
        var answer: String = ""
)
