/*
 * Adds View helpers: a click listener that drops clicks AntiShakeUtils rejects, and a ViewBinding
 * lookup that builds the binding once and caches it in the view's tag.
 */
package com.pridavel.playerfreejz.ext

import android.view.View
import androidx.viewbinding.ViewBinding
import com.pridavel.playerfreejz.R
import com.pridavel.playerfreejz.util.AntiShakeUtils

/**
 * 防抖点击，忽略无效的重复点击
 */
inline fun View.thrillClickListener(crossinline block: (View) -> Unit) {
    setOnClickListener {
        if (AntiShakeUtils.isInvalidClick(it)) {
            return@setOnClickListener
        }
        block(it)
    }
}

/**
 * 自动绑定的ViewBinding
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified VB : ViewBinding> View.getBinding(): VB {
    return getBinding(VB::class.java)
}

fun <VB : ViewBinding> View.getBinding(clazz: Class<VB>): VB {
    val binding: VB? = getTag(R.id.tag_view_binding) as? VB
    if (binding == null) {
        // Reflection calls the binding class's static bind(View); the tagged result is reused on
        // later calls.
        val vb = clazz.getMethod("bind", View::class.java).invoke(null, this) as VB
        setTag(R.id.tag_view_binding, vb)
        return vb
    }
    return binding
}
