package com.zaltabex.libbasecoreui.mvp

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.zaltabex.libbasecoreui.widget.CustomProgressDialog

/** Plain screen base: a loading dialog and toasts; subclasses set their own content. */
open class BaseActivity : AppCompatActivity() {
    private var loadingDialog: CustomProgressDialog? = null

    /** No update service exists for this app here, so there is nothing newer to offer. */
    protected fun checkAppUpdate() {
    }

    open fun showLoadingDialog() {
        if (isFinishing || isDestroyed) return
        val dialog = loadingDialog ?: CustomProgressDialog(this).also {
            it.setCancelable(false)
            loadingDialog = it
        }
        if (!dialog.isShowing) dialog.show()
    }

    open fun hideLoadingDialog() {
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    open fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        hideLoadingDialog()
        super.onDestroy()
    }
}
