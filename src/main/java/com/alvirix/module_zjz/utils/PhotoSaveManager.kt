/*
 * Collects the photo helpers for one ID-photo session in a process-wide singleton and writes their
 * bitmaps out, either to the cache through PhotoSaveUtil.savePhotoToCache or to public storage
 * through savePhotoToPublic. Callers register helpers in the shared map, set alsoSaveHd and
 * saveMultiBg, and can run prepareHdPhoto first. They then call saveIdPhoto or saveIdPhotoFree,
 * which pick the single- or multi-background path from saveMultiBg. Every save path walks the same
 * insertion-ordered map, so the order of files follows the order in which helpers were added. The
 * state stays in the singleton until reset clears it.
 */
package com.alvirix.module_zjz.utils

import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.example.lib_common.util.PhotoSaveUtil
import com.alvirix.module_zjz.data.PiCutDataProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Delegating to MainScope gives the singleton its own coroutine scope, which prepareHdPhoto
 * launches into.
 */
class PhotoSaveManager private constructor() : CoroutineScope by MainScope() {


    /**
     * postValue is used because prepareHdPhoto updates this from an IO dispatcher thread, not the
     * main thread.
     */
    val ldaLoading: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Resolved from PhotoSaveUtil.getFreeDir on first access and then kept for the life of the
     * singleton.
     */
    val photoDirFree: String by lazy {
        PhotoSaveUtil.getFreeDir()
    }

