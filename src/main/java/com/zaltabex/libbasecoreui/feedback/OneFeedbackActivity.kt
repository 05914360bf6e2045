/*
 * Serves both feedback variants from one layout, hiding the type choice unless withType is set. On
 * submit it checks the content, posts the form off the main thread and reports the result. The
 * loading dialog stays up for the whole request. Only a reply with code 200 closes the screen; any
 * failure keeps the typed text for another try.
 */
package com.zaltabex.libbasecoreui.feedback

import android.os.Bundle
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.example.app.R
import com.zaltabex.lib_net.common.RetrofitUtils
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.libbasecoreui.mvp.BaseActivity
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.Request
import org.json.JSONObject

/** Feedback form: the text and a contact go to the server (POST feedback). */
open class OneFeedbackActivity : BaseActivity() {
    /** Whether the form also asks what kind of feedback it is. */
    protected open val withType = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_activity_feedback)
        findViewById<TextView>(R.id.tvBaseBack).setOnClickListener { finish() }
        val types = findViewById<RadioGroup>(R.id.rgFeedbackType)
        types.visibility = if (withType) RadioGroup.VISIBLE else RadioGroup.GONE
        findViewById<TextView>(R.id.tvFeedbackSubmit).setOnClickListener {
            val content = findViewById<EditText>(R.id.etFeedbackContent).text.toString().trim()
            val contact = findViewById<EditText>(R.id.etFeedbackContact).text.toString().trim()
            // With no button checked, checkedRadioButtonId is -1, the lookup gives null and the
            // type is sent as "".
            val type = if (withType) types.findViewById<RadioButton>(types.checkedRadioButtonId)?.text?.toString() ?: "" else ""
            // Only the content is required; an empty contact is sent as "".
            if (content.isEmpty()) showToast("请输入反馈内容") else submit(content, contact, type)
        }
    }

    private fun submit(content: String, contact: String, type: String) {
        showLoadingDialog()
        lifecycleScope.launch {
            val ok = withContext(Dispatchers.IO) {
                try {
                    val body = FormBody.Builder().add("content", content).add("contact", contact).add("type", type).build()
                    // Without a signed-in user, the token header is sent empty.
                    val request = Request.Builder().url(AppConfigInfo.BASE_RELEASE_URL + "feedback").post(body)
                        .addHeader("token", UserInfoUtils.getInstance().userInfoEntity?.token ?: "").build()
                    RetrofitUtils.getOkHttpClient().newCall(request).execute().use {
                        // An empty or non-JSON body makes JSONObject throw, and the catch turns
                        // that into a failure, just as it does any network error.
                        JSONObject(it.body?.string() ?: "").optInt("code") == 200
                    }
                } catch (e: Exception) {
                    false
                }
            }
            // This runs back on the main thread, since withContext returns to the dispatcher of
            // lifecycleScope.
            hideLoadingDialog()
            if (ok) {
                showToast("提交成功，感谢您的反馈")
                finish()
            } else {
                showToast("提交失败，请稍后重试")
            }
        }
    }
}
