/*
 * Describes one file found for cleaning, with its name, path, index, selection flag, modification
 * time, byte length and delete flag, plus optional package, app name and icon. The companion
 * factories fill these from a File: build marks the entry selected, buildChatWx leaves it
 * unselected, and both set needdelete true.
 */
package com.talvelio.ddaccelerate.bean

import android.graphics.drawable.Drawable

import java.io.File

data class LSPCleanFileInfoBean(
    val filename: String,
    var filepath: String,
    val index: Int,
    var isselected: Boolean,
    val lastmodify: Long,
    var length: Long, /*单位b  */
    val needdelete: Boolean//是否需要删除
){
    /**
     * Declared in the body, so the generated equals, hashCode and copy ignore these three fields.
     */
    var packageName: String = ""//包名
    var appName: String = ""//应用名
    var appIcon: Drawable? = null//图标
    companion object{
        fun build(index:Int=0, file:File): LSPCleanFileInfoBean {
            return LSPCleanFileInfoBean(
                file.name,
                file.absolutePath,
                index,
                true,
                file.lastModified(),
                file.length(),
                true
            )
        }
        fun buildChatWx(index:Int=0, file:File): LSPCleanFileInfoBean {
            return LSPCleanFileInfoBean(
                file.name,
                file.absolutePath,
                index,
                false,
                file.lastModified(),
                file.length(),
                true
            )
        }
    }
}
