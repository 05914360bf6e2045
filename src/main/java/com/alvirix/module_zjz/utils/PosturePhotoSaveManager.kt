/*
 * Saves a single posture bitmap under the "posture" prefix through PhotoSaveUtil, either to the
 * cache (savePosturePhoto) or to public storage (savePostureToPublic). movePhotoToAlbum hands over
 * to PhotoSaveUtil.copyToAlbum. The class keeps no photo state, only a loading LiveData.
 */
package com.alvirix.module_zjz.utils

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.example.lib_common.util.PhotoSaveUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class PosturePhotoSaveManager private constructor() : CoroutineScope by MainScope() {


    companion object {

        private const val TAG = "PosturePhotoSaveManager"

        const val PREFIX_POSTURE = "posture"

        /**
         * SYNCHRONIZED lazy yields exactly one instance even when first accessed from several
         * threads at once.
         */
        val instance: PosturePhotoSaveManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            PosturePhotoSaveManager()
        }
    }

    val ldaLoading: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * The nullable bitmap goes straight to PhotoSaveUtil; any null handling is left to that
     * utility.
     */
    suspend fun savePosturePhoto(bitmap: Bitmap?) {
        PhotoSaveUtil.savePhotoToCache(bitmap, PREFIX_POSTURE)
    }

    suspend fun savePostureToPublic(bitmap: Bitmap?) {
        PhotoSaveUtil.savePhotoToPublic(bitmap, PREFIX_POSTURE)
    }

    suspend fun movePhotoToAlbum() {
        PhotoSaveUtil.copyToAlbum()
    }

    private fun showLoading() = ldaLoading.postValue(true)


    private fun hideLoading() = ldaLoading.postValue(false)

    private fun showToast(string: String) = ToastUtils.showShort(string)
}
