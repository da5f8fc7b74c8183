/*
 * Describes one chat-cleaning item: size strings for display, a float cache size, Int fields for
 * title, description and icon, a selection flag that starts true, and separate file lists per
 * category.
 */
package com.belrodex.cleanmaster.bean

import com.talvelio.ddaccelerate.bean.LSPCleanFileInfoBean

/**
 * Itemtype is the only constructor argument; every list is lateinit, so reading one before it is
 * assigned throws UninitializedPropertyAccessException.
 */
class LSPChatCleanBean(var Itemtype: Int) {
    var garbageFileSize: String = "0Kb" //垃圾大小
    var cacheFileSize: String = "0Kb" //缓存大小
    var filesSize: String = "0Kb"//总大小
    var cacheFileSizeFloat: Float = 0f//缓存大小
    var ItemTitle: Int = 0//标题
    var ItemDesc: Int = 0//描述
    var itemIco: Int = 0//desc ico

    var selectStatus: Boolean = true
    lateinit var garbageFileList: java.util.ArrayList<LSPCleanFileInfoBean>
    lateinit var cacheFileList: java.util.ArrayList<LSPCleanFileInfoBean>
    lateinit var emoticonFilesList: java.util.ArrayList<LSPCleanFileInfoBean> //表情
    lateinit var imgFilesList: java.util.ArrayList<LSPCleanFileInfoBean> //图片
    lateinit var videoFilesList: java.util.ArrayList<LSPCleanFileInfoBean>//视频
    lateinit var voiceFilesList: java.util.ArrayList<LSPCleanFileInfoBean> //语音
    lateinit var otherFilesList: java.util.ArrayList<LSPCleanFileInfoBean> //其它

}
