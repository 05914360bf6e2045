/*
 * Builds a home screen that shows a two-image banner, a horizontal row of photo-size categories
 * and a list of sizes for the chosen category. Picking a category, either in the row or in a grid
 * popup opened from the more icon, stores its position in selIndexAdapterHori, redraws the row and
 * reloads the size list through getSizeByClassify. onCreateView sets everything up in a fixed
 * order: banner, then click listener, then both adapters. The popup is created once, reused on
 * later opens, and paired with a gray overlay that is visible only while it is open.
 */
package com.zaltabex.module_home.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.example.lib_common.bean.Card
import com.zaltabex.libbasecoreui.mvp.BaseFragment
import com.zaltabex.libbasecoreui.recycler.BindViewAdapterConfig
import com.zaltabex.libbasecoreui.recycler.ViewBindAdapter
import com.zaltabex.libbasecoreui.recycler.bindAdapter
import com.zaltabex.module_home.R
import com.zaltabex.module_home.activity.DescActivity
import com.zaltabex.module_home.activity.ElegantIdPhotoActivity
import com.zaltabex.module_home.activity.PosturePhotoActivity
import com.zaltabex.module_home.databinding.FragmentHome2Binding
import com.zaltabex.module_home.databinding.ItemSizeClassifyGridBinding
import com.zaltabex.module_home.databinding.ItemSizeClassifyHoriBinding
import com.zaltabex.module_home.hide
import com.zaltabex.module_home.show
import com.alvirix.module_zjz.data.IdPhotoSizeUtil
import com.alvirix.module_zjz.databinding.ItemPhotoSizeBinding
import com.alvirix.module_zjz.view.tab.top.HiTabTopInfo
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import kotlinx.coroutines.launch

class HomeFragment2 : BaseFragment() {

