/*
 * Gives subclasses a fixed onCreate order: the layout id they return is inflated and set as the
 * content view, then passed with the saved state to initView.
 */
package com.pridavel.playerfreejz.basetwo

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity

/** A screen that inflates its layout and hands the layout's root to initView. */
abstract class BaseActivity : AppCompatActivity() {

    abstract fun getLayoutId(): Int

    abstract fun initView(view: View, savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflating with no parent drops the root element's layout_ attributes; setContentView
        // then sizes the root to fill the window.
        val view = layoutInflater.inflate(getLayoutId(), null)
        setContentView(view)
        initView(view, savedInstanceState)
    }
}
