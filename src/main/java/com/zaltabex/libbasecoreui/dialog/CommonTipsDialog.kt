/*
 * Builds its view once in init and routes the two buttons to listeners set afterwards, so the
 * setters work any time before a tap. An unset listener does nothing.
 */
package com.zaltabex.libbasecoreui.dialog

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import com.example.app.R

/** A confirm/cancel question. Cancel closes it; confirm leaves closing to its listener. */
class CommonTipsDialog(context: Context, content: String) : Dialog(context, R.style.BaseDialogStyle) {
    private var confirmListener: (() -> Unit)? = null
    private var cancelListener: (() -> Unit)? = null

    init {
        setContentView(R.layout.base_dialog_common_tips)
        findViewById<TextView>(R.id.tvTipsContent).text = content
        findViewById<TextView>(R.id.tvTipsConfirm).setOnClickListener { confirmListener?.invoke() }
        findViewById<TextView>(R.id.tvTipsCancel).setOnClickListener {
            dismiss()
            // The dialog is dismissed before the cancel listener runs, so that listener finds it
            // already closed.
            cancelListener?.invoke()
        }
    }

    fun setConfirmListener(l: () -> Unit) {
        confirmListener = l
    }

    fun setCancelListener(l: () -> Unit) {
        cancelListener = l
    }
}
