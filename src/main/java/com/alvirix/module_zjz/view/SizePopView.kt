/*
 * Wraps a ZjzDetailView in a full-width popup and passes the caller's item click listener down to
 * it at construction. Tapping the layout's view child closes the popup.
 */
package com.alvirix.module_zjz.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import com.alvirix.module_zjz.databinding.PopSizeViewBinding

class SizePopView(context: Context, detailItemClickListener: ZjzDetailView.DetailItemClickListener) : PopupWindow(context) {
    private val binding = PopSizeViewBinding.inflate(LayoutInflater.from(context))
    init {
        setPopupWindow()
        binding.zjzDetailView.setDetailItemClickListener(detailItemClickListener)
    }

    private fun setPopupWindow() {
        contentView = binding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        // A transparent ColorDrawable gives the popup a non-null background without painting
        // anything, which PopupWindow uses for outside-touch dismissal.
        setBackgroundDrawable(ColorDrawable(0x00000000))
        binding.view.setOnClickListener {
            dismiss()
        }
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
    }
}
