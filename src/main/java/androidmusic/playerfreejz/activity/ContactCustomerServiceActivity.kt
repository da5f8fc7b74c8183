/*
 * Builds the help screen from two backend requests that onCreate starts, and sends the typed
 * feedback as a JSON form. One request fills the question list that the inner adapter reads, and
 * the other fills the email, phone and QQ text views. The adapter keeps no copy of its own and
 * reads the activity's questions list directly, so that list may only change together with a
 * notifyDataSetChanged. The copy and dial buttons read whatever the contact views hold at tap
 * time, which is the layout's own text until loadContacts answers.
 */
package androidmusic.playerfreejz.activity

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidmusic.playerfreejz.AppConst
import androidmusic.playerfreejz.R
import androidmusic.playerfreejz.databinding.ActivityContactCustomerServiceBinding
import androidmusic.playerfreejz.utils.GetHttpDataUtil
import androidmusic.playerfreejz.utils.UserInfoModel
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.pridavel.playerfreejz.bean.LSPCommonConfigBean
import com.pridavel.playerfreejz.bean.LSPHelpQuestionBean
import com.pridavel.playerfreejz.bean.LSPOpenMemberBean
import com.pridavel.playerfreejz.bean.LSPResponseBase
import com.pridavel.playerfreejz.network2.XtmHttp
import com.pridavel.playerfreejz.network2.XtmObserver
import java.util.ArrayList

/** User feedback: the FAQ, the contact details from the backend, and a feedback form. */
class ContactCustomerServiceActivity : AppCompatActivity() {
    private lateinit var binding: ActivityContactCustomerServiceBinding
    private val questions = ArrayList<LSPHelpQuestionBean>()

    companion object {
        // Starts the screen from any activity; it needs no extras.
        fun show(activity: Activity) {
            activity.startActivity(Intent(activity, ContactCustomerServiceActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContactCustomerServiceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbarCloseIv.setOnClickListener { finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = QuestionAdapter()
        binding.contactTvCopyEmail.setOnClickListener {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies the email as it is shown at tap time, as plain text under the label "email".
            clipboard.setPrimaryClip(ClipData.newPlainText("email", binding.contactTvEmail.text))
            ToastUtils.showLong("邮箱已复制")
        }
        binding.contactTvDial.setOnClickListener {
            // ACTION_DIAL only opens the dialer with the number filled in, so it needs no call
            // permission.
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + binding.contactTvMobile.text)))
        }
        binding.contactTvPullQq.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(AppConst.URL_QQ_PRODUCT)))
        }
        binding.contactBtnSubmitInfo.setOnClickListener { submit() }
        // The two requests write to different views, so it does not matter which one answers
        // first.
        loadQuestions()
        loadContacts()
    }

    private fun loadQuestions() {
        XtmHttp.toSubscribe(GetHttpDataUtil.httpApi().issuesList(emptyMap()),
            object : XtmObserver<ArrayList<LSPHelpQuestionBean>>() {
                override fun onNext(t: LSPResponseBase<ArrayList<LSPHelpQuestionBean>>) {
                    super.onNext(t)
                    // Clearing before adding replaces the list instead of appending to it, so a
                    // repeated load shows each question once. A null data leaves the list empty.
                    questions.clear()
                    questions.addAll(t.data ?: emptyList())
                    binding.recyclerView.adapter?.notifyDataSetChanged()
                }
            })
    }

    private fun loadContacts() {
        XtmHttp.toSubscribe(GetHttpDataUtil.httpApi().getCommonConfig(emptyMap()),
            object : XtmObserver<ArrayList<LSPCommonConfigBean>>() {
                override fun onNext(t: LSPResponseBase<ArrayList<LSPCommonConfigBean>>) {
                    super.onNext(t)
                    for (item in t.data ?: emptyList()) {
                        // Keys other than email, phone and qq are ignored. A key that comes twice
                        // leaves its last value shown, and a null data changes nothing.
                        when (item.key) {
                            "email" -> binding.contactTvEmail.text = item.value
                            "phone" -> binding.contactTvMobile.text = item.value
                            "qq" -> binding.contactTvQq.text = item.value
                        }
                    }
                }
            })
    }

    private fun submit() {
        // The text is trimmed, so input of only spaces counts as empty and is refused before any
        // request is made.
        val content = binding.contactEtBackfeed.text.toString().trim()
        if (content.isEmpty()) {
            ToastUtils.showLong(getString(R.string.feedback_empty))
            return
        }
        // The contact field is optional and is sent even when empty. djid and deviceId carry the
        // stored djid and the device id read at start-up.
        val form = mapOf(
            "content" to content,
            "contact" to binding.contactEtMobileOrQq.text.toString().trim(),
            "djid" to UserInfoModel.getDjid(),
            "deviceId" to AppConst.Android_Id
        )
        XtmHttp.toSubscribe(GetHttpDataUtil.httpApi().afterSalesForm(GetHttpDataUtil.jsonBody(form)),
            object : XtmObserver<LSPOpenMemberBean>() {
                override fun onNext(t: LSPResponseBase<LSPOpenMemberBean>) {
                    super.onNext(t)
                    // Shows the backend's msg as it comes and clears the feedback box, but keeps
                    // the contact field for a second report.
                    ToastUtils.showLong(t.msg)
                    binding.contactEtBackfeed.setText("")
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // The typed text is kept on failure, so the user can tap submit again.
                    ToastUtils.showLong(getString(R.string.network_error))
                }
            })
    }

    /**
     * An inner class, so it can read the activity's questions list. Each row binds both the
     * question and the answer.
     */
    private inner class QuestionAdapter : RecyclerView.Adapter<QuestionAdapter.Holder>() {
        inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val question: TextView = view.findViewById(R.id.item_tv_question)
            val answer: TextView = view.findViewById(R.id.item_tv_answer)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_help_question, parent, false))

        override fun getItemCount() = questions.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.question.text = questions[position].question
            holder.answer.text = questions[position].answer
        }
    }
}
