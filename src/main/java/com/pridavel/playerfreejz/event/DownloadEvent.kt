package com.pridavel.playerfreejz.event

/**
 * @param process             download progress
 * @param downloadLength      length downloaded so far
 */
data class DownloadEvent(val process: Float,val downloadLength: Long)
