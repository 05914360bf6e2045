/*
 * Builds the title from the app name, "v" and the installed versionName, and sets the maker line.
 * Each text link opens a dialog with its text and a single button that closes it.
 */
package com.zaltabex.libbasecoreui.ui

import android.app.AlertDialog
import android.os.Bundle
import android.widget.TextView
import com.example.app.R
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.libbasecoreui.mvp.BaseActivity

/** The app's name, version and maker, with the user agreement and privacy policy. */
class AboutUsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_activity_about_us)
        findViewById<TextView>(R.id.tvBaseBack).setOnClickListener { finish() }
        // versionName can be null; it then becomes "", so the title ends in a bare "v".
        val version = packageManager.getPackageInfo(packageName, 0).versionName ?: ""
        findViewById<TextView>(R.id.tvAboutName).text = "${AppConfigInfo.APP_NAME} v$version"
        findViewById<TextView>(R.id.tvAboutCompany).text = AppConfigInfo.APP_COMPANY
        findViewById<TextView>(R.id.tvAboutAgreement).setOnClickListener {
            showText(R.string.base_user_agreement_title, R.string.base_user_agreement_text)
        }
        findViewById<TextView>(R.id.tvAboutPrivacy).setOnClickListener {
            showText(R.string.base_privacy_policy_title, R.string.base_privacy_policy_text)
        }
    }

    private fun showText(title: Int, text: Int) {
        // APP_NAME and APP_COMPANY are passed as the first and second format arguments of the text
        // resource, which the text may use or ignore.
        AlertDialog.Builder(this).setTitle(title)
            .setMessage(getString(text, AppConfigInfo.APP_NAME, AppConfigInfo.APP_COMPANY))
            .setPositiveButton("知道了", null).show()
    }
}
