/*
 * Camera screen subclass that starts with a Card, a mode and a type as Intent extras. Once a photo
 * is confirmed, it passes the path and current card to MakeActivity for MyMakeActivity, then
 * closes itself.
 */
package com.zaltabex.module_home.activity

import android.content.Context
import android.content.Intent
import com.example.lib_common.bean.Card
import com.alvirix.module_zjz.activity.CameraActivity
import com.alvirix.module_zjz.activity.MakeActivity
import java.io.Serializable

class MyCameraActivity : CameraActivity() {

    companion object {
        fun show(context: Context, card: Card, mode: Int, type: Int) {
            val cameraIntent = Intent(context, MyCameraActivity::class.java)
            // The cast selects the Serializable putExtra overload for the Card.
            cameraIntent.putExtra("card", card as Serializable)
            cameraIntent.putExtra("mode", mode)
            cameraIntent.putExtra("types", type);
            context.startActivity(cameraIntent)
        }
    }

    override fun onConfirmId(path: String) {
        MakeActivity.show(this, curCard, path, MyMakeActivity::class.java)
        finish()
    }
}
