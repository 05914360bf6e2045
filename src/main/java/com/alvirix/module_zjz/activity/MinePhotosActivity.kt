/*
 * Shows the user's cloud-stored photos in a two-column grid, with tabs that filter them and a
 * selection mode for bulk download, share and delete. Pages come from
 * CloudFileUtil.getCloudFile0(page), and each page is sorted by id, newest first. Every page is
 * kept in listAllPhoto, while the adapter holds only the rows the current tab lets through. The
 * dataType set by the tab decides how later pages are filtered as the grid loads more. The
 * selection lives in the adapter's mapTemp, which showOption and hideOption both clear and which
 * the bottom-bar actions read.
 */
package com.alvirix.module_zjz.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.ToastUtils
import com.zaltabex.libbasecoreui.dialog.CommonTipsDialog
import com.zaltabex.libbasecoreui.recycler.hide
import com.zaltabex.libbasecoreui.recycler.show
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.google.android.material.tabs.TabLayout
import com.alvirix.module_zjz.R
import com.alvirix.module_zjz.adapter.MinePhotosAdapter2
import com.alvirix.module_zjz.databinding.ActivityMineIdphotosBinding
import com.alvirix.module_zjz.databinding.TabIdphotoTypeBinding
import com.gyf.immersionbar.ImmersionBar
import com.ijj.tookit.file.IFileUtils
import com.ll.module_baishanyun_ll.bean.CloudFileBean
import com.ll.module_baishanyun_ll.utils.CloudFileUtil

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 个人照片 证件照/形象照
 */
