package com.zaltabex.module_user.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zaltabex.libbasecoreui.BaseApplication
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.module_user.R

/** Privacy settings: the consent given at the first start can be withdrawn; the app then closes and asks again at its next start. */
class PrivacySettingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_activity_privacy_setting)
        findViewById<View>(R.id.tvUserBack).setOnClickListener { finish() }
        findViewById<View>(R.id.btnPrivacyWithdraw).setOnClickListener {
            MmkvUtils.save(BaseApplication.KEY_PRIVACY_AGREED, false)
            finishAffinity()
        }
    }
}
