package com.talvelio.ddaccelerate.base

import android.app.Dialog
import android.view.Gravity

import com.pridavel.playerfreejz.basetwo.RootDialog

abstract class BaseDialog: RootDialog() {
    /**
     * Every subclass dialog is centered unless it overrides this.
     */
    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    /**
     * No setup happens here.
     */
    override fun onDialog(dialog: Dialog) {

    }
}
