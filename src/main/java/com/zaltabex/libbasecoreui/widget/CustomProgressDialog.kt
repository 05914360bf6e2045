/*
 * Loading dialog with one text view, which shows a loading string when the dialog appears and a
 * percentage on setProgress.
 */
package com.zaltabex.libbasecoreui.widget

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import com.example.app.R

/** A loading dialog that can show a 0-100 progress. */
class CustomProgressDialog(context: Context) : Dialog(context, R.style.BaseDialogStyle) {
    init {
        setContentView(R.layout.base_dialog_progress)
    }

    override fun show() {
        // Each show resets the text, so a percentage left from an earlier run does not reappear.
        findViewById<TextView>(R.id.tvProgress).setText(R.string.base_loading)
        super.show()
    }

    fun setProgress(progress: Int) {
        // The value is not clamped: 42 shows 42% and 150 shows 150%.
        findViewById<TextView>(R.id.tvProgress).text = "$progress%"
    }
}
