/*
 * CherryActivity subclass that sends its make and camera exits to the My variants of those screens
 * and finishes itself after each.
 */
package com.zaltabex.module_home.activity

import com.alvirix.module_zjz.activity.CherryActivity
import com.alvirix.module_zjz.activity.MakeActivity

class MyCherryActivity : CherryActivity() {

    override fun makes() {
        MakeActivity.show(this, card, selectedPath, MyMakeActivity::class.java)
        finish()
    }

    override fun camera() {
        MyCameraActivity.show(this, card, mode, 0)
        finish()
    }
}
