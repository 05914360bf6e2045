/*
 * Shows locally stored photo orders in a list with two tabs, where tab index 1 loads posture
 * orders and index 0 loads the other kind. initView builds the tabs, the back button and the
 * adapter once. After that, onResume and every tab selection reload orders from
 * PhotoOrderManager's flow into the shared listOrder, which the adapter draws. Tapping a row
 * stores it as PhotoOrderManager's current order and opens the result page for the active tab. The
 * delete icon opens a confirmation dialog whose callback runs the top-level deleteOrder, which
 * edits the same listOrder and notifies the adapter.
 */
package com.zaltabex.module_home.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.zaltabex.libbasecoreui.recycler.BindViewAdapterConfig
import com.zaltabex.libbasecoreui.recycler.ViewBindAdapter
import com.zaltabex.libbasecoreui.recycler.bindAdapter
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.zaltabex.module_home.R
import com.zaltabex.module_home.databinding.ActivityMinePhotoOrderBinding
import com.zaltabex.module_home.dialog.OrderDeleteDialog
import com.zaltabex.module_home.hide
import com.zaltabex.module_home.show
import com.google.android.material.tabs.TabLayout
import com.alvirix.module_zjz.activity.PostureBuyResultActivity
import com.alvirix.module_zjz.data.LocalOrderBean
import com.alvirix.module_zjz.databinding.ItemMinePhotoOrderBinding
import com.alvirix.module_zjz.databinding.TabIdphotoTypeBinding
import com.alvirix.module_zjz.utils.PhotoOrderManager
import java.util.Date
import kotlinx.coroutines.launch

/**
 *  inner page for show order state
 */
class MinePhotoOrderActivity : BaseViewModelActivity2<BaseViewModel2, ActivityMinePhotoOrderBinding>() {
    /**
     * Assigned only in initAdapter, so it must be set before getOrderList or deleteOrder touches
     * it.
     */
    lateinit var adapterOrder: ViewBindAdapter<LocalOrderBean, ItemMinePhotoOrderBinding>
    /**
     * Internal so that the top-level deleteOrder can remove entries; the same instance is refilled
     * and resubmitted on every load.
     */
    internal val listOrder : MutableList<LocalOrderBean> by lazy { mutableListOf() }
    /**
     * A tab's position in this list is the index that the item click and getOrderList branch on.
     */
    private val tabs = listOf("证件照", "形象照")

    override fun createViewModel(): BaseViewModel2 {
        return BaseViewModel2()
    }

    override fun createViewBinding(): ActivityMinePhotoOrderBinding {
        return ActivityMinePhotoOrderBinding.inflate(layoutInflater)
    }

    override fun initView() {
        initTab()
        initListener()
        initAdapter()
    }

