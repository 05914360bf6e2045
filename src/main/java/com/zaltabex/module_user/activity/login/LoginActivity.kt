/*
 * Signs the user in when the button is tapped: it posts the trimmed user name as a form to
 * users/login off the main thread. On a code-200 answer it stores the returned entity through
 * UserInfoUtils and closes. Any other outcome shows a failure toast and leaves the screen open for
 * another try.
 */
package com.zaltabex.module_user.activity.login

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.zaltabex.lib_net.common.RetrofitUtils
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.libbasecoreui.data.entity.user.UserInfoEntity
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.module_user.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.Request
import org.json.JSONObject

/**
 * The sign-in screen: signs in at the app's server (users/login, by user name) and stores
 * the user it answers (token and info) through UserInfoUtils.
 */
class LoginActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_activity_login)
        findViewById<View>(R.id.tvUserBack).setOnClickListener { finish() }
        findViewById<View>(R.id.btnUserLogin).setOnClickListener {
            // Trimmed here, so a name of only spaces becomes empty and is sent as a form without
            // user_name.
            val name = findViewById<EditText>(R.id.etUserName).text.toString().trim()
            lifecycleScope.launch {
                // login blocks on the network, so it runs on IO; the toast and the save happen
                // back on the main thread.
                val user = withContext(Dispatchers.IO) { login(name) }
                if (user == null) {
                    Toast.makeText(this@LoginActivity, "登录失败，请稍后重试", Toast.LENGTH_SHORT).show()
                } else {
                    UserInfoUtils.getInstance().saveUserInfoToLocal(user)
                    finish()
                }
            }
        }
    }

    /**
     * A network error, null body, non-JSON text or missing data object all collapse to null, so
     * the caller only tells success from failure.
     */
    private fun login(name: String): UserInfoEntity? = try {
        val form = FormBody.Builder().apply { if (name.isNotEmpty()) add("user_name", name) }.build()
        val request = Request.Builder().url(AppConfigInfo.BASE_RELEASE_URL + "users/login").post(form).build()
        RetrofitUtils.getOkHttpClient().newCall(request).execute().use {
            val json = JSONObject(it.body!!.string())
            // optInt returns 0 when "code" is missing, so such an answer counts as a failure too.
            if (json.optInt("code") != 200) null
            else Gson().fromJson(json.getJSONObject("data").toString(), UserInfoEntity::class.java)
        }
    } catch (e: Exception) {
        null
    }
}