    companion object {
        private const val TAG = "PhotoSaveManager"

        const val PREFIX = "photo"
        const val PREFIX_ARR = "arrange"
        const val PREFIX_HD = "hd"

        private const val KEY_SIMPLE_HELPER = "simple"

        /**
         * SYNCHRONIZED makes concurrent first calls from several threads all receive the same
         * single instance.
         */
        val instance: PhotoSaveManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            PhotoSaveManager()
        }
        /**
         * Java callers reach the singleton through instanceOf().
         */
        @JvmStatic @JvmName("instanceOf") fun getInstance() = instance
    }

    var listPhotoHelper: List<PhotoHelper>? = null
    /**
     * When true, each save path also writes an HD file next to the normal and arrange files.
     */
    var alsoSaveHd: Boolean = false;
    /**
     * Chooses between one file set per helper (false) and one set per entry of
     * PiCutDataProvider.getColorData (true).
     */
    var saveMultiBg: Boolean = false;

    //按着装类型保存 PhotoHelper，简易模式使用 KEY_SIMPLE_HELPER，保持插入顺序
    private val mapPhotoHelper: LinkedHashMap<String, PhotoHelper> = linkedMapOf()

    /**
     * Kept in the same map as the dress-type helpers, so the save loops include it, and it is
     * saved even when its checked flag is false. Assigning null throws a NullPointerException.
     */
    var simpleHelper: PhotoHelper?
        get() = mapPhotoHelper[KEY_SIMPLE_HELPER]
        set(helper) { mapPhotoHelper[KEY_SIMPLE_HELPER] = helper!! }

    fun getHelper(dressType: String): PhotoHelper? = mapPhotoHelper[dressType]

    /**
     * Adding an existing dressType replaces that helper but keeps its first insertion position in
     * the LinkedHashMap.
     */
    fun addHelper(dressType: String, helper: PhotoHelper) {
        mapPhotoHelper[dressType] = helper
    }

    fun removeHelper(dressType: String) {
        mapPhotoHelper.remove(dressType)
    }

    /**
     * The singleton outlives a single flow, so without this call the helpers and flags of one
     * session carry into the next.
     */
    fun reset() {
        listPhotoHelper = null
        alsoSaveHd = false
        saveMultiBg = false
        mapPhotoHelper.clear()
    }

    suspend fun saveIdPhoto() {
        if (saveMultiBg) {
            saveMultiBgPhoto()
        } else {
            saveSingleBgPhoto()
        }
    }
    suspend fun saveIdPhotoFree() {
        if (saveMultiBg) {
            saveMultiBgPhotoFree()
        } else {
            saveSingleBgPhotoFree()
        }
    }

    suspend fun movePhotoToAlbum() {
        PhotoSaveUtil.copyToAlbum()
    }

    /**
     * Returns the launched Job. It fetches helpers one after another with a 200 ms pause between
     * them, so three helpers add at least 600 ms of delay before loading is hidden.
     */
    fun prepareHdPhoto() = launch(Dispatchers.IO) {
        showLoading()
        mapPhotoHelper.forEach { (_, v) ->
            v.getHdPhotoFromApi()
            delay(200)
        }
        hideLoading()
    }

    private fun saveSingleBgPhoto() {
        Log.i(TAG, "saveSingleBgPhoto: start =-=--==-=-=-=-=-=-=-=-=")

        // Unchecked helpers are skipped; only the simple-mode key bypasses the checked test.
        mapPhotoHelper.forEach { (k, v) ->
            if (!k.equals(KEY_SIMPLE_HELPER) && !v.checked)
                return@forEach
            val idPhoto: Bitmap? = v.photo
            // The arrange image is built from the same id photo that is saved just below.
            val arrangePhoto: Bitmap? = v.getArrangePhoto(idPhoto)

            val idPhotoSaveUri = PhotoSaveUtil.savePhotoToCache(idPhoto, PREFIX)
            val arrangePhotoSaveUri = PhotoSaveUtil.savePhotoToCache(arrangePhoto, PREFIX_ARR)

            Log.i(TAG, "$k -: idPhoto?${idPhoto == null}")
            Log.i(TAG, "$k -: arrangePhoto?${arrangePhoto == null}")
            Log.i(TAG, "$k -: idPhotoSaveUri=${idPhotoSaveUri}")
            Log.i(TAG, "$k -: arrangePhotoSaveUri=${arrangePhotoSaveUri}")

            // hdPhoto is nullable and is passed to savePhotoToCache without a null check.
            if (alsoSaveHd) {
                val hdPhoto: Bitmap? = v.hdPhoto
                val hdPhotoSaveUri = PhotoSaveUtil.savePhotoToCache(hdPhoto, PREFIX_HD)

                Log.i(TAG, "$k -: hdPhoto?${hdPhoto == null}")
                Log.i(TAG, "$k -: hdPhotoSaveUri=${hdPhotoSaveUri}")

            }
        }

        Log.i(TAG, "saveSingleBgPhoto: end =-=--==-=-=-=-=-=-=-=-=-=")
    }

    private fun saveMultiBgPhoto() {

        Log.i(TAG, "saveMultiBgPhoto: start =-=--==-=-=-=-=-=-=-=-=-=")

        // The !! below throws if this list is null. An empty list writes no files for any helper.
        val colorEntityList = PiCutDataProvider.getColorData()
        mapPhotoHelper.forEach { (k, v) ->

            if (!k.equals(KEY_SIMPLE_HELPER) && !v.checked)
                return@forEach

            // The 1-based index numbers the files. With three colors a helper yields
            // photo1..photo3, arrange1..arrange3 and, with HD, hd1..hd3. v.emptyBgPhoto must be
            // non-null or this throws.
            colorEntityList!!.forEachIndexed { index, colorEntity ->
                val addBgToPhoto = PhotoSaveUtil.addBgToPhoto(
                    v.emptyBgPhoto!!,
                    colorEntity.color,
                    colorEntity.bgPic
                )
                val arrangePhoto: Bitmap? = v.getArrangePhoto(addBgToPhoto)

                val idPhotoSaveUri =
                    PhotoSaveUtil.savePhotoToCache(addBgToPhoto, "$PREFIX${index.plus(1)}")
                val arrangePhotoSaveUri =
                    PhotoSaveUtil.savePhotoToCache(arrangePhoto, "$PREFIX_ARR${index.plus(1)}")
                Log.i(TAG, "$k ${index.plus(1)}:: idPhoto?${addBgToPhoto == null}")
                Log.i(TAG, "$k ${index.plus(1)}:: arrangePhoto?${arrangePhoto == null}")
                Log.i(TAG, "$k ${index.plus(1)}:: idPhotoSaveUri=${idPhotoSaveUri}")
                Log.i(
                    TAG,
                    "$k ${index.plus(1)}:: arrangePhotoSaveUri=${arrangePhotoSaveUri}"
                )

                if (alsoSaveHd) {

                    val hdEmptyBgPhoto = v.hdEmptyBgPhoto
                    // Without an HD empty-background bitmap, the HD file for this color is skipped
                    // silently while the normal and arrange files are still written.
                    if (hdEmptyBgPhoto != null) {
                        val addBgToPhoto = PhotoSaveUtil.addBgToPhoto(
                            hdEmptyBgPhoto,
                            colorEntity.color,
                            colorEntity.bgPic
                        )
                        val hdPhotoSaveUri =
                            PhotoSaveUtil.savePhotoToCache(
                                addBgToPhoto,
                                "$PREFIX_HD${index.plus(1)}"
                            )

                        Log.i(TAG, "$k ${index.plus(1)}:: hdPhoto?${addBgToPhoto == null}")
                        Log.i(
                            TAG,
                            "$k ${index.plus(1)}:: hdPhotoSaveUri=${hdPhotoSaveUri}"
                        )
                    }
                }

            }
        }

        Log.i(TAG, "saveMultiBgPhoto: end =-=--==-=-=-=-=-=-=-=-=-=")

    }

    /**
     * Same selection and order as saveSingleBgPhoto, but it writes to public storage and logs no
     * URIs.
     */
    private fun saveSingleBgPhotoFree() {
        Log.i(TAG, "saveSingleBgPhoto: start =-=--==-=-=-=-=-=-=-=-=")

        mapPhotoHelper.forEach { (k, v) ->
            if (!k.equals(KEY_SIMPLE_HELPER) && !v.checked)
                return@forEach
            val idPhoto: Bitmap? = v.photo
            val arrangePhoto: Bitmap? = v.getArrangePhoto(idPhoto)

            PhotoSaveUtil.savePhotoToPublic(idPhoto, PREFIX)
            PhotoSaveUtil.savePhotoToPublic(arrangePhoto, PREFIX_ARR)


            if (alsoSaveHd) {
                val hdPhoto: Bitmap? = v.hdPhoto
                PhotoSaveUtil.savePhotoToPublic(hdPhoto, PREFIX_HD)

            }
        }

        Log.i(TAG, "saveSingleBgPhoto: end =-=--==-=-=-=-=-=-=-=-=-=")
    }

    /**
     * Same per-color loop and 1-based numbering as saveMultiBgPhoto, but it writes with
     * savePhotoToPublic.
     */
    private fun saveMultiBgPhotoFree() {
        Log.i(TAG, "saveMultiBgPhoto: start =-=--==-=-=-=-=-=-=-=-=-=")

        val colorEntityList = PiCutDataProvider.getColorData()
        mapPhotoHelper.forEach { (k, v) ->
            if (!k.equals(KEY_SIMPLE_HELPER) && !v.checked)
                return@forEach

            colorEntityList!!.forEachIndexed { index, colorEntity ->
                val addBgToPhoto = PhotoSaveUtil.addBgToPhoto(
                    v.emptyBgPhoto!!,
                    colorEntity.color,
                    colorEntity.bgPic
                )
                val arrangePhoto: Bitmap? = v.getArrangePhoto(addBgToPhoto)

                PhotoSaveUtil.savePhotoToPublic(addBgToPhoto, "$PREFIX${index.plus(1)}")
                PhotoSaveUtil.savePhotoToPublic(arrangePhoto, "$PREFIX_ARR${index.plus(1)}")

                if (alsoSaveHd) {

                    val hdEmptyBgPhoto = v.hdEmptyBgPhoto
                    if (hdEmptyBgPhoto != null) {
                        val addBgToPhoto = PhotoSaveUtil.addBgToPhoto(
                            hdEmptyBgPhoto,
                            colorEntity.color,
                            colorEntity.bgPic
                        )
                        PhotoSaveUtil.savePhotoToPublic(
                            addBgToPhoto,
                            "$PREFIX_HD${index.plus(1)}"
                        )

                    }
                }

            }
        }

        Log.i(TAG, "saveMultiBgPhoto: end =-=--==-=-=-=-=-=-=-=-=-=")

    }

    /**
     * postValue lets this be called from any thread; the observer sees the value later on the main
     * thread.
     */
    private fun showLoading() = ldaLoading.postValue(true)


    private fun hideLoading() = ldaLoading.postValue(false)

    private fun showToast(string: String) = ToastUtils.showShort(string)
}