    /**
     * Assigned in onCreateView; every init method reads it, so they must only run after inflation.
     */
    private lateinit var binding: FragmentHome2Binding
    lateinit var adapterSize: ViewBindAdapter<Card, ItemPhotoSizeBinding>
    private lateinit var adapterHoriClassify: ViewBindAdapter<HiTabTopInfo, ItemSizeClassifyHoriBinding>
    /**
     * Position in classifyList of the highlighted category, starting at 0; written by both the row
     * and the popup click handlers.
     */
    private var selIndexAdapterHori = 0
    private var popupSizeClassify: PopupWindow? = null
    private var curCards: Card? = null
    private val imgList = mutableListOf<Int>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentHome2Binding.inflate(inflater, container, false)
        // Runs before the root is returned, so views, adapters and the first size load are ready
        // when the fragment is shown.
        initView()
        return binding.root
    }

    private fun initView() {
        initBanner()
        initListener()
        initAdapter()
    }

    private fun initListener() {
        binding.ivMoreClassify.setOnClickListener { v ->
            showSizeClassifyPopup()
        }
    }

    //初始化banner轮播图
    private fun initBanner() {
        imgList.clear()
        imgList.add(R.mipmap.banner_jmzz)
        imgList.add(R.mipmap.banner_qzxxz)

        // The [0] index requires getTypeListSync to return at least one card for this category.
        curCards = IdPhotoSizeUtil.getTypeListSync("常用寸照")[0]
        binding.homeBanner.apply {
            setAdapter(object : BannerImageAdapter<Int>(imgList) {
                override fun onBindView(holder: BannerImageHolder, data: Int, position: Int, size: Int) {
                    holder.imageView.setImageResource(data)
                }
            })
            // Position 0 is banner_jmzz and opens ElegantIdPhotoActivity; any other position, here
            // only position 1 (banner_qzxxz), opens PosturePhotoActivity.
            setOnBannerListener { data, position ->
                if (position == 0) {
                    ElegantIdPhotoActivity.start(requireContext())
                } else {
                    PosturePhotoActivity.start(requireContext())
                }
            }
        }
    }

    //初始化RecyclerView
    private fun initAdapter() {
        //分类adapter
        binding.rvClassify.bindAdapter(
            BindViewAdapterConfig<HiTabTopInfo, ItemSizeClassifyHoriBinding>().apply {
                onBindView { binding, itemData, position ->
                    binding.ivIcon.setImageResource(itemData.res)
                    binding.tvClassify.text = itemData.name
                    // Only the selected item is fully opaque; for example, with
                    // selIndexAdapterHori = 2, item 2 has alpha 1 and every other item has 0.5.
                    if (position == selIndexAdapterHori) {
                        binding.root.alpha = 1f
                    } else {
                        binding.root.alpha = 0.5f
                    }
                }
                onItemClick { binding, itemData, position ->
                    selIndexAdapterHori = position
                    // A full refresh is needed so that the previously selected item is rebound and
                    // drops back to 0.5 alpha.
                    adapterHoriClassify.notifyDataSetChanged()
                    getSizeByClassify(itemData.name)
                }
                layoutManger = LinearLayoutManager(requireContext()).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }
            }
        ).also { adapter ->
            adapterHoriClassify = adapter
            // The popup grid is given the same classifyList, so a popup position can be stored
            // directly as the row's selected index.
            adapter.submitList(IdPhotoSizeUtil.classifyList)
        }

        //尺寸adapter
        binding.rvSize.bindAdapter(
            BindViewAdapterConfig<Card, ItemPhotoSizeBinding>().apply {
                onBindView { binding, itemData, position ->
                    binding.tvSizeName.text = itemData.name
                    // For a 25 by 35 card this starts with "25x35mm"; the pixel part comes from
                    // getwPx/gethPx, and 300dpi is fixed text rather than a value taken from the
                    // card.
                    binding.tvSize.text = "${itemData.w}x${itemData.h}mm | ${itemData.getwPx()}x${itemData.gethPx()}px | ${300}dpi"
                }
                // Opens the detail screen with the tapped Card and a fixed type string.
                onItemClick { binding, itemData, position ->
                    DescActivity.start(requireContext(), "ZhengJianZhao", itemData)
                }
            }
        ).also { adapter ->
            adapterSize = adapter
        }

        //提前加载常用寸照尺寸
        getSizeByClassify("常用寸照")
    }

    private fun getSizeByClassify(classify: String) {
        // Each call starts its own coroutine in the fragment's lifecycleScope, which ends when the
        // flow completes or the lifecycle is destroyed.
        lifecycleScope.launch {
            IdPhotoSizeUtil.getClassifySize(classify).collect {
                // An empty result leaves the previously shown sizes in place and shows a toast
                // that names the category.
                if (it.isNotEmpty()){
                    adapterSize.submitList(it)
                }else{
                    ToastUtils.showShort("没有${classify}的尺寸")
                }
            }
        }
    }

    //显示分类弹窗
    private fun showSizeClassifyPopup() {
        // Built lazily on the first open; later opens skip straight to showing it.
        if (popupSizeClassify == null) {
            popupSizeClassify = PopupWindow(requireContext())
            popupSizeClassify?.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                val contentView = LayoutInflater.from(requireContext()).inflate(R.layout.popup_size_classify, null)
                this.contentView = contentView
                // The transparent background lets the popup's own layout show; because the popup
                // is focusable, it takes key and touch focus while it is open.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                isFocusable = true
                // Runs however the popup is dismissed, whether by the close icon, an item pick or
                // a back or outside dismissal, so the overlay never stays visible.
                setOnDismissListener {
                    binding.vGray.hide()
                }
                val recyclerView = contentView.findViewById<RecyclerView>(R.id.rvClassify)
                val closeIv = contentView.findViewById<ImageView>(R.id.ivClose)
                recyclerView.bindAdapter(
                    BindViewAdapterConfig<HiTabTopInfo, ItemSizeClassifyGridBinding>().apply {
                        onBindView { binding, itemData, position ->
                            binding.ivIcon.setImageResource(itemData.res)
                            binding.tvClassify.text = itemData.name
                        }
                        onItemClick { binding, itemData, position ->
                            selIndexAdapterHori = position
                            adapterHoriClassify.notifyDataSetChanged()
                            // Scrolls the horizontal row so that the category picked in the grid
                            // comes into view.
                            this@HomeFragment2.binding.rvClassify.scrollToPosition(position)
                            getSizeByClassify(itemData.name)
                            // By the time an item can be clicked, popupSizeClassify has already
                            // been assigned.
                            popupSizeClassify!!.dismiss()
                        }
                        // Lays out the categories in four columns.
                        layoutManger = GridLayoutManager(requireContext(), 4)
                    }
                ).also { adapter ->
                    adapter.submitList(IdPhotoSizeUtil.classifyList)
                }

                closeIv.setOnClickListener {
                    popupSizeClassify?.dismiss()
                }
            }
        }
        // The overlay is shown just before the popup opens and is hidden again only by the dismiss
        // listener.
        binding.vGray.show()
        // Drops the popup down from just below the collapsing toolbar.
        popupSizeClassify!!.showAsDropDown(binding.collapsingToolbar)
    }

}
