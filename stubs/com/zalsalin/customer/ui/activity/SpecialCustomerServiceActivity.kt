/*
 * Stand-in for the maker's customer-service library (com.zalsalin.customer), which no registry
 * serves: one plain feedback screen that sends its form, with CustomerConfig's values, to the app's
 * backend. Its layout and ids are in stubs/res, pinned to the numbers of the library's R.
 */
package com.zalsalin.customer.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidmusic.playerfreejz.AppConst
import androidmusic.playerfreejz.utils.GetHttpDataUtil
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import com.blankj.utilcode.util.ToastUtils
import com.pridavel.playerfreejz.bean.LSPOpenMemberBean
import com.pridavel.playerfreejz.bean.LSPResponseBase
import com.pridavel.playerfreejz.network2.XtmHttp
import com.pridavel.playerfreejz.network2.XtmObserver
import com.zalsalin.customer.CustomerConfig
import com.zalsalin.customer.R

class SpecialCustomerServiceActivity : AppCompatActivity() {
    companion object {
        private const val MAX_DESC = 200

        @JvmStatic
        fun show(context: Context) {
            context.startActivity(Intent(context, SpecialCustomerServiceActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_special_customer_service)
        findViewById<TextView>(R.id.toolbar_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tips).text = "客服号：${CustomerConfig.appId}  用户ID：${CustomerConfig.djid}"
        val desc = findViewById<EditText>(R.id.edit_desc)
        val count = findViewById<TextView>(R.id.edit_desc_num)
        count.text = "0/$MAX_DESC"
        desc.doAfterTextChanged { count.text = "${it?.length ?: 0}/$MAX_DESC" }
        findViewById<TextView>(R.id.submit).setOnClickListener {
            val text = desc.text.toString().trim()
            if (text.isEmpty()) {
                ToastUtils.showLong("请描述您遇到的问题")
                return@setOnClickListener
            }
            val form = mapOf(
                "content" to text,
                "contact" to findViewById<EditText>(R.id.edit_phonenum).text.toString().trim(),
                "appId" to CustomerConfig.appId,
                "djid" to CustomerConfig.djid,
                "deviceId" to AppConst.Android_Id
            )
            XtmHttp.toSubscribe(GetHttpDataUtil.httpApi().afterSalesForm(GetHttpDataUtil.jsonBody(form)),
                object : XtmObserver<LSPOpenMemberBean>() {
                    override fun onNext(t: LSPResponseBase<LSPOpenMemberBean>) {
                        super.onNext(t)
                        ToastUtils.showLong(t.msg)
                        desc.setText("")
                    }
                })
        }
    }
}