    private fun initAdapter() {
        binding.run {
            adapterOrder = rvOrder.bindAdapter(
                BindViewAdapterConfig<LocalOrderBean, ItemMinePhotoOrderBinding>().onItemClick { holder, itemData, i ->
                    PhotoOrderManager.instance.curOrderBean = itemData
                    // The chosen order reaches the result page only through curOrderBean, set just
                    // above, so it must be assigned before start is called.
                    if(tablayout.selectedTabPosition == 1){//posture photo pay result
                        PostureBuyResultActivity.start(this@MinePhotoOrderActivity, false)

                    }else{//id photo result
                        IdPhotoBuyResultActivity.start(this@MinePhotoOrderActivity, false)

                    }

                }.onBindView2 { holder, itemView, itemData ->
                    Glide.with(holder.itemView).load(Uri.parse(itemData.photoUri))
                        .into(itemView.ivPhoto)
                    // Both branches set the text, the selected state and the go-pay icon, so a
                    // recycled row never keeps the previous order's pay state.
                    if (itemData.paySuccess) {
                        itemView.tvPayState.text = "支付成功"
                        itemView.tvPayState.isSelected = true
                        itemView.ivGoPay.hide()
                    } else {
                        itemView.tvPayState.text = "待支付"
                        itemView.tvPayState.isSelected = false
                        itemView.ivGoPay.show()
                    }
                    itemView.run {
                        tvSizeName.text = itemData.name
                        tvOrderNumber.text = itemData.orderNo
                        // orderTimeStamp is read as epoch milliseconds; for example 0 formats as
                        // 1970-01-01 00:00:00 in UTC and shifts with the device time zone.
                        tvOrderTime.text = TimeUtils.date2String(
                            Date(itemData.orderTimeStamp),
                            "yyyy-MM-dd HH:mm:ss"
                        )
                        ivDel.setOnClickListener {
                            // deleteOrder is a suspend function, so the dialog callback launches
                            // it in the activity's lifecycleScope; the captured holder supplies
                            // the row position at removal time.
                            OrderDeleteDialog(){
                                lifecycleScope.launch {
                                    deleteOrder(this@MinePhotoOrderActivity, itemData, holder)
                                }
                            }.show(supportFragmentManager, "")
                        }
                    }
                }
            )
        }
    }
    /**
     * The default false loads the tab-0 kind; true loads posture orders.
     */
    private fun getOrderList(isPosture:Boolean = false){
        lifecycleScope.launch {
            showLoadingDialog()
            // get the orders of the selected type
            PhotoOrderManager.instance.getOrders(isPosture).collect {
                // Each emission replaces the whole list, and a full refresh is requested after
                // every submit.
                listOrder.clear()
                listOrder.addAll(it)
                adapterOrder.submitList(listOrder)
                adapterOrder.notifyDataSetChanged()
            }
            // Runs only after the flow completes, so the loading dialog stays up while collection
            // continues.
            hideLoadingDialog()
        }

    }

    override fun onResume() {
        super.onResume()
        // Reloads the active tab's orders each time the page returns to the foreground, for
        // example after a result page closes.
        getOrderList(binding.tablayout.selectedTabPosition == 1)
    }

    private fun initListener() {
        binding.run {
            // close the page
            ivBack.setOnClickListener { finish() }
        }
    }

    private fun initTab() {
        // The index drives the styling: only tab 0 starts with a visible indicator and dark text,
        // which matches the first added tab being selected.
        repeat(tabs.size) {
            val tab = binding.tablayout.newTab()
            val tabBinding = TabIdphotoTypeBinding.inflate(layoutInflater)
            tabBinding.run {
                tvTab.text = tabs[it]
                ivIndicator.visibility = View.INVISIBLE
                if (it == 0) {
                    ivIndicator.visibility = View.VISIBLE
                    tvTab.setTextColor(Color.parseColor("#212121"))
                }
            }
            tab.customView = tabBinding.root
            binding.tablayout.addTab(tab)
        }
        // The listener is attached after the tabs are added, so the initial selection triggers no
        // load; the first load comes from onResume.
        binding.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.let {
                    it.findViewById<TextView>(R.id.tvTab)?.setTextColor(Color.parseColor("#212121"))
                    it.findViewById<ImageView>(R.id.ivIndicator).visibility = View.VISIBLE
                    // Position 0 loads the default kind, and any other position loads posture
                    // orders.
                    if (tab.position == 0){
                        getOrderList()
                    }else{
                        getOrderList(true)
                    }
                }
            }
            // Restores the grey text and hides the indicator on the tab being left.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.let {
                    it.findViewById<TextView>(R.id.tvTab)?.setTextColor(Color.parseColor("#909398"))
                    it.findViewById<ImageView>(R.id.ivIndicator).visibility = View.INVISIBLE
                }
            }
            // Reselecting the active tab does nothing and does not reload the list.
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MinePhotoOrderActivity::class.java))
        }
    }
}

/** 删除本地订单，成功后从列表移除 */
suspend fun deleteOrder(act: MinePhotoOrderActivity, item: LocalOrderBean, holder: RecyclerView.ViewHolder) {
    // For each emitted result, success removes the item from the shared list and notifies the
    // adapter at the holder's current position; a toast reports the outcome either way.
    PhotoOrderManager.instance.deleteOrder(item.orderNo).collect { ok ->
        if (ok) {
            act.listOrder.remove(item)
            act.adapterOrder.notifyItemRemoved(holder.bindingAdapterPosition)
        }
        ToastUtils.showShort(if (ok) "删除成功" else "删除失败")
    }
}
