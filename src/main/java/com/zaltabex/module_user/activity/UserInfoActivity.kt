/*
 * Reads the stored user once in onCreate and fills one formatted text with name, id, VIP (是/否) and
 * remaining times. Without a signed-in user, name and id are empty and times is 0, while VIP still
 * comes from UserInfoUtils.isVip.
 */
package com.zaltabex.module_user.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.module_user.R

/** The signed-in user's info as stored on the device. */
class UserInfoActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_activity_info)
        findViewById<View>(R.id.tvUserBack).setOnClickListener { finish() }
        val info = UserInfoUtils.getInstance().userInfoEntity?.userInfo
        findViewById<TextView>(R.id.tvUserInfo).text = getString(R.string.user_info_text, info?.user_name ?: "",
            info?.user_id ?: "", if (UserInfoUtils.getInstance().isVip) "是" else "否", info?.user_times?.times ?: 0)
    }
}
