/*
 * A static screen: the back control finishes it, and the contact line comes from a string
 * resource.
 */
package com.zaltabex.libbasecoreui.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.example.app.R
import com.zaltabex.libbasecoreui.mvp.BaseActivity

/** How to reach customer service. */
class CustomerServiceActivity : BaseActivity() {
    companion object {
        /**
         * JvmStatic lets Java code call CustomerServiceActivity.start(context) without going
         * through Companion.
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, CustomerServiceActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_activity_customer_service)
        findViewById<TextView>(R.id.tvBaseBack).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tvServiceContact).text = getString(R.string.base_customer_service_contact)
    }
}
