/*
 * Shows a permission hint in a dialog whose title comes from the bundle that newInstance builds.
 * Cancel only dismisses. Continue opens the system app-details settings screen for this package
 * and then dismisses, and the dialog also dismisses itself whenever it pauses.
 */
package com.pridavel.playerfreejz.fragment.dialogfrag

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import com.pridavel.playerfreejz.R
import com.pridavel.playerfreejz.base.bindings.BaseBindingDialog
import com.pridavel.playerfreejz.databinding.PermissionHintDialogBinding
import kotlin.jvm.JvmStatic

class PermissionsDialog : BaseBindingDialog<PermissionHintDialogBinding>(), View.OnClickListener {
    override fun initData() {

        // Same key that newInstance writes; a null title passed there gives a null string here.
        val string = requireArguments().getString("permission_hint")
        mBinding.tvTitle?.text = string
    }

    override fun initListener() {
        mBinding.tvAddListCancle?.setOnClickListener(this)
        mBinding.tvAddListContinue?.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_add_list_cancle -> {
                dismiss()
            }
            R.id.tv_add_list_continue -> {
                // The settings screen is started before dismissing, while requireActivity still
                // has the attached activity to return.
                toSelfSetting(requireActivity())
                dismiss()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(title: String?): PermissionsDialog {
            val bundle = Bundle()
            bundle.putString("permission_hint", title)
            val addPlayListFragmentDia = PermissionsDialog()

            addPlayListFragmentDia.arguments = bundle
            return addPlayListFragmentDia
        }
    }

    override fun onPause() {
        super.onPause()
        // Opening the settings screen pauses this dialog, so it is closed at that point as well.
        dismiss()
    }

    private fun toSelfSetting(context: Context) {
        val mIntent = Intent()
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        mIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // A package URI built from this app's package name makes the details screen show this app.
        mIntent.data = Uri.fromParts("package", context.packageName, null)
        context.startActivity(mIntent)
    }

}
