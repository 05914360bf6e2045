/*
 * Ties a BaseViewModel2's LiveData to the screen. A loading value of true shows one reused,
 * non-cancelable progress dialog, and false hides it. Each toast message becomes a short Toast.
 * Subclasses supply the binding, the ViewModel and initView, and the dialog is dismissed in
 * onDestroy.
 */
package com.zaltabex.libbasecoreui.viewmodel

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.zaltabex.libbasecoreui.widget.CustomProgressDialog

/**
 * Screen base: onCreate makes the binding and shows it, makes the ViewModel (whose loading state
 * and toasts it shows), then calls initView.
 */
abstract class BaseViewModelActivity2<VM : BaseViewModel2, VB : ViewBinding?> : AppCompatActivity() {
    private var _binding: VB? = null
    /**
     * Throws if read before onCreate assigns the binding. VB & Any gives callers a non-null type
     * even though VB may be nullable.
     */
    val binding: VB & Any get() = _binding!!
    /**
     * Assigned in onCreate before initView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: VM
    private var loadingDialog: CustomProgressDialog? = null

    abstract fun createViewModel(): VM

    abstract fun createViewBinding(): VB

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = createViewBinding()
        setContentView(binding.root)
        viewModel = createViewModel()
        // Both observers follow this activity's lifecycle. Values posted while it is stopped are
        // not lost: the latest one arrives when it starts again.
        viewModel.ldaLoading.observe(this) { if (it) showLoadingDialog() else hideLoadingDialog() }
        viewModel.ldaToast.observe(this) { showToast(it) }
        initView()
    }

    fun showLoadingDialog() {
        // A finishing or destroyed activity cannot host a dialog window, so the request is
        // dropped.
        if (isFinishing || isDestroyed) return
        // The dialog is created on first use and then kept, so repeated calls show the same
        // instance.
        val dialog = loadingDialog ?: CustomProgressDialog(this).also {
            it.setCancelable(false)
            loadingDialog = it
        }
        if (!dialog.isShowing) dialog.show()
    }

    fun hideLoadingDialog() {
        // Does nothing if no dialog was ever created or it is not showing.
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    fun setDialogProgress(progress: Int) {
        // Has no effect until a first showLoadingDialog has created the dialog.
        loadingDialog?.setProgress(progress)
    }

    fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        // The dialog is dismissed before super.onDestroy so that its window does not outlive the
        // activity.
        hideLoadingDialog()
        super.onDestroy()
    }
}
