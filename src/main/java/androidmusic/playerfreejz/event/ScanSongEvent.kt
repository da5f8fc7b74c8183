package androidmusic.playerfreejz.event

/** Asks the home tabs to scan or open a library screen; type says which (see AppConst.IsHomeScanSong). */
data class ScanSongEvent(val type: Int)
