/*
 * Gives a fragment a view binding and a ViewModel. The binding exists from onCreateView to
 * onDestroyView, and the ViewModel's toasts are shown while the view exists. Unlike
 * BaseViewModelActivity2, it does not observe the loading state.
 */
package com.zaltabex.libbasecoreui.viewmodel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/** Fragment base: binding made in onCreateView, then initView(root) and initData(). */
abstract class BaseViewModelFragment2<VM : BaseViewModel2, VB : ViewBinding> : Fragment() {
    private var _binding: VB? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    val binding: VB get() = _binding!!
    lateinit var viewModel: VM

    abstract fun createViewModel(): VM

    abstract fun createViewBinding(): VB

    abstract fun initView(containerView: View)

    abstract fun initData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // createViewBinding is given neither the inflater nor the container, so the subclass
        // inflates on its own.
        _binding = createViewBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation. A fragment whose view is recreated, for example when
        // it returns from the back stack, calls createViewModel again and replaces the field.
        viewModel = createViewModel()
        // viewLifecycleOwner drops the observer together with the view, so recreated views do not
        // stack observers.
        viewModel.ldaToast.observe(viewLifecycleOwner) { showToast(it) }
        initView(view)
        initData()
    }

    fun showToast(msg: String) {
        // context is null once the fragment is detached, and the toast is then skipped.
        context?.let { Toast.makeText(it, msg, Toast.LENGTH_SHORT).show() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the old view tree be collected while the fragment itself lives
        // on.
        _binding = null
    }
}
