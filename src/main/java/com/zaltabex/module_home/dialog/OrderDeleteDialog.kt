/*
 * Shows a centered, non-cancelable confirmation dialog on a transparent window background. Confirm
 * runs the optional callback and then dismisses; cancel only dismisses.
 */
package com.zaltabex.module_home.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.zaltabex.module_home.databinding.DialogOrderDeleteBinding

class OrderDeleteDialog(val confirm:(()->Unit)? = null) : DialogFragment() {
    private lateinit var binding: DialogOrderDeleteBinding

    override fun onStart() {
        super.onStart()
        // Sizing waits for onStart because the dialog's window exists only after the dialog is
        // created. For example, a 1080-pixel-wide display gives a width of 864 pixels.
        val window = dialog!!.window!!
        val layoutParams = window.attributes
        layoutParams.gravity = Gravity.CENTER
        layoutParams.width = (window.windowManager.defaultDisplay.width * 0.8f).toInt()
        window.attributes = layoutParams
        window.setBackgroundDrawable(ColorDrawable(Color.parseColor("#00000000")))
        // Back presses and outside taps do not close it, so only the two buttons end the dialog.
        isCancelable = false
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding=DialogOrderDeleteBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the framework (rotation, process restore) without its callback: it closes.
        if (confirm == null) dismiss()
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            // The callback runs before dismiss, while the fragment is still attached.
            confirm?.invoke()
            dismiss()
        }

    }
}
