/*
 * Shows the order screen for a finished ID photo, lets the user pick add-ons and a pay channel,
 * and saves the photos once the payment result comes back. Goods come from GoodsModel; every
 * add-on toggle re-runs updatePrice, which feeds the selections into photoPriceOption and shows
 * its prices. Tapping pay sends photoPriceOption.curGoods to payManager, whose callback calls
 * save. On success the code checks the renewal allowance, then saves the photos and writes a paid
 * order on the IO dispatcher. On failure it records a pending order instead.
 */
package com.zaltabex.module_home.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.example.lib_common.bean.Card
import com.example.lib_common.bean.PrepayResp
import com.example.lib_common.manager.AdditionalManager
import com.example.lib_common.manager.PayManager
import com.example.lib_common.manager.PayManager.PayState
import com.example.lib_common.mode.GoodsModel
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.libbasecoreui.recycler.ViewBindAdapter
import com.zaltabex.libbasecoreui.recycler.bindAdapter
import com.zaltabex.libbasecoreui.recycler.hide
import com.zaltabex.libbasecoreui.recycler.show
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.zaltabex.module_home.databinding.ActivitySaveIdphotoBinding
import com.zaltabex.module_home.databinding.ItemDressPhotoBinding
import com.alvirix.module_zjz.data.LocalOrderBean
import com.alvirix.module_zjz.data.PiCutDataProvider
import com.alvirix.module_zjz.databinding.ItemBgColorBinding
import com.alvirix.module_zjz.entity.ColorEntity
import com.alvirix.module_zjz.utils.PhotoHelper
import com.alvirix.module_zjz.utils.PhotoOrderManager
import com.alvirix.module_zjz.utils.PhotoPriceOption
import com.alvirix.module_zjz.utils.PhotoSaveManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 购买并保存证件照（Activity，GoodsModel 版本）
 * */
class BuyAndSaveActivity2 : BaseViewModelActivity2<BaseViewModel2, ActivitySaveIdphotoBinding>() {

    private lateinit var buyAndSaveModel: GoodsModel
    override fun createViewModel(): BaseViewModel2 {
        // buyAndSaveModel is only assigned here, as a side effect, so initObserver needs this to
        // have run first.
        buyAndSaveModel = ViewModelProvider(this).get(GoodsModel::class.java)
        return BaseViewModel2()
    }

