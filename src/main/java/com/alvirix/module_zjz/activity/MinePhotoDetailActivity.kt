/*
 * Shows one cloud-stored photo passed in through the launching Intent and lets the user delete,
 * share or save it. initView reads the CloudFileBean and list position from the Intent, wires the
 * buttons, then loads the photo's url with Glide. Delete asks for confirmation, runs the cloud
 * delete flow and, on success, returns RESULT_OK carrying the list index to the caller. Share and
 * download both go through download, which fetches the url into a timestamped .jpg in the external
 * cache while feeding progress to the loading dialog, then hands the local path to a callback.
 */
package com.alvirix.module_zjz.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.zaltabex.libbasecoreui.dialog.CommonTipsDialog
import com.zaltabex.libbasecoreui.utils.NumsUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.alvirix.module_zjz.databinding.ActivityMinePhotoDetailBinding
import com.ijj.tookit.file.IFileUtils
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.ll.module_baishanyun_ll.bean.CloudFileBean
import com.ll.module_baishanyun_ll.utils.CloudFileUtil
import kotlinx.coroutines.launch
import java.io.File

/**
 * 我的照片详情
 */
class MinePhotoDetailActivity : BaseViewModelActivity2<BaseViewModel2, ActivityMinePhotoDetailBinding>() {

    /**
     * Null when the Intent carries no KEY_MINE_PHOTO extra; every button handler checks it before
     * use.
     */
    private var cloudFileBean: CloudFileBean? = null
    /**
     * Position of this photo in the caller's list, -1 when the Intent has none; it is sent back
     * unchanged in the delete result.
     */
    private var listIndex = -1

    companion object {
        const val KEY_MINE_PHOTO = "key_mine_photo"
        const val KEY_INDEX = "key_index"
        const val REQUEST_CODE = 100
    }

    override fun createViewModel(): BaseViewModel2 {
        return ViewModelProvider(this).get(BaseViewModel2::class.java)
    }

    override fun createViewBinding(): ActivityMinePhotoDetailBinding {
        return ActivityMinePhotoDetailBinding.inflate(layoutInflater)
    }

    private fun getIntentData() {
        // API 33 and above use the typed getSerializableExtra overload, older versions the untyped
        // one with a nullable cast, so a missing extra gives null in both branches.
        cloudFileBean = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra(KEY_MINE_PHOTO, CloudFileBean::class.java)
        } else {
            intent.getSerializableExtra(KEY_MINE_PHOTO) as CloudFileBean?
        }
        listIndex = intent.getIntExtra(KEY_INDEX, -1)
    }

    override fun initView() {
        // Intent data must be read first, because the image load below depends on cloudFileBean.
        getIntentData()
        initListener()
        cloudFileBean?.let {
            Glide.with(this)
                .load(it.url)
                .into(binding.ivIdPhoto)
        }
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.ivDel.setOnClickListener {
            // Without a photo, the confirmation dialog is never shown.
            cloudFileBean ?: return@setOnClickListener
            val commonTipsDialog = CommonTipsDialog(this, "确定要删除这张照片吗？")
            commonTipsDialog.setConfirmListener {
                lifecycleScope.launch {
                    // Each value the delete flow emits dismisses the dialog. True finishes the
                    // screen with RESULT_OK, while false only shows a toast and leaves the screen
                    // open.
                    CloudFileUtil.getInstance().deleteCloudFile(cloudFileBean!!.id.toString()).collect {
                        commonTipsDialog.dismiss()
                        if (it) {
                            ToastUtils.showShort("已删除")
                            val intent = Intent()
                            // The caller gets back the same index it passed in, or -1 if it passed
                            // none.
                            intent.putExtra(KEY_INDEX, listIndex)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        } else {
                            ToastUtils.showShort("删除失败")
                        }
                    }
                }
            }
            commonTipsDialog.setCancelListener {
                commonTipsDialog.dismiss()
            }
            commonTipsDialog.show()
        }
        binding.tvShare.setOnClickListener {
            if (cloudFileBean != null) {
                share(cloudFileBean!!.url)
            } else {
                ToastUtils.showShort("分享失败")
            }
        }
        binding.tvDownload.setOnClickListener {
            if (cloudFileBean != null) {
                downloadPhoto(cloudFileBean!!.url)
            } else {
                ToastUtils.showShort("下载失败")
            }
        }
    }

    /**
     * 分享图片
     */
    private fun share(url: String) {
        download(url) { isSuccess, filePath ->
            if (isSuccess) {
                // The downloaded local file is shared, not the remote url.
                CloudFileUtil.getInstance().shareFile(this, File(filePath))
            } else {
                ToastUtils.showShort("分享失败！")
            }
        }
    }

    /**
     * 下载并保存图片
     */
    private fun downloadPhoto(url: String) {
        download(url) { isSuccess, filePath ->
            if (isSuccess) {
                // The image is saved to the gallery from the local path that download produced.
                IFileUtils.getInstance().saveImage2GalleryByPath(filePath)
                ToastUtils.showShort("下载完成，已保存到相册！")
            } else {
                ToastUtils.showShort("下载失败！")
            }
        }
    }

    /**
     * 下载图片
     */
    private fun download(url: String, callback: (Boolean, String) -> Unit) {
        // The loading dialog opened here is hidden only in the completed and error callbacks
        // below.
        showLoadingDialog()
        val dir = externalCacheDir!!.absolutePath
        // The file name is the current time in milliseconds, for example
        // <cacheDir>/1700000000000.jpg, so each call writes a new file.
        val targetFilePath = dir + File.separator + System.currentTimeMillis() + ".jpg"
        FileDownloader.getImpl().create(url).setPath(targetFilePath).setListener(object : FileDownloadListener() {
            // Only progress, completed and error act; the other listener callbacks are left empty.
            override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
            }

            override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                // Fraction of bytes received, passed through NumsUtils.formatTwoDecimal, then
                // scaled to a whole percent: 512 of 2048 bytes gives 0.25, then 25.
                val progress = ((NumsUtils.formatTwoDecimal(soFarBytes.toDouble() / totalBytes.toDouble()) * 100)).toInt()
                setDialogProgress(progress)
            }

            override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
            }

            override fun completed(task: BaseDownloadTask) {
                hideLoadingDialog()
                callback(true, targetFilePath)
            }

            override fun error(task: BaseDownloadTask, e: Throwable) {
                hideLoadingDialog()
                // The path is passed on error too, but both callers use it only when the flag is
                // true.
                callback(false, targetFilePath)
            }

            override fun connected(task: BaseDownloadTask, etag: String?, isContinue: Boolean, soFarBytes: Int, totalBytes: Int) {
            }

            override fun warn(task: BaseDownloadTask) {
            }

            override fun blockComplete(task: BaseDownloadTask) {
            }

            override fun retry(task: BaseDownloadTask, ex: Throwable, retryingTimes: Int, soFarBytes: Int) {
            }
        }).start()
    }
}