class MinePhotosActivity : BaseViewModelActivity2<BaseViewModel2, ActivityMineIdphotosBinding>() {
    /**
     * True while the selection checkboxes and bottom bar are shown; onBackPressed reads it to
     * leave selection mode instead of closing the screen.
     */
    private var isShowingOption = false //是否在展示底部操作按钮
    /**
     * Index of the next selected photo in the downloads() chain; it goes back to 0 once the chain
     * passes the last item.
     */
    private var urlCount = 0 //下载过的照片数
    enum class PhotoDataType {
        ALL, PHOTO, POSTURE
    }
    /**
     * Set by getTabData before the tab's rows load, so that load-more applies the same filter to
     * new pages.
     */
    var dataType = PhotoDataType.ALL
    /**
     * Order must match the positions handled in getTabData: 0 is all, 1 is PHOTO, 2 is POSTURE.
     */
    private val tabs = listOf("全部", "证件照", "形象照")
    private val adapterMinePhotos2: MinePhotosAdapter2 by lazy { MinePhotosAdapter2() }
    /**
     * Newest-first copy of every page fetched so far, whatever tab is active; tab switches filter
     * it locally without calling the cloud again.
     */
    val listAllPhoto = mutableListOf<CloudFileBean>()//所有的照片(未分类)
    /**
     * Next page to request; it advances only after a page returns rows.
     */
    var page = 1

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, MinePhotosActivity::class.java)
            context.startActivity(intent)
        }
        /**
         * Both paths are the public Pictures directory plus a named subfolder, built once when the
         * companion is first used.
         */
        val POSTURE_SAVE_DIR = "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)}${File.separator}形象照"
        val ZJZ_SAVE_DIR = "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)}${File.separator}证件照"
    }

    override fun createViewModel(): BaseViewModel2 {
        return ViewModelProvider(this).get(BaseViewModel2::class.java)
    }

    override fun createViewBinding(): ActivityMineIdphotosBinding {
        return ActivityMineIdphotosBinding.inflate(layoutInflater)
    }

    /**
     * The adapter, observer and listeners are set before the first page loads, so its result has
     * somewhere to go.
     */
    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        initAdapter()
        initObserver()
        initListener()
        initTab()
        initAllPhoto()
    }

    override fun onBackPressed() {
        if (isShowingOption) {
            hideOption()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Drives the grid's visibility; true shows it only if it is not already visible, false hides
     * it.
     */
    val ldaShowPhotosRv = MutableLiveData<Boolean>()
    private fun initObserver() {
        ldaShowPhotosRv.observe(this) {
            if (it) {
                if (binding.rvPhotos.visibility != View.VISIBLE) binding.rvPhotos.show()
            } else {
                binding.rvPhotos.hide()
            }
        }
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.ivMore.setOnClickListener {
            showOption()
        }
        // Select-all and cancel swap which of the two labels is visible and enable or disable the
        // bottom bar to match.
        binding.tvSelectAll.setOnClickListener {
            binding.tvSelectAll.hide()
            binding.tvSelectAllCancel.show()
            adapterMinePhotos2.selectAll(true)
            bottomEnable()
        }
        binding.tvSelectAllCancel.setOnClickListener {
            binding.tvSelectAll.show()
            binding.tvSelectAllCancel.hide()
            adapterMinePhotos2.selectAll(false)
            bottomDisable()
        }
        binding.ivDel.setOnClickListener {
            // 删除照片
            deletePhoto()
        }
        // Needs at least one selected photo; the loading dialog stays up until downloads() reaches
        // the end of the selection.
        binding.tvDownload.setOnClickListener {
            if (adapterMinePhotos2.mapTemp.isEmpty()) {
                ToastUtils.showShort("请先选择需要下载的照片")
                return@setOnClickListener
            }
            showLoadingDialog()
            downloads()
        }
        binding.tvShare.setOnClickListener {
            if (adapterMinePhotos2.mapTemp.isEmpty()) {
                ToastUtils.showShort("请先选择需要分享的照片")
                return@setOnClickListener
            }
            // Sharing accepts exactly one selected photo, so its url is the only value in mapTemp.
            if (adapterMinePhotos2.mapTemp.size != 1) {
                ToastUtils.showShort("当前支持分享一张照片~")
                return@setOnClickListener
            }
            val url = adapterMinePhotos2.mapTemp.values.toList()[0].url
            showLoadingDialog()
            // The photo is first downloaded to a local path, and only a successful download is
            // passed on to the share sheet.
            CloudFileUtil.getInstance().download(url) { isSuccess, filePath ->
                hideLoadingDialog()
                if (isSuccess) {
                    CloudFileUtil.getInstance().shareFile(this, File(filePath))
                } else {
                    ToastUtils.showShort("分享失败")
                }
            }
        }
    }

    /**
     * Removes every entry with this id, not only the first, walking with the iterator so removal
     * during the loop is allowed; the adapter's rows are left untouched.
     */
    fun deleteFromList(photoId: Int) {
        if (listAllPhoto.isEmpty()) return
        listAllPhoto.iterator().let {
            while (it.hasNext()) {
                val item = it.next()
                if (item.id == photoId) {
                    it.remove()
                }
            }
        }
    }

    private fun deletePhoto() {
        // The selection is captured before the dialog opens. On confirm, deletes run one after
        // another on IO. An id leaves listAllPhoto and the grid only when the cloud delete returned true.
        val listTemp = adapterMinePhotos2.mapTemp.values.toMutableList()
        if (listTemp.isEmpty()) {
            ToastUtils.showShort("请先选择需要删除的照片")
            return
        }
        val commonTipsDialog = CommonTipsDialog(this, "确定要删除这张照片吗？")
        commonTipsDialog.setConfirmListener {
            lifecycleScope.launch {
                showLoadingDialog()
                withContext(Dispatchers.IO) {
                    for (bean in listTemp) {
                        val delete = CloudFileUtil.getInstance().deleteCloudFile0(bean.id.toString())
                        if (delete) {
                            deleteFromList(bean.id)
                        } else bean.select = false
                    }
                }
                // The dialog and loader close only after every delete in the loop has returned.
                commonTipsDialog.dismiss()
                hideLoadingDialog()
                adapterMinePhotos2.removeSelectData()
                // Visibility follows what is left in the adapter, so an emptied tab hides the
                // grid.
                ldaShowPhotosRv.postValue(adapterMinePhotos2.data.isNotEmpty())
                // A failed cloud delete left its photo unselected, so it stays and is reported.
                ToastUtils.showShort(if (listTemp.all { it.select }) "照片已删除" else "删除失败")
                // Leaves selection mode, which also clears mapTemp and disables the bottom bar.
                hideOption()
            }
        }
        commonTipsDialog.setCancelListener {
            commonTipsDialog.dismiss()
        }
        commonTipsDialog.show()
    }
    /**
     * Downloads the selected photos one at a time by calling itself from each download callback.
     * For example, with 3 selected it runs 4 times, and the 4th finds urlCount 3 >= 3 and ends the
     * chain. The selection is read again on every step, so it has to stay unchanged until the
     * chain ends.
     */
    private fun downloads() {
        val listTemp = adapterMinePhotos2.mapTemp.values.toList()
        if (urlCount >= listTemp.size) {
            urlCount = 0
            hideLoadingDialog()
            ToastUtils.showShort("已下载到相册")
            hideOption()
            adapterMinePhotos2.showSelect(false)
            bottomDisable()
            return
        }
        val url = listTemp[urlCount].url
        // A failed download is skipped without a message; the count still advances, so the chain
        // always reaches the end.
        CloudFileUtil.getInstance().download(url) { isSuccess, filePath ->
            if (isSuccess) {
                IFileUtils.getInstance().saveImage2GalleryByPath(filePath)
            }
            urlCount++
            downloads()
        }
    }

    private fun initAdapter() {
        binding.rvPhotos.adapter = adapterMinePhotos2
        binding.rvPhotos.layoutManager = GridLayoutManager(this, 2)
        // Opens the detail screen with the row's position, which comes back in onActivityResult to
        // remove that row.
        adapterMinePhotos2.itemClick = { item, index ->
            val intent = Intent(this, MinePhotoDetailActivity::class.java)
            intent.putExtra(MinePhotoDetailActivity.KEY_MINE_PHOTO, item)
            intent.putExtra(MinePhotoDetailActivity.KEY_INDEX, index)
            startActivityForResult(intent, MinePhotoDetailActivity.REQUEST_CODE)
        }
        // Runs after a row's selection changes; the bottom bar is enabled only while something is
        // selected.
        adapterMinePhotos2.itemChildClick = {
            if (adapterMinePhotos2.mapTemp.isEmpty()) {
                bottomDisable()
            } else {
                bottomEnable()
            }
        }
        // Pages are requested on IO and applied on the main thread.
        adapterMinePhotos2.loadMoreModule.setOnLoadMoreListener {
            lifecycleScope.launch {
                val apiData = withContext(Dispatchers.IO) {
                    CloudFileUtil.getInstance().getCloudFile0(page)
                }
                // The size check runs before the new rows are added. Example: count 25 with 20
                // held requests more, while 25 held ends loading even if the server still returns
                // rows.
                if (apiData?.data_list?.isNotEmpty() == true && listAllPhoto.size < apiData.count) {
                    page++
                    listAllPhoto.addAll(apiData.data_list.sortedByDescending { it.id })
                    // Each new page is sorted on its own and appended, so the newest-first order
                    // holds within a page and relies on the server's page order across pages.
                    when (dataType) {
                        PhotoDataType.ALL -> {
                            adapterMinePhotos2.addData(apiData.data_list.sortedByDescending { it.id })
                        }
                        PhotoDataType.PHOTO -> {
                            val list = mutableListOf<CloudFileBean>()
                            apiData.data_list.forEach {
                                // Same url test as getPhoto, so rows added here match those a
                                // later tab switch would show.
                                if (it.url.contains("photo") || it.url.contains("arrange") || it.url.contains("hd")) {
                                    list.add(it)
                                }
                            }
                            adapterMinePhotos2.addData(list.sortedByDescending { it.id })
                        }
                        PhotoDataType.POSTURE -> {
                            val list = mutableListOf<CloudFileBean>()
                            apiData.data_list.forEach {
                                if (it.url.contains("posture")) {
                                    list.add(it)
                                }
                            }
                            adapterMinePhotos2.addData(list.sortedByDescending { it.id })
                        }
                    }

                    adapterMinePhotos2.loadMoreModule.loadMoreComplete()
                } else {
                    // loadMoreEnd(false) marks that there is no more data, covering both an empty
                    // or null response and a full list.
                    adapterMinePhotos2.loadMoreModule.loadMoreEnd(false)
                }
            }
        }
    }

    /**
     * The detail screen returns RESULT_OK with the index of a photo to drop from this list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == MinePhotoDetailActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            val index = data.getIntExtra(MinePhotoDetailActivity.KEY_INDEX, -1)
            if (index > -1) {
                // The id is read before removeAt, because after that the index points to a
                // different row. The index is a position in the adapter's current rows, which may
                // be a filtered tab.
                deleteFromList(adapterMinePhotos2.data[index].id)
                adapterMinePhotos2.data.removeAt(index)
                adapterMinePhotos2.notifyDataSetChanged()
            }
        }
    }

    /**
     * Entering selection mode starts with nothing selected and shows "select all", not "cancel".
     */
    private fun showOption() {
        isShowingOption = true
        binding.ivMore.hide()
        binding.tvSelectAllCancel.hide()
        binding.tvSelectAll.show()
        adapterMinePhotos2.selectAll(false)
        adapterMinePhotos2.showSelect(true)
        adapterMinePhotos2.mapTemp.clear()
        binding.clBottom.show()
    }

    /**
     * Resets the selection UI to its idle state. Tab switches, finished downloads and deletes call
     * it, as does back when selection mode is showing.
     */
    fun hideOption() {
        isShowingOption = false
        binding.ivMore.show()
        binding.tvSelectAll.hide()
        binding.tvSelectAllCancel.hide()
        adapterMinePhotos2.selectAll(false)
        adapterMinePhotos2.showSelect(false)
        adapterMinePhotos2.mapTemp.clear()
        binding.clBottom.hide()
        bottomDisable()
    }

    /**
     * Share, delete and download are always switched together; 0.5 alpha marks them disabled.
     */
    private fun bottomEnable() {
        binding.tvShare.alpha = 1f
        binding.tvShare.isEnabled = true
        binding.ivDel.alpha = 1f
        binding.ivDel.isEnabled = true
        binding.tvDownload.alpha = 1f
        binding.tvDownload.isEnabled = true
    }
    private fun bottomDisable() {
        binding.tvShare.alpha = 0.5f
        binding.tvShare.isEnabled = false
        binding.ivDel.alpha = 0.5f
        binding.ivDel.isEnabled = false
        binding.tvDownload.alpha = 0.5f
        binding.tvDownload.isEnabled = false
    }

    /**
     * Builds one custom tab view per label, with the indicator hidden and the text grey, then
     * styles index 0 as selected.
     */
    private fun initTab() {
        val size = tabs.size
        for (i in 0 until size) {
            val tab = binding.tablayout.newTab()
            val binder = TabIdphotoTypeBinding.inflate(layoutInflater)
            binder.tvTab.text = tabs[i]
            binder.ivIndicator.visibility = View.INVISIBLE
            binder.tvTab.setTextColor(Color.parseColor("#909398"))
            // The listener below is attached only after the tabs are added, so the first tab's
            // selected look is set here by hand.
            if (i == 0) {
                binder.ivIndicator.visibility = View.VISIBLE
                binder.tvTab.setTextColor(Color.parseColor("#212121"))
            }
            tab.customView = binder.root
            binding.tablayout.addTab(tab)
        }
        binding.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.apply {
                    val tvTab = this.findViewById<TextView?>(R.id.tvTab)
                    tvTab?.setTextColor(Color.parseColor("#212121"))
                    val ivIndicator = this.findViewById<ImageView>(R.id.ivIndicator)
                    ivIndicator.visibility = View.VISIBLE
                    // Switching tabs leaves selection mode before loading, so no selection carries
                    // over into rows the user cannot see.
                    hideOption()
                    getTabData(tab.position)
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.apply {
                    val tvTab = this.findViewById<TextView?>(R.id.tvTab)
                    tvTab?.setTextColor(Color.parseColor("#909398"))
                    val ivIndicator = this.findViewById<ImageView>(R.id.ivIndicator)
                    ivIndicator.visibility = View.INVISIBLE
                }
            }
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * Sets dataType first so that a load-more during or after the switch filters the same way.
     */
    private fun getTabData(tabPos: Int) {
        // 根据pos现在对应的是哪个tab
        when (tabPos) {
            0 -> {
                dataType = PhotoDataType.ALL
                getAllPhoto()
            }
            1 -> {
                dataType = PhotoDataType.PHOTO
                getPhoto()
            }
            2 -> {
                dataType = PhotoDataType.POSTURE
                getPosture()
            }
        }
    }

    /**
     * Resets page to 1 and appends the first page to listAllPhoto. The result replaces the
     * adapter's rows, and page moves to 2 only when rows came back.
     */
    private fun initAllPhoto() {
        lifecycleScope.launch {
            page = 1
            showLoadingDialog()
            val apiData = withContext(Dispatchers.IO) {
                CloudFileUtil.getInstance().getCloudFile0(page)
            }
            hideLoadingDialog()
            if (apiData != null && apiData.data_list.isNotEmpty()) {
                // Sorting ascending and then reversing gives newest-first order, as load-more's
                // sortedByDescending does.
                listAllPhoto.addAll(apiData.data_list.sortedBy { it.id }.reversed())
                adapterMinePhotos2.data.clear()
                adapterMinePhotos2.addData(listAllPhoto)
                page ++
            } else {
                ToastUtils.showShort("暂无数据")
            }
        }
    }

    /**
     * Uses the cached list when there is one; otherwise it fetches the first page again.
     */
    private fun getAllPhoto() {
        if (listAllPhoto.isNotEmpty()) {
            adapterMinePhotos2.data.clear()
            adapterMinePhotos2.addData(listAllPhoto)
            ldaShowPhotosRv.postValue(listAllPhoto.isNotEmpty())
        } else {
            initAllPhoto()
        }
    }
    /**
     * Keeps rows whose url contains "photo", "arrange" or "hd". An empty filter result hides the
     * grid without a message, while an empty cache shows one.
     */
    private fun getPhoto() {
        if (listAllPhoto.isNotEmpty()) {
            val listPhoto = listAllPhoto.filter {
                it.url.contains("photo") || it.url.contains("arrange") || it.url.contains("hd")
            }
            adapterMinePhotos2.data.clear()
            adapterMinePhotos2.addData(listPhoto)
            ldaShowPhotosRv.postValue(listPhoto.isNotEmpty())
        } else {
            ldaShowPhotosRv.postValue(false)
            ToastUtils.showShort("暂无证件照")
        }
    }
    /**
     * Keeps rows whose url contains "posture", and handles the empty cases the same way as
     * getPhoto.
     */
    private fun getPosture() {
        if (listAllPhoto.isNotEmpty()) {
            val listPhoto = listAllPhoto.filter {
                it.url.contains("posture")
            }
            adapterMinePhotos2.data.clear()
            adapterMinePhotos2.addData(listPhoto)
            ldaShowPhotosRv.postValue(listPhoto.isNotEmpty())
        } else {
            ldaShowPhotosRv.postValue(false)
            ToastUtils.showShort("暂无形象照")
        }
    }

}
