/*
 * Holds an integer type; the constants 1, 2 and 3 name its values, though any Int is accepted.
 */
package com.pridavel.playerfreejz.event

data class JLADLoadEvent(val type: Int) {
    companion object {
        const val AD_LOAD_SUCCESS = 1
        const val AD_LOAD_ERROR = 2
        const val AD_LOAD_THREE = 3
    }
}
