/*
 * Shows a finished ID photo from the shared PhotoSaveManager, both as a single image and as an
 * arranged sheet, and saves it. initView sets the status bar and a secure window, then loads the
 * preview, wires the click listeners and observes the manager's loading flag. Toggles pick HD
 * output and single versus multi-colour backgrounds. Save copies those choices into the manager,
 * runs the save on a background dispatcher, then opens the success screen and resets the manager.
 * The companion's start overloads launch this screen, one of them with extras attached.
 */
package com.zaltabex.module_home.activity

import android.content.Context
import android.content.Intent
import android.view.WindowManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.example.lib_common.bean.Card
import com.example.lib_common.manager.AdditionalManager
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.zaltabex.module_home.databinding.ActivitySaveIdphotoBinding
import com.zaltabex.module_home.model.PhotoSaveModel
import com.zaltabex.module_home.utils.PhotoSaveType
import com.alvirix.module_zjz.activity.SavePhotoSuccessActivity
import com.alvirix.module_zjz.data.IdPhotoResult
import com.alvirix.module_zjz.utils.PhotoSaveManager
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SaveIdPhotoActivity : BaseViewModelActivity2<PhotoSaveModel, ActivitySaveIdphotoBinding?>() {

    private val ldaPhotoSaveType = MutableLiveData(PhotoSaveType.SINGLE_COLOR)

    /**
     * The activity shares one manager instance and does not own it, so the state set here is the
     * same state that saveIdPhotoFree later reads.
     */
    private val saveManager: PhotoSaveManager by lazy { PhotoSaveManager.getInstance() }


    override fun createViewModel(): PhotoSaveModel {
        return ViewModelProvider(this).get(PhotoSaveModel::class.java)
    }

    override fun createViewBinding(): ActivitySaveIdphotoBinding {
        return ActivitySaveIdphotoBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // 设置黑色状态栏文字
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()

        // 阻止截屏
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        getIntentData()
        setData2View()
        initListener()
        initObserver()
        // Single-colour is the default choice, so exactly one background option is marked before
        // the user taps anything.
        binding.ivSinglePhotoSel.isSelected = true
    }

    private fun setData2View() {
        lifecycleScope.launch {
            // If the manager has no helper, the labels and both previews are left unset.
            saveManager.simpleHelper?.let { helper ->
                binding.tvPhotoRule.text =
                    "${helper.card?.wPx}x${helper.card?.hPx}px | ${helper.card?.w}x${helper.card?.h}mm"
                binding.tvSizeName.text = helper.card?.name

                // The arranged sheet is built from the helper's photo on the IO dispatcher, so
                // that work stays off the main thread.
                withContext(Dispatchers.IO) {
                    val bitmap = helper.photo
                    val bitmapArrange = helper.getArrangePhoto(bitmap)
                    // The bitmaps are set on the main dispatcher because views may only be touched
                    // from the UI thread.
                    withContext(Dispatchers.Main) {
                        binding.ivPhotoSingle.setImageBitmap(bitmap)
                        binding.ivPhotoSet.setImageBitmap(bitmapArrange)
                    }
                }
            }
        }
    }

    private fun initObserver() {
        // The observer is tied to this activity's lifecycle, so the manager's loading flag drives
        // the dialog only while the screen is active.
        saveManager.ldaLoading.observe(this) {
            if (it) showLoadingDialog() else hideLoadingDialog()
        }
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.ivHdPhotoSel.setOnClickListener {
            binding.ivHdPhotoSel.isSelected = !binding.ivHdPhotoSel.isSelected
            // prepareHdPhoto runs on every tap, whether the tap turns HD on or off.
            saveManager.prepareHdPhoto()
        }

        binding.ivSinglePhotoSel.setOnClickListener {
            // Both options are cleared and then the tapped one is set, so the two selectors behave
            // like radio buttons.
            binding.ivSinglePhotoSel.isSelected = false
            binding.ivMultiColorPhotoSel.isSelected = false
            binding.ivSinglePhotoSel.isSelected = true
        }

        binding.ivMultiColorPhotoSel.setOnClickListener {
            binding.ivSinglePhotoSel.isSelected = false
            binding.ivMultiColorPhotoSel.isSelected = false
            binding.ivMultiColorPhotoSel.isSelected = true
        }

        binding.tvSave.setOnClickListener {
            saveFree()
        }
    }

    private fun saveFree() {
        // The selection state is copied into the manager before the save, because saveIdPhotoFree
        // runs later on another thread and reads these fields.
        saveManager.alsoSaveHd = binding.ivHdPhotoSel.isSelected
        saveManager.saveMultiBg = binding.ivMultiColorPhotoSel.isSelected
        AdditionalManager.getInstance().setEnableCloudFile(true);

        lifecycleScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) { showLoadingDialog() }

            saveManager.saveIdPhotoFree()

            withContext(Dispatchers.Main) {
                hideLoadingDialog()
                // The start arguments read the helper's photo and background colour before reset
                // runs below, so the success screen gets them first. If there is no colour, an
                // empty string is passed.
                SavePhotoSuccessActivity.start(
                    this@SaveIdPhotoActivity,
                    saveManager.simpleHelper?.photo,
                    saveManager.simpleHelper?.bgColor ?: ""
                )
                // reset runs only after the success screen has been started, and it clears the
                // shared manager for the next session.
                saveManager.reset()
            }
        }
    }

    private fun getIntentData() {

    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, SaveIdPhotoActivity::class.java))
        }

        @JvmStatic
        fun start(
            context: Context,
            path: String?,
            result: IdPhotoResult?,
            card: Card?,
            cgcolor: String,
            hadMake: Boolean,
            paths: String?
        ) {
            // The extras are stored under fixed keys, so any screen that reads them must use these
            // exact strings.
            val intent = Intent(context, SaveIdPhotoActivity::class.java).also {
                it.putExtra("path", path)
                it.putExtra("paths", paths)
                it.putExtra("result", result)
                it.putExtra("card", card)
                it.putExtra("cgcolor", cgcolor)
                it.putExtra("hadMake", hadMake)
            }
            context.startActivity(intent)
        }
    }
}
