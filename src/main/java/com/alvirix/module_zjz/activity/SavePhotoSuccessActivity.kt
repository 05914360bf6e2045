/*
 * Shows the just-saved ID photo over its background colour and offers to open the photo folder.
 * start puts the bitmap and colour string in companion fields before launching, and initView reads
 * them from there, so the screen expects start to be called first. The first window-focus change
 * opens a full-screen popup whose confirm button goes to the folder. Back and close post a
 * "go_home" event, and onDestroy recycles the stored bitmap and clears the field.
 */
package com.alvirix.module_zjz.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupWindow
import com.bumptech.glide.Glide
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.alvirix.module_zjz.R
import com.alvirix.module_zjz.databinding.ActivityIdphotoSaveSuccessBinding
import com.alvirix.module_zjz.utils.JumUtil
import org.greenrobot.eventbus.EventBus

class SavePhotoSuccessActivity : BaseViewModelActivity2<BaseViewModel2, ActivityIdphotoSaveSuccessBinding>() {

    /**
     * Starts false for each new instance, so a recreated screen shows the popup again.
     */
    private var popupShown: Boolean = false

    companion object {
        /**
         * Held statically because the bitmap is not sent through the Intent; onDestroy recycles it
         * and sets it back to null.
         */
        private var sBlankBgIdPhoto: Bitmap? = null
        /**
         * Must be a string Color.parseColor accepts, such as "#FFFFFF"; other values make
         * parseColor throw an IllegalArgumentException in initView.
         */
        private var sBgColor = ""

        @JvmStatic
        fun start(context: Context, bm: Bitmap?, bgColor: String) {
            sBlankBgIdPhoto = bm
            sBgColor = bgColor
            context.startActivity(
                Intent(
                    context,
                    SavePhotoSuccessActivity::class.java
                )
            )
        }
    }

    override fun createViewModel(): BaseViewModel2 {
        return BaseViewModel2()
    }

    override fun createViewBinding(): ActivityIdphotoSaveSuccessBinding {
        return ActivityIdphotoSaveSuccessBinding.inflate(layoutInflater)
    }

    override fun onBackPressed() {
        EventBus.getDefault().post("go_home")
    }

    override fun initView() {
        // The frame behind the photo takes the colour passed to start, so the blank-background
        // bitmap appears on that colour.
        binding.flIdPhoto.setBackgroundColor(Color.parseColor(sBgColor))
        Glide.with(this).load(sBlankBgIdPhoto).into(binding.ivIdPhoto)
        binding.back.setOnClickListener {
            onBackPressed()
        }

        binding.ivClose.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Window focus can change many times. popupShown is set inside showFolderPopup, so the
        // popup appears only on the first change.
        if (!popupShown) {
            showFolderPopup()
        }
    }

    private fun showFolderPopup() {
        val view = View.inflate(this, R.layout.delete_pop, null)
        val window = PopupWindow(view)
        window.width = ViewGroup.LayoutParams.MATCH_PARENT
        window.height = ViewGroup.LayoutParams.MATCH_PARENT
        // Focusable so the popup takes touches and the back key while it is shown.
        window.isFocusable = true
        val sure = view.findViewById<Button>(R.id.btnSure)
        val out = view.findViewById<Button>(R.id.btnofcouse)
        // Set before showing, so later focus changes, including the one caused by this focusable
        // popup, do not open a second one.
        popupShown = true
        sure.setOnClickListener {
            window.dismiss()
            goFolder()
        }
        out.setOnClickListener { window.dismiss() }
        // Full width and height, anchored to the root view at the bottom with no offset.
        window.showAtLocation(binding.root, Gravity.BOTTOM, 0, 0)
    }

    private fun goFolder() {
        JumUtil.goFolderFree(this@SavePhotoSuccessActivity)
    }

    override fun onDestroy() {
        super.onDestroy()
        when {
            sBlankBgIdPhoto != null -> {
                // Recycling frees the pixel memory, and clearing the field lets the next start
                // call store a fresh bitmap.
                sBlankBgIdPhoto!!.recycle()
                sBlankBgIdPhoto = null
            }
        }
    }
}
