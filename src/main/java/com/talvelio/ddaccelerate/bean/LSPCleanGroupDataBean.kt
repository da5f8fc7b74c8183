/*
 * Groups file entries under a lastDate label, with open and selected flags.
 */
package com.talvelio.ddaccelerate.bean

data class LSPCleanGroupDataBean(var cleanFileInfos: ArrayList<LSPCleanFileInfoBean>,
                                 var isopen: Boolean,
                                 var isselected: Boolean,
                                 val lastDate: String){
    var type: Int=0
    /**
     * Sums only selected lengths: selected 100 and 250 bytes plus an unselected 40 give 350; an
     * empty list gives 0.
     */
    fun totalSelectLength(): Long {
        var length:Long =0
        for(data in cleanFileInfos){
            if (data.isselected)
                length+=data.length
        }
        return length
    }

    companion object{
        fun build(lastDate: String, cleanFileInfos: ArrayList<LSPCleanFileInfoBean>): LSPCleanGroupDataBean{
            // The new group starts open and selected.
            return LSPCleanGroupDataBean(cleanFileInfos,true,true,lastDate)
        }
    }
}
