package com.zaltabex.libbasecoreui.mvp

import android.widget.Toast
import androidx.fragment.app.Fragment

/** Plain fragment base; subclasses make their own views. */
open class BaseFragment : Fragment() {
    open fun showToast(msg: String) {
        context?.let { Toast.makeText(it, msg, Toast.LENGTH_SHORT).show() }
    }
}