    override fun createViewBinding(): ActivitySaveIdphotoBinding {
        return ActivitySaveIdphotoBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * These values go straight to payManager.order as the channel argument.
         */
        const val PAY_CHANNEL_WECHAT = 1
        const val PAY_CHANNEL_ALI = 2

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, BuyAndSaveActivity2::class.java)
            context.startActivity(intent)
        }
    }

    private val photoPriceOption by lazy { PhotoPriceOption() }

    /**
     * Starts as PAY_CHANNEL_WECHAT to match the WECHAT selector that initView marks as selected.
     */
    private var payChannel = PAY_CHANNEL_WECHAT

    /**
     * Assigned in initAdapter, which initView calls before setIntentDataToView and before any item
     * click can reach it.
     */
    private lateinit var adapterDressPhoto: ViewBindAdapter<PhotoHelper, ItemDressPhotoBinding>

    /**
     * A shared singleton that already holds simpleHelper and listPhotoHelper when this screen
     * opens; it also receives the save flags set in save.
     */
    internal val saveManager: PhotoSaveManager by lazy { PhotoSaveManager.getInstance() }


    override fun initView() {
        // This first access creates the lazy payManager and its result callback; it is
        // unregistered again in onDestroy.
        payManager.registerEventBus()

        initAdapter()

        setIntentDataToView()

        initListener()

        initObserver()

        // Puts the screen into pay mode: VIP views hidden, pay views shown, and the WECHAT channel
        // preselected.
        binding.tvTitle.text = "提交订单"
        binding.llForVip.isVisible = false
        binding.flViewsForPay.isVisible = true
        binding.clSaveForPay.isVisible = true
        binding.clSaveForVip.isVisible = false
        binding.viewsForPay.ivWechatPayWaySel.isSelected = true

        //直接是高清照片
        for (bean in SwitchKeyUtils.customList) {
            // An entry titled switch_gaoqing with content "1" hides the HD add-on row, and any
            // other content shows it. With no such entry the layout default stays, and with
            // several entries the last one wins.
            if (bean.title == "switch_gaoqing") {
                if (bean.content == "1") {
                    binding.viewsForPay.clHdPhoto.hide()
                } else {
                    binding.viewsForPay.clHdPhoto.show()
                }
            }
        }

        // Reading adapterColors here runs its lazy block, which builds the 8-column grid and
        // submits the colour list.
        binding.viewsForPay.rvColors.adapter = adapterColors
    }

    /**
     * 颜色数据适配器
     * */
    private val adapterColors by lazy {
        binding.viewsForPay.rvColors.bindAdapter<ColorEntity, ItemBgColorBinding> {
            layoutManger = GridLayoutManager(this@BuyAndSaveActivity2, 8)

            onBindView2 { _, itemView, itemData ->
                itemView.ivColor.setImageResource(itemData.bg)
            }
        }.apply {
            submitList(PiCutDataProvider.getColorData())
        }
    }




    override fun onDestroy() {
        super.onDestroy()
        payManager.unRegisterEventBus()
    }

    private fun initAdapter() {
        //换装照片
        adapterDressPhoto = binding.viewsForPay.rvPhotoCompose.bindAdapter<PhotoHelper, ItemDressPhotoBinding> {
            layoutManger = LinearLayoutManager(this@BuyAndSaveActivity2).apply {
                orientation = RecyclerView.HORIZONTAL
            }

            onBindView2 { baseViewHolder, itemView, itemData ->
                Glide.with(baseViewHolder.itemView).load(itemData.emptyBgPhoto).into(itemView.ivPhoto)
                // A bgPic of 0 means there is no drawable, so the bgColor string is parsed
                // instead. It must be a form Color.parseColor accepts, such as "#RRGGBB".
                if (itemData.bgPic != 0) {
                    itemView.ivPhotoBg.setBackgroundResource(itemData.bgPic)
                } else {
                    itemView.ivPhotoBg.setBackgroundColor(Color.parseColor(itemData.bgColor))
                }
                itemView.ivSel.isSelected = itemData.checked
            }

            onItemClick { _, itemData: PhotoHelper, _ ->
                itemData.checked = !itemData.checked
                adapterDressPhoto.notifyDataSetChanged()
                //更新价格
                updatePrice()
            }
        }
    }

    private fun setIntentDataToView() {
        //展示其他页面传到这里的数据
        lifecycleScope.launch {
            //证件照数据和换装照片数据都在这里
            saveManager.simpleHelper?.let {
                // For example, a card of 295x413 px and 25x35 mm shows "295x413px | 25x35mm". A
                // null card makes each value print as "null".
                binding.tvPhotoRule.text = "${it.card?.getwPx()}x${it.card?.gethPx()}px | ${it.card?.w}x${it.card?.h}mm"
                binding.tvSizeName.text = it.card?.name
                // The coroutine suspends here, so the dress list below is only shown after
                // prepareSimpleHelper finishes on the IO dispatcher.
                withContext(Dispatchers.IO) {
                    prepareSimpleHelper(it,this@BuyAndSaveActivity2)
                }
            }

            val listPhotoHelper = saveManager.listPhotoHelper
            if (!listPhotoHelper.isNullOrEmpty()) {
                binding.viewsForPay.clDressView.isVisible = true
                adapterDressPhoto.submitList(listPhotoHelper)
            } else {
                binding.viewsForPay.clDressView.isVisible = false
            }
        }
    }

    //更新价格
    private fun updatePrice() {
        // The prices are worked out from the two add-on selectors and the checked state of the
        // dress items.
        photoPriceOption.updatePriceMode(
            binding.viewsForPay.ivMultiColorPriceSel.isSelected,
            binding.viewsForPay.ivHdPhotoPriceSel.isSelected,
            adapterDressPhoto.currentList
        )
        // If no goods have been set yet, the total price text keeps its previous value.
        photoPriceOption.curGoods?.let {
            binding.tvPayPrice.text = "¥${it.goods_price}"
        }

        binding.viewsForPay.tvPhotoComposePrice.text = "¥${photoPriceOption.getDressPhotoPrice()}"
        binding.viewsForPay.tvMultiColorPrice.text = "¥${photoPriceOption.showPriceMultiBg}"
        binding.viewsForPay.tvHdPhotoPrice.text = "¥${photoPriceOption.showPriceHd}"

        LogUtils.d("当前商品和价格：总价格${photoPriceOption.showPriceTotal}, 商品${photoPriceOption.curGoods}")
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        //选项：多底色证件照
        binding.viewsForPay.ivMultiColorPriceSel.setOnClickListener {
            binding.viewsForPay.ivMultiColorPriceSel.isSelected = !binding.viewsForPay.ivMultiColorPriceSel.isSelected
            updatePrice()
        }

        //选项：高清照片
        binding.viewsForPay.ivHdPhotoPriceSel.setOnClickListener {
            // The selector is flipped before updatePrice so that the new state is priced.
            binding.viewsForPay.ivHdPhotoPriceSel.isSelected = !binding.viewsForPay.ivHdPhotoPriceSel.isSelected
            updatePrice()
            if (binding.viewsForPay.ivHdPhotoPriceSel.isSelected) {
                // HD preparation starts only when the option is switched on; switching it off does
                // not undo it.
                saveManager.prepareHdPhoto()
            }
        }

        //马上支付
        binding.tvPay.setOnClickListener {
            // curGoods stays null until goods have loaded, so paying before then only shows a
            // toast.
            if (null == photoPriceOption.curGoods) {
                ToastUtils.showShort("请稍后重试")
                return@setOnClickListener
            }

            payManager.order(photoPriceOption.curGoods!!, payChannel)
        }

        //支付方式：支付宝
        binding.viewsForPay.ivAliPayWaySel.setOnClickListener {
            binding.viewsForPay.ivAliPayWaySel.isSelected = true
            // Setting the other selector to the negation of true keeps exactly one channel marked.
            binding.viewsForPay.ivWechatPayWaySel.isSelected = !binding.viewsForPay.ivAliPayWaySel.isSelected
            payChannel = PAY_CHANNEL_ALI
        }

        //支付方式：微信
        binding.viewsForPay.ivWechatPayWaySel.setOnClickListener {
            binding.viewsForPay.ivWechatPayWaySel.isSelected = true
            binding.viewsForPay.ivAliPayWaySel.isSelected = !binding.viewsForPay.ivWechatPayWaySel.isSelected
            payChannel = PAY_CHANNEL_WECHAT
        }
    }

    private fun initObserver() {

        buyAndSaveModel.ldaGoods.observe(this) {
            // An empty goods list is ignored, so the previous prices stay on screen.
            if (it.size > 0) {
                photoPriceOption.setGoodsAndPrice(it)
                updatePrice()
            }
        }
        // The request is made after the observer is registered, so the result is not missed.
        buyAndSaveModel.getGoods()


        //弹抠图中、存储中 loading
        saveManager.ldaLoading.observe(this) {
            if (it) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }
        }
    }

    private val payManager by lazy {
        // Only the success and fail states of the two channels lead to a save; every other state
        // is ignored.
        PayManager(this) { payState, preOrder ->
            when (payState) {
                PayState.ALI_PAY_SUCCESS, PayState.WECHAT_PAY_SUCCESS -> {
                    save(true, preOrder)
                }
                PayState.ALI_PAY_FAIL, PayState.WECHAT_PAY_FAIL -> {
                    save(false, preOrder)
                }
                else -> {}
            }
        }
    }

    /**
     * The flags are written to the shared managers before either path runs, so both paths see the
     * user's HD and multi-background choices. Cloud upload is turned on only for a paid order.
     */
    private fun save(paySuccess: Boolean, preOrder: PrepayResp) {
        //根据付款情况设置是否需要上传云端
        AdditionalManager.getInstance().isEnableCloudFile = paySuccess
        //根据选择设置是否存高清图
        saveManager.alsoSaveHd = binding.viewsForPay.ivHdPhotoPriceSel.isSelected
        //根据选择设置是否存多底色
        saveManager.saveMultiBg = binding.viewsForPay.ivMultiColorPriceSel.isSelected
        if (paySuccess) {
            saveOnPaySuccess(preOrder)
        } else {
            saveOnPayFail(preOrder)
        }
    }

    /**
     * The work runs on the IO dispatcher, and each UI call switches to Main.
     */
    private fun saveOnPaySuccess(preOrder: PrepayResp) {
        /*操作是在子线程的，但是注意观察 view 的是在主线程；所以在这里自己定义*/
        lifecycleScope.launch(Dispatchers.IO) {
            //开始保存
            withContext(Dispatchers.Main) {
                showSavingState(this@BuyAndSaveActivity2)
            }

            // The flag starts false and only the consumeCheck callback can set it true. Unless it
            // does, the coroutine shows the failure and stops before any order directory is made.
            var renewSuccess = false
            //计时更新结果
            AdditionalManager.getInstance().consumeCheck(photoPriceOption.curGoods!!.renew_times) {
                renewSuccess = it
            }
            if (!renewSuccess) {
                //校验失败，不生成订单数据
                withContext(Dispatchers.Main) {
                    showRenewFailure(this@BuyAndSaveActivity2)
                }
                return@launch
            }

            // order_no must be non-null here. The directory's lastModified time becomes the order
            // timestamp passed to buildOrder below.
            val orderDir = PhotoOrderManager.getInstance().createOrderDir(preOrder.order_no!!)

            // 保存证件照
            saveManager.saveIdPhoto()
            // 移动照片到相册
            saveManager.movePhotoToAlbum()

            // 生成订单
            val order = buildOrder(preOrder, orderDir.lastModified(), true)
            PhotoOrderManager.getInstance().generateOrder(order)

            //保存完成且成功
            withContext(Dispatchers.Main) {
                showSaveResult(this@BuyAndSaveActivity2)
            }
        }
    }


    private fun saveOnPayFail(preOrder: PrepayResp) {
        // A failed payment still records the order, through saveFailedOrder on the IO dispatcher.
        lifecycleScope.launch(Dispatchers.IO) {
            // 订单等待付款
            saveFailedOrder(preOrder,this@BuyAndSaveActivity2)
        }
    }

    /**
     * Collects the order record from photoPriceOption, the saveManager card and the order cover
     * pair: first is the photo and second is the arranged sheet. A null card gives an empty name
     * and "null" values in the rules string.
     */
    internal fun buildOrder(preOrder: PrepayResp, orderDate: Long, paySuccess: Boolean): LocalOrderBean {
        val bean = LocalOrderBean()
        val orderPhotoCover = PhotoOrderManager.getInstance().orderPhotoCover
        val card: Card? = saveManager.simpleHelper?.card
        bean.photoUri = orderPhotoCover.first
        bean.photoArrangeUri = orderPhotoCover.second
        bean.name = card?.name ?: ""
        bean.rules = "${card?.getwPx()}x${card?.gethPx()}px | ${card?.w}x${card?.h}mm"
        bean.price = photoPriceOption.getPriceBase()
        bean.addedService = getAddedServiceDesc()
        bean.priceTotal = photoPriceOption.showPriceTotal
        // This throws if the prepay response has no order number.
        bean.orderNo = preOrder.order_no!!
        bean.orderTimeStamp = orderDate
        bean.goods = photoPriceOption.curGoods
        bean.paySuccess = paySuccess
        return bean
    }


    /**
     * Each chosen add-on adds one line ending in "\n". For example, with dress and HD chosen it
     * returns "换装服务 ￥x\n高清大图 ￥y\n", and with none chosen it returns "--\n". The selections are
     * read from photoPriceOption, not from the views.
     */
    private fun getAddedServiceDesc(): String {
        val desc = StringBuilder()
        if (photoPriceOption.isDressPhoto) {
            desc.append("换装服务 ￥${photoPriceOption.getDressPhotoPrice()}").append("\n")
        }
        if (photoPriceOption.selectMultiBg) {
            desc.append("多底色证件照 ￥${photoPriceOption.showPriceMultiBg}").append("\n")
        }
        if (photoPriceOption.selectHd) {
            desc.append("高清大图 ￥${photoPriceOption.showPriceHd}").append("\n")
        }
        if (!photoPriceOption.isDressPhoto && !photoPriceOption.selectMultiBg && !photoPriceOption.selectHd) {
            desc.append("--\n")
        }
        return desc.toString()
    }

}
