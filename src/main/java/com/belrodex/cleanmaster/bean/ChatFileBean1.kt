/*
 * Plain holder for a chat file's path, name, size and type.
 */
package com.belrodex.cleanmaster.bean

class ChatFileBean1 {
    lateinit var filePath: String
    lateinit var fileName: String
    var fileSize: Float = 0f
    lateinit var fileType: String
}
