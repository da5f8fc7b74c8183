/*
 * Base dialog reporting Gravity.CENTER as its gravity, with an empty onDialog that subclasses may
 * override.
 */
package com.talvelio.ddaccelerate.base

import android.app.Dialog
import android.view.Gravity

import androidmusic.playerfreejz.dialog.RootDialog

abstract class BaseDialog: RootDialog() {
    override val gravity: Int
        get() = Gravity.CENTER

    override fun onDialog(dialog: Dialog) {

    }
}
