/*
 * Shows the tips page from activity_skill; its header gets a title set in code, and the header's
 * back button calls onBackPressed.
 */
package com.zaltabex.module_home.activity

import android.os.Bundle
import com.zaltabex.libbasecoreui.mvp.BaseActivity
import com.zaltabex.module_home.R
import com.zaltabex.module_home.view.Header
import com.gyf.immersionbar.ImmersionBar

class SkillActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        setContentView(R.layout.activity_skill)
        val header = findViewById<Header>(R.id.skill_header)
        header.setTitle("拍摄小技巧")
        header.btnBack.setOnClickListener { onBackPressed() }
    }
}
