/*
 * Opens DescActivity with a type and a card and the image permission granted, then answers its
 * album picker with a fresh JPEG. For an ID size it shows the card's millimetre and pixel specs,
 * opens the tips screen, and starts MyMakeActivity with the card and a non-empty photo path before
 * finishing. For a portrait size it first starts a UCrop request. The test builds UCropActivity on
 * that intent and hands its result back. The portrait editor then gets a photo shaped like the
 * card.
 */
package com.zaltabex.module_home.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import com.alvirix.module_zjz.activity.PostureMakeActivity
import com.alvirix.module_zjz.data.DataProvider
import com.alvirix.module_zjz.data.IdPhotoSizeUtil
import com.example.lib_common.bean.Card
import com.yalantis.ucrop.UCropActivity
import com.zaltabex.libbasecoreui.photoFile
import com.zaltabex.libbasecoreui.waitFor
import com.zaltabex.module_home.R
import com.zaltabex.module_home.lastStarted
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DescActivityTest {
    /**
     * The type and card extras are what DescActivity reads; the permission is granted before
     * setup, so the album tap leads straight to the picker.
     */
    private fun desc(type: String, card: Card): DescActivity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val intent = Intent(app, DescActivity::class.java).putExtra("type", type).putExtra("card", card)
        return Robolectric.buildActivity(DescActivity::class.java, intent).setup().get()
    }

    /** Taps the album entry and answers the system picker with a photo. */
    private fun pickPhoto(act: DescActivity) {
        act.findViewById<android.view.View>(R.id.desc_btn_album).performClick()
        // The picker launch may be posted, so the looper is idled before the intent is taken.
        shadowOf(Looper.getMainLooper()).idle()
        val picker = shadowOf(act).nextStartedActivityForResult
        // Returns RESULT_OK with a file Uri to the JPEG photoFile writes to the cache.
        shadowOf(act).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(photoFile()))))
    }

    /** An ID size shows its specs and tips, and an album photo reaches the editor with the card. */
    @Test
    fun idSize_albumPhoto_reachesTheEditor() {
        val card = IdPhotoSizeUtil.getDefaultPhotoSize()
        val act = desc("ZhengJianZhao", card)
        // The default size is 25 by 35 mm and 295 by 413 px.
        assertEquals("25*35mm", act.findViewById<TextView>(R.id.desc_tv_chongyin).text.toString())
        assertEquals("295*413px", act.findViewById<TextView>(R.id.desc_tv_xiangsu).text.toString())
        act.findViewById<android.view.View>(R.id.desc_iv_xiaojiqiao).performClick()
        assertEquals(SkillActivity::class.java.name, lastStarted(act)!!.component?.className)

        pickPhoto(act)
        // The editor intent is read only once the activity is finishing, so the photo handling has
        // completed.
        waitFor { act.isFinishing }
        val make = lastStarted(act)!!
        assertEquals(MyMakeActivity::class.java.name, make.component?.className)
        assertEquals(card.name, (make.getSerializableExtra("card") as Card).name)
        assertTrue(File(make.getStringExtra("path")!!).length() > 0)
    }

    /** A portrait size crops the photo to the card's shape and opens the portrait editor with it. */
    @Test
    fun portraitSize_albumPhoto_isCroppedForThePortraitEditor() {
        val card = DataProvider.getListPosture()[0]
        val act = desc("XingXiangZhao", card)
        pickPhoto(act)
        waitFor { shadowOf(act).peekNextStartedActivityForResult() != null }
        val crop = shadowOf(act).nextStartedActivityForResult
        // The cropper is only created on the crop intent; whatever result it has set by then is
        // passed back to DescActivity.
        val cropper = shadowOf(Robolectric.buildActivity(UCropActivity::class.java, crop.intent).create().get())
        shadowOf(act).receiveResult(crop.intent, cropper.resultCode, cropper.resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        val make = lastStarted(act)!!
        assertEquals(PostureMakeActivity::class.java.name, make.component?.className)
        val cropped = BitmapFactory.decodeFile(make.getStringExtra("path"))
        // Only the width-to-height ratio is checked, within 0.05, not exact pixel sizes.
        assertEquals(card.w.toFloat() / card.h, cropped.width.toFloat() / cropped.height, 0.05f)
    }
}
