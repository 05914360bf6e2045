package com.zaltabex.libbasecoreui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** A ViewModel whose loading state and toasts the base screens show; callable from any thread. */
open class BaseViewModel2 : ViewModel() {
    val ldaLoading = MutableLiveData<Boolean>()
    val ldaToast = MutableLiveData<String>()

    fun showLoading() = ldaLoading.postValue(true)

    fun hideLoading() = ldaLoading.postValue(false)

    fun showToast(msg: String) = ldaToast.postValue(msg)
}
