/*
 * Shows id-photo size categories as top tabs over a ViewPager. Each page holds a RecyclerView of
 * Cards for one category, and tapping a row opens DescActivity with the "ZhengJianZhao" tag.
 * start() passes a page index as an extra, and initView reads it to choose the first page. Two
 * listeners keep the tabs and the pager in step, and each one checks the current index so it does
 * not repeat a move that is already done. onResume loads an information-flow ad into flContainer
 * on every return to the screen.
 */
package com.zaltabex.module_home.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.example.lib_common.bean.Card
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.libbasecoreui.mvp.BaseActivity
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.libbasecoreui.utils.AdTimeUtils
import com.zaltabex.module_home.databinding.ActivityZjzDetailBinding
import com.alvirix.module_zjz.data.IdPhotoSizeUtil
import com.alvirix.module_zjz.databinding.ItemZjzDetailBinding
import com.alvirix.module_zjz.databinding.TabZjzDetailBinding
import com.alvirix.module_zjz.view.tab.common.IHiTabLayout
import com.alvirix.module_zjz.view.tab.top.HiTabTopInfo
import com.gyf.immersionbar.ImmersionBar
import com.sy.lib_base_ad.SimpleAdListener
import com.sy.module_ad_switch_manager.AdSwitchManger

class ZjzDetailActivity : BaseActivity() {

    /**
     * This is filled in the property initializer, before onCreate runs. Its size sets the pager's
     * page count, and tab i corresponds to page i.
     */
    val tabList =  IdPhotoSizeUtil.getClassifyList()
    private val binding by lazy {
        ActivityZjzDetailBinding.inflate(
            layoutInflater
        )
    }

    companion object {
        /**
         * Extra key for the starting page: start() writes it and initView reads it, with 0 as the
         * default when it is missing.
         */
        private val INDEX = "index"
        fun getINDEX() = INDEX
        /**
         * For example, start(ctx, 2) opens the activity on the third page.
         */
        fun start(context: Context, index: Int) {
            val intent = Intent(context, ZjzDetailActivity::class.java)
            intent.putExtra(getINDEX(), index)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this).statusBarDarkFont(true).init()
        setContentView(binding.root)

        initView()
    }

    private fun initView() {
        binding.zjzDetailHeader.setTitle("证件照类型")

        binding.zjzDetailHeader.btnBack.setOnClickListener {
            onBackPressed()
        }

        val hiTabTopLayout = binding.zjzDetailToptap
        val vp = binding.zjzDetailVp

        // The tabs are built from the same list that sizes the pager, so tab indices and page
        // indices line up.
        hiTabTopLayout.inflateInfo(tabList)

        // When a tab is selected, the pager jumps to that page without animation, and does nothing
        // if it is already showing.
        val listener =
            IHiTabLayout.OnTabSelectedListener<HiTabTopInfo> { index, prevInfo, nextInfo ->
                if (vp.currentItem != index) {
                    vp.setCurrentItem(index, false)
                }
            }

        // The first tab is selected before the listener is added, so this initial choice does not
        // move the pager. tabList[0] requires a non-empty list.
        hiTabTopLayout.defaultSelected(tabList[0])
        hiTabTopLayout.addTabSelectedChangeListener(listener)

        // The adapter and the page listener are attached only when the pager has no adapter yet.
        if (vp.adapter == null) {
            vp.adapter = DetailPagerAdapter(tabList)
            // Holds the last page pushed to the tabs. It starts at 0 to match the tab selected by
            // default.
            var topTabSelectIndex = 0
            // Keeps the top tabs in step with the swiped page
            vp.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    if (position != topTabSelectIndex) {
                        // If this selection re-fires the tab listener, that listener sees
                        // vp.currentItem already equal to index and does not move the pager again.
                        hiTabTopLayout.defaultSelected(tabList[position])
                        topTabSelectIndex = position
                    }
                }
            })
        }
        // Opens on the tab start() asked for; the page listener above moves the top tabs with it.
        vp.currentItem = intent.getIntExtra(INDEX, 0)
    }

    override fun onResume() {
        super.onResume()
        // Same ad request as on the other detail screens: switch status, VIP flag and flow id 0,
        // with the flow-ad time saved on show and on close.
        AdSwitchManger.loadInformationFlowAd(
            true,
            SwitchKeyUtils.getAdStatus(),
            UserInfoUtils.getInstance().isVip,
            this, "informationAd", binding.flContainer,
            SwitchKeyUtils.getFlowId(0), object : SimpleAdListener() {
                override fun onAdShow() {
                    AdTimeUtils.saveFlowAdTime()
                }

                override fun onAdClose() {
                    AdTimeUtils.saveFlowAdTime()
                }
            })

    }

    inner class DetailPagerAdapter(val tabList: List<HiTabTopInfo>) : PagerAdapter() {
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val itemView = TabZjzDetailBinding.inflate(LayoutInflater.from(this@ZjzDetailActivity),container,false)
            // The page position also indexes getTypeNameList(), so that list must follow the same
            // order as tabList. A null result from getTypeListSync throws at the !! operator.
            val datalist = IdPhotoSizeUtil.getTypeListSync(IdPhotoSizeUtil.getTypeNameList()[position])
            itemView.tabZjzDetailRv.adapter = DetailAdapter(datalist!!)
            itemView.tabZjzDetailRv.layoutManager = LinearLayoutManager(this@ZjzDetailActivity)
            // The page view is added to the container and also returned as the page key;
            // isViewFromObject then matches the key by identity.
            container.addView(itemView.root)
            return itemView.root
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // Removes the same view that instantiateItem returned as the key.
            container.removeView(obj as View?)
        }

        override fun getCount(): Int {
            return tabList.size
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }

    }

    inner class DetailAdapter(val itemList: List<Card>) :
        RecyclerView.Adapter<DetailAdapter.DetailViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailViewHolder {
            // Each row inflates ItemZjzDetailBinding, so name and size go into
            // itemZjzDetailSubject and itemZjzDetailSize.
            val itemView = ItemZjzDetailBinding.inflate(LayoutInflater.from(this@ZjzDetailActivity), parent, false)
            return DetailViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: DetailViewHolder, position: Int) {
            holder.title.text = itemList[position].name
            // For example, w=35 and h=45 are shown as "35mm*45mm".
            holder.size.text = "${itemList[position].w}mm*${itemList[position].h}mm"

            holder.itemView.setOnClickListener {
                // The click lambda captures the position given at bind time and reads that card
                // from this page's list.
                DescActivity.start(this@ZjzDetailActivity, "ZhengJianZhao", itemList[position])
            }
        }

        override fun getItemCount(): Int {
            return itemList.size
        }

        inner class DetailViewHolder(binding: ItemZjzDetailBinding) :
            RecyclerView.ViewHolder(binding.root) {
            val title = binding.itemZjzDetailSubject
            val size = binding.itemZjzDetailSize
        }
    }
}
