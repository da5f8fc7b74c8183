package androidmusic.playerfreejz.event

/** Posted when the main screen's pager shows a page; type is the page's index. */
data class XXLEvent(val type: Int)
