/*
 * Shows ID photo sizes grouped by category. A top tab strip and a ViewPager are kept in step, and
 * each page holds a vertical list of Card entries. Tapping an entry passes its Card to the
 * listener from setDetailItemClickListener, and until one is set, taps do nothing.
 */
package com.alvirix.module_zjz.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.example.lib_common.bean.Card
import com.alvirix.module_zjz.data.IdPhotoSizeUtil
import com.alvirix.module_zjz.databinding.ItemPhotoSizeBinding
import com.alvirix.module_zjz.databinding.TabZjzDetailBinding
import com.alvirix.module_zjz.databinding.ViewZjzDetailBinding
import com.alvirix.module_zjz.view.tab.common.IHiTabLayout
import com.alvirix.module_zjz.view.tab.top.HiTabTopInfo

/**
 * defaultSelectIndex must be a valid index into tabList, because it reads tabList and picks the
 * first page.
 */
class ZjzDetailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,val defaultSelectIndex:Int = 0) :ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = ViewZjzDetailBinding.inflate(LayoutInflater.from(context), this,true)
    var tabList:List<HiTabTopInfo> = IdPhotoSizeUtil.getClassifyList()

    private var detailItemClickListener:DetailItemClickListener? = null

    init {
        initTopTab()
    }

    private fun initTopTab() {
        val hiTabLayout = binding.zjzDetailToptap
        val vp = binding.zjzDetailVp

        hiTabLayout.inflateInfo(tabList)

        // The inequality check stops a loop. Tapping tab 2 moves the pager to 2, and
        // onPageSelected then reselects tab 2. Any repeated call finds currentItem already 2.
        val listener = IHiTabLayout.OnTabSelectedListener<HiTabTopInfo> { index, prevInfo, nextInfo ->
            if(vp.currentItem !=index) vp.setCurrentItem(index,false)
        }

        // Last page pushed to the tab strip. It starts at 0 and is updated only in onPageSelected,
        // which tab taps also reach through the pager.
        var lastIndex = 0
        hiTabLayout.defaultSelected(tabList[defaultSelectIndex])
        hiTabLayout.addTabSelectedChangeListener(listener)

        if(vp.adapter == null){
            vp.adapter = DetailPagerAdapter(tabList)

            vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    // 避免频繁切换
                    if (lastIndex != position) {
                        hiTabLayout.defaultSelected(tabList[position])
                        lastIndex = position
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
            // For a nonzero default this fires onPageSelected, whose position differs from
            // lastIndex 0, so the tab is selected again and the index is recorded.
            vp.setCurrentItem(defaultSelectIndex, false)
        }

    }

    fun setDetailItemClickListener(detailItemClickListener: DetailItemClickListener) {
        this.detailItemClickListener = detailItemClickListener
    }

    inner class DetailPagerAdapter(val tabList: List<HiTabTopInfo>) : PagerAdapter() {
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Each page is inflated fresh when the pager requests it and removed in destroyItem,
            // so its list is rebuilt when it returns.
            val binding = TabZjzDetailBinding.inflate(LayoutInflater.from(context), container, false)
            // The page position indexes getTypeNameList(), so that list must line up with tabList.
            // A null type list makes the !! throw.
            val typeList = IdPhotoSizeUtil.getTypeListSync(IdPhotoSizeUtil.getTypeNameList()[position])
            binding.tabZjzDetailRv.adapter = DetailAdapter(typeList!!)
            binding.tabZjzDetailRv.layoutManager = LinearLayoutManager(context)
            // 添加内容
            container.addView(binding.root)
            return binding.root
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun getCount(): Int = tabList.size
        /**
         * The key from instantiateItem is the root view itself, so only that same object matches.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean =view == `object`
    }

    inner class DetailAdapter(val itemList:List<Card>) : RecyclerView.Adapter<DetailAdapter.DetailViewHolder>(){
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): DetailViewHolder {
            val view = ItemPhotoSizeBinding.inflate(LayoutInflater.from(context), parent, false)
            return DetailViewHolder(view)
        }

        override fun onBindViewHolder(holder: DetailViewHolder, position: Int) {
            val card = itemList[position]
            // Example: w=35, h=49, wPx=413, hPx=579 gives 35x49mm | 413x579px | 300dpi. The dpi
            // part is fixed text.
            holder.size.text = "${card.w}x${card.h}mm | ${card.wPx}x${card.hPx}px | 300dpi"
            holder.title.text = card.name
            holder.itemView.setOnClickListener {
                // The listener is read at tap time, so one set after binding still gets the Card.
                detailItemClickListener?.onItemClick(card)
            }
        }

        override fun getItemCount(): Int = itemList.size

        inner class DetailViewHolder(binding: ItemPhotoSizeBinding) : RecyclerView.ViewHolder(binding.root) {
            val title: TextView = binding.tvSizeName
            val size: TextView = binding.tvSize
        }

    }

    interface DetailItemClickListener{
        fun onItemClick(card: Card)
    }
}
