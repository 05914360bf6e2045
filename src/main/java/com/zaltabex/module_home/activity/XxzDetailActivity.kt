/*
 * Shows a vertical list of Card entries from DataProvider.getListPosture() under a header, with
 * each row giving the card's name and its width and height in mm. Tapping a row opens DescActivity
 * with the "XingXiangZhao" tag and that card. The view binding is inflated on first use in
 * onCreate, and onResume reuses it to load an information-flow ad into flContainer each time the
 * screen comes back to the front.
 */
package com.zaltabex.module_home.activity

import android.os.Bundle
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.lib_common.bean.Card
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.libbasecoreui.mvp.BaseActivity
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.libbasecoreui.utils.AdTimeUtils
import com.zaltabex.module_home.databinding.ActivityXxzDetailBinding
import com.alvirix.module_zjz.data.DataProvider
import com.alvirix.module_zjz.databinding.ItemZjzDetailBinding
import com.gyf.immersionbar.ImmersionBar
import com.sy.lib_base_ad.SimpleAdListener
import com.sy.module_ad_switch_manager.AdSwitchManger

class XxzDetailActivity : BaseActivity() {
    /**
     * Lazy, so inflation waits until layoutInflater is usable in onCreate; onResume later reuses
     * this same binding for the ad container.
     */
    private val binding by lazy {
        ActivityXxzDetailBinding.inflate(
            layoutInflater
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this).statusBarDarkFont(true).init()
        setContentView(binding.root)

        initView()
    }

    private fun initView() {
        binding.xxzDetailHeader.setTitle("形象照类型")

        binding.xxzDetailHeader.btnBack.setOnClickListener {
            onBackPressed()
        }

        // The adapter receives the list once, and getItemCount and onBindViewHolder both read that
        // same reference.
        binding.xxzDetailRv.adapter = DetailAdapter(DataProvider.getListPosture())
        binding.xxzDetailRv.layoutManager = LinearLayoutManager(this)

    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning from DescActivity requests the ad again. The
        // call is passed the ad switch status, the VIP flag and flow id 0.
        AdSwitchManger.loadInformationFlowAd(
            true,
            SwitchKeyUtils.getAdStatus(),
            UserInfoUtils.getInstance().isVip,
            this, "informationAd", binding.flContainer,
            SwitchKeyUtils.getFlowId(0), object : SimpleAdListener() {
                // Showing and closing the ad both record the flow-ad time through AdTimeUtils.
                override fun onAdShow() {
                    AdTimeUtils.saveFlowAdTime()
                }

                override fun onAdClose() {
                    AdTimeUtils.saveFlowAdTime()
                }
            })

    }

    /**
     * The adapter is inner so it can use the activity's layoutInflater and pass the activity as
     * the context to DescActivity.start.
     */
    inner class DetailAdapter(val itemList: List<Card>) :
        RecyclerView.Adapter<DetailAdapter.DetailViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailViewHolder {
            val itemView = ItemZjzDetailBinding.inflate(layoutInflater, parent, false)
            return DetailViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: DetailViewHolder, position: Int) {
            holder.title.text = itemList[position].name
            // For example, w=35 and h=49 are shown as "35mm*49mm".
            holder.size.text = "${itemList[position].w}mm*${itemList[position].h}mm"

            holder.itemView.setOnClickListener {
                // The click lambda captures the position given at bind time and reads the card at
                // that index.
                DescActivity.start(this@XxzDetailActivity, "XingXiangZhao", itemList[position])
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
